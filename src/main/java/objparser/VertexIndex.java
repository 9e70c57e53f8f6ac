/*
 * Parses one face corner's vertex, texture and normal index strings, storing 0 when the texture or
 * normal string is null.
 */
package objparser;

public class VertexIndex { 
	public int vertex;
	public int texture;
	public int normal;
	
	public VertexIndex(String stV, String stT, String stN) {
		vertex = Integer.parseInt(stV);
		if (stT != null)
			texture = Integer.parseInt(stT);
		else
			texture = 0;
		if (stN != null)
			normal = Integer.parseInt(stN);
		else 
			normal = 0;
	}
}
