/*
 * Moves the node that owns an action list to a target point over a set time, easing from its start
 * position on each update. The factory methods take an instance from object pool 102, or build
 * one, and OnNewAction stores the target and the duration. OnStart then derives the displacement,
 * and OnUpdate2 steps along it. When time runs out, the action either snaps to the target and
 * raises an event, or starts a new leg, depending on its flags.
 */
package com.solvelix.wordvistas;

class c_MoveAction extends c_NodeAction{
	float m_time=.0f;
	float m_x=.0f;
	float m_y=.0f;
	float m_timeRemaining=.0f;
	float m_vx=.0f;
	float m_vy=.0f;
	public c_MoveAction() {
		super();
	}
	public final c_MoveAction m_MoveAction_new(int t_flags){
		super.m_NodeAction_new(t_flags);
		return this;
	}
	@Override public final int p_OnStart(){
		c_MoveAction t_self=this;
		// A zero or negative duration skips the easing: the node jumps to the target and the
		// action finishes at once.
		if(t_self.m_time<=.0f){
			if(t_self.p_HasFlagSet(131072)){
				t_self.m_x=t_self.m_x+t_self.p_Node().p_X();
				t_self.m_y=t_self.m_y+t_self.p_Node().p_Y();
			}
			t_self.p_Node().p_SetPosition(t_self.m_x,t_self.m_y);
			t_self.p_Done2(true);
		}else{
			// With flag 131072 the stored target is added to the node's current position, and this
			// must happen before the displacement below is taken from it.
			if(t_self.p_HasFlagSet(131072)){
				t_self.m_x=t_self.m_x+t_self.p_Node().p_X();
				t_self.m_y=t_self.m_y+t_self.p_Node().p_Y();
			}
			// The displacement points from the target back to the start, so target plus
			// displacement times progress gives the start at ratio 1 and the target at ratio 0.
			// For example, start 10, target 30 and time 2 give vx -20, and after 0.5s the ratio
			// 0.75 puts x at 15 if CalcProgress passes the ratio through.
			t_self.m_vx=t_self.p_Node().p_X()-t_self.m_x;
			t_self.m_vy=t_self.p_Node().p_Y()-t_self.m_y;
			t_self.m_timeRemaining=t_self.m_time;
		}
		return 0;
	}
	@Override public final int p_OnDestroy(){
		c_MoveAction t_self=this;
		t_self.m_timeRemaining=.0f;
		t_self.m_vx=.0f;
		t_self.m_vy=.0f;
		return 0;
	}
	@Override public final int p_OnUpdate2(float t_deltaTime){
		c_MoveAction t_self=this;
		t_self.m_timeRemaining-=t_deltaTime;
		if(t_self.m_timeRemaining<=.0f){
			if(t_self.p_HasFlagSet(65536)){
				// With start 10 and target 30 (vx -20), flag 262144 flips the leg so that x
				// becomes 10 and vx 20, and the node runs from 30 back to 10. With neither 262144
				// nor 524288, x becomes 50 and the node runs on from 30 to 50. With only 524288, x
				// and vx stay as they are and the 10-to-30 leg replays.
				if(t_self.p_HasFlagSet(262144)){
					t_self.m_vx=-t_self.m_vx;
					t_self.m_vy=-t_self.m_vy;
				}
				if(!t_self.p_HasFlagSet(524288)||t_self.p_HasFlagSet(262144)){
					t_self.m_x-=t_self.m_vx;
					t_self.m_y-=t_self.m_vy;
				}
				// Adding the duration instead of resetting to it carries the overshoot into the
				// next leg.
				t_self.m_timeRemaining+=t_self.m_time;
				float t_progress=t_self.p_CalcProgress(t_self.m_timeRemaining/t_self.m_time);
				t_self.p_Node().p_SetPosition(t_self.m_x+t_self.m_vx*t_progress,t_self.m_y+t_self.m_vy*t_progress);
			}else{
				// A non-looping end snaps exactly onto the target, fires the event keyed by 200
				// and the node's unique id, and then finishes.
				t_self.p_Node().p_SetPosition(t_self.m_x,t_self.m_y);
				c_EventManager.m_CallEvent(bb_uiid.g_UIId(200,t_self.p_Node().p_UniqueId()),null,null,null);
				t_self.p_Done2(true);
			}
		}else{
			float t_progress=t_self.p_CalcProgress(t_self.m_timeRemaining/t_self.m_time);
			t_self.p_Node().p_SetPosition(t_self.m_x+t_self.m_vx*t_progress,t_self.m_y+t_self.m_vy*t_progress);
		}
		return 0;
	}
	@Override public final int p_CleanUp(){
		c_MoveAction t_self=this;
		// An action that has already finished does no cleanup work.
		if(t_self.p_Done()){
			return 0;
		}
		super.p_CleanUp();
		// Flag 1 makes cleanup of an unfinished move jump the node straight to the target.
		if(t_self.p_HasFlagSet(1)){
			t_self.p_Node().p_SetPosition(t_self.m_x,t_self.m_y);
		}
		return 0;
	}
	public final int p_OnNewAction(c_NodeAction t_act,float t_x,float t_y,float t_time,int t_flags){
		c_MoveAction t_self=this;
		t_self.p_Init4(t_act,512,t_flags,0);
		// If Init4 leaves the action finished, the target and time are not stored.
		if(t_self.p_Done()){
			return 0;
		}
		t_self.m_time=t_time;
		t_self.m_x=t_x;
		t_self.m_y=t_y;
		return 0;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_s=c_ObjectPool.m_GetPool(102);
		// A pooled instance is reused when one is available; otherwise a new one is built with
		// flags 102.
		if(t_s.p_Length()>0){
			return t_s.p_Pop();
		}
		return (new c_MoveAction()).m_MoveAction_new(102);
	}
	public static c_MoveAction m_CreateMoveAction(c_NodeAction t_act,float t_x,float t_y,float t_time,int t_flags){
		// A null action list returns null without touching the pool.
		if(t_act==null){
			return null;
		}
		c_MoveAction t_pMoveAction=bb_std_lang.as(c_MoveAction.class, c_MoveAction.m_GetFromPool());
		t_pMoveAction.p_OnNewAction(t_act,t_x,t_y,t_time,t_flags);
		return t_pMoveAction;
	}
	public static c_MoveAction m_CreateMoveAction2(c_BaseNode t_n,float t_x,float t_y,float t_time,int t_flags){
		// A null or destroyed node returns null before any instance is taken from the pool.
		if(t_n==null||t_n.p_Destroyed()){
			return null;
		}
		c_MoveAction t_pMoveAction=bb_std_lang.as(c_MoveAction.class, c_MoveAction.m_GetFromPool());
		t_pMoveAction.p_OnNewAction(t_n.p_Actions(),t_x,t_y,t_time,t_flags);
		return t_pMoveAction;
	}
}
