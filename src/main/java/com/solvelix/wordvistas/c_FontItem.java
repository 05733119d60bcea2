/*
 * One size of a named font: its bitmap path, kerning and offsets, plus the c_EnBitmapFont built
 * from them.
 */
package com.solvelix.wordvistas;

class c_FontItem {
    c_EnBitmapFont m_font = null;
    float m_size = 0.0f;
    String m_path = "";
    float m_xKerning = 0.0f;
    float m_yKerning = 0.0f;
    float m_offsetModX = 0.0f;
    float m_offsetModY = 0.0f;
    public c_FontItem() {
    }
    public final c_FontItem m_FontItem_new(float t_size,String t_path,float t_xKerning,float t_yKerning) {
        this.m_size = t_size;
        this.m_path = t_path;
        this.m_xKerning = t_xKerning;
        this.m_yKerning = t_yKerning;
        return this;
    }
    public final int p_Load() {
        // The descriptor is read from m_path with .txt appended.
        m_font = new c_EnBitmapFont().m_EnBitmapFont_new(m_path+".txt",m_xKerning,m_yKerning,m_offsetModX,m_offsetModY);
        // Applies the overrides registered in c_FontManager at load time. Overrides added later do
        // not reach a font that is already loaded, and c_FontManager.m_Create must have run first.
        c_Enumerator9 t_=c_FontManager.m_overrides.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_FontOverride t_o=t_.p_NextObject();
            m_font.p_Override(t_o.m_char,t_o.m_image);
        }
        return 0;
    }
    public final c_FontItem m_FontItem_new2() {
        return this;
    }
}
