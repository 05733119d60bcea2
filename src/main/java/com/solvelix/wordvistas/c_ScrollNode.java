package com.solvelix.wordvistas;

/**
 * A view onto a larger content node that can be dragged and flung along the enabled axes.
 * m_contentX/m_contentY are the scroll offsets into the content (0 shows its top-left corner, up
 * to the content size less the view size); move speeds are in content units per second, positive
 * toward larger offsets. A touch first goes through to the content's children and turns into a
 * drag once the finger travels 10 screen pixels. Instances are pooled under pool id 12.
 */
class c_ScrollNode extends c_BaseNode{
	c_BaseNode m_contentNode=null;
	boolean m_scrollX=false;
	boolean m_scrollY=false;
	float m_contentX=.0f;
	float m_contentY=.0f;
	float m_contentOffsetX=.0f;
	float m_contentOffsetY=.0f;
	float m_moveSpeedX=.0f;
	float m_moveSpeedY=.0f;
	boolean m_nonMoveable=false;
	boolean m_clamp=true;
	boolean m_touchThrough=false;
	boolean m_allowReTouchThrough=false;
	float m_reTouchThroughSpeed=.0f;
	float m_touchStartX=.0f;
	float m_touchStartY=.0f;
	float m_lastTouchX=.0f;
	float m_lastTouchY=.0f;
	int m_lastTouchTime=0;
	public static c_ScrollNode m_CreateScrollNode2(c_BaseNode t_parent,int t_tag,c_Panel t_panel,float t_contentWidth,float t_contentHeight,float t_contentX,float t_contentY,boolean t_scrollX,boolean t_scrollY){
		c_ScrollNode t_node=bb_std_lang.as(c_ScrollNode.class,m_GetFromPool());
		t_node.p_OnCreateScrollNode2(t_parent,t_tag,t_panel,t_contentWidth,t_contentHeight,t_contentX,t_contentY,t_scrollX,t_scrollY);
		return t_node;
	}
	public static Object m_GetFromPool(){
		// A pooled instance has been through p_OnDestroy, so its fields are back at their
		// defaults.
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(12);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return (new c_ScrollNode().m_ScrollNode_new(12));
	}
	public final c_ScrollNode m_ScrollNode_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	public final int p_OnCreateScrollNode(c_BaseNode t_parent,int t_tag,float t_x,float t_y,float t_width,float t_height,float t_contentWidth,float t_contentHeight,float t_contentX,float t_contentY,boolean t_scrollX,boolean t_scrollY){
		super.p_OnCreate2(t_parent,t_tag,t_x,t_y,t_width,t_height,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		p_SetupScroll(t_contentWidth,t_contentHeight,t_contentX,t_contentY,t_scrollX,t_scrollY);
		return 0;
	}
	public final int p_OnCreateScrollNode2(c_BaseNode t_parent,int t_tag,c_Panel t_panel,float t_contentWidth,float t_contentHeight,float t_contentX,float t_contentY,boolean t_scrollX,boolean t_scrollY){
		super.p_OnCreate3(t_parent,t_tag,t_panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		p_SetupScroll(t_contentWidth,t_contentHeight,t_contentX,t_contentY,t_scrollX,t_scrollY);
		return 0;
	}
	/**
	 * The content node is this node's own child, clipped to the view along the scrolling axes.
	 */
	public final int p_SetupScroll(float t_contentWidth,float t_contentHeight,float t_contentX,float t_contentY,boolean t_scrollX,boolean t_scrollY){
		m_contentNode=c_BaseNode.m_CreateBaseNode(this,0,0.0f,0.0f,t_contentWidth,t_contentHeight,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		m_scrollX=t_scrollX;
		m_scrollY=t_scrollY;
		m_contentX=t_contentX;
		m_contentY=t_contentY;
		// Applies the offsets to the new content node, which is created at 0,0.
		p_UpdateContentPosition();
		p_SetAutoClip(t_scrollX,t_scrollY);
		p_CanParseTouch2(true);
		return 0;
	}
	public final c_BaseNode p_ContentNode(){
		return m_contentNode;
	}
	/**
	 * Managed children made for this node go into the scrolled content.
	 */
	@Override
	public c_BaseNode p_GetContentNode(){
		return m_contentNode;
	}
	public final boolean p_ScrollX(){
		return m_scrollX;
	}
	public final int p_ScrollX2(boolean t_scroll){
		m_scrollX=t_scroll;
		return 0;
	}
	public final boolean p_ScrollY(){
		return m_scrollY;
	}
	public final int p_ScrollY2(boolean t_scroll){
		m_scrollY=t_scroll;
		return 0;
	}
	public final float p_ContentWidth(){
		return m_contentNode.p_Width();
	}
	public final int p_ContentWidth2(float t_width){
		m_contentNode.p_Width2(t_width);
		return 0;
	}
	public final float p_ContentHeight(){
		return m_contentNode.p_Height();
	}
	public final int p_ContentHeight2(float t_height){
		m_contentNode.p_Height2(t_height);
		return 0;
	}
	public final float p_ContentX(){
		return m_contentX;
	}
	/**
	 * Not clamped; p_AdjustContentX keeps the offset in range.
	 */
	public final int p_ContentX2(float t_x){
		m_contentX=t_x;
		p_UpdateContentPosition();
		return 0;
	}
	public final float p_ContentY(){
		return m_contentY;
	}
	public final int p_ContentY2(float t_y){
		m_contentY=t_y;
		p_UpdateContentPosition();
		return 0;
	}
	/**
	 * A fixed shift of the content on top of the scroll offset, e.g. -50 draws it 50 units further
	 * down or right without changing p_ContentX/p_ContentY.
	 */
	public final int p_ContentOffsetX(float t_offset){
		m_contentOffsetX=t_offset;
		p_UpdateContentPosition();
		return 0;
	}
	public final int p_ContentOffsetY(float t_offset){
		m_contentOffsetY=t_offset;
		p_UpdateContentPosition();
		return 0;
	}
	/**
	 * The largest offset that still fills the view: content 1000 wide in a 400 view gives 600.
	 * Content smaller than the view gives 0.
	 */
	public final float p_GetMaxContentX(){
		return bb_math.g_Max2(0.0f,p_ContentWidth()-p_Width());
	}
	public final float p_GetMaxContentY(){
		return bb_math.g_Max2(0.0f,p_ContentHeight()-p_Height());
	}
	/**
	 * Moves the content by t_delta and, unless t_allowOverscroll, clamps it to 0..max.
	 */
	public final int p_AdjustContentX(float t_delta,boolean t_allowOverscroll){
		m_contentX+=t_delta;
		if(!t_allowOverscroll){
			m_contentX=bb_math.g_Max2(0.0f,bb_math.g_Min2(m_contentX,p_GetMaxContentX()));
		}
		p_UpdateContentPosition();
		return 0;
	}
	public final int p_AdjustContentY(float t_delta,boolean t_allowOverscroll){
		m_contentY+=t_delta;
		if(!t_allowOverscroll){
			m_contentY=bb_math.g_Max2(0.0f,bb_math.g_Min2(m_contentY,p_GetMaxContentY()));
		}
		p_UpdateContentPosition();
		return 0;
	}
	public final int p_UpdateContentPosition(){
		// Offset 200 with content offset 0 places the content at -200, showing its part from 200
		// onward.
		m_contentNode.p_SetPosition(-(m_contentX+m_contentOffsetX),-(m_contentY+m_contentOffsetY));
		return 0;
	}
	/**
	 * Scroll position as a fraction 0..1 of the range along the scrolling axis (X when it
	 * scrolls on X); 0 when there is nothing to scroll.
	 */
	public final float p_GetListPos(){
		if(m_scrollX){
			float t_max=p_GetMaxContentX();
			if(t_max>0.0f){
				// X takes priority: a node scrolling on both axes reports only X. contentY 150 of
				// max 600 gives 0.25.
				return m_contentX/t_max;
			}
		}else{
			float t_max2=p_GetMaxContentY();
			if(t_max2>0.0f){
				return m_contentY/t_max2;
			}
		}
		return 0.0f;
	}
	public final int p_SetListPos(float t_pos){
		if(m_scrollX){
			// Not clamped; a position of 1.5 goes past the end of the range.
			p_ContentX2(t_pos*p_GetMaxContentX());
		}else{
			p_ContentY2(t_pos*p_GetMaxContentY());
		}
		return 0;
	}
	public final float p_MoveSpeedX(){
		return m_moveSpeedX;
	}
	public final int p_MoveSpeedX2(float t_speed){
		m_moveSpeedX=t_speed;
		return 0;
	}
	public final float p_MoveSpeedY(){
		return m_moveSpeedY;
	}
	public final int p_MoveSpeedY2(float t_speed){
		m_moveSpeedY=t_speed;
		return 0;
	}
	public final int p_StopMoving(){
		m_moveSpeedX=0.0f;
		m_moveSpeedY=0.0f;
		return 0;
	}
	/**
	 * A non-moveable node ignores drags; its offsets can still be set in code.
	 */
	public final int p_NonMoveable(boolean t_nonMoveable){
		m_nonMoveable=t_nonMoveable;
		if(t_nonMoveable){
			// Also halts a fling already in progress.
			p_StopMoving();
		}
		return 0;
	}
	public final boolean p_NonMoveable2(){
		return m_nonMoveable;
	}
	public final boolean p_Clamp(){
		return m_clamp;
	}
	/**
	 * Whether the current (or last) touch went through to the children rather than dragging.
	 */
	public final boolean p_TouchThrough(){
		return m_touchThrough;
	}
	/**
	 * By default a touch that lands while the content is still moving only stops it. Allowed, such
	 * a touch also goes through to the children when the speed is at most t_speed; a t_speed of 0
	 * or less means at any speed.
	 */
	public final int p_AllowReTouchThrough(boolean t_allow,float t_speed){
		m_allowReTouchThrough=t_allow;
		m_reTouchThroughSpeed=t_speed;
		return 0;
	}
	/**
	 * Sizes the content to the far edges of its children. With t_recursive, scroll nodes inside
	 * the content size their own content first.
	 */
	public int p_AutoSizeContentNode(boolean t_recursive){
		// Starting at 0 keeps the size non-negative. Empty content gets 0 by 0, and children lying
		// entirely at negative positions add nothing.
		float t_right=0.0f;
		float t_bottom=0.0f;
		int t_count=m_contentNode.p_GetNumberChildren();
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			c_BaseNode t_child=m_contentNode.p_GetChild(t_i);
			if(t_recursive){
				c_ScrollNode t_scroll=bb_std_lang.as(c_ScrollNode.class,t_child);
				if(t_scroll!=null){
					// The inner node's content is sized before this child's box is read.
					t_scroll.p_AutoSizeContentNode(true);
				}
			}
			// The anchor shifts the child's box: anchor 0.5 on a 100 wide child at x 300 ends at
			// 350.
			float t_r=t_child.p_X()+t_child.p_Width()*t_child.p_ScaleX()*(1.0f-t_child.p_AnchorX());
			float t_b=t_child.p_Y()+t_child.p_Height()*t_child.p_ScaleY()*(1.0f-t_child.p_AnchorY());
			if(t_r>t_right){
				t_right=t_r;
			}
			if(t_b>t_bottom){
				t_bottom=t_b;
			}
		}
		p_ContentWidth2(t_right);
		p_ContentHeight2(t_bottom);
		return 0;
	}
	@Override
	public int p_OnDestroy(){
		// The content node is a child, so the base destroy takes it down as well.
		m_contentNode=null;
		m_scrollX=false;
		m_scrollY=false;
		m_contentX=.0f;
		m_contentY=.0f;
		m_contentOffsetX=.0f;
		m_contentOffsetY=.0f;
		m_moveSpeedX=.0f;
		m_moveSpeedY=.0f;
		m_nonMoveable=false;
		m_clamp=true;
		m_touchThrough=false;
		m_allowReTouchThrough=false;
		m_reTouchThroughSpeed=.0f;
		m_touchStartX=.0f;
		m_touchStartY=.0f;
		m_lastTouchX=.0f;
		m_lastTouchY=.0f;
		m_lastTouchTime=0;
		super.p_OnDestroy();
		return 0;
	}
	@Override
	public int p_OnTouchDown(float t_x,float t_y){
		// Must come before p_StopMoving, which sets both speeds to 0.
		float t_speed=bb_math.g_Max2(bb_math.g_Abs2(m_moveSpeedX),bb_math.g_Abs2(m_moveSpeedY));
		p_StopMoving();
		m_touchStartX=t_x;
		m_touchStartY=t_y;
		m_lastTouchX=t_x;
		m_lastTouchY=t_y;
		m_lastTouchTime=bb_app.g_Millisecs();
		// The speed is read before p_StopMoving zeroes it. A resting node always passes the touch
		// to its children; a moving one only stops unless re-touch-through is allowed and the
		// speed is within the limit.
		m_touchThrough=t_speed==0.0f || m_allowReTouchThrough && (m_reTouchThroughSpeed<=0.0f || t_speed<=m_reTouchThroughSpeed);
		if(m_touchThrough){
			p_ChildTouchDown(t_x,t_y);
		}
		return 0;
	}
	@Override
	public int p_OnTouch(float t_x,float t_y){
		if(m_touchThrough){
			p_ChildTouch(t_x,t_y);
		}
		return 0;
	}
	/**
	 * Once dragging, the content follows the finger and the move speed tracks the finger's speed,
	 * half from the last step and half from before, so a release keeps the content going.
	 */
	@Override
	public int p_OnTouchMove(float t_x,float t_y){
		if(m_touchThrough){
			float t_dx=t_x-m_touchStartX;
			float t_dy=t_y-m_touchStartY;
			// Measured from the touch start in screen pixels, only along enabled axes. A
			// non-moveable node never starts a drag, so the children keep the whole gesture.
			boolean t_canDrag=!m_nonMoveable && (m_scrollX && bb_math.g_Abs2(t_dx)>=10.0f || m_scrollY && bb_math.g_Abs2(t_dy)>=10.0f);
			if(!t_canDrag){
				p_ChildTouchMove(t_x,t_y);
				return 0;
			}
			// From here on the gesture belongs to this node. The children get a cancel instead of
			// a touch up, and later moves and the release skip them.
			m_touchThrough=false;
			p_ChildTouchCancel();
		}
		int t_time=bb_app.g_Millisecs();
		// Time since the previous move, e.g. 16 ms gives 0.016. Two moves in the same millisecond
		// give 0, hence the guards before dividing.
		float t_seconds=(float)(t_time-m_lastTouchTime)*0.001f;
		// Screen pixels become content units: at an absolute scale of 2, a 20 pixel move is 10
		// units.
		float t_moveX=(t_x-m_lastTouchX)/p_AbsoluteScaleX();
		float t_moveY=(t_y-m_lastTouchY)/p_AbsoluteScaleY();
		m_lastTouchX=t_x;
		m_lastTouchY=t_y;
		m_lastTouchTime=t_time;
		if(m_nonMoveable){
			return 0;
		}
		if(m_scrollX){
			// Negated because dragging the finger right or down lowers the offset. Without
			// clamping the drag may overscroll past either end.
			p_AdjustContentX(-t_moveX,!m_clamp);
			if(t_seconds>0.0f){
				// With speed 0 and a move of -20 units in 0.02 s, the speed becomes 0 - (-1000) *
				// 0.5 = 500 units per second.
				m_moveSpeedX=m_moveSpeedX*0.5f-t_moveX/t_seconds*0.5f;
			}
		}
		if(m_scrollY){
			p_AdjustContentY(-t_moveY,!m_clamp);
			if(t_seconds>0.0f){
				m_moveSpeedY=m_moveSpeedY*0.5f-t_moveY/t_seconds*0.5f;
			}
		}
		return 0;
	}
	/**
	 * A finger that rested for more than 0.1 s before lifting leaves the content still.
	 */
	@Override
	public int p_OnTouchUp(float t_x,float t_y){
		if(m_touchThrough){
			p_ChildTouchUp(t_x,t_y);
		}else{
			// Counts from the last move event, not the touch down.
			if(bb_app.g_Millisecs()-m_lastTouchTime>100){
				p_StopMoving();
			}
		}
		return 0;
	}
	@Override
	public int p_OnTouchCancel(){
		if(m_touchThrough){
			p_ChildTouchCancel();
		}
		return 0;
	}
	/**
	 * While not held, the content coasts at the move speed, which loses about a third of itself
	 * per tenth of a second and stops below 1 unit per second or at either end of the range.
	 */
	@Override
	public int p_OnUpdate2(float t_delta){
		super.p_OnUpdate2(t_delta);
		// No coasting while a finger is down. A zero or negative delta leaves the speeds
		// untouched.
		if(p_Touched() || t_delta<=0.0f){
			return 0;
		}
		// Clamped at 0 so that a frame of 0.25 s or more stops the motion rather than reversing
		// it; a 0.016 s frame keeps 0.936 of the speed.
		float t_friction=bb_math.g_Max2(0.0f,1.0f-4.0f*t_delta);
		if(m_moveSpeedX!=0.0f){
			p_AdjustContentX(m_moveSpeedX*t_delta,!m_clamp);
			m_moveSpeedX*=t_friction;
			// With clamping, reaching an end stops the coast. Without it, only the 1 unit per
			// second floor stops it, so the content can drift past the range.
			if(bb_math.g_Abs2(m_moveSpeedX)<1.0f || m_clamp && (m_contentX<=0.0f || m_contentX>=p_GetMaxContentX())){
				m_moveSpeedX=0.0f;
			}
		}
		if(m_moveSpeedY!=0.0f){
			p_AdjustContentY(m_moveSpeedY*t_delta,!m_clamp);
			m_moveSpeedY*=t_friction;
			if(bb_math.g_Abs2(m_moveSpeedY)<1.0f || m_clamp && (m_contentY<=0.0f || m_contentY>=p_GetMaxContentY())){
				m_moveSpeedY=0.0f;
			}
		}
		return 0;
	}
}
