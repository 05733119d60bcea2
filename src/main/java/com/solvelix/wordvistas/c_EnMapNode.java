/*
 * Tree node keyed by a c_Event with an int value, a colour and parent and child links. Nodes are
 * meant to be reused: p_Clear5 unlinks a node or a whole subtree and can push it onto a stack, and
 * p_Init5 refills a node taken back from that stack.
 */
package com.solvelix.wordvistas;

/**
 * Tree node keyed by a c_Event, holding an int count, with colour and parent links.
 */
class c_EnMapNode {
	c_Event m_key = null;
	c_EnMapNode m_right = null;
	c_EnMapNode m_left = null;
	int m_value = 0;
	int m_color = 0;
	c_EnMapNode m_parent = null;

	public final c_EnMapNode m_EnMapNode_new(c_Event t_key, int t_value, int t_color, c_EnMapNode t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}

	/**
	 * With t_recycle true, both subtrees are cleared first, so each node is pushed after its
	 * children. With false, only this node is unlinked and pushed, and its former children are
	 * neither cleared nor pushed. A null stack just unlinks the node.
	 */
	public final int p_Clear5(c_Stack10 t_stack, boolean t_recycle) {
		if (t_recycle) {
			if (this.m_left != null) {
				this.m_left.p_Clear5(t_stack, true);
			}
			if (this.m_right != null) {
				this.m_right.p_Clear5(t_stack, true);
			}
		}
		this.m_parent = null;
		this.m_left = null;
		this.m_right = null;
		if (t_stack != null) {
			t_stack.p_Push91(this);
		}
		return 0;
	}

	/**
	 * Unlike m_EnMapNode_new, this also nulls both child links, so the node starts as a leaf.
	 */
	public final int p_Init5(c_Event t_key, int t_value, int t_color, c_EnMapNode t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		this.m_left = null;
		this.m_right = null;
		return 0;
	}

	public final c_Event p_Key() {
		return this.m_key;
	}

	public final int p_Value() {
		return this.m_value;
	}

	public final int p_Value2(int t_val) {
		this.m_value = t_val;
		return 0;
	}
}
