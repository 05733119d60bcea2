// Stand-in for the Cerberus X mojo2 module glslparser (mojo2/glslparser.cxs): the character
// classes the GLSL tokenizer (c_Parser) uses.
package com.solvelix.wordvistas;

class bb_glslparser{
	public static boolean g_IsDigit(char t_ch){
		return t_ch>='0' && t_ch<='9';
	}
	/**
	 * ASCII letters only; the underscore is tested separately by the caller.
	 */
	public static boolean g_IsAlpha(char t_ch){
		return t_ch>='a' && t_ch<='z' || t_ch>='A' && t_ch<='Z';
	}
	/**
	 * Letters, digits and the underscore.
	 */
	public static boolean g_IsIdent(char t_ch){
		return g_IsAlpha(t_ch) || g_IsDigit(t_ch) || t_ch=='_';
	}
}
