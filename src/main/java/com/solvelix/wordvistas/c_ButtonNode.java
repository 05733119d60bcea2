/*
 * A pooled touch button that draws itself through one child image node, plain or sliced, and picks
 * its picture from the grayed-out, pressed or normal state. A touch down inside the hit area marks
 * it pressed and starts the hold timer, and later moves press or release it. A touch up inside, or
 * leaving while swipe activation is on, fires it: it plays the sound, runs an optional pulse and
 * raises event id 100, which the handler watches. The image, flip and lock setters call
 * p_UpdateLook, which builds the child image when it is first needed, and p_OnDestroy puts the
 * settings back for reuse from the pool.
 */
package com.solvelix.wordvistas;

class c_ButtonNode extends c_BaseNode{

	boolean m_useSliced=false;
	String m_imageName="";
	c_SlicedImageNode m_slicedImage=null;
	c_ImageNode m_image=null;
	float m_sliceX=.5f;
	float m_sliceY=.5f;
	boolean m_grayedOut=false;
	boolean m_pressed=false;
	boolean m_alternatePressedImage=false;
	boolean m_flipX=false;
	boolean m_flipY=false;
	boolean m_alphaOnLock=false;
	boolean m_locked=false;
	String m_sound="";
	c_EventWatcher m_handler=null;
	boolean m_autoActions=false;
	float m_touchBorderPercentX1=0.0f;
	float m_touchBorderPercentY1=0.0f;
	float m_touchBorderPercentX2=0.0f;
	float m_touchBorderPercentY2=0.0f;
	float m_touchBorderX1=0.0f;
	boolean m_useTouchRadius=false;
	String m_delayedImageName="";
	float m_touchBorderX2=0.0f;
	float m_touchBorderY1=0.0f;
	float m_touchBorderY2=0.0f;
	float m_holdTime=0.0f;
	float m_holdTimer=0.0f;
	boolean m_holdCancel=false;
	boolean m_swipeActivated=false;
	float m_idleActionScale=0.02f;
	float m_idleActionTime=1.0f;
	float m_idleActionOffset=0.0f;

	/**
	 * Takes a node from pool 2 and sets it up with a box given directly as x, y, width and height.
	 */
	public static c_ButtonNode m_CreateButtonNode( c_BaseNode parentNode,int layer,float x,float y,float width,float height,String image,
		String sound,boolean autoActions,boolean useSliced,c_EventWatcher handler )
	{
		c_ButtonNode node=bb_std_lang.as( c_ButtonNode.class,m_GetFromPool() );
		node.p_OnCreateButtonNode( parentNode,layer,x,y,width,height,image,sound,autoActions,useSliced,handler );
		return node;
	}

	/**
	 * Same as m_CreateButtonNode, but the box comes from the managed panel.
	 */
	public static c_ButtonNode m_CreateButtonNode2( c_BaseNode parentNode,int layer,c_Panel managedPanel,
		String image,String sound,boolean autoActions,boolean useSliced,c_EventWatcher handler )
	{
		c_ButtonNode node=bb_std_lang.as( c_ButtonNode.class,m_GetFromPool() );
		node.p_OnCreateButtonNode2( parentNode,layer,managedPanel,image,sound,autoActions,useSliced,handler );
		return node;
	}

	/**
	 * The constructor is given pool id 2, the same pool that is read here.
	 */
	public static Object m_GetFromPool(){
		// Reuse a pooled node when one is available
		c_Stack8 pool=c_ObjectPool.m_GetPool(2);
		if( pool.p_Length()>0 ){
			return pool.p_Pop();
		}
		return (new c_ButtonNode()).m_ButtonNode_new(2);
	}

	public final c_ButtonNode m_ButtonNode_new( int poolId ){
		super.m_BaseNode_new( poolId );
		return this;
	}

