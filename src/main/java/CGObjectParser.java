import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;

import objparser.Figure;
import objparser.ObjParser;

/**
 * Project 	- CGObjectParser
 */
public class CGObjectParser 
{

	public static void main(String[] args) 
	{
		// Get working folder
		String path = System.getProperty("user.dir");
		File workingdir = new File(path);
		
		try 
		{
			// Get object name and optional scale factor
			String name = args[0].substring(0, args[0].length()-4);
			double scale = 1.0;
			if (args.length > 1) 
			{
				// A second argument scales the printed coordinates, for example "2.0" doubles
				// them; a non-numeric value throws and nothing is written.
				scale = Double.parseDouble(args[1]);
			}
			
			// Open model file
			File file = new File(workingdir, args[0]);
			FileInputStream fis = new FileInputStream(file);
			// Parse model file
			ObjParser parser = new ObjParser(fis);
			Figure model = parser.parse(name);
			fis.close();
			// Print model in OpenGL code or print error message
			if (model == null) 
			{
				printError(workingdir, parser.getErrorMsg());
			} 
			else 
			{
				model.printModel(workingdir, scale);
			}
		} 
		catch (Throwable error) 
		{
			error.printStackTrace();
		}
	}

	private static void printError(File workingdir, String msg) 
	{
		try 
		{
			// Parse errors go to Error.txt in the working folder, replacing any earlier copy;
			// write failures are ignored.
			FileOutputStream outputfile = new FileOutputStream(new File(workingdir, "Error.txt"));
			PrintStream stream = new PrintStream(outputfile);
			
			stream.println(msg);
			stream.close();
		} 
		catch (Exception e) 
		{
		}
	}

}
