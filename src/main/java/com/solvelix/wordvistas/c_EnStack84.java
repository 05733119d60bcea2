/*
 * Stores c_EnValueEnumerator7 references as a last-in, first-out stack over a growable array, with
 * the slots below m_length in use and the slots above them cleared to m_NIL. p_Push723 handles
 * each append and grows the array to m_length*2+10 slots when it is full. The other push overloads
 * clamp a range of an array or another stack and call it once per element. p_Pop and p_Length2
 * remove entries from the top.
 */
package com.solvelix.wordvistas;

class c_EnStack84 {
    c_EnStack84() {
    }

    c_EnValueEnumerator7[] m_data = new c_EnValueEnumerator7[0];
    int m_length = 0;

    public final c_EnStack84 m_EnStack_new() {
        return this;
    }

    public final c_EnStack84 m_EnStack_new2(c_EnStack84 t_other) {
        this.m_data = (c_EnValueEnumerator7[]) bb_std_lang.sliceArray(t_other.m_data, 0);
        this.m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack84 m_EnStack_new3(c_EnValueEnumerator7[] t_data) {
        this.m_data = (c_EnValueEnumerator7[]) bb_std_lang.sliceArray(t_data, 0);
        // The count is the passed array's length, so the new stack starts with every element of
        // that array live.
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
        // A shrink clears every slot it drops. A grow beyond capacity resizes to the larger of
        // m_length*2+10 and newlength; with length 2, asking for 5 gives 14.
        if (t_newlength < this.m_length) {
            int t_i = t_newlength;
            while (t_i < this.m_length) {
                this.m_data[t_i] = m_NIL;
                t_i = t_i + 1;
            }
        } else {
            if (t_newlength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_EnValueEnumerator7[]) bb_std_lang.resize(
                        this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_EnValueEnumerator7.class);
            }
        }
        this.m_length = t_newlength;
    }

    public final c_EnValueEnumerator7 p_Pop() {
        // Empty input returns null. A non-empty stack returns its top entry and resets that slot
        // to m_NIL.
        if (this.m_length > 0) {
            this.m_length -= 1;
            c_EnValueEnumerator7 t_v = this.m_data[this.m_length];
            this.m_data[this.m_length] = m_NIL;
            return t_v;
        }
        return null;
    }

    public final void p_Push723(c_EnValueEnumerator7 t_value) {
        // Reallocation happens only at full capacity: 0 slots grow to 10, and 10 grow to 30.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnValueEnumerator7[]) bb_std_lang.resize(
                    this.m_data, this.m_length * 2 + 10, c_EnValueEnumerator7.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length += 1;
    }

    public final void p_Push724(c_EnValueEnumerator7[] t_values, int t_offset, int t_count) {
        // Indices run from max(offset,0) to min(offset+count, array length), so negative or
        // oversized values are trimmed and nothing is read out of bounds.
        for (int t_i = bb_math.g_Max(t_offset, 0); t_i < bb_math.g_Min(t_offset + t_count,
                bb_std_lang.length(t_values)); t_i = t_i + 1) {
            p_Push723(t_values[t_i]);
        }
    }

    public final void p_Push725(c_EnValueEnumerator7[] t_values, int t_offset) {
        // Passing the whole array length as the count lets the array bound decide the end, so
        // everything from offset onward is pushed.
        p_Push724(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push726(c_EnValueEnumerator7[] t_values) {
        p_Push724(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push727(c_EnStack84 t_stack, int t_offset, int t_count) {
        p_Push724(t_stack.m_data, t_offset, t_count);
    }

    public final void p_Push728(c_EnStack84 t_stack, int t_offset) {
        p_Push724(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push729(c_EnStack84 t_stack) {
        // Pushes every live entry of the other stack from bottom to top.
        p_Push724(t_stack.m_data, 0, t_stack.p_Length());
    }

    static c_EnValueEnumerator7 m_NIL;
}
