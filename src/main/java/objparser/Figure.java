/*
 * Builds a model from calls made while an OBJ file is read, then writes it out as C++ source.
 * Vertex data gathers in three lists that faces reference by index, and faces go into the active
 * Piece. A new piece takes the material last picked by useMaterial, so a material switch must come
 * before newPiece to affect the next group. printModel drops empty pieces, then writes four files
 * whose piece and material indices must agree.
 */
package objparser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Vector;

/**
 * Project 	- CGObjectParser
 */
public class Figure 
{

	private String name;
	/**
	 * Position, texture and normal lists that face indices reach through the getters below,
	 * 1-based or counted from the end.
	 */
	private Vector<VertexPosition> vertex;
	private Vector<VertexTexCoord> texture;
	private Vector<VertexNormal> normal;
	private Vector<Piece> list;
	/**
	 * Piece that receives new faces; null until the first newPiece or addFace.
	 */
	private Piece active;
	private Vector<MaterialLib> materialLib;
	/**
	 * Material handed to each newly created piece; stays null until a useMaterial name matches.
	 */
	private Material usedMaterial;
	
	 public Figure(String n) 
	 {
		name = n;
		vertex = new Vector<VertexPosition>();
		texture = new Vector<VertexTexCoord>();
		normal = new Vector<VertexNormal>();
		list = new Vector<Piece>();
		active = null;
		materialLib = new Vector<MaterialLib>();
		usedMaterial = null;
	}

	 public void addVertex(String stX, String stY, String stZ) 
	 {
		vertex.add(new VertexPosition(stX, stY, stZ));
	}

	 public void addVertex(String stX, String stY, String stZ, String stW) 
	 {
		vertex.add(new VertexPosition(stX, stY, stZ,stW));
	}

	 public void addTexCoord(String stS, String stT) 
	 {
		texture.add(new VertexTexCoord(stS, stT));
	}

	 public void addTexCoord(String stS, String stT, String stR) 
	 {
		texture.add(new VertexTexCoord(stS, stT,stR));
	}
	
	 public void addNormal(String stX, String stY, String stZ) 
	 {
		normal.add(new VertexNormal(stX, stY, stZ));
	}

	 /**
	  * Numbering continues from the previous library so codes stay unique: if the first library
	  * ends with count 3, the next parse starts at mtl[3]. A relative path resolves against the
	  * process working directory, and a failed parse only prints the parser's message and leaves
	  * the library out.
	  */
	 public void addMaterialLib(String file) 
	 {
		try 
		{
			int mtlbase = 0;
			if (materialLib.size() != 0) 
			{
				mtlbase = materialLib.lastElement().getCount();
			}
			// Open mtl file
			FileInputStream stream = new FileInputStream(file);
			// Parse mtl file
			MtlParser parser = new MtlParser(stream);
			MaterialLib mtlLib = parser.parse(mtlbase);
			stream.close();
			if (mtlLib != null) 
			{
				materialLib.addElement(mtlLib);
			} 
			else 
			{
				System.out.println(parser.getErrorMsg());
			}
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace(System.out);
		}
	}

	 /**
	  * Every library is searched and a later match overwrites an earlier one, so the last library
	  * holding the name wins; an unknown name keeps the previous material. The result is also
	  * passed at once to the active piece.
	  */
	 public void useMaterial(String name) 
	 {
		for (int i = 0; i < materialLib.size(); i++) 
		{
			Material mtl = materialLib.elementAt(i).GetMaterial(name);
			if (mtl != null) 
			{
				usedMaterial = mtl;
			}
		}
		if (active != null) 
		{
			active.SetMaterial(usedMaterial);
		}
	}

	 /**
	  * An active piece that got no faces is discarded instead of staying in the list, and the new
	  * piece inherits the current material.
	  */
	 public void newPiece() 
	 {
		if (active != null && active.isEmpty()) 
		{
			list.remove(active);
		}
		Piece piece = new Piece();
		piece.SetMaterial(usedMaterial);
		list.addElement(piece);
		active = piece;
	}

