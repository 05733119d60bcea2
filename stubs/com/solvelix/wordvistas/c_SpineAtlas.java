// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineAtlas interface, implemented by the
// game's c_SpineNodeFileAtlas. While locked, GetRegion creates the regions a skeleton asks for.
package com.solvelix.wordvistas;

interface c_SpineAtlas{
	c_SpineAtlasRegion p_GetRegion(String t_name);
	c_SpineAtlasRegion p_AddRegion(c_SpineAtlasPage t_page,String t_name,int t_x,int t_y,int t_width,int t_height,int t_offsetX,int t_offsetY,int t_originalWidth,int t_originalHeight);
	void p_Lock();
	void p_UnLock();
	void p_Use();
	void p_Free2(boolean t_overrideFreeCheck);
}
