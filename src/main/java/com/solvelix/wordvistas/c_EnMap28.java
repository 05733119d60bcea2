/*
 * Keeps c_GameLevelWord values in a red-black tree keyed by c_GameLevelWord and ordered by the
 * subclass's p_Compare8, where -1 marks a red node and 1 a black one. p_Set84 walks down from
 * m_root, then either overwrites the value of a matching key or links a new red leaf and
 * rebalances through p_InsertFixup57, which relies on the two rotations. m_count is raised on each
 * insert so p_Length can answer without walking the tree. The array methods read values in key
 * order from p_FirstNode, or backwards from p_LastNode. An optional stack in m_pool supplies
 * recycled nodes to inserts.
 */
package com.solvelix.wordvistas;

abstract class c_EnMap28 extends Object{
    /**
     * Null while pooling is off; inserts take a node from it only when it is non-empty.
     */
    c_Stack93 m_pool=null;
    c_EnMapNode28 m_root=null;
    /**
     * Cached node total, raised by each insert in p_Set84; p_Count3(true) replaces it with a fresh
     * count taken from the root.
     */
    int m_count=0;
    public c_EnMap28()
    {
    }
    /**
     * Pooling is decided from the static flag at construction time, so changing m_poolByDefault
     * later leaves existing maps as they are.
     */
    public final c_EnMap28 m_EnMap_new(){
        if(c_EnMap28.m_poolByDefault){
            p_UseNodePooling(true);
        }
        return this;
    }
    /**
     * A positive result sends the key right, a negative one left, and zero means the same key.
     */
    public abstract int p_Compare8(c_GameLevelWord t_lhs,c_GameLevelWord t_rhs);
    /**
     * An empty tree reports 0 even without a recount; otherwise the cached m_count is returned,
     * unless t_recount asks the root to count its subtree again and stores that result.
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
     * The leftmost node holds the smallest key; an empty tree gives null.
     */
    public final c_EnMapNode28 p_FirstNode(){
        if(m_root==null){
            return null;
        }
        c_EnMapNode28 t_node=m_root;
        while((t_node.m_left)!=null){
            t_node=t_node.m_left;
        }
        return t_node;
    }
    /**
     * Runs after a red leaf is linked and loops while the node's parent is red and has a parent of
     * its own. A red uncle means the parent and uncle turn black and the grandparent red, then the
     * check repeats two levels up. Otherwise an inner child is first rotated to the outer side,
     * then the parent turns black, the grandparent red, and the grandparent is rotated away from
     * the new node, which leaves a black parent and ends the loop.
     */
    public final int p_InsertFixup57(c_EnMapNode28 t_node){
        while(t_node.m_parent!=null && t_node.m_parent.m_color==-1 && t_node.m_parent.m_parent!=null){
            if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
                c_EnMapNode28 t_y=t_node.m_parent.m_parent.m_right;
                if(t_y!=null && t_y.m_color==-1){
                    t_node.m_parent.m_color=1;
                    t_y.m_color=1;
                    t_node.m_parent.m_parent.m_color=-1;
                    t_node=t_node.m_parent.m_parent;
                }else{
                    if(t_node==t_node.m_parent.m_right){
                        t_node=t_node.m_parent;
                        p_RotateLeft57(t_node);
                    }
                    t_node.m_parent.m_color=1;
                    t_node.m_parent.m_parent.m_color=-1;
                    p_RotateRight57(t_node.m_parent.m_parent);
                }
            }else{
                // Mirror of the branch above, for a parent that is the grandparent's right child.
                c_EnMapNode28 t_y2=t_node.m_parent.m_parent.m_left;
                if(t_y2!=null && t_y2.m_color==-1){
                    t_node.m_parent.m_color=1;
                    t_y2.m_color=1;
                    t_node.m_parent.m_parent.m_color=-1;
                    t_node=t_node.m_parent.m_parent;
                }else{
                    if(t_node==t_node.m_parent.m_left){
                        t_node=t_node.m_parent;
                        p_RotateRight57(t_node);
                    }
                    t_node.m_parent.m_color=1;
                    t_node.m_parent.m_parent.m_color=-1;
                    p_RotateLeft57(t_node.m_parent.m_parent);
                }
            }
        }
        // Recolouring can leave the root red, so it is forced black.
        m_root.m_color=1;
        return 0;
    }
    public final c_EnMapNode28 p_LastNode(){
        if(m_root==null){
            return null;
        }
        c_EnMapNode28 t_node=m_root;
        while((t_node.m_right)!=null){
            t_node=t_node.m_right;
        }
        return t_node;
    }
    public final int p_Length(){
        return p_Count3(false);
    }
    /**
     * Needs a non-null right child. That child takes the node's place under its parent, or becomes
     * m_root, and the node becomes its left child, inheriting the child's former left subtree, so
     * key order is unchanged.
     */
    public final int p_RotateLeft57(c_EnMapNode28 t_node){
        c_EnMapNode28 t_child=t_node.m_right;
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
    public final int p_RotateRight57(c_EnMapNode28 t_node){
        c_EnMapNode28 t_child=t_node.m_left;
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
     * Returns null when the key already existed and only its value was replaced, otherwise the new
     * node. t_cmp keeps the last comparison, so the new node hangs on the correct side of
     * t_parent.
     */
    public final c_EnMapNode28 p_Set84(c_GameLevelWord t_key,c_GameLevelWord t_value){
        c_EnMapNode28 t_node=m_root;
        c_EnMapNode28 t_parent=null;
        int t_cmp=0;
        while(t_node!=null){
            t_parent=t_node;
            t_cmp=p_Compare8(t_key,t_node.m_key);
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
        // A pooled node is reinitialised in place instead of allocated; either way it starts red
        // (-1) with t_parent as its parent.
        if(this.m_pool!=null && m_pool.p_Length()>0){
            t_node=this.m_pool.p_Pop();
            t_node.p_Init45(t_key,t_value,-1,t_parent);
        }else{
            t_node=new c_EnMapNode28().m_EnMapNode_new(t_key,t_value,-1,t_parent);
        }
        m_count=m_count+1;
        // The first node of an empty tree becomes the root directly, with no fixup.
        if(t_parent!=null){
            if(t_cmp>0){
                t_parent.m_right=t_node;
            }else{
                t_parent.m_left=t_node;
            }
            p_InsertFixup57(t_node);
        }else{
            m_root=t_node;
        }
        return t_node;
    }
    /**
     * A t_maxCount of zero or less means no limit. For example, with 10 entries and t_maxCount 3
     * the array holds the values of the three smallest keys.
     */
    public final c_GameLevelWord[] p_ToArray2(int t_maxCount){
        c_GameLevelWord[] t_arr=new c_GameLevelWord[]{};
        int t_len=p_Length();
        if(t_maxCount>0 && t_len>t_maxCount){
            t_len=t_maxCount;
        }
        if(t_len>0){
            // Grows the empty array to t_len slots before the in-order walk fills them.
            t_arr=(c_GameLevelWord[])bb_std_lang.resize(t_arr,t_len,c_GameLevelWord.class);
            c_EnMapNode28 t_node=p_FirstNode();
            for(int t_i=0;t_i<t_len;t_i=t_i+1){
                t_arr[t_i]=t_node.m_value;
                t_node=t_node.p_NextNode();
                // Stops early if the walk runs out of nodes before t_len values are stored.
                if(t_node==null){
                    break;
                }
            }
        }
        return t_arr;
    }
    // Yields the values in reverse order when the flag is set, in order otherwise.
    public final c_GameLevelWord[] p_ToArray3(boolean t_inOrderReversed){
        if(t_inOrderReversed){
            return p_ToArrayInReverse();
        }
        return p_ToArray2(0);
    }
    /**
     * Walks from the largest key backwards, so index 0 holds the value of the largest key.
     */
    public final c_GameLevelWord[] p_ToArrayInReverse(){
        c_GameLevelWord[] t_arr=new c_GameLevelWord[]{};
        int t_len=p_Length();
        if(t_len>0){
            t_arr=(c_GameLevelWord[])bb_std_lang.resize(t_arr,t_len,c_GameLevelWord.class);
            c_EnMapNode28 t_node=p_LastNode();
            for(int t_i=0;t_i<t_len;t_i=t_i+1){
                t_arr[t_i]=t_node.m_value;
                t_node=t_node.p_PrevNode();
                if(t_node==null){
                    break;
                }
            }
        }
        return t_arr;
    }
    /**
     * Enabling creates an empty stack only if none exists, and disabling drops the stack with any
     * nodes it held; repeating either call changes nothing.
     */
    public final int p_UseNodePooling(boolean t_enabled){
        if(this.m_pool!=null){
            if(!t_enabled){
                this.m_pool=null;
            }
        }else{
            if(t_enabled){
                this.m_pool=new c_Stack93().m_Stack_new();
            }
        }
        return 0;
    }
    public final c_EnMapValues10 p_Values(){
        return c_EnMapValues10.m_Create(this);
    }
    static boolean m_poolByDefault;
}
