/*
 * Animates a node's tint toward a target color over a set time, or its color instead when flag
 * 65536 is set. Instances come from object pool 106 through the two factory methods, which call
 * p_OnNewAction7 to store the target and the duration. p_OnStart then records the per-channel
 * offset from the target to the current value, and p_OnUpdate2 counts the remaining time down and
 * blends until it reaches zero. p_CleanUp applies the target at once when the action ends early
 * with flag 1 set, and p_OnDestroy zeroes every field.
 */
package com.solvelix.wordvistas;

class c_TintAction extends c_NodeAction{
	int m_tint=0;
	float m_time=.0f;
	float m_timeRemaining=.0f;
	float m_r=.0f;
	float m_g=.0f;
	float m_b=.0f;
	/**
	 * m_vr, m_vg and m_vb hold the current value minus the target, so target plus offset times
	 * progress gives the starting value at progress 1 and the target at progress 0.
	 */
	float m_vr=.0f;
	float m_vg=.0f;
	float m_vb=.0f;
	public c_TintAction() {
		super();
	}
	public static c_TintAction m_CreateTintAction(c_NodeAction t_action,int t_tint,float t_time,int t_flags){
		if(t_action==null) {
			return null;
		}
		// The pool may hand back an instance that was used before, so p_OnNewAction7 must
		// overwrite its target and duration.
		c_TintAction t_tintAction=bb_std_lang.as(c_TintAction.class, c_TintAction.m_GetFromPool());
		t_tintAction.p_OnNewAction7(t_action,t_tint,t_time,t_flags);
		return t_tintAction;
	}
	public static c_TintAction m_CreateTintAction2(c_BaseNode t_node,int t_tint,float t_time,int t_flags){
		// A destroyed node is refused like a null one, so callers must handle a null result.
		if(t_node==null || t_node.p_Destroyed()) {
			return null;
		}
		c_TintAction t_tintAction=bb_std_lang.as(c_TintAction.class, c_TintAction.m_GetFromPool());
		// The action is created under the node's own action list rather than under a given parent
		// action.
		t_tintAction.p_OnNewAction7(t_node.p_Actions(),t_tint,t_time,t_flags);
		return t_tintAction;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(106);
		if(t_pool.p_Length()>0) {
			return t_pool.p_Pop();
		}
		// The id 106 given to a new instance matches the pool key read above.
		return (new c_TintAction()).m_TintAction_new(106);
	}
	public final c_TintAction m_TintAction_new(int t_id){
		super.m_NodeAction_new(t_id);
		return this;
	}
	public final int p_CleanUp(){
		// A finished action has already written its final value, so nothing is applied twice.
		if(p_Done()) {
			return 0;
		}
		super.p_CleanUp();
		if(p_HasFlagSet(1)) {
			if(p_HasFlagSet(65536)) {
				p_Node().p_Color2(m_tint);
			}else{
				p_Node().p_Tint2(m_tint);
			}
		}
		return 0;
	}
	public final int p_OnDestroy(){
		m_time=0.0f;
		m_timeRemaining=0.0f;
		m_tint=0;
		m_r=0.0f;
		m_g=0.0f;
		m_b=0.0f;
		m_vr=0.0f;
		m_vg=0.0f;
		m_vb=0.0f;
		return 0;
	}
	public final int p_OnNewAction7(c_NodeAction t_action,int t_tint,float t_time,int t_flags){
		p_Init4(t_action,32,t_flags,0);
		// If p_Init4 marks the action done, the target and duration are not stored.
		if(p_Done()) {
			return 0;
		}
		m_tint=t_tint;
		m_time=t_time;
		return 0;
	}
	public final int p_OnStart(){
		// A zero or negative duration applies the target at once and finishes, which also keeps
		// m_time from being used as a divisor in p_OnUpdate2.
		if(m_time<=0.0f) {
			if(p_HasFlagSet(65536)) {
				p_Node().p_Color2(m_tint);
			}else{
				p_Node().p_Tint2(m_tint);
			}
			p_Done2(true);
		}else{
			float[] t_targetTint=c_ColorRGB.m_Components(m_tint);
			m_r=t_targetTint[0];
			m_g=t_targetTint[1];
			m_b=t_targetTint[2];
			float[] t_currentTint=bb_std_lang.emptyFloatArray;
			if(p_HasFlagSet(65536)) {
				t_currentTint=c_ColorRGB.m_Components(p_Node().p_Color());
			}else{
				t_currentTint=p_Node().p_TintVals();
			}
			// Example: target red 0.2 and current red 1.0 give m_vr 0.8, and a progress value of
			// 0.5 later blends to 0.2+0.8*0.5 = 0.6.
			m_vr=t_currentTint[0]-m_r;
			m_vg=t_currentTint[1]-m_g;
			m_vb=t_currentTint[2]-m_b;
			m_timeRemaining=m_time;
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		m_timeRemaining-=t_dt;
		// When the time runs out or overshoots, the exact target is written instead of an
		// interpolated one, then event 203 for this node's unique id fires before the action is
		// marked done.
		if(m_timeRemaining<=0.0f) {
			if(p_HasFlagSet(65536)) {
				p_Node().p_Color2(m_tint);
			}else{
				p_Node().p_Tint2(m_tint);
			}
			c_EventManager.m_CallEvent(bb_uiid.g_UIId(203,p_Node().p_UniqueId()),null,null,null);
			p_Done2(true);
		}else{
			// remaining/total falls from 1 toward 0 as time passes, and p_CalcProgress reshapes it
			// before each channel is blended.
			float t_progress=p_CalcProgress(m_timeRemaining/m_time);
			if(p_HasFlagSet(65536)) {
				p_Node().p_Color2(c_ColorRGB.m_Color(m_r+m_vr*t_progress,m_g+m_vg*t_progress,m_b+m_vb*t_progress));
			}else{
				p_Node().p_Tint2(c_ColorRGB.m_Color(m_r+m_vr*t_progress,m_g+m_vg*t_progress,m_b+m_vb*t_progress));
			}
		}
		return 0;
	}
}
