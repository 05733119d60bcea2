/*
 * A string stack on c_EnStack45 that compares entries with compareTo and converts to and from JSON
 * arrays. p_ToJsonArray adds the m_length live entries from bottom to top. p_PushJsonArray pushes
 * each array element in index order, so the last element ends up on top.
 */
package com.solvelix.wordvistas;

class c_StringEnStack extends c_EnStack45 {
    public c_StringEnStack() {
    }

    public final c_StringEnStack m_StringEnStack_new(String[] values) {
        super.m_EnStack_new3(values);
        return this;
    }

    public final c_StringEnStack m_StringEnStack_new2(c_EnStack45 stack) {
        super.m_EnStack_new2(stack);
        return this;
    }

    public final c_StringEnStack m_StringEnStack_new3() {
        super.m_EnStack_new();
        return this;
    }

    /**
     * An exact, case-sensitive match: "a" and "A" are not equal, and a null left value throws.
     */
    public final boolean p_Equals10(String left, String right) {
        return left.compareTo(right) == 0;
    }

    public final c_EnJsonArray p_ToJsonArray() {
        c_EnJsonArray array = new c_EnJsonArray().m_EnJsonArray_new();
        for (int i = 0; i < this.m_length; i++) {
            array.p_Add6(this.m_data[i]);
        }
        return array;
    }

    public final void p_PushJsonArray(c_EnJsonArray array) {
        // A null array is ignored, so the stack is left unchanged.
        if (array != null) {
            int length = array.p_Length();
            for (int i = 0; i < length; i++) {
                p_Push(array.p_Get9(i, ""));
            }
        }
    }
}
