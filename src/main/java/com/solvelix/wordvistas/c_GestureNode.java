/*
 * Classifies touches on a node into gesture ids and reports them to a watcher as one UI event.
 * Touch down gives 1; holding 0.4 s gives 3; moves of about an eighth inch give 4 (up), 5 (down),
 * 6 (left) or 7 (right). Release sends the current id, except that a released 1 becomes 2 for a
 * 0.2 s window: a second touch released in it sends 2, while expiry sends 1 from p_OnUpdate2.
 * Instances come from object pool 33, and p_OnDestroy resets state for reuse.
 */
package com.solvelix.wordvistas;

class c_GestureNode extends c_BaseNode{
    c_EventWatcher m_handler = null;
	float m_minDelta = 0.0f;
	int m_gestureId = 0;
	float m_holdTimer = 0.0f;
	float m_touchX = 0.0f;
	float m_touchY = 0.0f;
	float m_doubleTapTimer = 0.0f;
	float m_gestureTouchX = 0.0f;
	float m_gestureTouchY = 0.0f;
	
	public static c_GestureNode m_CreateGestureNode(c_BaseNode parent, int uniqueId, float x, float y, float width, float height, c_EventWatcher handler){
		c_GestureNode gn = bb_std_lang.as(c_GestureNode.class, m_GetFromPool());
		gn.p_OnCreateGestureNode(parent,uniqueId,x,y,width,height,handler);
		return gn;
	}
	
	public static c_GestureNode m_CreateGestureNode2(c_BaseNode parent, int uniqueId, c_Panel panel, c_EventWatcher handler){
		c_GestureNode gn = bb_std_lang.as(c_GestureNode.class, m_GetFromPool());
		gn.p_OnCreateGestureNode2(parent,uniqueId,panel,handler);
		return gn;
	}
	
	/**
	 * Reuses a pooled instance when one is available; otherwise it builds a new node tagged with
	 * pool id 33.
	 */
	public static Object m_GetFromPool(){
		c_Stack8 pool = c_ObjectPool.m_GetPool(33);
		if(pool.p_Length()>0){
			return pool.p_Pop();
		}
		return new c_GestureNode().m_GestureNode_new(33);
	}

	public final c_GestureNode m_GestureNode_new(int poolId){
		super.m_BaseNode_new(poolId);
		return this;
	}

	/**
	 * Setting the same id does nothing. Any id other than 3 restarts the hold timer, and 2 opens
	 * the 0.2 s double-tap window.
	 */
	public final int p_GestureId(int value){
		if(m_gestureId==value){
			return 0;
		}
		m_gestureId = value;
		if(value!=3){
			m_holdTimer = 0.0f;
		}
		if(value==2){
			m_doubleTapTimer = 0.2f;
			return 0;
		}
		return 0;
	}
		
