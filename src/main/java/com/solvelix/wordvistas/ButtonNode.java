package com.solvelix.wordvistas;

class ButtonNode extends BaseNode{

	boolean useSliced=false;
	String imageName="";
	SlicedImageNode slicedImage=null;
	ImageNode image=null;
	float sliceX=.5f;
	float sliceY=.5f;
	boolean grayedOut=false;
	boolean pressed=false;
	boolean alternatePressedImage=false;
	boolean flipX=false;
	boolean flipY=false;
	boolean alphaOnLock=false;
	boolean locked=false;
	String sound="";
	EventWatcher handler=null;
	boolean autoActions=false;
	float touchBorderPercentX1=0.0f;
	float touchBorderPercentY1=0.0f;
	float touchBorderPercentX2=0.0f;
	float touchBorderPercentY2=0.0f;
	float touchBorderX1=0.0f;
	boolean useTouchRadius=false;
	String delayedImageName="";
	float touchBorderX2=0.0f;
	float touchBorderY1=0.0f;
	float touchBorderY2=0.0f;
	float holdTime=0.0f;
	float holdTimer=0.0f;
	boolean holdCancel=false;
	boolean swipeActivated=false;
	float idleActionScale=0.02f;
	float idleActionTime=1.0f;
	float idleActionOffset=0.0f;

	public static ButtonNode createButtonNode( BaseNode parentNode,int layer,float x,float y,float width,float height,String image,
		String sound,boolean autoActions,boolean useSliced,EventWatcher handler )
	{
		ButtonNode node=bb_std_lang.as( ButtonNode.class,getFromPool() );
		node.onCreateButtonNode( parentNode,layer,x,y,width,height,image,sound,autoActions,useSliced,handler );
		return node;
	}

	public static ButtonNode createButtonNode2( BaseNode parentNode,int layer,Panel managedPanel,
		String image,String sound,boolean autoActions,boolean useSliced,EventWatcher handler )
	{
		ButtonNode node=bb_std_lang.as( ButtonNode.class,getFromPool() );
		node.onCreateButtonNode2( parentNode,layer,managedPanel,image,sound,autoActions,useSliced,handler );
		return node;
	}

	/**
	 * Pool id 2 must match the id passed to initButtonNode, so recycled nodes return to this same
	 * pool.
	 */
	public static Object getFromPool(){
		// Reuse a pooled node when one is available
		Stack8 pool=ObjectPool.getPool(2);
		if( pool.length()>0 ){
			return pool.pop();
		}
		return (new ButtonNode()).initButtonNode(2);
	}

	public final ButtonNode initButtonNode( int poolId ){
		super.initBaseNode( poolId );
		return this;
	}

	public final int activateButton( boolean moved,float x,float y ){
		if( sound().length()!=0 ){
			SoundManager.playSound( sound(),0,1.0f,2,false,false );
		}
		if( autoActions ) playTouchAction();
		if( handler!=null ){
			EventData eventData=userEventData();
			EventManager.callEvent( EventUiId.uiId( 100,uniqueId() ),EventData.create( tag() ),eventData,eventData );
		}
		return 0;
	}

	@Override
	public final float alpha(){
		return super.alpha();
	}

	/**
	 * Colour, alpha and size are mirrored onto whichever child image exists, so the visuals track
	 * the node.
	 */
	@Override
	public final int setAlpha( float p_a ){
		super.setAlpha( p_a );
		if( image!=null ) image.setAlpha(p_a);
		if( slicedImage!=null ) slicedImage.setAlpha(p_a);
		return 0;
	}

	public final boolean alphaOnLock(){
		return alphaOnLock;
	}

	public final int setAlphaOnLock( boolean p_alphaOnLock ){
		alphaOnLock=p_alphaOnLock;
		return 0;
	}

	/**
	 * Turning autoActions off removes the running action of type 65544 first. Only the flag is
	 * kept, and onUpdate starts the idle action again when needed.
	 */
	public final int setAutoActions( boolean auto ){
		if( auto==autoActions ) return 0;
		if( autoActions ) removeExactActionType( 65544 );
		autoActions=auto;
		return 0;
	}

	public final boolean autoActions(){
		return autoActions;
	}

	@Override
	public final int color(){
		return super.color();
	}

