package com.solvelix.wordvistas;

//***** uiid ******

/**
 * A UI id packs a type in the high 16 bits and a tag in the low 16 bits. Tags run from -32768 to
 * 32767, which covers node unique ids (0 to 32766) and the "no tag" value -1. Plain event codes
 * below 65536 (306, 10035, ...) read back as type 0.
 */
class bb_uiid
{
	public static int g_UIId(int t_type,int t_tag){
		// Example: g_UIId(2,-1) masks -1 to 65535 and gives 131072|65535 = 196607.
		return (t_type<<16)|(t_tag&65535);
	}
	public static int g_GetUIIdType(int t_id){
		// Arithmetic shift, so a negative type comes back negative.
		return t_id>>16;
	}
	/**
	 * The low 16 bits read as a signed value, so g_UIId(0,-1) gives back -1.
	 */
	public static int g_GetUIIdTag(int t_id){
		return (int)(short)(t_id&65535);
	}
}
