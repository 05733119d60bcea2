/*
 * Red-black tree map from string keys to JSON values, ordered by the subclass's p_Compare. p_Set
 * walks down by comparison and either replaces the value on an equal key or attaches a new red
 * node and rebalances with rotations; lookups follow the same path. Enumeration starts at the
 * leftmost, smallest node, and the count is delegated to the root.
 */
package com.solvelix.wordvistas;

abstract class c_Map
{
	c_Node m_root;
	public final c_Map m_Map_new()
	{
		m_root=null;
		return this;
	}
	public final int p_Clear()
	{
		m_root=null;
		return 0;
	}
	public final boolean p_Contains(String t_key)
	{
		// This is true for a key stored with a null value too, unlike testing p_Get7 for null.
		return p_FindNode(t_key)!=null;
	}
	public final int p_Count()
	{
		if((m_root)!=null){
			return m_root.p_Count2(0);
		}
		return 0;
	}
	public final c_Node p_FindNode(String t_key)
	{
		c_Node t_node=m_root;
		while((t_node)!=null){
			int t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					return t_node;
				}
			}
		}
		// The loop only leaves once t_node is null, so this returns null for a missing key.
		return t_node;
	}
	public final c_Node p_FirstNode()
	{
		if(!((m_root)!=null)){
			return null;
		}
		c_Node t_node=m_root;
		while((t_node.m_left)!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	public final c_EnJsonValue p_Get7(String t_key)
	{
		c_Node t_node=p_FindNode(t_key);
		if((t_node)!=null){
			return t_node.m_value;
		}
		return null;
	}
	public final int p_InsertFixup(c_Node t_node)
	{
		// red-black rebalancing after insert (color -1 = red, 1 = black)
		while(((t_node.m_parent)!=null) && t_node.m_parent.m_color==-1 && ((t_node.m_parent.m_parent)!=null)){
			// With the parent as a left child the uncle is on the right: a red uncle means recolor
			// and move up two levels; otherwise an inner child is rotated to the outside first,
			// then the grandparent is rotated right.
			if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
				c_Node t_uncle=t_node.m_parent.m_parent.m_right;
				if(((t_uncle)!=null) && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						p_RotateLeft(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateRight(t_node.m_parent.m_parent);
				}
			}else{
				c_Node t_uncle2=t_node.m_parent.m_parent.m_left;
				if(((t_uncle2)!=null) && t_uncle2.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle2.m_color=1;
					t_uncle2.m_parent.m_color=-1;
					t_node=t_uncle2.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_left){
						t_node=t_node.m_parent;
						p_RotateRight(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateLeft(t_node.m_parent.m_parent);
				}
			}
		}
		// The root is always forced black after fixup.
		m_root.m_color=1;
		return 0;
	}
	public final c_MapKeys2 p_Keys()
	{
		return new c_MapKeys2().m_MapKeys_new(this);
	}
	public final c_NodeEnumerator p_ObjectEnumerator()
	{
		return new c_NodeEnumerator().m_NodeEnumerator_new(p_FirstNode());
	}
	public final int p_RotateLeft(c_Node t_node)
	{
		// The right child moves into the node's place; this requires t_node.m_right to be
		// non-null.
		c_Node t_child=t_node.m_right;
		t_node.m_right=t_child.m_left;
		if((t_child.m_left)!=null){
			t_child.m_left.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if((t_node.m_parent)!=null){
			if(t_node==t_node.m_parent.m_left){
				t_node.m_parent.m_left=t_child;
			}else{
				t_node.m_parent.m_right=t_child;
			}
		}else{
			// A node with no parent was the root, so the root pointer follows the rotation.
			m_root=t_child;
		}
		t_child.m_left=t_node;
		t_node.m_parent=t_child;
		return 0;
	}
	public final int p_RotateRight(c_Node t_node)
	{
		c_Node t_child=t_node.m_left;
		t_node.m_left=t_child.m_right;
		if((t_child.m_right)!=null){
			t_child.m_right.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if((t_node.m_parent)!=null){
			if(t_node==t_node.m_parent.m_right){
				t_node.m_parent.m_right=t_child;
			}else{
				t_node.m_parent.m_left=t_child;
			}
		}else{
			m_root=t_child;
		}
		t_child.m_right=t_node;
		t_node.m_parent=t_child;
		return 0;
	}
	abstract public int p_Compare(String t_lhs,String t_rhs);
	/**
	 * Returns true when a new key is added and false when an existing key's value is replaced.
	 */
	public final boolean p_Set(String t_key,c_EnJsonValue t_value)
	{
		c_Node t_node=m_root;
		c_Node t_parent=null;
		int t_cmp=0;
		while((t_node)!=null){
			t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_parent=t_node;
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_parent=t_node;
					t_node=t_node.m_left;
				}else{
					t_node.m_value=t_value;
					return false;
				}
			}
		}
		// New nodes start red (-1) so the black counts on each path stay the same.
		t_node=new c_Node().m_Node_new(t_key,t_value,-1,t_parent);
		if((t_parent)!=null){
			// t_cmp still holds the result against the final parent, which picks the side.
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			p_InsertFixup(t_node);
		}else{
			// On an empty tree the new node becomes the root directly and no fixup runs.
			m_root=t_node;
		}
		return true;
	}
}