	/**
	 * Only a non-empty sound name is played. The event is raised only when a handler exists,
	 * because the handler watches id 100 plus this node's unique id, which it registered at
	 * creation. The event carries the tag and the user event data.
	 */
	public final int p_ActivateButton( boolean moved,float x,float y ){
		if( p_Sound().length()!=0 ){
			c_SoundManager.m_PlaySound2( p_Sound(),0,1.0f,2,false,false );
		}
		if( m_autoActions ) p_PlayTouchAction();
		if( m_handler!=null ){
			c_EventData eventData=p_UserEventData();
			c_EventManager.m_CallEvent( bb_uiid.g_UIId( 100,p_UniqueId() ),c_EventData.m_Create2( p_Tag() ),eventData,eventData );
		}
		return 0;
	}

	@Override
	public final float p_Alpha(){
		return super.p_Alpha();
	}

	/**
	 * The alpha is copied to whichever child image exists so the picture fades with the node.
	 * p_UpdateLook later overrides it on the child when alpha-on-lock is set.
	 */
	@Override
	public final int p_Alpha2( float p_a ){
		super.p_Alpha2( p_a );
		if( m_image!=null ) m_image.p_Alpha2(p_a);
		if( m_slicedImage!=null ) m_slicedImage.p_Alpha2(p_a);
		return 0;
	}

	public final boolean p_AlphaOnLock(){
		return m_alphaOnLock;
	}

	public final int p_AlphaOnLock2( boolean p_alphaOnLock ){
		m_alphaOnLock=p_alphaOnLock;
		return 0;
	}

	/**
	 * Turning auto actions off removes any running action of exact type 65544. Turning them on
	 * starts nothing here; the idle action begins on the next p_OnUpdate2.
	 */
	public final int p_AutoActions2( boolean auto ){
		if( auto==m_autoActions ) return 0;
		if( m_autoActions ) p_RemoveExactActionType( 65544 );
		m_autoActions=auto;
		return 0;
	}

	public final boolean p_AutoActions(){
		return m_autoActions;
	}

	@Override
	public final int p_Color(){
		return super.p_Color();
	}

	@Override
	public final int p_Color2( int p_color ){
		super.p_Color2( p_color );
		if( m_image!=null ) m_image.p_Color2(p_color);
		if( m_slicedImage!=null ) m_slicedImage.p_Color2(p_color);
		return 0;
	}

	public final int p_FlipX( boolean p ){
		m_flipX=p;
		p_UpdateLook();
		return 0;
	}

	public final boolean p_FlipX2(){
		return m_flipX;
	}

	public final int p_FlipY( boolean p ){
		m_flipY=p;
		p_UpdateLook();
		return 0;
	}

	public final boolean p_FlipY2(){
		return m_flipY;
	}

	/**
	 * Timer 1 is the delayed image swap. Finishing early applies the pending image now instead of
	 * dropping it.
	 */
	@Override
	public final int p_ForceFinishActions(){
		p_RemoveTimer(1);
		if( m_delayedImageName.length()!=0 ){
			p_ImageName2( m_delayedImageName );
		}
		super.p_ForceFinishActions();
		return 0;
	}

	/**
	 * Inserts "3" before the first dot. For example "play.png" gives "play3.png", "a.b.png" gives
	 * "a3.b.png", and a name with no dot such as "play" gives "play3".
	 */
	public final String p_GrayedOutImageName(){
		if( m_imageName.indexOf(".")!=-1 ){
			String[] a=bb_std_lang.split( m_imageName,"." );
			if( bb_std_lang.length(a)<=0 ) return "";
			String p=a[0]+"3";
			for( int i=1;i<bb_std_lang.length(a);i++ ){
				p=p+("."+a[i]);
			}
			return p;
		}
		return m_imageName+("3");
	}

	@Override
	public final int p_HandleResize(){
		super.p_HandleResize();
		p_UpdateImageSlicing();
		return 0;
	}

	@Override
	public final float p_Height(){
		return super.p_Height();
	}

