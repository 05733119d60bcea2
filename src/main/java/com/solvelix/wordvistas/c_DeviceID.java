/*
 * Forwards device identifier lookup and the creation hook to NativeDeviceID.
 */
package com.solvelix.wordvistas;

class c_DeviceID
{
	public static String m_GetDeviceID()
	{
		return NativeDeviceID.GetDeviceID();
	}
	public static void m_OnCreate()
	{
		NativeDeviceID.OnCreate();
	}
}
