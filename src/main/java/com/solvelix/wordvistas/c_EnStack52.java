/*
 * Keeps a stack of c_EnMapValues3 references in m_data, whose first m_length slots are live and
 * whose length is the current capacity. A push appends at m_length after growing the array if it
 * is full, and a pop takes the entry below m_length and puts m_NIL in its place. The bulk Push
 * variants funnel through p_Push465's clamped loop into p_Push464, so all growth from pushing
 * follows one rule.
 */
package com.solvelix.wordvistas;

class c_EnStack52 {
    /**
     * Written into each slot freed by p_Pop or a shrinking p_Length2.
     */
    static c_EnMapValues3 m_NIL;
    c_EnMapValues3[] m_data;
    int m_length;

    public final c_EnStack52 m_EnStack_new() {
        return this;
    }

    c_EnStack52() {
        m_data = new c_EnMapValues3[0];
        m_length = 0;
    }

    public final c_EnStack52 m_EnStack_new2(final c_EnStack52 stack) {
        // Brings over the slice from index 0 of the source's entire array, including unused slots,
        // and its count.
        this.m_data = (c_EnMapValues3[])bb_std_lang.sliceArray(stack.m_data, 0);
        this.m_length = stack.m_length;
        return this;
    }

    public final c_EnStack52 m_EnStack_new3(final c_EnMapValues3[] data) {
        this.m_data = (c_EnMapValues3[])bb_std_lang.sliceArray(data, 0);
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
        // When shrinking, every slot from newLength up to the old length gets m_NIL.
        if (newLength < this.m_length) {
            for (int i = newLength; i < this.m_length; ++i) {
                this.m_data[i] = m_NIL;
            }
        }
        else if (newLength > bb_std_lang.length(this.m_data)) {
            // From length 0 and an empty array, asking for 5 gives max(10, 5) = 10 slots.
            this.m_data = (c_EnMapValues3[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, newLength), c_EnMapValues3.class);
        }
        this.m_length = newLength;
    }

    public final c_EnMapValues3 p_Pop() {
        if (this.m_length > 0) {
            --this.m_length;
            final c_EnMapValues3 values = this.m_data[this.m_length];
            this.m_data[this.m_length] = m_NIL;
            return values;
        }
        // An empty stack gives null instead of an error.
        return null;
    }

    public final void p_Push464(final c_EnMapValues3 values) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            // An empty stack grows to 10 on its first push and to 30 on its eleventh.
            this.m_data = (c_EnMapValues3[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnMapValues3.class);
        }
        this.m_data[this.m_length] = values;
        ++this.m_length;
    }

    public final void p_Push465(final c_EnMapValues3[] array, final int offset, final int count) {
        final int end = offset + count;
        // A negative offset starts at index 0, but end is still offset + count, so the pushed
        // range shrinks by the same amount.
        final int start = (offset >= 0) ? offset : 0;
        final int limit = (end <= bb_std_lang.length(array)) ? end : bb_std_lang.length(array);
        for (int j = start; j < limit; ++j) {
            this.p_Push464(array[j]);
        }
    }

    public final void p_Push466(final c_EnMapValues3[] array, final int offset) {
        this.p_Push465(array, offset, bb_std_lang.length(array));
    }

    public final void p_Push467(final c_EnMapValues3[] array) {
        this.p_Push465(array, 0, bb_std_lang.length(array));
    }

    public final void p_Push468(final c_EnStack52 stack, final int offset, final int count) {
        // count is bounded only by the other stack's array size, not by its m_length.
        this.p_Push465(stack.m_data, offset, count);
    }

    public final void p_Push469(final c_EnStack52 stack, final int offset) {
        this.p_Push465(stack.m_data, offset, stack.p_Length() - offset);
    }

    public final void p_Push470(final c_EnStack52 stack) {
        this.p_Push465(stack.m_data, 0, stack.p_Length());
    }
}
