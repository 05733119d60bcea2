/*
 * Maintains a stack of c_EnMapValues4 references in an array that grows as needed, with m_length
 * counting the live entries at the front of m_data. Pops and shrinking length changes write m_NIL
 * into the slots they vacate. Single pushes resize a full array to twice the count plus ten, and
 * the array and stack overloads reach p_Push499 through p_Push500, which clips the range first.
 */
package com.solvelix.wordvistas;

class c_EnStack54 {
    /**
     * Placed in each slot that p_Pop or a shrinking p_Length2 releases.
     */
    static c_EnMapValues4 m_NIL;
    c_EnMapValues4[] m_data;
    int m_length;

    public final c_EnStack54 m_EnStack_new() {
        return this;
    }

    public final c_EnStack54 m_EnStack_new2(final c_EnStack54 stack) {
        // Uses the slice from index 0 of the source's whole array, spare slots included, together
        // with its count.
        this.m_data = (c_EnMapValues4[])bb_std_lang.sliceArray(stack.m_data, 0);
        this.m_length = stack.m_length;
        return this;
    }

    public final c_EnStack54 m_EnStack_new3(final c_EnMapValues4[] data) {
        this.m_data = (c_EnMapValues4[])bb_std_lang.sliceArray(data, 0);
        this.m_length = bb_std_lang.length(data);
        return this;
    }

    c_EnStack54() {
        this.m_data = new c_EnMapValues4[0];
        this.m_length = 0;
    }

    public final boolean p_IsEmpty() {
        return this.m_length == 0;
    }

    public final int p_Length() {
        return this.m_length;
    }

    public final void p_Length2(final int newLength) {
        if (newLength < this.m_length) {
            for (int i = newLength; i < this.m_length; ++i) {
                this.m_data[i] = m_NIL;
            }
        }
        else if (newLength > bb_std_lang.length(this.m_data)) {
            // Length 3 at capacity 3 asked for 40 gets max(16, 40) = 40 slots.
            this.m_data = (c_EnMapValues4[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, newLength), c_EnMapValues4.class);
        }
        this.m_length = newLength;
    }

    public final c_EnMapValues4 p_Pop() {
        if (this.m_length > 0) {
            --this.m_length;
            final c_EnMapValues4 values = this.m_data[this.m_length];
            this.m_data[this.m_length] = m_NIL;
            return values;
        }
        // An empty stack returns null.
        return null;
    }

    public final void p_Push499(final c_EnMapValues4 values) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            // Doubling plus ten takes a full 70-slot array to 150, so a long run of pushes
            // reallocates only a few times.
            this.m_data = (c_EnMapValues4[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnMapValues4.class);
        }
        this.m_data[this.m_length] = values;
        ++this.m_length;
    }

    public final void p_Push500(final c_EnMapValues4[] array, final int offset, final int count) {
        final int end = offset + count;
        final int start = (offset >= 0) ? offset : 0;
        // An end past the array is cut to the array length, so offset 2 and count 10 over a
        // four-element array push indices 2 and 3.
        final int limit = (end <= bb_std_lang.length(array)) ? end : bb_std_lang.length(array);
        for (int j = start; j < limit; ++j) {
            this.p_Push499(array[j]);
        }
    }

    public final void p_Push501(final c_EnMapValues4[] array, final int offset) {
        this.p_Push500(array, offset, bb_std_lang.length(array));
    }

    public final void p_Push502(final c_EnMapValues4[] array) {
        this.p_Push500(array, 0, bb_std_lang.length(array));
    }

    public final void p_Push503(final c_EnStack54 stack, final int offset, final int count) {
        // count is checked only against the other stack's array size, not its m_length.
        this.p_Push500(stack.m_data, offset, count);
    }

    public final void p_Push504(final c_EnStack54 stack, final int offset) {
        this.p_Push500(stack.m_data, offset, stack.p_Length() - offset);
    }

    public final void p_Push505(final c_EnStack54 stack) {
        // Pushes every live entry of the other stack, bottom first, so its top ends up on top
        // here.
        this.p_Push500(stack.m_data, 0, stack.p_Length());
    }
}
