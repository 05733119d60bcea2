/*
 * Iterates c_BountyInPlay entries of a c_EnStack44 from last to first, reusing enumerators kept in
 * m_reversePool; p_HasNext, p_NextObject and p_Destroy form the loop-and-release cycle.
 */
package com.solvelix.wordvistas;

class c_EnStackReverseEnumerator9 extends c_EnStackEnumerator9 {
    static c_EnStack67 m_reversePool;

    public static c_EnStackReverseEnumerator9 m_Create(c_EnStack44 r_stack) {
        c_EnStackReverseEnumerator9 obj = m_GetEnum();
        obj.m_stack = r_stack;
        obj.m_index = r_stack.m_length;
        obj.p_Active();
        return obj;
    }

    public static c_EnStackReverseEnumerator9 m_GetEnum() {
        return (m_reversePool.p_IsEmpty() ? (new c_EnStackReverseEnumerator9()).m_EnStackReverseEnumerator_new() : m_reversePool.p_Pop());
    }

    public final c_EnStackReverseEnumerator9 m_EnStackReverseEnumerator_new() {
        super.m_EnStackEnumerator_new();
        return this;
    }

    @Override
    public final int p_Destroy() {
        // Dropping the stack reference before pooling keeps the idle enumerator from pinning the
        // stack; m_Create sets a new one on reuse.
        m_stack = null;
        m_reversePool.p_Push604(this);
        return 0;
    }

    @Override
    public final boolean p_HasNext() {
        return m_index > 0;
    }

    @Override // c_EnStackEnumerator9
    public final c_BountyInPlay p_NextObject() {
        m_index -= 1;
        return m_stack.m_data[m_index];
    }
}
