package com.solvelix.wordvistas;

/**
 * One row of a c_ListNode, made from an item panel and placed in the list's content node. It
 * records which item template it came from (m_itemType), its index among items of that template
 * (m_typeIndex) and its index in the whole list (m_listIndex). A tap on the row reaches it
 * through the list and is sent as the list's UIId(100, list unique id) event. Instances are pooled
 * under pool id 5.
 */
class c_ItemNode extends c_BaseNode{
	int m_itemType=0;
	int m_typeIndex=0;
	int m_listIndex=0;
	public static c_ItemNode m_CreateItemNode2(c_BaseNode t_parent,int t_tag,c_Panel t_panel){
		// The pooled instance is set up again through p_OnCreateItemNode2 before it is returned.
		c_ItemNode t_node=bb_std_lang.as(c_ItemNode.class,m_GetFromPool());
		t_node.p_OnCreateItemNode2(t_parent,t_tag,t_panel);
		return t_node;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(5);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		// A new row is built with pool id 5, the same pool read above.
		return (new c_ItemNode().m_ItemNode_new(5));
	}
	public final c_ItemNode m_ItemNode_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	/**
	 * Parses touch from the start, so that the list's p_ChangeToChildTouchOnly turns it into a
	 * child-touch target that the list hands taps to.
	 */
	public final int p_OnCreateItemNode2(c_BaseNode t_parent,int t_tag,c_Panel t_panel){
		super.p_OnCreate3(t_parent,t_tag,t_panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		p_CanParseTouch2(true);
		return 0;
	}
	public final int p_ItemType(){
		return m_itemType;
	}
	public final int p_ItemType2(int t_itemType){
		m_itemType=t_itemType;
		return 0;
	}
	public final int p_TypeIndex(){
		return m_typeIndex;
	}
	public final int p_TypeIndex2(int t_typeIndex){
		m_typeIndex=t_typeIndex;
		return 0;
	}
	public final int p_ListIndex(){
		return m_listIndex;
	}
	public final int p_ListIndex2(int t_listIndex){
		m_listIndex=t_listIndex;
		return 0;
	}
	/**
	 * Sends the tap as the list's node event: the item type as the action, the type index as its
	 * data and the row's user data last, the shape c_Scene.p_OnNodeAction receives. Nothing is sent
	 * when the row is not inside a list.
	 */
	@Override
	public final int p_OnTouchUp(float t_x,float t_y){
		c_BaseNode t_node=p_Parent();
		// Climbs every ancestor, so a row nested under other nodes still reaches its nearest
		// enclosing list.
		while(t_node!=null){
			c_ListNode t_list=bb_std_lang.as(c_ListNode.class,t_node);
			if(t_list!=null){
				// Only the type and type index travel with the event. m_listIndex is not sent.
				c_EventManager.m_CallEvent(bb_uiid.g_UIId(100,t_list.p_UniqueId()),c_EventData.m_Create2(m_itemType),c_EventData.m_Create2(m_typeIndex),p_UserEventData());
				return 0;
			}
			t_node=t_node.p_Parent();
		}
		return 0;
	}
	@Override
	public final int p_OnDestroy(){
		// Zeroing the indices keeps a row reused from the pool from carrying an old type or
		// position.
		m_itemType=0;
		m_typeIndex=0;
		m_listIndex=0;
		super.p_OnDestroy();
		return 0;
	}
}
