/*
 * Tests that run CGObjectParser.main on OBJ and MTL files written into the working directory, then
 * read back the generated header and source files and check them for exact text snippets. Each
 * test uses its own file names, so tests don't depend on what another test leaves behind.
 * Error.txt is the one shared output, which is why it is cleared before the malformed-model test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * Project 	- CGObjectParser
 *
 * Runs the program as a user does, in the folder Surefire starts the tests in.
 */
public class CGObjectParserTest 
{

	/**
	 * Overwrites the file, ending each line with "\n", including the last.
	 */
	private static void write(String file, String... lines) throws Exception 
	{
		Files.writeString(Path.of(file), String.join("\n", lines) + "\n");
	}

	private static String read(String file) throws Exception 
	{
		return Files.readString(Path.of(file));
	}

	/**
	 * Joins lines with the platform separator, so a multi-line expectation matches only if the
	 * generated files also use it.
	 */
	private static String block(String... lines) 
	{
		return String.join(System.lineSeparator(), lines);
	}

	@Test
	public void convertsModelWithTwoLibraries() throws Exception 
	{
		// Red and Green come from the first library and Blue from the second; together they fill
		// three material slots in library order, so Blue is mtl[2]. Ke, Ni, Illum and map_Ks
		// aren't asserted; the run only has to succeed with them present.
		write("conv_a.mtl", "# first library", "newmtl Red", "Kd 1 0 0", "Ke 0 0 0", "Ni 1.45",
				"Illum 2", "map_Ks spec.png", "newmtl Green", "Kd 0 1 0");
		write("conv_b.mtl", "newmtl Blue", "Ka 0 0 0.5", "Kd 0 0 1", "Ks 0.5 0.5 0.5", "Ns 32",
				"map_Kd tex/blue.png");
		// Each "g" line starts a new piece, so this model gives pieces 0 and 1. The vp, s and l
		// lines must not stop the conversion.
		write("conv.obj", "mtllib conv_a.mtl conv_b.mtl", "o Cube.001",
				"v 0 0 0", "v 1 0 0", "v 1 1 0", "v 0 1 0", "vn 0 0 1", "vp 0.5",
				"g first", "usemtl Red", "s off", "f 1//1 2//1 3//1 4//1", "l 1 2",
				"g second", "usemtl Blue", "s 1", "f 1//1 3//1 4//1");
		CGObjectParser.main(new String[] { "conv.obj" });

		String header = read("conv.h");
		assertTrue(header.contains("CGMaterial* mtl[3];"));
		assertTrue(header.contains("CGPiece* pieces[2];"));
		assertTrue(read("conv_pieces.h").contains("class conv_1 : public CGPiece {"));
		String code = read("conv.cpp");
		assertTrue(code.contains("\tmtl[0]->SetDifusseReflect(1.0f, 0.0f, 0.0f);"));
		assertTrue(code.contains("\tmtl[2]->SetAmbientReflect(0.0f, 0.0f, 0.5f);"));
		assertTrue(code.contains("\tmtl[2]->SetShininess(32.0f);"));
		assertTrue(code.contains("\tmtl[2]->InitTexture(\"tex/blue.png\");"));
		assertTrue(code.contains("\tpieces[0] = new conv_0(mtl[0]);"));
		// The second group uses Blue, so its piece is built from mtl[2], not mtl[1].
		assertTrue(code.contains("\tpieces[1] = new conv_1(mtl[2]);"));
		// The arrays are members: their elements are deleted, the arrays themselves are not.
		assertTrue(code.contains("\tfor (int i = 0; i < 3; i++) delete mtl[i];"));
		assertFalse(code.contains("delete[]"));
		String pieces = read("conv_pieces.cpp");
		// The quad is two triangles over four shared corners.
		assertTrue(pieces.contains("GLfloat static p_vertices_0[4][3] = {"));
		// f 1 2 3 4 is split as a fan from the first corner: {0,1,2} and {0,2,3}.
		assertTrue(pieces.contains(block("GLushort static p_indexes_0[2][3] = {", "\t{ 0, 1, 2 },",
				"\t{ 0, 2, 3 }", "};")));
		assertTrue(pieces.contains("conv_1::conv_1(CGMaterial* mtl)"));
	}

	@Test
	public void scalesPositions() throws Exception 
	{
		write("scaled.mtl", "newmtl Plain");
		write("scaled.obj", "mtllib scaled.mtl", "v 1 -2 0.5", "v 0 0 0", "v 0 0 1", "f 1 2 3");
		// The second argument scales every position, so v 1 -2 0.5 becomes 2, -4, 1.
		CGObjectParser.main(new String[] { "scaled.obj", "2.0" });

		assertTrue(read("scaled_pieces.cpp").contains("\t{ 2.0f, -4.0f, 1.0f },"));
	}

