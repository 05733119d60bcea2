/*
 * Looks up c_CDNFile values by String key in a tree ordered by the subclass's p_Compare, starting
 * at m_root. Lookups return the value, a fallback, or null. p_FirstNode gives the leftmost,
 * smallest key, and p_Values wraps this map in a c_EnMapValues12 view.
 */
package com.solvelix.wordvistas;

abstract class c_EnMap5 extends Object
{
	c_Stack21 m_pool=null;
	c_EnMapNode5 m_root=null;
	
	c_EnMap5() {
	}
	
	public final c_EnMap5 m_EnMap_new() {
		if(m_poolByDefault){
			p_UseNodePooling(true);
		}
		return this;
	}
	
	public abstract int p_Compare(String lhs,String rhs);
	
	/**
	 * True for any key with a node, even one whose stored value is null.
	 */
	public final boolean p_Contains(String key) {
		return p_FindNode(key)!=null;
	}
	
	public final c_EnMapNode5 p_FindNode(String key) {
		c_EnMapNode5 t_node=m_root;
		while(t_node!=null) {
			int t_cmp=p_Compare(key,t_node.m_key);
			if(t_cmp>0) {
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0) {
					t_node=t_node.m_left;
				}else{
					return t_node;
				}
			}
		}
		return t_node;
	}
	
	public final c_EnMapNode5 p_FirstNode() {
		if(m_root==null) {
			return null;
		}
		c_EnMapNode5 t_node=m_root;
		while(t_node.m_left!=null) {
			t_node=t_node.m_left;
		}
		return t_node;
	}
	
	public final c_CDNFile p_Get16(String key,c_CDNFile value) {
		c_EnMapNode5 t_node=p_FindNode(key);
		if(t_node!=null) {
			return t_node.m_value;
		}
		return value;
	}
	
	/**
	 * Gives null both when the key is missing and when its stored value is null; p_Contains
	 * separates the two.
	 */
	public final c_CDNFile p_Get7(String key) {
		c_EnMapNode5 t_node=p_FindNode(key);
		if(t_node!=null) {
			return t_node.m_value;
		}
		return null;
	}
	
	public final int p_UseNodePooling(boolean enable) {
		if(m_pool!=null) {
			if(!enable) {
				m_pool=null;
			}
		}else{
			if(enable) {
				m_pool=(new c_Stack21().m_Stack_new());
			}
		}
		return 0;
	}
	
	/**
	 * Passes this map itself to c_EnMapValues12.m_Create.
	 */
	public final c_EnMapValues12 p_Values() {
		return c_EnMapValues12.m_Create(this);
	}
	
	static boolean m_poolByDefault;
}
