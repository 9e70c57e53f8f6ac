/*
 * Numbers the token kinds of the OBJ lexer, from vertex and face keywords to numbers and names;
 * tokenImage holds their printable text at the same index.
 */
package objparser;

/**
 * Project 	- CGObjectParser
 */
public interface ObjParserConstants {

  int EOF = 0;
  int SINGLE_LINE_COMMENT = 6;
  int INTEGER_LITERAL = 7;
  int FLOAT_LITERAL = 8;
  int SLASH = 9;
  int DECIMAL_FLOATING_POINT_LITERAL = 10;
  int DECIMAL_EXPONENT = 11;
  int VERTEX = 12;
  int NORMAL = 13;
  int TEXTURE = 14;
  int PARAMETER = 15;
  int FACE = 16;
  int LINE = 17;
  int MTLLIB = 18;
  int USEMTL = 19;
  int OBJECT = 20;
  int GROUP = 21;
  int SMOOTH = 22;
  int IDENTIFIER = 23;
  int NID = 24;

  int DEFAULT = 0;

  /**
   * Indices 1 to 5 are whitespace with no named constant; keywords are shown quoted and pattern
   * tokens in angle brackets, so INTEGER_LITERAL maps to <INTEGER_LITERAL>.
   */
  String[] tokenImage = {
    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\n\"",
    "\"\\r\"",
    "\"\\f\"",
    "<SINGLE_LINE_COMMENT>",
    "<INTEGER_LITERAL>",
    "<FLOAT_LITERAL>",
    "\"/\"",
    "<DECIMAL_FLOATING_POINT_LITERAL>",
    "<DECIMAL_EXPONENT>",
    "\"v\"",
    "\"vn\"",
    "\"vt\"",
    "\"vp\"",
    "\"f\"",
    "\"l\"",
    "\"mtllib\"",
    "\"usemtl\"",
    "\"o\"",
    "\"g\"",
    "\"s\"",
    "<IDENTIFIER>",
    "<NID>",
  };

}