	@Override
	public final int p_Height2( float h ){
		super.p_Height2( h );
		if( m_image!=null ) m_image.p_Height2( h );
		if( m_slicedImage!=null ) m_slicedImage.p_Height2( h );
		return 0;
	}

	public final String p_ImageName(){
		return m_imageName;
	}

	/**
	 * The same name returns at once without refreshing the look, so a reused node whose name is ""
	 * gets no child image from an empty name.
	 */
	public final int p_ImageName2( String p_n ){
		if( p_n.compareTo( m_imageName )==0 ) return 0;
		m_imageName=p_n;
		p_UpdateLook();
		return 0;
	}

	/**
	 * Each border is a fixed amount plus a share of the absolute size. For example X1 = 4 with
	 * percent 0.1 and width 200 gives 4 + 20 = 24 passed to the hit test.
	 */
	public final boolean p_InsideButton( float x,float y ){
		if( m_useTouchRadius ){
			return p_InsideRadius( x,y,m_touchBorderX1+m_touchBorderPercentX1*p_AbsoluteWidth(),m_touchBorderY1+m_touchBorderPercentY1*p_AbsoluteHeight(),
  				m_touchBorderX2+m_touchBorderPercentX2*p_AbsoluteWidth(),m_touchBorderY2+m_touchBorderPercentY2*p_AbsoluteHeight() );
		}
		return p_Inside( x,y,m_touchBorderX1+m_touchBorderPercentX1*p_AbsoluteWidth(),m_touchBorderY1+m_touchBorderPercentY1*p_AbsoluteHeight(),
  				m_touchBorderX2+m_touchBorderPercentX2*p_AbsoluteWidth(),m_touchBorderY2+m_touchBorderPercentY2*p_AbsoluteHeight() );
	}

	public final boolean p_Locked(){
		return m_locked;
	}

	/**
	 * Locking cancels any touch in progress, so a pressed button cannot fire after it is locked,
	 * and it stops auto actions. Unlocking only refreshes the look; the idle action resumes in
	 * p_OnUpdate2.
	 */
	public final int p_Locked2( boolean lock ){
		if( m_locked==lock ) return 0;
		if( lock ){
			p_TouchCancel();
			if( m_autoActions ) p_RemoveExactActionType( 65544 );
		}
		m_locked=lock;
		p_UpdateLook();
		return 0;
	}

	/**
	 * m_useSliced must be set before p_ImageName2, because the p_UpdateLook call inside it decides
	 * from that flag whether to build a sliced or a plain child. The handler starts watching this
	 * node's id 100 event here; p_OnDestroy stops it.
	 */
	public final int p_OnCreateButtonNode( c_BaseNode parentNode,int layer,float x,float y,float width,float height,String image,
		String sound,boolean autoActions,boolean useSliced,c_EventWatcher handler )
	{
		super.p_OnCreate2( parentNode,layer,x,y,width,height,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,0x00FFFFFF );
		this.m_useSliced=useSliced;
		p_ImageName2( image );
		p_Sound2( sound );
		this.m_handler=handler;
		if( handler!=null ){
			handler.p_WatchEvent( bb_uiid.g_UIId( 100,p_UniqueId() ) );
		}
		p_CanParseTouch2(true);
		p_AutoActions2( autoActions );
		return 0;
	}

	/**
	 * The same steps as p_OnCreateButtonNode, in the same order, for a panel-managed box.
	 */
	public final int p_OnCreateButtonNode2( c_BaseNode parentNode,int layer,c_Panel managedPanel,String image,
		String sound,boolean autoActions,boolean useSliced,c_EventWatcher handler )
	{
		super.p_OnCreate3( parentNode,layer,managedPanel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,0x00FFFFFF );
		this.m_useSliced=useSliced;
		p_ImageName2( image );
		p_Sound2( sound );
		this.m_handler=handler;
		if( handler!=null ){
			handler.p_WatchEvent( bb_uiid.g_UIId( 100,p_UniqueId() ) );
		}
		p_CanParseTouch2(true);
		p_AutoActions2( autoActions );
		return 0;
	}

