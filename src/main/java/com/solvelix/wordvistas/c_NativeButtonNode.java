/*
 * A native button node that comes from a pool (type 24) and is then set up by one of two creators:
 * one places it by coordinates, the other by a panel. When it has a handler, the handler watches a
 * UI id built from 100 and the node's unique id. A click fires an event on that id carrying the
 * node's tag, and destroying the node stops the watch.
 */
package com.solvelix.wordvistas;

class c_NativeButtonNode extends c_NativeNode
{
	c_EventWatcher m_handler = null;
	public c_NativeButtonNode() {
	}
	public final c_NativeButtonNode m_NativeButtonNode_new(int ot)
	{
		super.m_NativeNode_new(ot);
		return this;
	}
	/**
	 * Reuses a pooled button when one is available; otherwise it builds a new one tagged with pool
	 * type 24.
	 */
	public static Object m_GetFromPool()
	{
		c_Stack8 pool=c_ObjectPool.m_GetPool(24);
		if(pool.p_Length()>0) {
			return pool.p_Pop();
		}
		return (new c_NativeButtonNode()).m_NativeButtonNode_new(24);
	}
	public final int p_OnCreateNativeButtonNode(c_BaseNode parentNode,int node_id,float x,float y,float width,float height,c_EventWatcher eventHandler)
	{
		// The fixed arguments are passed to the base setup together with the given position and
		// size, and the native node is created right after.
		super.p_OnCreate2(parentNode,node_id,x,y,width,height,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		super.p_CreateNativeNode();
		this.m_handler=eventHandler;
		c_EventWatcher t_watcher=eventHandler;
		if(t_watcher!=null) {
			// The handler watches the same UI id that p_OnNativeNodeClick fires, so clicks reach
			// it.
			t_watcher.p_WatchEvent(bb_uiid.g_UIId(100,this.p_UniqueId()));
		}
		return 0;
	}
	public static c_NativeButtonNode m_CreateNativeButtonNode(c_BaseNode parentNode,int node_id,float x,float y,float width,float height,c_EventWatcher eventHandler)
	{
		c_NativeButtonNode node=bb_std_lang.as(c_NativeButtonNode.class,c_NativeButtonNode.m_GetFromPool());
		node.p_OnCreateNativeButtonNode(parentNode,node_id,x,y,width,height,eventHandler);
		return node;
	}
	public final int p_OnCreateNativeButtonNode2(c_BaseNode parentNode,int node_id,c_Panel panel,c_EventWatcher eventHandler)
	{
		super.p_OnCreate3(parentNode,node_id,panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		super.p_CreateNativeNode();
		this.m_handler=eventHandler;
		c_EventWatcher t_watcher=eventHandler;
		if(t_watcher!=null) {
			t_watcher.p_WatchEvent(bb_uiid.g_UIId(100,this.p_UniqueId()));
		}
		return 0;
	}
	public static c_NativeButtonNode m_CreateNativeButtonNode2(c_BaseNode parentNode,int node_id,c_Panel panel,c_EventWatcher eventHandler)
	{
		c_NativeButtonNode node=bb_std_lang.as(c_NativeButtonNode.class,c_NativeButtonNode.m_GetFromPool());
		node.p_OnCreateNativeButtonNode2(parentNode,node_id,panel,eventHandler);
		return node;
	}
	@Override
	public final int p_OnDestroy()
	{
		// The watch is stopped before the base destroy runs, while p_UniqueId still gives the id
		// that was used when watching began.
		c_EventWatcher t_watcher=this.m_handler;
		if(t_watcher!=null) {
			t_watcher.p_WatchEventStop(bb_uiid.g_UIId(100,this.p_UniqueId()));
		}
		this.m_handler=null;
		super.p_OnDestroy();
		return 0;
	}
	@Override
	public final int p_OnNativeNodeClick()
	{
		// Clicks are ignored while the button has no handler.
		if(this.m_handler!=null){
			c_EventData t_eventData=this.p_UserEventData();
			c_EventManager.m_CallEvent(bb_uiid.g_UIId(100,this.p_UniqueId()),c_EventData.m_Create2(this.p_Tag()),t_eventData,t_eventData);
		}
		return 0;
	}
	@Override
	public final boolean p_Touchable()
	{
		return super.p_Touchable();
	}
	@Override
	public final int p_Touchable2(boolean value)
	{
		// The native view is refreshed only when the touchable state actually changes.
		if(value!=super.p_Touchable()){
			super.p_Touchable2(value);
			this.p_UpdateNativeNode(false);
		}
		return 0;
	}
}
