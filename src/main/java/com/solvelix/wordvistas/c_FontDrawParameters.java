/*
 * Holds the image, screen position, source rectangle and drawn size for one glyph draw.
 */
package com.solvelix.wordvistas;

class c_FontDrawParameters {
    c_EnImage m_image = null;
    float m_x = 0.0f;
    float m_y = 0.0f;
    int m_srcX = 0;
    int m_srcY = 0;
    int m_srcWidth = 0;
    int m_srcHeight = 0;
    float m_width = 0.0f;
    float m_height = 0.0f;
    public c_FontDrawParameters() {
    }
    public final c_FontDrawParameters m_FontDrawParameters_new(c_EnImage t_image,float t_x,float t_y,int t_srcX,int t_srcY,float t_srcWidth,float t_srcHeight) {
        this.m_image = t_image;
        this.m_x = t_x;
        this.m_y = t_y;
        this.m_srcX = t_srcX;
        this.m_srcY = t_srcY;
        // Source sizes are truncated to int, so 0.5 is stored as 0 here while m_width keeps the
        // scaled value.
        this.m_srcWidth = (int)t_srcWidth;
        this.m_srcHeight = (int)t_srcHeight;
        // A negative source coordinate makes the width and height fractions of the whole image: a
        // 64-pixel-wide image with width 0.5 draws 32 wide. Otherwise they are pixel sizes.
        if(t_srcX<0.0f || t_srcY<0.0f){
            this.m_width = t_image.p_Width()*t_srcWidth;
            this.m_height = t_image.p_Height()*t_srcHeight;
        }else{
            this.m_width = t_srcWidth;
            this.m_height = t_srcHeight;
        }
        return this;
    }
    public final c_FontDrawParameters m_FontDrawParameters_new2() {
        return this;
    }
}
