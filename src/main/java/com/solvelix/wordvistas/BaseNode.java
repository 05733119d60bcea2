package com.solvelix.wordvistas;

class BaseNode extends ObjectPool implements EventParser, TimerHandler{
	// *	properties
	static boolean processingLayoutCommands;
	static NodeStack commandLayoutNodes;
	static boolean processingCommands;
	static CommandStack commands;
	static BaseNode focusNode;

	RenderNode renderNode = null;
	boolean fadeMoveOnRotate = false;
	boolean visible = true;
	
	// * position
	float x = 0;
	float y = 0;
	
	// * size
	float width = 0;
	float height = 0;
	
	// * scale
	float scaleX = 1;
	float scaleY = 1;

	// * extra scale
	float extraScaleX = 1;
	float extraScaleY = 1;

	// * extra offset
	float extraOffsetX = 0;
	float extraOffsetY = 0;

	// * rotation
	float rotation = 0;
	
	// * skew
	float skewX = 0;
	float skewY = 0;
	
	// * anchor
	float anchorX = 0;	// 0,0 = top-left, 1,1 = bottom-right.
	float anchorY = 0;
	float anchorXPosition = 0;	// offset in world the anchor is at
	float anchorYPosition = 0;
	
	// * absolute position, size, etc
	float absoluteX = 0;	// only updated when the matrix is updated
	float absoluteY = 0;
	float absoluteWidth = 0;
	float absoluteHeight = 0;
	float absoluteScaleX = 1;
	float absoluteScaleY = 1;
	float absoluteRotation = 0;
	float absoluteOpacity = 1;
	
	float opacity = 1; // opacity is multiplied by all parent node opacities to generate the real opacity

	float alpha = 1;
	int blendType = 0;

	int tint = 0xffffff;
	float[] tintVals={255.0F, 255.0F, 255.0F};
	int color = 0xffffff;

	// * clip
	boolean autoClipX= false;
	boolean autoClipY = false;
	boolean percentClip = false;	// whether the set clip values are fractions of the node size
	float setClipX = 0;		// clip values as set, before they're processed
	float setClipY = 0;
	float setClipWidth = 0;
	float setClipHeight = 0;
	float clipX = 0;	// processed clip, in screen coordinates
	float clipY = 0;
	float clipWidth = 0;
	float clipHeight = 0;
	boolean haveClip = false;	// that there is processed clip data available

	// * layout updates
	float layoutTime = -1;
	boolean inLayout = false;

	// * user data
	boolean userBool = false;
	String userString = "";
	int userInt = 0;
	float userFloat = 0;

	// * scene
	Scene scene = null;

	// *	children
	NodeList children = null;
	boolean contentNodeFlag = false;
	BaseNode parent = null;
	boolean parentVisible = true;
	boolean updatingChildren = false;

	// * panel management(mpanel)
	Panel managedPanel = null;
	NodeIntMap managedComponents = null;	// the components this panel is managing
	int managedId = 0;
	int layedoutOrder = 0;

	// *	tag
	int tag = 0;

	// *	touch
	int touchableCount = 0;
	boolean touched = false;
	boolean touchCheckAction = false;
	boolean touchAction = false;
	boolean canParseTouch = false;
	boolean canParseChildTouch = false;
	float localTouchX = 0;
	float localTouchY = 0;

	// * renderNode touching children
	BaseNode childTouchNode = null;
	EventWatcher eventWatcher=null;

	// * timers
	TimerTracker timers = null;
	
	// * actions
	NodeAction actions = null;

	// *	internal members
	int uniqueId=-1;


	// * when the event happens the broadcaster is this object followed by its uniqueid
	//		position change is 300, size change is 301, scale change 302, visible toggle is 303, touched 304
	//		so if this is the root node (uniqueId=0) when the x cordinate changes the event is UiId.uiId(300,0)
	int broadcastEvents = 0;	// number of broadcast requests, 0 = don't broadcast

	public final BaseNode constructBaseNode(int poolId){
		super.constructObjectPool(poolId);
		return this;
	}

	static float[] tempClip;


	public static BaseNode createBaseNode(
		BaseNode parentNode,
		int tag,
		float x,					// position
		float y,
		float width,				// size
		float height,
		float anchorX,
		float anchorY, 
		float scaleX,
		float scaleY,
		float rotation,
		int localZ,
		float opacity,
		int color	
	){
		BaseNode node = bb_std_lang.as( BaseNode.class, BaseNode.getFromPool() );
		node.onCreate2(
			parentNode, // parentNode
			tag, // tag
			x,
			y,
			width,
			height,
			anchorX,
			anchorY, 
			scaleX, 
			scaleY,
			rotation,
			localZ,
			opacity,
			color
		);
		return node;
	}

	public static BaseNode createBaseNode2(
		BaseNode parentNode,
		int tag,
		Panel panel,
		float anchorX,
		float anchorY, 
		float scaleX,
		float scaleY,
		float rotation,
		int localZ,
		float opacity,
		int color	
	){
		BaseNode node = bb_std_lang.as( BaseNode.class, BaseNode.getFromPool() );
		node.onCreate3(
			parentNode, // parentNode
			tag, // tag
			panel,
			anchorX,
			anchorY, 
			scaleX, 
			scaleY,
			rotation,
			localZ,
			opacity,
			color
		);
		return node;
	}

	// * reuse a pooled node if one is available
	public static Object getFromPool(){
		ObjectStack pool = ObjectPool.getPool( 0 );
		if( pool.length() > 0 ){
			return pool.pop();
		}
		return (new BaseNode()).constructBaseNode( 0 );
	}

	public static boolean isFocus( BaseNode node ){
		return focusNode == node;
	}

	public static boolean someNodeHasFocus(){
		if( focusNode != null ){
			return true;
		}
		return false;
	}

	public static BaseNode focusNode(){
		return focusNode;
	}

	public static int releaseFocus( boolean destroying ){
		BaseNode oldFocus = focusNode;
		if( oldFocus != null ){
			focusNode = null;
			oldFocus.onReleaseFocus( destroying );
		}
		return 0;
	}

	public final int setFocus(){
		if( focusNode == this )return 0;

		releaseFocus( false );
		focusNode = this;
		onSetFocus();

		return 0;
	}

	public final boolean haveFocus(){
		return focusNode == this;
	}

	public int onSetFocus(){
		return 0;
	}

	public int onReleaseFocus( boolean destroying ){
		return 0;
	}

	// * command types: 0 = add child, 1 = remove child, 2 = destroy children, 3 = destroy, 4 = layout
	public static int addCommand( int cmd, BaseNode parentNode, BaseNode childNode ){

		NodeCommand command = (new NodeCommand()).construct();
		command.commandType = cmd;
		command.parentNode = parentNode;
		command.childNode = childNode;
		BaseNode.commands.push( command );

		return 0;
	}

	public static int removeFromCommands( BaseNode node ){
		
		if( processingCommands )return 0;

		int i=0;
		NodeCommand command;

		for( i = BaseNode.commands.length()-1; i >= 0; i-- ){

			command = BaseNode.commands.get( i );
			if( node == command.parentNode ){
				BaseNode.commands.remove( i );
			}else if( node == command.childNode ){
				BaseNode.commands.remove( i );
			}
		}

		return 0;
	}

	public static int processCommands(){

		BaseNode.processingCommands = true;

		int i=0;
		NodeCommand command;

		BaseNode.commandLayoutNodes.clear();

		int commandCount = BaseNode.commands.length();
		for( i = 0; i < commandCount; i++ ){

			command = BaseNode.commands.get( i );
			if( command.parentNode.destroyed() )continue;

			if( command.commandType == 0 ){
				if( command.childNode.destroyed() == false ){
					command.parentNode.addChild( command.childNode );
				}
			}else if( command.commandType == 1 ){
				if( command.childNode.destroyed() == false ){
					command.parentNode.removeChild( command.childNode );
				}
			}else if( command.commandType == 2 ){
				command.parentNode.destroyChildren();
			}else if( command.commandType == 3 ){
				command.parentNode.destroy();
			}else if( command.commandType == 4 ){
				BaseNode.commandLayoutNodes.push( command.parentNode );
			}
		}

		if( BaseNode.commandLayoutNodes.isNotEmpty() ){

			BaseNode.processingLayoutCommands = true;

			// * sort the nodes, descendants before their ancestors
			int found=0;
			int len=0;
			int j=0;
			int startAt=0;

			len = BaseNode.commandLayoutNodes.length();
			i = 0;
			while( i < len-1 ){
				
				found = 0;
				startAt = i+1;
				// * move to the front nodes that are contained by me
				BaseNode parentNode = BaseNode.commandLayoutNodes.get( i );
				for( j = startAt; j < len; j++ ){
					BaseNode childNode = BaseNode.commandLayoutNodes.get( j );
					if( childNode.isParentedBy( parentNode ) ){
						// * swap
						BaseNode.commandLayoutNodes.set( i, childNode );
						BaseNode.commandLayoutNodes.set( j, parentNode );
						found = 1;
						break;
					}
				}

				// * after a swap the node now at i is checked again
				if( found == 0 )i++;
			}

			NodeStackEnumerator layoutIt = BaseNode.commandLayoutNodes.objectEnumerator();
			while( layoutIt.hasNext() ){
				layoutIt.nextObject().layoutChildren();
			}

			BaseNode.processingLayoutCommands = false;
		}


		BaseNode.commands.clear();
		BaseNode.processingCommands = false;

		return 0;
	}

	public final boolean isParentedBy( BaseNode node ){
		BaseNode aNode = parent();
		while( aNode != null ){
			if( aNode == node ){
				return true;
			}
			aNode = aNode.parent();
		}
		return false;
	}

	// * events
	@Override
	public final int handleEvent( int eventId, EventData emitter, EventData context, EventData data ){
		
		onEvent( eventId, emitter, context, data );

		return 0;
	}

	public int onEvent( int eventId, EventData emitter, EventData context, EventData data ){
		return 0;
	}

	public final boolean safeToDestroy( boolean addToCommands ){
		if( renderNode == null )return false;
		if( parent != null && parent.updatingChildren ){
			if( addToCommands ){
				addCommand( 3, this, null );
			}
			return false;
		}

		return true;
	}

	public final boolean destroyed(){
		return renderNode == null;
	}

