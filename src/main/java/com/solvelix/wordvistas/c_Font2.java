/*
 * Groups several sizes of one named font as c_FontItem entries and hands out the closest size on
 * request, loading its bitmap font the first time it is needed.
 */
package com.solvelix.wordvistas;

class c_Font2 {
    c_Stack49 m_items = (new c_Stack49()).m_Stack_new();
    String m_name = "";
    public c_Font2() {
    }
    public final c_Font2 m_Font_new(String t_name) {
        m_name = t_name;
        return this;
    }
    /**
     * Returns the existing item whose size equals t_size exactly and ignores the other arguments.
     * Otherwise it builds a new item, scaling the offsets by size (xOff 0.1 at size 32 gives 3.2),
     * and loads it at once only when t_precacheFont is set.
     */
    public final c_FontItem p_AddFontItem(float t_size,String t_path,float t_xKerning,float t_yKerning,boolean t_precacheFont,float t_xOff,float t_yOff) {
        c_FontItem t_ret = null;
        c_Enumerator8 t_=m_items.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_FontItem t_i=t_.p_NextObject();
            if(t_i.m_size==t_size){
                t_ret = t_i;
                break;
            }
        }
        if(t_ret==null){
            t_ret = new c_FontItem().m_FontItem_new2();
            t_ret.m_size = t_size;
            t_ret.m_path = t_path;
            t_ret.m_xKerning = t_xKerning;
            t_ret.m_yKerning = t_yKerning;
            t_ret.m_offsetModX = t_xOff * t_size;
            t_ret.m_offsetModY = t_yOff * t_size;
            if(t_precacheFont){
                t_ret.p_Load();
            }
            this.m_items.p_Push405(t_ret);
        }
        return t_ret;
    }
    /**
     * Picks the item nearest in size by absolute difference; because the test is strict, a tie
     * keeps the earlier item. At least one item must exist, since the result is dereferenced.
     */
    public final c_FontItem p_GetFontItem(float t_size) {
        float t_distance = 0.0f;
        c_FontItem t_ret = null;
        c_Enumerator8 t_=m_items.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_FontItem t_i=t_.p_NextObject();
            float t_dist = bb_math.g_Abs2(t_size-t_i.m_size);
            if(t_ret==null || t_dist<t_distance){
                t_distance = t_dist;
                t_ret = t_i;
            }
        }
        // Items that were not precached load here on first use.
        if(t_ret.m_font==null){
            t_ret.p_Load();
        }
        return t_ret;
    }
    public final c_Font2 m_Font_new2() {
        return this;
    }
}