	/**
	 * Puts the button's settings back to their starting values for the next use from the pool. The
	 * handler stops watching the id 100 event before it is dropped, so a reused node with a new
	 * handler does not reach the old one.
	 */
	@Override
	public final int p_OnDestroy(){
		m_imageName="";
		m_alternatePressedImage=false;
		m_sound="";
		m_useSliced=false;
		m_image=null;
		m_slicedImage=null;
		m_sliceX=0.5f;
		m_sliceY=0.5f;
		m_touchBorderX1=0.0f;
		m_touchBorderPercentX1=0.0f;
		m_touchBorderX2=0.0f;
		m_touchBorderPercentX2=0.0f;
		m_touchBorderY1=0.0f;
		m_touchBorderPercentY1=0.0f;
		m_touchBorderY2=0.0f;
		m_touchBorderPercentY2=0.0f;
		m_useTouchRadius=false;
		m_pressed=false;
		m_locked=false;
		m_flipX=false;
		m_flipY=false;
		m_alphaOnLock=false;
		m_autoActions=false;
		m_holdTime=0.0f;
		m_holdTimer=0.0f;
		m_holdCancel=false;
		m_swipeActivated=false;
		m_idleActionScale=0.02f;
		m_idleActionTime=1.0f;
		m_idleActionOffset=0.0f;
		m_delayedImageName="";
		if( m_handler!=null ) m_handler.p_WatchEventStop( bb_uiid.g_UIId( 100,p_UniqueId() ) );
		m_handler=null;
		return 0;
	}

	@Override
	public final int p_OnRender(){
		super.p_OnRender();
		return 0;
	}

	/**
	 * Applies the image name stored for the delayed swap when timer 1 fires.
	 */
	@Override
	public final int p_OnTimer( int p_id ){
		if( p_id==1 ){
			if( m_delayedImageName.length()!=0 ){
				p_ImageName2( m_delayedImageName );
			}
		}
		return 0;
	}

	/**
	 * Clearing the hold timer here stops the hold event (id 308) from firing after a cancelled
	 * touch.
	 */
	@Override
	public final int p_OnTouchCancel(){
		super.p_OnTouchCancel();
		if( m_holdTimer>0.0f ){
			m_holdTimer=0.0f;
		}
		if( m_pressed ){
			p_Pressed2(false);
			p_UpdateLook();
		}
		return 0;
	}

	/**
	 * Touches outside the hit area are ignored. Setting touched makes p_TouchCheck accept this
	 * touch's later points even outside the button. A hold time of 0 leaves the timer at 0, so no
	 * hold event follows.
	 */
	@Override
	public final int p_OnTouchDown( float x,float y ){
		if( !p_InsideButton( x,y ) ){
			return 0;
		}
		p_Touched2(true);
		p_Pressed2( true );
		m_holdTimer=m_holdTime;
		p_UpdateLook();
		return 0;
	}

	/**
	 * Dragging out releases the pressed look and dragging back in restores it. With swipe
	 * activation, leaving while pressed fires the button with moved=true and cancels the touch, so
	 * the following touch up cannot fire it a second time.
	 */
	@Override
	public final int p_OnTouchMove( float x,float y ){
		if( p_InsideButton( x,y ) ){
			if( !m_pressed ){
				p_Pressed2( true );
				p_UpdateLook();
			}
		}else if( m_pressed ){
			if( m_swipeActivated ){
				p_ActivateButton( true,x,y );
				p_TouchCancel();
			}else{
				p_Pressed2( false );
				p_UpdateLook();
			}
		}
		return 0;
	}

