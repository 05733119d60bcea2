package com.solvelix.wordvistas;

/**
 * Link of the circular doubly linked c_List of c_XMLNode; the list's head sentinel is a node too.
 */
class c_Node26 {
	c_Node26 m__succ = null;
	c_Node26 m__pred = null;
	c_XMLNode m__data = null;

	public c_Node26() {
	}

	/**
	 * Links the new node between t_pred and t_succ, which must be adjacent.
	 */
	public final c_Node26 m_Node_new(c_Node26 t_succ, c_Node26 t_pred, c_XMLNode t_data) {
		this.m__succ = t_succ;
		this.m__pred = t_pred;
		// Must follow the two assignments above, as both writes go through the links just set.
		this.m__succ.m__pred = this;
		this.m__pred.m__succ = this;
		this.m__data = t_data;
		return this;
	}

	public final c_Node26 m_Node_new2() {
		return this;
	}
}
