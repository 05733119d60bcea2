/*
 * Holds one named enum or flag choice for a metadata field, with the value stored in the field
 * that matches the field's type.
 */
package com.solvelix.wordvistas;

class c_MetaValue {
    int m_intVal = 0;
    String m_name = "";
    float m_floatVal = 0f;
    boolean m_boolVal = false;
    String m_stringVal = "";

    /**
     * Each constructor sets the name and just one value field, so the other value fields keep
     * their defaults (0, 0f, false, "").
     */
    public final c_MetaValue m_MetaValue_new(String name, int value){
        m_intVal = value;
        m_name = name;

        return this;
    }

    public final c_MetaValue m_MetaValue_new2(String name, float value){
        m_floatVal = value;
        m_name = name;

        return this;
    }

    public final c_MetaValue m_MetaValue_new3(String name, boolean value){
        m_boolVal = value;
        m_name = name;

        return this;
    }

    public final c_MetaValue m_MetaValue_new4(String name, String value){
        m_stringVal = value;
        m_name = name;

        return this;
    }

    public final c_MetaValue m_MetaValue_new5(){
        return this;
    }

    public final String p_Name(){
        return m_name;
    }
}
