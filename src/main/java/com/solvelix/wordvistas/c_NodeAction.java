/*
 * Pooled, tree-structured actions tied to a c_BaseNode: a root from m_CreateNodeAction drives
 * children that p_Init4 appends to the parent's m_actions. Each tick, the parent's p_Update first
 * runs p_StartCheck on every child, which handles delays and waiting, and then updates the
 * unfinished children and destroys the finished ones. A child whose m_chainer is set neither
 * starts nor updates until that chainer releases it through p_RemoveChainedActions. Starting an
 * action whose m_type is not 1 cancels started siblings that share a type bit, unless one of them
 * has a higher priority, in which case the new action cancels itself. Touch input goes to the
 * first child that accepts p_OnTouchDown.
 */
package com.solvelix.wordvistas;

class c_NodeAction extends c_ObjectPool implements c_EventParser{
	c_BaseNode m_node = null;
	c_NodeAction m_parent = null;
	boolean m_started = false;
	int m_type = 0;
	int m_flags = 0;
	int m_priority = 0;
	boolean m_delayed = false;
	c_Stack9 m_actions = null;
	boolean m_done = false;
	c_EnStack8 m_chainedActions = null;
	c_NodeAction m_chainer = null;
	float m_delayTimer = .0f;
	boolean m_active = true;
	c_NodeAction m_touchAction = null;
	c_EventWatcher m_eventWatcher = null;
	boolean m_touchable = false;

	public static c_NodeAction m_CreateNodeAction(c_BaseNode t_node){
		// m_GetFromPool returns a pooled or new c_NodeAction. p_Init3 marks the root as started at
		// once, so its p_Update runs without a p_Start call.
		c_NodeAction t_action = bb_std_lang.as(c_NodeAction.class, m_GetFromPool());
		t_action.p_Init3(t_node);
		return t_action;
	}
	
	public static c_NodeAction m_CreateNodeAction2(c_NodeAction t_parent, int t_type, int t_flags){
		c_NodeAction t_action = bb_std_lang.as(c_NodeAction.class, m_GetFromPool());
		// Priority starts at 0 and p_Priority can raise it. p_Init4 also registers the action in
		// the parent's m_actions.
		t_action.p_Init4(t_parent, t_type, t_flags, 0);
		return t_action;
	}
	
	/**
	 * Reuses the most recently pushed instance in pool 100 if there is one. p_Destroy resets the
	 * fields of instances before they get there.
	 */
	public static Object m_GetFromPool(){
		c_Stack8 t_pool = c_ObjectPool.m_GetPool(100);
		if(t_pool.p_Length() > 0){
			return t_pool.p_Pop();
		}
		return new c_NodeAction().m_NodeAction_new(100);
	}
	
	public final c_NodeAction m_NodeAction_new(int t_poolType){
		super.m_ObjectPool_new(t_poolType);
		return this;
	}
	
	/**
	 * t_priority is not used here. Children keep insertion order, and that order decides start,
	 * update and touch order.
	 */
	public final int p_AddAction(c_NodeAction t_action, int t_priority){
		if(this.m_actions == null){
			this.m_actions = new c_Stack9().m_Stack_new();
		}
		this.m_actions.p_Push74(t_action);
		return 0;
	}
	
