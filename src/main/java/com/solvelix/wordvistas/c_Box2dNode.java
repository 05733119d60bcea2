/*
 * Hands out pooled nodes from pool 14 and initialises them through the base node's create calls,
 * using either an explicit position and size or a panel. Rendering and destruction do nothing
 * here, and updates defer to the base node.
 */
package com.solvelix.wordvistas;

class c_Box2dNode extends c_BaseNode
{
	public final int p_OnCreateBox2dNode(c_BaseNode t_parent,int t_layer,float t_x,float t_y,float t_width,float t_height,float t_angle,float t_mass,float t_strength){
		super.p_OnCreate2(t_parent,t_layer,t_x,t_y,t_width,t_height,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		return 0;
	}
	public final int p_OnCreateBox2dNode2(c_BaseNode t_parent,int t_layer,c_Panel t_panel,float t_mass,float t_strength,float t_worldScale){
		super.p_OnCreate3(t_parent,t_layer,t_panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		return 0;
	}
	@Override public final int p_OnRender(){
		return 0;
	}
	@Override public final int p_OnDestroy(){
		return 0;
	}
	@Override public final int p_OnUpdate2(float t_delta){
		super.p_OnUpdate2(t_delta);
		return 0;
	}
	/**
	 * Pops the last node from pool 14 when that stack is non-empty, and otherwise builds a fresh
	 * node with pool id 14.
	 */
	public static Object m_GetFromPool(){
		c_Stack8 t_stack=c_ObjectPool.m_GetPool(14);
		if(t_stack.p_Length()>0){
			return t_stack.p_Pop();
		}
		return new c_Box2dNode().m_Box2dNode_new(14);
	}
	public static c_Box2dNode m_CreateBox2dNode(c_BaseNode t_parent,int t_layer,float t_x,float t_y,float t_width,float t_height,float t_angle,float t_mass,float t_strength){
		// The pooled object is cast to this class, so pool 14 must hold only Box2dNode instances;
		// the create call then initialises it, whether it is new or reused.
		c_Box2dNode t_obj=bb_std_lang.as(c_Box2dNode.class,c_Box2dNode.m_GetFromPool());
		t_obj.p_OnCreateBox2dNode(t_parent,t_layer,t_x,t_y,t_width,t_height,t_angle,t_mass,t_strength);
		return t_obj;
	}
	public static c_Box2dNode m_CreateBox2dNode2(c_BaseNode t_parent,int t_layer,c_Panel t_panel,float t_mass,float t_strength,float t_worldScale){
		c_Box2dNode t_obj=bb_std_lang.as(c_Box2dNode.class,c_Box2dNode.m_GetFromPool());
		t_obj.p_OnCreateBox2dNode2(t_parent,t_layer,t_panel,t_mass,t_strength,t_worldScale);
		return t_obj;
	}
	public final c_Box2dNode m_Box2dNode_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
}
