/*
 * Yields the c_GameLevel entries of a stack last-to-first, drawing enumerators from the static
 * m_reversePool when it has any and creating one otherwise; p_Destroy clears the stack reference
 * and pushes the object back for reuse.
 */
package com.solvelix.wordvistas;

class c_EnStackReverseEnumerator33 extends c_EnStackEnumerator33 {
    static c_EnStack173 m_reversePool;

    public static c_EnStackReverseEnumerator33 m_Create(c_EnStack171 r_stack) {
        c_EnStackReverseEnumerator33 obj = m_GetEnum();
        obj.m_stack = r_stack;
        obj.m_index = r_stack.m_length;
        obj.p_Active();
        return obj;
    }

    public static c_EnStackReverseEnumerator33 m_GetEnum() {
        return (m_reversePool.p_IsEmpty() ? (new c_EnStackReverseEnumerator33()).m_EnStackReverseEnumerator_new() : m_reversePool.p_Pop());
    }

    public final c_EnStackReverseEnumerator33 m_EnStackReverseEnumerator_new() {
        super.m_EnStackEnumerator_new();
        return this;
    }

    @Override
    public final int p_Destroy() {
        m_stack = null;
        m_reversePool.p_Push1307(this);
        return 0;
    }

    @Override
    public final boolean p_HasNext() {
        return m_index > 0;
    }

    @Override // c_EnStackEnumerator33
    public final c_GameLevel p_NextObject() {
        // Decrementing first turns a starting index of 2 into reads of data[1] then data[0]; an
        // empty stack never reaches this line.
        m_index -= 1;
        return m_stack.m_data[m_index];
    }
}
