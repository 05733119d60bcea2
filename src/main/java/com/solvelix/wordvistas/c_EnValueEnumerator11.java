/*
 * Enumerates the c_Puzzle values held by linked c_EnMapNode29 nodes, starting where m_Create
 * points and stopping when p_NextNode yields null; enumerators are pooled in m_pool.
 */
package com.solvelix.wordvistas;

class c_EnValueEnumerator11 extends c_EnEnumerator {
    static c_EnStack161 m_pool;
    c_EnMapNode29 m_node = null;

    public static c_EnValueEnumerator11 m_Create(c_EnMapNode29 node) {
        c_EnValueEnumerator11 obj = m_GetEnum();
        obj.m_node = node;
        obj.p_Active();
        return obj;
    }

    public static c_EnValueEnumerator11 m_GetEnum() {
        return (m_pool.p_IsEmpty() ? (new c_EnValueEnumerator11()).m_EnValueEnumerator_new() : m_pool.p_Pop());
    }

    public final c_EnValueEnumerator11 m_EnValueEnumerator_new() {
        super.m_EnEnumerator_new();
        return this;
    }

    @Override // c_EnEnumerator
    public final int p_Destroy() {
        // Clearing m_node before pooling releases the nodes; the pooled object may be handed out
        // again by the next m_Create, so callers must drop it.
        m_node = null;
        m_pool.p_Push1230(this);
        return 0;
    }

    public final boolean p_HasNext() {
        return m_node != null;
    }

    public final c_Puzzle p_NextObject() {
        c_EnMapNode29 current = this.m_node;
        this.m_node = this.m_node.p_NextNode();
        return current.m_value;
    }
}