	@Override
	public final int setColor( int p_color ){
		super.setColor( p_color );
		if( image!=null ) image.setColor(p_color);
		if( slicedImage!=null ) slicedImage.setColor(p_color);
		return 0;
	}

	public final int setFlipX( boolean p ){
		flipX=p;
		updateLook();
		return 0;
	}

	public final boolean flipX(){
		return flipX;
	}

	public final int setFlipY( boolean p ){
		flipY=p;
		updateLook();
		return 0;
	}

	public final boolean flipY(){
		return flipY;
	}

	/**
	 * Applies a pending delayed image immediately, because timer 1 is removed here and would never
	 * deliver it.
	 */
	@Override
	public final int forceFinishActions(){
		removeTimer(1);
		if( delayedImageName.length()!=0 ){
			setImageName( delayedImageName );
		}
		super.forceFinishActions();
		return 0;
	}

	/**
	 * Same naming rule as pressedImageName but with "3": "icon.png" becomes "icon3.png".
	 */
	public final String grayedOutImageName(){
		if( imageName.indexOf(".")!=-1 ){
			String[] a=bb_std_lang.split( imageName,"." );
			if( bb_std_lang.length(a)<=0 ) return "";
			String p=a[0]+"3";
			for( int i=1;i<bb_std_lang.length(a);i++ ){
				p=p+("."+a[i]);
			}
			return p;
		}
		return imageName+("3");
	}

	@Override
	public final int handleResize(){
		super.handleResize();
		updateImageSlicing();
		return 0;
	}

	@Override
	public final float height(){
		return super.height();
	}

	@Override
	public final int setHeight( float h ){
		super.setHeight( h );
		if( image!=null ) image.setHeight( h );
		if( slicedImage!=null ) slicedImage.setHeight( h );
		return 0;
	}

	public final String imageName(){
		return imageName;
	}

	public final int setImageName( String p_n ){
		// No-op on an identical name, which avoids reloading the child image.
		if( p_n.compareTo( imageName )==0 ) return 0;
		imageName=p_n;
		updateLook();
		return 0;
	}

	/**
	 * The touch area is the node area grown by fixed offsets plus a fraction of the absolute size.
	 * Example: a width of 200 with touchBorderPercentX1 0.1 and touchBorderX1 5 adds 25 on the
	 * left side.
	 */
	public final boolean insideButton( float x,float y ){
		if( useTouchRadius ){
			return insideRadius( x,y,touchBorderX1+touchBorderPercentX1*absoluteWidth(),touchBorderY1+touchBorderPercentY1*absoluteHeight(),
  				touchBorderX2+touchBorderPercentX2*absoluteWidth(),touchBorderY2+touchBorderPercentY2*absoluteHeight() );
		}
		return inside( x,y,touchBorderX1+touchBorderPercentX1*absoluteWidth(),touchBorderY1+touchBorderPercentY1*absoluteHeight(),
  				touchBorderX2+touchBorderPercentX2*absoluteWidth(),touchBorderY2+touchBorderPercentY2*absoluteHeight() );
	}

	public final boolean locked(){
		return locked;
	}

	/**
	 * Locking cancels any touch in progress and strips the auto action type 65544, so a locked
	 * button is never left pressed or pulsing.
	 */
	public final int setLocked( boolean lock ){
		if( locked==lock ) return 0;
		if( lock ){
			touchCancel();
			if( autoActions ) removeExactActionType( 65544 );
		}
		locked=lock;
		updateLook();
		return 0;
	}

	public final int onCreateButtonNode( BaseNode parentNode,int layer,float x,float y,float width,float height,String image,
		String sound,boolean autoActions,boolean useSliced,EventWatcher handler )
	{
		super.onCreate( parentNode,layer,x,y,width,height,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,0x00FFFFFF );
		this.useSliced=useSliced;
		setImageName( image );
		setSound( sound );
		this.handler=handler;
		// The handler watches UI event 100 for this node's uniqueId. activateButton fires that
		// event, and onDestroy stops watching the same id.
		if( handler!=null ){
			handler.watchEvent( EventUiId.uiId( 100,uniqueId() ) );
		}
		setCanParseTouch(true);
		// This call sits after the constructor flag is cleared, so autoActions is applied through
		// its setter. On a fresh or reset node this only stores the flag.
		setAutoActions( autoActions );
		return 0;
	}