	/**
	 * Returns 1 only when the release lands inside and the button fires. The pressed state is
	 * cleared first, so its id 305 event comes before the activation. Releasing before the hold
	 * time ends gives a tap without a hold event.
	 */
	@Override
	public final int p_OnTouchUp( float x,float y ){
		if( m_holdTimer>0.0f ){
			m_holdTimer=0.0f;
		}
		if( m_pressed ){
			p_Pressed2( false );
			p_UpdateLook();
		}
		if( p_InsideButton( x,y ) ){
			p_ActivateButton( false,0.0f,0.0f );
			return 1;
		}
		return 0;
	}

	/**
	 * Becoming untouchable cancels any touch and stops auto actions; becoming touchable needs
	 * nothing here.
	 */
	@Override
	public final int p_OnTouchable( boolean yes ){
		if( yes ) return 0;
		p_TouchCancel();
		if( m_autoActions )
			p_RemoveExactActionType( 65544 );
		return 0;
	}

	/**
	 * The idle action is restarted whenever auto actions are on, the button is unlocked and
	 * touchable, and p_HasActions(0,true) reports none.
	 */
	@Override
	public final int p_OnUpdate2( float dt ){
		super.p_OnUpdate2( dt );
		if( m_autoActions
			&& !m_locked
			&& !p_HasActions(0,true)
			&& p_Touchable()
		){
			p_PlayIdleAction();
		}
		// The hold countdown fires once. For example, hold time 0.5 with dt 0.2 goes 0.3, 0.1,
		// then -0.1, which is clamped to 0 and raises id 308 on the third update if broadcasting
		// is on; hold-cancel then ends the touch.
		if( m_holdTimer>0.0f ){
			m_holdTimer-=dt;
			if( m_holdTimer<=0.0f ){
				m_holdTimer=0.0f;
				if( m_broadcastEvents>0 ){
					c_EventData eventData=p_UserEventData();
					c_EventManager.m_CallEvent( bb_uiid.g_UIId( 308,p_UniqueId() ),c_EventData.m_Create2( p_Tag() ),eventData,eventData );
				}
				if( m_holdCancel ) p_TouchCancel();
			}
		}
		return 0;
	}

	public final int p_PlayIdleAction(){
		c_IdleButtonAction.m_CreateIdleButtonAction2( this,m_idleActionScale,m_idleActionTime,m_idleActionOffset );
		return 0;
	}

	public final int p_PlayTouchAction(){
		c_PulseAction.m_CreatePulseAction2( this,1,1.3f,0.3f,0x00FFFFFF,131072 );
		return 0;
	}

	public final boolean p_Pressed(){
		return m_pressed;
	}

	/**
	 * Only an actual change raises event id 305 with the new value, and only when broadcast events
	 * are on.
	 */
	public final int p_Pressed2( boolean p_Pressed ){
		if( m_pressed==p_Pressed ) return 0;
		m_pressed=p_Pressed;
		if( m_broadcastEvents>0 ){
			c_EventManager.m_CallEvent2( bb_uiid.g_UIId( 305,p_UniqueId() ),m_pressed );
		}
		return 0;
	}

	/**
	 * Inserts "2" before the first dot, so "ok.png" gives "ok2.png". It returns "" when an
	 * alternate pressed image is in use.
	 */
	public final String p_PressedImageName(){
		if( m_alternatePressedImage ) return "";
		if( m_imageName.indexOf(".")!=-1 ){
			String[] a=bb_std_lang.split( m_imageName,"." );
			if( bb_std_lang.length(a)<=0 ) return "";
			String p=a[0]+"2";
			for( int i=1;i<bb_std_lang.length(a);i++ ){
				p=p+("."+a[i]);
			}
			return p;
		}
		return m_imageName+("2");
	}

	/**
	 * Unlike p_ForceFinishActions, this drops the pending delayed image instead of applying it.
	 */
	@Override
	public final int p_RemoveAllActions(){
		p_RemoveTimer(1);
		if( m_delayedImageName.length()!=0 ){
			m_delayedImageName="";
		}
		super.p_RemoveAllActions();
		return 0;
	}

