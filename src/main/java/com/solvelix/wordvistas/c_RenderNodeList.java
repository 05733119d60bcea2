/*
 * Keeps render nodes in a linked list ordered by ascending local Z and lets callers add, remove,
 * reorder or clear them. While a setup pass walks the list, m_busy is set and each mutating call
 * is stored as a pooled action instead of being applied. The pass then replays those actions in
 * arrival order. Both the action objects and the stacks that hold them are recycled through static
 * pools shared by all lists.
 */
package com.solvelix.wordvistas;

class c_RenderNodeList {
    /**
     * Pool of emptied action stacks. p_ResolveDelayedActions refills it and p_DelayedAction draws
     * from it.
     */
    static c_EnStack35 m_reusableActionLists;
    static c_EnStack34 m_reusableActions;
    c_EnList m_renderNodes=new c_EnList().m_EnList_new();
    /**
     * Set only while p_RenderSetup or p_RenderSetup2 iterates, so changes made from inside a
     * node's setup are queued instead of altering the list mid-walk.
     */
    boolean m_busy=false;
    /**
     * Queue for the current busy period; it is null when nothing is pending.
     */
    c_EnStack34 m_delayedActions=null;
    /**
     * Scans from the tail and places the node after the last node whose Z is <= its own, so it
     * lands after existing nodes of equal Z; e.g. Zs [0, 2, 5] plus a Z 2 node give [0, 2, new,
     * 5]. A node already in this list keeps its place.
     */
    public final int p_AddRenderNode(c_RenderNode t_node) {
        if(m_busy){
            p_DelayedAction(1,t_node,null,false,0,0);
            return 0;
        }
        if(t_node.m_listInside==this) {
            return 0;
        }
        c_RenderNode t_currentNode=null;
        c_EnNode t_n=m_renderNodes.p_LastNode();
        if(t_n!=null) {
            do {
                c_RenderNode t_node2=t_n.p_Value();
                if(t_node2.m_localZ<=t_node.m_localZ) {
                    t_currentNode=t_node2;
                    break;
                }
                t_n=t_n.p_PrevNode();
            } while(t_n!=null);
        }
        // No node has a lower or equal Z, so the node goes to the head.
        if(t_currentNode==null) {
            c_EnList t_2=m_renderNodes;
            t_2.p_Move(t_node.m_listNode,m_renderNodes.p_FirstNode(),true);
        } else {
            m_renderNodes.p_Move(t_node.m_listNode,t_currentNode.m_listNode,false);
        }
        // m_listInside is the ownership mark every other method checks, and the node's render
        // state is invalidated because its position changed.
        t_node.m_listInside=this;
        t_node.p_NotRenderReady();
        t_node.p_DisconnectChain();
        return 0;
    }
    public final int p_Clear() {
        if(m_busy){
            p_DelayedAction(7,null,null,false,0,0);
            return 0;
        }
        // Removing through p_RemoveRenderNode resets each node's m_listInside as it goes.
        while(m_renderNodes.p_Count()>0){
            c_RenderNode t_remove=m_renderNodes.p_First();
            p_RemoveRenderNode(t_remove);
        }
        return 0;
    }
    /**
     * Command codes match the dispatch in p_ResolveDelayedActions: 1 add, 2 remove, 3 move to a Z,
     * 4 move beside another node, 5 to front, 6 to back, 7 clear.
     */
    public final int p_DelayedAction(int t_command,c_RenderNode t_node,c_RenderNode t_other,boolean t_ahead,int t_newZ,int t_oldZ) {
        if(m_delayedActions==null){
            if(m_reusableActionLists.p_IsEmpty()){
                m_delayedActions=new c_EnStack34().m_EnStack_new();
            }else{
                m_delayedActions=m_reusableActionLists.p_Pop();
            }
        }
        c_RenderNodeListAction t_action=null;
        if(m_reusableActions.p_Length()>0){
            t_action=m_reusableActions.p_Pop();
            t_action.p_Setup2(t_command,t_node,t_other,t_ahead,t_newZ,t_oldZ);
        }else{
            t_action=new c_RenderNodeListAction().m_RenderNodeListAction_new(t_command,t_node,t_other,t_ahead,t_newZ,t_oldZ);
        }
        m_delayedActions.p_Push272(t_action);
        return 0;
    }
    public final int p_DisconnectChain() {
        c_EnNode t_i=m_renderNodes.p_FirstNode();
        if(t_i!=null) {
            do {
                t_i.p_Value().p_DisconnectChain();
                t_i=t_i.p_NextNode();
            } while(t_i!=null);
        }
        return 0;
    }
    public final boolean p_Empty() {
        return m_renderNodes.p_IsEmpty();
    }
    /**
     * Returns 0 for an empty list, as p_LastLocalZ does.
     */
    public final int p_FirstLocalZ() {
        c_RenderNode t_r=m_renderNodes.p_First();
        if(t_r!=null) {
            return t_r.p_LocalZ2();
        }
        return 0;
    }
    public final int p_LastLocalZ() {
        c_RenderNode t_r=m_renderNodes.p_Last();
        if(t_r!=null) {
            return t_r.p_LocalZ2();
        }
        return 0;
    }
    public final int p_MatrixNeedsUpdate2() {
        c_EnNode t_i=m_renderNodes.p_FirstNode();
        if(t_i!=null) {
            do {
                t_i.p_Value().p_MatrixNeedsUpdate(false);
                t_i=t_i.p_NextNode();
            } while(t_i!=null);
        }
        return 0;
    }
    /**
     * Sets the new Z, then moves the node after the last other node with Z <= newZ. For Zs [0, 2,
     * 5], moving the Z 5 node to Z 1 skips itself, passes 2, stops at 0 and gives [0, 1, 2].
     */
    public final int p_MoveChild(c_RenderNode t_node,int t_newZ) {
        if(m_busy){
            p_DelayedAction(3,t_node,null,false,t_newZ,0);
            return 0;
        }
        if(t_node==null) {
            return 0;
        }
        if(t_node.m_listInside!=this) {
            return 0;
        }
        t_node.p_LocalZ(t_newZ);
        c_RenderNode t_currentNode=null;
        c_EnNode t_n=m_renderNodes.p_LastNode();
        if(t_n!=null) {
            do {
                c_RenderNode t_node2=t_n.p_Value();
                // The node itself is skipped so it cannot serve as its own anchor.
                if(t_node2!=t_node && t_node2.m_localZ<=t_newZ) {
                    t_currentNode=t_node2;
                    break;
                }
                t_n=t_n.p_PrevNode();
            } while(t_n!=null);
        }
        // The node already sits right after the last other node with Z <= newZ, so its position is
        // already correct.
        c_EnNode t_p=t_node.m_listNode.p_PrevNode();
        if((t_p==null ? null : t_p.p_Value())==t_currentNode) {
            return 0;
        }
        if(t_currentNode==null) {
            c_EnList t_2=m_renderNodes;
            t_2.p_Move(t_node.m_listNode,m_renderNodes.p_FirstNode(),true);
        } else {
            m_renderNodes.p_Move(t_node.m_listNode,t_currentNode.m_listNode,false);
        }
        t_node.p_NotRenderReady();
        t_node.p_DisconnectChain();
        return 0;
    }
    /**
     * The node takes t_other's Z, so the order stays sorted, and is placed beside it. t_ahead is
     * passed inverted, so true moves it the same way p_AddRenderNode places a node after its
     * anchor.
     */
    public final int p_MoveChild2(c_RenderNode t_node,c_RenderNode t_other,boolean t_ahead) {
        if(m_busy){
            p_DelayedAction(4,t_node,t_other,t_ahead,0,0);
            return 0;
        }
        if(t_node==t_other) {
            return 0;
        }
        if(t_node==null || t_node.m_listInside!=this) {
            return 0;
        }
        if(t_other==null || t_other.m_listInside!=this) {
            return 0;
        }
        t_node.p_LocalZ(t_other.p_LocalZ2());
        m_renderNodes.p_Move(t_node.m_listNode,t_other.m_listNode,!t_ahead);
        t_node.p_NotRenderReady();
        t_node.p_DisconnectChain();
        return 0;
    }
    /**
     * Copies the current first Z, so the node ties with the lowest value rather than dropping
     * below it.
     */
    public final int p_MoveChildToBack2(c_RenderNode t_node) {
        if(m_busy){
            p_DelayedAction(6,t_node,null,false,0,0);
            return 0;
        }
        if(t_node==null) {
            return 0;
        }
        if(t_node.m_listInside!=this) {
            return 0;
        }
        t_node.p_LocalZ(p_FirstLocalZ());
        c_EnList t_2=m_renderNodes;
        t_2.p_Move(t_node.m_listNode,m_renderNodes.p_FirstNode(),true);
        t_node.p_NotRenderReady();
        t_node.p_DisconnectChain();
        return 0;
    }
    /**
     * Copies the last node's Z and moves after the last node, tying with the highest value.
     */
    public final int p_MoveChildToFront(c_RenderNode t_node) {
        if(m_busy){
            p_DelayedAction(5,t_node,null,false,0,0);
            return 0;
        }
        if(t_node==null) {
            return 0;
        }
        if(t_node.m_listInside!=this) {
            return 0;
        }
        t_node.p_LocalZ(p_LastLocalZ());
        c_EnList t_2=m_renderNodes;
        t_2.p_Move(t_node.m_listNode,m_renderNodes.p_LastNode(),false);
        t_node.p_NotRenderReady();
        t_node.p_DisconnectChain();
        return 0;
    }
    public final int p_NotRenderReady() {
        c_EnNode t_i=m_renderNodes.p_FirstNode();
        if(t_i!=null) {
            do {
                t_i.p_Value().p_NotRenderReady();
                t_i=t_i.p_NextNode();
            } while(t_i!=null);
        }
        return 0;
    }
    /**
     * Only nodes owned by this list are unlinked. Clearing m_listInside lets p_AddRenderNode
     * accept the node again.
     */
    public final int p_RemoveRenderNode(c_RenderNode t_node) {
        if(m_busy){
            p_DelayedAction(2,t_node,null,false,0,0);
            return 0;
        }
        if(t_node.m_listInside==this) {
            t_node.m_listNode.p_Remove2();
            t_node.m_listInside=null;
        }
        return 0;
    }
    /**
     * Queued actions are replayed only after m_busy drops; otherwise each replayed call would
     * queue itself again.
     */
    public final int p_RenderSetup() {
        m_busy=true;
        c_EnNode t_i=m_renderNodes.p_FirstNode();
        if(t_i!=null) {
            do {
                t_i.p_Value().p_RenderSetup();
                t_i=t_i.p_NextNode();
            } while(t_i!=null);
        }
        m_busy=false;
        if(m_delayedActions!=null && !m_delayedActions.p_IsEmpty()){
            p_ResolveDelayedActions();
        }
        return 0;
    }
    /**
     * Sets up negative-Z children, then t_node's chain, then the rest, resuming where the first
     * loop stopped; e.g. Zs [-1, 0, 3] run -1, owner, 0, 3.
     */
    public final int p_RenderSetup2(c_RenderNode t_node) {
        m_busy=true;
        c_EnNode t_i=m_renderNodes.p_FirstNode();
        if(t_i!=null) {
            do {
                c_RenderNode t_r=t_i.p_Value();
                if(t_r.m_localZ>=0) {
                    break;
                }
                t_r.p_RenderSetup();
                t_i=t_i.p_NextNode();
            } while(t_i!=null);
        }
        t_node.p_SetupChain();
        if(t_i!=null) {
            do {
                t_i.p_Value().p_RenderSetup();
                t_i=t_i.p_NextNode();
            } while(t_i!=null);
        }
        m_busy=false;
        // This replays even an empty queue, which still returns the stack to the pool.
        if(m_delayedActions!=null){
            p_ResolveDelayedActions();
        }
        return 0;
    }
    /**
     * The length is read once, and m_busy is false here, so each call applies directly. Actions
     * drop their node references and are pooled. Nulling the field makes the next busy period take
     * a fresh stack.
     */
    public final int p_ResolveDelayedActions() {
        int t_len=m_delayedActions.p_Length();
        for(int t_i=0;t_i<t_len;t_i=t_i+1){
            c_RenderNodeListAction t_action=m_delayedActions.p_Get8(t_i);
            int t_c=t_action.m_command;
            if(t_c==1){
                p_AddRenderNode(t_action.m_node);
            }else{
                if(t_c==2){
                    p_RemoveRenderNode(t_action.m_node);
                }else{
                    if(t_c==3){
                        p_MoveChild(t_action.m_node,t_action.m_newZ);
                    }else{
                        if(t_c==4){
                            p_MoveChild2(t_action.m_node,t_action.m_other,t_action.m_ahead);
                        }else{
                            if(t_c==5){
                                p_MoveChildToFront(t_action.m_node);
                            }else{
                                if(t_c==6){
                                    p_MoveChildToBack2(t_action.m_node);
                                }else{
                                    if(t_c==7){
                                        p_Clear();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            t_action.p_Clear();
            m_reusableActions.p_Push272(t_action);
        }
        m_delayedActions.p_Clear();
        m_reusableActionLists.p_Push278(m_delayedActions);
        m_delayedActions=null;
        return 0;
    }
    public final c_RenderNodeList m_RenderNodeList_new() {
        return this;
    }
}
