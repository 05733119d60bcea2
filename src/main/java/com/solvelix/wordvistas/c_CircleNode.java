package com.solvelix.wordvistas;

/**
 * A solid-colour ellipse filling the node's box, drawn at its own origin; instances are pooled
 * under pool id 21.
 */
class c_CircleNode extends c_BaseNode
{
	public final c_CircleNode m_CircleNode_new(int t__sourceID)
	{
		super.m_BaseNode_new(t__sourceID);
		return this;
	}
	/**
	 * Runs on every creation, including reuse from the pool, so it sets parent, layer, box and
	 * colour each time.
	 */
	public final int p_OnCreateCircleNode2(c_BaseNode t_parent,int t_z,c_Panel t_box,int t_color)
	{
		// Created with white tint and default transform; the requested colour is applied
		// afterwards, as for c_RectangleNode.
		super.p_OnCreate3(t_parent,t_z,t_box,.0f,.0f,1.0f,1.0f,.0f,0,1.0f,16777215);
		this.p_Color2(t_color);
		return 0;
	}
	@Override public final int p_OnRender()
	{
		// A square node gives a circle; the position is applied by the render transform.
		bb_graphics_wrappedmojo2.g_DrawOval(.0f,.0f,this.p_Width(),this.p_Height());
		return 0;
	}
	public static c_CircleNode m_CreateCircleNode2(c_BaseNode t_parent,int t_z,
		c_Panel t_box,int t_color)
	{
		c_CircleNode t_node=bb_std_lang.as(c_CircleNode.class,c_CircleNode.m_GetFromPool());
		t_node.p_OnCreateCircleNode2(t_parent,t_z,t_box,t_color);
		return t_node;
	}
	/**
	 * Reuses a pooled node when one is free, otherwise makes a new one with the same pool id.
	 */
	public static Object m_GetFromPool()
	{
		// New nodes below get the same id 21, so nodes popped here and fresh ones belong to one
		// pool.
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(21);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}else{
			return new c_CircleNode().m_CircleNode_new(21);
		}
	}
}
