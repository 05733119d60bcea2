/*
 * Returns the c_CDNFile value of each c_EnMapNode5 reached by chaining p_NextNode from a start
 * node, with enumerators reused via the static m_pool, which m_GetEnum reads and must therefore be
 * set first.
 */
package com.solvelix.wordvistas;

class c_EnValueEnumerator12 extends c_EnEnumerator {
    static c_EnStack178 m_pool;
    c_EnMapNode5 m_node = null;

    public static c_EnValueEnumerator12 m_Create(c_EnMapNode5 node) {
        c_EnValueEnumerator12 obj = m_GetEnum();
        obj.m_node = node;
        obj.p_Active();
        return obj;
    }

    public static c_EnValueEnumerator12 m_GetEnum() {
        return (m_pool.p_IsEmpty() ? (new c_EnValueEnumerator12()).m_EnValueEnumerator_new() : m_pool.p_Pop());
    }

    public final c_EnValueEnumerator12 m_EnValueEnumerator_new() {
        super.m_EnEnumerator_new();
        return this;
    }

    @Override // c_EnEnumerator
    public final int p_Destroy() {
        m_node = null;
        m_pool.p_Push1335(this);
        return 0;
    }

    public final boolean p_HasNext() {
        return m_node != null;
    }

    public final c_CDNFile p_NextObject() {
        c_EnMapNode5 current = this.m_node;
        // Calling past the end, with m_node null, would throw here; p_HasNext guards each step.
        this.m_node = this.m_node.p_NextNode();
        return current.m_value;
    }
}