	/**
	 * The slicing is redone after the managed panel is set up, so it uses that panel's size-delta
	 * scale.
	 */
	@Override
	public final int p_SetupMNode( c_Panel panel,c_BaseNode pNode,c_Scene scene ){
		super.p_SetupMNode( panel,pNode,scene );
		p_UpdateImageSlicing();
		return 0;
	}

	public final float p_SliceX(){
		return m_sliceX;
	}

	/**
	 * An unchanged value is a no-op, which skips reslicing.
	 */
	public final int p_SliceX2( float s ){
		if( m_sliceX==s ) return 0;
		m_sliceX=s;
		p_UpdateImageSlicing();
		return 0;
	}

	public final float p_SliceY(){
		return m_sliceY;
	}

	public final int p_SliceY2( float s ){
		if( m_sliceY==s ) return 0;
		m_sliceY=s;
		p_UpdateImageSlicing();
		return 0;
	}

	public final String p_Sound(){
		return m_sound;
	}

	public final int p_Sound2( String s ){
		m_sound=s;
		return 0;
	}

	/**
	 * Sets all four percent borders. They are read only by p_InsideButton, so no look refresh is
	 * needed.
	 */
	public final int p_TouchBorderPercent( float borderPercent ){
		m_touchBorderPercentX1=borderPercent;
		m_touchBorderPercentY1=borderPercent;
		m_touchBorderPercentX2=borderPercent;
		m_touchBorderPercentY2=borderPercent;
		return 0;
	}

	public final int p_TouchBorderPercentX1( float border ){
		m_touchBorderPercentX1=border;
		return 0;
	}

	public final float p_TouchBorderPercentX12(){
		return m_touchBorderPercentX1;
	}

	public final int p_TouchBorderPercentX2( float border ){
		m_touchBorderPercentX2=border;
		return 0;
	}

	public final float p_TouchBorderPercentX22(){
		return m_touchBorderPercentX2;
	}

	public final int p_TouchBorderPercentY1( float border ){
		m_touchBorderPercentY1=border;
		return 0;
	}

	public final float p_TouchBorderPercentY12(){
		return m_touchBorderPercentY1;
	}

	public final int p_TouchBorderPercentY2( float border ){
		m_touchBorderPercentY2=border;
		return 0;
	}

	public final float p_TouchBorderPercentY22(){
		return m_touchBorderPercentY2;
	}

	public final int p_TouchBorderX1( float border ){
		m_touchBorderX1=border;
		return 0;
	}

	public final float p_TouchBorderX12(){
		return m_touchBorderX1;
	}

	/**
	 * A locked or untouchable button refuses. Once touched, it accepts any point, so drags that
	 * leave the button still reach p_OnTouchMove and p_OnTouchUp.
	 */
	@Override
	public final boolean p_TouchCheck( float x,float y ){
		if( p_Locked() ) return false;
		if( !p_Touchable() ) return false;
		if( p_Touched() ) return true;
		if( p_InsideButton( x,y ) ) return true;
		return false;
	}

	/**
	 * Only a sliced child is affected. Without a managed panel the scale is 1 on both axes.
	 */
	public final int p_UpdateImageSlicing(){
		if( m_slicedImage==null ) return 0;
		if( p_ManagedPanel2()!=null ){
			m_slicedImage.p_SetImageSlicing( m_sliceX,m_sliceY,p_ManagedPanel2().p_GetSizeDeltaScaleX(),p_ManagedPanel2().p_GetSizeDeltaScaleY() );
		}else{
			m_slicedImage.p_SetImageSlicing( m_sliceX,m_sliceY,1.0f,1.0f );
		}
		return 0;
	}

