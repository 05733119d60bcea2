/*
 * Record of one shader uniform's name, location, size and type code. c_GLProgram keeps an array of
 * these as passed in.
 */
package com.solvelix.wordvistas;

class c_GLUniform {
    String m_name = "";
    int m_location = 0;
    int m_size = 0;
    int m_type = 0;
    public c_GLUniform() {
    }
    public final c_GLUniform m_GLUniform_new(String t_name,int t_location,int t_size,int t_type) {
        this.m_name = t_name;
        this.m_location = t_location;
        this.m_size = t_size;
        this.m_type = t_type;
        return this;
    }
    public final c_GLUniform m_GLUniform_new2() {
        return this;
    }
}