	public final int onCreateButtonNode2( BaseNode parentNode,int layer,Panel managedPanel,String image,
		String sound,boolean autoActions,boolean useSliced,EventWatcher handler )
	{
		super.onCreateInPanel( parentNode,layer,managedPanel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,0x00FFFFFF );
		this.useSliced=useSliced;
		setImageName( image );
		setSound( sound );
		this.handler=handler;
		if( handler!=null ){
			handler.watchEvent( EventUiId.uiId( 100,uniqueId() ) );
		}
		setCanParseTouch(true);
		setAutoActions( autoActions );
		return 0;
	}

	/**
	 * Resets every field to its declared default, because nodes return to pool 2 and are reused by
	 * getFromPool. The handler subscription is removed before the handler reference is dropped.
	 */
	@Override
	public final int onDestroy(){
		imageName="";
		alternatePressedImage=false;
		sound="";
		useSliced=false;
		image=null;
		slicedImage=null;
		sliceX=0.5f;
		sliceY=0.5f;
		touchBorderX1=0.0f;
		touchBorderPercentX1=0.0f;
		touchBorderX2=0.0f;
		touchBorderPercentX2=0.0f;
		touchBorderY1=0.0f;
		touchBorderPercentY1=0.0f;
		touchBorderY2=0.0f;
		touchBorderPercentY2=0.0f;
		useTouchRadius=false;
		pressed=false;
		locked=false;
		flipX=false;
		flipY=false;
		alphaOnLock=false;
		autoActions=false;
		holdTime=0.0f;
		holdTimer=0.0f;
		holdCancel=false;
		swipeActivated=false;
		idleActionScale=0.02f;
		idleActionTime=1.0f;
		idleActionOffset=0.0f;
		delayedImageName="";
		if( handler!=null ) handler.watchEventStop( EventUiId.uiId( 100,uniqueId() ) );
		handler=null;
		return 0;
	}

	@Override
	public final int onRender(){
		super.onRender();
		return 0;
	}

	@Override
	public final int onTimer( int p_id ){
		if( p_id==1 ){
			if( delayedImageName.length()!=0 ){
				setImageName( delayedImageName );
			}
		}
		return 0;
	}

	@Override
	public final int onTouchCancel(){
		super.onTouchCancel();
		if( holdTimer>0.0f ){
			holdTimer=0.0f;
		}
		if( pressed ){
			setPressed(false);
			updateLook();
		}
		return 0;
	}

	@Override
	public final int onTouchDown( float x,float y ){
		if( !insideButton( x,y ) ){
			return 0;
		}
		setTouched(true);
		setPressed( true );
		holdTimer=holdTime;
		updateLook();
		return 0;
	}

	@Override
	public final int onTouchMove( float x,float y ){
		if( insideButton( x,y ) ){
			if( !pressed ){
				setPressed( true );
				updateLook();
			}
		}else if( pressed ){
			if( swipeActivated ){
				activateButton( true,x,y );
				touchCancel();
			}else{
				setPressed( false );
				updateLook();
			}
		}
		return 0;
	}

	@Override
	public final int onTouchUp( float x,float y ){
		if( holdTimer>0.0f ){
			holdTimer=0.0f;
		}
		// The button is released before the hit test, so the look resets even when the finger
		// lifts outside. Returning 1 only on activation tells the caller the touch was consumed.
		if( pressed ){
			setPressed( false );
			updateLook();
		}
		if( insideButton( x,y ) ){
			activateButton( false,0.0f,0.0f );
			return 1;
		}
		return 0;
	}

	/**
	 * Becoming untouchable has the same effect as locking on touch state: the touch is cancelled
	 * and auto actions stop.
	 */
	@Override
	public final int onTouchable( boolean yes ){
		if( yes ) return 0;
		touchCancel();
		if( autoActions )
			removeExactActionType( 65544 );
		return 0;
	}