	/**
	 * The grayed-out picture takes priority over the pressed one. Each variant falls back to the
	 * base name when its image is null or failed, so variant files are optional.
	 */
	public final int p_UpdateLook(){
		if( m_imageName.length()!=0 ){
			if( m_useSliced ){
				if( m_slicedImage==null ){
					if( p_ManagedPanel2()!=null ){
						m_slicedImage=c_SlicedImageNode.m_CreateSlicedImageNode( this,0,0.0f,0.0f,p_Width(),p_Height(),"",0,m_sliceX,m_sliceY,p_ManagedPanel2().p_GetSizeDeltaScaleX(),p_ManagedPanel2().p_GetSizeDeltaScaleY(),0x00FFFFFF );
					}else{
						m_slicedImage=c_SlicedImageNode.m_CreateSlicedImageNode( this,0,0.0f,0.0f,p_Width(),p_Height(),"",0,m_sliceX,m_sliceY,1.0f,1.0f,0x00FFFFFF );
					}
					// The child is moved behind the button's other children so they draw over the
					// picture.
					p_MoveChildToBack( m_slicedImage );
				}
				if( m_grayedOut ){
					m_slicedImage.p_ImageName2( p_GrayedOutImageName() );
					if( m_slicedImage.p_Image()==null
						|| m_slicedImage.p_Image().p_Failed()
					){
						m_slicedImage.p_ImageName2( m_imageName );
					}
				}else if( m_pressed ){
					m_slicedImage.p_ImageName2( p_PressedImageName() );
					if( m_slicedImage.p_Image()==null
						|| m_slicedImage.p_Image().p_Failed()
					){
						m_slicedImage.p_ImageName2( m_imageName );
					}
				}else{
					m_slicedImage.p_ImageName2( m_imageName );
				}
				p_UpdateImageSlicing();
			}else{
				if( m_image==null ){
					m_image=c_ImageNode.m_CreateImageNode2( this,0,0.0f,0.0f,p_Width(),p_Height(),"",0x00FFFFFF,0.0f,0.0f,1.0f,1.0f,false );
					p_MoveChildToBack( m_image );
				}
				if( m_grayedOut ){
					m_image.p_ImageName2( p_GrayedOutImageName() );
					if( m_image.p_Image()==null
						|| m_image.p_Image().p_Failed()
					){
						m_image.p_ImageName2( m_imageName );
					}
				}else if( m_pressed ){
					m_image.p_ImageName2( p_PressedImageName() );
					if( m_image.p_Image()==null
						|| m_image.p_Image().p_Failed()
					){
						m_image.p_ImageName2( m_imageName );
					}
				}else{
					m_image.p_ImageName2( m_imageName );
				}
			}
		}else{
			// An empty name blanks the existing children but keeps them for later use.
			if( m_image!=null ) m_image.p_ImageName2( "" );
			if( m_slicedImage!=null ) m_slicedImage.p_ImageName2( "" );
		}
		// Flipping reaches only the plain image node. With alpha-on-lock, the child is set to 0.5
		// when locked and 1.0 otherwise.
		if( m_image!=null ){
			m_image.p_FlipX( m_flipX );
			m_image.p_FlipY( m_flipY );
			if( p_AlphaOnLock() )
				m_image.p_Alpha2( bb_enif.g_EnIf3( m_locked,0.5f,1.0f ) );
		}
		if( m_slicedImage!=null ){
			if( p_AlphaOnLock() )
				m_slicedImage.p_Alpha2( bb_enif.g_EnIf3( m_locked,0.5f,1.0f ) );
		}
		return 0;
	}

	/**
	 * Switches p_InsideButton to the radius test, which uses the same four borders.
	 */
	public final int p_UseTouchRadius( boolean p ){
		m_useTouchRadius=p;
		return 0;
	}

	public final boolean p_UseTouchRadius2(){
		return m_useTouchRadius;
	}

	@Override
	public final float p_Width(){
		return super.p_Width();
	}

	/**
	 * The child images are resized with the node so they keep filling its box; p_Height2 does the
	 * same for height.
	 */
	@Override
	public final int p_Width2( float w ){
		super.p_Width2( w );
		if( m_image!=null ) m_image.p_Width2( w );
		if( m_slicedImage!=null ) m_slicedImage.p_Width2( w );
		return 0;
	}

}
