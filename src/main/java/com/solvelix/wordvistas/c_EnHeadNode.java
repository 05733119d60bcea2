/*
 * Sentinel list node that links to itself and holds null data; p_GetNode returns null for it, so
 * it yields no node.
 */
package com.solvelix.wordvistas;

class c_EnHeadNode extends c_EnNode {
    public final c_EnHeadNode m_EnHeadNode_new() {
        super.m_EnNode_new3();
        this.m_nextNode = this;
        this.m_prevNode = this;
        this.m_data = null;
        return this;
    }

    @Override
    public final c_EnNode p_GetNode() {
        return null;
    }
}
