/*
 * Provides a pooled, screen-sized root node bound to a scene, which passes each touch callback
 * straight to that scene. m_CreateSceneNode takes a node from pool 20 or builds a new one, then
 * p_OnCreateSceneNode sizes it to the screen and binds the scene. p_OnDestroy unbinds the scene.
 * p_ApplyMPanel keeps the node screen-sized and hands each managed child the sub-panel whose id
 * matches the child's own panel id.
 */
package com.solvelix.wordvistas;

class c_SceneBaseNode extends c_BaseNode{
	public static c_SceneBaseNode m_CreateSceneNode(c_Scene t_scene){
		c_SceneBaseNode t_node=bb_std_lang.as(c_SceneBaseNode.class,c_SceneBaseNode.m_GetFromPool());
		t_node.p_OnCreateSceneNode(t_scene);
		return t_node;
	}
	public static Object m_GetFromPool(){
		// Pops a pooled instance when pool 20 has one; otherwise it constructs a new node tagged
		// with the same pool type 20.
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(20);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}else{
			return (new c_SceneBaseNode().m_SceneBaseNode_new(20));
		}
	}
	public final c_SceneBaseNode m_SceneBaseNode_new(int t_poolType){
		super.m_BaseNode_new(t_poolType);
		return this;
	}
	public final int p_OnDestroy(){
		this.p_Scene(null);
		return 0;
	}
	public final int p_OnCreateSceneNode(c_Scene t_scene){
		super.p_OnCreate2(null,0,.0f,.0f,c_EngineApp.m_GetScreenWidth(),c_EngineApp.m_GetScreenHeight(),.0f,.0f,1.0f,1.0f,.0f,0,1.0f,16777215);
		this.p_Scene(t_scene);
		return 0;
	}
	public final int p_ApplyMPanel(c_Panel t_panel,float t_absScaleX,float t_absScaleY){
		// The node's size always follows the screen, whatever size t_panel gives.
		this.p_SetSize(c_EngineApp.m_GetScreenWidth(),c_EngineApp.m_GetScreenHeight());
		if(this.p_ManagedComponents()!=null){
			c_NodeEnumerator4 t_enumerator=this.p_ManagedComponents().p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				c_BaseNode t_component=t_enumerator.p_NextObject().p_Value();
				c_Panel t_componentPanel=t_panel.p_GetPanel(t_component.p_ManagedPanel2().p_PanelId(),false);
				// Children whose panel id has no match in t_panel are left unchanged.
				if(t_componentPanel!=null){
					t_component.p_ApplyMPanel(t_componentPanel,t_absScaleX,t_absScaleY);
				}
			}
		}
		return 0;
	}
	public final int p_OnTouch(float t_touchX,float t_touchY){
		// Each touch handler relies on p_Scene2 being set, which p_OnCreateSceneNode does and
		// p_OnDestroy undoes.
		this.p_Scene2().p_OnTouch(t_touchX,t_touchY);
		return 0;
	}
	public final int p_OnTouchDown(float t_touchX,float t_touchY){
		this.p_Scene2().p_OnTouchDown(t_touchX,t_touchY);
		return 0;
	}
	public final int p_OnTouchMove(float t_touchX,float t_touchY){
		this.p_Scene2().p_OnTouchMove(t_touchX,t_touchY);
		return 0;
	}
	public final int p_OnTouchUp(float t_touchX,float t_touchY){
		this.p_Scene2().p_OnTouchUp(t_touchX,t_touchY);
		return 0;
	}
	public final int p_OnTouchCancel(){
		this.p_Scene2().p_OnTouchCancel();
		return 0;
	}
}
