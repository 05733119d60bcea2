/*
 * Hands out the c_SpineNodeAttachment value of each node in a c_EnMapNode17 chain, advancing with
 * p_NextNode; enumerator objects are recycled through m_pool rather than allocated per loop.
 */
package com.solvelix.wordvistas;

class c_EnValueEnumerator3 extends c_EnEnumerator {
    static c_EnStack53 m_pool;
    c_EnMapNode17 m_node = null;

    public static c_EnValueEnumerator3 m_Create(c_EnMapNode17 node) {
        c_EnValueEnumerator3 obj = m_GetEnum();
        obj.m_node = node;
        obj.p_Active();
        return obj;
    }

    public static c_EnValueEnumerator3 m_GetEnum() {
        return (m_pool.p_IsEmpty() ? (new c_EnValueEnumerator3()).m_EnValueEnumerator_new() : m_pool.p_Pop());
    }

    public final c_EnValueEnumerator3 m_EnValueEnumerator_new() {
        super.m_EnEnumerator_new();
        return this;
    }

    @Override // c_EnEnumerator
    public final int p_Destroy() {
        // Nulling m_node makes a pooled enumerator report p_HasNext false and stops it holding
        // nodes until m_Create sets a new start.
        m_node = null;
        m_pool.p_Push471(this);
        return 0;
    }

    public final boolean p_HasNext() {
        return m_node != null;
    }

    public final c_SpineNodeAttachment p_NextObject() {
        c_EnMapNode17 current = this.m_node;
        this.m_node = this.m_node.p_NextNode();
        return current.m_value;
    }
}
