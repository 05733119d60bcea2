/*
 * Base type for JSON values whose accessors return null, false, zero, a c_Long built with false,
 * or an empty string, so subclasses override only the conversions they support.
 */
package com.solvelix.wordvistas;

abstract class c_EnJsonValue {
    public final c_EnJsonValue m_EnJsonValue_new() {
        return this;
    }

    public c_EnJsonArray p_ArrayValue() {
        return null;
    }

    public boolean p_BoolValue() {
        return false;
    }

    public float p_FloatValue() {
        return 0.0f;
    }

    public int p_IntValue() {
        return 0;
    }

    public c_Long p_LongValue() {
        return new c_Long().m_Long_new(false);
    }

    public c_EnJsonObject p_ObjectValue() {
        return null;
    }

    public void p_PushJson(c_StringStack stack) {
        stack.p_Push(p_ToJson());
    }

    public String p_StringValue() {
        return "";
    }

    /**
     * p_ToJson and p_PushJson call each other, so a subclass must override at least one, or the
     * two recurse until the stack overflows.
     */
    public String p_ToJson() {
        c_StringStack stack = new c_StringStack().m_StringStack_new2();
        p_PushJson(stack);
        return stack.p_Join("");
    }
}
