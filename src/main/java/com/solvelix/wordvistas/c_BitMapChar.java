/*
 * One glyph of a bitmap font: its packed font index, position and size, its drawing metrics and a
 * lazily loaded image. The image loads on demand from m_imageResourceName. After a load, the name
 * moves to the backup field and is cleared, so p_CharImageLoaded then reports the glyph as loaded.
 */
package com.solvelix.wordvistas;

class c_BitMapChar{
    int m_packedFontIndex=0;
    c_DrawingPoint m_packedPosition=new c_DrawingPoint().m_DrawingPoint_new2();
    c_DrawingPoint m_packedSize=new c_DrawingPoint().m_DrawingPoint_new2();
    c_BitMapCharMetrics m_drawingMetrics=new c_BitMapCharMetrics().m_BitMapCharMetrics_new();
    c_Image m_image=null;
    String m_imageResourceName="";
    int m_enImageIndex=-1;
    String m_imageResourceNameBackup="";
    public final boolean p_CharImageLoaded(){
        // A glyph with an empty resource name counts as loaded, so p_LoadCharImage leaves it
        // without an image.
        return this.m_image!=null || this.m_imageResourceName.compareTo("")==0;
    }
    public final int p_LoadCharImage(){
        if(!p_CharImageLoaded()){
            this.m_image=bb_graphics_wrappedmojo2.g_LoadImage(this.m_imageResourceName,1,
                c_Image.m_DefaultFlags);
            // The handle is set to the negated drawing offset.
            this.m_image.p_SetHandle(-this.m_drawingMetrics.m_drawingOffset.m_x,
                -this.m_drawingMetrics.m_drawingOffset.m_y,false);
            this.m_imageResourceNameBackup=this.m_imageResourceName;
            // Clearing the name stops a second load, and the backup keeps the name.
            this.m_imageResourceName="";
        }
        return 0;
    }
    public final int p_SetImageResourceName(String t_name){
        this.m_imageResourceName=t_name;
        return 0;
    }
    public final c_BitMapChar m_BitMapChar_new(){
        return this;
    }
}
