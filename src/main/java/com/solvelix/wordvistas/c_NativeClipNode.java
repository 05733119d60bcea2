/*
 * A pooled native clipping node (pool type 24 is for buttons; this one is type 25). It takes a
 * pooled or new instance and places it either by coordinates or by a panel, with fixed values for
 * the remaining base setup arguments. It then creates the native counterpart.
 */
package com.solvelix.wordvistas;

class c_NativeClipNode extends c_NativeNode
{
	public c_NativeClipNode() {
	}
	public final c_NativeClipNode m_NativeClipNode_new(int ot)
	{
		super.m_NativeNode_new(ot);
		return this;
	}
	/**
	 * Pops a pooled instance when one is available; otherwise it builds a new one tagged with pool
	 * type 25.
	 */
	public static Object m_GetFromPool()
	{
		c_Stack8 pool=c_ObjectPool.m_GetPool(25);
		if(pool.p_Length()>0) {
			return pool.p_Pop();
		}
		return (new c_NativeClipNode()).m_NativeClipNode_new(25);
	}
	public final int p_OnCreateNativeClipNode(c_BaseNode parentNode,int node_id,float x,float y,float width,float height)
	{
		super.p_OnCreate2(parentNode,node_id,x,y,width,height,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		super.p_CreateNativeNode();
		return 0;
	}
	public static c_NativeClipNode m_CreateNativeClipNode(c_BaseNode parentNode,int node_id,float x,float y,float width,float height)
	{
		c_NativeClipNode node=bb_std_lang.as(c_NativeClipNode.class,c_NativeClipNode.m_GetFromPool());
		node.p_OnCreateNativeClipNode(parentNode,node_id,x,y,width,height);
		return node;
	}
	/**
	 * Panel-based variant; the panel is passed to the base setup in place of explicit coordinates.
	 */
	public final int p_OnCreateNativeClipNode2(c_BaseNode parentNode,int node_id,c_Panel panel)
	{
		super.p_OnCreate3(parentNode,node_id,panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		super.p_CreateNativeNode();
		return 0;
	}
	public static c_NativeClipNode m_CreateNativeClipNode2(c_BaseNode parentNode,int node_id,c_Panel panel)
	{
		c_NativeClipNode node=bb_std_lang.as(c_NativeClipNode.class,c_NativeClipNode.m_GetFromPool());
		node.p_OnCreateNativeClipNode2(parentNode,node_id,panel);
		return node;
	}
}
