/*
 * Brings a node in from outside an edge. On start it places a hidden node just beyond the edge
 * picked by flag bits, then queues a move to a target. The target is the node's managed panel, or
 * a prefab's panel when that prefab uses panel position; otherwise it is the node's own current
 * position. Instances come from the pool for template 108, and the create helpers set them up
 * through p_OnNewAction4. p_OnUpdate2 ends the action once p_HasActions(0,true) is false.
 */
package com.solvelix.wordvistas;

class c_EnterAction extends c_NodeAction{
	float m_time=.0f;
	public c_EnterAction(){
	}
	public static Object m_GetFromPool(){
		// Pool 108 is the same id passed to the constructor, so new and recycled instances belong
		// to one pool.
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(108);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}else{
			return new c_EnterAction().m_EnterAction_new(108);
		}
	}
	public final c_EnterAction m_EnterAction_new(int t_templateID){
		super.m_NodeAction_new(t_templateID);
		return this;
	}
	public final int p_OnNewAction4(c_NodeAction t_actions,float t_time,int t_flags){
		p_Init4(t_actions,512,t_flags,1);
		// If initialisation already marked the action done, the duration is not stored.
		if(p_Done()){
			return 0;
		}
		m_time=t_time;
		return 0;
	}
	public static c_EnterAction m_CreateEnterAction(c_NodeAction t_actions,float t_time,int t_flags){
		// A null actions container gives null without taking anything from the pool.
		if(t_actions==null){
			return null;
		}
		c_EnterAction t_temp=bb_std_lang.as(c_EnterAction.class,m_GetFromPool());
		t_temp.p_OnNewAction4(t_actions,t_time,t_flags);
		return t_temp;
	}
	public static c_EnterAction m_CreateEnterAction2(c_BaseNode t_node,float t_time,int t_flags){
		// A null or destroyed node gives null, and no instance is taken from the pool.
		if(t_node!=null && t_node.p_Destroyed()==false){
			c_EnterAction t_temp=bb_std_lang.as(c_EnterAction.class,m_GetFromPool());
			t_temp.p_OnNewAction4(t_node.p_Actions(),t_time,t_flags);
			return t_temp;
		}
		return null;
	}
	public final int p_OnStart(){
		p_Priority(0);
		// The managed panel comes first; a prefab's panel is used only when the prefab opts into
		// panel position.
		c_Panel t_mp=p_Node().p_ManagedPanel2();
		if(t_mp==null){
			c_PrefabNode t_prefab=bb_std_lang.as(c_PrefabNode.class,p_Node());
			if(t_prefab!=null){
				if(t_prefab.p_UsePanelPosition()){
					t_mp=t_prefab.p_PrefabPanel();
				}
			}
		}
		if(t_mp!=null){
			float t_regionX=t_mp.p_X();
			float t_regionY=t_mp.p_Y();
			float t_outWidth=bb_app.g_DeviceWidth();
			float t_outHeight=bb_app.g_DeviceHeight();
			// The outer extent is the device size by default, or the parent panel's size when the
			// panel has one.
			if(t_mp.p_Parent()!=null){
				t_outWidth=t_mp.p_Parent().p_Width();
				t_outHeight=t_mp.p_Parent().p_Height();
			}
			// The unscaled node size puts the whole node past the edge. Example: height 100 at
			// scale 2 gives 50; with flag 65536 and anchor Y 0.5, the start Y is -25, so the node
			// ends exactly at 0.
			float t_sx=p_Node().p_Width()/p_Node().p_ScaleX();
			float t_sy=p_Node().p_Height()/p_Node().p_ScaleY();
			// 65536 and 131072 place the start before 0 or past the outer height, and 262144 and
			// 524288 do the same for X. When both flags of a pair are set, the later check wins.
			if(p_HasFlagSet(65536)){
				t_regionY=-t_sy*(1.0f-p_Node().p_AnchorY());
			}
			if(p_HasFlagSet(131072)){
				t_regionY=t_outHeight+t_sy*p_Node().p_AnchorY();
			}
			if(p_HasFlagSet(262144)){
				t_regionX=-t_sx*(1.0f-p_Node().p_AnchorX());
			}
			if(p_HasFlagSet(524288)){
				t_regionX=t_outWidth+t_sx*p_Node().p_AnchorX();
			}
			// Bit 1048576 moves the start further out by the device offsets. Each offset is
			// divided by the parent's absolute scale to turn it into local units.
			if(p_HasFlagSet(1048576)){
				c_BaseNode t_safeNode=p_Node().p_Parent();
				float t_safeScaleX=1.0f;
				float t_safeScaleY=1.0f;
				if(t_safeNode!=null){
					t_safeScaleX=t_safeNode.p_AbsoluteScaleX();
					t_safeScaleY=t_safeNode.p_AbsoluteScaleY();
				}
				if(p_HasFlagSet(65536)){
					t_regionY-=c_EngineApp.m_DeviceTopOffset/t_safeScaleY;
				}
				if(p_HasFlagSet(131072)){
					t_regionY+=(c_EngineApp.m_DeviceHeightDelta-c_EngineApp.m_DeviceTopOffset)/t_safeScaleY;
				}
				if(p_HasFlagSet(262144)){
					t_regionX-=c_EngineApp.m_DeviceLeftOffset/t_safeScaleX;
				}
				if(p_HasFlagSet(524288)){
					t_regionX+=(c_EngineApp.m_DeviceWidthDelta-c_EngineApp.m_DeviceLeftOffset)/t_safeScaleX;
				}
			}
			float t_realTime=m_time;
			// A hidden node jumps to the start and is shown. A visible node stays where it is, and
			// the duration is scaled by distance left over full distance. Example: 200 full, 50
			// left, time 0.4 becomes 0.1. A zero full distance keeps the full time.
			if(p_Node().p_Visible2()==false){
				p_Node().p_SetPosition(t_regionX,t_regionY);
				p_Node().p_Visible(true);
			}else{
				float t_dx1=t_mp.p_X()-t_regionX;
				float t_dy1=t_mp.p_Y()-t_regionY;
				float t_r1=(float)Math.sqrt(t_dx1*t_dx1+t_dy1*t_dy1);
				float t_dx2=p_Node().p_X()-t_mp.p_X();
				float t_dy2=p_Node().p_Y()-t_mp.p_Y();
				float t_r2=(float)Math.sqrt(t_dx2*t_dx2+t_dy2*t_dy2);
				if(t_r1!=.0f){
					t_realTime*=t_r2/t_r1;
				}
			}
			// Only the low 16 flag bits pass on, so the edge bits do not reach the move.
			c_MoveAction.m_CreateMoveAction(this,t_mp.p_X(),t_mp.p_Y(),t_realTime,p_Flags() & 65535);
		}else{
			float t_homeX=p_Node().p_X();
			float t_homeY=p_Node().p_Y();
			float t_regionX2=t_homeX;
			float t_regionY2=t_homeY;
			float t_outWidth2=0.0f;
			float t_outHeight2=0.0f;
			// Without a panel, the outer size is the parent's unscaled size, or the device size
			// when there is no parent.
			if(p_Node().p_Parent()!=null){
				t_outWidth2=p_Node().p_Parent().p_Width()/p_Node().p_Parent().p_ScaleX();
				t_outHeight2=p_Node().p_Parent().p_Height()/p_Node().p_Parent().p_ScaleY();
			}else{
				t_outWidth2=bb_app.g_DeviceWidth();
				t_outHeight2=bb_app.g_DeviceHeight();
			}
			float t_sx2=p_Node().p_Width()/p_Node().p_ScaleX();
			float t_sy2=p_Node().p_Height()/p_Node().p_ScaleY();
			if(p_HasFlagSet(65536)){
				t_regionY2=-t_sy2*(1.0f-p_Node().p_AnchorY());
			}
			if(p_HasFlagSet(131072)){
				t_regionY2=t_outHeight2+t_sy2*p_Node().p_AnchorY();
			}
			if(p_HasFlagSet(262144)){
				t_regionX2=-t_sx2*(1.0f-p_Node().p_AnchorX());
			}
			if(p_HasFlagSet(524288)){
				t_regionX2=t_outWidth2+t_sx2*p_Node().p_AnchorX();
			}
			float t_realTime2=m_time;
			// Unlike the panel branch, a node that is already visible keeps the full duration.
			if(p_Node().p_Visible2()==false){
				p_Node().p_SetPosition(t_regionX2,t_regionY2);
				p_Node().p_Visible(true);
			}
			// move back to where the node was before it was placed off-screen
			c_MoveAction.m_CreateMoveAction(this,t_homeX,t_homeY,t_realTime2,p_Flags() & 65535);
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_et){
		// Marks itself done when p_HasActions(0,true) returns false.
		if(p_HasActions(0,true)==false){
			p_Done2(true);
		}
		return 0;
	}
}