	public final int p_OnCreateGestureNode(c_BaseNode parent, int uniqueId, float x, float y, float width, float height, c_EventWatcher handler){
		// The handler watches g_UIId(100, unique id), the same id p_SendGestureEvent raises and
		// p_OnDestroy stops watching.
		super.p_OnCreate2(parent,uniqueId,x,y,width,height,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		this.m_handler = handler;
		if(handler!=null){
			handler.p_WatchEvent(bb_uiid.g_UIId(100,p_UniqueId()));
		}
		p_CanParseTouch2(true);
		// An eighth of an inch in pixels; for example, 320 PPI gives 40.
		m_minDelta = c_EngineApp.m_DisplayPPI()*0.125f;
		return 0;
	}
	
	public final int p_OnCreateGestureNode2(c_BaseNode parent, int uniqueId, c_Panel panel, c_EventWatcher handler){
		super.p_OnCreate3(parent,uniqueId,panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		this.m_handler = handler;
		if(handler!=null){
			handler.p_WatchEvent(bb_uiid.g_UIId(100,p_UniqueId()));
		}
		p_CanParseTouch2(true);
		m_minDelta = c_EngineApp.m_DisplayPPI()*0.125f;
		return 0;
	}

	@Override
	public final int p_OnDestroy(){
		if(m_handler!=null){
			m_handler.p_WatchEventStop(bb_uiid.g_UIId(100,p_UniqueId()));
		}
		m_handler=null;
		m_gestureId=0;
		m_holdTimer = 0.0f;
		m_touchX=0.0f;
		m_touchY=0.0f;
		return 0;
	}

	@Override
	public final int p_OnTouchCancel(){
		super.p_OnTouchCancel();
		p_GestureId(0);
		return 0;
	}

	@Override
	public final int p_OnTouchDown(float touchX, float touchY){
		this.m_touchX = touchX;
		this.m_touchY = touchY;
		p_Touched2(true);
		// A touch down inside the double-tap window keeps id 2, so its release reports a double
		// tap.
		if(m_gestureId!=2){
			p_GestureId(1);
		}
		return 0;
	}

	@Override
	public final int p_OnTouchMove(float touchX, float touchY){
		float dx = touchX-this.m_touchX;
		float dy = touchY-this.m_touchY;
		// Uses |dx| + |dy|. After each accepted step the reference point moves, so later moves are
		// measured from there.
		if(bb_math.g_Abs2(dx)+bb_math.g_Abs2(dy)>=m_minDelta){
			this.m_touchX = touchX;
			this.m_touchY = touchY;
			// The larger axis decides the direction; equal movement counts as vertical.
			if(bb_math.g_Abs2(dx)>bb_math.g_Abs2(dy)){
				if(dx<0.0f){
					p_GestureId(6);
					return 0;
				}else{
					p_GestureId(7);
					return 0;
				}
			}else if(dy<0.0f){
				p_GestureId(4);
			}else{
				p_GestureId(5);
			}
		}
		return 0;
	}

	@Override
	public final int p_OnTouchUp(float touchX, float touchY){
		m_gestureTouchX = touchX;
		m_gestureTouchY = touchY;
		if(m_gestureId==1){
			p_GestureId(2);
			return 1;
		}else if(m_gestureId==3){
			// A hold released outside the node is cancelled without an event.
			if(!p_Inside(touchX,touchY, 0.0f, 0.0f, -99999.0f, -99999.0f)){
				p_GestureId(0);
				return 0;
			}
		}
		p_SendGestureEvent(m_gestureId);
		p_GestureId(0);
		return 1;
	}

	@Override
	public final int p_OnTouchable(boolean touchable){
		if(!touchable){
			p_TouchCancel();
		}
		return 0;
	}

	@Override
	public final int p_OnUpdate2(float delta){
		// The hold timer runs every frame; once it reaches 0.4 seconds a touch still at id 1 becomes hold.
		m_holdTimer+=delta;
		if(m_gestureId==1){
			if(m_holdTimer>=0.4f){
				p_GestureId(3);
			}
		}
		// The window only counts down while id 2 holds; any other id closes it.
		if(m_doubleTapTimer>0.0f){
			if(m_gestureId==2){
				m_doubleTapTimer-=delta;
				if(m_doubleTapTimer<=0.0f){
					p_SendGestureEvent(1);
					p_GestureId(1);
				}
			}else{
				m_doubleTapTimer = 0.0f;
			}
		}
		return 0;
	}

	/**
	 * The event carries the node tag as emitter, plus the id with the hold time and release
	 * position; id 0 is never sent.
	 */
	public final int p_SendGestureEvent(int id){
		if(m_handler==null || id==0){
			return 0;
		}
		c_EventData source = p_UserEventData();
		c_EventData gEmit = c_EventData.m_Create2(id);
		gEmit.p_SetFloat(m_holdTimer);
		gEmit.p_SetVector2(new c_Vector().m_Vector_new(m_gestureTouchX,m_gestureTouchY));
		c_EventManager.m_CallEvent(bb_uiid.g_UIId(100,p_UniqueId()),c_EventData.m_Create2(p_Tag()),gEmit,source);
		return 0;
	}

	@Override
	public final boolean p_TouchCheck(float x, float y){
		if(!p_Touchable()){
			return false;
		}else if(p_Touched()){
			return true;
		}
		if(p_Inside(x,y, 0.0f, 0.0f, -99999.0f, -99999.0f)){
			return true;
		}
		return false;
	}

}
