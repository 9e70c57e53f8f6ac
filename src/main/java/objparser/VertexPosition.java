/*
 * Holds a 3D point parsed from text.
 */
package objparser;

public class VertexPosition {
	public double x, y, z;
	
	public VertexPosition() {
		x = 0; y = 0; z = 0;
	}
	
	public VertexPosition(String stX, String stY, String stZ) {
		x = Double.parseDouble(stX);
		y = Double.parseDouble(stY);
		z = Double.parseDouble(stZ);
	}
	
	/**
	 * Homogeneous input is divided by w, so (2, 4, 6, 2) becomes (1, 2, 3).
	 */
	public VertexPosition(String stX, String stY, String stZ, String stW) {
		double w = Double.parseDouble(stW);
		x = Double.parseDouble(stX) / w;
		y = Double.parseDouble(stY) / w;
		z = Double.parseDouble(stZ) / w;
	}
}
