/*
 * Maps String keys to int values in a red-black tree ordered by the subclass's p_Compare, where -1
 * marks a red node and 1 a black one. Lookups go through p_FindNode, which p_Contains, both Get
 * variants and p_Remove3 share. p_Set5 inserts a red leaf and rebalances with p_InsertFixup13,
 * while p_RemoveNode5 splices out one node and, when that node was black, repairs the tree with
 * p_DeleteFixup5. m_count follows every insert, removal and clear, and m_pool, when present, takes
 * spliced or cleared nodes and hands them back to later inserts.
 */
package com.solvelix.wordvistas;

abstract class c_EnMap3 extends Object{
    c_Stack13 m_pool=null;
    c_EnMapNode3 m_root=null;
    int m_count=0;
    public c_EnMap3()
    {
    }
    /**
     * Reads the static flag once, at construction; later changes to it do not affect this map.
     */
    public final c_EnMap3 m_EnMap_new(){
        if(c_EnMap3.m_poolByDefault){
            p_UseNodePooling(true);
        }
        return this;
    }
    public abstract int p_Compare(String t_lhs,String t_rhs);
    /**
     * The root is handed to p_Clear7 with the pool only when pooling is on; either way the map
     * ends empty with a zero count.
     */
    public final int p_Clear(){
        if(m_root==null){
            return 0;
        }
        if(this.m_pool!=null){
            m_root.p_Clear7(this.m_pool,true);
        }
        m_root=null;
        m_count=0;
        return 0;
    }
    public final boolean p_Contains(String t_key){
        return p_FindNode(t_key)!=null;
    }
    /**
     * Restores equal black heights after a black node was spliced out. t_node may be null, the
     * empty slot left behind, so its parent is passed separately, and a null node counts as black.
     * Each pass works on the sibling on the other side of t_parent.
     */
    public final int p_DeleteFixup5(c_EnMapNode3 t_node,c_EnMapNode3 t_parent){
        while(t_node!=m_root && (t_node==null || t_node.m_color==1)){
            c_EnMapNode3 t_sibling=null;
            if(t_node==t_parent.m_left){
                t_sibling=t_parent.m_right;
                // A red sibling is turned black by recolouring and rotating the parent, giving a
                // black sibling for the cases below.
                if(t_sibling.m_color==-1){
                    t_sibling.m_color=1;
                    t_parent.m_color=-1;
                    p_RotateLeft13(t_parent);
                    t_sibling=t_parent.m_right;
                }
                // Both of the sibling's children are black: the sibling turns red and the missing
                // black moves up to the parent.
                if((t_sibling.m_left==null || t_sibling.m_left.m_color==1) && (t_sibling.m_right==null || t_sibling.m_right.m_color==1)){
                    t_sibling.m_color=-1;
                    t_node=t_parent;
                    t_parent=t_parent.m_parent;
                }else{
                    // Far child black: rotating the sibling makes its red near child the new
                    // sibling, with a red far child.
                    if(t_sibling.m_right==null || t_sibling.m_right.m_color==1){
                        t_sibling.m_left.m_color=1;
                        t_sibling.m_color=-1;
                        p_RotateRight13(t_sibling);
                        t_sibling=t_parent.m_right;
                    }
                    // The sibling takes the parent's colour, parent and far child turn black, and
                    // rotating the parent restores the black heights, so the loop ends.
                    t_sibling.m_color=t_parent.m_color;
                    t_parent.m_color=1;
                    t_sibling.m_right.m_color=1;
                    p_RotateLeft13(t_parent);
                    t_node=m_root;
                    break;
                }
            }else{
                // Mirror of the left-side branch with left and right swapped.
                t_sibling=t_parent.m_left;
                if(t_sibling.m_color==-1){
                    t_sibling.m_color=1;
                    t_parent.m_color=-1;
                    p_RotateRight13(t_parent);
                    t_sibling=t_parent.m_left;
                }
                if((t_sibling.m_right==null || t_sibling.m_right.m_color==1) && (t_sibling.m_left==null || t_sibling.m_left.m_color==1)){
                    t_sibling.m_color=-1;
                    t_node=t_parent;
                    t_parent=t_parent.m_parent;
                }else{
                    if(t_sibling.m_left==null || t_sibling.m_left.m_color==1){
                        t_sibling.m_right.m_color=1;
                        t_sibling.m_color=-1;
                        p_RotateLeft13(t_sibling);
                        t_sibling=t_parent.m_left;
                    }
                    t_sibling.m_color=t_parent.m_color;
                    t_parent.m_color=1;
                    t_sibling.m_left.m_color=1;
                    p_RotateRight13(t_parent);
                    t_node=m_root;
                    break;
                }
            }
        }
        // A red node that stopped the loop absorbs the missing black by turning black.
        if(t_node!=null){
            t_node.m_color=1;
        }
        return 0;
    }
    public final c_EnMapNode3 p_FindNode(String t_key){
        c_EnMapNode3 t_node=m_root;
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
    /**
     * t_defaultVal is returned only when no node matches the key.
     */
    public final int p_Get5(String t_key,int t_defaultVal){
        c_EnMapNode3 t_node=p_FindNode(t_key);
        if(t_node!=null){
            return t_node.m_value;
        }
        return t_defaultVal;
    }
    /**
     * A missing key yields 0, the same as a stored 0; p_Contains tells the two apart.
     */
    public final int p_Get7(String t_key){
        c_EnMapNode3 t_node=p_FindNode(t_key);
        if(t_node!=null){
            return t_node.m_value;
        }
        return 0;
    }
    public final int p_InsertFixup13(c_EnMapNode3 t_node){
        while(t_node.m_parent!=null && t_node.m_parent.m_color==-1 && t_node.m_parent.m_parent!=null){
            if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
                c_EnMapNode3 t_y=t_node.m_parent.m_parent.m_right;
                if(t_y!=null && t_y.m_color==-1){
                    t_node.m_parent.m_color=1;
                    t_y.m_color=1;
                    t_node.m_parent.m_parent.m_color=-1;
                    t_node=t_node.m_parent.m_parent;
                }else{
                    if(t_node==t_node.m_parent.m_right){
                        t_node=t_node.m_parent;
                        p_RotateLeft13(t_node);
                    }
                    t_node.m_parent.m_color=1;
                    t_node.m_parent.m_parent.m_color=-1;
                    p_RotateRight13(t_node.m_parent.m_parent);
                }
            }else{
                c_EnMapNode3 t_y2=t_node.m_parent.m_parent.m_left;
                if(t_y2!=null && t_y2.m_color==-1){
                    t_node.m_parent.m_color=1;
                    t_y2.m_color=1;
                    t_node.m_parent.m_parent.m_color=-1;
                    t_node=t_node.m_parent.m_parent;
                }else{
                    if(t_node==t_node.m_parent.m_left){
                        t_node=t_node.m_parent;
                        p_RotateRight13(t_node);
                    }
                    t_node.m_parent.m_color=1;
                    t_node.m_parent.m_parent.m_color=-1;
                    p_RotateLeft13(t_node.m_parent.m_parent);
                }
            }
        }
        m_root.m_color=1;
        return 0;
    }
    /**
     * Returns the removed value, or 0 when the key is absent, so a stored 0 and a miss look the
     * same.
     */
    public final int p_Remove3(String t_key){
        c_EnMapNode3 t_node=p_FindNode(t_key);
        if(t_node==null){
            return 0;
        }
        int t_v=t_node.p_Value();
        p_RemoveNode5(t_node);
        return t_v;
    }
    /**
     * With at most one child the node itself is spliced out and t_child, possibly null, takes its
     * place.
     */
    public final int p_RemoveNode5(c_EnMapNode3 t_node){
        c_EnMapNode3 t_splice=t_node;
        c_EnMapNode3 t_child=t_node.m_left;
        if(t_child==null){
            t_child=t_node.m_right;
        }else{
            if(t_node.m_right!=null){
                // Two children: take over the in-order predecessor and splice it out instead.
                t_splice=t_node.m_left;
                while(t_splice.m_right!=null){
                    t_splice=t_splice.m_right;
                }
                // The predecessor has no right child, so its left child is all that moves up.
                t_child=t_splice.m_left;
                t_node.m_key=t_splice.m_key;
                t_node.m_value=t_splice.m_value;
            }
        }
        // The replacement child is reattached to the spliced node's parent before the parent's
        // link is updated.
        c_EnMapNode3 t_parent=t_splice.m_parent;
        if(t_child!=null){
            t_child.m_parent=t_parent;
        }
        if(this.m_pool!=null){
            t_splice.p_Clear7(this.m_pool,false);
        }
        // m_count drops by one whether or not a fixup follows.
        m_count=m_count-1;
        // Removing a root with at most one child leaves that child as the new root, and no fixup
        // runs.
        if(t_parent==null){
            m_root=t_child;
            return 0;
        }
        if(t_splice==t_parent.m_left){
            t_parent.m_left=t_child;
        }else{
            t_parent.m_right=t_child;
        }
        // Only a black splice changes black heights; removing a red node needs no repair.
        if(t_splice.m_color==1){
            p_DeleteFixup5(t_child,t_parent);
        }
        return 0;
    }
    /**
     * Needs a non-null right child, which moves into the node's place, or becomes m_root; the node
     * becomes its left child and takes over the child's old left subtree.
     */
    public final int p_RotateLeft13(c_EnMapNode3 t_node){
        c_EnMapNode3 t_child=t_node.m_right;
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
    public final int p_RotateRight13(c_EnMapNode3 t_node){
        c_EnMapNode3 t_child=t_node.m_left;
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
    public final c_EnMapNode3 p_Set5(String t_key,int t_value){
        c_EnMapNode3 t_node=m_root;
        c_EnMapNode3 t_parent=null;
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
        // A pooled node, such as one left by an earlier removal or clear, is reinitialised in
        // place; the new node starts red with t_parent as its parent.
        if(this.m_pool!=null && m_pool.p_Length()>0){
            t_node=this.m_pool.p_Pop();
            t_node.p_Init9(t_key,t_value,-1,t_parent);
        }else{
            t_node=new c_EnMapNode3().m_EnMapNode_new(t_key,t_value,-1,t_parent);
        }
        m_count=m_count+1;
        // A first insert becomes the root directly, with no fixup.
        if(t_parent!=null){
            if(t_cmp>0){
                t_parent.m_right=t_node;
            }else{
                t_parent.m_left=t_node;
            }
            p_InsertFixup13(t_node);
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
                this.m_pool=new c_Stack13().m_Stack_new();
            }
        }
        return 0;
    }
    static boolean m_poolByDefault;
}
