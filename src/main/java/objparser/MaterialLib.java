/*
 * Collects the materials of one library in file order. A parser calls NewMtl and then setters that
 * act on the latest material; Figure later looks materials up by name and prints them.
 */
package objparser;

import java.io.PrintStream;
import java.util.Vector;

/**
 * Project 	- CGObjectParser
 */
public class MaterialLib {

	private Vector<Material> list;
	private Material active;
	/**
	 * Base number plus the materials created so far, which is the next free slot: starting at 3
	 * with two materials gives mtl[3], mtl[4] and a count of 5.
	 */
	private int count;

	public MaterialLib(int c) 
	{
		list = new Vector<Material>();
		active = null;
		count = c;
	}

	public Vector<Material> getList() 
	{
		return list;
	}

	public int getCount() 
	{
		return count;
	}

	public void NewMtl(String name) 
	{
		String code = "mtl[" + count + "]";
		active = new Material(name, code);
		list.add(active);
		count++;
	}

	/**
	 * Property lines seen before the first NewMtl are silently ignored; the other setters keep the
	 * same guard.
	 */
	public void SetAmbientReflect(String stR, String stG, String stB) 
	{
		if (active == null) return;
		active.SetAmbientReflect(stR, stG, stB);
	}

	public void SetDifusseReflect(String stR, String stG, String stB) 
	{
		if (active == null) return;
		active.SetDifusseReflect(stR, stG, stB);
	}

	public void SetSpecularReflect(String stR, String stG, String stB) 
	{
		if (active == null) return;
		active.SetSpecularReflect(stR, stG, stB);
	}

	public void SetShininess(String stNs) 
	{
		if (active == null) return;
		active.SetShininess(stNs);
	}

	public void SetDissolved(String stA) 
	{
		if (active == null) return;
		active.SetDissolved(stA);
	}

	public void SetTransparency(String stA) 
	{
		if (active == null) return;
		active.SetTransparency(stA);
	}

	public void SetIllumination(String stI) 
	{
		if (active == null) return;
		active.SetIllumination(stI);
	}

	public void SetTexture(String stTex) 
	{
		if (active == null) return;
		active.SetTexture(stTex);
	}
	
	public void SetNormalmap(String stNm) 
	{
		if (active == null) return;
		active.SetNormalmap(stNm);
	}

	/**
	 * Linear search that returns the first material with that name, or null; a later material with
	 * a duplicate name is never found.
	 */
	public Material GetMaterial(String name) 
	{
		for (int i = 0; i < list.size(); i++) 
		{
			if (list.elementAt(i).equals(name)) 
			{
				return list.elementAt(i);
			}
		}
		return null;
	}

	public void printMaterials(PrintStream stream) 
	{
		int length = list.size();
		for (int i = 0; i < length; i++) 
		{
			Material mtl = list.elementAt(i);
			mtl.printMaterial(stream);
		}
	}

}
