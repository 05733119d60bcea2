/*
 * Keeps a growable array of c_StringEnMap16 references, with m_length marking how many slots of
 * m_data are live. The constructors take their contents from another stack or an array through
 * sliceArray. p_Get8 reads, p_Set92 writes and extends, and p_Length2 and p_Set91 resize or
 * overwrite the contents, clearing vacated slots to m_NIL.
 */
package com.solvelix.wordvistas;

class c_EnStack155 {
    c_StringEnMap16[] m_data = new c_StringEnMap16[0];
    int m_length = 0;

    public final c_EnStack155 m_EnStack_new() {
        return this;
    }

    public final c_EnStack155 m_EnStack_new2(c_EnStack155 t_enumerable) {
        this.m_data = (c_StringEnMap16[]) bb_std_lang.sliceArray(t_enumerable.m_data, 0);
        this.m_length = t_enumerable.m_length;
        return this;
    }

    public final c_EnStack155 m_EnStack_new3(c_StringEnMap16[] t_arr) {
        this.m_data = (c_StringEnMap16[]) bb_std_lang.sliceArray(t_arr, 0);
        this.m_length = bb_std_lang.length(t_arr);
        return this;
    }
    static c_StringEnMap16 m_NIL;

    /**
     * Out-of-range indices, negative or at or past m_length, give null rather than an exception.
     */
    public final c_StringEnMap16 p_Get8(int t_index) {
        if (t_index < 0 || t_index >= this.m_length) {
            return null;
        }
        return this.m_data[t_index];
    }

    public final int p_Length() {
        return this.m_length;
    }

    /**
     * Shrinking clears the dropped slots. Growing past capacity resizes to the larger of old
     * length*2+10 and the request, e.g. length 0, capacity 0, new length 3 gives max(10, 3) = 10
     * slots.
     */
    public final void p_Length2(int t_newlength) {
        if (t_newlength < this.m_length) {
            for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
                this.m_data[t_i] = m_NIL;
            }
        } else {
            if (t_newlength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_StringEnMap16[]) bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_StringEnMap16.class);
            }
        }
        this.m_length = t_newlength;
    }

    /**
     * Capacity grows to exactly the source length only when that length is at least the current
     * capacity. Otherwise surplus live slots are cleared, and then each source element is copied
     * in.
     */
    public final void p_Set91(c_EnStack155 t_enumerable) {
        if (t_enumerable.p_Length() >= bb_std_lang.length(this.m_data)) {
            this.m_data = (c_StringEnMap16[]) bb_std_lang.resize(this.m_data, t_enumerable.p_Length(), c_StringEnMap16.class);
        } else {
            if (this.m_length > t_enumerable.p_Length()) {
                for (int t_i = t_enumerable.p_Length(); t_i < this.m_length; t_i = t_i + 1) {
                    this.m_data[t_i] = m_NIL;
                }
            }
        }
        this.m_length = t_enumerable.p_Length();
        for (int t_i2 = 0; t_i2 < this.m_length; t_i2 = t_i2 + 1) {
            this.m_data[t_i2] = t_enumerable.m_data[t_i2];
        }
    }

    /**
     * A negative index is ignored. Past capacity the array resizes to index*2+10, e.g. index 5
     * gives 20 slots, and the length becomes index+1, so skipped slots count as live.
     */
    public final void p_Set92(int t_index, c_StringEnMap16 t_value) {
        if (t_index < 0) {
            return;
        } else {
            if (t_index >= bb_std_lang.length(this.m_data)) {
                this.m_data = (c_StringEnMap16[]) bb_std_lang.resize(this.m_data, t_index * 2 + 10, c_StringEnMap16.class);
            }
        }
        if (t_index >= this.m_length) {
            this.m_length = t_index + 1;
        }
        this.m_data[t_index] = t_value;
    }
}
