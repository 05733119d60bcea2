package com.solvelix.wordvistas;

/**
 * Pops a node in: on start the node is shown at scale 0 and a child c_ScaleAction grows it back to
 * 1 along the curve chosen by the flags (256 bloop, 512 small bloop). The action ends when that
 * child has finished.
 */
class c_BloopAction extends c_NodeAction{
	float m_time=.0f;
	/**
	 * A null or destroyed node gets no action, so callers that chain on the result must have a
	 * live node.
	 */
	public static c_BloopAction m_CreateBloopAction2(c_BaseNode t_node,float t_time,int t_flags){
		if(t_node==null || t_node.p_Destroyed()){
			return null;
		}
		c_BloopAction t_action=bb_std_lang.as(c_BloopAction.class,m_GetFromPool());
		t_action.p_OnNewAction(t_node.p_Actions(),t_time,t_flags);
		return t_action;
	}
	public static Object m_GetFromPool(){
		// Id 112 must match the one given to new actions below, so popped and fresh actions share
		// one pool.
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(112);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_BloopAction().m_BloopAction_new(112);
	}
	public final c_BloopAction m_BloopAction_new(int t_poolId){
		super.m_NodeAction_new(t_poolId);
		return this;
	}
	public final int p_OnNewAction(c_NodeAction t_parent,float t_time,int t_flags){
		// Scale type, so a new bloop ends any scale action already running on the node.
		p_Init4(t_parent,8,t_flags,0);
		// Init4 can leave the action already done, and in that case the time is not kept.
		if(p_Done()){
			return 0;
		}
		m_time=t_time;
		return 0;
	}
	@Override
	public final int p_OnDestroy(){
		// Reset so a pooled action does not carry the previous duration.
		m_time=.0f;
		return 0;
	}
	/**
	 * Runs when the action starts, not when it is made, so a delayed bloop keeps the node as it is
	 * until then.
	 */
	@Override
	public final int p_OnStart(){
		p_Node().p_Visible(true);
		p_Node().p_SetScale(0.0f,0.0f);
		// Only the curve flags are passed on (1982 = 2|4|8|16|32|128|256|512|1024), plus flag 1 so
		// the child snaps to full size if it is cleaned up early.
		c_ScaleAction.m_CreateScaleAction(this,1.0f,1.0f,m_time,(p_Flags()&1982)|1);
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_delta){
		// Polled each update, so the bloop stays alive until no child action remains.
		if(!p_HasActions(0,true)){
			p_Done2(true);
		}
		return 0;
	}
	/**
	 * Cut short, the node is left at full size rather than part-way through the pop.
	 */
	@Override
	public final int p_CleanUp(){
		if(p_Done()){
			return 0;
		}
		super.p_CleanUp();
		p_Node().p_SetScale(1.0f,1.0f);
		return 0;
	}
}
