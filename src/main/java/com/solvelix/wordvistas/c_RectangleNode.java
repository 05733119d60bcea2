/*
 * Scene node that draws a filled rectangle the size of the node, coloured with the value given at
 * creation. The static creators take a node from object pool 11 or build one with source id 11.
 * They then set it up from explicit bounds or from a panel box, passing the same fixed defaults
 * for the remaining base settings.
 */
package com.solvelix.wordvistas;

class c_RectangleNode extends c_BaseNode
{
	public final c_RectangleNode m_RectangleNode_new(int t__sourceID)
	{
		super.m_BaseNode_new(t__sourceID);
		return this;
	}
	public final int p_OnCreateRectangleNode(c_BaseNode t_parent,int t_z,float t_x,float t_y,
		float t_width,float t_height,int t_color)
	{
		super.p_OnCreate2(t_parent,t_z,t_x,t_y,t_width,t_height,.0f,.0f,1.0f,1.0f,.0f,0,1.0f,16777215);
		// Colour is applied after base setup, replacing the default passed to it.
		this.p_Color2(t_color);
		return 0;
	}
	public final int p_OnCreateRectangleNode2(c_BaseNode t_parent,int t_z,c_Panel t_box,int t_color)
	{
		super.p_OnCreate3(t_parent,t_z,t_box,.0f,.0f,1.0f,1.0f,.0f,0,1.0f,16777215);
		this.p_Color2(t_color);
		return 0;
	}
	@Override public final int p_OnRender()
	{
		bb_graphics_wrappedmojo2.g_DrawRect(.0f,.0f,this.p_Width(),this.p_Height());
		return 0;
	}
	public static c_RectangleNode m_CreateRectangleNode(c_BaseNode t_parent,int t_z,float t_x,
		float t_y,float t_width,float t_height,int t_color)
	{
		// The cast relies on pool 11 holding only rectangle nodes.
		c_RectangleNode t_node=bb_std_lang.as(c_RectangleNode.class,c_RectangleNode.m_GetFromPool());
		t_node.p_OnCreateRectangleNode(t_parent,t_z,t_x,t_y,t_width,t_height,t_color);
		return t_node;
	}
	public static c_RectangleNode m_CreateRectangleNode2(c_BaseNode t_parent,int t_z,
		c_Panel t_box,int t_color)
	{
		c_RectangleNode t_node=bb_std_lang.as(c_RectangleNode.class,c_RectangleNode.m_GetFromPool());
		t_node.p_OnCreateRectangleNode2(t_parent,t_z,t_box,t_color);
		return t_node;
	}
	public static Object m_GetFromPool()
	{
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(11);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}else{
			return new c_RectangleNode().m_RectangleNode_new(11);
		}
	}
}
