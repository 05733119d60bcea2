/*
 * Makes a node's alpha, or its opacity when flag 262144 is set, swing along a sine wave around a
 * midpoint, as a pooled node action. A factory takes pool slot 126 and converts the period and
 * offset to degrees. p_OnStart then derives the midpoint and swing from the node's current value.
 * Each update with a positive delta reads a shared sync timer and writes the wave value. Clean-up
 * puts the node back to the value it had at start.
 */
package com.solvelix.wordvistas;

class c_GlowAction extends c_NodeAction{
	float m_glowTime;
	float m_glowOffset;
	float m_glowAlpha;
	float m_timer;
	float m_glowAlphaDelta;
	c_IdleSyncTimer m_syncTimer;
	public c_GlowAction(){
		super();
		m_glowTime=.0f;
		m_glowOffset=.0f;
		m_glowAlpha=.0f;
		m_timer=.0f;
		m_glowAlphaDelta=.0f;
		m_syncTimer=null;
	}
	/**
	 * Returns null for a null action. Otherwise it takes an instance from the pool and sets it up
	 * for that action.
	 */
	public static c_GlowAction m_CreateGlowAction(c_NodeAction t_action,float t_alpha,float t_period,float t_offset,int t_flags){
		if(t_action==null){
			return null;
		}
		c_GlowAction t_a=bb_std_lang.as(c_GlowAction.class,c_GlowAction.m_GetFromPool());
		t_a.p_OnNewAction(t_action,t_alpha,t_period,t_offset,t_flags);
		return t_a;
	}
	/**
	 * Works like the action overload but attaches to the node's own action list. Returns null when
	 * the node is null or destroyed.
	 */
	public static c_GlowAction m_CreateGlowAction2(c_BaseNode t_node,float t_alpha,float t_period,float t_offset,int t_flags){
		if(t_node==null || t_node.p_Destroyed()){
			return null;
		}
		c_GlowAction t_a=bb_std_lang.as(c_GlowAction.class,c_GlowAction.m_GetFromPool());
		t_a.p_OnNewAction(t_node.p_Actions(),t_alpha,t_period,t_offset,t_flags);
		return t_a;
	}
	/**
	 * Pops a recycled instance when pool 126 holds one. Otherwise it builds a new one tagged with
	 * the same pool index, so that it can later go back to that pool.
	 */
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(126);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return (new c_GlowAction()).m_GlowAction_new(126);
	}
	public final c_GlowAction m_GlowAction_new(int t_poolIndex){
		super.m_NodeAction_new(t_poolIndex);
		return this;
	}
	/**
	 * Skipped once the action is done. Midpoint plus swing equals the node's value at start, so
	 * the node is restored.
	 */
	@Override
	public final int p_CleanUp(){
		if(p_Done()){
			return 0;
		}
		super.p_CleanUp();
		if(p_HasFlagSet(262144)){
			p_Node().p_Opacity2(m_glowAlpha+m_glowAlphaDelta);
		}else{
			p_Node().p_Alpha2(m_glowAlpha+m_glowAlphaDelta);
		}
		return 0;
	}
	/**
	 * Looks up a timer for this rate through m_GetTimer and only builds its own when that returns
	 * null. It advances the timer by delta on every call.
	 */
	public final float p_GetTimer(float t_delta){
		if(m_syncTimer==null){
			m_syncTimer=c_IdleSyncTimer.m_GetTimer(m_glowTime);
			if(m_syncTimer==null){
				m_syncTimer=(new c_IdleSyncTimer()).m_IdleSyncTimer_new(m_glowTime);
			}
		}
		m_syncTimer.p_Update(t_delta);
		return m_syncTimer.m_timer;
	}
	@Override
	public final int p_OnDestroy(){
		m_timer=.0f;
		m_glowTime=.0f;
		m_glowAlpha=.0f;
		m_glowAlphaDelta=.0f;
		m_glowOffset=.0f;
		m_syncTimer=null;
		return 0;
	}
	public final int p_OnNewAction(c_NodeAction t_action,float t_alpha,float t_period,float t_offset,int t_flags){
		// If initialisation leaves the action done, the glow values stay unset.
		p_Init4(t_action,16,t_flags,0);
		if(p_Done()){
			return 0;
		}
		// Both values are in degrees: a period of 2 and an offset of 0.5 give a glowTime of 180
		// and an offset of 90.
		m_glowTime=360.0f/t_period;
		m_glowOffset=(t_offset/t_period)*360.0f;
		m_glowAlpha=t_alpha;
		return 0;
	}
	@Override
	public final int p_OnStart(){
		// Example: a target alpha of 0.2 on a node at 1.0 gives a swing of 0.4 and a midpoint of
		// 0.6. The value then runs from 0.2 to 1.0.
		m_glowAlphaDelta=((p_HasFlagSet(262144))?p_Node().p_Opacity():p_Node().p_Alpha())-m_glowAlpha;
		m_glowAlphaDelta*=.5f;
		m_glowAlpha+=m_glowAlphaDelta;
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_delta){
		// Hidden nodes are left untouched, and a zero delta writes nothing.
		if(!p_Node().p_Visible2()){
			return 0;
		}
		if(t_delta>.0f){
			// The offset is added after the shared timer, so glows with the same rate can differ
			// in phase.
			m_timer=p_GetTimer(t_delta)+m_glowOffset;
			if(p_HasFlagSet(262144)){
				p_Node().p_Opacity2(m_glowAlpha+(float)Math.sin((double)(m_timer)*bb_std_lang.D2R)*m_glowAlphaDelta);
			}else{
				p_Node().p_Alpha2(m_glowAlpha+(float)Math.sin((double)(m_timer)*bb_std_lang.D2R)*m_glowAlphaDelta);
			}
		}
		return 0;
	}
}
