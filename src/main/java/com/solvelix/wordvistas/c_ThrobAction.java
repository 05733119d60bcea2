package com.solvelix.wordvistas;

/**
 * Pooled node action that swings a node's scale sinusoidally around the scale it had when the
 * action started. The swing ramps up over the first half period and, when an expiry is set, down
 * over the half period before it. At expiry the original scale comes back and the action marks
 * itself done. p_OnDestroy clears the timing fields so a pooled instance can be handed out again
 * by m_GetFromPool.
 */
class c_ThrobAction extends c_NodeAction{
	float m_throbSeconds=.0f;
	float m_throbDegreesPerSecond=.0f;
	float m_throbScale=.0f;
	float m_time=.0f;
	float m_timer=.0f;
	float m_startingScaleX=.0f;
	float m_startingScaleY=.0f;
	/**
	 * Returns null when there is no parent; otherwise an instance from pool 132 is set up with the
	 * given parameters.
	 */
	public static c_ThrobAction m_CreateThrobAction(c_NodeAction t_parent,float t_throbScale,float t_throbRateInSeconds,float t_expiryInSeconds,int t_axis){
		if(t_parent==null){
			return null;
		}
		c_ThrobAction t_throbAction=bb_std_lang.as(c_ThrobAction.class,m_GetFromPool());
		t_throbAction.p_OnNewAction(t_parent,t_throbScale,t_throbRateInSeconds,t_expiryInSeconds,t_axis);
		return t_throbAction;
	}
	/**
	 * Also refuses a destroyed node and attaches to that node's action list.
	 */
	public static c_ThrobAction m_CreateThrobAction2(c_BaseNode t_parent,float t_throbScale,float t_throbRateInSeconds,float t_expiryInSeconds,int t_axis){
		if(t_parent==null || t_parent.p_Destroyed()){
			return null;
		}
		c_ThrobAction t_throbAction=bb_std_lang.as(c_ThrobAction.class,m_GetFromPool());
		t_throbAction.p_OnNewAction(t_parent.p_Actions(),t_throbScale,t_throbRateInSeconds,t_expiryInSeconds,t_axis);
		return t_throbAction;
	}
	/**
	 * Reuses a pooled instance when pool 132 has one, else builds a new one tagged with that pool
	 * ID.
	 */
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(132);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return (new c_ThrobAction().m_ThrobAction_new(132));
	}
	public final c_ThrobAction m_ThrobAction_new(int t_poolID){
		super.m_NodeAction_new(t_poolID);
		return this;
	}
	/**
	 * Starting scales aren't reset here because p_OnStart captures them afresh.
	 */
	public final int p_OnDestroy(){
		m_timer=0.0f;
		m_throbSeconds=0.0f;
		m_throbDegreesPerSecond=0.0f;
		m_throbScale=0.0f;
		m_time=0.0f;
		return 0;
	}
	/**
	 * If base initialization leaves the action done, no parameters are stored. The rate is the
	 * period in seconds: 2 seconds gives 180 degrees per second, and 0 divides to infinity. An
	 * expiry of 0 or less means the action never expires.
	 */
	public final int p_OnNewAction(c_NodeAction t_parent,float t_throbScale,float t_throbRateInSeconds,float t_expiryInSeconds,int t_axis){
		p_Init4(t_parent,8,t_axis,0);
		if(p_Done()){
			return 0;
		}
		m_throbSeconds=t_throbRateInSeconds;
		m_throbDegreesPerSecond=360.0f/m_throbSeconds;
		m_throbScale=t_throbScale;
		m_time=t_expiryInSeconds;
		return 0;
	}
	public final int p_OnStart(){
		m_startingScaleX=p_Node().p_ScaleX();
		m_startingScaleY=p_Node().p_ScaleY();
		return 0;
	}
	/**
	 * Invisible nodes are skipped and their timer doesn't advance. With period 2 and expiry 5,
	 * timer 0.5 gives amount 0.5 on the ramp up, and timer 4.5 gives (5-4.5)/1 = 0.5 on the ramp
	 * down. The offset is amount*wave*(throbScale-1), so throbScale 1.2 moves the scale by up to
	 * 0.2 either way.
	 */
	public final int p_OnUpdate2(float t_delta){
		if(!p_Node().p_Visible2()){
			return 0;
		}
		if(t_delta>0.0f){
			m_timer=m_timer+t_delta;
			float t_sX=m_startingScaleX;
			float t_sY=m_startingScaleY;
			float t_amount=1.0f;
			if(m_timer<m_throbSeconds/2.0f){
				t_amount=m_timer/(m_throbSeconds/2.0f);
			}
			if(m_time>0.0f && m_time-m_timer<m_throbSeconds/2.0f){
				t_amount=(m_time-m_timer)/(m_throbSeconds/2.0f);
			}
			// Flag 65536 drives both axes with sine for a uniform pulse; otherwise Y follows
			// cosine, a quarter period out of step with X.
			if(p_HasFlagSet(65536)){
				t_sY=m_startingScaleY+(float)Math.sin((double)(m_timer*m_throbDegreesPerSecond*bb_std_lang.D2R))*t_amount*(m_throbScale-1.0f);
				t_sX=m_startingScaleX+t_amount*(float)Math.sin((double)(m_timer*m_throbDegreesPerSecond*bb_std_lang.D2R))*(m_throbScale-1.0f);
			}else{
				t_sY=m_startingScaleY+(float)Math.cos((double)(m_timer*m_throbDegreesPerSecond*bb_std_lang.D2R))*t_amount*(m_throbScale-1.0f);
				t_sX=m_startingScaleX+t_amount*(float)Math.sin((double)(m_timer*m_throbDegreesPerSecond*bb_std_lang.D2R))*(m_throbScale-1.0f);
			}
			p_Node().p_SetScale(t_sX,t_sY);
		}
		// Once the timer passes expiry, the starting scale is restored exactly before the action
		// is marked done.
		if(m_time>0.0f && m_timer>m_time && !p_Done()){
			p_Node().p_ScaleX2(m_startingScaleX);
			p_Node().p_ScaleY2(m_startingScaleY);
			p_Done2(true);
		}
		return 0;
	}
	/**
	 * An action cut short restores the starting scale; one already done has done so itself.
	 */
	public final int p_CleanUp(){
		if(p_Done()){
			return 0;
		}
		super.p_CleanUp();
		p_Node().p_ScaleX2(m_startingScaleX);
		p_Node().p_ScaleY2(m_startingScaleY);
		return 0;
	}
}