	@Override
	public int destroy(){

		if( !safeToDestroy( true ) )return 0;

		if( BaseNode.processingCommands == false )removeFromCommands( this );

		if( haveFocus() ){
			releaseFocus( true );
		}

		onDestroy();
		
		if( childTouchNode != null ){
			childTouchCancel();
		}

		if( touched ){
			touchCancel();
		}

		if( eventWatcher != null ){
			eventWatcher.destroy();
			eventWatcher = null;
		}

		clearTimers();

		if( parent != null ){
			parent.removeManagedNode( this );
			parent.removeChild( this );
		}
		
		// * destroy our actions
		if( actions != null ){
			actions.destroy();
			actions = null;
		}

		// * destroy our children
		if( children != null ){

			updatingChildren = true;

			int i=0;
			BaseNode thisChild;
			int len = children.length();

			for( i = 0; i < len; i++ ){

				thisChild = children.get(i);
				thisChild.parent = null;
				thisChild.destroy();

			}
			
			updatingChildren = false;
			

			children.clear();
			
		}

		renderNode.destroy();
		renderNode = null;

		if( uniqueId != -1 ){
			NodeIdManager.returnId( uniqueId );
			uniqueId=-1;
		}

		contentNodeFlag = false;
		tag = 0;
		
		x = 0;
		y = 0;
		width = 0;
		height = 0;
		
		scaleX = 1;
		scaleY = 1;

		extraScaleX = 1;
		extraScaleY = 1;

		extraOffsetX = 0;
		extraOffsetY = 0;

		rotation = 0;
		
		skewY = 0;
		skewX = 0;
		
		anchorX = 0;
		anchorY = 0;
		anchorXPosition = 0;
		anchorYPosition = 0;
		
		absoluteX = 0;
		absoluteY = 0;
		absoluteWidth = 0;
		absoluteHeight = 0;
		absoluteScaleX = 1;
		absoluteScaleY = 1;
		absoluteRotation = 0;
		absoluteOpacity = 1;
		
		opacity = 1;

		alpha = 1;
		blendType = 0;

		tint = 0xffffff;
		tintVals[0] = 255.0F;
		tintVals[1] = 255.0F;
		tintVals[2] = 255.0F;

		color = 0xffffff;

		autoClipX = false;
		autoClipY= false;
		percentClip = false;
		setClipX = 0;
		setClipY = 0;
		setClipWidth = 0;
		setClipHeight = 0;
		clipX = 0;
		clipY = 0;
		clipWidth = 0;
		clipHeight = 0;
		haveClip = false;
		layoutTime = -1;
		inLayout = false;
		visible = true;
		parentVisible = true;

		scene = null;

		userBool = false;
		userString = "";
		userInt = 0;
		userFloat = 0;

		broadcastEvents = 0;

		touchableCount = 0;
		touched = false;
		touchCheckAction = false;
		touchAction = false;
		canParseTouch = false;

		canParseChildTouch = false;
		localTouchX = 0;
		localTouchY = 0;
		
		updatingChildren = false;

		managedComponents = null;
		managedPanel = null;
		managedId = 0;		
		fadeMoveOnRotate = false;
		
		super.destroy();
		
		return 0;

	}

	// * create
	public final int onCreate2(
		BaseNode parentNode,
		int tag,
		float x,					// position
		float y,		
		float width,				// size
		float height,
		float anchorX,
		float anchorY, 
		float scaleX,
		float scaleY,
		float rotation,
		int localZ,
		float opacity,
		int color	
		){

		this.tag(tag);
		this.uniqueId = NodeIdManager.getId(this);
		// * create the renderNode
		this.renderNode = RenderNode.createRenderNode(this);
		this.renderNode.setLocalZ( localZ );

		setPosition( x, y );
		setSize( width, height );
		setScale( scaleX, scaleY );
		setAnchor( anchorX, anchorY );
		setRotation( rotation );
		setOpacity( opacity );

		setTint( color );
		
		if( parentNode != null ){
			parentNode.addChild( this );
		}

		this.onInit();

		return 0;
	}

	public final int onCreate3(
		BaseNode parentNode,
		int tag,
		Panel panel,
		float anchorX,
		float anchorY, 
		float scaleX,
		float scaleY,
		float rotation,
		int localZ,
		float opacity,
		int color	
		){

		this.tag(tag);
		this.uniqueId = NodeIdManager.getId(this);
		// * create the renderNode
		this.renderNode = RenderNode.createRenderNode(this);
		this.renderNode.setLocalZ( localZ );

		if( panel != null ){
			setPosition( panel.x(), panel.y() );
			setSize( panel.width(), panel.height() );
		}
		setScale( scaleX, scaleY );
		setAnchor( anchorX, anchorY );
		setRotation( rotation );
		setOpacity( opacity );

		setTint( color );
		
		if( parentNode != null ){
			parentNode.addChild( this );
		}

		this.onInit();

		return 0;
	}

	public final int onInit(){
		return 0;
	}

	public boolean loaded(){
		return true;
	}

	public final boolean allLoaded(){
		if( !loaded() )return false;

		if( children != null ){
			int i=0;
			int len = children.length();
			for( i = 0; i < len; i++ ){
				if( !children.get(i).allLoaded() )return false;
			}
		}

		return true;
	}

	// * override to clean up anything extra
	public int onDestroy(){
		return 0;
	}

	public BaseNode getContentNode(){
		return this;
	}

	// * always marks this node as a content node
	public final int setContentNodeFlag( boolean flag ){
		contentNodeFlag = true;
		return 0;
	}

	public final boolean contentNodeFlag(){
		return contentNodeFlag;
	}

	public final boolean broadcastEvents(){
		return broadcastEvents > 0;
	}

	public final int setBroadcastEvents( boolean enable ){
		if( enable ){
			broadcastEvents++;
		}else if( broadcastEvents > 0 ){
			broadcastEvents--;
		}
		return 0;
	}


	// * tinting / color
	public final int tint(){
		return this.tint;
	}

	public final int setTint( int tintColor ){

		if( tint == tintColor )return 0;

		this.tint = tintColor;

		tintVals[0] = ColorRGB.r( tintColor );
		tintVals[1] = ColorRGB.g( this.tint );
		tintVals[2] = ColorRGB.b( this.tint );

		// * update all the children with the new tint
		if( children != null ){
			int i=0;
			int len = children.length();
			for( i = 0; i < len; i++ ){
				children.get(i).setTint( tintColor );
			}
		}	
	
		this.renderNode.colorNeedsUpdate();

		return 0;
	}

	public final float[] tintVals(){
		return this.tintVals;
	}

	public int color(){
		return this.color;
	}

	public int setColor( int col ){
		if( this.color == col )return 0;

		this.color = col;
		this.renderNode.colorNeedsUpdate();

		return 0;
	}

	
	// * touch
	public BaseNode childCheckTouch( float x, float y ){

		if( visible() == false )return null;

		int i;
		BaseNode thisChild;

		// * check our children
		if( children != null ){
			for( i = children.length()-1; i >=0; i-- ){
				thisChild = children.get(i).childCheckTouch( x, y );
				if( thisChild!= null )return thisChild;
			}
		}

		// * check ourself
		if( canParseChildTouch && touchCheck( x, y) == true )return this;

		return null;

	}

	public final int changeToChildTouchOnly(){

		if( canParseTouch ){
			setCanParseTouch( false );
			canParseChildTouch = true;
		}

		if( children != null ){
			int len=children.length();
			int i=0;

			for( i = 0; i < len; i++ ){
				children.get(i).changeToChildTouchOnly();
			}
		}

		return 0;
	}

	public final int changeToNotChildTouchOnly(){
		if( canParseChildTouch ){
			setCanParseTouch( true );
			canParseChildTouch = false;
		}

		if( children != null ){
			int len=children.length();
			int i=0;

			for( i = 0; i < len; i++ ){
				children.get(i).changeToNotChildTouchOnly();
			}
		}

		return 0;
	}

	public final int setCanParseTouch( boolean parse ){
		if( canParseTouch == parse )return 0;
		canParseTouch = parse;
		renderNode.setTouchable(canParseTouch && touchableCount <= 0 );
		
		return 0;
	}

	public final boolean canParseTouch(){
		return canParseTouch;
	}

	public final boolean canParseChildTouch(){
		return canParseChildTouch;
	}

	public final int setCanParseChildTouch( boolean parse ){
		canParseChildTouch = parse;

		return 0;
	}

	public boolean touchable(){
		return touchableCount <= 0;
	}

	public int setTouchable( boolean enable ){
		
		if( renderNode == null )return 0;
		
		if( enable == true ){
			touchableCount--;
			if( touchableCount != 0 )return 0;
		}else{
			touchableCount++;
			if( touchableCount != 1 )return 0;
		}

		renderNode.notRenderReady();

		if( enable == false ){
			if( childTouchNode != null ){
				childTouchCancel();
			}
			
			if( touched ){
				touchCancel();
			}
		}

		// * update all the children
		if( children != null ){
			int i=0;
			int len = children.length();
			for( i = 0; i < len; i++ ){
				children.get(i).setTouchable( enable );
			}
		}	

		renderNode.setTouchable( canParseTouch && touchableCount <= 0 );
		
		onTouchable( enable );

		return 0;
	}

	public int onTouchable( boolean enabled ){
		return 0;
	}

	public boolean touchCheck( float x, float y ){
		if( touched )return true;
		if( touchable() == false )return false;

		touchCheckAction = false;

		if( actions != null && actions.touchCheck( x, y ) == true ){
			touchCheckAction = true;
			return true;
		}

		if( inside( x, y, 0, 0, -99999, -99999 ) == true ){
			return true;
		}

		return false;
	}

	public final int childPinch( float xScreen, float yScreen, float delta ){
		BaseNode thisChild = childCheckTouch( xScreen, yScreen );
		if( thisChild != null ){
			thisChild.onPinch( xScreen, yScreen, delta );
		}
		return 0;
	}

	public int onPinch( float xScreen, float yScreen, float delta ){
		return 0;
	}

	public final int childTouchDown( float xScreen, float yScreen ){

		if( children == null )return 0;

		if( childTouchNode != null ){
			childTouchCancel();
		}


		int i=0;
		BaseNode thisChild;
		int len = children.length();

		for( i = 0; i < len; i++ ){

			thisChild = children.get(i).childCheckTouch( xScreen, yScreen );
			childTouchNode = thisChild;

			if( childTouchNode!= null ){
				childTouchNode.touchDown( xScreen, yScreen );
				break;
			}

		}

		return 0;
	}

	public final int childTouch( float xScreen, float yScreen ){

		if( childTouchNode != null ){
			childTouchNode.touch( xScreen, yScreen );
		}

		return 0;
	}

	public final int childTouchMove( float xScreen, float yScreen ){

		if( childTouchNode!= null ){
			childTouchNode.touchMove( xScreen, yScreen );
		}

		return 0;
	}

	public final int childTouchUp( float xScreen, float yScreen ){

		if( childTouchNode != null ){
			childTouchNode.touchUp( xScreen, yScreen );
		}

		childTouchNode = null;

		return 0;
	}

	public final int childTouchCancel(){

		if( childTouchNode != null ){
			childTouchNode.touchCancel();
		}

		childTouchNode = null;

		return 0;
	}



	public final int touchDown( float xScreen, float yScreen ){

		if( broadcastEvents > 0 ){
			EventData emitter = EventData.create2( uniqueId );
			EventData available = EventData.create( true );
			EventData touch = EventData.create5( new Vector().construct( xScreen, yScreen ) );

			EventManager.callEvent( 306, emitter, available, touch );
		}

		if( this.touchCheckAction ){
			actions.onTouchDown( xScreen, yScreen );
			touchAction = true;
		}

		setTouched( true );

		localTouchX = ( xScreen - absoluteX ) / absoluteScaleX;
		localTouchY = ( yScreen - absoluteY ) / absoluteScaleY;

		onTouchDown( xScreen, yScreen );

		if( broadcastEvents > 0 ){
			EventData emitter = EventData.create2( uniqueId );
			EventData available = EventData.create( false );
			EventData touch = EventData.create5( new Vector().construct( xScreen, yScreen ) );

			EventManager.callEvent( 306, emitter, available, touch );
		}

		return 0;
	}

	public int onTouchDown( float xScreen, float yScreen ){
		return 0;
	}

	public final int touch( float xScreen, float yScreen ){
		if( !touched )return 0;

		if( this.touchAction ){
			actions.onTouch( xScreen, yScreen );
		}else{
			onTouch( xScreen, yScreen );
		}

		return 0;
	}

	public int onTouch( float xScreen, float yScreen ){
		return 0;
	}

