/*
 * Stores c_GameLevel values under int keys in a red-black tree ordered by the subclass's
 * p_Compare2, and returns them as sorted arrays. p_Set96 inserts a new node or replaces a value
 * and keeps m_count as a cached size, which p_Length and p_Count3(false) return without walking
 * the tree. p_FindNode2 backs p_Contains2. p_FirstNode and p_LastNode give the leftmost and
 * rightmost nodes, and the array builders start from these and step with p_NextNode or p_PrevNode.
 * The rotations and the insert fixup rewrite m_root whenever the top of the tree changes.
 */
package com.solvelix.wordvistas;

abstract class c_EnMap31 extends Object
{
	c_Stack96 m_pool=null;
	c_EnMapNode31 m_root=null;
	
	c_EnMap31() {
	}
	
	int m_count=0;
	
	public final c_EnMap31 m_EnMap_new() {
		if(m_poolByDefault){
			p_UseNodePooling(true);
		}
		return this;
	}
	
	public abstract int p_Compare2(int lhs,int rhs);
	
	public final boolean p_Contains2(int key) {
		return p_FindNode2(key)!=null;
	}
	
	/**
	 * An empty tree returns 0 and leaves m_count as it is; recount replaces the cached m_count
	 * with what m_root.p_Count2(0) reports.
	 */
	public final int p_Count3(boolean recount) {
		if(m_root==null) {
			return 0;
		}
		if(recount) {
			m_count=m_root.p_Count2(0);
		}
		return m_count;
	}
	
