/*
 * Node of a binary tree map from String keys to c_ParticleData values, with parent links and an
 * int color.
 */
package com.solvelix.wordvistas;

class c_EnMapNode16 {
	String m_key = "";
	c_EnMapNode16 m_right = null;
	c_EnMapNode16 m_left = null;
	c_ParticleData m_value = null;
	int m_color = 0;
	c_EnMapNode16 m_parent = null;

	public final c_EnMapNode16 m_EnMapNode_new(String t_key, c_ParticleData t_value, int t_color, c_EnMapNode16 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		return this;
	}

	public final c_EnMapNode16 m_EnMapNode_new2() {
		return this;
	}

	public final int p_Init32(String t_key, c_ParticleData t_value, int t_color, c_EnMapNode16 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		// Resetting both children leaves a reused node detached.
		m_left = null;
		m_right = null;
		return 0;
	}
}
