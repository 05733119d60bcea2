/*
 * Represents JSON null through a shared instance from m_Instance, serialized as the text null.
 */
package com.solvelix.wordvistas;

class c_EnJsonNull extends c_EnJsonValue
{
	static c_EnJsonNull m__instance;
	public final c_EnJsonNull m_EnJsonNull_new(){
		super.m_EnJsonValue_new();
		return this;
	}
	public static c_EnJsonNull m_Instance(){
		return c_EnJsonNull.m__instance;
	}
	public final String p_ToJson(){
		return "null";
	}
}
