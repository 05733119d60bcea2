/*
 * Implements a last-in-first-out stack of c_EnNode4 references over an array that grows on demand.
 * m_length is the number of live nodes, and they occupy m_data[0] to m_data[m_length - 1].
 * p_Push451 is the only place single pushes land, and the array and stack overloads reach it
 * through p_Push452's clamped loop. p_Length2 can grow or cut the live range directly.
 */
package com.solvelix.wordvistas;

class c_EnStack51 {

    /**
     * Value that fills slots no longer in use.
     */
    static c_EnNode4 m_NIL;
    int m_length;
    c_EnNode4[] m_data;

    c_EnStack51() {
        this.m_length = 0;
        this.m_data = new c_EnNode4[0];
    }

    public final c_EnStack51 m_EnStack_new() {
        return this;
    }

    public final c_EnStack51 m_EnStack_new2(final c_EnStack51 stack) {
        this.m_data = (c_EnNode4[])bb_std_lang.sliceArray(stack.m_data, 0);
        this.m_length = stack.m_length;
        return this;
    }

    public final c_EnStack51 m_EnStack_new3(final c_EnNode4[] data) {
        this.m_data = (c_EnNode4[])bb_std_lang.sliceArray(data, 0);
        // All of the given array's elements count as live, with the last one on top.
        this.m_length = bb_std_lang.length(data);
        return this;
    }

    public final boolean p_IsNotEmpty() {
        return this.m_length > 0;
    }

    public final int p_Length() {
        return this.m_length;
    }

    public final void p_Length2(final int newLength) {
        if (newLength < this.m_length) {
            for (int i = newLength; i < this.m_length; ++i) {
                // Cutting the length writes m_NIL into each dropped slot.
                this.m_data[i] = m_NIL;
            }
        }
        else if (newLength > bb_std_lang.length(this.m_data)) {
            // Length 10 at capacity 10 asked for 11 gets max(30, 11) = 30 slots, leaving room for
            // later pushes.
            this.m_data = (c_EnNode4[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, newLength), c_EnNode4.class);
        }
        this.m_length = newLength;
    }

    public final c_EnNode4 p_Pop() {
        if (this.m_length > 0) {
            --this.m_length;
            final c_EnNode4 node = this.m_data[this.m_length];
            this.m_data[this.m_length] = m_NIL;
            return node;
        }
        // Popping an empty stack returns null.
        return null;
    }

    public final void p_Push451(final c_EnNode4 node) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            // A full array of 30 grows to 70, so runs of pushes reallocate rarely.
            this.m_data = (c_EnNode4[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnNode4.class);
        }
        this.m_data[this.m_length] = node;
        ++this.m_length;
    }

    public final void p_Push452(final c_EnNode4[] array, final int offset, final int count) {
        final int end = offset + count;
        final int start = (offset >= 0) ? offset : 0;
        // The limit never passes the array's end, and the start never goes below zero.
        final int limit = (end <= bb_std_lang.length(array)) ? end : bb_std_lang.length(array);
        for (int j = start; j < limit; ++j) {
            this.p_Push451(array[j]);
        }
    }

    public final void p_Push453(final c_EnNode4[] array, final int offset) {
        this.p_Push452(array, offset, bb_std_lang.length(array));
    }

    public final void p_Push454(final c_EnNode4[] array) {
        this.p_Push452(array, 0, bb_std_lang.length(array));
    }

    public final void p_Push455(final c_EnStack51 stack, final int offset, final int count) {
        this.p_Push452(stack.m_data, offset, count);
    }

    public final void p_Push456(final c_EnStack51 stack, final int offset) {
        // count is taken up to the other stack's live length, so only its live nodes are pushed.
        this.p_Push452(stack.m_data, offset, stack.p_Length() - offset);
    }

    public final void p_Push457(final c_EnStack51 stack) {
        this.p_Push452(stack.m_data, 0, stack.p_Length());
    }
}
