package com.solvelix.wordvistas;

/**
 * Base of the parsed JSON values. m_dataType: 1 object, 2 array, 3 float, 4 integer, 5 string,
 * 6 bool, 7 null (the default). A conversion a value type does not support prints a note and gives
 * -1, -1.0 or false.
 */
abstract class c_JSONDataItem{
	/**
	 * Stays 7 (null) unless a subclass sets another type.
	 */
	int m_dataType=7;
	public c_JSONDataItem(){
	}
	final public c_JSONDataItem m_JSONDataItem_new(){
		return this;
	}
	public int p_ToInt(){
		bb_std_lang.print("Unsupported conversion to Int for "+p_ToString());
		return -1;
	}
	public float p_ToFloat(){
		bb_std_lang.print("Unsupported conversion to Float for "+p_ToString());
		return -1.0f;
	}
	public boolean p_ToBool(){
		bb_std_lang.print("Unsupported conversion to Bool for "+p_ToString());
		return false;
	}
	/**
	 * Each value supplies its own text, which the unsupported-conversion notes print.
	 */
	public abstract String p_ToString();
}
