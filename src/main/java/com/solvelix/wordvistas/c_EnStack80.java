/*
 * Maintains a stack of c_EnValueEnumerator5 references in an array that grows on demand, with
 * m_length marking the live prefix and freed slots set to m_NIL. p_Push695 is the single-element
 * append, and every array or stack overload pushes element by element through it. The three
 * m_EnStack_new variants return this and initialise an empty, a stack-based or an array-based
 * instance. p_Pop removes from the top and returns null when nothing is left.
 */
package com.solvelix.wordvistas;

class c_EnStack80 {
    c_EnStack80() {
    }

    c_EnValueEnumerator5[] m_data = new c_EnValueEnumerator5[0];
    int m_length = 0;

    public final c_EnStack80 m_EnStack_new() {
        return this;
    }

    public final c_EnStack80 m_EnStack_new2(c_EnStack80 t_other) {
        this.m_data = (c_EnValueEnumerator5[]) bb_std_lang.sliceArray(t_other.m_data, 0);
        this.m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack80 m_EnStack_new3(c_EnValueEnumerator5[] t_data) {
        this.m_data = (c_EnValueEnumerator5[]) bb_std_lang.sliceArray(t_data, 0);
        // The whole passed array counts as content, so its length becomes m_length.
        this.m_length = bb_std_lang.length(t_data);
        return this;
    }

    public final boolean p_IsEmpty() {
        return this.m_length == 0;
    }

    public final int p_Length() {
        return this.m_length;
    }

    public final void p_Length2(int t_newlength) {
        // When shrinking, vacated slots are cleared so they hold no stale references. When growing
        // beyond capacity, the size becomes max(m_length*2+10, newlength); with length 10 and
        // newlength 12 that is 30.
        if (t_newlength < this.m_length) {
            int t_i = t_newlength;
            while (t_i < this.m_length) {
                this.m_data[t_i] = m_NIL;
                t_i = t_i + 1;
            }
        } else {
            if (t_newlength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_EnValueEnumerator5[]) bb_std_lang.resize(
                        this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_EnValueEnumerator5.class);
            }
        }
        this.m_length = t_newlength;
    }

    public final c_EnValueEnumerator5 p_Pop() {
        if (this.m_length > 0) {
            this.m_length -= 1;
            c_EnValueEnumerator5 t_v = this.m_data[this.m_length];
            this.m_data[this.m_length] = m_NIL;
            return t_v;
        }
        return null;
    }

    public final void p_Push695(c_EnValueEnumerator5 t_value) {
        // A full array is replaced by one of m_length*2+10 slots: 0 becomes 10, and 10 becomes 30.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnValueEnumerator5[]) bb_std_lang.resize(
                    this.m_data, this.m_length * 2 + 10, c_EnValueEnumerator5.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length += 1;
    }

    public final void p_Push696(c_EnValueEnumerator5[] t_values, int t_offset, int t_count) {
        // The start is raised to 0 and the end is capped at the array length, so offset 8 with
        // count 5 on a 10-element array pushes only indices 8 and 9.
        for (int t_i = bb_math.g_Max(t_offset, 0); t_i < bb_math.g_Min(t_offset + t_count,
                bb_std_lang.length(t_values)); t_i = t_i + 1) {
            p_Push695(t_values[t_i]);
        }
    }

    public final void p_Push697(c_EnValueEnumerator5[] t_values, int t_offset) {
        // The count equals the whole array length, so the end is always capped by the array and
        // everything from offset onward is pushed.
        p_Push696(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push698(c_EnValueEnumerator5[] t_values) {
        p_Push696(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push699(c_EnStack80 t_stack, int t_offset, int t_count) {
        // The end is capped only by the other stack's array capacity, not by its m_length, so the
        // count given decides how many of its slots are read.
        p_Push696(t_stack.m_data, t_offset, t_count);
    }

    public final void p_Push700(c_EnStack80 t_stack, int t_offset) {
        p_Push696(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push701(c_EnStack80 t_stack) {
        p_Push696(t_stack.m_data, 0, t_stack.p_Length());
    }

    static c_EnValueEnumerator5 m_NIL;
}
