/*
 * Stack of ints with JSON conversion both ways, comparing ints by value and ordering them by
 * difference.
 */
package com.solvelix.wordvistas;

class c_IntEnStack extends c_EnStack2 {
    public final c_IntEnStack m_IntEnStack_new(int[] items) {
        super.m_EnStack_new3(items);
        return this;
    }

    public final c_IntEnStack m_IntEnStack_new2(c_EnStack2 copy) {
        super.m_EnStack_new2(copy);
        return this;
    }

    public final c_IntEnStack m_IntEnStack_new3() {
        super.m_EnStack_new();
        return this;
    }

    /**
     * A null array is ignored; otherwise each element is pushed in array order.
     */
    public final void p_PushJsonArray(c_EnJsonArray src) {
        if(src != null) {
            for(int i = 0, l = src.p_Length(); i < l; i++) {
                p_Push11(src.p_Get12(i, 0));
            }
        }
    }

    @Override
    public final c_EnJsonArray p_ToJsonArray() {
        c_EnJsonArray dst = new c_EnJsonArray().m_EnJsonArray_new();
        // Copies only the first m_length slots, the live entries of m_data.
        for(int i = 0; i < m_length; i++) {
            dst.p_Add3(m_data[i]);
        }
        return dst;
    }

    @Override
    public final int p_Compare2(int lhs, int rhs) {
        // Negative, zero or positive when lhs is below, equal to or above rhs.
        return ((lhs) - (rhs));
    }

    @Override
    public final boolean p_Equals(int v1, int v2) {
        return ((v1) == (v2));
    }

}
