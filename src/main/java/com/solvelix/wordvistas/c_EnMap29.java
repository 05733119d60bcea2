/*
 * Maps String keys to c_Puzzle values in a red-black tree ordered by the subclass's p_Compare,
 * where -1 marks a red node and 1 a black one. p_FindNode descends from m_root and backs
 * p_Contains. p_Set87 descends the same way, then either overwrites the value of a matching key or
 * adds a red leaf and restores balance through p_InsertFixup58 and the two rotations. m_count
 * grows with each insert so p_Length avoids a walk, and m_pool, when present, lends recycled nodes
 * to inserts.
 */
package com.solvelix.wordvistas;

abstract class c_EnMap29 extends Object{
    /**
     * Null while pooling is off; p_Set87 draws from it only when it holds nodes.
     */
    c_Stack94 m_pool=null;
    c_EnMapNode29 m_root=null;
    int m_count=0;
    public c_EnMap29()
    {
    }
    /**
     * Reads the static flag once, at construction; later changes to it do not affect this map.
     */
    public final c_EnMap29 m_EnMap_new(){
        if(c_EnMap29.m_poolByDefault){
            p_UseNodePooling(true);
        }
        return this;
    }
    /**
     * Positive sends the key right, negative left, and zero means the same key.
     */
    public abstract int p_Compare(String t_lhs,String t_rhs);
    public final boolean p_Contains(String t_key){
        return p_FindNode(t_key)!=null;
    }
    /**
     * Returns 0 for an empty tree; otherwise the cached m_count, refreshed from the root's own
     * count only when t_recount is set.
     */
    public final int p_Count3(boolean t_recount){
        if(m_root==null){
            return 0;
        }else{
            if(t_recount){
                m_count=m_root.p_Count2(0);
            }
            return m_count;
        }
    }
    /**
     * Each step goes right on a positive comparison and left on a negative one; the loop ends on a
     * match or after falling off a leaf, so null means the key is absent.
     */
    public final c_EnMapNode29 p_FindNode(String t_key){
        c_EnMapNode29 t_node=m_root;
        while(t_node!=null){
            int t_cmp=p_Compare(t_key,t_node.m_key);
            if(t_cmp>0){
                t_node=t_node.m_right;
            }else{
                if(t_cmp<0){
                    t_node=t_node.m_left;
                }else{
                    break;
                }
            }
        }
        return t_node;
    }
    public final c_EnMapNode29 p_FirstNode(){
        if(m_root==null){
            return null;
        }
        c_EnMapNode29 t_node=m_root;
        while((t_node.m_left)!=null){
            t_node=t_node.m_left;
        }
        return t_node;
    }
    /**
     * Runs after a red leaf is linked, while the parent is red and has a parent. A red uncle turns
     * parent and uncle black and the grandparent red, then moves two levels up. Otherwise an inner
     * child is rotated outward first, then the parent turns black, the grandparent red, and
     * rotating the grandparent ends the loop.
     */
    public final int p_InsertFixup58(c_EnMapNode29 t_node){
        while(t_node.m_parent!=null && t_node.m_parent.m_color==-1 && t_node.m_parent.m_parent!=null){
            if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
                c_EnMapNode29 t_y=t_node.m_parent.m_parent.m_right;
                if(t_y!=null && t_y.m_color==-1){
                    t_node.m_parent.m_color=1;
                    t_y.m_color=1;
                    t_node.m_parent.m_parent.m_color=-1;
                    t_node=t_node.m_parent.m_parent;
                }else{
                    if(t_node==t_node.m_parent.m_right){
                        t_node=t_node.m_parent;
                        p_RotateLeft58(t_node);
                    }
                    t_node.m_parent.m_color=1;
                    t_node.m_parent.m_parent.m_color=-1;
                    p_RotateRight58(t_node.m_parent.m_parent);
                }
            }else{
                // Mirror case for a parent on the grandparent's right.
                c_EnMapNode29 t_y2=t_node.m_parent.m_parent.m_left;
                if(t_y2!=null && t_y2.m_color==-1){
                    t_node.m_parent.m_color=1;
                    t_y2.m_color=1;
                    t_node.m_parent.m_parent.m_color=-1;
                    t_node=t_node.m_parent.m_parent;
                }else{
                    if(t_node==t_node.m_parent.m_left){
                        t_node=t_node.m_parent;
                        p_RotateRight58(t_node);
                    }
                    t_node.m_parent.m_color=1;
                    t_node.m_parent.m_parent.m_color=-1;
                    p_RotateLeft58(t_node.m_parent.m_parent);
                }
            }
        }
        // Recolouring may leave the root red, so it is forced black.
        m_root.m_color=1;
        return 0;
    }
    public final int p_Length(){
        return p_Count3(false);
    }
    /**
     * Needs a non-null right child, which moves into the node's place, or becomes m_root; the node
     * becomes its left child and takes over the child's old left subtree.
     */
    public final int p_RotateLeft58(c_EnMapNode29 t_node){
        c_EnMapNode29 t_child=t_node.m_right;
        t_node.m_right=t_child.m_left;
        if(t_child.m_left!=null){
            t_child.m_left.m_parent=t_node;
        }
        t_child.m_parent=t_node.m_parent;
        if(t_node.m_parent!=null){
            if(t_node==t_node.m_parent.m_left){
                t_node.m_parent.m_left=t_child;
            }else{
                t_node.m_parent.m_right=t_child;
            }
        }else{
            m_root=t_child;
        }
        t_child.m_left=t_node;
        t_node.m_parent=t_child;
        return 0;
    }
    /**
     * Mirror of the left rotation; needs a non-null left child.
     */
    public final int p_RotateRight58(c_EnMapNode29 t_node){
        c_EnMapNode29 t_child=t_node.m_left;
        t_node.m_left=t_child.m_right;
        if(t_child.m_right!=null){
            t_child.m_right.m_parent=t_node;
        }
        t_child.m_parent=t_node.m_parent;
        if(t_node.m_parent!=null){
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
    /**
     * Returns null when an existing key only had its value replaced, otherwise the new node; t_cmp
     * keeps the last comparison to pick the side of t_parent.
     */
    public final c_EnMapNode29 p_Set87(String t_key,c_Puzzle t_value){
        c_EnMapNode29 t_node=m_root;
        c_EnMapNode29 t_parent=null;
        int t_cmp=0;
        while(t_node!=null){
            t_parent=t_node;
            t_cmp=p_Compare(t_key,t_node.m_key);
            if(t_cmp>0){
                t_node=t_node.m_right;
            }else{
                if(t_cmp<0){
                    t_node=t_node.m_left;
                }else{
                    t_node.m_value=t_value;
                    return null;
                }
            }
        }
        // A pooled node is reinitialised in place; either way the new node starts red with
        // t_parent as its parent.
        if(this.m_pool!=null && m_pool.p_Length()>0){
            t_node=this.m_pool.p_Pop();
            t_node.p_Init47(t_key,t_value,-1,t_parent);
        }else{
            t_node=new c_EnMapNode29().m_EnMapNode_new(t_key,t_value,-1,t_parent);
        }
        m_count=m_count+1;
        // A first insert becomes the root directly, with no fixup.
        if(t_parent!=null){
            if(t_cmp>0){
                t_parent.m_right=t_node;
            }else{
                t_parent.m_left=t_node;
            }
            p_InsertFixup58(t_node);
        }else{
            m_root=t_node;
        }
        return t_node;
    }
    /**
     * Enabling creates an empty stack only when none exists; disabling drops the stack and any
     * nodes in it.
     */
    public final int p_UseNodePooling(boolean t_enabled){
        if(this.m_pool!=null){
            if(!t_enabled){
                this.m_pool=null;
            }
        }else{
            if(t_enabled){
                this.m_pool=new c_Stack94().m_Stack_new();
            }
        }
        return 0;
    }
    public final c_EnMapValues11 p_Values(){
        return c_EnMapValues11.m_Create(this);
    }
    static boolean m_poolByDefault;
}
