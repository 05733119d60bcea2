package com.solvelix.wordvistas;

/**
 * Turns a node without end, one full turn every m_secsPerTurn seconds; a direction of -1 turns it
 * anticlockwise. It only stops when removed or cleaned up.
 */
class c_SpinnerAction extends c_NodeAction{
	float m_secsPerTurn=.0f;
	int m_direction=0;
	public static c_SpinnerAction m_CreateSpinnerAction(c_BaseNode t_node,float t_secsPerTurn,int t_direction){
		// Returns null and creates nothing for a missing or destroyed node.
		if(t_node==null || t_node.p_Destroyed()){
			return null;
		}
		c_SpinnerAction t_action=bb_std_lang.as(c_SpinnerAction.class,m_GetFromPool());
		t_action.p_OnNewAction(t_node.p_Actions(),t_secsPerTurn,t_direction);
		return t_action;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(113);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_SpinnerAction().m_SpinnerAction_new(113);
	}
	public final c_SpinnerAction m_SpinnerAction_new(int t_poolId){
		super.m_NodeAction_new(t_poolId);
		return this;
	}
	public final int p_OnNewAction(c_NodeAction t_parent,float t_secsPerTurn,int t_direction){
		// Rotation type, as c_RotationAction, so one replaces the other.
		p_Init4(t_parent,64,0,0);
		if(p_Done()){
			return 0;
		}
		// Stored only when the action is live after p_Init4.
		m_secsPerTurn=t_secsPerTurn;
		m_direction=t_direction;
		return 0;
	}
	@Override
	public final int p_OnDestroy(){
		// Back to the defaults before the action returns to pool 113.
		m_secsPerTurn=.0f;
		m_direction=0;
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_delta){
		// A zero time per turn would divide by zero, so such a spinner just stands still.
		if(m_secsPerTurn<=.0f){
			return 0;
		}
		// Kept within -360..360 so the angle does not grow without bound. With 1 s per turn and
		// direction -1, a 0.25 s step takes 30 degrees to -60.
		float t_rotation=p_Node().p_Rotation2()+360.0f*(float)(m_direction)*t_delta/m_secsPerTurn;
		while(t_rotation>=360.0f){
			t_rotation-=360.0f;
		}
		while(t_rotation<=-360.0f){
			t_rotation+=360.0f;
		}
		// The wrapped angle is written back each frame, so the next step starts from it.
		p_Node().p_Rotation(t_rotation);
		return 0;
	}
}