	 /**
	  * Creates a piece on demand for faces that arrive before any group. Each corner gets a fresh
	  * AttribVertex pointing at shared list entries; an index of 0 leaves its texture or normal
	  * null.
	  */
	 public void addFace(VertexIndex v1, VertexIndex v2, VertexIndex v3) 
	 {
		
		if (active == null) 
		{
			newPiece();
		}
		
		VertexPosition vp1 = getVertexPosition(v1.vertex);
		VertexTexCoord vt1 = getTexCoord(v1.texture);
		VertexNormal vn1 = getNormal(v1.normal);
		AttribVertex a1 = new AttribVertex(vp1, vt1, vn1);
		VertexPosition vp2 = getVertexPosition(v2.vertex);
		VertexTexCoord vt2 = getTexCoord(v2.texture);
		VertexNormal vn2 = getNormal(v2.normal);
		AttribVertex a2 = new AttribVertex(vp2, vt2, vn2);
		VertexPosition vp3 = getVertexPosition(v3.vertex);
		VertexTexCoord vt3 = getTexCoord(v3.texture);
		VertexNormal vn3 = getNormal(v3.normal);
		AttribVertex a3 = new AttribVertex(vp3, vt3, vn3);

		active.addFace(a1, a2, a3);
	}

	 /**
	  * Positive indices are 1-based, 0 means absent, and negative ones count back from the end:
	  * with 5 vertices, -1 gives elementAt(4) and -2 gives elementAt(3). Indices outside the list
	  * make Vector throw ArrayIndexOutOfBoundsException.
	  */
	 public VertexPosition getVertexPosition(int index) 
	 {
		if (index > 0) 
		{
			return vertex.elementAt(index - 1);
		} 
		else if (index == 0) 
		{
			return null;
		} 
		else 
		{
			return vertex.elementAt(vertex.size() + index);
		}
	}

	 /**
	  * Same index rule as getVertexPosition, applied to the texture list.
	  */
	 public VertexTexCoord getTexCoord(int index) 
	 {
		if (index > 0) 
		{
			return texture.elementAt(index - 1);
		} 
		else if (index == 0) 
		{
			return null;
		} 
		else 
		{
			return texture.elementAt(texture.size() + index);
		}
	}

	 /**
	  * Same index rule, applied to the normal list.
	  */
	 public VertexNormal getNormal(int index) 
	 {
		if (index > 0) 
		{
			return normal.elementAt(index - 1);
		} 
		else if (index == 0) 
		{
			return null;
		} 
		else 
		{
			return normal.elementAt(normal.size() + index);
		}
	}

	 /**
	  * A piece's list position becomes its class suffix in every output file, so empty pieces are
	  * removed before any writing to keep that numbering identical across all four files.
	  */
	 public void printModel(File workingdir, double scale) throws Exception 
	 {
		// Remove Empty pieces
		for (int i = list.size() - 1; i >= 0; i--) 
		{
			// Going from the end means each removal only shifts elements already checked.
			Piece piece = list.elementAt(i);
			if (piece.isEmpty()) 
			{
				list.remove(piece);
			}
		}
		printPiecesHeader(workingdir);
		printPiecesCode(workingdir, scale);
		printFigureHeader(workingdir);
		printFigureCode(workingdir);
	}

	 /**
	  * Writes name_pieces.h, one class declaration per piece, passing the same list position that
	  * printPiecesCode and printFigureCode use.
	  */
	 private void printPiecesHeader(File workingdir) throws Exception 
	 {
		 
		FileOutputStream outputfileHeader = new FileOutputStream(new File(workingdir, name + "_pieces.h"));
		PrintStream stream = new PrintStream(outputfileHeader);
		
		stream.println("#pragma once");
		stream.println();
		stream.println("#include <GL/glew.h>");
		stream.println("#include \"CGPiece.h\"");
		stream.println();
		for (int i = 0; i < list.size(); i++) 
		{
			Piece piece = list.elementAt(i);
			piece.printClass(stream, name, i);
		}
		stream.println();
		stream.close();
	}

