/*
 * Implements a scene-graph node that holds a tree of children, transform and colour state,
 * clipping, touch routing, focus, timers, actions and panel-driven grid layout, and passes drawing
 * data to its c_RenderNode. Structural changes made while a parent walks its children in p_Update
 * or p_Destroy are not applied at once: they are queued in the static command stack and replayed
 * by m_ProcessCommands, which then runs the batched layout requests, descendants first. Scale,
 * opacity, tint, visibility and touch-disable changes are pushed down the child tree as soon as
 * they are set. The matrix is only marked dirty on the render node and read back through
 * p_VerifyMatrix. Nodes come from an object pool, so p_Destroy resets their state for reuse.
 */
package com.solvelix.wordvistas;

class c_BaseNode extends c_ObjectPool implements c_EventParser, c_TimerHandler{
	// *	properties
	static boolean m_processingLayoutCommands;
	/**
	 * Scratch list that m_ProcessCommands fills with the nodes that asked for layout (command 4).
	 * It is cleared at the start of every pass and reordered so that descendants run before their
	 * ancestors.
	 */
	static c_Stack12 m_commandLayoutNodes;
	/**
	 * True while m_ProcessCommands replays the queue. m_RemoveFromCommands checks it so the queue
	 * is not edited under the indexed loop, and p_Destroy skips its command cleanup while it is
	 * set.
	 */
	static boolean m_processingCommands;
	/**
	 * Queue of deferred structural commands, with the types listed at m_AddCommand. p_AddChild,
	 * p_RemoveChild, p_DestroyChildren, p_SafeToDestroy and p_SetNeedLayout append to it, and only
	 * the end of m_ProcessCommands empties it.
	 */
	static c_Stack97 m_commands;
	/**
	 * The one node holding focus across the whole tree, or null. It changes through p_SetFocus and
	 * m_ReleaseFocus, so the matching hooks fire.
	 */
	static c_BaseNode m_focusNode;

	/**
	 * Render-side partner, built in p_OnCreate2/p_OnCreate3 and destroyed in p_Destroy. A null
	 * value is the destroyed flag read by p_Destroyed and p_SafeToDestroy. Setters such as p_X2
	 * call it directly, so they need a live node.
	 */
	c_RenderNode m_renderNode = null;
	boolean m_fadeMoveOnRotate = false;
	boolean m_visible = true;
	
	// * position
	float m_x = 0;
	float m_y = 0;
	
	// * size
	float m_width = 0;
	float m_height = 0;
	
	// * scale
	float m_scaleX = 1;
	float m_scaleY = 1;

	// * extra scale
	float m_extraScaleX = 1;
	float m_extraScaleY = 1;

	// * extra offset
	float m_extraOffsetX = 0;
	float m_extraOffsetY = 0;

	// * rotation
	float m_rotation = 0;
	
	// * skew
	float m_skewX = 0;
	float m_skewY = 0;
	
	// * anchor
	float m_anchorX = 0;	// 0,0 = top-left, 1,1 = bottom-right.
	float m_anchorY = 0;
	float m_anchorXPosition = 0;	// offset in world the anchor is at
	float m_anchorYPosition = 0;
	
	// * absolute position, size, etc
	float m_absoluteX = 0;	// only updated when the matrix is updated
	float m_absoluteY = 0;
	float m_absoluteWidth = 0;
	float m_absoluteHeight = 0;
	float m_absoluteScaleX = 1;
	float m_absoluteScaleY = 1;
	float m_absoluteRotation = 0;
	float m_absoluteOpacity = 1;
	
	float m_opacity = 1; // opacity is multiplied by all parent node opacities to generate the real opacity

	float m_alpha = 1;
	int m_blendType = 0;

	int m_tint = 0xffffff;
	/**
	 * The tint split into red, green and blue channels by p_Tint2. Each instance has its own
	 * array, so p_SetupRenderColor can multiply it with m_color's components without splitting
	 * again. The defaults of 255 match the white m_tint.
	 */
	float[] m_tintVals={255.0F, 255.0F, 255.0F};
	int m_color = 0xffffff;

	// * clip
	boolean m_autoClipX= false;
	boolean m_autoClipY = false;
	boolean m_percentClip = false;	// whether the set clip values are fractions of the node size
	float m_setClipX = 0;		// clip values as set, before they're processed
	float m_setClipY = 0;
	float m_setClipWidth = 0;
	float m_setClipHeight = 0;
	float m_clipX = 0;	// processed clip, in screen coordinates
	float m_clipY = 0;
	float m_clipWidth = 0;
	float m_clipHeight = 0;
	boolean m_haveClip = false;	// that there is processed clip data available

	// * layout updates
	float m_layoutTime = -1;
	/**
	 * Set once p_LayoutNodesGrid has placed the node. While it is false, the grid snaps the node
	 * into its slot instead of animating it. p_Visible clears it when a laid-out node is hidden,
	 * so the node snaps back in when shown again.
	 */
	boolean m_inLayout = false;

	// * user data
	boolean m_userBool = false;
	String m_userString = "";
	int m_userInt = 0;
	float m_userFloat = 0;

	// * scene
	c_Scene m_scene = null;

	// *	children
	c_Stack12 m_children = null;
	/**
	 * When set, p_SetNeedLayout sends layout requests up to the parent instead of handling them
	 * here.
	 */
	boolean m_contentNodeFlag = false;
	c_BaseNode m_parent = null;
	/**
	 * Combined visibility of all ancestors (the parent is visible and its own m_parentVisible is
	 * true), pushed down by p_UpdateVisibility. The render node is shown only when this and
	 * m_visible are both true.
	 */
	boolean m_parentVisible = true;
	/**
	 * True while p_Update or p_Destroy walks m_children. While it is set, p_AddChild,
	 * p_RemoveChild and p_DestroyChildren queue commands, and children put off their own
	 * p_Destroy, so the stack does not change mid-loop.
	 */
	boolean m_updatingChildren = false;

	// * panel management(mpanel)
	c_Panel m_managedPanel = null;
	c_IntMap6 m_managedComponents = null;	// the components this panel is managing
	/**
	 * Panel id copied in p_SetupMNode. It is the key under which the root's m_managedComponents
	 * stores this node, and the key p_RemoveManagedNode deletes.
	 */
	int m_managedId = 0;
	int m_layedoutOrder = 0;

	// *	tag
	int m_tag = 0;

	// *	touch
	int m_touchableCount = 0;
	boolean m_touched = false;
	/**
	 * Set by p_TouchCheck when the node's actions claimed the hit. p_TouchDown reads it to send
	 * the whole gesture to the actions.
	 */
	boolean m_touchCheckAction = false;
	/**
	 * True from a touch-down that went to the actions until touch-up or cancel. While it is set,
	 * p_Touch, p_TouchMove and p_TouchUp feed m_actions instead of the On* hooks.
	 */
	boolean m_touchAction = false;
	boolean m_canParseTouch = false;
	boolean m_canParseChildTouch = false;
	/**
	 * Last touch point in node-local units: the screen point minus the absolute position, divided
	 * by the absolute scale. It is refreshed on down, move and up.
	 */
	float m_localTouchX = 0;
	float m_localTouchY = 0;

	// * renderNode touching children
	c_BaseNode m_childTouchNode = null;
	/**
	 * Created on the first p_WatchEvent call and destroyed in p_Destroy.
	 */
	c_EventWatcher m_eventWatcher=null;

	// * timers
	c_TimerTracker m_timers = null;
	
	// * actions
	c_NodeAction m_actions = null;

	// *	internal members
	int m_uniqueId=-1;


	// * when the event happens the broadcaster is this object followed by its uniqueid
	//		position change is 300, size change is 301, scale change 302, visible toggle is 303, touched 304
	//		so if this is the root node (uniqueId=0) when the x cordinate changes the event is UiId.uiId(300,0)
	int m_broadcastEvents = 0;	// number of broadcast requests, 0 = don't broadcast

	/**
	 * Pool constructor. Pool id 0 is the pool that m_GetFromPool pops from.
	 */
	public final c_BaseNode m_BaseNode_new(int poolId){
		super.m_ObjectPool_new(poolId);
		return this;
	}

	/**
	 * Shared static scratch array of four floats (x, y, width, height). p_SetupRenderClip fills it
	 * before handing it to the render node.
	 */
	static float[] m_tempClip;


