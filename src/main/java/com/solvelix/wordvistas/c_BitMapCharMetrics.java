/*
 * Holds a glyph's drawing offset and drawing size as points, plus a drawing width, with no
 * behaviour beyond construction.
 */
package com.solvelix.wordvistas;

class c_BitMapCharMetrics{
    c_DrawingPoint m_drawingOffset=new c_DrawingPoint().m_DrawingPoint_new2();
    c_DrawingPoint m_drawingSize=new c_DrawingPoint().m_DrawingPoint_new2();
    float m_drawingWidth=0.0f;
    public final c_BitMapCharMetrics m_BitMapCharMetrics_new(){
        return this;
    }
}
