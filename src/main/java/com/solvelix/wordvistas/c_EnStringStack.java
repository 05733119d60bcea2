/*
 * Wraps the three c_StringEnStack initializers, taking a String array, a c_EnStack45 or nothing,
 * each forwarding its argument and returning this so calls can chain.
 */
package com.solvelix.wordvistas;

class c_EnStringStack extends c_StringEnStack {
    public final c_EnStringStack m_EnStringStack_new(String[] elements) {
        super.m_StringEnStack_new(elements);
        return this;
    }

    public final c_EnStringStack m_EnStringStack_new2(c_EnStack45 stack) {
        super.m_StringEnStack_new2(stack);
        return this;
    }

    public final c_EnStringStack m_EnStringStack_new3() {
        super.m_StringEnStack_new3();
        return this;
    }
}