	@Override
	public final int onUpdate( float dt ){
		super.onUpdate( dt );
		// The idle animation restarts only when nothing is already running. hasActions(0,true)
		// guards against stacking a new idle action every frame.
		if( autoActions
			&& !locked
			&& !hasActions(0,true)
			&& touchable()
		){
			playIdleAction();
		}
		// holdTime is copied into holdTimer on touch down, and onTouchUp or onTouchCancel clears
		// it. The hold event therefore fires only if the finger stays down for the whole holdTime,
		// and only once, because the timer is zeroed before the event.
		if( holdTimer>0.0f ){
			holdTimer-=dt;
			if( holdTimer<=0.0f ){
				holdTimer=0.0f;
				if( broadcastEvents()>0 ){
					EventData eventData=userEventData();
					EventManager.callEvent( EventUiId.uiId( 308,uniqueId() ),EventData.create( tag() ),eventData,eventData );
				}
				if( holdCancel ) touchCancel();
			}
		}
		return 0;
	}

	public final int playIdleAction(){
		IdleButtonAction.createIdleButtonAction( this,idleActionScale,idleActionTime,idleActionOffset );
		return 0;
	}

	public final int playTouchAction(){
		PulseAction.createPulseAction( this,1,1.3f,0.3f,0x00FFFFFF,131072 );
		return 0;
	}

	public final boolean pressed(){
		return pressed;
	}

	/**
	 * Fires event 305 only on a real change, so repeated calls with the same value don't spam
	 * listeners.
	 */
	public final int setPressed( boolean p_Pressed ){
		if( pressed==p_Pressed ) return 0;
		pressed=p_Pressed;
		if( broadcastEvents()>0 ){
			EventManager.callEvent( EventUiId.uiId( 305,uniqueId() ),pressed );
		}
		return 0;
	}

	/**
	 * Inserts "2" before the first dot, so "btn.play.png" becomes "btn2.play.png" and "btn"
	 * becomes "btn2". It returns "" when alternatePressedImage is set, and updateLook then falls
	 * back to the plain image.
	 */
	public final String pressedImageName(){
		if( alternatePressedImage ) return "";
		if( imageName.indexOf(".")!=-1 ){
			String[] a=bb_std_lang.split( imageName,"." );
			if( bb_std_lang.length(a)<=0 ) return "";
			String p=a[0]+"2";
			for( int i=1;i<bb_std_lang.length(a);i++ ){
				p=p+("."+a[i]);
			}
			return p;
		}
		return imageName+("2");
	}

	/**
	 * Unlike forceFinishActions, this discards the pending delayed image instead of applying it.
	 */
	@Override
	public final int removeAllActions(){
		removeTimer(1);
		if( delayedImageName.length()!=0 ){
			delayedImageName="";
		}
		super.removeAllActions();
		return 0;
	}

	@Override
	public final int setupMNode( Panel panel,BaseNode pNode,Scene scene ){
		super.setupMNode( panel,pNode,scene );
		updateImageSlicing();
		return 0;
	}

	public final float sliceX(){
		return sliceX;
	}

	public final int setSliceX( float s ){
		if( sliceX==s ) return 0;
		sliceX=s;
		updateImageSlicing();
		return 0;
	}

	public final float sliceY(){
		return sliceY;
	}

	public final int setSliceY( float s ){
		if( sliceY==s ) return 0;
		sliceY=s;
		updateImageSlicing();
		return 0;
	}

	public final String sound(){
		return sound;
	}

	public final int setSound( String s ){
		sound=s;
		return 0;
	}

	public final int setTouchBorderPercent( float borderPercent ){
		touchBorderPercentX1=borderPercent;
		touchBorderPercentY1=borderPercent;
		touchBorderPercentX2=borderPercent;
		touchBorderPercentY2=borderPercent;
		return 0;
	}

	public final int setTouchBorderPercentX1( float border ){
		touchBorderPercentX1=border;
		return 0;
	}

	public final float touchBorderPercentX1(){
		return touchBorderPercentX1;
	}

	public final int setTouchBorderPercentX2( float border ){
		touchBorderPercentX2=border;
		return 0;
	}

	public final float touchBorderPercentX2(){
		return touchBorderPercentX2;
	}

	public final int setTouchBorderPercentY1( float border ){
		touchBorderPercentY1=border;
		return 0;
	}

	public final float touchBorderPercentY1(){
		return touchBorderPercentY1;
	}

	public final int setTouchBorderPercentY2( float border ){
		touchBorderPercentY2=border;
		return 0;
	}

	public final float touchBorderPercentY2(){
		return touchBorderPercentY2;
	}

	public final int setTouchBorderX1( float border ){
		touchBorderX1=border;
		return 0;
	}

