/*
 * Stores c_AnimaticData values under String keys in a red-black tree ordered by the subclass's
 * p_Compare. p_Add16 and p_Set37 insert or replace through the same descent. A new node starts
 * red, and p_InsertFixup20 then recolors and rotates until no red node has a red parent.
 * p_FindNode does the lookup under both getters, which differ only in what a missing key yields.
 * Nodes come from m_pool when pooling is on.
 */
package com.solvelix.wordvistas;

abstract class c_EnMap4 extends Object
{
	c_Stack19 m_pool=null;
	c_EnMapNode4 m_root=null;
	
	c_EnMap4() {
	}
	
	int m_count=0;
	
	public final c_EnMap4 m_EnMap_new() {
		if(m_poolByDefault){
			p_UseNodePooling(true);
		}
		return this;
	}
	
	/**
	 * Same as p_Set37, so an existing key is overwritten instead of rejected and null is returned
	 * in that case.
	 */
	public final c_EnMapNode4 p_Add16(String key,c_AnimaticData value) {
		return p_Set37(key,value);
	}
	
	public abstract int p_Compare(String lhs,String rhs);
	
	/**
	 * Goes right when p_Compare is positive and left when it is negative, and returns the node on
	 * 0; it returns null when no key matches.
	 */
	public final c_EnMapNode4 p_FindNode(String key) {
		c_EnMapNode4 t_node=m_root;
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
	
	/**
	 * A missing key returns the caller's fallback value; a key stored with a null value still
	 * returns null.
	 */
	public final c_AnimaticData p_Get15(String key,c_AnimaticData value) {
		c_EnMapNode4 t_node=p_FindNode(key);
		if(t_node!=null) {
			return t_node.m_value;
		}
		return value;
	}
	
	/**
	 * Returns null both for a missing key and for a stored null value; p_FindNode tells these
	 * apart.
	 */
	public final c_AnimaticData p_Get7(String key) {
		c_EnMapNode4 t_node=p_FindNode(key);
		if(t_node!=null) {
			return t_node.m_value;
		}
		return null;
	}
	
	// Red-black rebalancing after insert; color -1 is red, 1 is black.
	public final int p_InsertFixup20(c_EnMapNode4 node) {
		// Each pass either recolors and climbs two levels through the red-uncle case, or does at
		// most two rotations, after which the parent is black and the loop ends.
		while(node.m_parent!=null && node.m_parent.m_color==-1 && node.m_parent.m_parent!=null) {
			if(node.m_parent==node.m_parent.m_parent.m_left) {
				c_EnMapNode4 t_uncle=node.m_parent.m_parent.m_right;
				if(t_uncle!=null && t_uncle.m_color==-1) {
					node.m_parent.m_color=1;
					t_uncle.m_color=1;
					node=t_uncle.m_parent;
					node.m_color=-1;
				}else{
					if(node==node.m_parent.m_right) {
						node=node.m_parent;
						p_RotateLeft20(node);
					}
					node.m_parent.m_color=1;
					node.m_parent.m_parent.m_color=-1;
					p_RotateRight20(node.m_parent.m_parent);
				}
			}else{
				c_EnMapNode4 t_uncle2=node.m_parent.m_parent.m_left;
				if(t_uncle2!=null && t_uncle2.m_color==-1) {
					node.m_parent.m_color=1;
					t_uncle2.m_color=1;
					node=t_uncle2.m_parent;
					node.m_color=-1;
				}else{
					if(node==node.m_parent.m_left) {
						node=node.m_parent;
						p_RotateRight20(node);
					}
					node.m_parent.m_color=1;
					node.m_parent.m_parent.m_color=-1;
					p_RotateLeft20(node.m_parent.m_parent);
				}
			}
		}
		m_root.m_color=1;
		return 0;
	}
	
	/**
	 * Node's right child moves up into its place; if node was the root, m_root is updated to the
	 * child.
	 */
	public final int p_RotateLeft20(c_EnMapNode4 node) {
		c_EnMapNode4 t_child=node.m_right;
		node.m_right=t_child.m_left;
		if(t_child.m_left!=null) {
			t_child.m_left.m_parent=node;
		}
		t_child.m_parent=node.m_parent;
		if(node.m_parent!=null) {
			if(node==node.m_parent.m_left) {
				node.m_parent.m_left=t_child;
			}else{
				node.m_parent.m_right=t_child;
			}
		}else{
			m_root=t_child;
		}
		t_child.m_left=node;
		node.m_parent=t_child;
		return 0;
	}
	
	public final int p_RotateRight20(c_EnMapNode4 node) {
		c_EnMapNode4 t_child=node.m_left;
		node.m_left=t_child.m_right;
		if(t_child.m_right!=null) {
			t_child.m_right.m_parent=node;
		}
		t_child.m_parent=node.m_parent;
		if(node.m_parent!=null) {
			if(node==node.m_parent.m_right) {
				node.m_parent.m_right=t_child;
			}else{
				node.m_parent.m_left=t_child;
			}
		}else{
			m_root=t_child;
		}
		t_child.m_right=node;
		node.m_parent=t_child;
		return 0;
	}
	
	public final c_EnMapNode4 p_Set37(String key,c_AnimaticData value) {
		c_EnMapNode4 t_node=m_root;
		c_EnMapNode4 t_parent=null;
		int t_cmp=0;
		while(t_node!=null) {
			t_parent=t_node;
			// After the loop, t_cmp holds the comparison with t_parent and so chooses the side the
			// new node is linked on.
			t_cmp=p_Compare(key,t_node.m_key);
			if(t_cmp>0) {
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0) {
					t_node=t_node.m_left;
				}else{
					// Updating an existing key changes neither the tree shape nor m_count.
					t_node.m_value=value;
					return null;
				}
			}
		}
		if(m_pool!=null && m_pool.p_Length()>0) {
			t_node=m_pool.p_Pop();
			t_node.p_Init11(key,value,-1,t_parent);
		}else{
			t_node=(new c_EnMapNode4().m_EnMapNode_new(key,value,-1,t_parent));
		}
		// m_count is incremented only here, for a newly linked node.
		m_count+=1;
		if(t_parent!=null) {
			if(t_cmp>0) {
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			p_InsertFixup20(t_node);
		}else{
			m_root=t_node;
		}
		return t_node;
	}
	
	public final int p_UseNodePooling(boolean enable) {
		if(m_pool!=null) {
			if(!enable) {
				m_pool=null;
			}
		}else{
			if(enable) {
				m_pool=(new c_Stack19().m_Stack_new());
			}
		}
		return 0;
	}
	
	static boolean m_poolByDefault;
}