	/**
	 * Follows the sign of p_Compare2, going right on positive and left on negative; returns null
	 * once the walk steps past a leaf.
	 */
	public final c_EnMapNode31 p_FindNode2(int key) {
		c_EnMapNode31 t_node=m_root;
		while(t_node!=null) {
			int t_cmp=p_Compare2(key,t_node.m_key);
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
	 * The leftmost node holds the smallest key under p_Compare2, which is why p_ToArray2 starts
	 * here.
	 */
	public final c_EnMapNode31 p_FirstNode() {
		if(m_root==null) {
			return null;
		}
		c_EnMapNode31 t_node=m_root;
		while(t_node.m_left!=null) {
			t_node=t_node.m_left;
		}
		return t_node;
	}
	
	// Red-black rebalancing after insert; color -1 is red, 1 is black.
	public final int p_InsertFixup60(c_EnMapNode31 node) {
		// A red uncle means recolor and move up to the grandparent; otherwise an inner child is
		// first rotated to the outside, then the grandparent is rotated.
		while(node.m_parent!=null && node.m_parent.m_color==-1 && node.m_parent.m_parent!=null) {
			if(node.m_parent==node.m_parent.m_parent.m_left) {
				c_EnMapNode31 t_uncle=node.m_parent.m_parent.m_right;
				if(t_uncle!=null && t_uncle.m_color==-1) {
					node.m_parent.m_color=1;
					t_uncle.m_color=1;
					node=t_uncle.m_parent;
					node.m_color=-1;
				}else{
					if(node==node.m_parent.m_right) {
						node=node.m_parent;
						p_RotateLeft60(node);
					}
					node.m_parent.m_color=1;
					node.m_parent.m_parent.m_color=-1;
					p_RotateRight60(node.m_parent.m_parent);
				}
			}else{
				c_EnMapNode31 t_uncle2=node.m_parent.m_parent.m_left;
				if(t_uncle2!=null && t_uncle2.m_color==-1) {
					node.m_parent.m_color=1;
					t_uncle2.m_color=1;
					node=t_uncle2.m_parent;
					node.m_color=-1;
				}else{
					if(node==node.m_parent.m_left) {
						node=node.m_parent;
						p_RotateRight60(node);
					}
					node.m_parent.m_color=1;
					node.m_parent.m_parent.m_color=-1;
					p_RotateLeft60(node.m_parent.m_parent);
				}
			}
		}
		m_root.m_color=1;
		return 0;
	}
	
	public final c_EnMapNode31 p_LastNode() {
		if(m_root==null) {
			return null;
		}
		c_EnMapNode31 t_node=m_root;
		while(t_node.m_right!=null) {
			t_node=t_node.m_right;
		}
		return t_node;
	}
	
	/**
	 * Returns the cached m_count, so it is only as accurate as the inserts and recounts that have
	 * updated it.
	 */
	public final int p_Length() {
		return p_Count3(false);
	}
	
	public final int p_RotateLeft60(c_EnMapNode31 node) {
		c_EnMapNode31 t_child=node.m_right;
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
	
	public final int p_RotateRight60(c_EnMapNode31 node) {
		c_EnMapNode31 t_child=node.m_left;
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
	
	/**
	 * Returns the new node, or null when an existing key only had its value replaced; m_count
	 * grows only in the first case.
	 */
	public final c_EnMapNode31 p_Set96(int key,c_GameLevel value) {
		c_EnMapNode31 t_node=m_root;
		c_EnMapNode31 t_parent=null;
		int t_cmp=0;
		while(t_node!=null) {
			t_parent=t_node;
			t_cmp=p_Compare2(key,t_node.m_key);
			if(t_cmp>0) {
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0) {
					t_node=t_node.m_left;
				}else{
					t_node.m_value=value;
					return null;
				}
			}
		}
		if(m_pool!=null && m_pool.p_Length()>0) {
			t_node=m_pool.p_Pop();
			t_node.p_Init49(key,value,-1,t_parent);
		}else{
			t_node=(new c_EnMapNode31().m_EnMapNode_new(key,value,-1,t_parent));
		}
		m_count+=1;
		if(t_parent!=null) {
			if(t_cmp>0) {
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			p_InsertFixup60(t_node);
		}else{
			m_root=t_node;
		}
		return t_node;
	}
	
	/**
	 * A maxsize of 0 or less means no cap. For example, with 5 entries and maxsize 3, the array
	 * holds the values of the 3 smallest keys in ascending order.
	 */
	public final c_GameLevel[] p_ToArray2(int maxsize) {
		int t_i=0;
		c_GameLevel[] t_arr=new c_GameLevel[0];
		int t_length=p_Length();
		if(maxsize>0 && t_length>maxsize) {
			t_length=maxsize;
		}
		if(t_length>0) {
			// The array is sized once to the final length; the loop then fills slots 0 to
			// t_length-1.
			t_arr=(c_GameLevel[])bb_std_lang.resize(t_arr,t_length,c_GameLevel.class);
			c_EnMapNode31 t_node=p_FirstNode();
			do {
				// If the walk runs out of nodes before t_length, the array is returned with its
				// remaining slots left null.
				if(t_node==null) {
					return t_arr;
				}
				t_arr[t_i]=t_node.m_value;
				t_node=t_node.p_NextNode();
				t_i+=1;
			} while(!(t_i==t_length));
		}
		return t_arr;
	}
	
	/**
	 * Descending order when reverse is set, ascending order otherwise.
	 */
	public final c_GameLevel[] p_ToArray3(boolean reverse) {
		if(reverse) {
			return p_ToArrayInReverse();
		}
		return p_ToArray2(0);
	}
	
	/**
	 * Same walk as p_ToArray2 but from the rightmost node stepping backwards, with no size cap, so
	 * values come out by descending key.
	 */
	public final c_GameLevel[] p_ToArrayInReverse() {
		int t_i=0;
		c_GameLevel[] t_arr=new c_GameLevel[0];
		int t_length=p_Length();
		if(t_length>0) {
			t_arr=(c_GameLevel[])bb_std_lang.resize(t_arr,t_length,c_GameLevel.class);
			c_EnMapNode31 t_node=p_LastNode();
			do {
				if(t_node==null) {
					return t_arr;
				}
				t_arr[t_i]=t_node.m_value;
				t_node=t_node.p_PrevNode();
				t_i+=1;
			} while(!(t_i==t_length));
		}
		return t_arr;
	}
	
	/**
	 * Turning pooling off drops the stack reference; turning it on when a pool exists keeps the
	 * old one.
	 */
	public final int p_UseNodePooling(boolean enable) {
		if(m_pool!=null) {
			if(!enable) {
				m_pool=null;
			}
		}else{
			if(enable) {
				m_pool=(new c_Stack96().m_Stack_new());
			}
		}
		return 0;
	}
	
	static boolean m_poolByDefault;
}
