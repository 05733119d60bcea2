/*
 * Animates a node's scale from its value at start to a target over a given time, as a pooled node
 * action drawn from pool 104. p_OnStart captures the difference from the target, p_OnUpdate2
 * counts down and eases toward it, and on finish it snaps to the target, raises event 205 for the
 * node and ends the action. Flag bits add behaviour: 65536 hides the node at the end, 131072
 * queues command 3 for the node when done, and 1 makes an early clean-up snap to the target.
 */
package com.solvelix.wordvistas;

class c_ScaleAction extends c_NodeAction{
	float m_time=.0f;
	float m_x=.0f;
	float m_y=.0f;
	float m_timeRemaining=.0f;
	float m_vx=.0f;
	float m_vy=.0f;
	public static c_ScaleAction m_CreateScaleAction(c_NodeAction t_act,float t_x,float t_y,float t_time,int t_flags){
		if(t_act==null){
			return null;
		}
		c_ScaleAction t_action=bb_std_lang.as(c_ScaleAction.class,c_ScaleAction.m_GetFromPool());
		t_action.p_OnNewAction(t_act,t_x,t_y,t_time,t_flags);
		return t_action;
	}
	public static c_ScaleAction m_CreateScaleAction2(c_BaseNode t_n,float t_x,float t_y,float t_time,int t_flags){
		// Returns null for a missing or destroyed node; otherwise the action is initialised
		// against that node's p_Actions().
		if(t_n==null || t_n.p_Destroyed()){
			return null;
		}
		c_ScaleAction t_action=bb_std_lang.as(c_ScaleAction.class,c_ScaleAction.m_GetFromPool());
		t_action.p_OnNewAction(t_n.p_Actions(),t_x,t_y,t_time,t_flags);
		return t_action;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(104);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_ScaleAction().m_ScaleAction_new(104);
	}
	public final c_ScaleAction m_ScaleAction_new(int t_pt){
		super.m_NodeAction_new(t_pt);
		return this;
	}
	public final int p_OnNewAction(c_NodeAction t_act,float t_x,float t_y,float t_time,int t_flags){
		p_Init4(t_act,8,t_flags,0);
		// If initialisation already marked the action done, the target values are not stored.
		if(p_Done()){
			return 0;
		}
		this.m_time=t_time;
		this.m_x=t_x;
		this.m_y=t_y;
		return 0;
	}
	@Override
	public final boolean p_Done(){
		return super.p_Done();
	}
	@Override
	public final int p_Done2(boolean t_sendEvent){
		super.p_Done2(t_sendEvent);
		if(p_HasFlagSet(131072)){
			c_BaseNode.m_AddCommand(3,this.p_Node(),null);
		}
		return 0;
	}
	@Override
	public final int p_OnDestroy(){
		this.m_timeRemaining=0.0f;
		this.m_vx=0.0f;
		this.m_vy=0.0f;
		return 0;
	}
	@Override
	public final int p_OnStart(){
		// A zero or negative time applies the target at once, which also keeps p_OnUpdate2 from
		// dividing by zero.
		if(this.m_time<=0.0f){
			p_Node().p_SetScale(this.m_x,this.m_y);
			p_Done2(true);
		}else{
			this.m_vx=p_Node().p_ScaleX()-this.m_x;
			this.m_vy=p_Node().p_ScaleY()-this.m_y;
			this.m_timeRemaining=this.m_time;
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_dt){
		this.m_timeRemaining=this.m_timeRemaining-t_dt;
		if(this.m_timeRemaining<=0.0f){
			p_Node().p_SetScale(this.m_x,this.m_y);
			if(p_HasFlagSet(65536)){
				p_Node().p_Visible(false);
			}
			c_EventManager.m_CallEvent(bb_uiid.g_UIId(205,p_Node().p_UniqueId()),null,null,null);
			p_Done2(true);
		}else{
			// The ratio falls from 1 to 0 and m_vx is start minus target: a start of 2, target 1
			// and time 1 gives 0.75 after 0.25s, so scale is 1 + 1 * p_CalcProgress(0.75).
			float t_prog=p_CalcProgress(this.m_timeRemaining/this.m_time);
			p_Node().p_SetScale(this.m_x+this.m_vx*t_prog,this.m_y+this.m_vy*t_prog);
		}
		return 0;
	}
	@Override
	public final int p_CleanUp(){
		// An action that already finished is left alone.
		if(p_Done()){
			return 0;
		}
		super.p_CleanUp();
		if(p_HasFlagSet(1)){
			p_Node().p_SetScale(this.m_x,this.m_y);
			if(p_HasFlagSet(65536)){
				p_Node().p_Visible(false);
			}
		}
		return 0;
	}
}
