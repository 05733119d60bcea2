/*
 * Keeps a growable array of c_PuzzleBank references with a separate logical length: m_data is the
 * capacity and only slots below m_length are live. The constructors take their contents from
 * another stack or an array through sliceArray. p_Get8 reads, p_Set86 writes and extends, and
 * p_Length2 and p_Set85 resize or replace the contents, clearing vacated slots to m_NIL.
 */
package com.solvelix.wordvistas;

class c_EnStack153 {
    c_PuzzleBank[] m_data = new c_PuzzleBank[0];
    int m_length = 0;

    public final c_EnStack153 m_EnStack_new() {
        return this;
    }

    public final c_EnStack153 m_EnStack_new2(c_EnStack153 t_enumerable) {
        this.m_data = (c_PuzzleBank[]) bb_std_lang.sliceArray(t_enumerable.m_data, 0);
        this.m_length = t_enumerable.m_length;
        return this;
    }

    public final c_EnStack153 m_EnStack_new3(c_PuzzleBank[] t_arr) {
        this.m_data = (c_PuzzleBank[]) bb_std_lang.sliceArray(t_arr, 0);
        this.m_length = bb_std_lang.length(t_arr);
        return this;
    }
    static c_PuzzleBank m_NIL;

    /**
     * Indices outside 0 to m_length-1 give null instead of throwing, so spare capacity past the
     * length is never exposed.
     */
    public final c_PuzzleBank p_Get8(int t_index) {
        if (t_index < 0 || t_index >= this.m_length) {
            return null;
        }
        return this.m_data[t_index];
    }

    public final int p_Length() {
        return this.m_length;
    }

    /**
     * Shrinking clears the dropped slots. Growing past capacity resizes to the larger of twice the
     * old length plus 10 and the request, e.g. length 3, capacity 3, new length 5 gives max(16, 5)
     * = 16 slots.
     */
    public final void p_Length2(int t_newlength) {
        if (t_newlength < this.m_length) {
            for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
                this.m_data[t_i] = m_NIL;
            }
        } else {
            if (t_newlength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_PuzzleBank[]) bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_PuzzleBank.class);
            }
        }
        this.m_length = t_newlength;
    }

    /**
     * Capacity is resized to exactly the source length only when that length reaches the current
     * capacity; otherwise surplus live slots are cleared before the element-by-element copy.
     */
    public final void p_Set85(c_EnStack153 t_enumerable) {
        if (t_enumerable.p_Length() >= bb_std_lang.length(this.m_data)) {
            this.m_data = (c_PuzzleBank[]) bb_std_lang.resize(this.m_data, t_enumerable.p_Length(), c_PuzzleBank.class);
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
     * Negative indices are ignored. An index past capacity resizes to index*2+10, e.g. index 20
     * gives 50 slots, and the length becomes index+1, so skipped slots join the length holding
     * whatever they held.
     */
    public final void p_Set86(int t_index, c_PuzzleBank t_value) {
        if (t_index < 0) {
            return;
        } else {
            if (t_index >= bb_std_lang.length(this.m_data)) {
                this.m_data = (c_PuzzleBank[]) bb_std_lang.resize(this.m_data, t_index * 2 + 10, c_PuzzleBank.class);
            }
        }
        if (t_index >= this.m_length) {
            this.m_length = t_index + 1;
        }
        this.m_data[t_index] = t_value;
    }
}
