/*
 * Holds a string as a JSON value and converts it on demand to bool, float, int, long or quoted
 * JSON text. m_Instance hands out the shared m__null for an empty string instead of a new object.
 */
package com.solvelix.wordvistas;

class c_EnJsonString extends c_EnJsonValue {
    static c_EnJsonString m__null;
    String m__value = "";

    public static c_EnJsonString m_Instance(String s) {
        return s.length() != 0 ? new c_EnJsonString().m_EnJsonString_new(s) : m__null;
    }

    public final c_EnJsonString m_EnJsonString_new(String value) {
        super.m_EnJsonValue_new();
        this.m__value = value;
        return this;
    }

    public final c_EnJsonString m_EnJsonString_new2() {
        super.m_EnJsonValue_new();
        return this;
    }

    @Override
    public final boolean p_BoolValue() {
        // False for the empty string, "false" in any case, or exactly "0"; anything else, even
        // "no" or " 0", is true.
        return (this.m__value.length() == 0 || this.m__value.toLowerCase().compareTo("false") == 0 || this.m__value.compareTo("0") == 0) ? false : true;
    }

    @Override
    public final float p_FloatValue() {
        // Whitespace is trimmed first; Float.parseFloat throws NumberFormatException when the text
        // is not a number.
        return Float.parseFloat(this.m__value.trim());
    }

    @Override
    public final int p_IntValue() {
        return c_Util.m_StrToInt(this.m__value);
    }

    @Override
    public final c_Long p_LongValue() {
        return new c_Long().m_Long_new4(this.m__value);
    }

    @Override
    public final String p_StringValue() {
        return this.m__value;
    }

    @Override
    public final String p_ToJson() {
        // Only double quotes get a backslash; backslashes and control characters are written
        // unchanged.
        return "\"" + bb_std_lang.replace(this.m__value, "\"", "\\\"") + "\"";
    }
}
