/*
 * Gathers a mesh's triangles and turns them into C++ source that rebuilds them as a CGPiece
 * subclass. Each addFace call routes its three corners through addAttribVertex, which reuses a
 * stored corner whose position, texture coordinate and normal match, so attrib holds distinct
 * corners and face holds index triples into it. printClass writes the class declaration, and
 * printCode writes four static arrays and then the constructor that copies them, each name
 * carrying the suffix j. Normals can be rebuilt from geometry during printing, which changes the
 * stored vertices.
 */
package objparser;

import java.io.PrintStream;
import java.util.Vector;

public class Piece 
{
	private Material mtl = null;
	/**
	 * Distinct corners in insertion order; each corner's stored index equals its position in this
	 * list.
	 */
	private Vector<AttribVertex> attrib;			// <p,vt,vn>
	private Vector<Face> face = new Vector<Face>();			// v0,v1,v2 - index of an attrib vertex
	
	public Piece() {
		attrib = new Vector<AttribVertex>();
	}
	
	public void SetMaterial(Material material) {
		mtl = material;
	}
	
	public Material GetMaterial() {
		return mtl;
	}
	
	/**
	 * Counts faces, not vertices, so a piece given vertices through addAttribVertex alone still
	 * reports empty.
	 */
	public boolean isEmpty() {
		if (face.size() == 0) return true;
		else return false;
	}
	
	public void addFace(AttribVertex v1, AttribVertex v2, AttribVertex v3) {
		int i1 = addAttribVertex(v1);
		int i2 = addAttribVertex(v2);
		int i3 = addAttribVertex(v3);
		face.addElement(new Face(i1, i2, i3));
	}
	
	/**
	 * Linear search, so n distinct corners cost about n squared over two comparisons. On a match
	 * the stored index is returned and v is dropped with its index unset. Example: faces (A,B,C)
	 * then (A,C,D) give corners A,B,C,D indexed 0 to 3 and faces {0,1,2} and {0,2,3}.
	 */
	public int addAttribVertex(AttribVertex v) {
		for (int i = 0; i < attrib.size(); i++) {
			AttribVertex attr = attrib.elementAt(i);
			if (attr.isEqual(v.getPosition(), v.getTexCoord(), v.getNormal()) == true) {
				return attr.getIndex();
			}
		}
		// The list size before appending becomes the new index, keeping index equal to list
		// position.
		v.setIndex(attrib.size());
		attrib.addElement(v);
		return v.getIndex();
	}
	
	public void printClass(PrintStream stream, String name, int j) {
		stream.println("class " + name + "_" + j + " : public CGPiece {");
		stream.println("public:");
		stream.println("	"+name + "_" + j + "(CGMaterial* mtl);");
		stream.println("};");
		stream.println();
	}
	
	/**
	 * The arrays are written before the constructor because its generated body refers to them by
	 * name.
	 */
	public void printCode(PrintStream stream, String name, int j, double scale) {
		printCodeVertices(stream, j, scale);
		printCodeTexCoords(stream, j);
		printCodeNormals(stream, j);
		printCodeIndices(stream, j);
		printCodeConstructor(stream, name, j);
	}
	
	private void printCodeVertices(PrintStream stream, int j, double scale) {
		int numVertices = attrib.size();
		
		stream.println("GLfloat static p_vertices_" + j + "[" + numVertices + "][3] = {");
		for (int i = 0; i < numVertices; i++) {
			AttribVertex att = attrib.elementAt(i);
			VertexPosition pos = att.getPosition();
			// A corner without a position is written as the origin.
			if (pos == null) pos = new VertexPosition();
			stream.print("	{ " + pos.x * scale + "f, " + pos.y * scale + "f, " + pos.z * scale + "f }");
			if (i == numVertices - 1) stream.println();
			else stream.println(",");
		}
		stream.println("};");
		stream.println();
	}
	
	private void printCodeTexCoords(PrintStream stream, int j) {
		int numVertices = attrib.size();
		
		stream.println("GLfloat static p_textures_" + j + "[" + numVertices + "][2] = {");
		for (int i = 0; i < numVertices; i++) {
			AttribVertex att = attrib.elementAt(i);
			VertexTexCoord tc = att.getTexCoord();
			// Only s and t are written, so r is dropped, and a missing coordinate becomes (0, 0).
			if (tc == null) tc = new VertexTexCoord();
			stream.print("	{ " + tc.s + "f, " + tc.t + "f }");
			if (i == numVertices - 1) stream.println();
			else stream.println(",");
		}
		stream.println("};");
		stream.println();
	}
	
