/*
 * String set built on a c_Map3. Members are stored as map keys with null values, and enumeration
 * walks those keys.
 */
package com.solvelix.wordvistas;

class c_Set
{
	c_Map3 m_map;//field
	public final c_Set m_Set_new(c_Map3 t_map) {
		m_map=t_map;
		return this;
	}
	public final c_Set m_Set_new2() {
		return this;
	}
	public final int p_Insert4(String t_value) {
		m_map.p_Insert5(t_value,null);
		return 0;
	}
	public final c_KeyEnumerator p_ObjectEnumerator() {
		return m_map.p_Keys().p_ObjectEnumerator();
	}
	public final boolean p_Contains(String t_value) {
		return m_map.p_Contains(t_value);
	}
}
