package com.solvelix.wordvistas;

/**
 * Runs on a slider and keeps it in step with a scroll node: while the slider is held, its handle
 * position scrolls the content; otherwise the handle follows the content's scroll position. The
 * axis is the scroll node's: vertical when it scrolls on Y, horizontal otherwise.
 */
class c_SliderAction extends c_NodeAction{
	c_ScrollNode m_scrollNode=null;
	public static c_SliderAction m_CreateSliderAction(c_SliderNode t_slider,c_ScrollNode t_scrollNode,int t_flags){
		// Returns null and creates nothing when the slider is missing or destroyed, or when there
		// is no scroll node.
		if(t_slider==null || t_slider.p_Destroyed() || t_scrollNode==null){
			return null;
		}
		c_SliderAction t_action=bb_std_lang.as(c_SliderAction.class,m_GetFromPool());
		// Attached to the slider's action list, so p_Node() in p_OnUpdate2 is the slider.
		t_action.p_OnNewAction(t_slider.p_Actions(),t_scrollNode,t_flags);
		return t_action;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(116);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_SliderAction().m_SliderAction_new(116);
	}
	public final c_SliderAction m_SliderAction_new(int t_poolId){
		super.m_NodeAction_new(t_poolId);
		return this;
	}
	public final int p_OnNewAction(c_NodeAction t_parent,c_ScrollNode t_scrollNode,int t_flags){
		// Type 1 never displaces the slider's other actions.
		p_Init4(t_parent,1,t_flags,0);
		// If p_Init4 leaves the action done at once, the scroll node is not stored.
		if(p_Done()){
			return 0;
		}
		m_scrollNode=t_scrollNode;
		return 0;
	}
	@Override
	public final int p_OnDestroy(){
		// Drops the scroll node so a pooled action keeps no reference to it.
		m_scrollNode=null;
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_delta){
		// The link ends with the scroll node.
		if(m_scrollNode.p_Destroyed()){
			p_Done2(true);
			return 0;
		}
		c_SliderNode t_slider=bb_std_lang.as(c_SliderNode.class,p_Node());
		boolean t_vertical=m_scrollNode.p_ScrollY();
		float t_max=.0f;
		if(t_vertical){
			t_max=m_scrollNode.p_GetMaxContentY();
		}else{
			t_max=m_scrollNode.p_GetMaxContentX();
		}
		// Content that fits in the view cannot scroll, so the handle rests at the start.
		if(t_max<=.0f){
			t_slider.p_SetHandlePos(.0f);
			return 0;
		}
		if(t_slider.p_Touched()){
			// Handle position 0..1 maps onto the scroll range: 0.5 of a 400 range scrolls to 200.
			m_scrollNode.p_StopMoving();
			if(t_vertical){
				m_scrollNode.p_ContentY2(t_slider.m_handlePos*t_max);
			}else{
				m_scrollNode.p_ContentX2(t_slider.m_handlePos*t_max);
			}
		}else{
			if(t_vertical){
				// t_max is above 0 here, so the handle position runs from 0 at the start to 1 at
				// the end.
				t_slider.p_SetHandlePos(m_scrollNode.p_ContentY()/t_max);
			}else{
				t_slider.p_SetHandlePos(m_scrollNode.p_ContentX()/t_max);
			}
		}
		return 0;
	}
}
