/*
 * Iterates c_EnMapNode15 nodes and hands back each node's c_EnList4 value; m_Create sets the start
 * node on a pooled or fresh enumerator, and p_Destroy returns it to m_pool.
 */
package com.solvelix.wordvistas;

class c_EnValueEnumerator2 extends c_EnEnumerator {
    static c_EnStack49 m_pool;
    c_EnMapNode15 m_node = null;

    public static c_EnValueEnumerator2 m_Create(c_EnMapNode15 node) {
        c_EnValueEnumerator2 obj = m_GetEnum();
        obj.m_node = node;
        obj.p_Active();
        return obj;
    }

    public static c_EnValueEnumerator2 m_GetEnum() {
        return (m_pool.p_IsEmpty() ? (new c_EnValueEnumerator2()).m_EnValueEnumerator_new() : m_pool.p_Pop());
    }

    public final c_EnValueEnumerator2 m_EnValueEnumerator_new() {
        super.m_EnEnumerator_new();
        return this;
    }

    @Override // c_EnEnumerator
    public final int p_Destroy() {
        m_node = null;
        m_pool.p_Push437(this);
        return 0;
    }

    public final boolean p_HasNext() {
        return m_node != null;
    }

    public final c_EnList4 p_NextObject() {
        c_EnMapNode15 current = this.m_node;
        // Given nodes A then B, the first call returns A's value and moves m_node to B; if B is
        // last it becomes null and p_HasNext ends the loop.
        this.m_node = this.m_node.p_NextNode();
        return current.m_value;
    }
}
