/*
 * Walks the int keys of a c_EnMapNode9 chain using pooled instances: m_Create pops from the static
 * m_pool or builds a new one, sets the start node, calls p_Active; p_Destroy nulls the node and
 * pushes the instance back, so a destroyed enumerator must not be used again.
 */
package com.solvelix.wordvistas;

class c_EnKeyEnumerator3 extends c_EnEnumerator {
    static c_EnStack65 m_pool;
    c_EnMapNode9 m_node = null;

    public static c_EnKeyEnumerator3 m_Create(c_EnMapNode9 node) {
        c_EnKeyEnumerator3 keyEnum = m_GetEnum();
        keyEnum.m_node = node;
        keyEnum.p_Active();
        return keyEnum;
    }

    public static c_EnKeyEnumerator3 m_GetEnum() {
        return m_pool.p_IsEmpty() ? new c_EnKeyEnumerator3().m_EnKeyEnumerator_new() : m_pool.p_Pop();
    }

    @Override
    public final int p_Destroy() {
        this.m_node = null;
        m_pool.p_Push590(this);
        return 0;
    }

    public final c_EnKeyEnumerator3 m_EnKeyEnumerator_new() {
        super.m_EnEnumerator_new();
        return this;
    }

    public final boolean p_HasNext() {
        return this.m_node != null;
    }

    /**
     * Must only follow a true p_HasNext, since the current node is read without a null check.
     */
    public final int p_NextObject() {
        c_EnMapNode9 current = this.m_node;
        this.m_node = current.p_NextNode();
        return current.m_key;
    }
}