	public final int touchMove( float xScreen, float yScreen ){
		if( !touched )return 0;

		localTouchX = ( xScreen - absoluteX ) / absoluteScaleX;
		localTouchY = ( yScreen - absoluteY ) / absoluteScaleY;


		if( touchAction ){
			actions.onTouchMove( xScreen, yScreen );
		}else{
			onTouchMove( xScreen, yScreen ); 
		}

		return 0;
	}

	public int onTouchMove( float xScreen, float yScreen ){
		return 0;
	}

	public final int touchUp( float xScreen, float yScreen ){

		if( !touched )return 0;

		if( broadcastEvents > 0 ){
			EventData emitter = EventData.create2( uniqueId );
			EventData available = EventData.create( true );
			EventManager.callEvent( 307, emitter, available, null );
		}

		localTouchX = ( xScreen - absoluteX ) / absoluteScaleX;
		localTouchY = ( yScreen - absoluteY ) / absoluteScaleY;

		setTouched( false );

		if( touchAction ){
			actions.onTouchUp( xScreen, yScreen );
			touchAction = false;
		}else{
			onTouchUp( xScreen, yScreen );
		}

		if( broadcastEvents > 0 ){
			EventData emitter = EventData.create2( uniqueId );
			EventData available = EventData.create( false );			
			EventManager.callEvent( 307, emitter, available, null );
		}


		return 0;
	}

	public int onTouchUp( float xScreen, float yScreen ){
		return 0;
	}

	public final int touchCancel(){

		if( !touched )return 0;

		setTouched( false );

		if( touchAction ){
			actions.onTouchCancel();
			touchAction = false;
		}else{
			onTouchCancel();
		}

		return 0;
	}

	public int onTouchCancel(){
		return 0;
	}

	public final boolean touched(){
		return touched;
	}

	public final int setTouched( boolean touch ){
		if( this.touched == touch )return 0;
		this.touched = touch;

		if( this.broadcastEvents > 0 ){
			EventManager.callEvent2( UiId.uiId( 304, this.uniqueId ), this.touched );
		}

		return 0;
	}

	public final PulseAction pulse( float intensity, float seconds, int callback ){
		if( callback != 0 ){
			return PulseAction.createPulseAction2( this, 1, seconds, intensity, 0x00ffffff, callback );
		}
		return PulseAction.createPulseAction2( this, 1, seconds, intensity, 0x00ffffff, 131072 );
	}

	public final ShakeAction shake( float distance, float seconds, int callback ){
		if( callback != 0 ){
			return ShakeAction.createShakeAction2( this, 3, seconds, 0, distance / 3.0F, callback );
		}
		return ShakeAction.createShakeAction2( this, 3, seconds, 0, distance / 3.0F, 131072 );
	}

	public final SpinnerAction spinner( float speed ){
		SpinnerAction.createSpinnerAction( this, speed, -1 );
		return null;
	}

	public final BloopAction bloop( float amplitude, int times ){
		return BloopAction.createBloopAction2( this, amplitude, times );
	}

	public final DropOutAction drop( float duration, float gravity ){
		return DropOutAction.createDropOutAction2( this, gravity, duration, 8 );
	}

	public final ScaleAction shrinkOut( float duration, int callback ){
		return ScaleAction.createScaleAction2( this, 0, 0, duration, callback + 65538 );
	}

	public final EnterAction enterLeft( float duration, int callback ){
		if( callback != 0 ){
			return EnterAction.createEnterAction2( this, duration, callback | 0x40000 );
		}		
		return EnterAction.createEnterAction2( this, duration, 262146 );
	}

	public final EnterAction enterRight( float duration, int callback ){
		if( callback != 0 ){
			return EnterAction.createEnterAction2( this, duration, callback | 0x80000 );
		}		
		return EnterAction.createEnterAction2( this, duration, 524290 );
	}

	public final EnterAction enterTop( float duration, int callback ){
		if( callback != 0 ){
			return EnterAction.createEnterAction2( this, duration, callback | 0x10000 );
		}		
		return EnterAction.createEnterAction2( this, duration, 65538 );
	}

	public final EnterAction enterBottom( float duration, int callback ){
		if( callback != 0 ){
			return EnterAction.createEnterAction2( this, duration, callback | 0x20000 );
		}		
		return EnterAction.createEnterAction2( this, duration, 131074 );
	}

	public final ExitAction exitTop( float duration, int callback ){
		if( callback != 0 ){
			return ExitAction.createExitAction2( this, duration, callback | 0x10000 );
		}		
		return ExitAction.createExitAction2( this, duration, 65538 );
	}

	public final ExitAction exitBottom( float duration, int callback ){
		if( callback != 0 ){
			return ExitAction.createExitAction2( this, duration, callback | 0x20000 );
		}		
		return ExitAction.createExitAction2( this, duration, 131074 );
	}

	public final ExitAction exitRight( float duration, int callback ){
		if( callback != 0 ){
			return ExitAction.createExitAction2( this, duration, callback | 0x80000 );
		}		
		return ExitAction.createExitAction2( this, duration, 524290 );
	}

	public final ExitAction exitLeft( float duration, int callback ){
		if( callback != 0 ){
			return ExitAction.createExitAction2( this, duration, callback | 0x40000 );
		}		
		return ExitAction.createExitAction2( this, duration, 262146 );
	}

	public final CurvedMoveAction doCurvedMove( float amplitude, float x, float y, float duration, int callback ){
		return CurvedMoveAction.createCurvedMoveAction2( this, amplitude, x, y, duration, callback );
	}

	public final MoveAction doMove( float x, float y, float duration, int callback ){
		return MoveAction.createMoveAction2( this, x, y, duration, callback );
	}

	public final ScaleAction doRescale( float x, float y, float duration, int callback ){
		return ScaleAction.createScaleAction2( this, x, y, duration, callback );
	}

	public final FadeAction fadeIn( float duration, boolean delay ){
		int type;
		if( delay ){
			type = 262144;
		}else{
			type = 0;
		}
		return FadeAction.createFadeAction2( this, 1, duration, type + 65538 );
	}

	public final FadeAction fadeOut( float duration, boolean delay, boolean destroy, int callback ){
		int type = callback;
		if( delay ){
			type += 262144;
		}
		if( destroy ){
			type += 1048576;
		}

		return FadeAction.createFadeAction2( this, 0, duration, type + 131074 );
	}

	public final Timer setTimer2( int timerId, float timeoutInSeconds ){
		
		if( renderNode == null )return null;
		
		Timer timer = Timer.create( this, timerId, timeoutInSeconds );
		if( timers == null ){
			timers = TimerTracker.create();
		}
		timers.push( timer );
		return timer;
	}

	public final int removeTimer( int timerId ){

		if( renderNode == null )return 0;
		
		if( timers != null ){
			timers.removeTimer( timerId );
		}
		return 0;
	}

	public final int clearTimers(){

		if( renderNode == null )return 0;
		
		if( timers != null ){
			timers.destroy();
			timers = null;
		}
		return 0;
	}

	@Override
	public int onTimer( int timerid ){
		return 0;
	}

	public final boolean hasActions( int callback, boolean delayAction ){
		if( actions != null ){
			return actions.hasActions( callback, delayAction );
		}
		return false;
	}

	public final NodeAction actions(){
		if( actions == null ){
			actions = NodeAction.createNodeAction( this );
		}
		return actions;
	}

	public int removeAllActions(){
		if( actions == null )return 0;
		actions.removeAllActions();
		return 0;
	}

	public final boolean removeActionTypes( int typeStart, int typeEnd, boolean destroyChain ){
		if( actions == null )return false;
		return actions.removeActionTypes( typeStart, typeEnd, destroyChain );
	}
	public final int removeExactActionType( int typeId ){
		if( actions == null )return 0;
		actions.removeExactActionType( typeId );
		return 0;
	}
	public int forceFinishActions(){
		if( actions == null )return 0;
		actions.forceFinishActions();
		return 0;
	}

	public final int actionsReadyUp( boolean updateChildren ){
		if( actions != null ){
			actions.update( 0 );
		}

		if( updateChildren == true && children != null ){

			NodeListEnumerator childIt = children.objectEnumerator();
			while( childIt.hasNext() ){
				childIt.nextObject().actionsReadyUp( false );
			}

		}
		return 0;
	}

	public final RenderNode renderNode(){
		return renderNode;
	}

	public final int makeRenderReady(){
		renderNode.makeRenderReady();

		if( children != null ){
			int len = children.length();
			int i = 0;
			for( i = 0; i < len; i++ ){
				children.get(i).makeRenderReady();
			}
		}

		return 0;
	}

	public final int notRenderReady(){
		if( children != null ){
			int len = children.length();
			int i = 0;
			for( i = 0; i < len; i++ ){
				children.get(i).renderNode().notRenderReady();
			}
		}

		return 0;
	}

	// * used for scaling/scrolling
	public final NodeList getChildren(){
		return this.children;
	}

	public final int getZOrder(){
		if( renderNode != null ){
			return renderNode.globalZ();
		}
		return 0;
	}

	public final int globalZ( int z ){
		if( renderNode != null ){
			renderNode.setGlobalZ( z );
		}
		return 0;
	}

	public final int globalZ(){
		if( renderNode != null ){
			return renderNode.globalZ();
		}
		return 0;
	}

	// * children at either z order are moved to the new one
	public final int childrenZCheck( int oldZ, int newZ ){
		if( children != null ){
			int i=0;
			int len = children.length();
			for( i = 0; i < len; i++ ){
				BaseNode thisChild = children.get(i);
				if( thisChild.getZOrder() == oldZ || thisChild.getZOrder() == newZ ){
					thisChild.globalZ( newZ );
				}
			}
		}
		return 0;
	}

	public final int shiftZOrder( int shift ){
		
		if( renderNode != null ){
			renderNode.shiftGlobalZ( shift );
		}

		if( children != null ){
			int i=0;
			int len = children.length();
			for( i = 0; i < len; i++ ){
				children.get(i).shiftZOrder( shift );
			}
		}

		return 0;
	}

	public final int localZ( int z ){
		renderNode().setLocalZ( z );
		renderNode().updateLocalZ();
		return 0;
	}

	public final int localZ2(){
		return renderNode().localZ();
	}

	public final Scene scene(){ return this.scene; }
	public final int setScene( Scene scene ){ this.scene=scene; return 0; }

	public final int uniqueId(){ return uniqueId; }

	public final int watchEvent( int eventId ){
		if( eventWatcher == null ){
			eventWatcher = EventWatcher.create( this );
		}

		eventWatcher.watchEvent( eventId );
		return 0;
	}

	public final int moveChildToBack( BaseNode childNode ){
		if( children == null )return 0; if( children.length() <= 1 )return 0;	// * don't need to move 1 children or less
		renderNode.moveChildToBack( childNode );
		return 0;
	}

	public int update( float seconds ){

		onUpdate2( seconds );

		if( actions != null )actions.update( seconds );

		if( children != null ){
			
			updatingChildren = true;
			
			int i=0;
			int len=children.length();

			for( i = 0; i < len; i++ ){
				children.get(i).update( seconds );
			}
			
			updatingChildren = false;

		}

		onPostUpdate();

		return 0;
	}

	public int onUpdate2( float seconds ){
		return 0;
	}

	public final int onPostUpdate(){

		return 0;
	}

	public final int tag(){
		return this.tag;
	}

	public final int tag( int tag ){
		this.tag = tag;
		return 0;
	}

	// * user data
	public final int setUserInt( int userInt ){ this.userInt = userInt; return 0; }
	public final int userInt(){ return this.userInt; }

	public final int setUserString( String userString ){ this.userString = userString; return 0; }
	public final String userString(){ return this.userString; }

