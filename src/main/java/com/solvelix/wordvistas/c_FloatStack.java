/*
 * A float stack built on c_Stack6, started either from an initial float array or empty.
 */
package com.solvelix.wordvistas;

class c_FloatStack extends c_Stack6 {
    public c_FloatStack() {
    }
    public final c_FloatStack m_FloatStack_new(float[] t_data) {
        super.m_Stack_new2(t_data);
        return this;
    }
    public final c_FloatStack m_FloatStack_new2() {
        super.m_Stack_new();
        return this;
    }
}
