package com.solvelix.wordvistas;

/**
 * Link of the circular doubly linked c_List2 of c_JSONDataItem; the list's head sentinel is a node too.
 */
class c_Node31 {
	c_Node31 m__succ = null;
	c_Node31 m__pred = null;
	c_JSONDataItem m__data = null;

	public c_Node31() {
	}

	/**
	 * Links the new node between t_pred and t_succ, which must be adjacent.
	 */
	public final c_Node31 m_Node_new(c_Node31 t_succ, c_Node31 t_pred, c_JSONDataItem t_data) {
		this.m__succ = t_succ;
		this.m__pred = t_pred;
		// Runs after the two lines above because it writes through the neighbour links they set.
		this.m__succ.m__pred = this;
		this.m__pred.m__succ = this;
		this.m__data = t_data;
		return this;
	}

	public final c_Node31 m_Node_new2() {
		return this;
	}
}
