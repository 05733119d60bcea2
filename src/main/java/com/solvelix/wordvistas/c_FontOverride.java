/*
 * Pairs a character code with an image path, which c_FontItem.p_Load passes to the font's
 * p_Override.
 */
package com.solvelix.wordvistas;

class c_FontOverride {
    int m_char = 0;
    String m_image = "";
    public c_FontOverride() {
    }
    public final c_FontOverride m_FontOverride_new(int t_c,String t_i) {
        this.m_char = t_c;
        this.m_image = t_i;
        return this;
    }
    public final c_FontOverride m_FontOverride_new2() {
        return this;
    }
}