	/**
	 * Easing flags are tested in a fixed order and the first match wins, so flags 8|16 give
	 * accelerate. With none of these flags set, progress passes through unchanged; flags 1 and 64
	 * are not easing flags.
	 */
	public final float p_CalcProgress(float t_progress){
		if(this.p_HasFlagSet(8)){
			return c_Util.m_CalcAccelerate(t_progress);
		}else{
			if(this.p_HasFlagSet(16)){
				return c_Util.m_CalcDecelerate(t_progress);
			}else{
				if(this.p_HasFlagSet(4)){
					return c_Util.m_CalcBounce(t_progress);
				}else{
					if(this.p_HasFlagSet(2)){
						return c_Util.m_CalcSoft(t_progress);
					}else{
						if(this.p_HasFlagSet(32)){
							return c_Util.m_CalcSoftEdge(t_progress);
						}else{
							if(this.p_HasFlagSet(128)){
								return c_Util.m_CalcSoftRebound(t_progress);
							}else{
								if(this.p_HasFlagSet(256)){
									return c_Util.m_CalcBloop(t_progress);
								}else{
									if(this.p_HasFlagSet(512)){
										return c_Util.m_CalcSmallBloop(t_progress);
									}else{
										if(this.p_HasFlagSet(1024)){
											return c_Util.m_CalcSmallBounce(t_progress);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_progress;
	}
	
	public int p_CleanUp(){
		// Marks this action done and releases its chained actions without marking them done.
		// Children are only marked done here; the parent's next update removes and destroys them.
		this.p_Done2(true);
		c_Stack9 t_=this.m_actions;
		if(t_ != null){
			c_Enumerator2 t_2=t_.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_NodeAction t_a=t_2.p_NextObject();
				t_a.p_CleanUp();
			}
		}
		return 0;
	}
	
	public final c_NodeAction p_Delayed(float t_delay){
		// A delay of zero or less leaves m_delayed as it was, so an action that flag 64 made
		// delayed stays delayed.
		if(t_delay <= .0f){
			return this;
		}
		this.m_delayed = true;
		this.m_delayTimer = t_delay;
		return this;
	}
	
	@Override
	public final int p_Destroy(){
		// Runs the hook while the fields are still intact. It then detaches chained actions
		// (marking them done), leaves its own chainer, destroys its children and resets its state
		// before the base class p_Destroy.
		this.p_OnDestroy();
		this.p_RemoveChainedActions(false);
		c_NodeAction t_c = this.m_chainer;
		if(t_c != null){
			t_c.p_RemoveChainedAction(this);
		}
		if(this.m_actions != null){
			int t_count = this.m_actions.p_Length();
			for(int t_i = 0;t_i < t_count;t_i = t_i + 1){
				this.m_actions.p_Get8(t_i).p_Destroy();
			}
			this.m_actions.p_Clear();
		}
		if(this.m_eventWatcher != null){
			this.m_eventWatcher.p_Destroy();
			this.m_eventWatcher = null;
		}
		this.m_parent = null;
		this.m_type = 0;
		this.m_done = false;
		this.m_node = null;
		this.m_flags = 0;
		this.m_touchable = false;
		this.m_touchAction = null;
		this.m_active = true;
		this.m_delayed = false;
		this.m_delayTimer = .0f;
		this.m_started = false;
		super.p_Destroy();
		return 0;
	}
	
	public boolean p_Done(){
		return this.m_done;
	}
	
	/**
	 * Chained actions are released with ignoreDone true, so they become free to start and are not
	 * cancelled. Passing false clears m_done.
	 */
	public int p_Done2(boolean t_cleanup){
		this.p_RemoveChainedActions(true);
		this.m_done = t_cleanup;
		return 0;
	}
	
	public final int p_Flags(){
		return this.m_flags;
	}
	
	public final int p_ForceFinishActions(){
		// Sets flag 1 through the whole subtree before removing the children.
		this.p_SetForceFinish();
		this.p_RemoveAllActions();
		return 0;
	}
	
	public final boolean p_HasActions(int t_type, boolean t_anyAction){
		if(this.m_actions != null && this.m_actions.p_IsEmpty() == false){
			// Type 0 with t_anyAction true means any child at all. Type 0 with false never
			// matches, because 0 & type is 0.
			if(t_type == 0 && t_anyAction){
				return true;
			}else{
				int t_actionCount = this.m_actions.p_Length();
				for(int t_i = 0;t_i < t_actionCount;t_i = t_i + 1){
					c_NodeAction t_action = this.m_actions.p_Get8(t_i);
					if((t_action.p_Type() & t_type) != 0){
						if(t_anyAction || t_action.m_started){
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	
	public final boolean p_HasFlagSet(int t_flag){
		return (t_flag & this.m_flags) != 0;
	}
	
	/**
	 * While inactive, nothing starts and p_OnUpdate2 is not called; done children are still
	 * purged. The index and count step back after each removal, so the next child is not skipped.
	 */
	public final int p_InactiveUpdate(float t_delta){
		if(this.m_actions != null){
			int t_actionCount = this.m_actions.p_Length();
			for(int t_i = 0;t_i < t_actionCount;t_i = t_i + 1){
				c_NodeAction t_action = this.m_actions.p_Get8(t_i);
				if(t_action.p_Done()){
					if(t_action == this.m_touchAction){
						this.m_touchAction = null;
					}
					t_action.p_RemoveChainedActions(false);
					this.m_actions.p_Remove(t_i);
					t_action.p_Destroy();
					t_i = t_i - 1;
					t_actionCount = t_actionCount - 1;
				}else{
					t_action.p_InactiveUpdate(t_delta);
				}
			}
		}
		return 0;
	}
	
	public final int p_Init3(c_BaseNode t_node){
		this.m_node = t_node;
		this.m_parent = null;
		this.m_started = true;
		return 0;
	}
	
	public final int p_Init4(c_NodeAction t_parent, int t_type, int t_flags, int t_priority){
		this.m_parent = t_parent;
		this.m_node = t_parent.p_Node();
		this.m_type = t_type;
		this.m_flags = t_flags;
		this.m_priority = t_priority;
		// Flag 64 forces a delay, so p_StartCheck waits while the parent has a started action of
		// the same type.
		if(this.p_HasFlagSet(64)){
			this.m_delayed = true;
		}
		t_parent.p_AddAction(this, t_priority);
		return 0;
	}
	
	public final c_BaseNode p_Node(){
		return this.m_node;
	}
	
	public final int p_OnTouch(float t_wx, float t_wy){
		if(this.m_touchAction != null){
			this.m_touchAction.p_OnTouch(t_wx, t_wy);
		}
		return 0;
	}
	
	public final int p_OnTouchCancel(){
		if(this.m_touchAction != null){
			this.m_touchAction.p_OnTouchCancel();
			this.m_touchAction = null;
		}
		return 0;
	}
	
	/**
	 * The first child returning nonzero captures touch. Move, up and cancel events then go only to
	 * it, and up or cancel releases it. m_touchable is not consulted here.
	 */
	public final int p_OnTouchDown(float t_wx, float t_wy){
		if(this.m_actions != null){
			int t_actionCount = this.m_actions.p_Length();
			for(int t_i = 0;t_i < t_actionCount;t_i = t_i + 1){
				c_NodeAction t_action = this.m_actions.p_Get8(t_i);
				if(t_action.p_OnTouchDown(t_wx, t_wy) != 0){
					this.m_touchAction = t_action;
					return 1;
				}
			}
		}
		return 0;
	}
	
	public final int p_OnTouchMove(float t_wx, float t_wy){
		if(this.m_touchAction != null){
			this.m_touchAction.p_OnTouchMove(t_wx, t_wy);
		}
		return 0;
	}
	
	public final int p_OnTouchUp(float t_wx, float t_wy){
		if(this.m_touchAction != null){
			this.m_touchAction.p_OnTouchUp(t_wx, t_wy);
			this.m_touchAction = null;
		}
		return 0;
	}
	
	public final c_NodeAction p_Priority(int t_priority){
		this.m_priority = t_priority;
		return this;
	}
	
	/**
	 * A child is affected if it shares any bit of t_type, is not done, and is started (or
	 * t_anyAction is true). When p_Start calls this with false, the unstarted caller excludes
	 * itself. Example: t_priority 1 against a sibling of priority 1 removes the sibling; against
	 * priority 2 it returns false, but siblings earlier in the list may already have been removed.
	 */
	public final boolean p_RemoveActionTypes(int t_type, int t_priority, boolean t_anyAction){
		if(this.m_actions != null){
			int t_count = this.m_actions.p_Length();
			for(int t_i = 0;t_i < t_count;t_i = t_i + 1){
				c_NodeAction t_action = this.m_actions.p_Get8(t_i);
				if((t_action.p_Type() & t_type) != 0){
					if(t_action.p_Done() == false){
						if(t_anyAction || t_action.m_started){
							if(t_action.m_priority > t_priority){
								return false;
							}
							t_action.p_RemoveChainedActions(false);
							if(t_action.m_started){
								// Started actions get a recursive p_CleanUp; unstarted ones are
								// only marked done.
								t_action.p_CleanUp();
							}else{
								t_action.p_Done2(true);
							}
						}
					}
				}
			}
		}
		return true;
	}
	
	public final int p_RemoveAllActions(){
		if(this.m_actions != null){
			int t_count = this.m_actions.p_Length();
			for(int t_i = 0;t_i < t_count;t_i = t_i + 1){
				c_NodeAction t_action = this.m_actions.p_Get8(t_i);
				if(t_action.p_Done() == false){
					t_action.p_RemoveChainedActions(false);
					if(t_action.m_started){
						t_action.p_CleanUp();
					}else{
						t_action.p_Done2(true);
					}
				}
			}
		}
		return 0;
	}
	
	public final int p_RemoveChainedAction(c_NodeAction t_action){
		// Acts only when this action is the given action's chainer.
		if(t_action != null && t_action.m_chainer == this){
			if(this.m_chainedActions != null){
				this.m_chainedActions.p_RemoveEach2(t_action);
			}
			t_action.m_chainer = null;
		}
		return 0;
	}
	
	/**
	 * t_ignoreDone true just frees the chained actions to start; false also marks each one done.
	 * The collection is then dropped.
	 */
	public final int p_RemoveChainedActions(boolean t_ignoreDone){
		if(this.m_chainedActions != null){
			c_EnStackEnumerator2 t_=this.m_chainedActions.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_NodeAction t_action=t_.p_NextObject();
				t_action.p_RemoveChainer(this, t_ignoreDone);
			}
			this.m_chainedActions = null;
		}
		return 0;
	}
	
	public final int p_RemoveChainer(c_NodeAction t_chainer, boolean t_ignoreDone){
		// Does nothing unless t_chainer is the current chainer, so a stale chainer cannot release
		// the action.
		if(this.m_chainer == t_chainer){
			if(this.m_chainer != null){
				this.m_chainer.p_RemoveChainedAction(this);
			}
			this.m_chainer = null;
			if(t_ignoreDone == false){
				this.p_Done2(true);
			}
		}
		return 0;
	}
	
	public final int p_RemoveExactActionType(int t_type){
		if(this.m_actions != null){
			int t_count = this.m_actions.p_Length();
			for(int t_i = 0;t_i < t_count;t_i = t_i + 1){
				c_NodeAction t_action = this.m_actions.p_Get8(t_i);
				// Unlike p_RemoveActionTypes, this needs all bits of t_type, ignores priority and
				// calls p_CleanUp whether or not the child started.
				if((t_action.p_Type() & t_type) == t_type){
					if(t_action.p_Done() == false){
						t_action.p_RemoveChainedActions(false);
						t_action.p_CleanUp();
					}
				}
			}
		}
		return 0;
	}
	
	public final int p_SetForceFinish(){
		// Flag 1 is set recursively on the whole subtree.
		this.m_flags |= 1;
		if(this.m_actions != null){
			c_Enumerator2 t_=this.m_actions.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_NodeAction t_action=t_.p_NextObject();
				t_action.p_SetForceFinish();
			}
		}
		return 0;
	}
	
	public final int p_Start(){
		// Type 1 skips sibling exclusion. If a higher-priority sibling blocks the action, it marks
		// itself done and skips p_OnStart. m_started is still set, so the parent's removal pass
		// destroys it.
		if(this.m_type != 1 && this.m_parent != null){
			boolean t_removed = this.m_parent.p_RemoveActionTypes(this.m_type, this.m_priority, false);
			if(t_removed == false){
				this.p_RemoveChainedActions(false);
				this.p_Done2(true);
			}
		}
		if(this.m_done == false){
			this.p_OnStart();
		}
		this.m_started = true;
		return 0;
	}
	
	public final int p_StartCheck(float t_delta){
		// Example delay: timer 0.5 with delta 0.2 leaves 0.3 and waits. The next delta of 0.4
		// leaves -0.1, so the action starts, and p_Update later uses that 0.1 overshoot as its
		// delta. Reaching exactly 0 waits one more tick.
		if(!this.m_started && !this.m_done && this.m_chainer == null){
			if(this.m_delayed){
				if(this.m_delayTimer > .0f){
					this.m_delayTimer = this.m_delayTimer - t_delta;
					if(this.m_delayTimer >= .0f){
						return 0;
					}
				}
				if(this.p_HasFlagSet(64) && this.m_parent != null){
					if(this.m_parent.p_HasActions(this.m_type, false)){
						// The timer is set to 0 so the countdown is skipped on later ticks and the
						// start carries no overshoot.
						this.m_delayTimer = .0f;
						return 0;
					}
				}
			}
			this.p_Start();
		}
		return 0;
	}
	
	public final boolean p_TouchCheck(float t_x, float t_y){
		// Returns true only if some child accepts the point; this action's own area is never
		// tested here.
		if(this.m_touchable == false){
			return false;
		}
		if(this.m_actions != null){
			int t_count = this.m_actions.p_Length();
			for(int t_i = 0;t_i < t_count;t_i = t_i + 1){
				c_NodeAction t_action = this.m_actions.p_Get8(t_i);
				if(t_action.p_TouchCheck(t_x, t_y)){
					return true;
				}
			}
		}
		return false;
	}
	
	public final int p_Type(){
		return this.m_type;
	}
	
	public final int p_Update(float t_delta){
		if(this.m_started && this.m_done == false && this.m_chainer == null){
			if(this.m_active == false){
				this.p_InactiveUpdate(t_delta);
				return 0;
			}
			// On the first update after a delayed start, only the overshoot time is used, both for
			// the children and for p_OnUpdate2. A timer at 0 keeps the full delta.
			if(this.m_delayed){
				if(this.m_delayTimer < .0f){
					t_delta = -this.m_delayTimer;
				}
				this.m_delayed = false;
			}
			if(this.m_actions != null){
				int t_actionCount = this.m_actions.p_Length();
				// Every child is checked for start before any update pass, so a child started this
				// tick is also updated in the same tick.
				for(int t_i = 0;t_i < t_actionCount;t_i = t_i + 1){
					c_NodeAction t_action = this.m_actions.p_Get8(t_i);
					t_action.p_StartCheck(t_delta);
				}
				for(int t_i = 0;t_i < t_actionCount;t_i = t_i + 1){
					c_NodeAction t_action = this.m_actions.p_Get8(t_i);
					if(t_action.p_Done()){
						if(t_action == this.m_touchAction){
							this.m_touchAction = null;
						}
						this.m_actions.p_Remove(t_i);
						t_action.p_Destroy();
						t_i = t_i - 1;
						t_actionCount = t_actionCount - 1;
					}else{
						t_action.p_Update(t_delta);
					}
				}
			}
			// p_OnUpdate2 is skipped for a zero delta, and also for a negative one.
			if(t_delta > .0f){
				this.p_OnUpdate2(t_delta);
			}
		}
		return 0;
	}
	
	public final int p_WatchEvent(int t_id){
		// The watcher is created lazily for this action and is destroyed in p_Destroy.
		if(this.m_eventWatcher == null){
			this.m_eventWatcher = c_EventWatcher.m_Create(this);
		}
		this.m_eventWatcher.p_WatchEvent(t_id);
		return 0;
	}
	
	public final int p_WatchEventStop(int t_id){
		if(this.m_eventWatcher != null){
			this.m_eventWatcher.p_WatchEventStop(t_id);
		}
		return 0;
	}
	
	@Override
	public int p_HandleEvent(int t_event, c_EventData t_data, c_EventData t_data2, c_EventData t_data3){
		return 0;
	}
	
	public int p_OnDestroy(){
		return 0;
	}
	
	public int p_OnStart(){
		return 0;
	}
	
	public int p_OnUpdate2(float t_delta){
		return 0;
	}
}