	/**
	 * Builds a node from explicit geometry. The instance comes from the pool (reused or new) and
	 * p_OnCreate2 initialises it.
	 */
	public static c_BaseNode m_CreateBaseNode(
		c_BaseNode parentNode,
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
		c_BaseNode node = bb_std_lang.as( c_BaseNode.class, c_BaseNode.m_GetFromPool() );
		node.p_OnCreate2(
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

	/**
	 * Same as m_CreateBaseNode, except that position and size come from the panel when one is
	 * given, through p_OnCreate3.
	 */
	public static c_BaseNode m_CreateBaseNode2(
		c_BaseNode parentNode,
		int tag,
		c_Panel panel,
		float anchorX,
		float anchorY, 
		float scaleX,
		float scaleY,
		float rotation,
		int localZ,
		float opacity,
		int color	
	){
		c_BaseNode node = bb_std_lang.as( c_BaseNode.class, c_BaseNode.m_GetFromPool() );
		node.p_OnCreate3(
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
	public static Object m_GetFromPool(){
		// A node popped from pool 0 is reused as it is and relies on the state p_Destroy reset.
		// When the pool is empty, a new node registered with pool id 0 is built.
		c_Stack8 pool = c_ObjectPool.m_GetPool( 0 );
		if( pool.p_Length() > 0 ){
			return pool.p_Pop();
		}
		return (new c_BaseNode()).m_BaseNode_new( 0 );
	}

	public static boolean m_IsFocus( c_BaseNode node ){
		return m_focusNode == node;
	}

	public static boolean m_SomeNodeHasFocus(){
		if( m_focusNode != null ){
			return true;
		}
		return false;
	}

	public static c_BaseNode m_FocusNode2(){
		return m_focusNode;
	}

	/**
	 * The static is cleared before the old node's hook is called, so p_OnReleaseFocus sees no
	 * focused node and can give focus elsewhere without it being overwritten. p_Destroy passes
	 * destroying as true; p_SetFocus and p_UpdateVisibility pass false.
	 */
	public static int m_ReleaseFocus( boolean destroying ){
		c_BaseNode oldFocus = m_focusNode;
		if( oldFocus != null ){
			m_focusNode = null;
			oldFocus.p_OnReleaseFocus( destroying );
		}
		return 0;
	}

	/**
	 * Setting focus again on the node that already has it does nothing. Otherwise the current
	 * holder is released with destroying false, then this node is recorded and told through
	 * p_OnSetFocus.
	 */
	public final int p_SetFocus(){
		if( m_focusNode == this )return 0;

		m_ReleaseFocus( false );
		m_focusNode = this;
		p_OnSetFocus();

		return 0;
	}

	public final boolean p_HaveFocus(){
		return m_focusNode == this;
	}

	public int p_OnSetFocus(){
		return 0;
	}

	public int p_OnReleaseFocus( boolean destroying ){
		return 0;
	}

	// * command types: 0 = add child, 1 = remove child, 2 = destroy children, 3 = destroy, 4 = layout
	public static int m_AddCommand( int cmd, c_BaseNode parentNode, c_BaseNode childNode ){

		// Each call appends a new command; nothing merges repeated requests.
		c_NodeCommand command = (new c_NodeCommand()).m_NodeCommand_new();
		command.m_commandType = cmd;
		command.m_parentNode = parentNode;
		command.m_childNode = childNode;
		c_BaseNode.m_commands.p_Push( command );

		return 0;
	}

	public static int m_RemoveFromCommands( c_BaseNode node ){
		
		// During m_ProcessCommands the queue is read by index up to a count taken at its start, so
		// removing entries then would shift commands under the loop. Commands for destroyed nodes
		// are skipped there by their p_Destroyed checks instead.
		if( m_processingCommands )return 0;

		int i=0;
		c_NodeCommand command;

		// The walk runs from the end, so p_Remove(i) only shifts entries already visited. A
		// command is dropped when the node is either its parent or its child.
		for( i = c_BaseNode.m_commands.p_Length()-1; i >= 0; i-- ){

			command = c_BaseNode.m_commands.p_Get( i );
			if( node == command.m_parentNode ){
				c_BaseNode.m_commands.p_Remove( i );
			}else if( node == command.m_childNode ){
				c_BaseNode.m_commands.p_Remove( i );
			}
		}

		return 0;
	}

	/**
	 * Replays the queued structural commands in order, then lays out every node that asked for
	 * layout, descendants first, and finally empties the queue. Commands whose parent node is
	 * already destroyed are skipped, and so are add and remove commands whose child is destroyed.
	 */
	public static int m_ProcessCommands(){

		c_BaseNode.m_processingCommands = true;

		int i=0;
		c_NodeCommand command;

		// Layout nodes left from an earlier pass are discarded before new ones are collected.
		c_BaseNode.m_commandLayoutNodes.p_Clear();

		// The count is fixed here. Commands pushed while this loop runs sit past it, so they are
		// not run and are removed by the Clear at the end.
		int commandCount = c_BaseNode.m_commands.p_Length();
		for( i = 0; i < commandCount; i++ ){

			command = c_BaseNode.m_commands.p_Get( i );
			// A destroyed parent cancels every command type, including destroy (3);
			// p_SafeToDestroy would turn that one away in any case.
			if( command.m_parentNode.p_Destroyed() )continue;

			if( command.m_commandType == 0 ){
				if( command.m_childNode.p_Destroyed() == false ){
					command.m_parentNode.p_AddChild( command.m_childNode );
				}
			}else if( command.m_commandType == 1 ){
				if( command.m_childNode.p_Destroyed() == false ){
					command.m_parentNode.p_RemoveChild( command.m_childNode );
				}
			}else if( command.m_commandType == 2 ){
				command.m_parentNode.p_DestroyChildren();
			}else if( command.m_commandType == 3 ){
				command.m_parentNode.p_Destroy();
			}else if( command.m_commandType == 4 ){
				c_BaseNode.m_commandLayoutNodes.p_Push( command.m_parentNode );
			}
		}

		// Layout runs after all structural commands, so nodes added or removed in this batch are
		// already in their parents' child stacks. m_processingLayoutCommands makes p_SetNeedLayout
		// ignore the requests that size and move changes raise during this pass.
		if( c_BaseNode.m_commandLayoutNodes.p_IsNotEmpty() ){

			c_BaseNode.m_processingLayoutCommands = true;

			// * sort the nodes, descendants before their ancestors
			int found=0;
			int len=0;
			int j=0;
			int startAt=0;

			// Ordering pass: for the node at i, find a later node whose ancestor chain contains it
			// and swap the two, so a child's layout, which can resize it, finishes before its
			// parent lays out. Example: [A, B] with B under A swaps to [B, A]. i stays 0, B has no
			// later descendant, so i becomes 1 and the loop ends.
			len = c_BaseNode.m_commandLayoutNodes.p_Length();
			i = 0;
			while( i < len-1 ){
				
				found = 0;
				startAt = i+1;
				// * move to the front nodes that are contained by me
				c_BaseNode parentNode = c_BaseNode.m_commandLayoutNodes.p_Get( i );
				for( j = startAt; j < len; j++ ){
					c_BaseNode childNode = c_BaseNode.m_commandLayoutNodes.p_Get( j );
					// p_IsParentedBy checks every ancestor, not only the direct parent, so
					// grandchildren are moved ahead too.
					if( childNode.p_IsParentedBy( parentNode ) ){
						// * swap
						c_BaseNode.m_commandLayoutNodes.p_Set( i, childNode );
						c_BaseNode.m_commandLayoutNodes.p_Set( j, parentNode );
						found = 1;
						break;
					}
				}

				// * after a swap the node now at i is checked again
				if( found == 0 )i++;
			}

			// Each node lays out using the delay stored in its own m_layoutTime, and
			// p_LayoutChildren resets it to -1.
			c_Enumerator3 layoutIt = c_BaseNode.m_commandLayoutNodes.p_ObjectEnumerator();
			while( layoutIt.p_HasNext() ){
				layoutIt.p_NextObject().p_LayoutChildren();
			}

			c_BaseNode.m_processingLayoutCommands = false;
		}


		// Every command is discarded here, including any appended during the pass.
		c_BaseNode.m_commands.p_Clear();
		c_BaseNode.m_processingCommands = false;

		return 0;
	}

	/**
	 * Walks parent links upward. A node is not counted as its own ancestor, and a detached node
	 * returns false.
	 */
	public final boolean p_IsParentedBy( c_BaseNode node ){
		c_BaseNode aNode = p_Parent();
		while( aNode != null ){
			if( aNode == node ){
				return true;
			}
			aNode = aNode.p_Parent();
		}
		return false;
	}

	// * events
	@Override
	public final int p_HandleEvent( int eventId, c_EventData emitter, c_EventData context, c_EventData data ){
		
		p_OnEvent( eventId, emitter, context, data );

		return 0;
	}

	public int p_OnEvent( int eventId, c_EventData emitter, c_EventData context, c_EventData data ){
		return 0;
	}

	/**
	 * Returns false for a node that is already destroyed, so repeated p_Destroy calls do nothing.
	 * If the parent is walking its children, the destroy is put off: when addToCommands is true it
	 * is queued as command 3, and false is returned.
	 */
	public final boolean p_SafeToDestroy( boolean addToCommands ){
		if( m_renderNode == null )return false;
		if( m_parent != null && m_parent.m_updatingChildren ){
			if( addToCommands ){
				m_AddCommand( 3, this, null );
			}
			return false;
		}

		return true;
	}

	public final boolean p_Destroyed(){
		return m_renderNode == null;
	}

	/**
	 * Tears the node down in dependency order. It leaves the command queue and focus, runs the
	 * subclass hook while state is still intact, cancels touches, drops the watcher and timers,
	 * and detaches from the parent. It then destroys actions and children, then the render node
	 * and unique id, and finally resets fields for pool reuse.
	 */
	@Override
	public int p_Destroy(){

		if( !p_SafeToDestroy( true ) )return 0;

		// Skipped during m_ProcessCommands (see m_RemoveFromCommands). Queued commands that name
		// this node are then ignored, because p_Destroyed has become true.
		if( c_BaseNode.m_processingCommands == false )m_RemoveFromCommands( this );

		if( p_HaveFocus() ){
			m_ReleaseFocus( true );
		}

		// Called before any cleanup, so overrides can still reach children, parent, actions and
		// the render node.
		p_OnDestroy();
		
		if( m_childTouchNode != null ){
			p_ChildTouchCancel();
		}

		if( m_touched ){
			p_TouchCancel();
		}

		if( m_eventWatcher != null ){
			m_eventWatcher.p_Destroy();
			m_eventWatcher = null;
		}

		p_ClearTimers();

		// p_SafeToDestroy has already ruled out a parent in the middle of its loop, so
		// p_RemoveChild acts now instead of queueing, and it clears m_parent through
		// p_Parent2(null). p_RemoveManagedNode drops any entry the parent holds under m_managedId.
		if( m_parent != null ){
			m_parent.p_RemoveManagedNode( this );
			m_parent.p_RemoveChild( this );
		}
		
		// * destroy our actions
		if( m_actions != null ){
			m_actions.p_Destroy();
			m_actions = null;
		}

		// * destroy our children
		if( m_children != null ){

			// Raising the flag turns any p_AddChild, p_RemoveChild or p_DestroyChildren aimed at
			// this node during the loop into commands. m_ProcessCommands later skips them, because
			// this node is destroyed by then.
			m_updatingChildren = true;

			int i=0;
			c_BaseNode thisChild;
			int len = m_children.p_Length();

			for( i = 0; i < len; i++ ){

				thisChild = m_children.p_Get(i);
				// Unlinking first means the child's own p_Destroy finds no parent. It therefore
				// neither defers nor tries to remove itself from the stack being walked, and the
				// stack is cleared in one step afterwards.
				thisChild.m_parent = null;
				thisChild.p_Destroy();

			}
			
			m_updatingChildren = false;
			

			m_children.p_Clear();
			
		}

		// The render node is released after the children have released theirs. From here on
		// p_Destroyed reports true.
		m_renderNode.p_Destroy();
		m_renderNode = null;

		// The id taken from c_NodeIdManager at creation is handed back; -1 marks a node that holds
		// no id.
		if( m_uniqueId != -1 ){
			c_NodeIdManager.m_ReturnId( m_uniqueId );
			m_uniqueId=-1;
		}

		// Many fields go back to their declared starting values, so a node reused from the pool
		// starts like a freshly built one. The tint values are written into the existing array
		// rather than replaced.
		m_contentNodeFlag = false;
		m_tag = 0;
		
		m_x = 0;
		m_y = 0;
		m_width = 0;
		m_height = 0;
		
		m_scaleX = 1;
		m_scaleY = 1;

		m_extraScaleX = 1;
		m_extraScaleY = 1;

		m_extraOffsetX = 0;
		m_extraOffsetY = 0;

		m_rotation = 0;
		
		m_skewY = 0;
		m_skewX = 0;
		
		m_anchorX = 0;
		m_anchorY = 0;
		m_anchorXPosition = 0;
		m_anchorYPosition = 0;
		
		m_absoluteX = 0;
		m_absoluteY = 0;
		m_absoluteWidth = 0;
		m_absoluteHeight = 0;
		m_absoluteScaleX = 1;
		m_absoluteScaleY = 1;
		m_absoluteRotation = 0;
		m_absoluteOpacity = 1;
		
		m_opacity = 1;

		m_alpha = 1;
		m_blendType = 0;

		m_tint = 0xffffff;
		m_tintVals[0] = 255.0F;
		m_tintVals[1] = 255.0F;
		m_tintVals[2] = 255.0F;

		m_color = 0xffffff;

		m_autoClipX = false;
		m_autoClipY= false;
		m_percentClip = false;
		m_setClipX = 0;
		m_setClipY = 0;
		m_setClipWidth = 0;
		m_setClipHeight = 0;
		m_clipX = 0;
		m_clipY = 0;
		m_clipWidth = 0;
		m_clipHeight = 0;
		m_haveClip = false;
		m_layoutTime = -1;
		m_inLayout = false;
		m_visible = true;
		m_parentVisible = true;

		m_scene = null;

		m_userBool = false;
		m_userString = "";
		m_userInt = 0;
		m_userFloat = 0;

		m_broadcastEvents = 0;

		m_touchableCount = 0;
		m_touched = false;
		m_touchCheckAction = false;
		m_touchAction = false;
		m_canParseTouch = false;

		m_canParseChildTouch = false;
		m_localTouchX = 0;
		m_localTouchY = 0;
		
		m_updatingChildren = false;

		m_managedComponents = null;
		m_managedPanel = null;
		m_managedId = 0;		
		m_fadeMoveOnRotate = false;
		
		// The pool base class runs last, after the node has released everything it owns.
		super.p_Destroy();
		
		return 0;

	}

	// * create
	public final int p_OnCreate2(
		c_BaseNode parentNode,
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

		// The unique id and the render node are set up before any setter runs, because p_X2,
		// p_Width2, p_ScaleX2 and the others call m_renderNode directly.
		this.p_Tag2(tag);
		this.m_uniqueId = c_NodeIdManager.m_GetId(this);
		// * create the renderNode
		this.m_renderNode = c_RenderNode.m_CreateRenderNode(this);
		this.m_renderNode.p_LocalZ( localZ );

		// Each setter returns early when the value equals the current one. On a fresh or reset
		// node, default values (position 0, scale 1, rotation 0, opacity 1) therefore cause no
		// work.
		p_SetPosition( x, y );
		p_SetSize( width, height );
		p_SetScale( scaleX, scaleY );
		p_SetAnchor( anchorX, anchorY );
		p_Rotation( rotation );
		p_Opacity2( opacity );

		// p_Tint2 returns early when color equals the current tint, so default white leaves the
		// reset tint channels as they are.
		p_Tint2( color );
		
		// The node is attached after its transform is set. p_Parent2 then computes absolute scale
		// from the final scale values, and the node takes the parent's touch-disable count and
		// visibility.
		if( parentNode != null ){
			parentNode.p_AddChild( this );
		}

		this.p_OnInit();

		return 0;
	}

	/**
	 * Variant of p_OnCreate2 for panel-driven nodes. When panel is null, position and size keep
	 * their current values, which are 0 on a fresh or reset node.
	 */
	public final int p_OnCreate3(
		c_BaseNode parentNode,
		int tag,
		c_Panel panel,
		float anchorX,
		float anchorY, 
		float scaleX,
		float scaleY,
		float rotation,
		int localZ,
		float opacity,
		int color	
		){

		this.p_Tag2(tag);
		this.m_uniqueId = c_NodeIdManager.m_GetId(this);
		// * create the renderNode
		this.m_renderNode = c_RenderNode.m_CreateRenderNode(this);
		this.m_renderNode.p_LocalZ( localZ );

		if( panel != null ){
			p_SetPosition( panel.p_X(), panel.p_Y() );
			p_SetSize( panel.p_Width(), panel.p_Height() );
		}
		p_SetScale( scaleX, scaleY );
		p_SetAnchor( anchorX, anchorY );
		p_Rotation( rotation );
		p_Opacity2( opacity );

		p_Tint2( color );
		
		if( parentNode != null ){
			parentNode.p_AddChild( this );
		}

		this.p_OnInit();

		return 0;
	}

	public final int p_OnInit(){
		return 0;
	}

	public boolean p_Loaded(){
		return true;
	}

	/**
	 * Depth-first: returns false as soon as this node's or any descendant's p_Loaded reports
	 * false. A node with no children depends only on itself.
	 */
	public final boolean p_AllLoaded(){
		if( !p_Loaded() )return false;

		if( m_children != null ){
			int i=0;
			int len = m_children.p_Length();
			for( i = 0; i < len; i++ ){
				if( !m_children.p_Get(i).p_AllLoaded() )return false;
			}
		}

		return true;
	}

	// * override to clean up anything extra
	public int p_OnDestroy(){
		return 0;
	}

	public c_BaseNode p_GetContentNode(){
		return this;
	}

	// * always marks this node as a content node
	public final int p_ContentNodeFlag2( boolean flag ){
		m_contentNodeFlag = true;
		return 0;
	}

	public final boolean p_ContentNodeFlag(){
		return m_contentNodeFlag;
	}

	public final boolean p_BroadcastEvents(){
		return m_broadcastEvents > 0;
	}

	/**
	 * m_broadcastEvents counts requests. Each enable adds one, each disable removes one but never
	 * goes below zero, and events fire while any request remains. Example: two enables and one
	 * disable leave 1, so broadcasting goes on.
	 */
	public final int p_BroadcastEvents2( boolean enable ){
		if( enable ){
			m_broadcastEvents++;
		}else if( m_broadcastEvents > 0 ){
			m_broadcastEvents--;
		}
		return 0;
	}


	// * tinting / color
	public final int p_Tint(){
		return this.m_tint;
	}

	/**
	 * Pushes the tint to every descendant, overwriting any tint they had, and stores it split into
	 * channels for p_SetupRenderColor. Setting the same value again does nothing, and the children
	 * are not visited either.
	 */
	public final int p_Tint2( int tintColor ){

		if( m_tint == tintColor )return 0;

		this.m_tint = tintColor;

		m_tintVals[0] = c_ColorRGB.m_R( tintColor );
		m_tintVals[1] = c_ColorRGB.m_G( this.m_tint );
		m_tintVals[2] = c_ColorRGB.m_B( this.m_tint );

		// * update all the children with the new tint
		if( m_children != null ){
			int i=0;
			int len = m_children.p_Length();
			for( i = 0; i < len; i++ ){
				m_children.p_Get(i).p_Tint2( tintColor );
			}
		}	
	
		this.m_renderNode.p_ColorNeedsUpdate();

		return 0;
	}

	public final float[] p_TintVals(){
		return this.m_tintVals;
	}

	public int p_Color(){
		return this.m_color;
	}

	/**
	 * m_color is multiplied with the tint in p_SetupRenderColor. Here the render node's colour is
	 * only marked for refresh.
	 */
	public int p_Color2( int col ){
		if( this.m_color == col )return 0;

		this.m_color = col;
		this.m_renderNode.p_ColorNeedsUpdate();

		return 0;
	}

	
	// * touch
	public c_BaseNode p_ChildCheckTouch( float x, float y ){

		// A hidden node removes its whole subtree from hit testing, even children that are visible
		// themselves.
		if( p_Visible2() == false )return null;

		int i;
		c_BaseNode thisChild;

		// * check our children
		if( m_children != null ){
			// Children are tried from the last entry in the stack to the first, depth-first, so
			// the deepest hit in the latest child wins. This node is a candidate only when
			// m_canParseChildTouch is set and no descendant matched.
			for( i = m_children.p_Length()-1; i >=0; i-- ){
				thisChild = m_children.p_Get(i).p_ChildCheckTouch( x, y );
				if( thisChild!= null )return thisChild;
			}
		}

		// * check ourself
		if( m_canParseChildTouch && p_TouchCheck( x, y) == true )return this;

		return null;

	}

	/**
	 * Recursively turns each node that parses touch into one that only answers p_ChildCheckTouch,
	 * switching off its render-node touch. p_ChangeToNotChildTouchOnly reverses this for nodes
	 * flagged as child-touch.
	 */
	public final int p_ChangeToChildTouchOnly(){

		if( m_canParseTouch ){
			p_CanParseTouch2( false );
			m_canParseChildTouch = true;
		}

		if( m_children != null ){
			int len=m_children.p_Length();
			int i=0;

			for( i = 0; i < len; i++ ){
				m_children.p_Get(i).p_ChangeToChildTouchOnly();
			}
		}

		return 0;
	}

	public final int p_ChangeToNotChildTouchOnly(){
		if( m_canParseChildTouch ){
			p_CanParseTouch2( true );
			m_canParseChildTouch = false;
		}

		if( m_children != null ){
			int len=m_children.p_Length();
			int i=0;

			for( i = 0; i < len; i++ ){
				m_children.p_Get(i).p_ChangeToNotChildTouchOnly();
			}
		}

		return 0;
	}

	/**
	 * The render node is told the node is touchable only when it both parses touch and is not
	 * disabled by the m_touchableCount counter.
	 */
	public final int p_CanParseTouch2( boolean parse ){
		if( m_canParseTouch == parse )return 0;
		m_canParseTouch = parse;
		m_renderNode.p_Touchable2(m_canParseTouch && m_touchableCount <= 0 );
		
		return 0;
	}

	public final boolean p_CanParseTouch(){
		return m_canParseTouch;
	}

	public final boolean p_CanParseChildTouch(){
		return m_canParseChildTouch;
	}

	public final int p_CanParseChildTouch2( boolean parse ){
		m_canParseChildTouch = parse;

		return 0;
	}

	/**
	 * p_Touchable2(false) adds one to the counter and true subtracts one. The node counts as
	 * touchable while the counter is zero or less.
	 */
	public boolean p_Touchable(){
		return m_touchableCount <= 0;
	}

	/**
	 * Only transitions act: a disable acts when the count reaches 1, an enable when it gets back
	 * to 0. Example: two disables give 2; the first enable leaves 1 and returns early, the second
	 * reaches 0 and re-enables. Each child gets the same call, so its counter moves in step.
	 */
	public int p_Touchable2( boolean enable ){
		
		if( m_renderNode == null )return 0;
		
		if( enable == true ){
			m_touchableCount--;
			if( m_touchableCount != 0 )return 0;
		}else{
			m_touchableCount++;
			if( m_touchableCount != 1 )return 0;
		}

		// Disabling also ends any gesture in progress on this node or a child, so no touch-up
		// reaches a node that can no longer be touched.
		m_renderNode.p_NotRenderReady();

		if( enable == false ){
			if( m_childTouchNode != null ){
				p_ChildTouchCancel();
			}
			
			if( m_touched ){
				p_TouchCancel();
			}
		}

		// * update all the children
		if( m_children != null ){
			int i=0;
			int len = m_children.p_Length();
			for( i = 0; i < len; i++ ){
				m_children.p_Get(i).p_Touchable2( enable );
			}
		}	

		// The render node's flag is recomputed after the children, so it reflects the new count.
		m_renderNode.p_Touchable2( m_canParseTouch && m_touchableCount <= 0 );
		
		p_OnTouchable( enable );

		return 0;
	}

	public int p_OnTouchable( boolean enabled ){
		return 0;
	}

	/**
	 * A touch in progress keeps hitting, so a drag that leaves the bounds still goes to this node.
	 * Actions are asked first, and if they accept, m_touchCheckAction sends the gesture to them.
	 * Otherwise p_Inside tests the plain bounds; -99999 means no extra margin.
	 */
	public boolean p_TouchCheck( float x, float y ){
		if( m_touched )return true;
		if( p_Touchable() == false )return false;

		m_touchCheckAction = false;

		if( m_actions != null && m_actions.p_TouchCheck( x, y ) == true ){
			m_touchCheckAction = true;
			return true;
		}

		if( p_Inside( x, y, 0, 0, -99999, -99999 ) == true ){
			return true;
		}

		return false;
	}

	/**
	 * The pinch goes to whatever p_ChildCheckTouch finds at the point, which can be this node. If
	 * nothing is hit, the pinch is dropped.
	 */
	public final int p_ChildPinch( float xScreen, float yScreen, float delta ){
		c_BaseNode thisChild = p_ChildCheckTouch( xScreen, yScreen );
		if( thisChild != null ){
			thisChild.p_OnPinch( xScreen, yScreen, delta );
		}
		return 0;
	}

	public int p_OnPinch( float xScreen, float yScreen, float delta ){
		return 0;
	}

	/**
	 * Starts sending a gesture to one descendant. An unfinished child gesture is cancelled first.
	 * Children are then hit-tested from last to first, and the first hit gets p_TouchDown; later
	 * touch, move and up calls go to that same node.
	 */
	public final int p_ChildTouchDown( float xScreen, float yScreen ){

		if( m_children == null )return 0;

		if( m_childTouchNode != null ){
			p_ChildTouchCancel();
		}


		int i=0;
		c_BaseNode thisChild;
		int len = m_children.p_Length();

		for( i = len-1; i >= 0; i-- ){

			thisChild = m_children.p_Get(i).p_ChildCheckTouch( xScreen, yScreen );
			// Assigned on every pass, so if no child is hit, m_childTouchNode ends up null and the
			// later calls do nothing.
			m_childTouchNode = thisChild;

			if( m_childTouchNode!= null ){
				m_childTouchNode.p_TouchDown( xScreen, yScreen );
				break;
			}

		}

		return 0;
	}

	public final int p_ChildTouch( float xScreen, float yScreen ){

		if( m_childTouchNode != null ){
			m_childTouchNode.p_Touch( xScreen, yScreen );
		}

		return 0;
	}

	public final int p_ChildTouchMove( float xScreen, float yScreen ){

		if( m_childTouchNode!= null ){
			m_childTouchNode.p_TouchMove( xScreen, yScreen );
		}

		return 0;
	}

	/**
	 * The target is cleared after the up, so the next gesture starts again from p_ChildTouchDown.
	 */
	public final int p_ChildTouchUp( float xScreen, float yScreen ){

		if( m_childTouchNode != null ){
			m_childTouchNode.p_TouchUp( xScreen, yScreen );
		}

		m_childTouchNode = null;

		return 0;
	}

	public final int p_ChildTouchCancel(){

		if( m_childTouchNode != null ){
			m_childTouchNode.p_TouchCancel();
		}

		m_childTouchNode = null;

		return 0;
	}



	/**
	 * Event 306 is sent twice around the down handling when broadcasting, each time with the
	 * screen point. The first carries true, the second, after p_OnTouchDown, carries false.
	 */
	public final int p_TouchDown( float xScreen, float yScreen ){

		if( m_broadcastEvents > 0 ){
			c_EventData emitter = c_EventData.m_Create2( m_uniqueId );
			c_EventData available = c_EventData.m_Create( true );
			c_EventData touch = c_EventData.m_Create5( new c_Vector().m_Vector_new( xScreen, yScreen ) );

			c_EventManager.m_CallEvent( 306, emitter, available, touch );
		}

		// m_touchCheckAction comes from the p_TouchCheck call that found this node. When it is
		// set, m_actions receives the down and the rest of the gesture.
		if( this.m_touchCheckAction ){
			m_actions.p_OnTouchDown( xScreen, yScreen );
			m_touchAction = true;
		}

		p_Touched2( true );

		// Example: absolute x 100, absolute scale 2 and a touch at screen x 140 give local x 20.
		m_localTouchX = ( xScreen - m_absoluteX ) / m_absoluteScaleX;
		m_localTouchY = ( yScreen - m_absoluteY ) / m_absoluteScaleY;

		p_OnTouchDown( xScreen, yScreen );

		if( m_broadcastEvents > 0 ){
			c_EventData emitter = c_EventData.m_Create2( m_uniqueId );
			c_EventData available = c_EventData.m_Create( false );
			c_EventData touch = c_EventData.m_Create5( new c_Vector().m_Vector_new( xScreen, yScreen ) );

			c_EventManager.m_CallEvent( 306, emitter, available, touch );
		}

		return 0;
	}

	public int p_OnTouchDown( float xScreen, float yScreen ){
		return 0;
	}

	/**
	 * Ignored unless a touch-down is active. The actions and the p_OnTouch hook never both handle
	 * the same gesture.
	 */
	public final int p_Touch( float xScreen, float yScreen ){
		if( !m_touched )return 0;

		if( this.m_touchAction ){
			m_actions.p_OnTouch( xScreen, yScreen );
		}else{
			p_OnTouch( xScreen, yScreen );
		}

		return 0;
	}

	public int p_OnTouch( float xScreen, float yScreen ){
		return 0;
	}

	/**
	 * The local point is refreshed before dispatch, so handlers can read m_localTouchX/Y for this
	 * move.
	 */
	public final int p_TouchMove( float xScreen, float yScreen ){
		if( !m_touched )return 0;

		m_localTouchX = ( xScreen - m_absoluteX ) / m_absoluteScaleX;
		m_localTouchY = ( yScreen - m_absoluteY ) / m_absoluteScaleY;


		if( m_touchAction ){
			m_actions.p_OnTouchMove( xScreen, yScreen );
		}else{
			p_OnTouchMove( xScreen, yScreen ); 
		}

		return 0;
	}

	public int p_OnTouchMove( float xScreen, float yScreen ){
		return 0;
	}

	/**
	 * Mirrors p_TouchDown with event 307 (true before, false after) but without the touch point.
	 * p_Touched2(false) runs before the handler, so p_Touched() already reads false inside
	 * p_OnTouchUp.
	 */
	public final int p_TouchUp( float xScreen, float yScreen ){

		if( !m_touched )return 0;

		if( m_broadcastEvents > 0 ){
			c_EventData emitter = c_EventData.m_Create2( m_uniqueId );
			c_EventData available = c_EventData.m_Create( true );
			c_EventManager.m_CallEvent( 307, emitter, available, null );
		}

		m_localTouchX = ( xScreen - m_absoluteX ) / m_absoluteScaleX;
		m_localTouchY = ( yScreen - m_absoluteY ) / m_absoluteScaleY;

		p_Touched2( false );

		if( m_touchAction ){
			m_actions.p_OnTouchUp( xScreen, yScreen );
			m_touchAction = false;
		}else{
			p_OnTouchUp( xScreen, yScreen );
		}

		if( m_broadcastEvents > 0 ){
			c_EventData emitter = c_EventData.m_Create2( m_uniqueId );
			c_EventData available = c_EventData.m_Create( false );			
			c_EventManager.m_CallEvent( 307, emitter, available, null );
		}


		return 0;
	}

	public int p_OnTouchUp( float xScreen, float yScreen ){
		return 0;
	}

	/**
	 * Ends a gesture without an up. The touched state is cleared and either the actions or
	 * p_OnTouchCancel is told; no broadcast events are sent.
	 */
	public final int p_TouchCancel(){

		if( !m_touched )return 0;

		p_Touched2( false );

		if( m_touchAction ){
			m_actions.p_OnTouchCancel();
			m_touchAction = false;
		}else{
			p_OnTouchCancel();
		}

		return 0;
	}

	public int p_OnTouchCancel(){
		return 0;
	}

	public final boolean p_Touched(){
		return m_touched;
	}

	/**
	 * Only a real change is recorded. When broadcasting, it is announced under the id built from
	 * 304 and the unique id, with the new state as data.
	 */
	public final int p_Touched2( boolean touch ){
		if( this.m_touched == touch )return 0;
		this.m_touched = touch;

		if( this.m_broadcastEvents > 0 ){
			c_EventManager.m_CallEvent2( bb_uiid.g_UIId( 304, this.m_uniqueId ), this.m_touched );
		}

		return 0;
	}

	/**
	 * When callback is 0, a fixed default value takes its place; p_Shake follows the same pattern
	 * and passes on one third of distance.
	 */
	public final c_PulseAction p_Pulse( float intensity, float seconds, int callback ){
		if( callback != 0 ){
			return c_PulseAction.m_CreatePulseAction2( this, 1, seconds, intensity, 0x00ffffff, callback );
		}
		return c_PulseAction.m_CreatePulseAction2( this, 1, seconds, intensity, 0x00ffffff, 131072 );
	}

	public final c_ShakeAction p_Shake( float distance, float seconds, int callback ){
		if( callback != 0 ){
			return c_ShakeAction.m_CreateShakeAction2( this, 3, seconds, 0, distance / 3.0F, callback );
		}
		return c_ShakeAction.m_CreateShakeAction2( this, 3, seconds, 0, distance / 3.0F, 131072 );
	}

	public final c_SpinnerAction p_Spinner( float speed ){
		c_SpinnerAction.m_CreateSpinnerAction( this, speed, -1 );
		return null;
	}

	public final c_BloopAction p_Bloop( float amplitude, int times ){
		return c_BloopAction.m_CreateBloopAction2( this, amplitude, times );
	}

	public final c_DropOutAction p_Drop( float duration, float gravity ){
		return c_DropOutAction.m_CreateDropOutAction2( this, gravity, duration, 8 );
	}

	public final c_ScaleAction p_ShrinkOut( float duration, int callback ){
		return c_ScaleAction.m_CreateScaleAction2( this, 0, 0, duration, callback + 65538 );
	}

	/**
	 * The four Enter and four Exit helpers OR a direction flag into a non-zero callback. With
	 * callback 0, each one passes its own preset value instead.
	 */
	public final c_EnterAction p_EnterLeft( float duration, int callback ){
		if( callback != 0 ){
			return c_EnterAction.m_CreateEnterAction2( this, duration, callback | 0x40000 );
		}		
		return c_EnterAction.m_CreateEnterAction2( this, duration, 262146 );
	}

	public final c_EnterAction p_EnterRight( float duration, int callback ){
		if( callback != 0 ){
			return c_EnterAction.m_CreateEnterAction2( this, duration, callback | 0x80000 );
		}		
		return c_EnterAction.m_CreateEnterAction2( this, duration, 524290 );
	}

	public final c_EnterAction p_EnterTop( float duration, int callback ){
		if( callback != 0 ){
			return c_EnterAction.m_CreateEnterAction2( this, duration, callback | 0x10000 );
		}		
		return c_EnterAction.m_CreateEnterAction2( this, duration, 65538 );
	}

	public final c_EnterAction p_EnterBottom( float duration, int callback ){
		if( callback != 0 ){
			return c_EnterAction.m_CreateEnterAction2( this, duration, callback | 0x20000 );
		}		
		return c_EnterAction.m_CreateEnterAction2( this, duration, 131074 );
	}

	public final c_ExitAction p_ExitTop( float duration, int callback ){
		if( callback != 0 ){
			return c_ExitAction.m_CreateExitAction2( this, duration, callback | 0x10000 );
		}		
		return c_ExitAction.m_CreateExitAction2( this, duration, 65538 );
	}

	public final c_ExitAction p_ExitBottom( float duration, int callback ){
		if( callback != 0 ){
			return c_ExitAction.m_CreateExitAction2( this, duration, callback | 0x20000 );
		}		
		return c_ExitAction.m_CreateExitAction2( this, duration, 131074 );
	}

	public final c_ExitAction p_ExitRight( float duration, int callback ){
		if( callback != 0 ){
			return c_ExitAction.m_CreateExitAction2( this, duration, callback | 0x80000 );
		}		
		return c_ExitAction.m_CreateExitAction2( this, duration, 524290 );
	}

	public final c_ExitAction p_ExitLeft( float duration, int callback ){
		if( callback != 0 ){
			return c_ExitAction.m_CreateExitAction2( this, duration, callback | 0x40000 );
		}		
		return c_ExitAction.m_CreateExitAction2( this, duration, 262146 );
	}

	public final c_CurvedMoveAction p_DoCurvedMove( float amplitude, float x, float y, float duration, int callback ){
		return c_CurvedMoveAction.m_CreateCurvedMoveAction2( this, amplitude, x, y, duration, callback );
	}

	public final c_MoveAction p_DoMove( float x, float y, float duration, int callback ){
		return c_MoveAction.m_CreateMoveAction2( this, x, y, duration, callback );
	}

	public final c_ScaleAction p_DoRescale( float x, float y, float duration, int callback ){
		return c_ScaleAction.m_CreateScaleAction2( this, x, y, duration, callback );
	}

	/**
	 * The delay flag adds a fixed amount to the type passed to c_FadeAction. The target argument
	 * is 1 here and 0 in p_FadeOut.
	 */
	public final c_FadeAction p_FadeIn( float duration, boolean delay ){
		int type;
		if( delay ){
			type = 262144;
		}else{
			type = 0;
		}
		return c_FadeAction.m_CreateFadeAction2( this, 1, duration, type + 65538 );
	}

	/**
	 * The type is built by adding flags to callback, one for delay and one for destroy, on top of
	 * a fixed base.
	 */
	public final c_FadeAction p_FadeOut( float duration, boolean delay, boolean destroy, int callback ){
		int type = callback;
		if( delay ){
			type += 262144;
		}
		if( destroy ){
			type += 1048576;
		}

		return c_FadeAction.m_CreateFadeAction2( this, 0, duration, type + 131074 );
	}

	/**
	 * A destroyed node gets no timer and null is returned. The tracker is created on first use and
	 * dropped by p_ClearTimers, which p_Destroy calls.
	 */
	public final c_Timer p_SetTimer2( int timerId, float timeoutInSeconds ){
		
		if( m_renderNode == null )return null;
		
		c_Timer timer = c_Timer.m_Create( this, timerId, timeoutInSeconds );
		if( m_timers == null ){
			m_timers = c_TimerTracker.m_Create();
		}
		m_timers.p_Push285( timer );
		return timer;
	}

	public final int p_RemoveTimer( int timerId ){

		if( m_renderNode == null )return 0;
		
		if( m_timers != null ){
			m_timers.p_RemoveTimer( timerId );
		}
		return 0;
	}

	/**
	 * Destroys the whole tracker rather than each timer, so the next p_SetTimer2 starts a new one.
	 */
	public final int p_ClearTimers(){

		if( m_renderNode == null )return 0;
		
		if( m_timers != null ){
			m_timers.p_Destroy();
			m_timers = null;
		}
		return 0;
	}

	@Override
	public int p_OnTimer( int timerid ){
		return 0;
	}

	public final boolean p_HasActions( int callback, boolean delayAction ){
		if( m_actions != null ){
			return m_actions.p_HasActions( callback, delayAction );
		}
		return false;
	}

	public final c_NodeAction p_Actions(){
		if( m_actions == null ){
			m_actions = c_NodeAction.m_CreateNodeAction( this );
		}
		return m_actions;
	}

	public int p_RemoveAllActions(){
		if( m_actions == null )return 0;
		m_actions.p_RemoveAllActions();
		return 0;
	}

	public final boolean p_RemoveActionTypes( int typeStart, int typeEnd, boolean destroyChain ){
		if( m_actions == null )return false;
		return m_actions.p_RemoveActionTypes( typeStart, typeEnd, destroyChain );
	}
	public final int p_RemoveExactActionType( int typeId ){
		if( m_actions == null )return 0;
		m_actions.p_RemoveExactActionType( typeId );
		return 0;
	}
	public int p_ForceFinishActions(){
		if( m_actions == null )return 0;
		m_actions.p_ForceFinishActions();
		return 0;
	}

	/**
	 * Runs m_actions with zero elapsed seconds. Callers use it right after creating actions when
	 * time and delay are zero, so the change shows without waiting for p_Update. With
	 * updateChildren true, only direct children are updated, because they are passed false.
	 */
	public final int p_ActionsReadyUp( boolean updateChildren ){
		if( m_actions != null ){
			m_actions.p_Update( 0 );
		}

		if( updateChildren == true && m_children != null ){

			c_Enumerator3 childIt = m_children.p_ObjectEnumerator();
			while( childIt.p_HasNext() ){
				childIt.p_NextObject().p_ActionsReadyUp( false );
			}

		}
		return 0;
	}

	public final c_RenderNode p_RenderNode(){
		return m_renderNode;
	}

	/**
	 * Recursive over the whole subtree. p_NotRenderReady, by contrast, touches only the direct
	 * children's render nodes and not this node's own.
	 */
	public final int p_MakeRenderReady(){
		m_renderNode.p_MakeRenderReady();

		if( m_children != null ){
			int len = m_children.p_Length();
			int i = 0;
			for( i = 0; i < len; i++ ){
				m_children.p_Get(i).p_MakeRenderReady();
			}
		}

		return 0;
	}

	public final int p_NotRenderReady(){
		if( m_children != null ){
			int len = m_children.p_Length();
			int i = 0;
			for( i = 0; i < len; i++ ){
				m_children.p_Get(i).p_RenderNode().p_NotRenderReady();
			}
		}

		return 0;
	}

	// * used for scaling/scrolling
	public final c_Stack12 p_GetChildren(){
		return this.m_children;
	}

	public final int p_GetZOrder(){
		if( m_renderNode != null ){
			return m_renderNode.p_GlobalZ2();
		}
		return 0;
	}

	public final int p_GlobalZ( int z ){
		if( m_renderNode != null ){
			m_renderNode.p_GlobalZ( z );
		}
		return 0;
	}

	public final int p_GlobalZ2(){
		if( m_renderNode != null ){
			return m_renderNode.p_GlobalZ2();
		}
		return 0;
	}

	// * children at either z order are moved to the new one
	public final int p_ChildrenZCheck( int oldZ, int newZ ){
		if( m_children != null ){
			int i=0;
			int len = m_children.p_Length();
			for( i = 0; i < len; i++ ){
				c_BaseNode thisChild = m_children.p_Get(i);
				if( thisChild.p_GetZOrder() == oldZ || thisChild.p_GetZOrder() == newZ ){
					thisChild.p_GlobalZ( newZ );
				}
			}
		}
		return 0;
	}

	/**
	 * Shifts the global z of this node and every descendant by the same amount, so their relative
	 * order is kept.
	 */
	public final int p_ShiftZOrder( int shift ){
		
		if( m_renderNode != null ){
			m_renderNode.p_ShiftGlobalZ( shift );
		}

		if( m_children != null ){
			int i=0;
			int len = m_children.p_Length();
			for( i = 0; i < len; i++ ){
				m_children.p_Get(i).p_ShiftZOrder( shift );
			}
		}

		return 0;
	}

	/**
	 * The render node gets the new local z and is also asked to re-sort it at once.
	 */
	public final int p_LocalZ( int z ){
		p_RenderNode().p_LocalZ( z );
		p_RenderNode().p_UpdateLocalZ();
		return 0;
	}

	public final int p_LocalZ2(){
		return p_RenderNode().p_LocalZ2();
	}

	public final c_Scene p_Scene2(){ return this.m_scene; }
	public final int p_Scene( c_Scene scene ){ this.m_scene=scene; return 0; }

	public final int p_UniqueId(){ return m_uniqueId; }

	/**
	 * The watcher is created on first use, belongs to this node and is destroyed in p_Destroy.
	 */
	public final int p_WatchEvent( int eventId ){
		if( m_eventWatcher == null ){
			m_eventWatcher = c_EventWatcher.m_Create( this );
		}

		m_eventWatcher.p_WatchEvent( eventId );
		return 0;
	}

	/**
	 * With one child or none there is nothing to reorder.
	 */
	public final int p_MoveChildToBack( c_BaseNode childNode ){
		if( m_children == null )return 0; if( m_children.p_Length() <= 1 )return 0;	// * don't need to move 1 children or less
		m_renderNode.p_MoveChildToBack( childNode );
		return 0;
	}

	/**
	 * Per-frame traversal: the node's own update hook, then its actions, then its children, then
	 * p_OnPostUpdate. m_updatingChildren is raised around the child loop, so structural changes
	 * made by children are queued for m_ProcessCommands.
	 */
	public int p_Update( float seconds ){

		p_OnUpdate2( seconds );

		if( m_actions != null )m_actions.p_Update( seconds );

		if( m_children != null ){
			
			m_updatingChildren = true;
			
			int i=0;
			// The length is read once. Adds, removes and child destroys are queued during the
			// loop, so the stack keeps that length.
			int len=m_children.p_Length();

			for( i = 0; i < len; i++ ){
				m_children.p_Get(i).p_Update( seconds );
			}
			
			m_updatingChildren = false;

		}

		p_OnPostUpdate();

		return 0;
	}

	public int p_OnUpdate2( float seconds ){
		return 0;
	}

	public final int p_OnPostUpdate(){

		return 0;
	}

	public final int p_Tag(){
		return this.m_tag;
	}

	public final int p_Tag2( int tag ){
		this.m_tag = tag;
		return 0;
	}

	// * user data
	public final int p_UserInt( int userInt ){ this.m_userInt = userInt; return 0; }
	public final int p_UserInt2(){ return this.m_userInt; }

	public final int p_UserString2( String userString ){ this.m_userString = userString; return 0; }
	public final String p_UserString(){ return this.m_userString; }

	/**
	 * Packs the user int, float and string into one event payload.
	 */
	public final c_EventData p_UserEventData(){
		c_EventData data = c_EventData.m_Create8( m_userInt, m_userFloat, m_userString );
		return data;
	}

	// * set parent
	public final int p_Parent2( c_BaseNode parentNode ){

		// m_parent is switched before the old parent is told, so the old parent's p_RemoveChild
		// finds the link already gone and only removes the stack entry. In the same way, the new
		// parent's p_AddChild finds itself as parent and just pushes.
		c_BaseNode oldParent = this.m_parent;
		this.m_parent = parentNode;

		if( oldParent != null ){
			oldParent.p_RemoveChild( this );
		}

		if( parentNode != null ){
			parentNode.p_AddChild( this );
		}

		// After relinking, the render node follows the new parent and absolute scale is recomputed
		// through this subtree.
		m_renderNode.p_SetNodeParent( m_parent );

		this.p_UpdateAbsoluteScaleX();
		this.p_UpdateAbsoluteScaleY();

		// The node takes over the parent's touch-disable count outright, along with the parent's
		// combined visibility. With no parent it counts as parent-visible.
		if( m_parent != null ){			
			m_touchableCount = m_parent.m_touchableCount;
			m_renderNode.p_Touchable2( m_canParseTouch && m_touchableCount <= 0 );
			this.p_ParentVisible2( m_parent.m_visible && m_parent.m_parentVisible );
		}else {
			this.p_ParentVisible2( true );
		}

		return 0;
	}

	public final c_BaseNode p_Parent(){
		return m_parent;
	}

	public boolean p_ParentVisible(){ return m_parentVisible; }
	/**
	 * Only a change triggers p_UpdateVisibility, which recurses, so the cascade stops at nodes
	 * already in that state.
	 */
	public int p_ParentVisible2( boolean enable ){
		
		if( m_parentVisible == enable )return 0;

		m_parentVisible = enable;
		p_UpdateVisibility();
		return 0;
	}

	/**
	 * Children receive this node's combined visibility, and the render node shows only when this
	 * node and its ancestors are all visible. A node that becomes hidden either way loses focus.
	 */
	public final int p_UpdateVisibility(){

		if( m_children != null ){
			int i=0;
			int len = m_children.p_Length();
			for( i = 0; i < len; i++ ){
				m_children.p_Get(i).p_ParentVisible2( m_visible && m_parentVisible );
			}
		}

		m_renderNode.p_Visible( m_visible && m_parentVisible );

		if( (!m_visible || !m_parentVisible) && p_HaveFocus() ){
			m_ReleaseFocus( false );
		}

		return 0;
	}

	// *	add child
	public final int p_AddChild( c_BaseNode childNode ){

		// While this node walks its children, the add is put off as command 0.
		if( this.m_updatingChildren ){			
			m_AddCommand( 0, this, childNode );
			return 0;
		}

		// Two-step handshake with p_Parent2. A child not yet linked here goes through p_Parent2,
		// which sets the link and calls back into this method; on that second call the link
		// matches and the child is pushed. The child stack is created on first use.
		if( childNode.m_parent != this ){
			childNode.p_Parent2( this );
		}else{

			if( m_children == null ){
				m_children = (new c_Stack12()).m_Stack_new();
			}
			m_children.p_Push( childNode );
		}

		return 0;
	}


	// *	remove child
	public final int p_RemoveChild( c_BaseNode childNode ){

		// A node that never had children has nothing to remove.
		if( m_children == null )return 0;

		if( this.m_updatingChildren ){
			m_AddCommand( 1, this, childNode );
			return 0;
		}

		// A child still linked here is unlinked through p_Parent2(null), which calls back into
		// this method once the link is gone. That second call cancels any touch sent to the child
		// and removes its entries with p_RemoveEach.
		if( childNode.m_parent == this ){
			childNode.p_Parent2(null);
			return 0;
		}

		if( m_childTouchNode == childNode ){
			p_ChildTouchCancel();
		}

		m_children.p_RemoveEach( childNode );

		return 0;
	}

	/**
	 * Keyed by the node's m_managedId, so a second node with the same panel id replaces the first
	 * in the map.
	 */
	public int p_AddManagedNode( c_BaseNode node ){

		if( m_managedComponents == null ){
			m_managedComponents = (new c_IntMap6()).m_IntMap_new();
		}

		m_managedComponents.p_Set( node.m_managedId, node );
		return 0;
	}

	/**
	 * Nodes without a panel were never added, so nothing is looked up for them.
	 */
	public final int p_RemoveManagedNode( c_BaseNode node ){

		if( node.p_IsManaged() ){

			if( m_managedComponents == null )return 0;

			m_managedComponents.p_Remove( node.m_managedId );
		}

		return 0;
	}

	/**
	 * Queued as command 2 while the children are being walked. Otherwise they are destroyed from
	 * last to first, each unlinked first so its own p_Destroy does not edit this stack, and the
	 * stack is then cleared.
	 */
	public final int p_DestroyChildren(){
		
		if( m_children == null )return 0;

		if( this.m_updatingChildren ){
			m_AddCommand( 2, this, null );
			return 0;
		}

		c_BaseNode thisChild;
		int i=0;
		int len=m_children.p_Length();

		for( i = len-1; i >= 0; i-- ){
			thisChild = m_children.p_Get(i);
			thisChild.m_parent = null;
			thisChild.p_Destroy();
		}

		m_children.p_Clear();

		return 0;
	}

	public final int p_GetNumberChildren(){
		if( m_children != null ){
			return m_children.p_Length();
		}
		return 0;
	}
	public final c_BaseNode p_GetChild( int childIndex ){
		if( m_children == null )return null;

		if( childIndex < 0 || childIndex >= m_children.p_Length() )return null;

		return m_children.p_Get( childIndex );
	}

	/**
	 * A direct child with the tag wins over any deeper node. Otherwise each child's subtree is
	 * searched in turn by the same rule, and the first match is returned, or null.
	 */
	public final c_BaseNode p_GetChildByTagRecursively( int tag ){
		if( m_children == null )return null;

		int i=0;
		int len = m_children.p_Length();
		c_BaseNode thisChild;

		for( i = 0; i < len; i++ ){
			thisChild = m_children.p_Get(i);
			if( thisChild.m_tag == tag ){
				return thisChild;
			}
		}

		for( i = 0; i < len; i++ ){
			thisChild = m_children.p_Get(i); 
			thisChild = thisChild.p_GetChildByTagRecursively( tag );

			if( thisChild != null )return thisChild;
		}

		return null;
	}

	/**
	 * Builds a plain managed node under the content node with default anchor, scale, rotation, z,
	 * opacity and colour, then registers it through p_SetupMNode. The other p_CreateM* helpers
	 * follow the same create-then-setup pattern with their own factories.
	 */
	public final c_BaseNode p_CreateMNode( c_Panel panel, int srcId, c_Scene scene ){
		c_BaseNode node = c_BaseNode.m_CreateBaseNode2(
			this.p_GetContentNode(),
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

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_ImageNode p_CreateMImage( c_Panel panel, int srcId, c_Scene scene, String url, int scaleMode, boolean imageOwner ){
		
		c_ImageNode node = c_ImageNode.m_CreateImageNode3( p_GetContentNode(), srcId, panel, url, scaleMode, 0, 0, 1, 1, imageOwner );
		
		node.p_SetupMNode( panel, this, scene );
		
		return node;
	}

	public final c_InputNode p_CreateMInput( c_Panel panel, int srcId, c_Scene scene, String text, String promptText, float fontSize, int fontAlignH, int fontAlignV, int characterLimit, boolean multiline ){
		
		// A vertical alignment of -1 means unset and is derived from the horizontal one.
		// p_CreateMLabel, p_CreateMNativeLabel and p_CreateMNativeInput use the same rule.
		if( fontAlignV == -1 )fontAlignV = fontAlignH == 0 ? 4 : 1;

		c_InputNode node = c_InputNode.m_CreateInputNode2( p_GetContentNode(), srcId, panel, text, promptText, fontSize, fontAlignH, fontAlignV, characterLimit, multiline, scene != null ? scene.p_EventWatcher() : null );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_LabelNode p_CreateMLabel( c_Panel panel, int srcId, c_Scene scene, String text, String fontKey, float fontScale, int fontAlignH, int fontAlignV, int fontColor, boolean fontFixedScaleHeight, boolean fontFixedScaleAll ){
		
		if( fontAlignV == -1 )fontAlignV = fontAlignH == 0 ? 4 : 1;

		c_LabelNode node = c_LabelNode.m_CreateLabelNode2( p_GetContentNode(), srcId, panel, text, fontKey, fontScale, fontAlignH, fontAlignV, fontColor, fontFixedScaleHeight, fontFixedScaleAll, scene != null ? scene.p_EventWatcher() : null  );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_ButtonNode p_CreateMButton( c_Panel panel, int srcId, c_Scene scene, String text, String fontKey, boolean fontFixedHeight, boolean fontFixedScaleAll ){
		
		// scene and panel are dereferenced directly here, so both must be non-null; the slider,
		// gesture, native button and native input helpers dereference scene in the same way. Panel
		// mod 6, when present, sets the button colour before setup.
		c_ButtonNode node = c_ButtonNode.m_CreateButtonNode2( p_GetContentNode(), srcId, panel, text, fontKey, fontFixedHeight, fontFixedScaleAll, scene.p_EventWatcher() );

		// * panel mod 6: color
		if( panel.p_HasMod( 6 ) ){
			node.p_Color2( panel.p_GetMod2( 6, 0xffffff ) );
		}

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_RectangleNode p_CreateMRectangle( c_Panel panel, int srcId, c_Scene scene, int color ){
		
		c_RectangleNode node = c_RectangleNode.m_CreateRectangleNode2( p_GetContentNode(), srcId, panel, color );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_CircleNode p_CreateMCircle( c_Panel panel, int srcId, c_Scene scene, int color ){
		
		c_CircleNode node = c_CircleNode.m_CreateCircleNode2( p_GetContentNode(), srcId, panel, color );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_CircleSliceNode p_CreateMCircleSlice( c_Panel panel, int srcId, c_Scene scene, String url, int scaleMode, int color, boolean isKhan ){

		c_CircleSliceNode node = c_CircleSliceNode.m_CreateCircleSliceNode2( p_GetContentNode(), srcId, panel, url, scaleMode, color, isKhan );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_AudioNode p_CreateMAudio( c_Panel panel, int srcId, c_Scene scene, String url, int mode, float volume, float pan ){

		c_AudioNode node = c_AudioNode.m_CreateAudioNode2( p_GetContentNode(), srcId, panel, url, mode, volume, pan );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_Box2dNode p_CreateMBox2d( c_Panel panel, int srcId, c_Scene scene, float gravityX, float gravityY, float worldScale ){

		c_Box2dNode node = c_Box2dNode.m_CreateBox2dNode2( p_GetContentNode(), srcId, panel, gravityX, gravityY, worldScale );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_ListNode p_CreateMList( c_Panel panel, int srcId, c_Scene scene, boolean vertical, int style ){

		c_ListNode node = c_ListNode.m_CreateListNode2( p_GetContentNode(), srcId, panel, vertical, style, scene );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_MovieNode p_CreateMMovie( c_Panel panel, int srcId, c_Scene scene, String url, String posterUrl, String caption, boolean playing, boolean loop, int scaleMode ){
		
		c_MovieNode node = c_MovieNode.m_CreateMovieNode2( p_GetContentNode(), srcId, panel, url, posterUrl, caption, playing, loop, scaleMode, 0, 0, 1, 1 );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_NativeButtonNode p_CreateMNativeButton( c_Panel panel, int srcId, c_Scene scene ){
		
		c_NativeButtonNode node = c_NativeButtonNode.m_CreateNativeButtonNode2( p_GetContentNode(), srcId, panel, scene.p_EventWatcher() );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_NativeLabelNode p_CreateMNativeLabel( c_Panel panel, int srcId, c_Scene scene, String text, String fontKey, float fontScale, int fontAlignH, int fontAlignV, int fontColor, boolean fontFixedScaleHeight, String textNodeId ){
		
		if( fontAlignV == -1 )fontAlignV = fontAlignH == 0 ? 4 : 1;

		c_NativeLabelNode node = c_NativeLabelNode.m_CreateNativeLabelNode2( p_GetContentNode(), srcId, panel, text, fontKey, fontScale, fontAlignH, fontAlignV, fontColor, fontFixedScaleHeight, textNodeId );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_NativeImageNode p_CreateMNativeImage( c_Panel panel, int srcId, c_Scene scene, String iosAssetName ){
		
		c_NativeImageNode node = c_NativeImageNode.m_CreateNativeImageNode2( p_GetContentNode(), srcId, panel, iosAssetName );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_NativeClipNode p_CreateMNativeClip( c_Panel panel, int srcId, c_Scene scene ){
		
		c_NativeClipNode node = c_NativeClipNode.m_CreateNativeClipNode2( p_GetContentNode(), srcId, panel );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_NativeHtmlNode p_CreateMNativeHtml( c_Panel panel, int srcId, c_Scene scene, String initialUrl, String assetUrl, int clearBg ){
		
		c_NativeHtmlNode node = c_NativeHtmlNode.m_CreateNativeHtmlNode2( p_GetContentNode(), srcId, panel, initialUrl, assetUrl, clearBg );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_AnimaticNode p_CreateMAnimatic( c_Panel panel, int srcId, c_Scene scene, String directory, String atlas ){
		
		c_AnimaticNode node = c_AnimaticNode.m_CreateAnimaticNode3( p_GetContentNode(), srcId, panel, directory, atlas, false );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_ParticleNode p_CreateMParticle( c_Panel panel, int srcId, c_Scene scene, String directory ){
		
		c_ParticleNode node = c_ParticleNode.m_CreateParticleNode3( p_GetContentNode(), srcId, panel, directory );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_SliderNode p_CreateMSlider( c_Panel panel, int srcId, c_Scene scene, String sliderThumbName, String sliderGroovePackStyle, boolean horizontal ){
		
		c_SliderNode node = c_SliderNode.m_CreateSliderNode2( p_GetContentNode(), srcId, panel, sliderThumbName, sliderGroovePackStyle, horizontal, scene.p_EventWatcher() );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_GestureNode p_CreateMGesture( c_Panel panel, int srcId, c_Scene scene ){
		
		c_GestureNode node = c_GestureNode.m_CreateGestureNode2( p_GetContentNode(), srcId, panel, scene.p_EventWatcher() );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_NativeInputNode p_CreateMNativeInput( c_Panel panel, int srcId, c_Scene scene, String contentText, String promptText, float fontScale, int fontAlignH, int fontAlignV, boolean isSingleLine, boolean shouldImpersonateLabel, boolean fontFixedScaleHeight ){
		
		if( fontAlignV == -1 )fontAlignV = fontAlignH == 0 ? 4 : 1;

		c_NativeInputNode node = c_NativeInputNode.m_CreateNativeInputNode2( p_GetContentNode(), srcId, panel, contentText, promptText, fontScale, fontAlignH, fontAlignV, isSingleLine, shouldImpersonateLabel, fontFixedScaleHeight, scene.p_EventWatcher() );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_SlicedImageNode p_CreateMSlicedImage( c_Panel panel, int srcId, c_Scene scene, String url, int scaleMode, float imagePositionX, float imagePositionY, float imageWidth, float imageHeight, int imageCustomCoordinates ){
		
		c_SlicedImageNode node = c_SlicedImageNode.m_CreateSlicedImageNode2( p_GetContentNode(), srcId, panel, url, scaleMode, imagePositionX, imagePositionY, imageWidth, imageHeight, imageCustomCoordinates );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_TiledImageNode p_CreateMTiledImage( c_Panel panel, int srcId, c_Scene scene, String imageUrl, int scaleMode, float imagePositionX, float imagePositionY, float imageWidth, float imageHeight, float horizontalOffset, float verticalOffset, int contentMode, boolean fitHeight ){
		
		c_TiledImageNode node = c_TiledImageNode.m_CreateTiledImageNode2( p_GetContentNode(), srcId, panel, imageUrl, scaleMode, imagePositionX, imagePositionY, imageWidth, imageHeight, horizontalOffset, verticalOffset, contentMode, fitHeight );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_ScrollNode p_CreateMScroll( c_Panel panel, int srcId, c_Scene scene, float width, float height, float scrollSpeed, float scrollFriction, boolean vertical, boolean wrap ){
		
		c_ScrollNode node = c_ScrollNode.m_CreateScrollNode2( p_GetContentNode(), srcId, panel, width, height, scrollSpeed, scrollFriction, vertical, wrap );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_ParallaxNode p_CreateMParallax( c_Panel panel, int srcId, c_Scene scene, String imageKey, int animation, int limit, int scaleMode, int color, boolean smooth, boolean accel, float scale, float embiggen, boolean rotation, boolean bound ){
		
		c_ParallaxNode node = c_ParallaxNode.m_CreateParallaxNode2( p_GetContentNode(), srcId, panel, imageKey, animation, limit, scaleMode, color, smooth, accel, scale, embiggen, rotation, bound );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_ScreenCaptureNode p_CreateMScreenCapture( c_Panel panel, int srcId, c_Scene scene ){
		
		c_ScreenCaptureNode node = c_ScreenCaptureNode.m_CreateScreenCaptureNode2( p_GetContentNode(), srcId, panel );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_RoundedImageNode p_CreateMRoundedImage( c_Panel panel, int srcId, c_Scene scene, String imageUrl, int scaleMode, float cornerRadius, boolean withGradient ){
		
		c_RoundedImageNode node = c_RoundedImageNode.m_CreateRoundedImageNode3( p_GetContentNode(), srcId, panel, imageUrl, scaleMode, cornerRadius, 0, 0, 1, 1, withGradient );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	public final c_SpineNode p_CreateMSpine( c_Panel panel, int srcId, c_Scene scene, String filename, String skinName, String atlasFile, String animationName, int color ){
		
		// The node is created white and gets the requested colour only after p_SetupMNode.
		c_SpineNode node = c_SpineNode.m_CreateSpineNode2( p_GetContentNode(), srcId, panel, filename, skinName, atlasFile, animationName, 0x00ffffff );

		node.p_SetupMNode( panel, this, scene );

		node.p_Color2( color );

		return node;
	}

	public final c_SpineNodeV2 p_CreateMSpineV2( c_Panel panel, int srcId, c_Scene scene, String contentDirectory, String filename, String atlasFile, String animationName, String animSpeedMap, int color ){
		
		// This helper passes this node as parent rather than p_GetContentNode().
		c_SpineNodeV2 node = c_SpineNodeV2.m_CreateSpineNodeV22( this, srcId, panel, contentDirectory, filename, atlasFile, animationName, animSpeedMap, color );

		node.p_SetupMNode( panel, this, scene );

		return node;
	}

	// * managed node lookups by panel id
	public final c_ButtonNode p_GetMButton( int id, boolean recursive ){
		// Each typed getter builds a UI id from a per-type code and the panel id, then casts the
		// lookup result to the requested class.
		return bb_std_lang.as( c_ButtonNode.class, p_GetMNodeByUIId( bb_uiid.g_UIId( 1014, id ), recursive, 0 ) );
	}

	public final c_CircleNode p_GetMCircle( int id, boolean recursive ){
		return bb_std_lang.as( c_CircleNode.class, p_GetMNodeByUIId( bb_uiid.g_UIId( 1002, id ), recursive, 0 ) );
	}

	public final c_ImageNode p_GetMImage( int id, boolean recursive ){
		return bb_std_lang.as( c_ImageNode.class, p_GetMNodeByUIId( bb_uiid.g_UIId( 1012, id ), recursive, 0 ) );
	}

	public final c_InputNode p_GetMInput( int id, boolean recursive ){
		return bb_std_lang.as( c_InputNode.class, p_GetMNodeByUIId( bb_uiid.g_UIId( 1016, id ), recursive, 0 ) );
	}

	public final c_LabelNode p_GetMLabel( int id, boolean recursive ){
		return bb_std_lang.as( c_LabelNode.class, p_GetMNodeByUIId( bb_uiid.g_UIId( 1015, id ), recursive, 0 ) );
	}

	public final c_ListNode p_GetMList( int id, boolean recursive ){
		return bb_std_lang.as( c_ListNode.class, p_GetMNodeByUIId( bb_uiid.g_UIId( 1005, id ), recursive, 0 ) );
	}

	public final c_BaseNode p_GetMNode( int id, boolean recursive ){
		return p_GetMNodeByUIId( bb_uiid.g_UIId( 1000, id ), recursive, 0 );
	}

	/**
	 * Looks the id up in the map first. When recursive is set, each managed node's own map is then
	 * searched depth-first in map order; depth is only passed along.
	 */
	public final c_BaseNode p_GetMNodeByUIId( int uiId, boolean recursive, int depth ){

		if( m_managedComponents == null )return null;

		c_BaseNode node = m_managedComponents.p_Get( uiId );
		if( node != null )return node;

		if( recursive ){
			c_NodeEnumerator4 componentIt = m_managedComponents.p_ObjectEnumerator();
			while( componentIt.p_HasNext() ){
				c_BaseNode found = componentIt.p_NextObject().p_Value().p_GetMNodeByUIId( uiId, true, depth + 1 );
				if( found != null )return found;
			}
		}

		return null;
	}

	public final c_ParticleNode p_GetMParticle( int id, boolean recursive ){
		return bb_std_lang.as( c_ParticleNode.class, p_GetMNodeByUIId( bb_uiid.g_UIId( 1019, id ), recursive, 0 ) );
	}

	public final c_RectangleNode p_GetMRectangle( int id, boolean recursive ){
		return bb_std_lang.as( c_RectangleNode.class, p_GetMNodeByUIId( bb_uiid.g_UIId( 1001, id ), recursive, 0 ) );
	}

	public final c_SlicedImageNode p_GetMSlicedImage( int id, boolean recursive ){
		return bb_std_lang.as( c_SlicedImageNode.class, p_GetMNodeByUIId( bb_uiid.g_UIId( 1008, id ), recursive, 0 ) );
	}

	public final c_SliderNode p_GetMSlider( int id, boolean recursive ){
		return bb_std_lang.as( c_SliderNode.class, p_GetMNodeByUIId( bb_uiid.g_UIId( 1007, id ), recursive, 0 ) );
	}

	// * mpanel
	public int p_SetupMNode( c_Panel panel, c_BaseNode root, c_Scene scene ){

		// With a panel: record its id, the panel and its layout priority, let the panel build the
		// nodes it describes, register this node in the root's managed map, apply the panel
		// modifiers and request layout.
		if( panel != null ){

			this.m_managedId = panel.p_PanelId();
			this.m_managedPanel = panel;
			this.m_layedoutOrder = panel.p_LayOutPriority();

			panel.p_AutoGenMNodes( this, scene );

			// The node is registered on root, which need not be its parent, so root's p_GetM*
			// lookups find it.
			root.p_AddManagedNode( this );
			p_ApplyMPanelMods();
			// Requests a deferred layout with no delay. It has an effect only if the panel has a
			// layout style.
			p_SetNeedLayout( 0, false, false );

		}else{
			// * no panel, take the root node's size
			p_SetSize( root.p_Width(), root.p_Height() );
		}

		return 0;
	}

	/**
	 * Animates the node to a new panel's size and position, then pushes the change down to the
	 * components it manages.
	 */
	public int p_ApplyMPanel( c_Panel panel, float time, float delay ){

		if( panel == null )return 0;

		// * unmanaged nodes always treat the panel as new
		boolean newManagedPanel = true;

		// For a managed node, the same panel object means the same layout, so sub-panels are
		// reused. A different object means managed children must look up their sub-panel in the
		// new panel by id. Unmanaged nodes treat every panel as new but do not adopt it.
		if( p_IsManaged() == true ){
			if( panel == m_managedPanel ){
				newManagedPanel = false;
			}
			m_managedPanel = panel;
		}

		// * change our size
		c_SizeAction.m_CreateSizeAction2( this, panel.p_Width(), panel.p_Height(), time, 3 ).p_Delayed( delay );
		
		// * change our position
		if( m_fadeMoveOnRotate == true && time > 0 ){
			// The fade-move variant is used only when m_fadeMoveOnRotate is set and the change is
			// animated.
			c_FadeMoveAction.m_CreateFadeMoveAction2( this, panel.p_X(), panel.p_Y(), time, 3 ).p_Delayed( delay );
		}else{
			c_MoveAction.m_CreateMoveAction2( this, panel.p_X(), panel.p_Y(), time, 3 ).p_Delayed( delay );
		}
		
		// With no delay and no duration, the size and move take effect now through
		// p_ActionsReadyUp.
		if( delay == 0 && time == 0 ){
			p_ActionsReadyUp( false );
		}

		p_SetNeedLayout( 0, false, false );

		// * resize/reposition any components our panel is managing
		if( m_managedComponents == null )return 0;

		// Components with their own panel recurse with it. Those without one are sized and placed
		// to match this panel as a whole.
		c_NodeEnumerator4 componentIt = m_managedComponents.p_ObjectEnumerator();
		while( componentIt.p_HasNext() ){

			c_BaseNode node = componentIt.p_NextObject().p_Value();
			c_Panel pan = node.p_ManagedPanel2();
			
			if( pan != null ){

				// * get the proper sub panel from the new version of the panel
				if( newManagedPanel == true ){
					// The sub-panel is looked up by its id in the new panel, without recursion.
					pan = panel.p_GetPanel( pan.p_PanelId(), false );
				}

				node.p_ApplyMPanel( pan, time, delay );

				continue;
			}

			// * change our size
			c_SizeAction.m_CreateSizeAction2( node, panel.p_Width(), panel.p_Height(), time, 3 ).p_Delayed( delay );
	
			// * change our position
			c_MoveAction.m_CreateMoveAction2( node, panel.p_X(), panel.p_Y(), time, 3 ).p_Delayed( delay );
			
			if( delay == 0 && time == 0 ){
				node.p_ActionsReadyUp( false );
			}
			
		}
		
		return 0;
	}

	/**
	 * Applies the modifiers of the node's own managed panel; a node without one is left as it is.
	 */
	public final int p_ApplyMPanelMods(){

		p_ApplyPanelMods( m_managedPanel );

		return 0;
	}

	/**
	 * The anchor is always taken from the panel. Every other property changes only when the panel
	 * carries the matching mod, so absent mods leave current values alone.
	 */
	public final int p_ApplyPanelMods( c_Panel panel ){

		if( panel == null )return 0;

		p_SetAnchor( panel.p_AnchorX(), panel.p_AnchorY() );

		// * invisible
		if( panel.p_HasMod( 1 ) ){
			p_Visible( false );
		}

		// * additive blending
		if( panel.p_HasMod( 71 ) ){
			p_AdditiveBlending2( true );
		}

		// * alpha
		if( panel.p_HasMod( 2 ) ){
			p_Alpha2( panel.p_GetMod3( 2 , 1.0F ) );
		}

		// * opacity
		if( panel.p_HasMod( 3 ) ){
			p_Opacity2( panel.p_GetMod3( 3 , 1.0F ) );
		}

		// * rotation
		if( panel.p_HasMod( 20 ) ){
			p_Rotation( panel.p_GetMod3( 20 , 0.0F ) );
		}

		// * scale
		if( panel.p_HasMod( 29 ) ){
			p_ScaleX2( panel.p_GetMod3( 29 , 1.0F ) );
		}

		if( panel.p_HasMod( 30 ) ){
			p_ScaleY2( panel.p_GetMod3( 30 , 1.0F ) );
		}

		// * move to back
		if( panel.p_HasMod( 15 ) ){
			if( m_parent != null ){
				m_parent.p_MoveChildToBack( this );
			}
		}

		// * auto clip
		if( panel.p_HasMod( 22 ) ){
			p_SetAutoClip( true, true );
		}

		// * local / global z
		if( panel.p_HasMod( 38 ) ){
			p_LocalZ( panel.p_GetMod2( 38 , 0 ) );
		}

		if( panel.p_HasMod( 39 ) ){
			p_GlobalZ( panel.p_GetMod2( 39 , 0 ) );
		}

		// * user data
		if( panel.p_HasMod( 64 ) ){
			p_UserInt( panel.p_GetMod2( 64 , 0 ) );
		}

		if( panel.p_HasMod( 65 ) ){
			p_UserString2( panel.p_GetMod( 65 , "" ) );
		}

		return 0;
	}

	/**
	 * Runs the subclass hook, then recomputes the clip from the new geometry, then does the same
	 * for every descendant.
	 */
	public int p_HandleResize(){
		p_OnResize();

		p_UpdateClip();

		if( this.m_children != null ){

			int i=0;
			int len = this.m_children.p_Length();
			for( i = 0; i < len; i++ ){
				this.m_children.p_Get( i ).p_HandleResize();
			}
		}

		return 0;
	}

	public int p_OnResize(){
		return 0;
	}

	public c_Panel p_LayoutPanel(){
		return m_managedPanel;		
	}

	public final int p_LayoutOrder(){ return m_layedoutOrder; }

	/**
	 * Returns 0 when the node has no panel, which p_SetNeedLayout treats as no layout.
	 */
	public final int p_LayoutStyle(){
		c_Panel panel = p_LayoutPanel();
		if( panel != null ){
			return panel.p_GetLayoutStyle();
		}
		return 0;
	}

	public final boolean p_IsLayedOut(){
		c_Panel panel = p_LayoutPanel();
		if( panel != null ){
			return panel.p_IsLayedOut();
		}
		return false;
	}

	// * returns if this node is currently able to be layedout
	public final boolean p_NeedsLayingOut(){
		// True when the node has a panel, is visible and is marked as laid out by that panel; a
		// node without a panel never qualifies.
		c_Panel panel = p_LayoutPanel();
		if( panel != null && m_visible && panel.p_IsLayedOut() ){
			return true;
		}
		return false;
	}

	/**
	 * m_layoutTime holds the pending layout delay, or -1 when none is pending.
	 */
	public final int p_SetNeedLayout( float inSeconds, boolean andLayItOutNow, boolean initial ){

		// Size and position changes made during the layout pass would otherwise queue new layouts
		// for the same nodes.
		if( c_BaseNode.m_processingLayoutCommands )return 0;

		// Content nodes pass the request up to their parent, whose panel holds the layout style.
		if( this.m_contentNodeFlag ){
			if( this.m_parent != null ){
				this.m_parent.p_SetNeedLayout( inSeconds, andLayItOutNow, initial );
			}
		}else{
			c_Panel panel = p_LayoutPanel();
			if( panel != null ){
				int style = panel.p_GetLayoutStyle();
				// Style 0 means the panel does no layout.
				if( style != 0 ){

					// For panels flagged 0x1000, later requests that carry a positive delay are
					// ignored; initial requests and undelayed ones still go through.
					if( initial == false ){

						if( (style & 0x1000) != 0 && inSeconds > 0 ){
							return 0;
						}
					}

					// Negative delays count as immediate.
					if( inSeconds < 0 )inSeconds = 0;
					// Immediate: keep the smaller of the pending and new delay and lay out now,
					// which resets m_layoutTime.
					if( andLayItOutNow ){
						if(this.m_layoutTime < 0 || this.m_layoutTime > inSeconds )this.m_layoutTime = inSeconds;
						p_LayoutChildren();
					}else{
						// Deferred: the first request queues one layout command, and later ones
						// can only shorten the delay. Example: a request for 0.25 then one for 0
						// leave a single queued command with delay 0.
						if( this.m_layoutTime < 0 ){
							this.m_layoutTime = inSeconds;
							m_AddCommand( 4, this, null );
						}else if( this.m_layoutTime > inSeconds ){
							this.m_layoutTime = inSeconds;
						}
					}
				}
			}		
		}

		return 0;
	}


	public final boolean p_IsManaged(){
		return (this.m_managedPanel != null);
	}
	
	public final c_IntMap6 p_ManagedComponents(){ return this.m_managedComponents; }

	public final int p_ManagedPanel( c_Panel panel ){ this.m_managedPanel = panel; return 0; }

	public final c_Panel p_ManagedPanel2(){ return this.m_managedPanel; }
	
	public final int p_SetManagedNode( int id, c_BaseNode node ){
		if( m_managedComponents == null ){
			m_managedComponents = (new c_IntMap6()).m_IntMap_new();
		}
		m_managedComponents.p_Set( id, node );
		return 0;
	}

	/**
	 * Collects the content node's children that take part in layout, sorts them and places them
	 * with p_LayoutNodesGrid, using the pending delay as the animation time. Does nothing unless a
	 * layout is pending.
	 */
	public final int p_LayoutChildren(){

		if( this.m_layoutTime < 0 )return 0;

		c_Panel panel = p_LayoutPanel();
		// Children are read from p_GetContentNode(), so a subclass can lay out an inner node's
		// children. With no panel or no children, the pending request is just cleared.
		c_Stack12 children = p_GetContentNode().m_children;
		if( panel == null || children == null ){
			this.m_layoutTime = -1;
			return 0;
		}

		int style = panel.p_GetLayoutStyle();

		// With 0x1000 set, hidden children keep their slots, because every child whose panel is
		// laid out is included. Otherwise only visible ones (p_NeedsLayingOut) take part.
		boolean noInitialLayout = (style & 0x1000) != 0;
		boolean excludeInvisible = noInitialLayout == false;

		c_Enumerator3 et = null;
		c_BaseNode thisNode=null;
		
		c_LayoutNodes layoutNodes = (new c_LayoutNodes()).m_LayoutNodes_new();

		if( excludeInvisible ){
			et = children.p_ObjectEnumerator();
			while( et.p_HasNext() ){
				thisNode = et.p_NextObject();
				if( thisNode.p_NeedsLayingOut() == false )continue;
				layoutNodes.p_Push124( thisNode );
			}

		}else{
			et = children.p_ObjectEnumerator();
			while( et.p_HasNext() ){
				thisNode = et.p_NextObject();
				if( thisNode.p_IsLayedOut() == false )continue;
				layoutNodes.p_Push124( thisNode );
			}

		}


		// p_Sort(true) orders the list before placement, and that order is the flow order in the
		// grid.
		layoutNodes.p_Sort( true );

		p_LayoutNodesGrid( layoutNodes, style, this.m_layoutTime );

		this.m_layoutTime = -1;
	
		return 0;
	}

	// * style bits: 1 = vertical, 2 = horizontal, 0x10/0x20 = top/bottom, 0x40/0x80 = left/right
	// * (both set = justify), 0x100/0x200 = fit width/height
	public final int p_LayoutNodesGrid( c_LayoutNodes layoutNodes, int style, float time ){

		c_Panel panel = p_LayoutPanel();
		if( panel == null )return 0;

		// The low two bits pick the flow: 1 gives one node per line, 2 puts all nodes on one line,
		// 3 gives wrapping lines.
		int direction = style & 3;
		if( direction == 0 )return 0;

		boolean lineBreakEachNode = true;

		// Even with no nodes to place, the fit-width and fit-height flags (0x100/0x200) shrink the
		// content node to twice the outer padding on those axes. The other axis keeps its current
		// size.
		if( layoutNodes == null || layoutNodes.p_IsEmpty() == true ){
			// * no nodes, but possible we still need to resize
			if( (style & 0x300) != 0 ){

				float scaledWidth = bb_enif.g_EnIf3( (style & 0x100) != 0, panel.p_LayoutOutterPadding() * 2, p_Width() );
				float scaledHeight = bb_enif.g_EnIf3( (style & 0x200) != 0, panel.p_LayoutOutterPadding() * 2, p_Height() );
				c_SizeAction.m_CreateSizeAction2( p_GetContentNode(), scaledWidth, scaledHeight, time, 3 );

				if( time == 0 ){
					p_ActionsReadyUp( false );
				}
			}
			return 0;
		}

		float layoutOutterPadding = panel.p_LayoutOutterPadding();
		float layoutInnerPadding = panel.p_LayoutInnerPadding();

		float layoutOrginalParentWidth = panel.p_Width();
		float outterPaddings = layoutOutterPadding * 2;
		// Usable width is the panel width minus both outer paddings, plus half a unit of slack
		// before a line wraps.
		float layoutReducedParentWidth = layoutOrginalParentWidth - outterPaddings + 0.5F;
		// Starts at minus one inner padding, so n lines total their heights plus n-1 paddings.
		// Example: heights 40, 30 and 50 with padding 5 give a content height of 130.
		float layoutHeight = -layoutInnerPadding;

		c_EnStack18 layoutLines = (new c_EnStack18()).m_EnStack_new();
		c_LayoutGridLine newLayoutLine = (new c_LayoutGridLine()).m_LayoutGridLine_new( layoutInnerPadding );
		layoutLines.p_Push148( newLayoutLine );

		boolean backwards;
		boolean multiLine;
		boolean stepMoves;

		// In wrapping mode the node order is reversed when bottom alignment (0x20) is set without
		// top (0x10), and nodes and lines are then inserted at the front. Reading order is kept,
		// but the partly filled line ends up on top. Example: five nodes at two per line give [1],
		// [2,3], [4,5]. Only this mode uses three-step moves.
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
			layoutNodes.p_Backwards();
		}

		// * split the nodes into lines
		c_EnStackEnumerator3 layoutIt = layoutNodes.p_ObjectEnumerator();
		float layoutWidth = 0;
		while( layoutIt.p_HasNext() ){

			c_BaseNode node = layoutIt.p_NextObject();

			// * subclasses may override layoutPanel()
			node.p_LayoutPanel();

			// Each node takes up its width plus one inner padding in the line.
			float nodeWidth = node.p_Width() + layoutInnerPadding;

			// A new line starts when one-per-line mode is on or the node would overflow the usable
			// width. It never starts on an empty line, so a node wider than the panel still gets a
			// line of its own.
			if( multiLine && (lineBreakEachNode || newLayoutLine.m_Width + nodeWidth > layoutReducedParentWidth) && newLayoutLine.m_Nodes.p_Length() > 0 ){

				if( newLayoutLine.m_Width > layoutWidth ){ layoutWidth = newLayoutLine.m_Width; }

				layoutHeight += newLayoutLine.m_Height + layoutInnerPadding;

				newLayoutLine = (new c_LayoutGridLine()).m_LayoutGridLine_new( layoutInnerPadding );

				if( backwards ){
					layoutLines.p_Insert7( 0, newLayoutLine );
				}else{
					layoutLines.p_Push148( newLayoutLine );
				}
			}

			if( backwards ){
				newLayoutLine.m_Nodes.p_Insert6( 0, node );
			}else{
				newLayoutLine.m_Nodes.p_Push124( node );
			}

			newLayoutLine.m_Width += nodeWidth;
			if( newLayoutLine.m_Height < node.p_Height() ){
				newLayoutLine.m_Height = node.p_Height();
			}
		}

		// The last line is never closed inside the loop, so its width and height are added here.
		float lastLineWidth = newLayoutLine.m_Width;
		float contentWidth = lastLineWidth > layoutWidth ? lastLineWidth : layoutWidth;
		float contentHeight = layoutHeight + (newLayoutLine.m_Height + layoutInnerPadding);

		float parentHeight = panel.p_Height();
		float parentWidth = panel.p_Width();
		float finalHeight = contentHeight + outterPaddings;
		float finalWidth = contentWidth + outterPaddings;

		// The fit flags replace the panel's height or width with the content size plus the outer
		// paddings. When either flag is set, the content node is resized to that size, animated
		// over time.
		if( (style & 0x200) != 0 ){
			parentHeight = finalHeight;
		}
		if( (style & 0x100) != 0 ){
			parentWidth = finalWidth;
		}

		if( (style & 0x300) != 0 ){
			c_SizeAction.m_CreateSizeAction2( p_GetContentNode(), parentWidth, parentHeight, time, 3 );
		}

		// With zero time, the actions on this node are applied at once.
		if( time == 0 ){
			p_ActionsReadyUp( false );
		}

		// * vertically justify
		float heightLeft = parentHeight - contentHeight;
		// The vertical space left over after the content decides the starting y (yOri) and the
		// step between lines (yOff).
		int lineCount = layoutLines.p_Length();
		int verticalStyle = style & 0x30;
		float yOff;
		float yOri;

		// With both 0x10 and 0x20 set the lines are justified. A single line is centred; otherwise
		// lines are spread evenly between the outer paddings. Example: 60 left over, outer 10,
		// inner 5 and three lines give yOff = 5 + 40/2 = 25, starting at y 10. If the space left
		// is not more than both paddings, the block is centred with normal spacing.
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
			// Top, bottom or centred alignment with normal inner spacing. For bottom, yOri is the
			// space left over minus the outer padding.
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

		c_EnStackEnumerator4 layoutIt2 = layoutLines.p_ObjectEnumerator();
		while( layoutIt2.p_HasNext() ){

			c_LayoutGridLine layoutLine = layoutIt2.p_NextObject();

			// The same scheme is applied across each line, using that line's own width; 0x40
			// together with 0x80 justifies.
			float widthLeft = parentWidth - layoutLine.m_Width;
			int nodeCount = layoutLine.m_Nodes.p_Length();
			float xOff;
			float xOri;

			// * justify this row horizontally
			if( (style & 0xc0) == 192 ){
				if( nodeCount <= 1 ){
					xOri = widthLeft / 2;
					xOff = 0;
				}else if( widthLeft > outterPaddings ){
					// There is one gap fewer than there are nodes, so the space left over is split
					// over nodeCount-1 gaps. Example: 50 left over, outer 10, three nodes and
					// inner 5 give xOff = 5 + 30/2 = 20.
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

			c_EnStackEnumerator3 layoutIt3 = layoutLine.m_Nodes.p_ObjectEnumerator();
			while( layoutIt3.p_HasNext() ){
				c_BaseNode node = layoutIt3.p_NextObject();
				
				node.p_LayoutPanel();

				float oldX = node.p_X();
				float oldY = node.p_Y();
				// Node positions refer to their anchor, so the left edge xOri is moved by width
				// times anchorX. Example: xOri 10, width 50 and anchor 0.5 give x 35.
				float xPadding = xOri + node.p_Width() * node.p_AnchorX();
				float yPadding;

				// Justified and centred modes centre the node within the line height. Top aligns
				// top edges, and bottom aligns the node's bottom edge with the line bottom. Each
				// case then converts the edge to the anchor point, as for x.
				if( verticalStyle == 48 ){
					yPadding = (layoutLine.m_Height - node.p_Height()) / 2 + yOri + node.p_Height() * node.p_AnchorY();
				}else if( (style & 0x10) == 16 ){
					yPadding = node.p_Height() * node.p_AnchorY() + yOri;
				}else if( (style & 0x20) == 32 ){
					yPadding = layoutLine.m_Height + yOri - node.p_Height() * (1 - node.p_AnchorY());
				}else{
					yPadding = (layoutLine.m_Height - node.p_Height()) / 2 + yOri + node.p_Height() * node.p_AnchorY();
				}

				// A node placed for the first time snaps into its slot with a zero-time move
				// applied at once, instead of animating from wherever it was.
				if( node.m_inLayout == false ){
					// * don't time move new order nodes
					node.m_inLayout = true;
					c_MoveAction.m_CreateMoveAction2( node, xPadding, yPadding, 0, 3 );
					node.p_ActionsReadyUp( false );	
				}else if( stepMoves && time != 0 && xPadding != oldX && yPadding != oldY ){
					// * move in three steps, the longer axis goes in the middle step
					if( bb_math.g_Abs2( xPadding - oldX ) > bb_math.g_Abs2( yPadding - oldY ) ){
						// Three-step path, used only in wrapping mode with non-zero time when both
						// coordinates change. The shorter axis moves halfway in the first quarter,
						// the longer axis moves fully in the middle half, and the shorter axis
						// finishes in the last quarter. Example: time 1 gives steps of 0.25, then
						// 0.5 delayed 0.25, then 0.25 delayed 0.75.
						float midY = (oldY + yPadding) / 2;
						float quarter = time * 0.25F;
						c_MoveAction.m_CreateMoveAction2( node, oldX, midY, quarter, 8 );
						c_MoveAction.m_CreateMoveAction2( node, xPadding, midY, time * 0.5F, 0 ).p_Delayed( quarter );
						c_MoveAction.m_CreateMoveAction2( node, xPadding, yPadding, quarter, 17 ).p_Delayed( time * 0.75F );
					}else{
						float midX = (oldX + xPadding) / 2;
						float quarter = time * 0.25F;
						c_MoveAction.m_CreateMoveAction2( node, midX, oldY, quarter, 8 );
						c_MoveAction.m_CreateMoveAction2( node, midX, yPadding, time * 0.5F, 0 ).p_Delayed( quarter );
						c_MoveAction.m_CreateMoveAction2( node, xPadding, yPadding, quarter, 17 ).p_Delayed( time * 0.75F );
					}
				}else{
					// Otherwise a single move over the given time, applied at once when time is
					// zero.
					c_MoveAction.m_CreateMoveAction2( node, xPadding, yPadding, time, 3 );
					if( time == 0 ){
						node.p_ActionsReadyUp( false );
					}
				}

				// Moves on to the node's right edge plus spacing, which equals the old xOri +
				// width + xOff. Example: 10 + 50 + 5 gives 65.
				xOri = xPadding + (node.p_Width() - node.p_Width() * node.p_AnchorX() + xOff);
			}

			// The next line starts below this line's tallest node plus the vertical step.
			yOri += layoutLine.m_Height + yOff;
		}

		return 0;
	}

	public float p_Width(){ return this.m_width; }

	/**
	 * On a real change, the absolute width and anchor offset are recomputed and the matrix is
	 * marked dirty. Event 301 is broadcast if requested, and a visible, laid-out node asks its
	 * parent for a deferred relayout.
	 */
	public int p_Width2( float width ){

		if( this.m_width == width )return 0;
		
		this.m_width = width;

		p_UpdateAbsoluteWidth();
		p_UpdateAnchorXPosition();

		this.m_renderNode.p_MatrixNeedsUpdate( false );

		if( this.m_broadcastEvents > 0 ){
			c_EventManager.m_CallEvent( bb_uiid.g_UIId( 301, this.m_uniqueId ), null, null, null );
		}

		// * update our parent if we have it
		if( this.m_parent != null && p_IsLayedOut() && this.m_visible ){
			this.m_parent.p_SetNeedLayout( 0, false, false );
		}

		return 0;
	}

	public int p_OnRender(){
		return 0;
	}

	// *	height
	public float p_Height(){ return this.m_height; }
	/**
	 * Height counterpart of p_Width2, with the same steps and the same 301 size event.
	 */
	public int p_Height2( float height ){ 

		if( this.m_height == height )return 0;
		
		this.m_height = height;
		
		p_UpdateAbsoluteHeight();
		p_UpdateAnchorYPosition();

		this.m_renderNode.p_MatrixNeedsUpdate( false );

		if( this.m_broadcastEvents > 0 ){
			c_EventManager.m_CallEvent( bb_uiid.g_UIId( 301, this.m_uniqueId ), null, null, null );
		}	

		// * update our parent if we have it
		if( this.m_parent != null && p_IsLayedOut() && this.m_visible ){
			this.m_parent.p_SetNeedLayout( 0, false, false );
		}

		return 0;
	}

	// * set both width and height
	public int p_SetSize( float width, float height ){
		p_Width2( width );
		p_Height2( height );
		return 0;
	}

	// * position
	public final float p_X(){ return this.m_x; }
	/**
	 * A position change only marks the matrix dirty and broadcasts event 300; unlike a size
	 * change, it does not request a relayout.
	 */
	public final int p_X2( float x ){ 

		if( this.m_x == x )return 0;

		this.m_x = x;

		this.m_renderNode.p_MatrixNeedsUpdate( false );

		if( this.m_broadcastEvents > 0 ){
			c_EventManager.m_CallEvent( bb_uiid.g_UIId( 300, this.m_uniqueId ), null, null, null );
		}	

		return 0;
	}

	public final float p_Y(){ return this.m_y; }
	public final int p_Y2( float y ){ 

		if( this.m_y == y )return 0;

		this.m_y = y;

		this.m_renderNode.p_MatrixNeedsUpdate( false );

		if( this.m_broadcastEvents > 0 ){
			c_EventManager.m_CallEvent( bb_uiid.g_UIId( 300, this.m_uniqueId ), null, null, null );
		}

		return 0;
	}

	public int p_SetPosition( float x, float y ){ 
		p_X2( x );
		p_Y2( y );

		return 0;
	}

	// * scale
	public final float p_ScaleX(){ return this.m_scaleX; }
	/**
	 * A scale change recomputes absolute scale, and with it absolute width, for this subtree, then
	 * broadcasts event 302.
	 */
	public final int p_ScaleX2( float scaleX ){

		if( this.m_scaleX == scaleX )return 0;
		
		this.m_scaleX = scaleX;
		
		this.p_UpdateAbsoluteScaleX();

		this.m_renderNode.p_MatrixNeedsUpdate( false );

		if( this.m_broadcastEvents > 0 ){
			c_EventManager.m_CallEvent( bb_uiid.g_UIId( 302, this.m_uniqueId ), null, null, null );
		}	

		return 0;
	}

	public final float p_ScaleY(){ return this.m_scaleY; }
	public final int p_ScaleY2( float scaleY ){ 

		if( this.m_scaleY == scaleY )return 0;

		this.m_scaleY = scaleY;

		this.p_UpdateAbsoluteScaleY();

		this.m_renderNode.p_MatrixNeedsUpdate( false );

		if( this.m_broadcastEvents > 0 ){
			c_EventManager.m_CallEvent( bb_uiid.g_UIId( 302, this.m_uniqueId ), null, null, null );
		}	

		return 0;
	}

	public final int p_SetScale( float scaleX, float scaleY ){
		p_ScaleX2( scaleX );
		p_ScaleY2( scaleY );

		return 0;
	}

	// * extra scale
	public final float p_ExtraScaleX(){ return this.m_extraScaleX; }
	/**
	 * No equality check and no broadcast here. p_MatrixNeedsUpdate gets true, where the plain
	 * setters pass false; the extra-offset setters behave the same way.
	 */
	public final int p_ExtraScaleX2( float extraScaleX ){ 

		this.m_extraScaleX = extraScaleX;
		this.m_renderNode.p_MatrixNeedsUpdate( true );

		return 0;
	}

	public final float p_ExtraScaleY(){ return this.m_extraScaleY; }
	public final int p_ExtraScaleY2( float extraScaleY ){ 

		this.m_extraScaleY = extraScaleY;
		this.m_renderNode.p_MatrixNeedsUpdate( true );

		return 0;
	}

	public final int p_SetExtraScale( float scaleX, float scaleY ){
		p_ExtraScaleX2( scaleX );
		p_ExtraScaleY2( scaleY );

		return 0;
	}

	// * extra offset
	public final float p_ExtraOffsetX(){ return this.m_extraOffsetX; }
	public final int p_ExtraOffsetX2( float extraOffsetX ){ 

		this.m_extraOffsetX = extraOffsetX;
		this.m_renderNode.p_MatrixNeedsUpdate( true );

		return 0;
	}

	public final float p_ExtraOffsetY(){ return this.m_extraOffsetY; }
	public final int p_ExtraOffsetY2( float extraOffsetY ){ 

		this.m_extraOffsetY = extraOffsetY;
		this.m_renderNode.p_MatrixNeedsUpdate( true );

		return 0;
	}

	// * rotation
	public final float p_Rotation2(){ return this.m_rotation; }
	/**
	 * A rotation change recomputes absolute rotation for this node and its descendants.
	 */
	public final int p_Rotation( float rotation ){

		if( this.m_rotation == rotation )return 0;

		this.m_rotation = rotation;

		this.p_UpdateAbsoluteRotation();
		this.m_renderNode.p_MatrixNeedsUpdate( false );

		return 0;
	}

	// * anchor
	public final float p_AnchorX(){ return this.m_anchorX; }
	public final int p_AnchorX2( float anchorX ){

		if( this.m_anchorX == anchorX )return 0;
		
		this.m_anchorX = anchorX;

		this.p_UpdateAnchorXPosition();

		this.m_renderNode.p_MatrixNeedsUpdate( false );

		return 0;
	}

	/**
	 * Example: width 200 and anchor 0.5 give -100. p_MatrixAddOffset applies that translation, so
	 * x refers to the node's centre.
	 */
	public final int p_UpdateAnchorXPosition(){
		m_anchorXPosition = -(m_width * m_anchorX);
		return 0;
	}

	public final float p_AnchorY(){ return this.m_anchorY; }
	public final int p_AnchorY2( float anchorY ){ 
		if( this.m_anchorY == anchorY )return 0;
		
		this.m_anchorY = anchorY;

		p_UpdateAnchorYPosition();

		this.m_renderNode.p_MatrixNeedsUpdate( false );
		return 0;
	}

	/**
	 * Same as the x version, using height.
	 */
	public final int p_UpdateAnchorYPosition(){
		this.m_anchorYPosition = -(m_height * m_anchorY);
		return 0;
	}

	public final int p_SetAnchor( float x, float y ){
		p_AnchorX2( x );
		p_AnchorY2( y );

		return 0;
	}

	// * alpha
	public float p_Alpha(){ return this.m_alpha; }
	/**
	 * Alpha is clamped to 0..1 and, unlike opacity, is not passed down. The render alpha is
	 * absolute opacity times alpha.
	 */
	public int p_Alpha2( float alpha ){

		if( alpha < 0 )alpha = 0;
		if( alpha > 1 )alpha = 1;

		if( this.m_alpha == alpha )return 0;
		
		this.m_alpha = alpha;

		m_renderNode.p_AlphaNeedsUpdate();

		return 0;
	}

	/**
	 * Clamped to 0..1, then multiplied down the tree. Example: a parent absolute opacity of 0.5
	 * and an own opacity of 0.8 give 0.4.
	 */
	public final int p_Opacity2( float opacity ){

		if( opacity < 0 )opacity = 0;
		if( opacity > 1 )opacity = 1;

		if( this.m_opacity == opacity )return 0;
		
		this.m_opacity = opacity;

		// * if we have a parent take into account it's opacity
		if( m_parent != null ){
			p_UpdateAbsoluteOpacity(m_parent.p_AbsoluteOpacity());
		}else{
			p_UpdateAbsoluteOpacity(1);
		}

		return 0;
	}

	public final float p_Opacity(){ return this.m_opacity; }
	public final boolean p_AdditiveBlending(){ return this.m_blendType == 1; }
	/**
	 * Blend type 1 is additive and 0 is normal.
	 */
	public final int p_AdditiveBlending2( boolean additiveBlending ){ 

		if( this.m_blendType == (additiveBlending ? 1 : 0) )return 0;
		
		this.m_blendType = (additiveBlending ? 1 : 0);
		
		m_renderNode.p_AlphaNeedsUpdate();

		return 0;
	}

	// * visible
	public boolean p_Visible2(){ return this.m_visible; }

	/**
	 * On a real change the visibility cascade runs and event 303 carries the new state. A laid-out
	 * child then asks its parent for a relayout after 0.25 seconds. Hiding also clears m_inLayout,
	 * so the node snaps in when shown again.
	 */
	public int p_Visible( boolean visible ){
		
		if( this.m_visible == visible )return 0;
	
		this.m_visible = visible;

		this.p_UpdateVisibility();

		if( this.m_broadcastEvents > 0 ){
			c_EventManager.m_CallEvent2( bb_uiid.g_UIId( 303, this.m_uniqueId ), this.m_visible );
		}

		// * update our parent if we are layedout
		if( this.m_parent != null ){
			if( p_IsLayedOut() ){
				if( !this.m_visible ){
					this.m_inLayout = false;
				}
				this.m_parent.p_SetNeedLayout( 0.25F, false, false );
			}
		}

		return 0;
	}

	public final float p_AbsoluteOpacity(){ return this.m_absoluteOpacity; }
	/**
	 * Stores own opacity times the given parent value and pushes the result down to every
	 * descendant.
	 */
	public final int p_UpdateAbsoluteOpacity( float parentOpacity ){

		m_absoluteOpacity = (m_opacity * parentOpacity);
	
		if( m_children != null ){
			int i=0;
			int len = m_children.p_Length();
			for( i = 0; i < len; i++ ){
				m_children.p_Get(i).p_UpdateAbsoluteOpacity( m_absoluteOpacity );
			}
		}

		m_renderNode.p_AlphaNeedsUpdate();

		return 0;
	}

	/**
	 * Incoming values are shifted by the device left and top offsets and stored only when they
	 * differ from the current ones.
	 */
	public int p_UpdateAbsoluteXY( float absoluteX, float absoluteY ){

		float offsetAbsoluteX = absoluteX - c_EngineApp.m_DeviceLeftOffset;
		float offsetAbsoluteY = absoluteY - c_EngineApp.m_DeviceTopOffset;

	
		if( this.m_absoluteX == offsetAbsoluteX && this.m_absoluteY == offsetAbsoluteY )return 0;
		
		this.m_absoluteX = offsetAbsoluteX;
		this.m_absoluteY = offsetAbsoluteY;
		

		// A negative extra scale mirrors the node, so its top-left lies one absolute size to the
		// left or above. Example: x 300 with absolute width 100 gives 200.
		if( m_extraScaleX < 0 ){
			this.m_absoluteX = offsetAbsoluteX - this.m_absoluteWidth;
		}

		if( m_extraScaleY < 0 ){
			this.m_absoluteY = offsetAbsoluteY - this.m_absoluteHeight;
		}

		// A clip depends on absolute position, so it is recomputed when the position changes.
		if( m_haveClip ){
			p_UpdateClip();
		}
		
		return 0;
	}

	/**
	 * p_VerifyMatrix runs first because the absolute fields are refreshed only along with the
	 * matrix.
	 */
	public final float p_AbsoluteX(){ 
		
		this.m_renderNode.p_VerifyMatrix();		
		return this.m_absoluteX;
	}

	public final float p_AbsoluteY(){
		
		this.m_renderNode.p_VerifyMatrix();
		return this.m_absoluteY;
	}
	
	// * absolute width
	public final float p_AbsoluteWidth(){ return this.m_absoluteWidth; }

	/**
	 * Absolute width is width times the absolute x scale. An active clip is recomputed because it
	 * can depend on this value.
	 */
	public final int p_UpdateAbsoluteWidth(){
	
		m_absoluteWidth = (m_width * m_absoluteScaleX);
		if( m_haveClip ){
			p_UpdateClip();
		}
		return 0;
	}

	// * absolute height
	public final float p_AbsoluteHeight(){ return this.m_absoluteHeight; }

	public final int p_UpdateAbsoluteHeight(){ 
	
		m_absoluteHeight = (m_height * m_absoluteScaleY);
		if( m_haveClip ){
			p_UpdateClip();
		}
		return 0;
	}

	// * absoluteScaleX
	public final float p_AbsoluteScaleX(){ return this.m_absoluteScaleX; }
	/**
	 * Scale multiplies down the tree. Example: a parent absolute scale of 2 and an own scale of
	 * 1.5 give 3, and with width 40 the absolute width becomes 120.
	 */
	public int p_UpdateAbsoluteScaleX(){

		if( this.m_parent != null ){
			this.m_absoluteScaleX = (this.m_parent.m_absoluteScaleX * this.m_scaleX);
		}else{
			this.m_absoluteScaleX = this.m_scaleX;
		}
		
		p_UpdateAbsoluteWidth();

		if( m_children != null ){
			int i=0;
			int len= m_children.p_Length();
			for( i = 0; i < len; i++ ){
				m_children.p_Get(i).p_UpdateAbsoluteScaleX();
			}
		}

		return 0;
	}

	// * absoluteScaleY
	public final float p_AbsoluteScaleY(){ return this.m_absoluteScaleY; }
	public int p_UpdateAbsoluteScaleY(){

		if( this.m_parent != null ){
			this.m_absoluteScaleY = (this.m_parent.m_absoluteScaleY * this.m_scaleY);
		}else{
			this.m_absoluteScaleY = this.m_scaleY;
		}
		
		p_UpdateAbsoluteHeight();

		if( m_children != null ){
			int i=0;
			int len= m_children.p_Length();
			for( i = 0; i < len; i++ ){
				m_children.p_Get(i).p_UpdateAbsoluteScaleY();
			}
		}

		return 0;
	}

	

	// * absoluteRotation
	public final int p_UpdateAbsoluteRotation(){

		// Rotations add down the tree, in degrees: the parent's absolute rotation plus this node's
		// own.
		if( this.m_parent != null ){
			this.m_absoluteRotation = (this.m_parent.p_AbsoluteRotation() + this.m_rotation);
		}else{
			this.m_absoluteRotation = this.m_rotation;
		}
	
		if( m_children != null ){
			int i=0;
			int len=m_children.p_Length();
			for( i = 0; i < len; i++ ){
				m_children.p_Get(i).p_UpdateAbsoluteRotation();
			}
		}

		return 0;
	}
	
	public final float p_AbsoluteRotation(){ return this.m_absoluteRotation; }

	// * auto-clip
	public final int p_SetAutoClip( boolean clipX, boolean clipY ){
		// Auto clip on an axis makes p_UpdateClip clip to the node's on-screen bounds on that
		// axis. Explicit clip values, when set, take precedence.
		m_autoClipX = clipX;
		m_autoClipY = clipY;

		p_UpdateClip();

		return 0;
	}

	// * undo the parent's extra scale and offset
	public int p_SetParentMatrix(){
		
		// The parent's matrix ends with its extra-offset translation and then its extra scale.
		// These calls apply the inverse scale and then the inverse translation, so both cancel for
		// the child.
		if( m_parent != null ){
			
			if( (m_parent.m_extraScaleX != 1) || (m_parent.m_extraScaleY != 1) ){
				bb_graphics_wrappedmojo2.g_Scale( (1 / m_parent.m_extraScaleX), (1 / m_parent.m_extraScaleY) );
			}

			if( m_parent.m_extraOffsetX != 0 || m_parent.m_extraOffsetY != 0 ){
				bb_graphics_wrappedmojo2.g_Translate( -m_parent.m_extraOffsetX, -m_parent.m_extraOffsetY );
			}

		}
		
		return 0;
	}
	
	/**
	 * Builds the local matrix on the graphics stack in a fixed order: parent correction, position,
	 * skew, rotation, scale, anchor and extra offset, extra scale. The result is stored in the
	 * render node and the stack is restored.
	 */
	public int p_SetupRenderMatrix(){

		bb_graphics_wrappedmojo2.g_PushMatrix();
		
		p_SetParentMatrix();
		p_MatrixAddPosition();
		p_MatrixAddSkew();
		p_MatrixAddRotation();
		p_MatrixAddScale();
		// The offset comes after the scale, so the anchor shift is in unscaled node units and gets
		// scaled with the node. Changing this order would move the anchor point.
		p_MatrixAddOffset();
		p_MatrixAddExtrascale();

		this.m_renderNode.p_Matrix2( bb_graphics_wrappedmojo2.g_GetMatrix() );

		bb_graphics_wrappedmojo2.g_PopMatrix();

		return 0;
	}

	/**
	 * The colour sent to the render node is the tint channels multiplied by m_color's components.
	 */
	public int p_SetupRenderColor(){		
		this.m_renderNode.p_Color3( c_ColorRGB.m_Multiply2( m_tintVals, c_ColorRGB.m_Components( m_color ) ) );
		return 0;
	}

	/**
	 * Final alpha is absolute opacity times own alpha, sent together with the blend type.
	 */
	public final int p_SetupRenderAlpha(){
		this.m_renderNode.p_Alpha2( this.m_absoluteOpacity * this.m_alpha );
		this.m_renderNode.p_BlendType2( this.m_blendType );
		return 0;
	}

	/**
	 * Computes the clip that takes effect on screen. A clipped parent's rectangle is either
	 * intersected with this node's own clip or inherited as it is. With no clip at all, the whole
	 * device is used and the render node is told that no clip applies.
	 */
	public final int p_SetupRenderClip(){

		float clipX = 0;
		float clipY = 0;
		float clipW = 0;
		float clipH = 0;

		// 1. clip passed along through chain
		// 2. my clip gets applied to that clip

		if( this.m_parent != null && this.m_parent.p_RenderNode().p_HaveClip() ){

			float[] parentClip = this.m_parent.p_RenderNode().p_Clip2();

			// * parent has clip
			if( this.m_haveClip ){

				// Intersection rules: a larger left or top edge trims the parent's width or
				// height, and a smaller right or bottom edge sets the size from the new origin.
				// Sizes never go below zero. Example: parent (0,0,100,100) and own (20,30,200,50)
				// give (20,30,80,50).
				float pX = parentClip[0];
				float pY = parentClip[1];
				float pW = parentClip[2];
				float pH = parentClip[3];

				float qx = parentClip[0] + parentClip[2];
				float rx = this.m_clipX + this.m_clipWidth;
				float qy = parentClip[1] + parentClip[3];
				float ry = this.m_clipY + this.m_clipHeight;

				// * we have clip, intersect it with the parent's

				if( this.m_clipX > parentClip[0] ){
					pW -= (this.m_clipX - parentClip[0]);
					if(pW<0)pW=0;
					pX = this.m_clipX;
				}

				if( this.m_clipY > parentClip[1] ){
					pH -= (this.m_clipY - parentClip[1]);
					if(pH<0)pH=0;
					pY = this.m_clipY;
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

			m_tempClip[0] = clipX;
			m_tempClip[1] = clipY;
			m_tempClip[2] = clipW;
			m_tempClip[3] = clipH;

			this.m_renderNode.p_HaveClip2( true );

		}else if( this.m_haveClip ){

			// * no parent clip, but we have clip
			m_tempClip[0] = this.m_clipX;
			m_tempClip[1] = this.m_clipY;
			m_tempClip[2] = this.m_clipWidth;
			m_tempClip[3] = this.m_clipHeight;
			this.m_renderNode.p_HaveClip2( true );

		}else{

			// * no clip
			m_tempClip[0] = 0;
			m_tempClip[1] = 0;
			m_tempClip[2] = bb_app.g_DeviceWidth();
			m_tempClip[3] = bb_app.g_DeviceHeight();
			
			// With no clip, the stored rectangle covers the whole device and the have-clip flag is
			// false.
			this.m_renderNode.p_HaveClip2( false );
		}

		this.m_renderNode.p_Clip3( m_tempClip );

		return 0;
	}


	public int p_MatrixAddPosition(){
		if( (this.m_x != 0) || (this.m_y != 0) ){
			bb_graphics_wrappedmojo2.g_Translate( this.m_x, this.m_y );
		}

		return 0;
	}

	/**
	 * Each skew is applied as a shear by the tangent of its angle in degrees, x first and then y.
	 */
	public final int p_MatrixAddSkew(){
		if( this.m_skewX != 0 ){
			bb_graphics_wrappedmojo2.g_Transform2( 1, 0, (float)Math.tan(this.m_skewX * bb_std_lang.D2R), 1, 0, 0 );
		}
		if( this.m_skewY !=0 ){
			bb_graphics_wrappedmojo2.g_Transform2( 1, (float)Math.tan(this.m_skewY * bb_std_lang.D2R), 0, 1, 0, 0 );
		}

		return 0;
	}

	public final int p_MatrixAddRotation(){
		
		if( this.m_rotation != 0 ){
			bb_graphics_wrappedmojo2.g_Rotate( this.m_rotation );
		}

		return 0;
	}

	public final int p_MatrixAddScale(){
		
		if( (this.m_scaleX != 1) || (this.m_scaleY != 1) ){
			bb_graphics_wrappedmojo2.g_Scale( this.m_scaleX, this.m_scaleY );
		}

		return 0;
	}

	public final int p_MatrixAddExtrascale(){

		if( (m_extraScaleX != 1) || (m_extraScaleY != 1) ){
			bb_graphics_wrappedmojo2.g_Scale( m_extraScaleX, m_extraScaleY );
		}

		return 0;
	}

	public final int p_MatrixAddOffset(){

		// Combines the anchor offset and the extra offset into one translation, which is skipped
		// when both sums are zero.
		float thisX = this.m_anchorXPosition + this.m_extraOffsetX;
		float thisY = this.m_anchorYPosition + this.m_extraOffsetY;

		if( (thisX != 0) || (thisY != 0) ){
			bb_graphics_wrappedmojo2.g_Translate( thisX, thisY );
		}

		return 0;
	}

	/**
	 * Recomputes the screen clip from the set values. Explicit values win; otherwise auto clip
	 * applies on both axes or on one, and with neither the clip is cleared.
	 */
	public final int p_UpdateClip(){

		float rx = m_setClipX;
		float ry = m_setClipY;
		float rw = m_setClipWidth;
		float rh = m_setClipHeight;

		// * percent clip values are fractions of the node size
		if( m_percentClip == true ){
			// Percent values are fractions of the node size, and the width and height values mark
			// the far edge, not the span. Example: width 200 with x 0.1 and width 0.6 give rx 20
			// and rw 120 - 20 = 100.
			rx *= m_width;
			ry *= m_height;
			rw = (m_width * rw) - rx;
			rh = (m_height * rh) - ry;
		}

		// Any non-zero value counts as an explicit clip; all four at zero means none.
		if( rx != 0 || ry != 0 || rw != 0 || rh != 0 ){

			// * have custom coordinates, these are in node space so we adjust
			float magicRatio = c_EngineApp.m_GetScaleX();
			float magicRatio2 = c_EngineApp.m_GetScaleY();

			// Node-space values are scaled by absolute scale, added to the absolute position, then
			// converted with the engine's screen scale factors.
			float x = magicRatio * (p_AbsoluteX() + rx * m_absoluteScaleX);
			float y = magicRatio2 * (p_AbsoluteY() + ry * m_absoluteScaleY);
			float sw = (magicRatio * rw) * m_absoluteScaleX;
			float sh = (magicRatio2 * rh) * m_absoluteScaleY;

			p_AssignClip( x, y, sw, sh );

		}else if( m_autoClipX == true && m_autoClipY == true ){
			// * autoclip both values
			float ratioX = c_EngineApp.m_GetScaleX();
			float ratioY = c_EngineApp.m_GetScaleY();
			p_AssignClip( p_AbsoluteX() * ratioX, p_AbsoluteY() * ratioY, p_AbsoluteWidth() * ratioX, p_AbsoluteHeight() * ratioY );
		}else if( m_autoClipX == true ){
			// * autoclip just the x value
			float ratioX = c_EngineApp.m_GetScaleX();
			// When only one axis is clipped, the other axis spans the full screen, including the
			// device offset and delta on that axis.
			p_AssignClip( p_AbsoluteX() * ratioX, -c_EngineApp.m_DeviceTopOffset, p_AbsoluteWidth() * ratioX, c_EngineApp.m_GetScreenHeight() + c_EngineApp.m_DeviceHeightDelta - c_EngineApp.m_DeviceTopOffset );
		}else if( m_autoClipY == true ){
			// * autoclip just the y value
			float ratioY = c_EngineApp.m_GetScaleY();
			p_AssignClip( -c_EngineApp.m_DeviceLeftOffset, p_AbsoluteY() * ratioY, c_EngineApp.m_GetScreenWidth() + c_EngineApp.m_DeviceWidthDelta, p_AbsoluteHeight() * ratioY );
		}else{
			// * no changes, just make sure clip is clear
			p_ClearClip();
		}

		return 0;
	}

	public final int p_AssignClip( float x, float y, float width, float height ){

		// Half a unit is added to each of the four values before they are stored.
		m_clipX = x + 0.5F;
		m_clipY = y + 0.5F;
		m_clipWidth = width + 0.5F;
		m_clipHeight = height + 0.5F;
		m_haveClip = true;

		m_renderNode.p_ClipNeedsUpdate();

		return 0;
	}

	// * clearClip
	public final int p_ClearClip(){

		m_clipX = 0;
		m_clipY = 0;
		m_clipHeight = 0;
		m_clipWidth = 0;
		m_haveClip = false;

		m_renderNode.p_ClipNeedsUpdate();

		return 0;
	}

	// * clip
	public final int p_SetPercentClip( float x, float y, float width, float height ){
		
		// Setting the same four values again does nothing. Otherwise the clip is marked as
		// percent-based and recomputed.
		if( m_setClipX == x && m_setClipY == y && m_setClipWidth == width && m_setClipHeight == height )return 0;

		m_setClipX = x;
		m_setClipY = y;
		m_setClipWidth = width;
		m_setClipHeight = height;
		m_percentClip = true;
		
		p_UpdateClip();

		return 0;
	}

	/**
	 * Edges in the coordinates of m_x and m_y, ignoring rotation. Example: x 100, width 50, anchor
	 * 0.5 and scale 2 give a left edge of 50 and a right edge of 150.
	 */
	public final float p_LeftXBound(){
		return m_x - m_width * m_anchorX * m_scaleX;
	}

	public final float p_RightXBound(){
		return m_x + m_width * (1 - m_anchorX)* m_scaleX;
	}

	public final float p_TopYBound(){
		return m_y - m_height * m_anchorY * m_scaleY ;
	}

	public final float p_BottomYBound(){
		return m_y + m_height * (1 - m_anchorY)* m_scaleY ;
	}

	/**
	 * Point-in-node test in screen space. aX and aY extend the box to the left and upward; aWidth
	 * and aHeight extend it to the right and downward.
	 */
	public boolean p_Inside( float screenX, float screenY, float aX, float aY, float aWidth, float aHeight ){

		c_RenderNode rNode = this.m_renderNode;

		if(rNode==null)return false;
		
		rNode.p_VerifyMatrix();
		// Values at or below -999 mean "same as aX/aY", so p_TouchCheck's -99999 with aX 0 gives
		// no margin.
		if( aWidth <= -999 ){ aWidth = aX; }
		if( aHeight <= -999 ){ aHeight = aY; }

		// A point outside the node's render clip never counts as a hit.
		if( rNode.p_HaveClip() == true ){
			float[] clipData = rNode.p_Clip2();
			if( clipData.length > 0 && bb_std_lang.length( clipData ) >= 4 ){
				if( screenX < clipData[0] )return false;
				if( screenY < clipData[1] )return false;
				if( screenX > clipData[0]+clipData[2] )return false;
				if( screenY > clipData[1]+clipData[3] )return false;
			}			
		}

		float aX2 = m_absoluteX;
		float aY2 = m_absoluteY;

		// The point is made relative to the absolute top-left, then turned by the absolute
		// rotation in degrees before the box test.
		screenX = screenX - aX2;
		screenY = screenY - aY2;

		float aR = m_absoluteRotation;

		if( aR != 0 ){
			// absolute rotation happens around initial target position (center) 0
			float arX = screenX;
			float arY = screenY;
			screenX = arX * (float)Math.cos(aR * bb_std_lang.D2R) - arY * (float)Math.sin(aR * bb_std_lang.D2R);
			screenY = arX * (float)Math.sin(aR * bb_std_lang.D2R) + arY * (float)Math.cos(aR * bb_std_lang.D2R);

		}

		// The box is half-open. Example: with absolute x 50, absolute width 100 and no margin,
		// screen x 149 hits and 150 misses.
		return ( (screenX >= -aX) && (screenY >= -aY) && (screenX < m_absoluteWidth + aWidth) && (screenY < m_absoluteHeight + aHeight) );
	}

	/**
	 * Ellipse hit test. The centre of the node's box is the ellipse centre, and the half sizes,
	 * grown by the averaged tl/tr values, are its radii.
	 */
	public final boolean p_InsideRadius(
		float touchX,
		float touchY,
		float tlX,
		float tlY,
		float trX,
		float trY
		){

		c_RenderNode rNode = p_RenderNode();

		if( rNode == null )return false;

		if( rNode.p_HaveClip() == true ){
			float[] clipData = rNode.p_Clip2();
			if( clipData.length > 0 && bb_std_lang.length( clipData ) >= 4 ){
				if( touchX < clipData[0] )return false;
				if( touchY < clipData[1] )return false;
				if( touchX > clipData[0]+clipData[2] )return false;
				if( touchY > clipData[1]+clipData[3] )return false;
			}			
		}

		touchX = touchX - p_AbsoluteX();
		touchY = touchY - p_AbsoluteY();

		// tl and tr average into extra radius, and half their difference shifts the point, which
		// moves the ellipse off-centre. Equal values give a pure enlargement.
		float radiusX = (tlX + trX) / 2.0F;
		float radiusY = (tlY + trY) / 2.0F;

		float adjustmentX = (tlX - trX) / 2.0F;
		float adjustmentY = (tlY - trY) / 2.0F;

		touchX = touchX + adjustmentX;
		touchY = touchY + adjustmentY;
		
		float aR = p_AbsoluteRotation();
		if( aR != 0 ){
			// absolute rotation happens around initial target position (center) 0
			float arX = touchX;
			float arY = touchY;
			touchX = arX * (float)Math.cos(aR * bb_std_lang.D2R) - arY * (float)Math.sin(aR * bb_std_lang.D2R);
			touchY = arX * (float)Math.sin(aR * bb_std_lang.D2R) + arY * (float)Math.cos(aR * bb_std_lang.D2R);

		}

		float centerX = p_AbsoluteWidth() / 2.0F;
		float centerY = p_AbsoluteHeight() / 2.0F;

		touchX -= centerX;
		touchY -= centerY;

		// Dividing by the radii turns the ellipse into the unit circle. Example: for a 100 by 100
		// node with tl=tr=0, a point 100 right of its left edge at mid height gives (1,0) and a
		// result of 1, which still counts as inside.
		touchX = touchX / (radiusX + centerX);
		touchY = touchY / (radiusY + centerY);

		float result = touchX * touchX + touchY * touchY;

		return result <= 1;
	}

}