	public final EventData userEventData(){
		EventData data = EventData.create8( userInt, userFloat, userString );
		return data;
	}

	// * set parent
	public final int setParent( BaseNode parentNode ){

		BaseNode oldParent = this.parent;
		this.parent = parentNode;

		if( oldParent != null ){
			oldParent.removeChild( this );
		}

		if( parentNode != null ){
			parentNode.addChild( this );
		}

		renderNode.setNodeParent( parent );

		this.updateAbsoluteScaleX();
		this.updateAbsoluteScaleY();

		if( parent != null ){			
			touchableCount = parent.touchableCount;
			renderNode.setTouchable( canParseTouch && touchableCount <= 0 );
			this.setParentVisible( parent.visible && parent.parentVisible );
		}else {
			this.setParentVisible( true );
		}

		return 0;
	}

	public final BaseNode parent(){
		return parent;
	}

	public boolean parentVisible(){ return parentVisible; }
	public int setParentVisible( boolean enable ){
		
		if( parentVisible == enable )return 0;

		parentVisible = enable;
		updateVisibility();
		return 0;
	}

	public final int updateVisibility(){

		if( children != null ){
			int i=0;
			int len = children.length();
			for( i = 0; i < len; i++ ){
				children.get(i).setParentVisible( visible && parentVisible );
			}
		}

		renderNode.setVisible( visible && parentVisible );

		if( (!visible || !parentVisible) && haveFocus() ){
			releaseFocus( false );
		}

		return 0;
	}

	// *	add child
	public final int addChild( BaseNode childNode ){

		if( this.updatingChildren ){			
			addCommand( 0, this, childNode );
			return 0;
		}

		if( childNode.parent != this ){
			childNode.setParent( this );
		}else{

			if( children == null ){
				children = (new NodeList()).construct();
			}
			children.push( childNode );
		}

		return 0;
	}


	// *	remove child
	public final int removeChild( BaseNode childNode ){

		if( children == null )return 0;

		if( this.updatingChildren ){
			addCommand( 1, this, childNode );
			return 0;
		}

		if( childNode.parent == this ){
			childNode.setParent(null);
			return 0;
		}

		if( childTouchNode == childNode ){
			childTouchCancel();
		}

		children.removeEach( childNode );

		return 0;
	}

	public int addManagedNode( BaseNode node ){

		if( managedComponents == null ){
			managedComponents = (new NodeIntMap()).construct();
		}

		managedComponents.set( node.managedId, node );
		return 0;
	}

	public final int removeManagedNode( BaseNode node ){

		if( node.isManaged() ){

			if( managedComponents == null )return 0;

			managedComponents.remove( node.managedId );
		}

		return 0;
	}

	public final int destroyChildren(){
		
		if( children == null )return 0;

		if( this.updatingChildren ){
			addCommand( 2, this, null );
			return 0;
		}

		BaseNode thisChild;
		int i=0;
		int len=children.length();

		for( i = len-1; i >= 0; i-- ){
			thisChild = children.get(i);
			thisChild.parent = null;
			thisChild.destroy();
		}

		children.clear();

		return 0;
	}

	public final int getNumberChildren(){
		if( children != null ){
			return children.length();
		}
		return 0;
	}
	public final BaseNode getChild( int childIndex ){
		if( children == null )return null;

		if( childIndex < 0 || childIndex >= children.length() )return null;

		return children.get( childIndex );
	}

	public final BaseNode getChildByTagRecursively( int tag ){
		if( children == null )return null;

		int i=0;
		int len = children.length();
		BaseNode thisChild;

		for( i = 0; i < len; i++ ){
			thisChild = children.get(i);
			if( thisChild.tag == tag ){
				return thisChild;
			}
		}

		for( i = 0; i < len; i++ ){
			thisChild = children.get(i); 
			thisChild = thisChild.getChildByTagRecursively( tag );

			if( thisChild != null )return thisChild;
		}

		return null;
	}

