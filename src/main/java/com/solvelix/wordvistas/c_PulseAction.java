package com.solvelix.wordvistas;

/**
 * Pooled node action (pool id 111) that scales a node up to a target and back to its base scale a
 * set number of times, optionally tinting it at the same time. p_OnNewAction6 stores the
 * parameters, p_OnStart records the base values and starts the first up-phase, and p_OnUpdate2
 * alternates up and down each time the child actions finish. A tint of 16777215 skips every tint
 * action.
 */
class c_PulseAction extends c_NodeAction{
	boolean m_pulsingUp = false;
	int m_pulseTotalCount = 0;
	int m_pulseCount = 0;
	float m_pulseScaleX = 0.0f;
	float m_pulseScaleY = 0.0f;
	float m_pulseTime = 0.0f;
	int m_pulseTint = 0;
	float m_pulseBaseScaleX = 0.0f;
	float m_pulseBaseScaleY = 0.0f;
	int m_pulseBaseTint = 0;
	public static c_PulseAction m_CreatePulseAction(c_NodeAction t_parent,int t_count,float t_scale,float t_time,int t_tint,int t_flags){
		if(t_parent==null){
			return null;
		}
		c_PulseAction t_a=bb_std_lang.as(c_PulseAction.class,m_GetFromPool());
		t_a.p_OnNewAction6(t_parent, t_count, t_scale, t_scale, t_time, t_tint, t_flags);
		return t_a;
	}
	public static c_PulseAction m_CreatePulseAction2(c_BaseNode t_parent,int t_count,float t_scale,float t_time,int t_tint,int t_flags){
		if(t_parent==null || t_parent.p_Destroyed()){
			return null;
		}
		c_PulseAction t_a=bb_std_lang.as(c_PulseAction.class,m_GetFromPool());
		t_a.p_OnNewAction6(t_parent.p_Actions(), t_count, t_scale, t_scale, t_time, t_tint, t_flags);
		return t_a;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_p = c_ObjectPool.m_GetPool(111);
		if(t_p.p_Length()>0){
			return t_p.p_Pop();
		}
		return new c_PulseAction().m_PulseAction_new(111);
	}
	public c_PulseAction m_PulseAction_new(int t_poolId){
		super.m_NodeAction_new(t_poolId);
		return this;
	}
	public int p_CleanUp(){
		if(p_Done()){
			return 0;
		}
		super.p_CleanUp();
		p_Node().p_ScaleX2(m_pulseBaseScaleX);
		p_Node().p_ScaleY2(m_pulseBaseScaleY);
		if(m_pulseTint!=16777215){
			p_Node().p_Color2(m_pulseBaseTint);
		}
		return 0;
	}
	public int p_OnDestroy(){
		m_pulsingUp = false;
		m_pulseTotalCount = 0;
		m_pulseCount = 0;
		m_pulseTime = 0.0f;
		m_pulseScaleX = 0.0f;
		m_pulseScaleY = 0.0f;
		m_pulseTint = 0;
		m_pulseBaseScaleX = 0.0f;
		m_pulseBaseScaleY = 0.0f;
		m_pulseBaseTint = 0;
		return 0;
	}
	public int p_OnNewAction6(c_NodeAction t_parent,int t_count,float t_scaleX,float t_scaleY,float t_time,int t_tint,int t_flags){
		p_Init4(t_parent, 8, t_flags, 0);
		if(p_Done()){
			return 0;
		}
		m_pulsingUp = true;
		m_pulseTotalCount = t_count;
		m_pulseCount = 0;
		if(p_HasFlagSet(262144)){
			// Flag 262144 makes the count -1, and p_OnUpdate2 only counts when the count is above
			// zero, so the pulse never ends by count.
			m_pulseTotalCount = -1;
		}
		// A count of zero finishes the action at once, before the scale or tint is stored.
		if(m_pulseTotalCount==0){
			p_Done2(true);
			return 0;
		}
		m_pulseScaleX = t_scaleX;
		m_pulseScaleY = t_scaleY;
		// Each phase, up or down, takes half the given time, so a time of 1.0 gives phases of 0.5.
		m_pulseTime = t_time / 2.0f;
		m_pulseTint = t_tint;
		return 0;
	}
	public int p_OnStart(){
		m_pulseBaseScaleX = p_Node().p_ScaleX();
		m_pulseBaseScaleY = p_Node().p_ScaleY();
		m_pulseBaseTint = p_Node().p_Color();
		// With flag 65536 the up-phase takes half a phase and the down-phase one and a half
		// phases, so with a time of 1.0 that is 0.25 up and 0.75 down; the full pulse length is
		// unchanged.
		if(p_HasFlagSet(65536)){
			c_ScaleAction.m_CreateScaleAction(this, m_pulseScaleX, m_pulseScaleY, m_pulseTime * 0.5f, 16);
			if(m_pulseTint==16777215){
				return 0;
			}
			c_TintAction.m_CreateTintAction(this, m_pulseTint, m_pulseTime * 0.5f, 65552);
		}else if(p_HasFlagSet(131072)){
			c_ScaleAction.m_CreateScaleAction(this, m_pulseScaleX, m_pulseScaleY, m_pulseTime, 8);
			if(m_pulseTint==16777215){
				return 0;
			}
			c_TintAction.m_CreateTintAction(this, m_pulseTint, m_pulseTime, 65544);
		}else{
			c_ScaleAction.m_CreateScaleAction(this, m_pulseScaleX, m_pulseScaleY, m_pulseTime, 2);
			if(m_pulseTint==16777215){
				return 0;
			}
			c_TintAction.m_CreateTintAction(this, m_pulseTint, m_pulseTime, 65538);
		}
		return 0;
	}
	public int p_OnUpdate2(float t_delta){
		// The next phase starts only after all child scale and tint actions have finished.
		if(!p_HasActions(0, true)){
			if(m_pulsingUp){
				if(p_HasFlagSet(65536)){
					c_ScaleAction.m_CreateScaleAction(this, m_pulseBaseScaleX, m_pulseBaseScaleY, m_pulseTime * 1.5f, 4);
					if(m_pulseTint!=16777215){
						c_TintAction.m_CreateTintAction(this, m_pulseBaseTint, m_pulseTime * 1.5f, 65540);
					}
				}else if(p_HasFlagSet(131072)){
					c_ScaleAction.m_CreateScaleAction(this, m_pulseBaseScaleX, m_pulseBaseScaleY, m_pulseTime, 16);
					if(m_pulseTint!=16777215){
						c_TintAction.m_CreateTintAction(this, m_pulseBaseTint, m_pulseTime, 65552);
					}
				}else{
					c_ScaleAction.m_CreateScaleAction(this, m_pulseBaseScaleX, m_pulseBaseScaleY, m_pulseTime, 2);
					if(m_pulseTint!=16777215){
						c_TintAction.m_CreateTintAction(this, m_pulseBaseTint, m_pulseTime, 65538);
					}
				}
				m_pulsingUp = false;
			}else{
				// The count goes up only after a down-phase; with a count of 2, the first return
				// leaves it at 1 and a second pulse starts, and the second return reaches 2 and
				// ends the action.
				if(m_pulseTotalCount>0){
					m_pulseCount+=1;
					if(m_pulseCount>=m_pulseTotalCount){
						p_Done2(true);
						return 0;
					}
				}
				if(p_HasFlagSet(65536)){
					c_ScaleAction.m_CreateScaleAction(this, m_pulseScaleX, m_pulseScaleY, m_pulseTime * 0.5f, 16);
					if(m_pulseTint!=16777215){
						c_TintAction.m_CreateTintAction(this, m_pulseTint, m_pulseTime * 0.5f, 65552);
					}
				}else if(p_HasFlagSet(131072)){
					c_ScaleAction.m_CreateScaleAction(this, m_pulseScaleX, m_pulseScaleY, m_pulseTime, 8);
					if(m_pulseTint!=16777215){
						c_TintAction.m_CreateTintAction(this, m_pulseTint, m_pulseTime, 65544);
					}
				}else{
					c_ScaleAction.m_CreateScaleAction(this, m_pulseScaleX, m_pulseScaleY, m_pulseTime, 2);
					if(m_pulseTint!=16777215){
						c_TintAction.m_CreateTintAction(this, m_pulseTint, m_pulseTime, 65538);
					}
				}
				m_pulsingUp = true;
			}
		}
		return 0;
	}
}
