/*
 * Holds one material's properties with defaults, parses them from text, and writes C++ statements
 * that build a CGMaterial under its code.
 */
package objparser;

import java.io.PrintStream;

/**
 * Project 	- CGObjectParser
 */
public class Material {

	/**
	 * C++ expression naming this material's slot, such as mtl[2], assigned by MaterialLib.
	 */
	private String code;
	private String name;
	private double[] Ka = {1.0, 1.0, 1.0};
	private double[] Kd = {1.0, 1.0, 1.0};
	private double[] Ks = {0.0, 0.0, 0.0};
	private double Ns = 16.0;
	private double d = 1.0;
	private int illum = 2;
	private String texture = null;
	private String normalmap = null;
	
	public Material(String n, String c) 
	{
		code = c;
		name = n;
	}

	public void SetAmbientReflect(String stR, String stG, String stB) 
	{
		Ka[0] = Double.parseDouble(stR);
		Ka[1] = Double.parseDouble(stG);
		Ka[2] = Double.parseDouble(stB);
	}

	public void SetDifusseReflect(String stR, String stG, String stB) 
	{
		Kd[0] = Double.parseDouble(stR);
		Kd[1] = Double.parseDouble(stG);
		Kd[2] = Double.parseDouble(stB);
	}

	public void SetSpecularReflect(String stR, String stG, String stB) 
	{
		Ks[0] = Double.parseDouble(stR);
		Ks[1] = Double.parseDouble(stG);
		Ks[2] = Double.parseDouble(stB);
	}

	public void SetShininess(String stNs) 
	{
		Ns = Double.parseDouble(stNs);
	}

	public void SetDissolved(String stA) 
	{
		d = Double.parseDouble(stA);
	}

	/**
	 * Stores the complement in the same field as SetDissolved, so Tr 0.25 gives d 0.75, and
	 * whichever of the two setters runs last wins.
	 */
	public void SetTransparency(String stA) 
	{
		d = 1.0 - Double.parseDouble(stA);
	}

	public void SetIllumination(String stI) 
	{
		illum =Integer.parseInt(stI);
	}

	public void SetTexture(String stTex) 
	{
		texture = stTex;
	}
	
	public void SetNormalmap(String stNm) 
	{
		normalmap = stNm;
	}
	
	/**
	 * Overloads rather than overrides Object.equals and compares only the name, which GetMaterial
	 * relies on.
	 */
	public boolean equals(String n) 
	{
		return name.equals(n);
	}

	public String GetCode() 
	{
		return code;
	}

	/**
	 * Only Ka, Kd, Ks, Ns and an optional texture are emitted; each double is printed in Java's
	 * string form with an f suffix, so 0.5 becomes 0.5f.
	 */
	public void printMaterial(PrintStream stream) 
	{
		stream.println("\t" + code + " = new CGMaterial();");
		stream.println("\t" + code + "->SetAmbientReflect(" + Ka[0] + "f, " + Ka[1] + "f, " + Ka[2] + "f);");
		stream.println("\t" + code + "->SetDifusseReflect(" + Kd[0] + "f, " + Kd[1] + "f, " + Kd[2] + "f);");
		stream.println("\t" + code + "->SetSpecularReflect(" + Ks[0] + "f, " + Ks[1] + "f, " + Ks[2] + "f);");
		stream.println("\t" + code + "->SetShininess(" + Ns + "f);");
		if (texture != null )
			stream.println("\t" + code + "->InitTexture(\"" + texture + "\");");
	
		stream.println("");
	}

}
