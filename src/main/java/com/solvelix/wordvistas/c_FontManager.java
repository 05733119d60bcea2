/*
 * Static registry of fonts by name, and of character image overrides shared by every font load.
 * m_Create must run before any other call because the fields start null; calling it again discards
 * everything registered.
 */
package com.solvelix.wordvistas;

class c_FontManager {
    static c_StringMap7 m_fonts;
    static c_Stack16 m_overrides;
    static boolean m_UseOffsetFix;
    static boolean m_colorOverride;

    public static int m_Create() {
        m_fonts = new c_StringMap7().m_StringMap_new();
        m_overrides = new c_Stack16().m_Stack_new();
        return 0;
    }
    public static c_Font2 m_AddFont(String t_name,float t_size,String t_path,float t_xKerning,float t_yKerning,boolean t_precacheFont,float t_xOff,float t_yOff) {
        // Creates the named font on first use and then adds the size to it; a repeated size keeps
        // the first entry's settings.
        c_Font2 t_f = m_fonts.p_Get7(t_name);
        if(t_f==null){
            t_f = (new c_Font2().m_Font_new(t_name));
            m_fonts.p_Add12(t_name,t_f);
        }
        t_f.p_AddFontItem(t_size,t_path,t_xKerning,t_yKerning,t_precacheFont,t_xOff,t_yOff);
        return t_f;
    }
    public static c_FontOverride m_AddOverride(int t_c,String t_i) {
        c_FontOverride t_ret = (new c_FontOverride().m_FontOverride_new(t_c,t_i));
        // An override only applies to font items loaded after it is added.
        m_overrides.p_Push203(t_ret);
        return t_ret;
    }
    public static c_Font2 m_GetFont(String t_name) {
        return m_fonts.p_Get7(t_name);
    }
    public static c_FontItem m_GetFontItem(String t_name,float t_size) {
        c_Font2 t_f = m_GetFont(t_name);
        // An unknown name gives null; a known name returns its nearest registered size.
        if(t_f==null){
            return null;
        }
        return t_f.p_GetFontItem(t_size);
    }
    public static int m_SetColorOverride(boolean t_color) {
        m_colorOverride = t_color;
        return 0;
    }
}
