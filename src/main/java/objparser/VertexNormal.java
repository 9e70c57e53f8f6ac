/*
 * Holds a normal that can be accumulated with add and rescaled to unit length; isNull treats the
 * zero vector as an absent normal.
 */
package objparser;

public class VertexNormal {
	public double x, y, z;
	
	public VertexNormal() {
		x = 0; y = 0; z = 0;
	}
	
	/**
	 * Parsed normals are stored at unit length, so (0, 3, 4) becomes (0, 0.6, 0.8); a zero vector
	 * stays zero.
	 */
	public VertexNormal(String stX, String stY, String stZ) {
		x = Double.parseDouble(stX);
		y = Double.parseDouble(stY);
		z = Double.parseDouble(stZ);
		double module = Math.sqrt(x * x + y * y + z * z);
		if (module == 0) return;
		x /= module;
		y /= module;
		z /= module;
	}
	
	public boolean isNull() {
		if (x == 0 && y == 0 && z == 0) return true;
		else return false;
	}
	
	public void add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
	}
	
	public void normalize() {
		double module = Math.sqrt(x * x + y * y + z * z);
		if (module == 0) return;
		x /= module;
		y /= module;
		z /= module;
	}
}
