/*
 * Callbacks a list node calls on its owner for the item count, item sizes, item nodes (plain or by
 * type), per-item setup and an event watcher.
 */
package com.solvelix.wordvistas;

interface c_ListHandler
{
	int p_ListItemCount(c_ListNode t_node);
	float p_ListItemSize(c_ListNode t_node,int t_index);
	c_ItemNode p_ListItem(c_ListNode t_node,int t_index);
	float p_ListItemTypeSize(c_ListNode t_node,int t_index,int t_type);
	c_ItemNode p_ListItemType(c_ListNode t_node,int t_index,int t_type,int t_typeIndex);
	int p_ListSetupItem(c_ItemNode t_node,int t_itemIndex,int t_type,boolean t_isReselect);
	c_EventWatcher p_EventWatcher();
}
