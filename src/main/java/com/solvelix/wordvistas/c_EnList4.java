package com.solvelix.wordvistas;

/**
 * Circular list of c_Particle around the m_head sentinel; nodes come from the shared m_pool once
 * m_UsePooling has been called.
 */
class c_EnList4 {
	/**
	 * Shared by every list; null until m_UsePooling runs.
	 */
	static c_EnStack51 m_pool;
	int m_count = 0;
	c_EnNode4 m_head = new c_EnHeadNode4().m_EnHeadNode_new();

	public final c_EnList4 m_EnList_new() {
		return this;
	}

	/**
	 * Creates the shared node pool on first use; later calls keep the existing pool.
	 */
	public static int m_UsePooling() {
		if (m_pool == null) {
			m_pool = new c_EnStack51().m_EnStack_new();
		}
		return 0;
	}

	/**
	 * Linking between the head sentinel and its successor puts the node at the front.
	 */
	public final c_EnNode4 p_AddFirst(c_Particle t_data) {
		this.m_count++;
		return c_EnNode4.m_Create2(this.m_head, this.m_head.m_nextNode, t_data);
	}

	public final c_Particle p_First() {
		// On an empty list this returns the head node's data.
		return this.m_head.m_nextNode.m_data;
	}

	public final boolean p_IsNotEmpty() {
		// The list is empty when the head sentinel links to itself.
		return this.m_head.m_nextNode != this.m_head;
	}

	public final c_Enumerator22 p_ObjectEnumerator() {
		// Each call makes a new enumerator over this list.
		return new c_Enumerator22().m_Enumerator_new(this);
	}
}
