/*
 * Wraps one float in an object so it can go where an object is needed. The int initializer
 * converts by cast, and p_ToString uses String.valueOf, so 3 gives "3.0".
 */
package com.solvelix.wordvistas;

class c_FloatObject {
    float m_value = 0.0f;
    public c_FloatObject() {
    }
    public final c_FloatObject m_FloatObject_new(int t_val) {
        m_value = (float)t_val;
        return this;
    }
    public final c_FloatObject m_FloatObject_new2(float t_val) {
        m_value = t_val;
        return this;
    }
    public final c_FloatObject m_FloatObject_new3() {
        return this;
    }
    public final float p_ToFloat() {
        return m_value;
    }
    public final String p_ToString() {
        return String.valueOf(m_value);
    }
}
