/*
 * Holds the three int vertex indices of one triangle in public fields.
 */
package objparser;

/**
 * Project 	- CGObjectParser
 */
public class Face 
{

	public int v0;
	public int v1;
	public int v2;

	public Face(int vv0, int vv1, int vv2) 
	{
		v0 = vv0;
		v1 = vv1;
		v2 = vv2;
	}

}
