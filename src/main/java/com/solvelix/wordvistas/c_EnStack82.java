/*
 * Provides a growable stack of c_EnValueEnumerator6 entries backed by m_data, where only indices
 * below m_length are live and the rest are reset to m_NIL. Single pushes go through p_Push709,
 * which reallocates to m_length*2+10 slots when full. The bulk overloads clamp their range and
 * push each element in order. The constructors return this so they can be chained after
 * allocation.
 */
package com.solvelix.wordvistas;

class c_EnStack82 {
    c_EnStack82() {
    }

    c_EnValueEnumerator6[] m_data = new c_EnValueEnumerator6[0];
    int m_length = 0;

    public final c_EnStack82 m_EnStack_new() {
        return this;
    }

    public final c_EnStack82 m_EnStack_new2(c_EnStack82 t_other) {
        this.m_data = (c_EnValueEnumerator6[]) bb_std_lang.sliceArray(t_other.m_data, 0);
        this.m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack82 m_EnStack_new3(c_EnValueEnumerator6[] t_data) {
        this.m_data = (c_EnValueEnumerator6[]) bb_std_lang.sliceArray(t_data, 0);
        // The array's full length becomes the live count, so every element of the passed array is
        // treated as content.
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
        // Dropped slots are reset to m_NIL. Growing reallocates only if the target exceeds
        // capacity, taking the larger of m_length*2+10 and the target.
        if (t_newlength < this.m_length) {
            int t_i = t_newlength;
            while (t_i < this.m_length) {
                this.m_data[t_i] = m_NIL;
                t_i = t_i + 1;
            }
        } else {
            if (t_newlength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_EnValueEnumerator6[]) bb_std_lang.resize(
                        this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_EnValueEnumerator6.class);
            }
        }
        this.m_length = t_newlength;
    }

    public final c_EnValueEnumerator6 p_Pop() {
        // An empty stack returns null. Otherwise the top is read after the decrement, then
        // cleared.
        if (this.m_length > 0) {
            this.m_length -= 1;
            c_EnValueEnumerator6 t_v = this.m_data[this.m_length];
            this.m_data[this.m_length] = m_NIL;
            return t_v;
        }
        return null;
    }

    public final void p_Push709(c_EnValueEnumerator6 t_value) {
        // Capacity grows only when full, giving 10, 30, 70 slots as pushes continue from empty.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnValueEnumerator6[]) bb_std_lang.resize(
                    this.m_data, this.m_length * 2 + 10, c_EnValueEnumerator6.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length += 1;
    }

    public final void p_Push710(c_EnValueEnumerator6[] t_values, int t_offset, int t_count) {
        // Offset and count are clamped against the array bounds, so offset -3 with count 4 on a
        // 10-element array pushes index 0 only.
        for (int t_i = bb_math.g_Max(t_offset, 0); t_i < bb_math.g_Min(t_offset + t_count,
                bb_std_lang.length(t_values)); t_i = t_i + 1) {
            p_Push709(t_values[t_i]);
        }
    }

    public final void p_Push711(c_EnValueEnumerator6[] t_values, int t_offset) {
        p_Push710(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push712(c_EnValueEnumerator6[] t_values) {
        p_Push710(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push713(c_EnStack82 t_stack, int t_offset, int t_count) {
        // The count is checked only against the other stack's array capacity, so a count above its
        // m_length reads slots beyond its top.
        p_Push710(t_stack.m_data, t_offset, t_count);
    }

    public final void p_Push714(c_EnStack82 t_stack, int t_offset) {
        p_Push710(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push715(c_EnStack82 t_stack) {
        p_Push710(t_stack.m_data, 0, t_stack.p_Length());
    }

    static c_EnValueEnumerator6 m_NIL;
}
