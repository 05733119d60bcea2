// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineRegionAttachment: a rectangle of an
// atlas region placed on its bone. UpdateOffset works out the four corners in bone space, which
// c_SpineEntity uses for the skeleton bounds; nothing is drawn.
package com.solvelix.wordvistas;

class c_SpineRegionAttachment extends c_SpineAttachment{
	c_SpineAtlasRegion m_Region=null;
	float m_X=0.0f;
	float m_Y=0.0f;
	float m_ScaleX=1.0f;
	float m_ScaleY=1.0f;
	float m_Rotation=0.0f;
	float m_Width=0.0f;
	float m_Height=0.0f;
	// Corners as x,y pairs: bottom-left, upper-left, upper-right, bottom-right (y up, bone space).
	float[] m_Offset=new float[8];
	public final c_SpineRegionAttachment m_SpineRegionAttachment_new(String t_name){
		super.m_SpineAttachment_new(t_name);
		return this;
	}
	// The region is taken as the whole image (no packing offsets), as the game's file atlas gives.
	public final void p_UpdateOffset(){
		float t_localX=-m_Width/2.0f*m_ScaleX;
		float t_localY=-m_Height/2.0f*m_ScaleY;
		float t_localX2=-t_localX;
		float t_localY2=-t_localY;
		float t_cos=(float)Math.cos((double)(m_Rotation*bb_std_lang.D2R));
		float t_sin=(float)Math.sin((double)(m_Rotation*bb_std_lang.D2R));
		m_Offset[0]=t_localX*t_cos-t_localY*t_sin+m_X;
		m_Offset[1]=t_localY*t_cos+t_localX*t_sin+m_Y;
		m_Offset[2]=t_localX*t_cos-t_localY2*t_sin+m_X;
		m_Offset[3]=t_localY2*t_cos+t_localX*t_sin+m_Y;
		m_Offset[4]=t_localX2*t_cos-t_localY2*t_sin+m_X;
		m_Offset[5]=t_localY2*t_cos+t_localX2*t_sin+m_Y;
		m_Offset[6]=t_localX2*t_cos-t_localY*t_sin+m_X;
		m_Offset[7]=t_localY*t_cos+t_localX2*t_sin+m_Y;
	}
}
