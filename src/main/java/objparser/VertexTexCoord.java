/*
 * Holds a texture coordinate parsed from text, setting r to 0 when only s and t are given.
 */
package objparser;

public class VertexTexCoord {
	public double s, t, r;
	
	public VertexTexCoord() {
		s = 0; t = 0; r = 0;
	}
	
	public VertexTexCoord(String stS, String stT, String stR) {
		s = Double.parseDouble(stS);
		t = Double.parseDouble(stT);
		r = Double.parseDouble(stR);
	}
	
	public VertexTexCoord(String stS, String stT) {
		s = Double.parseDouble(stS);
		t = Double.parseDouble(stT);
		r = 0;
	}
}
