/*
 * Yields the c_Timer value of each node starting from the one given to m_Create, following
 * p_NextNode until it returns null; instances come from and go back to the static m_pool.
 */
package com.solvelix.wordvistas;

class c_EnValueEnumerator extends c_EnEnumerator {
    static c_EnStack39 m_pool;
    c_EnMapNode6 m_node = null;

    public static c_EnValueEnumerator m_Create(c_EnMapNode6 node) {
        c_EnValueEnumerator obj = m_GetEnum();
        obj.m_node = node;
        obj.p_Active();
        return obj;
    }

    public static c_EnValueEnumerator m_GetEnum() {
        return m_pool.p_IsEmpty() ? new c_EnValueEnumerator().m_EnValueEnumerator_new() : m_pool.p_Pop();
    }

    public final c_EnValueEnumerator m_EnValueEnumerator_new() {
        super.m_EnEnumerator_new();
        return this;
    }

    @Override // c_EnEnumerator
    public final int p_Destroy() {
        m_node = null;
        m_pool.p_Push321(this);
        return 0;
    }

    public final boolean p_HasNext() {
        return m_node != null;
    }

    public final c_Timer p_NextObject() {
        c_EnMapNode6 current = this.m_node;
        // Saving the node first returns its value, not the next one's; call only after p_HasNext
        // is true.
        this.m_node = this.m_node.p_NextNode();
        return current.m_value;
    }
}
