/*
 * Sentinel list node: its next and previous links point to itself and its data is null.
 */
package com.solvelix.wordvistas;

class c_EnHeadNode2 extends c_EnNode2 {
    public final c_EnHeadNode2 m_EnHeadNode_new() {
        super.m_EnNode_new3();
        this.m_nextNode = this;
        this.m_prevNode = this;
        this.m_data = null;
        return this;
    }
}
