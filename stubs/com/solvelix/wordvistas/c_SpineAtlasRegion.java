// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineAtlasRegion interface, implemented
// by the game's c_SpineNodeImageRegion (one image per region).
package com.solvelix.wordvistas;

interface c_SpineAtlasRegion{
	int p_GetWidth();
	int p_GetHeight();
	int p_GetOffsetX();
	int p_GetOffsetY();
	int p_GetOriginalWidth();
	int p_GetOriginalHeight();
	boolean p_Loaded();
	int p_Use();
	int p_Free();
	void p_Draw22(float t_x,float t_y,float t_baseRotation,float t_baseScaleX,float t_baseScaleY,float t_slotRotation,float t_slotScaleX,float t_slotScaleY,float t_localOffsetX,float t_localOffsetY,float[] t_vertices);
}
