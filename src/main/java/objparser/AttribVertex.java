/*
 * Bundles the position, texture coordinate and normal of one face corner, plus an index that stays
 * -1 until setIndex is called.
 */
package objparser;

/**
 * Project 	- CGObjectParser
 */
public class AttribVertex 
{

	private VertexPosition vp;
	private VertexTexCoord vt;
	private VertexNormal vn;
	private int index;

	public AttribVertex(VertexPosition position, VertexTexCoord texCoord,
			VertexNormal normal) 
	{
		vp = position;
		vt = texCoord;
		vn = normal;
		if (normal == null) vn = new VertexNormal();
		index = -1;
	}

	public int getIndex() 
	{
		return index;
	}

	public void setIndex(int value) 
	{
		index = value;
	}

	public VertexPosition getPosition() 
	{
		return vp;
	}
	
	public VertexTexCoord getTexCoord() 
	{
		return vt;
	}

	public VertexNormal getNormal() 
	{
		return vn;
	}

	/**
	 * Compares by reference, not by value; since the constructor replaced a null normal with a new
	 * object, a call passing a null normal never matches.
	 */
	public boolean isEqual(VertexPosition position, VertexTexCoord texCoord,
			VertexNormal normal) 
	{
		if (vp == position && vt == texCoord && vn == normal)
			return true;
		return false;
	}

}
