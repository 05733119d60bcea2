/*
 * Holds an item's type and its index within that type, both starting at zero.
 */
package com.solvelix.wordvistas;

class c_ManagedListItem
{
	int m_itemType;
	int m_typeIndex;
	public final c_ManagedListItem m_ManagedListItem_new()
	{
		m_itemType = 0;
		m_typeIndex = 0;
		return this;
	}
}
