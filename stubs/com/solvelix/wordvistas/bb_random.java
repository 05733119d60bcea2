// Stand-in for the Cerberus X module cerberus.random (bb_random): a linear congruential generator
// on the global g_Seed (1234 at start). Rnd() is in [0,1), Rnd3(range) in [0,range),
// Rnd2(low,high) in [low,high).
package com.solvelix.wordvistas;

class bb_random{
	static int g_Seed=1234;
	public static float g_Rnd(){
		bb_random.g_Seed=bb_random.g_Seed*1664525+1013904223;
		return (float)(bb_random.g_Seed>>8&16777215)/16777216.0f;
	}
	public static float g_Rnd2(float t_low,float t_high){
		return bb_random.g_Rnd3(t_high-t_low)+t_low;
	}
	public static float g_Rnd3(double t_range){
		return (float)(bb_random.g_Rnd()*t_range);
	}
}
