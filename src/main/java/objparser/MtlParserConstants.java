/*
 * Numbers the token kinds of the material-file lexer; each number is also the index of that
 * token's printable text in tokenImage.
 */
package objparser;

/**
 * Project 	- CGObjectParser
 */
public interface MtlParserConstants {

  int EOF = 0;
  int SINGLE_LINE_COMMENT = 6;
  int FLOAT_LITERAL = 7;
  int NEWMTL = 8;
  int KA = 9;
  int KD = 10;
  int KS = 11;
  int KE = 12;
  int NS = 13;
  int NI = 14;
  int D = 15;
  int TR = 16;
  int TF = 17;
  int ILLUM = 18;
  int MAP_KA = 19;
  int MAP_KD = 20;
  int MAP_KS = 21;
  int MAP_NS = 22;
  int MAP_D = 23;
  int MAP_BUMP = 24;
  int MAP_OP = 25;
  int BUMP = 26;
  int DISP = 27;
  int DECAL = 28;
  int REFL = 29;
  int IDENTIFIER = 30;
  int NID = 31;

  int DEFAULT = 0;

  /**
   * Entries 1 to 5 are whitespace characters with no named kind; literal keywords appear quoted,
   * and pattern-based tokens appear in angle brackets.
   */
  String[] tokenImage = {
    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\n\"",
    "\"\\r\"",
    "\"\\f\"",
    "<SINGLE_LINE_COMMENT>",
    "<FLOAT_LITERAL>",
    "\"newmtl\"",
    "\"Ka\"",
    "\"Kd\"",
    "\"Ks\"",
    "\"Ke\"",
    "\"Ns\"",
    "\"Ni\"",
    "\"d\"",
    "\"Tr\"",
    "\"Tf\"",
    "<ILLUM>",
    "<MAP_KA>",
    "<MAP_KD>",
    "<MAP_KS>",
    "<MAP_NS>",
    "<MAP_D>",
    "<MAP_BUMP>",
    "\"map_opacity\"",
    "\"bump\"",
    "\"disp\"",
    "\"decal\"",
    "<REFL>",
    "<IDENTIFIER>",
    "<NID>",
  };

}
