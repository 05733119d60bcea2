/*
 * Moves a node past a screen edge and then hides it, run either under a parent action or on a
 * node's own action list. Instances come from object pool 109. p_OnStart works out the destination
 * from flag bits 65536, 131072, 262144 and 524288 and starts a child move action. p_OnUpdate2
 * hides the node and finishes once no child actions remain.
 */
package com.solvelix.wordvistas;

class c_ExitAction extends c_NodeAction{
	float m_time=.0f;
	public c_ExitAction(){
	}
	public static c_ExitAction m_CreateExitAction(c_NodeAction t_parent,float t_time,int t_flags){
		if((t_parent)==null){
			return null;
		}
		c_ExitAction t_exitAction=bb_std_lang.as(c_ExitAction.class,m_GetFromPool());
		t_exitAction.p_OnNewAction4(t_parent,t_time,t_flags);
		return t_exitAction;
	}
	public static c_ExitAction m_CreateExitAction2(c_BaseNode t_node,float t_time,int t_flags){
		if(!((t_node)!=null) || t_node.p_Destroyed()){
			return null;
		}
		c_ExitAction t_exitAction=bb_std_lang.as(c_ExitAction.class,m_GetFromPool());
		t_exitAction.p_OnNewAction4(t_node.p_Actions(),t_time,t_flags);
		return t_exitAction;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(109);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		// When the pool is empty, a new instance is built and tagged with pool id 109.
		return new c_ExitAction().m_ExitAction_new(109);
	}
	public final c_ExitAction m_ExitAction_new(int t_poolId){
		super.m_NodeAction_new(t_poolId);
		return this;
	}
	public final int p_CleanUp(){
		// Cleanup runs only for an action that has not finished. With flag 1 set, it also hides
		// the node.
		if(p_Done()){
			return 0;
		}
		super.p_CleanUp();
		if(p_HasFlagSet(1)){
			p_Node().p_Visible(false);
		}
		return 0;
	}
	public final int p_OnNewAction4(c_NodeAction t_parent,float t_time,int t_flags){
		p_Init4(t_parent,512,t_flags,1);
		// Initialisation can already mark the action done, and in that case the duration is not
		// stored.
		if(p_Done()){
			return 0;
		}
		m_time=t_time;
		return 0;
	}
	public final int p_OnStart(){
		c_Panel t_panel=p_Node().p_ManagedPanel2();
		float t_destx=.0f;
		float t_desty=.0f;
		float t_devicewidth=.0f;
		float t_deviceheight=.0f;
		float t_xscale=1.0f;
		float t_yscale=1.0f;
		c_BaseNode t_pn=null;
		if((t_panel)!=null){
			t_destx=t_panel.p_X();
			t_desty=t_panel.p_Y();
			if((p_Node().p_Parent())!=null){
				t_devicewidth=p_Node().p_Parent().p_Width()/p_Node().p_Parent().p_ScaleX();
				t_deviceheight=p_Node().p_Parent().p_Height()/p_Node().p_Parent().p_ScaleY();
			}else{
				t_devicewidth=(float)bb_app.g_DeviceWidth();
				t_deviceheight=(float)bb_app.g_DeviceHeight();
			}
			// The node size is divided by its scale to get the unscaled size. The parent size is
			// handled the same way for the device bounds.
			float t_width=p_Node().p_Width()/p_Node().p_ScaleX();
			float t_height=p_Node().p_Height()/p_Node().p_ScaleY();
			if(p_HasFlagSet(65536)){
				// Example: with height 100 and anchorY 0.5, desty is -100*(1-0.5) = -50.
				t_desty=-t_height*(1.0f-p_Node().p_AnchorY());
			}
			if(p_HasFlagSet(131072)){
				t_desty=t_deviceheight+t_height*p_Node().p_AnchorY();
			}
			if(p_HasFlagSet(262144)){
				t_destx=-t_width*(1.0f-p_Node().p_AnchorX());
			}
			if(p_HasFlagSet(524288)){
				t_destx=t_devicewidth+t_width*p_Node().p_AnchorX();
			}
			// Flag 1048576 pushes the destination further out by the device offsets, divided by
			// the parent's absolute scale.
			if(p_HasFlagSet(1048576)){
				t_pn=p_Node().p_Parent();
				if((t_pn)!=null){
					t_xscale=t_pn.p_AbsoluteScaleX();
					t_yscale=t_pn.p_AbsoluteScaleY();
				}
				if(p_HasFlagSet(65536)){
					t_desty-=(float)c_EngineApp.m_DeviceTopOffset/t_yscale;
				}
				if(p_HasFlagSet(131072)){
					t_desty+=(float)(c_EngineApp.m_DeviceHeightDelta-c_EngineApp.m_DeviceTopOffset)/t_yscale;
				}
				if(p_HasFlagSet(262144)){
					t_destx-=(float)c_EngineApp.m_DeviceLeftOffset/t_xscale;
				}
				if(p_HasFlagSet(524288)){
					t_destx+=(float)(c_EngineApp.m_DeviceWidthDelta-c_EngineApp.m_DeviceLeftOffset)/t_xscale;
				}
			}
			// The duration is scaled by d1/d0. Here d0 is the distance from the panel's position
			// to the destination and d1 is the distance from the node's current position. Example:
			// with time 1, d0 200 and d1 100, the move lasts 0.5. If d0 is zero, the full time is
			// kept.
			t_width=t_panel.p_X()-t_destx;
			t_height=t_panel.p_Y()-t_desty;
			float t_d0=(float)Math.sqrt((double)(t_width*t_width+t_height*t_height));
			float t_width2=p_Node().p_X()-t_destx;
			float t_height2=p_Node().p_Y()-t_desty;
			float t_d1=(float)Math.sqrt((double)(t_width2*t_width2+t_height2*t_height2));
			float t_time=m_time;
			if(t_d0!=.0){
				t_time*=t_d1/t_d0;
			}
			// If the node is already at the destination, it is hidden and the action finishes
			// without starting a move.
			if(p_Node().p_X()!=t_destx || p_Node().p_Y()!=t_desty){
				// Only the low 16 bits of the flags are passed on, so the edge flags are not
				// handed to the move action.
				c_MoveAction.m_CreateMoveAction(this,t_destx,t_desty,t_time,p_Flags()&65535);
				return 0;
			}
			p_Node().p_Visible(false);
			p_Done2(true);
			return 0;
		}
		// Without a managed panel, the move starts from the node's current position and uses the
		// full duration, with no device-offset adjustment.
		t_destx=p_Node().p_X();
		t_desty=p_Node().p_Y();
		if(p_Node().p_Parent()!=null){
			t_devicewidth=p_Node().p_Parent().p_Width()/p_Node().p_Parent().p_ScaleX();
			t_deviceheight=p_Node().p_Parent().p_Height()/p_Node().p_Parent().p_ScaleY();
		}else{
			t_devicewidth=(float)bb_app.g_DeviceWidth();
			t_deviceheight=(float)bb_app.g_DeviceHeight();
		}
		float t_width3=p_Node().p_Width()/p_Node().p_ScaleX();
		float t_height3=p_Node().p_Height()/p_Node().p_ScaleY();
		if(p_HasFlagSet(65536)){
			t_desty=-t_height3*(1.0f-p_Node().p_AnchorY());
		}
		if(p_HasFlagSet(131072)){
			t_desty=t_deviceheight+t_height3*p_Node().p_AnchorY();
		}
		if(p_HasFlagSet(262144)){
			t_destx=-t_width3*(1.0f-p_Node().p_AnchorX());
		}
		if(p_HasFlagSet(524288)){
			t_destx=t_devicewidth+t_width3*p_Node().p_AnchorX();
		}
		if(p_Node().p_X()!=t_destx || p_Node().p_Y()!=t_desty){
			c_MoveAction.m_CreateMoveAction(this,t_destx,t_desty,m_time,p_Flags()&65535);
			return 0;
		}
		p_Node().p_Visible(false);
		p_Done2(true);
		return 0;
	}
	public final int p_OnUpdate2(float t_delta){
		// The move started in p_OnStart is a child action, so having none left means it has ended.
		if(!p_HasActions(0,true)){
			p_Node().p_Visible(false);
			p_Done2(true);
		}
		return 0;
	}
}
