// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineBone: a bone of a c_SpineEntity with
// its world transform worked out from the setup pose of its data and its parent (no timelines are
// applied). World space is y-down like the screen (Spine's y-up flipped, as monkeyspine does), with
// the skeleton's root at 0,0; rotation is in degrees.
package com.solvelix.wordvistas;

class c_SpineBone{
	c_SpineBoneData m_Data=null;
	c_SpineBone m_Parent=null;
	float m_WorldX=0.0f;
	float m_WorldY=0.0f;
	float m_WorldRotation=0.0f;
	float m_WorldScaleX=1.0f;
	float m_WorldScaleY=1.0f;
	// World matrix (bone space to world space): x'=M00*x+M01*y+WorldX, y'=M10*x+M11*y+WorldY.
	float m_M00=1.0f;
	float m_M01=0.0f;
	float m_M10=0.0f;
	float m_M11=1.0f;
	// The parent must have its world transform already, as bones come parents first.
	public final c_SpineBone m_SpineBone_new(c_SpineBoneData t_data,c_SpineBone t_parent){
		m_Data=t_data;
		m_Parent=t_parent;
		p_UpdateWorldTransform();
		return this;
	}
	public final void p_UpdateWorldTransform(){
		c_SpineBoneData t_d=m_Data;
		if(m_Parent!=null){
			m_WorldX=t_d.m_X*m_Parent.m_M00+t_d.m_Y*m_Parent.m_M01+m_Parent.m_WorldX;
			m_WorldY=t_d.m_X*m_Parent.m_M10+t_d.m_Y*m_Parent.m_M11+m_Parent.m_WorldY;
			if(t_d.m_InheritScale){
				m_WorldScaleX=m_Parent.m_WorldScaleX*t_d.m_ScaleX;
				m_WorldScaleY=m_Parent.m_WorldScaleY*t_d.m_ScaleY;
			}else{
				m_WorldScaleX=t_d.m_ScaleX;
				m_WorldScaleY=t_d.m_ScaleY;
			}
			if(t_d.m_InheritRotation){
				m_WorldRotation=m_Parent.m_WorldRotation+t_d.m_Rotation;
			}else{
				m_WorldRotation=t_d.m_Rotation;
			}
		}else{
			m_WorldX=t_d.m_X;
			m_WorldY=-t_d.m_Y;
			m_WorldScaleX=t_d.m_ScaleX;
			m_WorldScaleY=t_d.m_ScaleY;
			m_WorldRotation=t_d.m_Rotation;
		}
		float t_cos=(float)Math.cos((double)(m_WorldRotation*bb_std_lang.D2R));
		float t_sin=(float)Math.sin((double)(m_WorldRotation*bb_std_lang.D2R));
		// The y rows are negated for the y-down world.
		m_M00=t_cos*m_WorldScaleX;
		m_M01=-t_sin*m_WorldScaleY;
		m_M10=-t_sin*m_WorldScaleX;
		m_M11=-t_cos*m_WorldScaleY;
	}
}
