// Stand-in for the third-party yimput input module, which adds mouse-wheel input to mojo. Android
// devices have no mouse wheel, so there is nothing to set up and the wheel never moves.
package com.solvelix.wordvistas;

class bb_yimput{
	public static void g_yimput_init(){
	}
	/**
	 * Wheel movement since the last update; always 0 here.
	 */
	public static float g_yimput_mouseWheel(){
		return 0.0f;
	}
}
