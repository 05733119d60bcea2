/*
 * Collects one c_FontDrawParameters per glyph image to draw, and can shift or scale the whole
 * batch in place.
 */
package com.solvelix.wordvistas;

class c_FontDrawInfo extends c_EnStack101 {
    public c_FontDrawInfo() {
    }
    public final c_FontDrawInfo m_FontDrawInfo_new() {
        super.m_EnStack_new();
        return this;
    }
    public final int p_Add26(c_EnImage t_image,float t_x,float t_y,int t_srcX,int t_srcY,float t_srcWidth,float t_srcHeight) {
        p_Push848((new c_FontDrawParameters().m_FontDrawParameters_new(t_image,t_x,t_y,t_srcX,t_srcY,t_srcWidth,t_srcHeight)));
        return 0;
    }
    public final int p_Offset(float t_x,float t_y) {
        c_EnStackEnumerator16 t_=p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_FontDrawParameters t_i=t_.p_NextObject();
            t_i.m_x += t_x;
            t_i.m_y += t_y;
        }
        return 0;
    }
    /**
     * Scales positions and drawn sizes but not source rectangles. Order matters: x = 10 offset by
     * 5 and then scaled by 2 gives 30, while scaling first gives 25.
     */
    public final int p_Scale(float t_x,float t_y) {
        c_EnStackEnumerator16 t_=p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_FontDrawParameters t_i=t_.p_NextObject();
            t_i.m_x *= t_x;
            t_i.m_y *= t_y;
            t_i.m_width *= t_x;
            t_i.m_height *= t_y;
        }
        return 0;
    }
}