	@Test
	public void piecesWithoutMaterialFallBack() throws Exception 
	{
		write("early.mtl", "newmtl First", "newmtl Second");
		write("early.obj", "mtllib early.mtl", "v 0 0 0", "v 1 0 0", "v 0 1 0", "f 1 2 3",
				"usemtl Second", "f 3 2 1");
		CGObjectParser.main(new String[] { "early.obj" });
		// The face before any usemtl still gets a material, the first one, mtl[0].
		assertTrue(read("early.cpp").contains("\tpieces[0] = new early_0(mtl[0]);"));

		write("nolib.obj", "v 0 0 0", "v 1 0 0", "v 0 1 0", "f 1 2 3");
		CGObjectParser.main(new String[] { "nolib.obj" });
		// With no library the array is still declared with one slot, but the delete loop runs zero
		// times and the piece gets NULL.
		assertTrue(read("nolib.h").contains("CGMaterial* mtl[1];"));
		String code = read("nolib.cpp");
		assertTrue(code.contains("\tpieces[0] = new nolib_0(NULL);"));
		assertTrue(code.contains("\tfor (int i = 0; i < 0; i++) delete mtl[i];"));
	}

	@Test
	public void malformedModelGoesToErrorFile() throws Exception 
	{
		// Clears any old report so the check below only sees this run's output.
		Files.deleteIfExists(Path.of("Error.txt"));
		write("broken.obj", "v 0 0 0", "v 1 0 0", "f 1 2 x");
		CGObjectParser.main(new String[] { "broken.obj" });

		assertTrue(read("Error.txt").contains("at line 3"));
		// On a parse error no output file may be created at all.
		for (String file : new String[] { "broken.h", "broken.cpp", "broken_pieces.h", "broken_pieces.cpp" })
			assertFalse(Files.exists(Path.of(file)), file);
	}

	@Test
	public void malformedLibraryIsReportedAndSkipped() throws Exception 
	{
		write("skip_bad.mtl", "newmtl Broken", "Kd 1 0", "illum 2");
		write("skip_good.mtl", "newmtl Good");
		write("skip.obj", "mtllib skip_bad.mtl skip_good.mtl", "v 0 0 0", "v 1 0 0", "v 0 1 0",
				"usemtl Good", "f 1 2 3");
		// System.out is swapped out to capture what the parser prints, and it is restored in the
		// finally block even if main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try 
		{
			CGObjectParser.main(new String[] { "skip.obj" });
		} 
		finally 
		{
			System.setOut(out);
		}

		assertTrue(captured.toString().contains("at line 3"));
		// The broken library adds no material, so Good becomes mtl[0] and the array has one slot.
		assertTrue(read("skip.h").contains("CGMaterial* mtl[1];"));
		assertTrue(read("skip.cpp").contains("\tpieces[0] = new skip_0(mtl[0]);"));
	}

	@Test
	public void readsIndexFormsAndComputesMissingNormals() throws Exception 
	{
		write("rules.mtl", "newmtl Plain");
		// v 2 4 6 2 has w = 2 and becomes (1, 2, 3). With four vertices, index -3 is vertex 2, -2
		// is vertex 3 and -4 is vertex 1. The corner with no texture index gets (0, 0).
		write("rules.obj", "mtllib rules.mtl", "v 2 4 6 2", "v 0 0 0", "v 1 0 0", "v 0 1 0",
				"vt 0.5 0.25", "vn 0 0 -2",
				"g given", "f -3/-1/-1 -2/1/1 -4//1",
				"g computed", "f 2 3 4");
		CGObjectParser.main(new String[] { "rules.obj" });

		String pieces = read("rules_pieces.cpp");
		// -3 is the second vertex of four, the 4-value vertex is divided by w.
		assertTrue(pieces.contains(block("GLfloat static p_vertices_0[3][3] = {", "\t{ 0.0f, 0.0f, 0.0f },",
				"\t{ 1.0f, 0.0f, 0.0f },", "\t{ 1.0f, 2.0f, 3.0f }", "};")));
		assertTrue(pieces.contains(block("GLfloat static p_textures_0[3][2] = {", "\t{ 0.5f, 0.25f },",
				"\t{ 0.5f, 0.25f },", "\t{ 0.0f, 0.0f }", "};")));
		// Splitting with limit -1 keeps trailing empty parts, so length - 1 counts the matches. vn
		// 0 0 -2 is normalised to (0, 0, -1) and shows up once per corner of the first piece.
		assertEquals(3, pieces.split("\\{ 0.0f, 0.0f, -1.0f \\}", -1).length - 1);
		// Corners (0,0,0), (1,0,0) and (0,1,0) give the cross product (1,0,0)×(0,1,0) = (0,0,1),
		// which is written for each corner.
		assertTrue(pieces.contains(block("GLfloat static p_normals_1[3][3] = {", "\t{ 0.0f, 0.0f, 1.0f },",
				"\t{ 0.0f, 0.0f, 1.0f },", "\t{ 0.0f, 0.0f, 1.0f }", "};")));
	}

}
