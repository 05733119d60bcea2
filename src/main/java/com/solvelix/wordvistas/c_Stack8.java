/*
 * Keeps c_ObjectPool references in a growable array used as a stack: m_length counts the live
 * slots at the front of m_data, and the rest is spare capacity. Pushes append at m_length and grow
 * the array when it is full, while pops, clears and shrinking write m_NIL into the slots they
 * vacate.
 */
package com.solvelix.wordvistas;

class c_Stack8 {
    c_ObjectPool[] m_data = new c_ObjectPool[0];
    int m_length = 0;

    c_Stack8() {
    }

    static c_ObjectPool m_NIL;

    public final c_Stack8 m_Stack_new2(c_ObjectPool[] t_arr) {
        // m_data becomes whatever bb_std_lang.sliceArray returns for the whole input, and every
        // element of the input counts as live.
        m_data = (c_ObjectPool[]) bb_std_lang.sliceArray(t_arr, 0);
        m_length = bb_std_lang.length(t_arr);
        return this;
    }

    /**
     * Every live slot is blanked before the count resets, so no old entries remain in the kept
     * array.
     */
    public final void p_Clear() {
        for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
            this.m_data[t_i] = m_NIL;
        }
        this.m_length = 0;
    }

    public final int p_Length() {
        return this.m_length;
    }

    /**
     * Shrinking blanks the dropped slots; growing past capacity resizes to max(m_length*2+10,
     * t_newlength), so length 10 set to 50 gives capacity 50.
     */
    public final void p_Length2(int t_newlength) {
        if (t_newlength < this.m_length) {
            for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
                this.m_data[t_i] = m_NIL;
            }
        } else {
            if (t_newlength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_ObjectPool[]) bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_ObjectPool.class);
            }
        }
        this.m_length = t_newlength;
    }

    /**
     * Needs a non-empty stack: the decrement runs before the read, so an empty stack reads index
     * -1 and throws.
     */
    public final c_ObjectPool p_Pop() {
        this.m_length -= 1;
        c_ObjectPool t_v = this.m_data[this.m_length];
        this.m_data[this.m_length] = m_NIL;
        return t_v;
    }

    public final void p_Push71(c_ObjectPool t_value) {
        // Grows only when full; capacity goes from 0 to 10, then from 10 to 30.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_ObjectPool[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_ObjectPool.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length += 1;
    }

    public final void p_Push72(c_ObjectPool[] t_values, int t_offset, int t_length) {
        for (int t_i = 0; t_i < t_length; t_i = t_i + 1) {
            p_Push71(t_values[t_offset + t_i]);
        }
    }

    public final void p_Push73(c_ObjectPool[] t_values, int t_offset) {
        p_Push72(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }

    public final c_Stack8 m_Stack_new() {
        return this;
    }
}
