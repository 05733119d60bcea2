/*
 * Stores c_MultiplayerPuzzle values under String keys in a red-black binary search tree, ordered
 * by the subclass's p_Compare. p_Set90 walks down from m_root and either replaces the value on an
 * equal key or hangs a new red node under the last node visited. It then calls p_InsertFixup59,
 * which recolors and uses the two rotations to restore balance. The rotations and the fixup
 * rewrite m_root whenever the top of the tree changes. New nodes are popped from m_pool when
 * pooling is on and the pool is not empty.
 */
package com.solvelix.wordvistas;

abstract class c_EnMap30 extends Object
{
	/**
	 * Null unless pooling is on; when it is present and not empty, p_Set90 reuses a node from it
	 * instead of allocating one.
	 */
	c_Stack95 m_pool=null;
	c_EnMapNode30 m_root=null;
	
	c_EnMap30() {
	}
	
	int m_count=0;
	
	/**
	 * Pooling starts here only when the static m_poolByDefault flag is true; otherwise m_pool
	 * stays null until p_UseNodePooling(true) is called.
	 */
	public final c_EnMap30 m_EnMap_new() {
		if(m_poolByDefault){
			p_UseNodePooling(true);
		}
		return this;
	}
	
	public abstract int p_Compare(String lhs,String rhs);
	
	/**
	 * Lifts node's right child into node's place: the child's left subtree becomes node's right
	 * subtree and node becomes the child's left child. Node must have a right child.
	 */
	public final int p_RotateLeft59(c_EnMapNode30 node) {
		c_EnMapNode30 t_child=node.m_right;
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
	
	/**
	 * Mirror of p_RotateLeft59: the left child moves up and node becomes its right child; node
	 * must have a left child.
	 */
	public final int p_RotateRight59(c_EnMapNode30 node) {
		c_EnMapNode30 t_child=node.m_left;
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
	
	// Red-black rebalancing after insert; color -1 is red, 1 is black.
	public final int p_InsertFixup59(c_EnMapNode30 node) {
		// When the red-uncle branch runs, node jumps two levels to the grandparent and the test
		// repeats there; the rotation branches leave a black parent, so the loop ends.
		while(node.m_parent!=null && node.m_parent.m_color==-1 && node.m_parent.m_parent!=null) {
			if(node.m_parent==node.m_parent.m_parent.m_left) {
				c_EnMapNode30 t_uncle=node.m_parent.m_parent.m_right;
				if(t_uncle!=null && t_uncle.m_color==-1) {
					node.m_parent.m_color=1;
					t_uncle.m_color=1;
					node=t_uncle.m_parent;
					node.m_color=-1;
				}else{
					if(node==node.m_parent.m_right) {
						node=node.m_parent;
						p_RotateLeft59(node);
					}
					node.m_parent.m_color=1;
					node.m_parent.m_parent.m_color=-1;
					p_RotateRight59(node.m_parent.m_parent);
				}
			}else{
				c_EnMapNode30 t_uncle2=node.m_parent.m_parent.m_left;
				if(t_uncle2!=null && t_uncle2.m_color==-1) {
					node.m_parent.m_color=1;
					t_uncle2.m_color=1;
					node=t_uncle2.m_parent;
					node.m_color=-1;
				}else{
					if(node==node.m_parent.m_left) {
						node=node.m_parent;
						p_RotateRight59(node);
					}
					node.m_parent.m_color=1;
					node.m_parent.m_parent.m_color=-1;
					p_RotateLeft59(node.m_parent.m_parent);
				}
			}
		}
		m_root.m_color=1;
		return 0;
	}
	
	public final c_EnMapNode30 p_Set90(String key,c_MultiplayerPuzzle value) {
		c_EnMapNode30 t_node=m_root;
		c_EnMapNode30 t_parent=null;
		int t_cmp=0;
		while(t_node!=null) {
			t_parent=t_node;
			// t_cmp keeps the result from the last node compared, and that later decides whether
			// the new node goes on the left or the right.
			t_cmp=p_Compare(key,t_node.m_key);
			if(t_cmp>0) {
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0) {
					t_node=t_node.m_left;
				}else{
					// Equal key: the value is replaced in place, m_count is left as it is, and
					// null is returned, which tells an update apart from an insert.
					t_node.m_value=value;
					return null;
				}
			}
		}
		if(m_pool!=null && m_pool.p_Length()>0) {
			t_node=m_pool.p_Pop();
			t_node.p_Init48(key,value,-1,t_parent);
		}else{
			t_node=(new c_EnMapNode30().m_EnMapNode_new(key,value,-1,t_parent));
		}
		m_count+=1;
		if(t_parent!=null) {
			if(t_cmp>0) {
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			p_InsertFixup59(t_node);
		}else{
			// Empty tree: the new node becomes m_root and the fixup is skipped.
			m_root=t_node;
		}
		return t_node;
	}
	
	/**
	 * Enabling when a pool already exists keeps it, and disabling drops the reference; a new stack
	 * is made only on a change from off to on.
	 */
	public final int p_UseNodePooling(boolean enable) {
		if(m_pool!=null) {
			if(!enable) {
				m_pool=null;
			}
		}else{
			if(enable) {
				m_pool=(new c_Stack95().m_Stack_new());
			}
		}
		return 0;
	}
	
	static boolean m_poolByDefault;
}
