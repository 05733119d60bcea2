/*
 * Node of a circular doubly linked list carrying a c_RenderNode, recycled through the static pool
 * c_EnList.m_pool. m_Create and m_Create2 pop a pooled node and reset it with p_Init7 or p_Init8,
 * or allocate one when that pool is null or empty. A detached node links to itself on both sides;
 * p_Move2 splices a node into a ring, and p_Remove2 splices it out and hands it to the pool.
 */
package com.solvelix.wordvistas;

class c_EnNode{
    c_EnNode m_nextNode=null;
    c_EnNode m_prevNode=null;
    c_RenderNode m_data=null;
    public c_EnNode(){
    }
    public final c_EnNode m_EnNode_new(c_RenderNode t_data){
        m_data=t_data;
        m_nextNode=this;
        m_prevNode=this;
        m_detached=true;
        return this;
    }
    /**
     * p_Remove2 does nothing on a detached node, so removing a node twice does not push it into
     * the pool twice.
     */
    boolean m_detached=true;
    public final c_EnNode m_EnNode_new2(c_EnNode t_pred,c_EnNode t_succ,c_RenderNode t_data){
        m_nextNode=t_succ;
        m_prevNode=t_pred;
        t_succ.m_prevNode=this;
        t_pred.m_nextNode=this;
        m_data=t_data;
        m_detached=false;
        return this;
    }
    public final int p_Remove2(){
        if(!m_detached){
            m_nextNode.m_prevNode=m_prevNode;
            m_prevNode.m_nextNode=m_nextNode;
            p_Pool();
        }
        return 0;
    }
    /**
     * Links are reset before pushing so a reused node carries no stale neighbours; with no pool
     * the node is just left detached.
     */
    public final int p_Pool(){
        m_nextNode=this;
        m_prevNode=this;
        m_detached=true;
        if((c_EnList.m_pool)!=null){
            c_EnList.m_pool.p_Push131(this);
        }
        return 0;
    }
    static public c_EnNode m_Create(c_RenderNode t_data){
        if((c_EnList.m_pool)!=null && c_EnList.m_pool.p_IsNotEmpty()){
            c_EnNode t_node=c_EnList.m_pool.p_Pop();
            t_node.p_Init7(t_data);
            return t_node;
        }
        return (new c_EnNode()).m_EnNode_new(t_data);
    }
    public final int p_Init7(c_RenderNode t_data){
        m_data=t_data;
        m_nextNode=this;
        m_prevNode=this;
        m_detached=true;
        return 0;
    }
    public final int p_Init8(c_EnNode t_pred,c_EnNode t_succ,c_RenderNode t_data){
        m_nextNode=t_succ;
        m_prevNode=t_pred;
        t_succ.m_prevNode=this;
        t_pred.m_nextNode=this;
        m_data=t_data;
        m_detached=false;
        return 0;
    }
    public final boolean p_Detached(){
        return m_detached;
    }
    /**
     * Unlinking comes before reading t_pred.m_nextNode, so a null t_succ never resolves to this
     * node itself. Example: ring A-X-B, X.Move2(A,null) unlinks X to give A-B, takes B as
     * successor and rebuilds A-X-B.
     */
    public final int p_Move2(c_EnNode t_pred,c_EnNode t_succ){
        if(!m_detached){
            m_nextNode.m_prevNode=m_prevNode;
            m_prevNode.m_nextNode=m_nextNode;
        }
        if(t_succ==null){
            t_succ=t_pred.m_nextNode;
        }
        m_nextNode=t_succ;
        m_prevNode=t_pred;
        t_succ.m_prevNode=this;
        t_pred.m_nextNode=this;
        m_detached=false;
        return 0;
    }
    static public c_EnNode m_Create2(c_EnNode t_pred,c_EnNode t_succ,c_RenderNode t_data){
        if((c_EnList.m_pool)!=null && c_EnList.m_pool.p_IsNotEmpty()){
            c_EnNode t_node=c_EnList.m_pool.p_Pop();
            t_node.p_Init8(t_pred,t_succ,t_data);
            return t_node;
        }
        return (new c_EnNode()).m_EnNode_new2(t_pred,t_succ,t_data);
    }
    public final c_EnNode m_EnNode_new3(){
        return this;
    }
    public c_EnNode p_GetNode(){
        return this;
    }
    /**
     * p_GetNode is not final, so an override in a subclass changes what this returns; in this
     * class it is the neighbour itself.
     */
    public final c_EnNode p_NextNode(){
        return m_nextNode.p_GetNode();
    }
    public final c_EnNode p_PrevNode(){
        return m_prevNode.p_GetNode();
    }
    public final c_RenderNode p_Value(){
        return m_data;
    }
}
