/*
 * A pooled native HTML node (pool type 26) that holds a source, content and content width. Each
 * setter pushes its change to the native view. A one-second countdown in p_OnUpdate2 forces a full
 * native refresh at a regular interval.
 */
package com.solvelix.wordvistas;

class c_NativeHtmlNode extends c_NativeNode
{
	String m_source = "";
	String m_content = "";
	int m_contentWidth = 0;
	/**
	 * Countdown in seconds until the next forced refresh.
	 */
	float m_timer = 1.0f;
	public c_NativeHtmlNode() {
	}
	public final c_NativeHtmlNode m_NativeHtmlNode_new(int ot)
	{
		super.m_NativeNode_new(ot);
		return this;
	}
	public static Object m_GetFromPool()
	{
		c_Stack8 pool=c_ObjectPool.m_GetPool(26);
		if(pool.p_Length()>0) {
			return pool.p_Pop();
		}
		return (new c_NativeHtmlNode()).m_NativeHtmlNode_new(26);
	}
	/**
	 * The new content is shown at once through a non-forced native update.
	 */
	public final int p_Content(String value)
	{
		this.m_content=value;
		super.p_UpdateNativeNode(false);
		return 0;
	}
	public final int p_OnCreateNativeHtmlNode(c_BaseNode parentNode,int node_id,float x,float y,float width,float height,String source,String content,int contentWidth)
	{
		super.p_OnCreateNativeNode(parentNode,node_id,x,y,width,height);
		this.m_source=source;
		this.m_content=content;
		this.m_contentWidth=contentWidth;
		// The fields are set before the native node is created, so it starts with this source and
		// content.
		super.p_CreateNativeNode();
		return 0;
	}
	public static c_NativeHtmlNode m_CreateNativeHtmlNode(c_BaseNode parentNode,int node_id,float x,float y,float width,float height,String source,String content,int contentWidth)
	{
		c_NativeHtmlNode node=bb_std_lang.as(c_NativeHtmlNode.class,c_NativeHtmlNode.m_GetFromPool());
		node.p_OnCreateNativeHtmlNode(parentNode,node_id,x,y,width,height,source,content,contentWidth);
		return node;
	}
	public final int p_OnCreateNativeHtmlNode2(c_BaseNode parentNode,int node_id,c_Panel panel,String source,String content,int contentWidth)
	{
		super.p_OnCreateNativeNode2(parentNode,node_id,panel);
		this.m_source=source;
		this.m_content=content;
		this.m_contentWidth=contentWidth;
		super.p_CreateNativeNode();
		return 0;
	}
	public static c_NativeHtmlNode m_CreateNativeHtmlNode2(c_BaseNode parentNode,int node_id,c_Panel panel,String source,String content,int contentWidth)
	{
		c_NativeHtmlNode node=bb_std_lang.as(c_NativeHtmlNode.class,c_NativeHtmlNode.m_GetFromPool());
		node.p_OnCreateNativeHtmlNode2(parentNode,node_id,panel,source,content,contentWidth);
		return node;
	}
	@Override
	public final int p_OnDestroy()
	{
		super.p_OnDestroy();
		// Content is cleared after the base destroy, so a pooled node does not keep the old
		// markup.
		this.m_content="";
		return 0;
	}
	public final int p_ContentWidth()
	{
		return this.m_contentWidth;
	}
	public final int p_ContentWidth3(int value)
	{
		this.m_contentWidth=value;
		super.p_UpdateNativeNode(false);
		return 0;
	}
	public final String p_Source2()
	{
		return this.m_source;
	}
	public final int p_Source(String value)
	{
		this.m_source=value;
		super.p_UpdateNativeNode(false);
		return 0;
	}
	public final String p_Content2()
	{
		return this.m_content;
	}
	@Override
	public final int p_OnUpdate2(float dt)
	{
		// The timer counts down by dt; at zero or below it forces an update and restarts at 1.
		// With dt = 0.4 it goes 0.6, 0.2, -0.2, and the refresh happens on the third frame.
		if(this.m_timer>0.0f){
			this.m_timer-=dt;
			if(this.m_timer<=0.0f){
				super.p_UpdateNativeNode(true);
				this.m_timer=1.0f;
			}
		}
		return 0;
	}
}
