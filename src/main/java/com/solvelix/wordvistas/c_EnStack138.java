/*
 * Growable array-backed list of c_WordCount values, where m_data holds the slots and m_length
 * counts how many are in use, so capacity is the array size while the logical size is m_length.
 * Each Push overload reduces to p_Push1091, which clamps its bounds and then calls p_Push1090 once
 * per element. p_Push1090 enlarges the array to twice the length plus ten when it is full.
 * p_Insert14 and p_Set83 write at chosen indexes and grow the array as needed, and m_fast switches
 * insert between order-preserving shifting and moving the displaced item to the end.
 */
package com.solvelix.wordvistas;

class c_EnStack138 {
    c_WordCount[] m_data = new c_WordCount[0];
    int m_length = 0;
    /**
     * Read only by p_Insert14; when true, an insert at a used index costs one move but changes the
     * order of the other items.
     */
    boolean m_fast = false;

    public final c_EnStack138 m_EnStack_new() {
        return this;
    }

    public final c_EnStack138 m_EnStack_new2(c_EnStack138 stack) {
        this.m_data = (c_WordCount[]) bb_std_lang.sliceArray(stack.m_data, 0);
        this.m_length = stack.m_length;
        return this;
    }

    public final c_EnStack138 m_EnStack_new3(c_WordCount[] arr) {
        this.m_data = (c_WordCount[]) bb_std_lang.sliceArray(arr, 0);
        this.m_length = bb_std_lang.length(arr);
        return this;
    }

    public final c_WordCount p_Get8(int i) {
        // Out-of-range indexes, including any index on an empty list, yield null rather than
        // throwing.
        if (i < 0 || i >= this.m_length) {
            return null;
        }
        return this.m_data[i];
    }

    public final void p_Insert14(int i, c_WordCount v) {
        if (i < 0) {
            return;
        }
        // Only indexes already in use take the insert path; an index equal to or past m_length
        // goes to p_Set83, which overwrites in place and extends the length.
        if (i < this.m_length) {
            if (this.m_length == bb_std_lang.length(this.m_data)) {
                this.m_data = (c_WordCount[]) bb_std_lang.resize(this.m_data, (this.m_length * 2) + 10, c_WordCount.class);
            }
            if (this.m_fast) {
                // Unordered insert: the displaced item moves to the end instead of shifting the rest
                this.m_data[this.m_length] = this.m_data[i];
            } else {
                // Ordered shift, e.g. length 3 and i 1: slot 3 takes slot 2, slot 2 takes slot 1,
                // then v lands in slot 1 and length becomes 4.
                int k = this.m_length;
                while (k > i) {
                    this.m_data[k] = this.m_data[k - 1];
                    k--;
                }
            }
            this.m_data[i] = v;
            this.m_length++;
            return;
        }
        p_Set83(i, v);
    }

    public final int p_Length() {
        return this.m_length;
    }

    public final void p_Length2(int l) {
        // Shrinking writes m_NIL into each dropped slot; growing within capacity only raises
        // m_length.
        if (l < this.m_length) {
            for (int i = l; i < this.m_length; i++) {
                this.m_data[i] = m_NIL;
            }
        } else if (l > bb_std_lang.length(this.m_data)) {
            this.m_data = (c_WordCount[]) bb_std_lang.resize(this.m_data, bb_math.g_Max((this.m_length * 2) + 10, l), c_WordCount.class);
        }
        this.m_length = l;
    }

    public final void p_Push1090(c_WordCount v) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_WordCount[]) bb_std_lang.resize(this.m_data, (this.m_length * 2) + 10, c_WordCount.class);
        }
        this.m_data[this.m_length] = v;
        this.m_length++;
    }

    public final void p_Push1091(c_WordCount[] x, int offset, int count) {
        // End index is taken before the start is clamped
        int count2 = offset + count;
        // For example, offset -2 and count 5 give an end of 3 and a start of 0, so indexes 0, 1
        // and 2 are pushed. An offset plus count that wraps negative pushes nothing.
        if (offset < 0) {
            offset = 0;
        }
        if (count2 > bb_std_lang.length(x)) {
            count2 = bb_std_lang.length(x);
        }
        while (offset < count2) {
            p_Push1090(x[offset]);
            offset++;
        }
    }

    public final void p_Push1092(c_WordCount[] x, int offset) {
        // Count is the whole array length, so the end overshoots and is cut to the array size,
        // pushing from offset to the last element.
        p_Push1091(x, offset, bb_std_lang.length(x));
    }

    public final void p_Push1093(c_WordCount[] x) {
        p_Push1091(x, 0, bb_std_lang.length(x));
    }

    public final void p_Push1094(c_EnStack138 x, int offset, int count) {
        p_Push1091(x.m_data, offset, count);
    }

    public final void p_Push1095(c_EnStack138 x, int offset) {
        // A count of length minus offset puts the end at the source's m_length, so only its used
        // slots are appended.
        p_Push1091(x.m_data, offset, x.p_Length() - offset);
    }

    public final void p_Push1096(c_EnStack138 x) {
        p_Push1091(x.m_data, 0, x.p_Length());
    }

    public final void p_Set82(c_EnStack138 other) {
        // The array is resized only when this array is no larger than other's length. In that case
        // this.m_length cannot exceed other.m_length, so there is no tail to clear.
        if (other.m_length >= bb_std_lang.length(this.m_data)) {
            this.m_data = (c_WordCount[]) bb_std_lang.resize(this.m_data, other.m_length, c_WordCount.class);
        } else if (this.m_length > other.m_length) {
            for (int i = other.m_length; i < this.m_length; i++) {
                this.m_data[i] = m_NIL;
            }
        }
        this.m_length = other.p_Length();
        for (int i2 = 0; i2 < this.m_length; i2++) {
            this.m_data[i2] = other.m_data[i2];
        }
    }

    public final void p_Set83(int i, c_WordCount v) {
        if (i < 0) {
            return;
        }
        // Capacity becomes i*2+10, e.g. 20 for i 5. Setting index 5 on a list of length 2 makes
        // the length 6 without writing slots 2 to 4.
        if (i >= bb_std_lang.length(this.m_data)) {
            this.m_data = (c_WordCount[]) bb_std_lang.resize(this.m_data, (i * 2) + 10, c_WordCount.class);
        }
        if (i >= this.m_length) {
            this.m_length = i + 1;
        }
        this.m_data[i] = v;
    }

    static c_WordCount m_NIL;
}
