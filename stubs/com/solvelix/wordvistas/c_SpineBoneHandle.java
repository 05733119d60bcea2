// Stand-in for the Spine runtime's V2 bone handle: follows one requested bone of a c_SpineManager
// skeleton through the NativeSpineBone of the latest frame. Values are given in screen space
// (y down, as c_SpineNodeV2 draws the frames), so Y is the native y negated. Before the first frame
// the bone sits at 0,0 with no rotation and scale 1.
package com.solvelix.wordvistas;

class c_SpineBoneHandle{
	int m_spineId=-1;
	NativeSpineBone m_bone=null;
	public final c_SpineBoneHandle m_SpineBoneHandle_new(int t_spineId){
		m_spineId=t_spineId;
		return this;
	}
	public final void p_SetNativeBone(NativeSpineBone t_bone){
		m_bone=t_bone;
	}
	public final float p_X(){
		if(m_bone==null){
			return 0.0f;
		}
		return m_bone.GetWorldX();
	}
	public final float p_Y(){
		if(m_bone==null){
			return 0.0f;
		}
		return -m_bone.GetWorldY();
	}
	public final float p_RotationX(){
		if(m_bone==null){
			return 0.0f;
		}
		return m_bone.GetWorldRotationX();
	}
	public final float p_ScaleX(){
		if(m_bone==null){
			return 1.0f;
		}
		return m_bone.GetWorldScaleX();
	}
	public final float p_ScaleY(){
		if(m_bone==null){
			return 1.0f;
		}
		return m_bone.GetWorldScaleY();
	}
}
