/*
 * Keeps c_Particle references in a push/pop stack backed by m_data, where m_length marks the slot
 * the next push fills. Pops and shrinking p_Length2 calls put m_NIL into the slots they give up,
 * and only growth beyond the array's size reallocates it. Bulk pushes from arrays or other stacks
 * pass through p_Push445, which bounds the range and calls p_Push444 per element, growing m_data
 * as it goes.
 */
package com.solvelix.wordvistas;

class c_EnStack50 {
    /**
     * Placed in every slot that stops being live.
     */
    static c_Particle m_NIL;
    c_Particle[] m_data;
    int m_length;

    c_EnStack50() {
        this.m_data = new c_Particle[0];
        this.m_length = 0;
    }

    public final c_EnStack50 m_EnStack_new() {
        return this;
    }

    public final c_EnStack50 m_EnStack_new2(final c_EnStack50 stack) {
        // Copies the count together with the slice from index 0 of the whole source array, spare
        // capacity included.
        this.m_data = (c_Particle[])bb_std_lang.sliceArray(stack.m_data, 0);
        this.m_length = stack.m_length;
        return this;
    }

    public final c_EnStack50 m_EnStack_new3(final c_Particle[] data) {
        this.m_data = (c_Particle[])bb_std_lang.sliceArray(data, 0);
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
                // Replaces slots newLength to the old length minus one with m_NIL.
                this.m_data[i] = m_NIL;
            }
        }
        else if (newLength > bb_std_lang.length(this.m_data)) {
            // A stack of length 2 and capacity 2 asked for 50 gets max(14, 50) = 50 slots.
            this.m_data = (c_Particle[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, newLength), c_Particle.class);
        }
        this.m_length = newLength;
    }

    public final c_Particle p_Pop() {
        if (this.m_length > 0) {
            --this.m_length;
            final c_Particle particle = this.m_data[this.m_length];
            this.m_data[this.m_length] = m_NIL;
            return particle;
        }
        // No particle to return, so the caller gets null.
        return null;
    }

    public final void p_Push444(final c_Particle particle) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            // Capacity grows 0, 10, 30, 70, 150, so the number of reallocations stays small as the
            // stack grows.
            this.m_data = (c_Particle[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_Particle.class);
        }
        this.m_data[this.m_length] = particle;
        ++this.m_length;
    }

    public final void p_Push445(final c_Particle[] array, final int offset, final int count) {
        final int end = offset + count;
        final int start = (offset >= 0) ? offset : 0;
        // For a six-element array, offset 4 and count 5 give end 9 and limit 6, so only indices 4
        // and 5 are pushed.
        final int limit = (end <= bb_std_lang.length(array)) ? end : bb_std_lang.length(array);
        for (int j = start; j < limit; ++j) {
            this.p_Push444(array[j]);
        }
    }

    public final void p_Push446(final c_Particle[] array, final int offset) {
        this.p_Push445(array, offset, bb_std_lang.length(array));
    }

    public final void p_Push447(final c_Particle[] array) {
        this.p_Push445(array, 0, bb_std_lang.length(array));
    }

    public final void p_Push448(final c_EnStack50 stack, final int offset, final int count) {
        // The range is limited only by the other stack's array size, not by its m_length.
        this.p_Push445(stack.m_data, offset, count);
    }

    public final void p_Push449(final c_EnStack50 stack, final int offset) {
        this.p_Push445(stack.m_data, offset, stack.p_Length() - offset);
    }

    public final void p_Push450(final c_EnStack50 stack) {
        this.p_Push445(stack.m_data, 0, stack.p_Length());
    }
}
