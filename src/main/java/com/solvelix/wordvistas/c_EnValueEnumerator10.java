/*
 * Walks c_EnMapNode28 nodes from a starting node via p_NextNode and returns each c_GameLevelWord
 * value, recycling enumerator objects through m_pool as m_Create and p_Destroy fetch and return
 * them.
 */
package com.solvelix.wordvistas;

class c_EnValueEnumerator10 extends c_EnEnumerator {
    static c_EnStack152 m_pool;
    c_EnMapNode28 m_node = null;

    public static c_EnValueEnumerator10 m_Create(c_EnMapNode28 node) {
        c_EnValueEnumerator10 obj = m_GetEnum();
        obj.m_node = node;
        // A null start node gives an enumerator whose p_HasNext is false at once.
        obj.p_Active();
        return obj;
    }

    public static c_EnValueEnumerator10 m_GetEnum() {
        return (m_pool.p_IsEmpty() ? (new c_EnValueEnumerator10()).m_EnValueEnumerator_new() : m_pool.p_Pop());
    }

    public final c_EnValueEnumerator10 m_EnValueEnumerator_new() {
        super.m_EnEnumerator_new();
        return this;
    }

    @Override // c_EnEnumerator
    public final int p_Destroy() {
        m_node = null;
        m_pool.p_Push1188(this);
        return 0;
    }

    public final boolean p_HasNext() {
        return m_node != null;
    }

    public final c_GameLevelWord p_NextObject() {
        c_EnMapNode28 current = this.m_node;
        // Advancing after capturing gives the caller the current node's value.
        this.m_node = this.m_node.p_NextNode();
        return current.m_value;
    }
}