	public final float touchBorderX1(){
		return touchBorderX1;
	}

	@Override
	public final boolean touchCheck( float x,float y ){
		if( locked() ) return false;
		if( !touchable() ) return false;
		// Once this button owns the touch, it keeps receiving it even outside its bounds, so moves
		// and releases outside can still unpress it.
		if( touched() ) return true;
		if( insideButton( x,y ) ) return true;
		return false;
	}

	/**
	 * Slicing scale follows the managed panel's size delta. Without a panel it uses 1, meaning
	 * unscaled.
	 */
	public final int updateImageSlicing(){
		if( slicedImage==null ) return 0;
		if( managedPanel()!=null ){
			slicedImage.setImageSlicing( sliceX,sliceY,managedPanel().sizeDeltaScaleX(),managedPanel().sizeDeltaScaleY() );
		}else{
			slicedImage.setImageSlicing( sliceX,sliceY,1.0f,1.0f );
		}
		return 0;
	}

	/**
	 * Picks the child image for the current state. Grayed-out wins over pressed. A variant that
	 * fails to load falls back to imageName, so a missing "2" or "3" asset never leaves the button
	 * blank. The child is created lazily and sent to the back so other children draw above it.
	 */
	public final int updateLook(){
		if( imageName.length()!=0 ){
			if( useSliced ){
				if( slicedImage==null ){
					if( managedPanel()!=null ){
						slicedImage=SlicedImageNode.createSlicedImageNode( this,0,0.0f,0.0f,width(),height(),"",0,sliceX,sliceY,managedPanel().sizeDeltaScaleX(),managedPanel().sizeDeltaScaleY(),0x00FFFFFF );
					}else{
						slicedImage=SlicedImageNode.createSlicedImageNode( this,0,0.0f,0.0f,width(),height(),"",0,sliceX,sliceY,1.0f,1.0f,0x00FFFFFF );
					}
					moveChildToBack( slicedImage );
				}
				if( grayedOut ){
					slicedImage.setImageName( grayedOutImageName() );
					if( slicedImage.image()==null
						|| slicedImage.image().failed()
					){
						slicedImage.setImageName( imageName );
					}
				}else if( pressed ){
					slicedImage.setImageName( pressedImageName() );
					if( slicedImage.image()==null
						|| slicedImage.image().failed()
					){
						slicedImage.setImageName( imageName );
					}
				}else{
					slicedImage.setImageName( imageName );
				}
				updateImageSlicing();
			}else{
				if( image==null ){
					image=ImageNode.createImageNode( this,0,0.0f,0.0f,width(),height(),"",0x00FFFFFF,0.0f,0.0f,1.0f,1.0f,false );
					moveChildToBack( image );
				}
				if( grayedOut ){
					image.setImageName( grayedOutImageName() );
					if( image.image()==null
						|| image.image().failed()
					){
						image.setImageName( imageName );
					}
				}else if( pressed ){
					image.setImageName( pressedImageName() );
					if( image.image()==null
						|| image.image().failed()
					){
						image.setImageName( imageName );
					}
				}else{
					image.setImageName( imageName );
				}
			}
		}else{
			if( image!=null ) image.setImageName( "" );
			if( slicedImage!=null ) slicedImage.setImageName( "" );
		}
		// With alphaOnLock, a locked button is drawn at half alpha. This overrides any alpha set
		// earlier through setAlpha.
		if( image!=null ){
			image.setFlipX( flipX );
			image.setFlipY( flipY );
			if( alphaOnLock() )
				image.setAlpha( EnIf.enIf( locked,0.5f,1.0f ) );
		}
		if( slicedImage!=null ){
			if( alphaOnLock() )
				slicedImage.setAlpha( EnIf.enIf( locked,0.5f,1.0f ) );
		}
		return 0;
	}

	public final int setUseTouchRadius( boolean p ){
		useTouchRadius=p;
		return 0;
	}

	public final boolean useTouchRadius(){
		return useTouchRadius;
	}

	@Override
	public final float width(){
		return super.width();
	}

	@Override
	public final int setWidth( float w ){
		super.setWidth( w );
		if( image!=null ) image.setWidth( w );
		if( slicedImage!=null ) slicedImage.setWidth( w );
		return 0;
	}

}