	 /**
	  * Writes the matching definitions; this is the only output step that receives scale.
	  */
	 private void printPiecesCode(File workingdir, double scale) throws Exception 
	 {
		 
		FileOutputStream outputfileCode = new FileOutputStream(new File(workingdir, name + "_pieces.cpp"));
		PrintStream stream = new PrintStream(outputfileCode);
		
		stream.println("#include \"" + name + "_pieces.h\"");
		stream.println("#include <GL/glew.h>");
		stream.println("#include \"CGPiece.h\"");
		stream.println();
		for (int i = 0; i < list.size(); i++) 
		{
			Piece piece = list.elementAt(i);
			piece.printCode(stream, name, i, scale);
		}
		stream.close();
	}

	 private int getMaterialCount() 
	 {
		// The last library's count covers all materials, since numbering continues across
		// libraries.
		return materialLib.isEmpty() ? 0 : materialLib.lastElement().getCount();
	}

	 /**
	  * The mtl array is sized by the total material count, so a code like mtl[4] from a count of 5
	  * has a slot.
	  */
	 private void printFigureHeader(File workingdir) throws Exception 
	 {
		 
		FileOutputStream outputfileHeader = new FileOutputStream(new File(workingdir, name + ".h"));
		PrintStream stream = new PrintStream(outputfileHeader);
		
		stream.println("#pragma once");
		stream.println();
		stream.println("#include <GL/glew.h>");
		stream.println("#include \"CGObject.h\"");
		stream.println("#include \"CGPiece.h\"");
		stream.println();
		stream.println("class " + name + " : public CGObject {");
		stream.println("private:");
		// Array size is the material count; C++ allows no empty array, so a model without materials
		// gets one unused slot.
		stream.println("\tCGMaterial* mtl[" + Math.max(getMaterialCount(), 1) + "];");
		stream.println("\tCGPiece* pieces[" + list.size() + "];");
		stream.println();
		stream.println("public:");
		stream.println("\t" + name + "();");
		stream.println("\t~" + name + "();");
		stream.println("\tvirtual int GetNumPieces();");
		stream.println("\tvirtual CGPiece* GetPiece(int i);");
		stream.println("};");
		stream.println();
		stream.close();
	}

	 /**
	  * Material objects are built before any piece, so each pieces[i] receives an mtl entry that
	  * is already assigned; the destructor and GetNumPieces embed the counts known at generation
	  * time.
	  */
	 private void printFigureCode(File workingdir) throws Exception 
	 {
		 
		FileOutputStream outputfileCode = new FileOutputStream(new File(workingdir, name + ".cpp"));
		PrintStream stream = new PrintStream(outputfileCode);
		
		stream.println("#include \"" + name + ".h\"");
		stream.println("#include \"" + name + "_pieces.h\"");
		stream.println("#include <GL/glew.h>");
		stream.println("#include \"CGObject.h\"");
		stream.println("#include \"CGPiece.h\"");
		stream.println();
		stream.println(name + "::" + name+ "()");
		stream.println("{");
		stream.println("\tmodel = glm::mat4(1.0f);");
		stream.println();
		for (int i = 0; i < materialLib.size(); i++) 
		{
			MaterialLib mtllib = materialLib.elementAt(i);
			mtllib.printMaterials(stream);
		}
		for (int i = 0; i < list.size(); i++) 
		{
			Piece piece = list.elementAt(i);
			Material mtl = piece.GetMaterial();
			// A piece without a material falls back to the first one, mtl[0], or to NULL when the
			// model has none.
			String mtlname = (mtl != null) ? mtl.GetCode() : (getMaterialCount() > 0) ? "mtl[0]" : "NULL";
			stream.println("\tpieces[" + i + "] = new " + name + "_" + i + "(" + mtlname + ");");
		}
		stream.println("}");
		stream.println();
		stream.println(name + "::~" + name+ "()");
		stream.println("{");
		stream.println("\tfor (int i = 0; i < " + list.size() + "; i++) delete pieces[i];");
		stream.println("\tfor (int i = 0; i < " + getMaterialCount() + "; i++) delete mtl[i];");
		stream.println("}");
		stream.println();
		stream.println("int " + name+ "::GetNumPieces()");
		stream.println("{");
		stream.println("\treturn " + list.size() + ";");
		stream.println("}");
		stream.println();
		stream.println("CGPiece* " + name+ "::GetPiece(int index)");
		stream.println("{");
		stream.println("\treturn pieces[index];");
		stream.println("}");
		stream.println();
		stream.close();
	}

}