	public final BaseNode createMNode( Panel panel, int srcId, Scene scene ){
		BaseNode node = BaseNode.createBaseNode2(
			this.getContentNode(),
			srcId,	// srcId
			panel,
			0,
			0,				// anchor
			1,
			1,				// scale
			0,
			0,
			1,
			0xffffff
			);

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final ImageNode createMImage( Panel panel, int srcId, Scene scene, String url, int scaleMode, boolean imageOwner ){
		
		ImageNode node = ImageNode.createImageNode3( getContentNode(), srcId, panel, url, scaleMode, 0, 0, 1, 1, imageOwner );
		
		node.setupMNode( panel, this, scene );
		
		return node;
	}

	public final InputNode createMInput( Panel panel, int srcId, Scene scene, String text, String promptText, float fontSize, int fontAlignH, int fontAlignV, int characterLimit, boolean multiline ){
		
		if( fontAlignV == -1 )fontAlignV = fontAlignH == 0 ? 4 : 1;

		InputNode node = InputNode.createInputNode2( getContentNode(), srcId, panel, text, promptText, fontSize, fontAlignH, fontAlignV, characterLimit, multiline, scene != null ? scene.eventWatcher() : null );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final LabelNode createMLabel( Panel panel, int srcId, Scene scene, String text, String fontKey, float fontScale, int fontAlignH, int fontAlignV, int fontColor, boolean fontFixedScaleHeight, boolean fontFixedScaleAll ){
		
		if( fontAlignV == -1 )fontAlignV = fontAlignH == 0 ? 4 : 1;

		LabelNode node = LabelNode.createLabelNode2( getContentNode(), srcId, panel, text, fontKey, fontScale, fontAlignH, fontAlignV, fontColor, fontFixedScaleHeight, fontFixedScaleAll, scene != null ? scene.eventWatcher() : null  );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final ButtonNode createMButton( Panel panel, int srcId, Scene scene, String text, String fontKey, boolean fontFixedHeight, boolean fontFixedScaleAll ){
		
		ButtonNode node = ButtonNode.createButtonNode2( getContentNode(), srcId, panel, text, fontKey, fontFixedHeight, fontFixedScaleAll, scene.eventWatcher() );

		// * panel mod 6: color
		if( panel.hasMod( 6 ) ){
			node.setColor( panel.getMod( 6, 0xffffff ) );
		}

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final RectangleNode createMRectangle( Panel panel, int srcId, Scene scene, int color ){
		
		RectangleNode node = RectangleNode.createRectangleNode2( getContentNode(), srcId, panel, color );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final CircleNode createMCircle( Panel panel, int srcId, Scene scene, int color ){
		
		CircleNode node = CircleNode.createCircleNode2( getContentNode(), srcId, panel, color );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final CircleSliceNode createMCircleSlice( Panel panel, int srcId, Scene scene, String url, int scaleMode, int color, boolean isKhan ){

		CircleSliceNode node = CircleSliceNode.createCircleSliceNode2( getContentNode(), srcId, panel, url, scaleMode, color, isKhan );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final AudioNode createMAudio( Panel panel, int srcId, Scene scene, String url, int mode, float volume, float pan ){

		AudioNode node = AudioNode.createAudioNode2( getContentNode(), srcId, panel, url, mode, volume, pan );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final Box2dNode createMBox2d( Panel panel, int srcId, Scene scene, float gravityX, float gravityY, float worldScale ){

		Box2dNode node = Box2dNode.createBox2dNode2( getContentNode(), srcId, panel, gravityX, gravityY, worldScale );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final ListNode createMList( Panel panel, int srcId, Scene scene, boolean vertical, int style ){

		ListNode node = ListNode.createListNode2( getContentNode(), srcId, panel, vertical, style, scene );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final MovieNode createMMovie( Panel panel, int srcId, Scene scene, String url, String posterUrl, String caption, boolean playing, boolean loop, int scaleMode ){
		
		MovieNode node = MovieNode.createMovieNode2( getContentNode(), srcId, panel, url, posterUrl, caption, playing, loop, scaleMode, 0, 0, 1, 1 );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final NativeButtonNode createMNativeButton( Panel panel, int srcId, Scene scene ){
		
		NativeButtonNode node = NativeButtonNode.createNativeButtonNode2( getContentNode(), srcId, panel, scene.eventWatcher() );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final NativeLabelNode createMNativeLabel( Panel panel, int srcId, Scene scene, String text, String fontKey, float fontScale, int fontAlignH, int fontAlignV, int fontColor, boolean fontFixedScaleHeight, String textNodeId ){
		
		if( fontAlignV == -1 )fontAlignV = fontAlignH == 0 ? 4 : 1;

		NativeLabelNode node = NativeLabelNode.createNativeLabelNode2( getContentNode(), srcId, panel, text, fontKey, fontScale, fontAlignH, fontAlignV, fontColor, fontFixedScaleHeight, textNodeId );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final NativeImageNode createMNativeImage( Panel panel, int srcId, Scene scene, String iosAssetName ){
		
		NativeImageNode node = NativeImageNode.createNativeImageNode2( getContentNode(), srcId, panel, iosAssetName );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final NativeClipNode createMNativeClip( Panel panel, int srcId, Scene scene ){
		
		NativeClipNode node = NativeClipNode.createNativeClipNode2( getContentNode(), srcId, panel );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final NativeHtmlNode createMNativeHtml( Panel panel, int srcId, Scene scene, String initialUrl, String assetUrl, int clearBg ){
		
		NativeHtmlNode node = NativeHtmlNode.createNativeHtmlNode2( getContentNode(), srcId, panel, initialUrl, assetUrl, clearBg );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final AnimaticNode createMAnimatic( Panel panel, int srcId, Scene scene, String directory, String atlas ){
		
		AnimaticNode node = AnimaticNode.createAnimaticNode3( getContentNode(), srcId, panel, directory, atlas, false );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final ParticleNode createMParticle( Panel panel, int srcId, Scene scene, String directory ){
		
		ParticleNode node = ParticleNode.createParticleNode3( getContentNode(), srcId, panel, directory );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final SliderNode createMSlider( Panel panel, int srcId, Scene scene, String sliderThumbName, String sliderGroovePackStyle, boolean horizontal ){
		
		SliderNode node = SliderNode.createSliderNode2( getContentNode(), srcId, panel, sliderThumbName, sliderGroovePackStyle, horizontal, scene.eventWatcher() );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final GestureNode createMGesture( Panel panel, int srcId, Scene scene ){
		
		GestureNode node = GestureNode.createGestureNode2( getContentNode(), srcId, panel, scene.eventWatcher() );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final NativeInputNode createMNativeInput( Panel panel, int srcId, Scene scene, String contentText, String promptText, float fontScale, int fontAlignH, int fontAlignV, boolean isSingleLine, boolean shouldImpersonateLabel, boolean fontFixedScaleHeight ){
		
		if( fontAlignV == -1 )fontAlignV = fontAlignH == 0 ? 4 : 1;

		NativeInputNode node = NativeInputNode.createNativeInputNode2( getContentNode(), srcId, panel, contentText, promptText, fontScale, fontAlignH, fontAlignV, isSingleLine, shouldImpersonateLabel, fontFixedScaleHeight, scene.eventWatcher() );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final SlicedImageNode createMSlicedImage( Panel panel, int srcId, Scene scene, String url, int scaleMode, float imagePositionX, float imagePositionY, float imageWidth, float imageHeight, int imageCustomCoordinates ){
		
		SlicedImageNode node = SlicedImageNode.createSlicedImageNode2( getContentNode(), srcId, panel, url, scaleMode, imagePositionX, imagePositionY, imageWidth, imageHeight, imageCustomCoordinates );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final TiledImageNode createMTiledImage( Panel panel, int srcId, Scene scene, String imageUrl, int scaleMode, float imagePositionX, float imagePositionY, float imageWidth, float imageHeight, float horizontalOffset, float verticalOffset, int contentMode, boolean fitHeight ){
		
		TiledImageNode node = TiledImageNode.createTiledImageNode2( getContentNode(), srcId, panel, imageUrl, scaleMode, imagePositionX, imagePositionY, imageWidth, imageHeight, horizontalOffset, verticalOffset, contentMode, fitHeight );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final ScrollNode createMScroll( Panel panel, int srcId, Scene scene, float width, float height, float scrollSpeed, float scrollFriction, boolean vertical, boolean wrap ){
		
		ScrollNode node = ScrollNode.createScrollNode2( getContentNode(), srcId, panel, width, height, scrollSpeed, scrollFriction, vertical, wrap );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final ParallaxNode createMParallax( Panel panel, int srcId, Scene scene, String imageKey, int animation, int limit, int scaleMode, int color, boolean smooth, boolean accel, float scale, float embiggen, boolean rotation, boolean bound ){
		
		ParallaxNode node = ParallaxNode.createParallaxNode2( getContentNode(), srcId, panel, imageKey, animation, limit, scaleMode, color, smooth, accel, scale, embiggen, rotation, bound );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final ScreenCaptureNode createMScreenCapture( Panel panel, int srcId, Scene scene ){
		
		ScreenCaptureNode node = ScreenCaptureNode.createScreenCaptureNode2( getContentNode(), srcId, panel );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final RoundedImageNode createMRoundedImage( Panel panel, int srcId, Scene scene, String imageUrl, int scaleMode, float cornerRadius, boolean withGradient ){
		
		RoundedImageNode node = RoundedImageNode.createRoundedImageNode3( getContentNode(), srcId, panel, imageUrl, scaleMode, cornerRadius, 0, 0, 1, 1, withGradient );

		node.setupMNode( panel, this, scene );

		return node;
	}

	public final SpineNode createMSpine( Panel panel, int srcId, Scene scene, String filename, String skinName, String atlasFile, String animationName, int color ){
		
		SpineNode node = SpineNode.createSpineNode2( getContentNode(), srcId, panel, filename, skinName, atlasFile, animationName, 0x00ffffff );

		node.setupMNode( panel, this, scene );

		node.setColor( color );

		return node;
	}

	public final SpineNodeV2 createMSpineV2( Panel panel, int srcId, Scene scene, String contentDirectory, String filename, String atlasFile, String animationName, String animSpeedMap, int color ){
		
		SpineNodeV2 node = SpineNodeV2.createSpineNodeV22( this, srcId, panel, contentDirectory, filename, atlasFile, animationName, animSpeedMap, color );

		node.setupMNode( panel, this, scene );

		return node;
	}

	// * managed node lookups by panel id
	public final ButtonNode getMButton( int id, boolean recursive ){
		return bb_std_lang.as( ButtonNode.class, getMNodeByUIId( UiId.uiId( 1014, id ), recursive, 0 ) );
	}

	public final CircleNode getMCircle( int id, boolean recursive ){
		return bb_std_lang.as( CircleNode.class, getMNodeByUIId( UiId.uiId( 1002, id ), recursive, 0 ) );
	}

	public final ImageNode getMImage( int id, boolean recursive ){
		return bb_std_lang.as( ImageNode.class, getMNodeByUIId( UiId.uiId( 1012, id ), recursive, 0 ) );
	}

	public final InputNode getMInput( int id, boolean recursive ){
		return bb_std_lang.as( InputNode.class, getMNodeByUIId( UiId.uiId( 1016, id ), recursive, 0 ) );
	}

	public final LabelNode getMLabel( int id, boolean recursive ){
		return bb_std_lang.as( LabelNode.class, getMNodeByUIId( UiId.uiId( 1015, id ), recursive, 0 ) );
	}

	public final ListNode getMList( int id, boolean recursive ){
		return bb_std_lang.as( ListNode.class, getMNodeByUIId( UiId.uiId( 1005, id ), recursive, 0 ) );
	}

	public final BaseNode getMNode( int id, boolean recursive ){
		return getMNodeByUIId( UiId.uiId( 1000, id ), recursive, 0 );
	}

	public final BaseNode getMNodeByUIId( int uiId, boolean recursive, int depth ){

		if( managedComponents == null )return null;

		BaseNode node = managedComponents.get( uiId );
		if( node != null )return node;

		if( recursive ){
			NodeIntMapEnumerator componentIt = managedComponents.objectEnumerator();
			while( componentIt.hasNext() ){
				BaseNode found = componentIt.nextObject().value().getMNodeByUIId( uiId, true, depth + 1 );
				if( found != null )return found;
			}
		}

		return null;
	}

	public final ParticleNode getMParticle( int id, boolean recursive ){
		return bb_std_lang.as( ParticleNode.class, getMNodeByUIId( UiId.uiId( 1019, id ), recursive, 0 ) );
	}

	public final RectangleNode getMRectangle( int id, boolean recursive ){
		return bb_std_lang.as( RectangleNode.class, getMNodeByUIId( UiId.uiId( 1001, id ), recursive, 0 ) );
	}

	public final SlicedImageNode getMSlicedImage( int id, boolean recursive ){
		return bb_std_lang.as( SlicedImageNode.class, getMNodeByUIId( UiId.uiId( 1008, id ), recursive, 0 ) );
	}

	public final SliderNode getMSlider( int id, boolean recursive ){
		return bb_std_lang.as( SliderNode.class, getMNodeByUIId( UiId.uiId( 1007, id ), recursive, 0 ) );
	}

	// * mpanel
	public int setupMNode( Panel panel, BaseNode root, Scene scene ){

		if( panel != null ){

			this.managedId = panel.panelId();
			this.managedPanel = panel;
			this.layedoutOrder = panel.layOutPriority();

			panel.autoGenMNodes( this, scene );

			root.addManagedNode( this );
			applyMPanelMods();
			setNeedLayout( 0, false, false );

		}else{
			// * no panel, take the root node's size
			setSize( root.width(), root.height() );
		}

		return 0;
	}

	public int applyMPanel( Panel panel, float time, float delay ){

		if( panel == null )return 0;

		// * unmanaged nodes always treat the panel as new
		boolean newManagedPanel = true;

		if( isManaged() == true ){
			if( panel == managedPanel ){
				newManagedPanel = false;
			}
			managedPanel = panel;
		}

		// * change our size
		SizeAction.createSizeAction2( this, panel.width(), panel.height(), time, 3 ).delayed( delay );
		
		// * change our position
		if( fadeMoveOnRotate == true && time > 0 ){
			FadeMoveAction.createFadeMoveAction2( this, panel.x(), panel.y(), time, 3 ).delayed( delay );
		}else{
			MoveAction.createMoveAction2( this, panel.x(), panel.y(), time, 3 ).delayed( delay );
		}
		
		if( delay == 0 && time == 0 ){
			actionsReadyUp( false );
		}

		setNeedLayout( 0, false, false );

		// * resize/reposition any components our panel is managing
		if( managedComponents == null )return 0;

		NodeIntMapEnumerator componentIt = managedComponents.objectEnumerator();
		while( componentIt.hasNext() ){

			BaseNode node = componentIt.nextObject().value();
			Panel pan = node.managedPanel2();
			
			if( pan != null ){

				// * get the proper sub panel from the new version of the panel
				if( newManagedPanel == true ){
					pan = panel.getPanel( pan.panelId(), false );
				}

				node.applyMPanel( pan, time, delay );

				continue;
			}

			// * change our size
			SizeAction.createSizeAction2( node, panel.width(), panel.height(), time, 3 ).delayed( delay );
	
			// * change our position
			MoveAction.createMoveAction2( node, panel.x(), panel.y(), time, 3 ).delayed( delay );
			
			if( delay == 0 && time == 0 ){
				node.actionsReadyUp( false );
			}
			
		}
		
		return 0;
	}

	public final int applyMPanelMods(){

		applyPanelMods( managedPanel );

		return 0;
	}

	public final int applyPanelMods( Panel panel ){

		if( panel == null )return 0;

		setAnchor( panel.anchorX(), panel.anchorY() );

		// * invisible
		if( panel.hasMod( 1 ) ){
			setVisible( false );
		}

		// * additive blending
		if( panel.hasMod( 71 ) ){
			setAdditiveBlending( true );
		}

		// * alpha
		if( panel.hasMod( 2 ) ){
			setAlpha( panel.getMod( 2 , 1.0F ) );
		}

		// * opacity
		if( panel.hasMod( 3 ) ){
			setOpacity( panel.getMod( 3 , 1.0F ) );
		}

		// * rotation
		if( panel.hasMod( 20 ) ){
			setRotation( panel.getMod( 20 , 0.0F ) );
		}

		// * scale
		if( panel.hasMod( 29 ) ){
			setScaleX( panel.getMod( 29 , 1.0F ) );
		}

		if( panel.hasMod( 30 ) ){
			setScaleY( panel.getMod( 30 , 1.0F ) );
		}

		// * move to back
		if( panel.hasMod( 15 ) ){
			if( parent != null ){
				parent.moveChildToBack( this );
			}
		}

		// * auto clip
		if( panel.hasMod( 22 ) ){
			setAutoClip( true, true );
		}

		// * local / global z
		if( panel.hasMod( 38 ) ){
			localZ( panel.getMod( 38 , 0 ) );
		}

		if( panel.hasMod( 39 ) ){
			globalZ( panel.getMod( 39 , 0 ) );
		}

		// * user data
		if( panel.hasMod( 64 ) ){
			setUserInt( panel.getMod( 64 , 0 ) );
		}

		if( panel.hasMod( 65 ) ){
			setUserString( panel.getMod( 65 , "" ) );
		}

		return 0;
	}

	public int handleResize(){
		onResize();

		updateClip();

		if( this.children != null ){

			int i=0;
			int len = this.children.length();
			for( i = 0; i < len; i++ ){
				this.children.get( i ).handleResize();
			}
		}

		return 0;
	}

	public int onResize(){
		return 0;
	}

	public Panel layoutPanel(){
		return managedPanel;		
	}

	public final int layoutOrder(){ return layedoutOrder; }

	public final int layoutStyle(){
		Panel panel = layoutPanel();
		if( panel != null ){
			return panel.getLayoutStyle();
		}
		return 0;
	}

	public final boolean isLayedOut(){
		Panel panel = layoutPanel();
		if( panel != null ){
			return panel.isLayedOut();
		}
		return false;
	}

	// * returns if this node is currently able to be layedout
	public final boolean needsLayingOut(){
		Panel panel = layoutPanel();
		if( panel != null && visible && panel.isLayedOut() ){
			return true;
		}
		return false;
	}

	public final int setNeedLayout( float inSeconds, boolean andLayItOutNow, boolean initial ){

		if( BaseNode.processingLayoutCommands )return 0;

		if( this.contentNodeFlag ){
			if( this.parent != null ){
				this.parent.setNeedLayout( inSeconds, andLayItOutNow, initial );
			}
		}else{
			Panel panel = layoutPanel();
			if( panel != null ){
				int style = panel.getLayoutStyle();
				if( style != 0 ){

					if( initial == false ){

						if( (style & 0x1000) != 0 && inSeconds > 0 ){
							return 0;
						}
					}

					if( inSeconds < 0 )inSeconds = 0;
					if( andLayItOutNow ){
						if(this.layoutTime < 0 || this.layoutTime > inSeconds )this.layoutTime = inSeconds;
						layoutChildren();
					}else{
						if( this.layoutTime < 0 ){
							this.layoutTime = inSeconds;
							addCommand( 4, this, null );
						}else if( this.layoutTime > inSeconds ){
							this.layoutTime = inSeconds;
						}
					}
				}
			}		
		}

		return 0;
	}


	public final boolean isManaged(){
		return (this.managedPanel != null);
	}
	
	public final NodeIntMap managedComponents(){ return this.managedComponents; }

	public final int setManagedPanel( Panel panel ){ this.managedPanel = panel; return 0; }

	public final Panel managedPanel2(){ return this.managedPanel; }
	
	public final int setManagedNode( int id, BaseNode node ){
		if( managedComponents == null ){
			managedComponents = (new NodeIntMap()).construct();
		}
		managedComponents.set( id, node );
		return 0;
	}

	public final int layoutChildren(){

		if( this.layoutTime < 0 )return 0;

		Panel panel = layoutPanel();
		NodeList children = getContentNode().children;
		if( panel == null || children == null ){
			this.layoutTime = -1;
			return 0;
		}

		int style = panel.getLayoutStyle();

		boolean noInitialLayout = (style & 0x1000) != 0;
		boolean excludeInvisible = noInitialLayout == false;

		NodeListEnumerator et = null;
		BaseNode thisNode=null;
		
		LayoutNodes layoutNodes = (new LayoutNodes()).construct();

		if( excludeInvisible ){
			et = children.objectEnumerator();
			while( et.hasNext() ){
				thisNode = et.nextObject();
				if( thisNode.needsLayingOut() == false )continue;
				layoutNodes.push( thisNode );
			}

		}else{
			et = children.objectEnumerator();
			while( et.hasNext() ){
				thisNode = et.nextObject();
				if( thisNode.isLayedOut() == false )continue;
				layoutNodes.push( thisNode );
			}

		}


		layoutNodes.sort( true );

		layoutNodesGrid( layoutNodes, style, this.layoutTime );

		this.layoutTime = -1;
	
		return 0;
	}

	// * style bits: 1 = vertical, 2 = horizontal, 0x10/0x20 = top/bottom, 0x40/0x80 = left/right
	// * (both set = justify), 0x100/0x200 = fit width/height
	public final int layoutNodesGrid( LayoutNodes layoutNodes, int style, float time ){

		Panel panel = layoutPanel();
		if( panel == null )return 0;

		int direction = style & 3;
		if( direction == 0 )return 0;

		boolean lineBreakEachNode = true;

		if( layoutNodes == null || layoutNodes.isEmpty() == true ){
			// * no nodes, but possible we still need to resize
			if( (style & 0x300) != 0 ){

				float scaledWidth = bb_enif.g_EnIf3( (style & 0x100) != 0, panel.layoutOutterPadding() * 2, width() );
				float scaledHeight = bb_enif.g_EnIf3( (style & 0x200) != 0, panel.layoutOutterPadding() * 2, height() );
				SizeAction.createSizeAction2( getContentNode(), scaledWidth, scaledHeight, time, 3 );

				if( time == 0 ){
					actionsReadyUp( false );
				}
			}
			return 0;
		}

		float layoutOutterPadding = panel.layoutOutterPadding();
		float layoutInnerPadding = panel.layoutInnerPadding();

		float layoutOrginalParentWidth = panel.width();
		float outterPaddings = layoutOutterPadding * 2;
		float layoutReducedParentWidth = layoutOrginalParentWidth - outterPaddings + 0.5F;
		float layoutHeight = -layoutInnerPadding;

		LayoutLineStack layoutLines = (new LayoutLineStack()).construct();
		LayoutGridLine newLayoutLine = (new LayoutGridLine()).construct( layoutInnerPadding );
		layoutLines.push( newLayoutLine );

		boolean backwards;
		boolean multiLine;
		boolean stepMoves;

		if( direction == 3 ){
			backwards = (style & 0x20) != 0 && (style & 0x10) == 0;
			multiLine = true;
			stepMoves = true;
			lineBreakEachNode = false;
		}else if( (style & 1) == 1 ){
			// * one node per line
			backwards = false;
			stepMoves = false;
			multiLine = true;
		}else if( (style & 2) == 2 ){
			// * all nodes on one line
			backwards = false;
			lineBreakEachNode = false;
			multiLine = false;
			stepMoves = false;
		}else{
			backwards = false;
			lineBreakEachNode = false;
			stepMoves = false;
			multiLine = true;
		}

		if( backwards ){
			layoutNodes.backwards();
		}

		// * split the nodes into lines
		NodeStackEnumerator layoutIt = layoutNodes.objectEnumerator();
		float layoutWidth = 0;
		while( layoutIt.hasNext() ){

			BaseNode node = layoutIt.nextObject();

			// * subclasses may override layoutPanel()
			node.layoutPanel();

			float nodeWidth = node.width() + layoutInnerPadding;

			if( multiLine && (lineBreakEachNode || newLayoutLine.width + nodeWidth > layoutReducedParentWidth) && newLayoutLine.nodes.length() > 0 ){

				if( newLayoutLine.width > layoutWidth ){ layoutWidth = newLayoutLine.width; }

				layoutHeight += newLayoutLine.height + layoutInnerPadding;

				newLayoutLine = (new LayoutGridLine()).construct( layoutInnerPadding );

				if( backwards ){
					layoutLines.insert( 0, newLayoutLine );
				}else{
					layoutLines.push( newLayoutLine );
				}
			}

			if( backwards ){
				newLayoutLine.nodes.insert( 0, node );
			}else{
				newLayoutLine.nodes.push( node );
			}

			newLayoutLine.width += nodeWidth;
			if( newLayoutLine.height < node.height() ){
				newLayoutLine.height = node.height();
			}
		}

		float lastLineWidth = newLayoutLine.width;
		float contentWidth = lastLineWidth > layoutWidth ? lastLineWidth : layoutWidth;
		float contentHeight = layoutHeight + (newLayoutLine.height + layoutInnerPadding);

		float parentHeight = panel.height();
		float parentWidth = panel.width();
		float finalHeight = contentHeight + outterPaddings;
		float finalWidth = contentWidth + outterPaddings;

		if( (style & 0x200) != 0 ){
			parentHeight = finalHeight;
		}
		if( (style & 0x100) != 0 ){
			parentWidth = finalWidth;
		}

		if( (style & 0x300) != 0 ){
			SizeAction.createSizeAction2( getContentNode(), parentWidth, parentHeight, time, 3 );
		}

		if( time == 0 ){
			actionsReadyUp( false );
		}

		// * vertically justify
		float heightLeft = parentHeight - contentHeight;
		int lineCount = layoutLines.length();
		int verticalStyle = style & 0x30;
		float yOff;
		float yOri;

		if( verticalStyle == 48 ){
			if( lineCount <= 1 ){
				yOri = heightLeft / 2;
				yOff = 0;
			}else if( heightLeft > outterPaddings ){
				yOff = layoutInnerPadding + (heightLeft - outterPaddings) / (lineCount - 1);
				yOri = layoutOutterPadding;
			}else{
				yOri = heightLeft / 2;
				yOff = layoutInnerPadding;
			}
		}else{
			if( (style & 0x10) == 16 ){
				yOri = layoutOutterPadding;
			}else if( (style & 0x20) == 32 ){
				yOri = heightLeft - layoutOutterPadding;
			}else{
				// * vertically centered
				yOri = heightLeft / 2;
			}
			yOff = layoutInnerPadding;
		}

		LayoutLineStackEnumerator layoutIt2 = layoutLines.objectEnumerator();
		while( layoutIt2.hasNext() ){

			LayoutGridLine layoutLine = layoutIt2.nextObject();

			float widthLeft = parentWidth - layoutLine.width;
			int nodeCount = layoutLine.nodes.length();
			float xOff;
			float xOri;

			// * justify this row horizontally
			if( (style & 0xc0) == 192 ){
				if( nodeCount <= 1 ){
					xOri = widthLeft / 2;
					xOff = 0;
				}else if( widthLeft > outterPaddings ){
					nodeCount--;
					xOff = layoutInnerPadding + (widthLeft - outterPaddings) / nodeCount;
					xOri = layoutOutterPadding;
				}else{
					xOri = widthLeft / 2;
					xOff = layoutInnerPadding;
				}
			}else{
				if( (style & 0x40) == 64 ){
					xOri = layoutOutterPadding;
				}else if( (style & 0x80) == 128 ){
					xOri = widthLeft - layoutOutterPadding;
				}else{
					xOri = widthLeft / 2;
				}
				xOff = layoutInnerPadding;
			}

			NodeStackEnumerator layoutIt3 = layoutLine.nodes.objectEnumerator();
			while( layoutIt3.hasNext() ){
				BaseNode node = layoutIt3.nextObject();
				
				node.layoutPanel();

				float oldX = node.x();
				float oldY = node.y();
				float xPadding = xOri + node.width() * node.anchorX();
				float yPadding;

				if( verticalStyle == 48 ){
					yPadding = (layoutLine.height - node.height()) / 2 + yOri + node.height() * node.anchorY();
				}else if( (style & 0x10) == 16 ){
					yPadding = node.height() * node.anchorY() + yOri;
				}else if( (style & 0x20) == 32 ){
					yPadding = layoutLine.height + yOri - node.height() * (1 - node.anchorY());
				}else{
					yPadding = (layoutLine.height - node.height()) / 2 + yOri + node.height() * node.anchorY();
				}

				if( node.inLayout == false ){
					// * don't time move new order nodes
					node.inLayout = true;
					MoveAction.createMoveAction2( node, xPadding, yPadding, 0, 3 );
					node.actionsReadyUp( false );	
				}else if( stepMoves && time != 0 && xPadding != oldX && yPadding != oldY ){
					// * move in three steps, the longer axis goes in the middle step
					if( bb_math.g_Abs2( xPadding - oldX ) > bb_math.g_Abs2( yPadding - oldY ) ){
						float midY = (oldY + yPadding) / 2;
						float quarter = time * 0.25F;
						MoveAction.createMoveAction2( node, oldX, midY, quarter, 8 );
						MoveAction.createMoveAction2( node, xPadding, midY, time * 0.5F, 0 ).delayed( quarter );
						MoveAction.createMoveAction2( node, xPadding, yPadding, quarter, 17 ).delayed( time * 0.75F );
					}else{
						float midX = (oldX + xPadding) / 2;
						float quarter = time * 0.25F;
						MoveAction.createMoveAction2( node, midX, oldY, quarter, 8 );
						MoveAction.createMoveAction2( node, midX, yPadding, time * 0.5F, 0 ).delayed( quarter );
						MoveAction.createMoveAction2( node, xPadding, yPadding, quarter, 17 ).delayed( time * 0.75F );
					}
				}else{
					MoveAction.createMoveAction2( node, xPadding, yPadding, time, 3 );
					if( time == 0 ){
						node.actionsReadyUp( false );
					}
				}

				xOri = xPadding + (node.width() - node.width() * node.anchorX() + xOff);
			}

			yOri += layoutLine.height + yOff;
		}

		return 0;
	}

	public float width(){ return this.width; }

	public int setWidth( float width ){

		if( this.width == width )return 0;
		
		this.width = width;

		updateAbsoluteWidth();
		updateAnchorXPosition();

		this.renderNode.matrixNeedsUpdate( false );

		if( this.broadcastEvents > 0 ){
			EventManager.callEvent( UiId.uiId( 301, this.uniqueId ), null, null, null );
		}

		// * update our parent if we have it
		if( this.parent != null && isLayedOut() && this.visible ){
			this.parent.setNeedLayout( 0, false, false );
		}

		return 0;
	}

	public int onRender(){
		return 0;
	}

	// *	height
	public float height(){ return this.height; }
	public int setHeight( float height ){ 

		if( this.height == height )return 0;
		
		this.height = height;
		
		updateAbsoluteHeight();
		updateAnchorYPosition();

		this.renderNode.matrixNeedsUpdate( false );

		if( this.broadcastEvents > 0 ){
			EventManager.callEvent( UiId.uiId( 301, this.uniqueId ), null, null, null );
		}	

		// * update our parent if we have it
		if( this.parent != null && isLayedOut() && this.visible ){
			this.parent.setNeedLayout( 0, false, false );
		}

		return 0;
	}

	// * set both width and height
	public int setSize( float width, float height ){
		setWidth( width );
		setHeight( height );
		return 0;
	}

	// * position
	public final float x(){ return this.x; }
	public final int setX( float x ){ 

		if( this.x == x )return 0;

		this.x = x;

		this.renderNode.matrixNeedsUpdate( false );

		if( this.broadcastEvents > 0 ){
			EventManager.callEvent( UiId.uiId( 300, this.uniqueId ), null, null, null );
		}	

		return 0;
	}

	public final float y(){ return this.y; }
	public final int setY( float y ){ 

		if( this.y == y )return 0;

		this.y = y;

		this.renderNode.matrixNeedsUpdate( false );

		if( this.broadcastEvents > 0 ){
			EventManager.callEvent( UiId.uiId( 300, this.uniqueId ), null, null, null );
		}

		return 0;
	}

	public int setPosition( float x, float y ){ 
		setX( x );
		setY( y );

		return 0;
	}

	// * scale
	public final float scaleX(){ return this.scaleX; }
	public final int setScaleX( float scaleX ){

		if( this.scaleX == scaleX )return 0;
		
		this.scaleX = scaleX;
		
		this.updateAbsoluteScaleX();

		this.renderNode.matrixNeedsUpdate( false );

		if( this.broadcastEvents > 0 ){
			EventManager.callEvent( UiId.uiId( 302, this.uniqueId ), null, null, null );
		}	

		return 0;
	}

	public final float scaleY(){ return this.scaleY; }
	public final int setScaleY( float scaleY ){ 

		if( this.scaleY == scaleY )return 0;

		this.scaleY = scaleY;

		this.updateAbsoluteScaleY();

		this.renderNode.matrixNeedsUpdate( false );

		if( this.broadcastEvents > 0 ){
			EventManager.callEvent( UiId.uiId( 302, this.uniqueId ), null, null, null );
		}	

		return 0;
	}

	public final int setScale( float scaleX, float scaleY ){
		setScaleX( scaleX );
		setScaleY( scaleY );

		return 0;
	}

	// * extra scale
	public final float extraScaleX(){ return this.extraScaleX; }
	public final int setExtraScaleX( float extraScaleX ){ 

		this.extraScaleX = extraScaleX;
		this.renderNode.matrixNeedsUpdate( true );

		return 0;
	}

	public final float extraScaleY(){ return this.extraScaleY; }
	public final int setExtraScaleY( float extraScaleY ){ 

		this.extraScaleY = extraScaleY;
		this.renderNode.matrixNeedsUpdate( true );

		return 0;
	}

	public final int setExtraScale( float scaleX, float scaleY ){
		setExtraScaleX( scaleX );
		setExtraScaleY( scaleY );

		return 0;
	}

	// * extra offset
	public final float extraOffsetX(){ return this.extraOffsetX; }
	public final int setExtraOffsetX( float extraOffsetX ){ 

		this.extraOffsetX = extraOffsetX;
		this.renderNode.matrixNeedsUpdate( true );

		return 0;
	}

	public final float extraOffsetY(){ return this.extraOffsetY; }
	public final int setExtraOffsetY( float extraOffsetY ){ 

		this.extraOffsetY = extraOffsetY;
		this.renderNode.matrixNeedsUpdate( true );

		return 0;
	}

	// * rotation
	public final float rotation(){ return this.rotation; }
	public final int setRotation( float rotation ){

		if( this.rotation == rotation )return 0;

		this.rotation = rotation;

		this.updateAbsoluteRotation();
		this.renderNode.matrixNeedsUpdate( false );

		return 0;
	}

	// * anchor
	public final float anchorX(){ return this.anchorX; }
	public final int setAnchorX( float anchorX ){

		if( this.anchorX == anchorX )return 0;
		
		this.anchorX = anchorX;

		this.updateAnchorXPosition();

		this.renderNode.matrixNeedsUpdate( false );

		return 0;
	}

	public final int updateAnchorXPosition(){
		anchorXPosition = -(width * anchorX);
		return 0;
	}

	public final float anchorY(){ return this.anchorY; }
	public final int setAnchorY( float anchorY ){ 
		if( this.anchorY == anchorY )return 0;
		
		this.anchorY = anchorY;

		updateAnchorYPosition();

		this.renderNode.matrixNeedsUpdate( false );
		return 0;
	}

	public final int updateAnchorYPosition(){
		this.anchorYPosition = -(height * anchorY);
		return 0;
	}

	public final int setAnchor( float x, float y ){
		setAnchorX( x );
		setAnchorY( y );

		return 0;
	}

	// * alpha
	public float alpha(){ return this.alpha; }
	public int setAlpha( float alpha ){

		if( alpha < 0 )alpha = 0;
		if( alpha > 1 )alpha = 1;

		if( this.alpha == alpha )return 0;
		
		this.alpha = alpha;

		renderNode.alphaNeedsUpdate();

		return 0;
	}

	public final int setOpacity( float opacity ){

		if( opacity < 0 )opacity = 0;
		if( opacity > 1 )opacity = 1;

		if( this.opacity == opacity )return 0;
		
		this.opacity = opacity;

		// * if we have a parent take into account it's opacity
		if( parent != null ){
			updateAbsoluteOpacity(parent.absoluteOpacity());
		}else{
			updateAbsoluteOpacity(1);
		}

		return 0;
	}

	public final float opacity(){ return this.opacity; }
	public final boolean additiveBlending(){ return this.blendType == 1; }
	public final int setAdditiveBlending( boolean additiveBlending ){ 

		if( this.blendType == (additiveBlending ? 1 : 0) )return 0;
		
		this.blendType = (additiveBlending ? 1 : 0);
		
		renderNode.alphaNeedsUpdate();

		return 0;
	}

	// * visible
	public boolean visible(){ return this.visible; }

	public int setVisible( boolean visible ){
		
		if( this.visible == visible )return 0;
	
		this.visible = visible;

		this.updateVisibility();

		if( this.broadcastEvents > 0 ){
			EventManager.callEvent2( UiId.uiId( 303, this.uniqueId ), this.visible );
		}

		// * update our parent if we are layedout
		if( this.parent != null ){
			if( isLayedOut() ){
				if( !this.visible ){
					this.inLayout = false;
				}
				this.parent.setNeedLayout( 0.25F, false, false );
			}
		}

		return 0;
	}

	public final float absoluteOpacity(){ return this.absoluteOpacity; }
	public final int updateAbsoluteOpacity( float parentOpacity ){

		absoluteOpacity = (opacity * parentOpacity);
	
		if( children != null ){
			int i=0;
			int len = children.length();
			for( i = 0; i < len; i++ ){
				children.get(i).updateAbsoluteOpacity( absoluteOpacity );
			}
		}

		renderNode.alphaNeedsUpdate();

		return 0;
	}

	public int updateAbsoluteXY( float absoluteX, float absoluteY ){

		float offsetAbsoluteX = absoluteX - EngineApp.deviceLeftOffset;
		float offsetAbsoluteY = absoluteY - EngineApp.deviceTopOffset;

	
		if( this.absoluteX == offsetAbsoluteX && this.absoluteY == offsetAbsoluteY )return 0;
		
		this.absoluteX = offsetAbsoluteX;
		this.absoluteY = offsetAbsoluteY;
		

		if( extraScaleX < 0 ){
			this.absoluteX = offsetAbsoluteX - this.absoluteWidth;
		}

		if( extraScaleY < 0 ){
			this.absoluteY = offsetAbsoluteY - this.absoluteHeight;
		}

		if( haveClip ){
			updateClip();
		}
		
		return 0;
	}

	public final float absoluteX(){ 
		
		this.renderNode.verifyMatrix();		
		return this.absoluteX;
	}

	public final float absoluteY(){
		
		this.renderNode.verifyMatrix();
		return this.absoluteY;
	}
	
	// * absolute width
	public final float absoluteWidth(){ return this.absoluteWidth; }

	public final int updateAbsoluteWidth(){
	
		absoluteWidth = (width * absoluteScaleX);
		if( haveClip ){
			updateClip();
		}
		return 0;
	}

	// * absolute height
	public final float absoluteHeight(){ return this.absoluteHeight; }

	public final int updateAbsoluteHeight(){ 
	
		absoluteHeight = (height * absoluteScaleY);
		if( haveClip ){
			updateClip();
		}
		return 0;
	}

	// * absoluteScaleX
	public final float absoluteScaleX(){ return this.absoluteScaleX; }
	public int updateAbsoluteScaleX(){

		if( this.parent != null ){
			this.absoluteScaleX = (this.parent.absoluteScaleX * this.scaleX);
		}else{
			this.absoluteScaleX = this.scaleX;
		}
		
		updateAbsoluteWidth();

		if( children != null ){
			int i=0;
			int len= children.length();
			for( i = 0; i < len; i++ ){
				children.get(i).updateAbsoluteScaleX();
			}
		}

		return 0;
	}

	// * absoluteScaleY
	public final float absoluteScaleY(){ return this.absoluteScaleY; }
	public int updateAbsoluteScaleY(){

		if( this.parent != null ){
			this.absoluteScaleY = (this.parent.absoluteScaleY * this.scaleY);
		}else{
			this.absoluteScaleY = this.scaleY;
		}
		
		updateAbsoluteHeight();

		if( children != null ){
			int i=0;
			int len= children.length();
			for( i = 0; i < len; i++ ){
				children.get(i).updateAbsoluteScaleY();
			}
		}

		return 0;
	}

	

	// * absoluteRotation
	public final int updateAbsoluteRotation(){

		if( this.parent != null ){
			this.absoluteRotation = (this.parent.absoluteRotation() + this.rotation);
		}else{
			this.absoluteRotation = this.rotation;
		}
	
		if( children != null ){
			int i=0;
			int len=children.length();
			for( i = 0; i < len; i++ ){
				children.get(i).updateAbsoluteRotation();
			}
		}

		return 0;
	}
	
	public final float absoluteRotation(){ return this.absoluteRotation; }

	// * auto-clip
	public final int setAutoClip( boolean clipX, boolean clipY ){
		autoClipX = clipX;
		autoClipY = clipY;

		updateClip();

		return 0;
	}

	// * undo the parent's extra scale and offset
	public int setParentMatrix(){
		
		if( parent != null ){
			
			if( (parent.extraScaleX != 1) || (parent.extraScaleY != 1) ){
				bb_graphics_wrappedmojo2.g_Scale( (1 / parent.extraScaleX), (1 / parent.extraScaleY) );
			}

			if( parent.extraOffsetX != 0 || parent.extraOffsetY != 0 ){
				bb_graphics_wrappedmojo2.g_Translate( -parent.extraOffsetX, -parent.extraOffsetY );
			}

		}
		
		return 0;
	}
	
	public int setupRenderMatrix(){

		bb_graphics_wrappedmojo2.g_PushMatrix();
		
		setParentMatrix();
		matrixAddPosition();
		matrixAddSkew();
		matrixAddRotation();
		matrixAddScale();
		matrixAddOffset();
		matrixAddExtrascale();

		this.renderNode.setMatrix( bb_graphics_wrappedmojo2.g_GetMatrix() );

		bb_graphics_wrappedmojo2.g_PopMatrix();

		return 0;
	}

	public int setupRenderColor(){		
		this.renderNode.setColor( ColorRGB.multiply2( tintVals, ColorRGB.components( color ) ) );
		return 0;
	}

	public final int setupRenderAlpha(){
		this.renderNode.setAlpha( this.absoluteOpacity * this.alpha );
		this.renderNode.setBlendType( this.blendType );
		return 0;
	}

	public final int setupRenderClip(){

		float clipX = 0;
		float clipY = 0;
		float clipW = 0;
		float clipH = 0;

		// 1. clip passed along through chain
		// 2. my clip gets applied to that clip

		if( this.parent != null && this.parent.renderNode().haveClip() ){

			float[] parentClip = this.parent.renderNode().clip();

			// * parent has clip
			if( this.haveClip ){

				float pX = parentClip[0];
				float pY = parentClip[1];
				float pW = parentClip[2];
				float pH = parentClip[3];

				float qx = parentClip[0] + parentClip[2];
				float rx = this.clipX + this.clipWidth;
				float qy = parentClip[1] + parentClip[3];
				float ry = this.clipY + this.clipHeight;

				// * we have clip, intersect it with the parent's

				if( this.clipX > parentClip[0] ){
					pW -= (this.clipX - parentClip[0]);
					if(pW<0)pW=0;
					pX = this.clipX;
				}

				if( this.clipY > parentClip[1] ){
					pH -= (this.clipY - parentClip[1]);
					if(pH<0)pH=0;
					pY = this.clipY;
				}

				if( rx < qx ){ 
					pW = rx - pX;
					if( pW < 0 )pW = 0; 
				}

				if( ry < qy ){ 
					pH = ry - pY;
					if( pH < 0 )pH = 0; 
				}

				clipX = pX;
				clipY = pY;
				clipW = pW;
				clipH = pH;

			}else{

				// * we don't, just inherit the parents clip
				clipX = parentClip[0];
				clipY = parentClip[1];
				clipW = parentClip[2];
				clipH = parentClip[3];

			}

			tempClip[0] = clipX;
			tempClip[1] = clipY;
			tempClip[2] = clipW;
			tempClip[3] = clipH;

			this.renderNode.setHaveClip( true );

		}else if( this.haveClip ){

			// * no parent clip, but we have clip
			tempClip[0] = this.clipX;
			tempClip[1] = this.clipY;
			tempClip[2] = this.clipWidth;
			tempClip[3] = this.clipHeight;
			this.renderNode.setHaveClip( true );

		}else{

			// * no clip
			tempClip[0] = 0;
			tempClip[1] = 0;
			tempClip[2] = bb_app.g_DeviceWidth();
			tempClip[3] = bb_app.g_DeviceHeight();
			
			this.renderNode.setHaveClip( false );
		}

		this.renderNode.setClip( tempClip );

		return 0;
	}


	public int matrixAddPosition(){
		if( (this.x != 0) || (this.y != 0) ){
			bb_graphics_wrappedmojo2.g_Translate( this.x, this.y );
		}

		return 0;
	}

	public final int matrixAddSkew(){
		if( this.skewX != 0 ){
			bb_graphics_wrappedmojo2.g_Transform2( 1, 0, (float)Math.tan(this.skewX * bb_std_lang.D2R), 1, 0, 0 );
		}
		if( this.skewY !=0 ){
			bb_graphics_wrappedmojo2.g_Transform2( 1, (float)Math.tan(this.skewY * bb_std_lang.D2R), 0, 1, 0, 0 );
		}

		return 0;
	}

	public final int matrixAddRotation(){
		
		if( this.rotation != 0 ){
			bb_graphics_wrappedmojo2.g_Rotate( this.rotation );
		}

		return 0;
	}

	public final int matrixAddScale(){
		
		if( (this.scaleX != 1) || (this.scaleY != 1) ){
			bb_graphics_wrappedmojo2.g_Scale( this.scaleX, this.scaleY );
		}

		return 0;
	}

	public final int matrixAddExtrascale(){

		if( (extraScaleX != 1) || (extraScaleY != 1) ){
			bb_graphics_wrappedmojo2.g_Scale( extraScaleX, extraScaleY );
		}

		return 0;
	}

	public final int matrixAddOffset(){

		float thisX = this.anchorXPosition + this.extraOffsetX;
		float thisY = this.anchorYPosition + this.extraOffsetY;

		if( (thisX != 0) || (thisY != 0) ){
			bb_graphics_wrappedmojo2.g_Translate( thisX, thisY );
		}

		return 0;
	}

	public final int updateClip(){

		float rx = setClipX;
		float ry = setClipY;
		float rw = setClipWidth;
		float rh = setClipHeight;

		// * percent clip values are fractions of the node size
		if( percentClip == true ){
			rx *= width;
			ry *= height;
			rw = (width * rw) - rx;
			rh = (height * rh) - ry;
		}

		if( rx != 0 || ry != 0 || rw != 0 || rh != 0 ){

			// * have custom coordinates, these are in node space so we adjust
			float magicRatio = EngineApp.getScaleX();
			float magicRatio2 = EngineApp.getScaleY();

			float x = magicRatio * (absoluteX() + rx * absoluteScaleX);
			float y = magicRatio2 * (absoluteY() + ry * absoluteScaleY);
			float sw = (magicRatio * rw) * absoluteScaleX;
			float sh = (magicRatio2 * rh) * absoluteScaleY;

			assignClip( x, y, sw, sh );

		}else if( autoClipX == true && autoClipY == true ){
			// * autoclip both values
			float ratioX = EngineApp.getScaleX();
			float ratioY = EngineApp.getScaleY();
			assignClip( absoluteX() * ratioX, absoluteY() * ratioY, absoluteWidth() * ratioX, absoluteHeight() * ratioY );
		}else if( autoClipX == true ){
			// * autoclip just the x value
			float ratioX = EngineApp.getScaleX();
			assignClip( absoluteX() * ratioX, -EngineApp.deviceTopOffset, absoluteWidth() * ratioX, EngineApp.getScreenHeight() + EngineApp.deviceHeightDelta - EngineApp.deviceTopOffset );
		}else if( autoClipY == true ){
			// * autoclip just the y value
			float ratioY = EngineApp.getScaleY();
			assignClip( -EngineApp.deviceLeftOffset, absoluteY() * ratioY, EngineApp.getScreenWidth() + EngineApp.deviceWidthDelta, absoluteHeight() * ratioY );
		}else{
			// * no changes, just make sure clip is clear
			clearClip();
		}

		return 0;
	}

	public final int assignClip( float x, float y, float width, float height ){

		clipX = x + 0.5F;
		clipY = y + 0.5F;
		clipWidth = width + 0.5F;
		clipHeight = height + 0.5F;
		haveClip = true;

		renderNode.clipNeedsUpdate();

		return 0;
	}

	// * clearClip
	public final int clearClip(){

		clipX = 0;
		clipY = 0;
		clipHeight = 0;
		clipWidth = 0;
		haveClip = false;

		renderNode.clipNeedsUpdate();

		return 0;
	}

	// * clip
	public final int setPercentClip( float x, float y, float width, float height ){
		
		if( setClipX == x && setClipY == y && setClipWidth == width && setClipHeight == height )return 0;

		setClipX = x;
		setClipY = y;
		setClipWidth = width;
		setClipHeight = height;
		percentClip = true;
		
		updateClip();

		return 0;
	}

	public final float leftXBound(){
		return x - width * anchorX * scaleX;
	}

	public final float rightXBound(){
		return x + width * (1 - anchorX)* scaleX;
	}

	public final float topYBound(){
		return y - height * anchorY * scaleY ;
	}

	public final float bottomYBound(){
		return y + height * (1 - anchorY)* scaleY ;
	}

	public boolean inside( float screenX, float screenY, float aX, float aY, float aWidth, float aHeight ){

		RenderNode rNode = this.renderNode;

		if(rNode==null)return false;
		
		rNode.verifyMatrix();
		if( aWidth <= -999 ){ aWidth = aX; }
		if( aHeight <= -999 ){ aHeight = aY; }

		if( rNode.haveClip() == true ){
			float[] clipData = rNode.clip();
			if( clipData.length > 0 && bb_std_lang.length( clipData ) >= 4 ){
				if( screenX < clipData[0] )return false;
				if( screenY < clipData[1] )return false;
				if( screenX > clipData[0]+clipData[2] )return false;
				if( screenY > clipData[1]+clipData[3] )return false;
			}			
		}

		float aX2 = absoluteX;
		float aY2 = absoluteY;

		screenX = screenX - aX2;
		screenY = screenY - aY2;

		float aR = absoluteRotation;

		if( aR != 0 ){
			// absolute rotation happens around initial target position (center) 0
			float arX = screenX;
			float arY = screenY;
			screenX = arX * (float)Math.cos(aR * bb_std_lang.D2R) - arY * (float)Math.sin(aR * bb_std_lang.D2R);
			screenY = arX * (float)Math.sin(aR * bb_std_lang.D2R) + arY * (float)Math.cos(aR * bb_std_lang.D2R);

		}

		return ( (screenX >= -aX) && (screenY >= -aY) && (screenX < absoluteWidth + aWidth) && (screenY < absoluteHeight + aHeight) );
	}

	public final boolean insideRadius(
		float touchX,
		float touchY,
		float tlX,
		float tlY,
		float trX,
		float trY
		){

		RenderNode rNode = renderNode();

		if( rNode == null )return false;

		if( rNode.haveClip() == true ){
			float[] clipData = rNode.clip();
			if( clipData.length > 0 && bb_std_lang.length( clipData ) >= 4 ){
				if( touchX < clipData[0] )return false;
				if( touchY < clipData[1] )return false;
				if( touchX > clipData[0]+clipData[2] )return false;
				if( touchY > clipData[1]+clipData[3] )return false;
			}			
		}

		touchX = touchX - absoluteX();
		touchY = touchY - absoluteY();

		float radiusX = (tlX + trX) / 2.0F;
		float radiusY = (tlY + trY) / 2.0F;

		float adjustmentX = (tlX - trX) / 2.0F;
		float adjustmentY = (tlY - trY) / 2.0F;

		touchX = touchX + adjustmentX;
		touchY = touchY + adjustmentY;
		
		float aR = absoluteRotation();
		if( aR != 0 ){
			// absolute rotation happens around initial target position (center) 0
			float arX = touchX;
			float arY = touchY;
			touchX = arX * (float)Math.cos(aR * bb_std_lang.D2R) - arY * (float)Math.sin(aR * bb_std_lang.D2R);
			touchY = arX * (float)Math.sin(aR * bb_std_lang.D2R) + arY * (float)Math.cos(aR * bb_std_lang.D2R);

		}

		float centerX = absoluteWidth() / 2.0F;
		float centerY = absoluteHeight() / 2.0F;

		touchX -= centerX;
		touchY -= centerY;

		touchX = touchX / (radiusX + centerX);
		touchY = touchY / (radiusY + centerY);

		float result = touchX * touchX + touchY * touchY;

		return result <= 1;
	}

}
