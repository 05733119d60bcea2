/*
 * Pulses a node's x and y scale around 1 with sine and cosine waves. Instances come from object
 * pool 119 and are set up by `p_OnNewAction3`. The wave angle comes from a shared
 * `c_IdleSyncTimer` keyed by pulse period, so actions with equal periods pulse in step. Cleanup
 * restores a scale of 1.
 */
package com.solvelix.wordvistas;

class c_IdleButtonAction extends c_NodeAction
{
	float m_pulseTime=0.0f;
	float m_pulseOffset=0.0f;
	float m_pulseScale=0.0f;
	float m_timer=0.0f;
	c_IdleSyncTimer m_syncTimer=null;
	public static c_IdleButtonAction m_CreateIdleButtonAction(c_NodeAction t_parentAction,float t_pulseScale,float t_pulses,float t_phase){
		if(t_parentAction==null){
			return null;
		}
		// Reuses a pooled instance when one is available; otherwise the action is constructed with
		// pool id 119.
		c_IdleButtonAction t_IdleAction=bb_std_lang.as(c_IdleButtonAction.class,c_IdleButtonAction.m_GetFromPool());
		t_IdleAction.p_OnNewAction3(t_parentAction,t_pulseScale,t_pulses,t_phase);
		return t_IdleAction;
	}
	public static c_IdleButtonAction m_CreateIdleButtonAction2(c_BaseNode t_node,float t_pulseScale,float t_pulses,float t_phase){
		if(t_node==null || t_node.p_Destroyed()){
			return null;
		}
		c_IdleButtonAction t_IdleAction=bb_std_lang.as(c_IdleButtonAction.class,c_IdleButtonAction.m_GetFromPool());
		t_IdleAction.p_OnNewAction3(t_node.p_Actions(),t_pulseScale,t_pulses,t_phase);
		return t_IdleAction;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(119);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return (new c_IdleButtonAction()).m_IdleButtonAction_new(119);
	}
	public final c_IdleButtonAction m_IdleButtonAction_new(int t_id){
		super.m_NodeAction_new(t_id);
		return this;
	}
	@Override
	public final int p_CleanUp(){
		// Skipping when already done stops the scale from being reset a second time.
		if(p_Done()){
			return 0;
		}
		super.p_CleanUp();
		this.p_Node().p_ScaleX2(1.0f);
		this.p_Node().p_ScaleY2(1.0f);
		return 0;
	}
	/**
	 * Finds or creates the shared timer for this period on first use. The timer advances only once
	 * per engine update, however many actions read it.
	 */
	public final float p_GetTimer(float t_dt){
		if(this.m_syncTimer!=null){
			this.m_syncTimer.p_Update(t_dt);
			return this.m_syncTimer.m_timer;
		}else{
			this.m_syncTimer=c_IdleSyncTimer.m_GetTimer(this.m_pulseTime);
			if(this.m_syncTimer==null){
				this.m_syncTimer=(new c_IdleSyncTimer()).m_IdleSyncTimer_new(this.m_pulseTime);
			}
		}
		this.m_syncTimer.p_Update(t_dt);
		return this.m_syncTimer.m_timer;
	}
	@Override
	public final int p_OnDestroy(){
		this.m_timer=0.0f;
		this.m_pulseTime=0.0f;
		this.m_pulseScale=0.0f;
		this.m_pulseOffset=0.0f;
		return 0;
	}
	public final int p_OnNewAction3(c_NodeAction t_parentAction,float t_pulseScale,float t_pulses,float t_phase){
		p_Init4(t_parentAction,65544,0,0);
		if(this.p_Done()){
			return 0;
		}
		// Example: 2 pulses with phase 0.5 give a period value of 180 and an offset of 90 degrees.
		this.m_pulseTime=360.0f/t_pulses;
		this.m_pulseOffset=t_phase/t_pulses*360.0f;
		this.m_pulseScale=t_pulseScale;
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_dt){
		// Hidden nodes are skipped, and a zero or negative `t_dt` leaves the scale unchanged.
		if(!this.p_Node().p_Visible2()){
			return 0;
		}
		if(t_dt>0.0f){
			this.m_timer=this.p_GetTimer(t_dt)+this.m_pulseOffset;
			// X uses the sine of the timer and Y uses the cosine of the timer plus the offset
			// again. Example: with scale 0.1 and an angle of 90, x becomes 1.1.
			float t_newOrigin=(float)(Math.sin(this.m_timer*bb_std_lang.D2R))*this.m_pulseScale+1.0f;
			float t_newOrigin2=(float)(Math.cos((this.m_timer+this.m_pulseOffset)*bb_std_lang.D2R))*this.m_pulseScale+1.0f;
			this.p_Node().p_SetScale(t_newOrigin,t_newOrigin2);
		}
		return 0;
	}
	@Override
	public final int p_OnStart(){
		return 0;
	}
}