	private void printCodeNormals(PrintStream stream, int j) {
		// Only the first corner is checked: if its normal is absent or zero, normals for every
		// corner are rebuilt from face geometry. Reading element 0 requires at least one vertex.
		AttribVertex att0 = attrib.elementAt(0);
		VertexNormal vn0 = att0.getNormal();
		if (vn0 == null || vn0.isNull()) computeNormals();
		
		int numVertices = attrib.size();
		
		stream.println("GLfloat static p_normals_" + j + "[" + numVertices + "][3] = {");
		for (int i = 0; i < numVertices; i++) {
			AttribVertex att = attrib.elementAt(i);
			VertexNormal vn = att.getNormal();
			if (vn == null) vn = new VertexNormal();
			stream.print("	{ " + vn.x + "f, " + vn.y + "f, " + vn.z + "f }");
			if (i == numVertices - 1) stream.println();
			else stream.println(",");
		}
		stream.println("};");
		stream.println();
	}
	
	private void printCodeIndices(PrintStream stream, int j) {
		int numFaces = face.size();
		
		stream.println("GLushort static p_indexes_" + j + "[" + numFaces + "][3] = {");
		for (int i = 0; i < numFaces; i++) {
			Face f = face.elementAt(i);
			stream.print("	{ " + f.v0 + ", " + f.v1 + ", " + f.v2 + " }");
			if (i == numFaces - 1) stream.println();
			else stream.println(",");
		}
		stream.println("};");
		stream.println();
	}
	
	private void printCodeConstructor(PrintStream stream, String name, int j) {
		stream.println(name + "_" + j + "::" + name + "_" + j + "(CGMaterial* mtl)");
		stream.println("{");
		stream.println("	numFaces = " + face.size() + ";");
		stream.println("	numVertices = " + attrib.size() + ";");
		stream.println();
		stream.println("	normals = new GLfloat[numVertices * 3];");
		stream.println("	for (int i = 0; i < numVertices; i++) for (int j = 0; j < 3; j++) normals[3 * i + j] = p_normals_" + j + "[i][j];");
		stream.println("	vertices = new GLfloat[numVertices * 3];");
		stream.println("	for (int i = 0; i < numVertices; i++) for (int j = 0; j < 3; j++) vertices[3 * i + j] = p_vertices_" + j + "[i][j];");
		stream.println("	textures = new GLfloat[numVertices * 2];");
		stream.println("	for (int i = 0; i < numVertices; i++) for (int j = 0; j < 2; j++) textures[2 * i + j] = p_textures_" + j + "[i][j];");
		stream.println("	indexes = new GLushort[numFaces * 3];");
		stream.println("	for (int i = 0; i < numFaces; i++) for (int j = 0; j < 3; j++) indexes[3 * i + j] = p_indexes_" + j + "[i][j];");
		stream.println();
		stream.println("	InitBuffers();");
		stream.println("	SetMaterial(mtl);");
		stream.println("}");
		stream.println();
	}
	
	/**
	 * Adds each face's unit normal to its three corners, then normalizes every corner, so faces
	 * count equally whatever their area; corners kept apart by differing texture coordinates get
	 * separate sums.
	 */
	private void  computeNormals() {
		int numFaces = face.size();
		
		for (int i = 0; i < numFaces; i++) {
			Face f = face.elementAt(i);
			VertexPosition v0 = attrib.elementAt(f.v0).getPosition();
			VertexPosition v1 = attrib.elementAt(f.v1).getPosition();
			VertexPosition v2 = attrib.elementAt(f.v2).getPosition();
			VertexNormal n = computeNormal(v0, v1, v2);
			attrib.elementAt(f.v0).getNormal().add(n.x, n.y, n.z);
			attrib.elementAt(f.v1).getNormal().add(n.x, n.y, n.z);
			attrib.elementAt(f.v2).getNormal().add(n.x, n.y, n.z);
		}
		for (int i = 0; i < attrib.size(); i++) {
			attrib.elementAt(i).getNormal().normalize();
		}
	}
	
	/**
	 * Cross product of the edges from v0 to v1 and from v0 to v2, normalized. Example: (0,0,0),
	 * (1,0,0), (0,1,0) give a=(1,0,0), b=(0,1,0) and normal (0,0,1); reversing the winding flips
	 * it. A degenerate triangle stays the zero vector.
	 */
	private VertexNormal computeNormal(VertexPosition v0, VertexPosition v1, VertexPosition v2) {
		VertexNormal n = new VertexNormal();
		double a[] = { v1.x - v0.x, v1.y - v0.y, v1.z - v0.z };
		double b[] = { v2.x - v0.x, v2.y - v0.y, v2.z - v0.z };		
		double nn[] = new double[3];
		
		nn[0] = a[1] * b[2] - a[2] * b[1];
		nn[1] = a[2] * b[0] - a[0] * b[2];
		nn[2] = a[0] * b[1] - a[1] * b[0];
		
		n.add(nn[0], nn[1], nn[2]);
		n.normalize();
		
		return n;
	}
}
