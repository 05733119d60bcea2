/*
 * Static pass-through to NativeLogger for setup and for writing text lines.
 */
package com.solvelix.wordvistas;

class c_Logger
{
	public static int m_Initialize()
	{
		NativeLogger.Initialize();
		return 0;
	}
	public static void m_Log(String t_text)
	{
		NativeLogger.Log(t_text);
	}
}
