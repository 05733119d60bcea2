/*
 * Implements a scrolling list that keeps child nodes only for the items currently in view, along
 * one axis chosen by the horizontal flag. Reload asks the handler for every item's size and builds
 * parallel size and offset stacks. UpdateVisibleItems then uses these to find the visible index
 * range, destroys nodes outside it, and asks the handler to fill newly visible indices. In managed
 * mode the item types come from m_managedItems and nodes are built from panel templates. Force
 * alignment snaps the list to item boundaries after a touch ends, and p_OnUpdate2 drives that
 * snap, the timed scroll-to-item animation and the visibility refresh on every frame.
 */
package com.solvelix.wordvistas;

class c_ListNode extends c_ScrollNode{
	int m_mode = 0;
	c_ListHandler m_handler = null;
	boolean m_horizontal = true;
	/**
	 * Index range of visible items; -1 in both means nothing is visible or the range has not been
	 * computed yet.
	 */
	int m_firstVisibleItem = -1;
	int m_lastVisibleItem = -1;
	/**
	 * Set when the scroll offset changes, so the next update recomputes the visible range instead
	 * of only refreshing the existing items.
	 */
	boolean m_visibleItemsDirty = true;
	c_ItemNode m_nextActionItem = null;
	float m_nextActionDelay = .0f;
	float m_itemTouchX = .0f;
	float m_itemTouchY = .0f;
	/**
	 * Start position of each item along the scroll axis, indexed by list index and parallel to
	 * m_itemSizes; built cumulatively in p_Reload.
	 */
	c_Stack6 m_itemOffsets = new c_Stack6().m_Stack_new();
	c_Stack6 m_itemSizes = new c_Stack6().m_Stack_new();
	/**
	 * Live item nodes, which p_UpdateItems reads in list order starting at m_firstVisibleItem.
	 */
	c_Stack52 m_items = new c_Stack52().m_Stack_new();
	c_Stack52 m_itemPool = new c_Stack52().m_Stack_new();
	/**
	 * Offset seen at the last visibility pass; p_OnUpdate2 compares against it to detect
	 * scrolling.
	 */
	float m_lastListOffset = .0f;
	boolean m_managedList = false;
	/**
	 * Stays null unless the node was built through p_OnCreateListNode2, so the managed-item
	 * methods need that path.
	 */
	c_Stack53 m_managedItems = null;
	boolean m_needSoftForceAlign = false;
	boolean m_forceAlignList = false;
	/**
	 * Snap direction: -1 moves the offset down, 1 moves it up, 0 means no snap is running.
	 */
	int m_forceListDir = 0;
	float m_forceAlignUnitForce = .05f;
	int m_forceListItem = -1;
	/**
	 * 0 aligns an item's start to the view start, 1 aligns centers, 2 aligns an item's end to the
	 * view end.
	 */
	int m_forceAlignType = 0;
	/**
	 * Target offset of the running snap, or -1 when there is none.
	 */
	float m_forceListOffset = -1.0f;
	float m_scrollToItemOffset = .0f;
	float m_scrollToItemStart = .0f;
	float m_scrollToItemDist = .0f;
	/**
	 * A value above zero means a timed scroll-to-item animation is running.
	 */
	float m_scrollToItemTime = .0f;
	float m_scrollToItemElapsed = .0f;
	int m_scrollToItem = 0;
	int m_scrollToItemDir = 0;
	float m_touchStartTime = .0f;
	float m_touchStartX = .0f;
	float m_touchStartY = .0f;
	boolean m_softForceAlignList = false;
	c_ListNode(){
	}
	public static c_ListNode m_CreateListNode(c_BaseNode t_p,int t_id,float t_x,float t_y,float t_width,float t_height,boolean t_horizontal,int t_mode,c_ListHandler t_handler){
		c_ListNode t_n=null;
		// Reuses a node from object pool 7 when one is available; initialisation always goes
		// through p_OnCreateListNode, so recycled state gets overwritten.
		t_n=bb_std_lang.as(c_ListNode.class,m_GetFromPool());
		t_n.p_OnCreateListNode(t_p,t_id,t_x,t_y,t_width,t_height,t_horizontal,t_mode,t_handler);
		return t_n;
	}
	public static c_ListNode m_CreateListNode2(c_BaseNode t_p,int t_id,c_Panel t_panel,boolean t_horizontal,int t_mode,c_ListHandler t_handler){
		c_ListNode t_n=null;
		t_n=bb_std_lang.as(c_ListNode.class,m_GetFromPool());
		t_n.p_OnCreateListNode2(t_p,t_id,t_panel,t_horizontal,t_mode,t_handler);
		return t_n;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(7);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return (new c_ListNode().m_ListNode_new(7));
	}
	public final c_ListNode m_ListNode_new(int t_type){
		super.m_ScrollNode_new(t_type);
		return this;
	}
	@Override public final c_BaseNode p_GetContentNode(){
		return this;
	}
	public final boolean p_Horizontal(){
		return m_horizontal;
	}
	/**
	 * Returns early when nothing changes; otherwise scrolling and auto-clip are switched so only
	 * the new list axis scrolls.
	 */
	public final int p_Horizontal2(boolean t_horizontal){
		if(m_horizontal==t_horizontal){
			return 0;
		}
		m_horizontal=t_horizontal;
		p_ScrollX2(m_horizontal);
		p_ScrollY2(!m_horizontal);
		p_SetAutoClip(m_horizontal,!m_horizontal);
		return 0;
	}
	public final int p_ForceAlignList(boolean t_value){
		m_forceAlignList=t_value;
		return 0;
	}
	public final int p_ClearMItems(){
		m_managedItems.p_Clear();
		return 0;
	}
	/**
	 * Appends t_count entries of one type, or inserts them when t_insertPos is a valid index; any
	 * other position appends. Numbering continues from the last entry of that type before the
	 * position, and later entries of the type are renumbered. Example: [A0,B0,A1] with 2 A
	 * inserted at 1 gives [A0,A1,A2,B0,A3]. Sizes and offsets are not rebuilt here, so a p_Reload
	 * is needed before the new entries show.
	 */
	public final int p_InsertMItems(int t_itemType,int t_count,int t_insertPos){
		if(t_count==0){
			return 0;
		}
		c_Panel t_panel=p_ManagedPanel2();
		if(t_panel==null){
			return 0;
		}
		// Nothing is added when the managed panel has no template for this item type.
		if(t_panel.p_GetMItemPanel(t_itemType,true)==null){
			return 0;
		}
		int t_addCountLength=m_managedItems.p_Length()+t_count;
		int t_insertLastIndex=t_addCountLength-1;
		int t_searchEnd=m_managedItems.p_Length();
		boolean t_insert=false;
		if(t_insertPos>=0 && t_insertPos<m_managedItems.p_Length()){
			t_insert=true;
			t_insertLastIndex=t_insertPos+t_count-1;
			t_searchEnd=t_insertPos;
		}
		// Continue numbering after the last item of the same type before the insert position
		int t_typeIndex=0;
		for(int t_i=t_searchEnd-1;t_i>=0;t_i=t_i+-1){
			c_ManagedListItem t_lastSameTypeItem=m_managedItems.p_Get8(t_i);
			if(t_lastSameTypeItem.m_itemType==t_itemType){
				t_typeIndex=t_lastSameTypeItem.m_typeIndex+1;
				break;
			}
		}
		for(int t_j=0;t_j<t_count;t_j=t_j+1){
			c_ManagedListItem t_item=new c_ManagedListItem().m_ManagedListItem_new();
			t_item.m_itemType=t_itemType;
			t_item.m_typeIndex=t_typeIndex;
			t_typeIndex+=1;
			if(t_insert){
				m_managedItems.p_Insert9(t_insertPos+t_j,t_item);
			}else{
				m_managedItems.p_Push421(t_item);
			}
		}
		// Entries after the inserted block keep their relative order, but each same-type entry
		// gets the next number.
		if(t_insert){
			for(int t_k=t_insertLastIndex+1;t_k<t_addCountLength;t_k=t_k+1){
				c_ManagedListItem t_item2=m_managedItems.p_Get8(t_k);
				if(t_item2.m_itemType==t_itemType){
					t_item2.m_typeIndex=t_typeIndex;
					t_typeIndex+=1;
				}
			}
		}
		return 0;
	}
	/**
	 * Searches only the live nodes, so it returns null for an item that is scrolled out of view.
	 */
	public final c_ItemNode p_GetMListItem(int t_itemType,int t_typeIndex){
		c_Enumerator11 t_=m_items.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_ItemNode t_item=t_.p_NextObject();
			if(t_item.p_ItemType()==t_itemType && t_item.p_TypeIndex()==t_typeIndex){
				return t_item;
			}
		}
		return null;
	}
	/**
	 * The item is registered as a managed node under a UI id built from its tag. Its children come
	 * from the panel; when there is no panel, it takes the list's full size.
	 */
	public final c_ItemNode p_CreateMListItem(c_Panel t_panel,int t_tag,c_Scene t_scene){
		int t_id=bb_uiid.g_UIId(1006,t_tag);
		c_ItemNode t_newItem=c_ItemNode.m_CreateItemNode2(p_ContentNode(),t_tag,t_panel);
		p_SetManagedNode(t_id,t_newItem);
		if(t_panel!=null){
			t_panel.p_AutoGenMNodes(t_newItem,t_scene);
		}else{
			t_newItem.p_SetSize(p_Width(),p_Height());
		}
		return t_newItem;
	}
	public final c_ItemNode p_CreateMPooledItem(c_Panel t_panel,int t_itemType,int t_index,c_Scene t_scene){
		// The template is looked up by item type, while the new node is tagged with the list
		// index.
		c_Panel t_itemPanel=t_panel.p_GetPanel(bb_uiid.g_UIId(1006,t_itemType),false);
		c_ItemNode t_newItem=null;
		if(t_itemPanel!=null){
			t_newItem=p_CreateMListItem(t_itemPanel,t_index,t_scene);
			t_newItem.p_ChangeToChildTouchOnly();
			t_newItem.p_ItemType2(t_itemType);
			t_newItem.p_ListIndex2(t_index);
			t_newItem.p_Visible(true);
			m_items.p_Push418(t_newItem);
		}
		return t_newItem;
	}
	/**
	 * Prefers a pooled node of the same type and creates one from the template only if none
	 * exists. Either way the node is placed at its precomputed offset on the scroll axis, or at 0
	 * when the index has no offset.
	 */
	public final c_ItemNode p_GetMPooledItem(c_Panel t_panel,int t_itemType,int t_index,int t_typeIndex,c_Scene t_scene){
		c_ItemNode t_item=p_GetPooledItem(t_itemType,t_index);
		if(t_item==null){
			t_item=p_CreateMPooledItem(t_panel,t_itemType,t_index,t_scene);
		}
		if(t_item==null){
			return null;
		}
		float t_offset=0.0f;
		if(t_index>=0 && t_index<m_itemOffsets.p_Length()){
			t_offset=m_itemOffsets.p_Get8(t_index);
		}
		if(m_horizontal){
			t_item.p_X2(t_offset);
		}else{
			t_item.p_Y2(t_offset);
		}
		t_item.p_TypeIndex2(t_typeIndex);
		return t_item;
	}
	/**
	 * View extent along the scroll axis: width when horizontal, height otherwise.
	 */
	public final float p_PanelHeight(){
		if(m_horizontal){
			return p_Width();
		}else{
			return p_Height();
		}
	}
	/**
	 * Total extent of all items along the scroll axis, stored as the content size.
	 */
	public final float p_ListHeight(){
		if(m_horizontal){
			return p_ContentWidth();
		}else{
			return p_ContentHeight();
		}
	}
	public final int p_ListHeight2(float t_height){
		if(m_horizontal){
			p_ContentWidth2(t_height);
		}else{
			p_ContentHeight2(t_height);
		}
		return 0;
	}
	public final float p_ListOffset(){
		if(m_horizontal){
			return p_ContentX();
		}else{
			return p_ContentY();
		}
	}
	public final int p_ListOffset2(float t_offset){
		if(m_horizontal){
			p_ContentX2(t_offset);
		}else{
			p_ContentY2(t_offset);
		}
		return 0;
	}
	public final float p_MaxListOffset(){
		if(m_horizontal){
			return p_GetMaxContentX();
		}else{
			return p_GetMaxContentY();
		}
	}
	public final float p_MoveSpeed(){
		if(m_horizontal){
			return p_MoveSpeedX();
		}else{
			return p_MoveSpeedY();
		}
	}
	public final int p_MoveSpeed2(float t_speed){
		if(m_horizontal){
			p_MoveSpeedX2(t_speed);
		}else{
			p_MoveSpeedY2(t_speed);
		}
		return 0;
	}
	/**
	 * Items count as visible when they overlap the view inclusively. Example: a view of 0..100
	 * with sizes 50, 50, 50 gives items at 0..50, 50..100 and 100..150. The third item's top of
	 * 100 touches the bottom, so the range is 0..2.
	 */
	public final int p_UpdateVisibleItems(){
		m_visibleItemsDirty=false;
		int t_oldFirstVisibleItem=m_firstVisibleItem;
		int t_oldLastVisibleItem=m_lastVisibleItem;
		m_firstVisibleItem=-1;
		m_lastVisibleItem=-1;
		if(m_handler!=null){
			float t_viewTop=p_ListOffset();
			float t_viewBottom=t_viewTop+p_PanelHeight();
			float t_itemTop=0.0f;
			int t_2=m_itemSizes.p_Length();
			int t_i=0;
			while(t_i<t_2){
				float t_itemBottom=t_itemTop+m_itemSizes.p_Get8(t_i);
				boolean t_visible=false;
				if(t_itemTop<=t_viewBottom && t_itemBottom>=t_viewTop){
					t_visible=true;
				}
				if(t_visible && t_i>3){
					if(t_itemTop<=t_viewBottom && t_itemBottom>=t_viewTop){
						t_visible=true;
					}else{
						t_visible=false;
					}
				}else{
					if(!t_visible && t_i==0){
						if(t_itemTop<=t_viewBottom && t_itemBottom>=t_viewTop){
							t_visible=true;
						}else{
							t_visible=false;
						}
					}
				}
				if(m_firstVisibleItem==-1){
					if(t_visible){
						m_firstVisibleItem=t_i;
						m_lastVisibleItem=t_i;
					}
				}else{
					if(t_visible){
						m_lastVisibleItem=t_i;
					}
				}
				t_i=t_i+1;
				t_itemTop=t_itemBottom;
			}
		}
		// With no handler the range stays -1, so the else branch below always runs with a handler
		// present.
		if(m_firstVisibleItem==-1 || m_lastVisibleItem==-1){
			for(int t_j=m_items.p_Length()-1;t_j>=0;t_j=t_j+-1){
				p_ReleasePooledItem(m_items.p_Get8(t_j));
			}
		}else{
			// An unchanged range only needs the existing items refreshed.
			if(m_firstVisibleItem==t_oldFirstVisibleItem && m_lastVisibleItem==t_oldLastVisibleItem){
				p_UpdateItems(true);
			}else{
				for(int t_k=m_items.p_Length()-1;t_k>=0;t_k=t_k+-1){
					c_ItemNode t_item=m_items.p_Get8(t_k);
					int t_listIndex=t_item.p_ListIndex();
					if(t_listIndex<m_firstVisibleItem || t_listIndex>m_lastVisibleItem){
						p_ReleasePooledItem(t_item);
					}
				}
				for(int t_l=m_firstVisibleItem;t_l<=m_lastVisibleItem;t_l=t_l+1){
					// Only indices new to the range are requested from the handler. After a reset
					// the old range is -1..-1, so every visible index counts as new.
					if(t_l<t_oldFirstVisibleItem || t_l>t_oldLastVisibleItem){
						if(m_managedList){
							if(m_handler!=null){
								c_ManagedListItem t_mItem=m_managedItems.p_Get8(t_l);
								m_handler.p_ListItemType(this,t_l,t_mItem.m_typeIndex,t_mItem.m_itemType);
							}
						}else{
							m_handler.p_ListItem(this,t_l);
						}
					}
				}
				// Indices that stayed visible are set up again with the update flag set.
				if(m_managedList && m_handler!=null){
					int t_4=m_managedItems.p_Length();
					for(int t_m=m_firstVisibleItem;t_m<=m_lastVisibleItem;t_m=t_m+1){
						if(t_m>=t_oldFirstVisibleItem && t_m<=t_oldLastVisibleItem){
							if(t_m<t_4){
								c_ItemNode t_item2=m_items.p_Get8(t_m-m_firstVisibleItem);
								m_handler.p_ListSetupItem(t_item2,t_item2.p_TypeIndex(),t_item2.p_ItemType(),true);
							}
						}
					}
				}
			}
		}
		m_lastListOffset=p_ListOffset();
		return 0;
	}
	/**
	 * Turns the visible range and snap direction into m_forceListOffset. Example, center
	 * alignment: a view of 100 at offset 120 has its middle at 170. Item 1 spans 100..200, and the
	 * middle sits past its center. With direction 1 the target becomes item 2, whose offset is 200
	 * + 50 - 50 = 200.
	 */
	public final int p_CalcForceOffset(){
		// With no visible item the target falls back to item 0 and the snap is cancelled.
		if(m_firstVisibleItem<0 || m_lastVisibleItem<0){
			m_forceListItem=0;
			m_forceListOffset=.0f;
			m_forceListDir=0;
			return 0;
		}
		float t_offset=.0f;
		if(m_forceAlignType==0){
			m_forceListItem=m_firstVisibleItem;
			if(m_forceListDir<=0 || m_firstVisibleItem>=m_itemOffsets.p_Length()-1){
			}else{
				m_forceListItem+=1;
			}
			t_offset=m_itemOffsets.p_Get8(m_forceListItem);
		}else{
			if(m_forceAlignType==2){
				m_forceListItem=m_lastVisibleItem;
				if(m_forceListDir>=0 || m_lastVisibleItem<=0){
				}else{
					m_forceListItem=m_lastVisibleItem-1;
				}
				// Aligning the item's end with the view end means subtracting the view extent from
				// the item's end.
				t_offset=m_itemOffsets.p_Get8(m_forceListItem)+m_itemSizes.p_Get8(m_forceListItem)-p_PanelHeight();
			}else{
				float t_middle=p_PanelHeight()/2.0f+p_ListOffset();
				for(int t_i=m_firstVisibleItem;t_i<=m_lastVisibleItem;t_i=t_i+1){
					// Edges are truncated to whole units before the middle is tested against them.
					float t_top=(float)((int)m_itemOffsets.p_Get8(t_i));
					float t_bottom=(float)((int)(t_top+m_itemSizes.p_Get8(t_i)));
					if(t_top<=t_middle && t_bottom>=t_middle){
						m_forceListItem=t_i;
						if(t_middle-t_top>t_bottom-t_middle){
							if(m_forceListDir>0 && t_i<m_itemOffsets.p_Length()-1){
								m_forceListItem+=1;
							}
						}else{
							if(m_forceListDir<0 && t_i>0){
								m_forceListItem=t_i-1;
							}
						}
						break;
					}
				}
				t_offset=m_itemOffsets.p_Get8(m_forceListItem)+m_itemSizes.p_Get8(m_forceListItem)/2.0f-p_PanelHeight()/2.0f;
			}
		}
		m_forceListOffset=t_offset;
		return 0;
	}
	public final c_ItemNode p_GetItem(int t_tag){
		c_Enumerator11 t_=m_items.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_ItemNode t_item=t_.p_NextObject();
			if(t_item.p_Tag()==t_tag){
				return t_item;
			}
		}
		return null;
	}
	/**
	 * Takes the first pooled node of the requested type. It is removed by its enumeration
	 * position, and the method returns right away so the enumeration does not continue. The node
	 * is re-added to the content node and sized along the axis from the handler (0 with no
	 * handler), filling the full list extent across the axis.
	 */
	public final c_ItemNode p_GetPooledItem(int t_type,int t_index){
		int t_i=0;
		c_Enumerator11 t_2=m_itemPool.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_ItemNode t_newItem=t_2.p_NextObject();
			if(t_newItem.p_ItemType()==t_type){
				m_itemPool.p_Remove(t_i);
				t_newItem.p_ListIndex2(t_index);
				t_newItem.p_Touchable2(true);
				p_ContentNode().p_AddChild(t_newItem);
				m_items.p_Push418(t_newItem);
				float t_size=.0f;
				if(m_handler!=null){
					if(m_managedList){
						t_size=m_handler.p_ListItemTypeSize(this,t_index,t_type);
					}else{
						t_size=m_handler.p_ListItemSize(this,t_index);
					}
				}
				float t_offset=0.0f;
				if(t_index>=0 && t_index<m_itemOffsets.p_Length()){
					t_offset=m_itemOffsets.p_Get8(t_index);
				}
				if(m_horizontal){
					t_newItem.p_SetPosition(t_offset,0.0f);
					t_newItem.p_SetSize(t_size,p_Height());
				}else{
					t_newItem.p_SetPosition(0.0f,t_offset);
					t_newItem.p_SetSize(p_Width(),t_size);
				}
				t_newItem.p_Visible(true);
				return t_newItem;
			}
			t_i=t_i+1;
		}
		return null;
	}
	/**
	 * t_alignOffset in (0,1] shifts the target by that fraction of (item size - view size). 0
	 * aligns the starts, 1 aligns the ends and 0.5 centers. Example: an item at 300 of size 100
	 * with a view of 400 and 0.5 gives 300 - 150 = 150. The result is clamped to [0, end of last
	 * item - view]. It is 0 when the list is shorter than the view.
	 */
	public final int p_ScrollToItem(int t_itemTag,boolean t_instant,float t_alignOffset,float t_time){
		if(t_itemTag<0 || t_itemTag>=m_itemOffsets.p_Length()){
			return 0;
		}
		float t_itemOffset=m_itemOffsets.p_Get8(t_itemTag);
		float t_viewSize=.0f;
		if(m_horizontal){
			t_viewSize=p_Width();
		}else{
			t_viewSize=p_Height();
		}
		float t_maxContentX=m_itemOffsets.p_Get8(m_itemOffsets.p_Length()-1)+m_itemSizes.p_Get8(m_itemSizes.p_Length()-1)-t_viewSize;
		if(t_alignOffset>.0f){
			if(t_alignOffset>1.0f){
				t_alignOffset=1.0f;
			}
			t_itemOffset+=(m_itemSizes.p_Get8(t_itemTag)-t_viewSize)*t_alignOffset;
		}
		if(t_itemOffset<.0f){
			t_itemOffset=.0f;
		}
		if(t_itemOffset>t_maxContentX){
			if(t_maxContentX<.0f){
				t_itemOffset=.0f;
			}else{
				t_itemOffset=t_maxContentX;
			}
		}
		// An instant jump also cancels any running animation and snap; otherwise p_OnUpdate2 eases
		// the offset from the current position over t_time.
		if(t_instant){
			p_ListOffset2(t_itemOffset);
			m_scrollToItemTime=.0f;
			m_forceListDir=0;
		}else{
			m_scrollToItem=t_itemTag;
			m_scrollToItemOffset=t_itemOffset;
			m_scrollToItemStart=p_ListOffset();
			m_scrollToItemDist=m_scrollToItemOffset-m_scrollToItemStart;
			m_scrollToItemTime=t_time;
			m_scrollToItemElapsed=.0f;
			m_scrollToItemDir=0;
			p_MoveSpeedX2(0.0f);
			p_MoveSpeedY2(0.0f);
		}
		m_needSoftForceAlign=false;
		m_forceListItem=-1;
		return 0;
	}
	/**
	 * Rebuilds the size and offset stacks from the handler and destroys all live nodes. With
	 * t_resetPool it also destroys the pooled nodes. Example: sizes 40, 60, 50 give offsets 0, 40,
	 * 100 and a list extent of 150.
	 */
	public final int p_Reload(boolean t_resetPool){
		m_firstVisibleItem=-1;
		m_lastVisibleItem=-1;
		m_visibleItemsDirty=true;
		p_Touched2(false);
		p_StopMoving();
		m_nextActionItem=null;
		m_nextActionDelay=.0f;
		m_itemTouchX=.0f;
		m_itemTouchY=.0f;
		m_itemOffsets.p_Clear();
		m_itemSizes.p_Clear();
		for(int t_i=m_items.p_Length()-1;t_i>=0;t_i=t_i+-1){
			p_ReleasePooledItem(m_items.p_Get8(t_i));
		}
		if(t_resetPool){
			c_Enumerator11 t_=m_itemPool.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_ItemNode t_item=t_.p_NextObject();
				t_item.p_Destroy();
			}
			m_itemPool.p_Clear();
		}
		if(m_handler==null){
			p_ListOffset2(0.0f);
			p_ListHeight2(.0f);
			m_lastListOffset=0.0f;
			return 0;
		}
		// Managed lists take their count from m_managedItems and their sizes by item type; other
		// lists ask the handler for both.
		int t_count=(m_managedList ? m_managedItems.p_Length() : m_handler.p_ListItemCount(this));
		float t_listHeight=0.0f;
		for(int t_j=0;t_j<t_count;t_j=t_j+1){
			float t_size=.0f;
			if(m_managedList){
				int t_index=m_managedItems.p_Get8(t_j).m_itemType;
				t_size=m_handler.p_ListItemTypeSize(this,t_j,t_index);
			}else{
				t_size=m_handler.p_ListItemSize(this,t_j);
			}
			m_itemSizes.p_Push37(t_size);
			m_itemOffsets.p_Push37(t_listHeight);
			t_listHeight+=t_size;
		}
		p_ListHeight2(t_listHeight);
		// The visible range was reset to -1 above, so this pass asks the handler for every visible
		// item again.
		p_UpdateVisibleItems();
		if(p_ScrollX()){
			p_AdjustContentX(0.0f,false);
		}
		if(p_ScrollY()){
			p_AdjustContentY(0.0f,false);
		}
		// A snap only runs when the offset lies strictly between the two ends.
		if(p_ListOffset()>.0f && p_ListOffset()<p_MaxListOffset()){
			p_DoForceAlign();
		}
		return 0;
	}
	/**
	 * Only managed lists with a visible range do anything here. The node at m_items position i -
	 * first is treated as list index i, which relies on m_items holding the visible items in list
	 * order.
	 */
	public final int p_UpdateItems(boolean t_update){
		if(!m_managedList){
			return 0;
		}
		if(m_handler==null){
			return 0;
		}
		if(m_firstVisibleItem<0 || m_lastVisibleItem<0){
			return 0;
		}
		int t_count=m_managedItems.p_Length();
		for(int t_i=m_firstVisibleItem;t_i<=m_lastVisibleItem;t_i=t_i+1){
			if(t_i<t_count){
				c_ItemNode t_item=m_items.p_Get8(t_i-m_firstVisibleItem);
				m_handler.p_ListSetupItem(t_item,t_item.p_TypeIndex(),t_item.p_ItemType(),t_update);
			}
		}
		return 0;
	}
	public final float p_GetItemOffset(int t_index){
		if(t_index<0 || t_index>=m_itemOffsets.p_Length()){
			return .0f;
		}
		return m_itemOffsets.p_Get8(t_index);
	}
	public final float p_GetItemSize(int t_index){
		if(t_index<0 || t_index>=m_itemSizes.p_Length()){
			return .0f;
		}
		return m_itemSizes.p_Get8(t_index);
	}
	public final int p_Refresh(){
		p_UpdateItems(false);
		return 0;
	}
	/**
	 * The pending action item is cleared first if it is this node, so no reference to the
	 * destroyed node remains.
	 */
	public final int p_ReleasePooledItem(c_ItemNode t_item){
		if(t_item==m_nextActionItem){
			m_nextActionItem=null;
		}
		p_ContentNode().p_RemoveChild(t_item);
		m_items.p_RemoveEach8(t_item);
		t_item.p_Destroy();
		return 0;
	}
	/**
	 * The handler and orientation must be set before p_Reload, because reload queries the handler.
	 * The handler's watcher gets the list's UI event id so it receives this list's events.
	 */
	public final int p_OnCreateListNode(c_BaseNode t_father,int t_id,float t_x,float t_y,float t_width,float t_height,boolean t_horizontal,int t_mode,c_ListHandler t_listHandler){
		super.p_OnCreateScrollNode(t_father,t_id,t_x,t_y,t_width,t_height,t_width,0.0f,0.0f,0.0f,t_horizontal,!t_horizontal);
		m_mode=t_mode;
		m_handler=t_listHandler;
		m_horizontal=t_horizontal;
		if(m_handler!=null && m_handler.p_EventWatcher()!=null){
			m_handler.p_EventWatcher().p_WatchEvent(bb_uiid.g_UIId(100,p_UniqueId()));
		}
		p_Reload(false);
		p_CanParseTouch2(true);
		return 0;
	}
	public final int p_OnCreateListNode2(c_BaseNode t_father,int t_id,c_Panel t_panel,boolean t_horizontal,int t_mode,c_ListHandler t_listHandler){
		super.p_OnCreateScrollNode2(t_father,t_id,t_panel,t_panel.p_Width(),0.0f,0.0f,0.0f,t_horizontal,!t_horizontal);
		m_mode=t_mode;
		m_handler=t_listHandler;
		m_horizontal=t_horizontal;
		if(m_handler!=null && m_handler.p_EventWatcher()!=null){
			m_handler.p_EventWatcher().p_WatchEvent(bb_uiid.g_UIId(100,p_UniqueId()));
		}
		// m_managedItems must exist before p_Reload reads its length; it starts empty, so the list
		// starts with zero extent.
		m_managedList=true;
		m_managedItems=new c_Stack53().m_Stack_new();
		p_Reload(false);
		p_CanParseTouch2(true);
		return 0;
	}
	/**
	 * Pooled nodes are destroyed and every field goes back to its initial value, so a node taken
	 * again from the object pool starts clean. Watching stops before m_handler is cleared, because
	 * the handler is still needed to reach the watcher.
	 */
	@Override public final int p_OnDestroy(){
		c_Enumerator11 t_=m_itemPool.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_ItemNode t_item=t_.p_NextObject();
			t_item.p_Destroy();
		}
		m_itemPool.p_Clear();
		m_items.p_Clear();
		m_itemOffsets.p_Clear();
		m_itemSizes.p_Clear();
		if(m_handler!=null && m_handler.p_EventWatcher()!=null){
			m_handler.p_EventWatcher().p_WatchEventStop(bb_uiid.g_UIId(100,p_UniqueId()));
		}
		m_handler=null;
		m_lastListOffset=.0f;
		m_firstVisibleItem=-1;
		m_lastVisibleItem=-1;
		m_visibleItemsDirty=true;
		m_nextActionItem=null;
		m_nextActionDelay=.0f;
		m_itemTouchX=.0f;
		m_itemTouchY=.0f;
		m_mode=0;
		m_horizontal=true;
		m_forceAlignList=false;
		m_forceListOffset=-1.0f;
		m_forceListItem=-1;
		m_forceListDir=0;
		m_scrollToItemOffset=.0f;
		m_scrollToItemStart=.0f;
		m_scrollToItemDist=.0f;
		m_scrollToItemTime=.0f;
		m_scrollToItemElapsed=.0f;
		m_scrollToItem=0;
		m_scrollToItemDir=0;
		m_touchStartTime=.0f;
		m_touchStartX=.0f;
		m_touchStartY=.0f;
		m_softForceAlignList=false;
		m_needSoftForceAlign=false;
		m_managedList=false;
		m_managedItems=null;
		super.p_OnDestroy();
		return 0;
	}
	/**
	 * Keeps the relative scroll position across a panel change. The reference point (start, center
	 * or end, by align type) is stored as a fraction of the content size and reapplied after the
	 * reload. Example: content 1000, offset 200, view 400, centered gives a reference of 400 and a
	 * ratio of 0.4. With new content of 1500 the offset becomes 600 - 200 = 400.
	 */
	@Override public final int p_ApplyMPanel(c_Panel t_panel,float t_x,float t_y){
		if(t_panel==null){
			return 0;
		}
		if(!p_IsManaged()){
			return 0;
		}
		float t_offset=.0f;
		float t_contentSize=.0f;
		// The axis test runs before p_Horizontal2 below, so the ratio is taken on the old axis.
		if(p_ScrollX()){
			t_offset=p_ContentX();
			if(m_forceAlignList){
				if(m_forceAlignType==2){
					t_offset+=p_Width();
				}else{
					if(m_forceAlignType==1){
						t_offset+=p_Width()/2.0f;
					}
				}
			}
			t_contentSize=p_ContentWidth();
		}else{
			t_offset=p_ContentY();
			if(m_forceAlignList){
				if(m_forceAlignType==2){
					t_offset+=p_Height();
				}else{
					if(m_forceAlignType==1){
						t_offset+=p_Height()/2.0f;
					}
				}
			}
			t_contentSize=p_ContentHeight();
		}
		// Remember the relative scroll position so it survives the reload below
		float t_ratio=-1.0f;
		if(!(t_offset>t_contentSize) && t_contentSize!=.0f){
			t_ratio=t_offset/t_contentSize;
		}
		p_ManagedPanel(t_panel);
		p_SetPosition(t_panel.p_X(),t_panel.p_Y());
		p_SetSize(t_panel.p_Width(),t_panel.p_Height());
		// Panel modifier 19 selects horizontal orientation.
		p_Horizontal2(t_panel.p_HasMod(19));
		p_Reload(true);
		// A ratio of -1 means the content was empty or the offset lay past it; the offset then
		// stays where p_Reload left it.
		if(t_ratio>=.0f){
			float t_newOffset=t_ratio*(p_ScrollX() ? p_ContentWidth() : p_ContentHeight());
			if(p_ScrollX()){
				if(m_forceAlignList){
					if(m_forceAlignType==2){
						t_newOffset-=p_Width();
					}else{
						if(m_forceAlignType==1){
							t_newOffset-=p_Width()/2.0f;
						}
					}
				}
				p_ContentX2(t_newOffset);
				p_ContentY2(0.0f);
			}else{
				if(m_forceAlignList){
					if(m_forceAlignType==2){
						t_newOffset-=p_Height();
					}else{
						if(m_forceAlignType==1){
							t_newOffset-=p_Height()/2.0f;
						}
					}
				}
				p_ContentY2(t_newOffset);
				p_ContentX2(0.0f);
			}
		}
		return 0;
	}
	/**
	 * Intentionally empty: the content size comes from item sizes in p_Reload, not from child
	 * nodes.
	 */
	@Override public final int p_AutoSizeContentNode(boolean t_recursive){
		return 0;
	}
	/**
	 * Chooses a snap direction from the reference point on the page and any fling speed.
	 * p_CalcForceOffset then picks the target from the visible range and this direction,
	 * overwriting m_forceListItem.
	 */
	public final int p_DoForceAlign(){
		m_needSoftForceAlign=false;
		if(!m_forceAlignList){
			return 0;
		}
		if(m_itemOffsets.p_Length()<=0){
			return 0;
		}
		if(p_NonMoveable2()){
			return 0;
		}
		m_forceListDir=0;
		if(!p_TouchThrough()){
			float t_speedThroughValue=.0f;
			if(p_ScrollX()){
				// Fling threshold is the view size times m_forceAlignUnitForce times 30. With the
				// default 0.05 and a width of 640 that is 960.
				t_speedThroughValue=p_Width()*m_forceAlignUnitForce*30.0f;
			}else{
				t_speedThroughValue=p_Height()*m_forceAlignUnitForce*30.0f;
			}
			if(p_MoveSpeedX()<-t_speedThroughValue || p_MoveSpeedY()<-t_speedThroughValue){
				m_forceListDir=-1;
			}
			if(p_MoveSpeedX()>t_speedThroughValue || p_MoveSpeedY()>t_speedThroughValue){
				m_forceListDir=1;
			}
			if(m_forceListDir!=0){
				if(p_ScrollX()){
					// A fling is turned into a speed of one view size in the fling direction.
					p_MoveSpeedX2((float)m_forceListDir*p_Width());
				}
				if(p_ScrollY()){
					p_MoveSpeedY2((float)m_forceListDir*p_Height());
				}
			}
		}
		m_forceListItem=0;
		int t_forceListDir=0;
		int t_len=m_itemOffsets.p_Length();
		float t_pageOffset=p_ListOffset();
		if(m_forceAlignType==1){
			if(p_ScrollX()){
				t_pageOffset+=p_Width()*0.5f;
			}else{
				t_pageOffset+=p_Height()*0.5f;
			}
		}else{
			if(m_forceAlignType==2){
				if(p_ScrollX()){
					t_pageOffset+=p_Width();
				}else{
					t_pageOffset+=p_Height();
				}
			}
		}
		int t_i=0;
		while(t_i<t_len){
			float t_itemOffset=m_itemOffsets.p_Get8(t_i);
			if(m_forceAlignType==1){
				t_itemOffset+=m_itemSizes.p_Get8(t_i)*0.5f;
			}else{
				if(m_forceAlignType==2){
					t_itemOffset+=m_itemSizes.p_Get8(t_i);
				}
			}
			// Finds the first item whose reference point is at or past the page's. If it is more
			// than half that item's size away, the previous item is targeted (direction -1);
			// otherwise this one is (direction 1). Example, start alignment with sizes 100 at
			// offset 130: item 2 at 200 is 70 > 50 away, so item 1.
			if(t_itemOffset>=t_pageOffset){
				if(t_itemOffset-t_pageOffset!=.0f){
					if(t_itemOffset-t_pageOffset>m_itemSizes.p_Get8(m_forceListItem)/2.0f){
						t_forceListDir=-1;
						m_forceListItem-=1;
					}else{
						t_forceListDir=1;
					}
				}
				break;
			}
			m_forceListItem+=1;
			t_i=t_i+1;
		}
		// A backward fling steps one item back unless the target is already behind or is the first
		// item.
		if(t_forceListDir<=-1 || m_forceListDir>=0 || m_forceListItem<=0){
		}else{
			t_forceListDir=-1;
			m_forceListItem-=1;
		}
		// A forward fling steps one item ahead unless the target is already ahead or is the last
		// item.
		if(t_forceListDir<1 && m_forceListDir>0){
			if(m_forceListItem<m_itemOffsets.p_Length()-1){
				t_forceListDir=1;
				m_forceListItem+=1;
			}
		}
		m_forceListDir=t_forceListDir;
		p_CalcForceOffset();
		return 0;
	}
	@Override public final int p_OnTouchDown(float t_x,float t_y){
		// A new touch cancels any snap, scroll animation or pending soft align, so the drag is not
		// fought.
		m_forceListDir=0;
		m_scrollToItemTime=0.0f;
		m_forceListOffset=-1.0f;
		m_needSoftForceAlign=false;
		super.p_OnTouchDown(t_x,t_y);
		return 0;
	}
	@Override public final int p_OnTouchCancel(){
		super.p_OnTouchCancel();
		p_MoveSpeedX2(0.0f);
		p_MoveSpeedY2(0.0f);
		// Speed is zeroed first, so a cancelled touch snaps without fling momentum.
		if(p_ListOffset()>.0f && p_ListOffset()<p_MaxListOffset()){
			if(m_softForceAlignList){
				m_needSoftForceAlign=true;
			}else{
				p_DoForceAlign();
			}
		}
		return 0;
	}
	/**
	 * The base class handles the release first, so the fling speed it leaves is what
	 * p_DoForceAlign sees.
	 */
	@Override public final int p_OnTouchUp(float t_x,float t_y){
		super.p_OnTouchUp(t_x,t_y);
		if(p_ListOffset()>.0f && p_ListOffset()<p_MaxListOffset()){
			if(m_softForceAlignList){
				m_needSoftForceAlign=true;
			}else{
				p_DoForceAlign();
			}
		}
		return 0;
	}
	@Override public final int p_OnUpdate2(float t_deltaS){
		// A zero time step skips the whole update, including the visibility refresh.
		if(t_deltaS==0.0f){
			return 0;
		}
		if(m_scrollToItemTime>.0f){
			// Touching the list, or having no items, ends the scroll animation at once.
			if(!p_Touched() && m_itemOffsets.p_Length()!=0){
				if(m_forceListDir!=0){
					m_forceListDir=0;
				}
				m_scrollToItemElapsed+=t_deltaS;
				if(m_scrollToItemElapsed>=m_scrollToItemTime){
					m_scrollToItemTime=0.0f;
					p_ListOffset2(m_scrollToItemOffset);
				}else{
					p_ListOffset2(m_scrollToItemStart+m_scrollToItemDist*c_Util.m_CalcSoft(m_scrollToItemElapsed/m_scrollToItemTime));
				}
			}else{
				m_scrollToItemTime=0.0f;
			}
		}
		if(m_itemOffsets.p_IsEmpty()){
			m_forceListDir=0;
		}
		if(m_forceAlignList && m_forceListDir!=0){
			// Snap speed grows from 150 to 2000 per 640 units of width (per 960 of height
			// vertically), in proportion to the distance over half the view. Example: width 640 at
			// distance 160 gives 150 + 1850 × 0.5 = 1075.
			float t_forceDis=bb_math.g_Abs2(p_ListOffset()-m_forceListOffset);
			if(t_forceDis>.0f){
				if(p_ScrollX()){
					float t_forceTransformDis=t_forceDis/(p_Width()*0.5f);
					if(t_forceTransformDis>1.0f){
						t_forceTransformDis=1.0f;
					}
					float t_initForceSpeed=p_Width()/640.0f*150.0f;
					float t_maxForceSpeed=p_Width()/640.0f*2000.0f;
					p_MoveSpeedX2((float)m_forceListDir*(t_initForceSpeed+(t_maxForceSpeed-t_initForceSpeed)*t_forceTransformDis));
				}else{
					if(p_ScrollY()){
						float t_forceTransformDis2=t_forceDis/(p_Height()*0.5f);
						if(t_forceTransformDis2>1.0f){
							t_forceTransformDis2=1.0f;
						}
						float t_initForceSpeed2=p_Height()/960.0f*150.0f;
						float t_maxForceSpeed2=p_Height()/960.0f*2000.0f;
						p_MoveSpeedY2((float)m_forceListDir*(t_initForceSpeed2+(t_maxForceSpeed2-t_initForceSpeed2)*t_forceTransformDis2));
					}
				}
			}
			super.p_OnUpdate2(t_deltaS);
			// Reaching or passing the target in the snap direction lands exactly on it and ends
			// the snap.
			if((p_ListOffset()-m_forceListOffset)*(float)m_forceListDir>=0.0f){
				p_ListOffset2(m_forceListOffset);
				m_forceListOffset=-1.0f;
				p_MoveSpeed2(0.0f);
				m_forceListDir=0;
			}
		}else{
			super.p_OnUpdate2(t_deltaS);
		}
		// In soft mode the snap waits until the speed falls below a threshold that g_EnIf3 chooses
		// from half the width or half the height, based on ScrollX.
		if(m_needSoftForceAlign){
			if(bb_math.g_Abs2(p_MoveSpeed())<bb_enif.g_EnIf3(p_ScrollX(),p_Width()*0.5f,p_Height()*0.5f)){
				m_needSoftForceAlign=false;
				p_DoForceAlign();
			}
		}
		// Moving outward at either end stops the snap when p_Clamp returns false.
		if(m_forceAlignList && !p_Clamp()){
			float t_maxContentX=p_ListOffset();
			float t_maxListOffset=p_MaxListOffset();
			if((t_maxContentX<=.0f && p_MoveSpeed()<.0f
				) || (t_maxContentX>=t_maxListOffset && p_MoveSpeed()>.0f)){
				m_forceListOffset=-1.0f;
				p_MoveSpeed2(0.0f);
				m_forceListDir=0;
			}
		}
		// Any offset change marks the range dirty; otherwise only the existing items are
		// refreshed.
		float t_newListOffset=p_ListOffset();
		if(t_newListOffset!=m_lastListOffset){
			m_lastListOffset=t_newListOffset;
			m_visibleItemsDirty=true;
		}
		if(m_visibleItemsDirty){
			p_UpdateVisibleItems();
		}else{
			p_UpdateItems(true);
		}
		return 0;
	}
	/**
	 * Routes the offset to the X or Y content offset according to the list's orientation.
	 */
	public final int p_ContentOffset(float t_offset){
		if(m_horizontal){
			p_ContentOffsetX(t_offset);
		}else{
			p_ContentOffsetY(t_offset);
		}
		return 0;
	}
}
