/*
 * Forwards text to Android debug logging under one fixed tag. Initialization is a no-op, and both
 * log-folder queries return empty strings.
 */
package com.solvelix.wordvistas;

import android.util.Log;

class NativeLogger {
	public static void Initialize() {
	}

	public static void Log(String tag, String text) {
		Log.d("NativeLogger", text);
	}

	public static void Log(String text) {
		Log.d("NativeLogger", text);
	}

	public static String GetInternalLogFolder() {
		return "";
	}

	public static String GetLogFolder() {
		return "";
	}
}
