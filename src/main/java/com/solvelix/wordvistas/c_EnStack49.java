/*
 * Holds c_EnValueEnumerator2 references last-in-first-out in a growable array: m_data is the
 * backing store whose length is the capacity, and m_length counts the live entries at its front.
 * Apart from the copying constructors, m_data is replaced only when a push finds it full or
 * p_Length2 asks for more than it holds. Every bulk Push overload funnels into p_Push438, which
 * clamps its range and pushes one element at a time through p_Push437.
 */
package com.solvelix.wordvistas;

class c_EnStack49 {
    /**
     * Written into the slots that p_Pop or a shrinking p_Length2 leaves behind.
     */
    static c_EnValueEnumerator2 m_NIL;
    c_EnValueEnumerator2[] m_data;
    int m_length;

    c_EnStack49() {
        this.m_data = new c_EnValueEnumerator2[0];
        this.m_length = 0;
    }

    public final c_EnStack49 m_EnStack_new() {
        return this;
    }

    public final c_EnStack49 m_EnStack_new2(final c_EnStack49 stack) {
        // Takes the slice from index 0 of the other stack's whole backing array, unused slots
        // included, along with its count.
        this.m_data = (c_EnValueEnumerator2[])bb_std_lang.sliceArray(stack.m_data, 0);
        this.m_length = stack.m_length;
        return this;
    }

    public final c_EnStack49 m_EnStack_new3(final c_EnValueEnumerator2[] data) {
        this.m_data = (c_EnValueEnumerator2[])bb_std_lang.sliceArray(data, 0);
        this.m_length = bb_std_lang.length(data);
        return this;
    }

    public final boolean p_IsEmpty() {
        return this.m_length == 0;
    }

    public final int p_Length() {
        return this.m_length;
    }

    public final void p_Length2(final int newLength) {
        // Shrinking overwrites the dropped slots with m_NIL, while growing within capacity changes
        // only the count.
        if (newLength < this.m_length) {
            for (int i = newLength; i < this.m_length; ++i) {
                this.m_data[i] = m_NIL;
            }
        }
        else if (newLength > bb_std_lang.length(this.m_data)) {
            // With length 4 and capacity 4, asking for 12 gives max(18, 12) = 18 slots, and asking
            // for 30 gives 30.
            this.m_data = (c_EnValueEnumerator2[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, newLength), c_EnValueEnumerator2.class);
        }
        this.m_length = newLength;
    }

    public final c_EnValueEnumerator2 p_Pop() {
        if (this.m_length > 0) {
            --this.m_length;
            final c_EnValueEnumerator2 enumerator = this.m_data[this.m_length];
            this.m_data[this.m_length] = m_NIL;
            return enumerator;
        }
        // An empty stack yields null instead of throwing.
        return null;
    }

    public final void p_Push437(final c_EnValueEnumerator2 enumerator) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            // From an empty array the capacity runs 0, 10, 30, 70; the + 10 is what lets the first
            // push succeed.
            this.m_data = (c_EnValueEnumerator2[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnValueEnumerator2.class);
        }
        this.m_data[this.m_length] = enumerator;
        ++this.m_length;
    }

    public final void p_Push438(final c_EnValueEnumerator2[] array, final int offset, final int count) {
        final int end = offset + count;
        // end uses the unclamped offset, so offset -2 and count 5 over ten elements push indices 0
        // to 2, and a negative count pushes nothing.
        final int start = (offset >= 0) ? offset : 0;
        final int limit = (end <= bb_std_lang.length(array)) ? end : bb_std_lang.length(array);
        for (int j = start; j < limit; ++j) {
            this.p_Push437(array[j]);
        }
    }

    public final void p_Push439(final c_EnValueEnumerator2[] array, final int offset) {
        this.p_Push438(array, offset, bb_std_lang.length(array));
    }

    public final void p_Push440(final c_EnValueEnumerator2[] array) {
        this.p_Push438(array, 0, bb_std_lang.length(array));
    }

    public final void p_Push441(final c_EnStack49 stack, final int offset, final int count) {
        // count is capped by the size of the other stack's array, not by its m_length.
        this.p_Push438(stack.m_data, offset, count);
    }

    public final void p_Push442(final c_EnStack49 stack, final int offset) {
        this.p_Push438(stack.m_data, offset, stack.p_Length() - offset);
    }

    public final void p_Push443(final c_EnStack49 stack) {
        this.p_Push438(stack.m_data, 0, stack.p_Length());
    }
}
