/*
 * Builds bitmap fonts as a set of page images plus a map from character code to c_Glyph source
 * rectangles. Two loaders cut a single image into a uniform grid: m_Load derives the cell width
 * from the image width and glyph count, with an optional one-pixel border, while m_Load2 takes an
 * explicit cell size, inner offset and glyph size. m_Load3 reads a text descriptor line by line,
 * loading page images relative to the descriptor's folder and filling glyphs from key=value
 * fields. All three finish through m_Font_new, which stores the arrays and map it is given.
 */
package com.solvelix.wordvistas;

class c_Font {
    c_Image[] m__pages = new c_Image[0];
    int m__pageCount = 0;
    /**
     * Code of the first glyph for the grid loaders; m_Load3 stores -1 here.
     */
    int m__firstChar = 0;
    /**
     * Line height: the glyph height for grid fonts, the lineHeight field for descriptor fonts.
     */
    float m__height = 0.0f;
    c_IntMap3 m__charMap = new c_IntMap3().m_IntMap_new();
    public c_Font() {
    }
    public static c_Font m_Load(String t_path,int t_firstChar,int t_count,boolean t_padded) {
        c_Image t_img = c_Image.m_Load(t_path,0.5f,0.5f,3,null);
        c_Image[] t_=new c_Image[]{t_img};
        c_IntMap3 t_charMap=new c_IntMap3().m_IntMap_new();
        // A failed image load gives null instead of a font.
        if(t_img==null){
            return null;
        }
        // Every glyph shares one cell width, so t_count must be positive. Example: a
        // 256-pixel-wide strip with 16 glyphs gives 16-pixel cells.
        int t_w = t_img.p_Width() / t_count;
        int t_h = t_img.p_Height();
        int t_x = 1;
        int t_y = 1;
        int t_cw = t_w - 2;
        int t_ch = t_h - 2;
        // Padded cells keep a one-pixel border on each side, so glyphs start at (1,1) and are two
        // pixels smaller than the cell; unpadded glyphs fill the whole cell.
        if(!t_padded){
            t_x = 0;
            t_y = 0;
            t_cw = t_w;
            t_ch = t_h;
        }
        // Because t_w is width divided by count, t_cols is at least t_count, so every glyph lands
        // in the first row of cells.
        int t_cols = t_img.p_Width() / t_w;
        int t_rows = t_img.p_Height() / t_h;
        for(int t_t=0;t_t<t_count;t_t=t_t+1){
            int t_col = t_t / t_cols;
            int t_row = t_t % t_cols;
            // Glyph t starts at x = (t mod cols) * cell width + border and y = (t / cols) * cell
            // height + border. With 16-pixel padded cells, glyph 5 starts at (81,1) and is 14
            // wide; the width is passed again as the last argument.
            c_Glyph t_cc = (new c_Glyph()).m_Glyph_new(0,t_firstChar+t_t,t_row*t_w+t_x,t_col*t_h+t_y,t_cw,t_ch,t_cw);
            t_charMap.p_Add7(t_firstChar+t_t,t_cc);
        }
        // The one image is the only page, and the glyph height becomes the line height.
        return new c_Font().m_Font_new(t_,1,t_charMap,t_firstChar,(float)t_ch);
    }
    /**
     * Grid loader with an explicit layout: cells are t_w by t_h, each glyph sits t_dx,t_dy inside
     * its cell and is t_cw by t_ch. t_w must be positive and no wider than the image.
     */
    public static c_Font m_Load2(String t_path,int t_w,int t_h,int t_dx,int t_dy,int t_cw,int t_ch,int t_firstChar,int t_count) {
        c_Image t_img = c_Image.m_Load(t_path,0.5f,0.5f,3,null);
        c_Image[] t_=new c_Image[]{t_img};
        c_IntMap3 t_charMap=new c_IntMap3().m_IntMap_new();
        if(t_img==null){
            return null;
        }
        // Cells per row decide wrapping. A 100-pixel-wide image with 10-pixel cells gives 10
        // columns, so glyph 13 goes in the second row at x = 3*10+dx and y = t_h+dy.
        int t_cols = t_img.p_Width() / t_w;
        int t_rows = t_img.p_Height() / t_h;
        for(int t_t=0;t_t<t_count;t_t=t_t+1){
            int t_col = t_t / t_cols;
            int t_row = t_t % t_cols;
            c_Glyph t_cc = (new c_Glyph()).m_Glyph_new(0,t_firstChar+t_t,t_row*t_w+t_dx,t_col*t_h+t_dy,t_cw,t_ch,t_cw);
            t_charMap.p_Add7(t_firstChar+t_t,t_cc);
        }
        return new c_Font().m_Font_new(t_,1,t_charMap,t_firstChar,(float)t_ch);
    }
    /**
     * Parses a text descriptor made of info, common, page, chars and char lines; t_flags is passed
     * to each page image load.
     */
    public static c_Font m_Load3(String t_path,int t_flags) {
        String[] t_lines = bb_std_lang.emptyStringArray;
        c_Image[] t_pages = new c_Image[0];
        String t_contents = "";
        String t_parent = "";
        c_IntMap3 t_glyphs = new c_IntMap3().m_IntMap_new();
        // The page folder is every path component but the last, each followed by a slash:
        // "fonts/big/a.fnt" gives "fonts/big/". A path without a slash uses an empty prefix.
        if(t_path.indexOf("/",0)>-1){
            String[] t_parts = bb_std_lang.split(t_path,"/");
            int t_i = bb_std_lang.length(t_parts);
            for(int t_j=0;t_j<=t_i-2;t_j=t_j+1){
                t_parent+=t_parts[t_j]+"/";
            }
        }
        // Only paths containing .txt or .fnt after the first character are read. Any other path
        // leaves the contents empty, and the font ends up with no pages and no glyphs.
        if(t_path.toLowerCase().indexOf(".txt",0)>0 || t_path.toLowerCase().indexOf(".fnt",0)>0){
            t_contents = bb_app.g_LoadString(t_path);
        }
        // Lines are split on CRLF first. Fewer than two pieces means the file uses bare LF
        // endings, so it is split again on LF.
        t_lines = bb_std_lang.split(t_contents,String.valueOf('\r')+String.valueOf('\n'));
        if(bb_std_lang.length(t_lines)<2){
            t_lines = bb_std_lang.split(t_contents,String.valueOf('\n'));
        }
        int t_pageCount = 0;
        float t_lineHeight = 0.0f;
        int t_cPage = 0;
        String[] arr_11=t_lines;
        int idx_11=0;
        while(idx_11<arr_11.length){
            String t_l=arr_11[idx_11];
            idx_11+=1;
            t_l = t_l.trim();
            // Blank, info and padding lines hold nothing this loader reads, so they are skipped.
            if(t_l.startsWith("info") || t_l.compareTo("")==0 || t_l.startsWith("padding")){
            }else{
                if(t_l.startsWith("common")){
                    // Fields are split on single spaces; a run of spaces leaves empty fields that
                    // match no key.
                    String[] t_fields = bb_std_lang.split(t_l,String.valueOf(' '));
                    String[] arr_12=t_fields;
                    int idx_12=0;
                    while(idx_12<arr_12.length){
                        String t_f=arr_12[idx_12];
                        idx_12+=1;
                        // The value after = is parsed as an integer, and a non-numeric value
                        // throws NumberFormatException.
                        if(t_f.startsWith("lineHeight=")){
                            String[] t_r = bb_std_lang.split(t_f,"=");
                            int t_index = 1;
                            t_r[t_index] = t_r[t_index].trim();
                            t_lineHeight = (float)(Integer.parseInt(t_r[t_index].trim()));
                        }
                        // pages= allocates the page array, so the common line must come before any
                        // page line.
                        if(t_f.startsWith("pages=")){
                            String[] t_r2 = bb_std_lang.split(t_f,"=");
                            int t_index2 = 1;
                            t_r2[t_index2] = t_r2[t_index2].trim();
                            t_pageCount = Integer.parseInt(t_r2[t_index2].trim());
                            t_pages = new c_Image[t_pageCount];
                        }
                    }
                }
                // Page lines fill the array in the order they appear, ignoring any id field. There
                // must be no more page lines than pages= declares.
                if(t_l.startsWith("page")){
                    String[] t_fields2 = bb_std_lang.split(t_l,String.valueOf(' '));
                    String[] arr_13=t_fields2;
                    int idx_13=0;
                    while(idx_13<arr_13.length){
                        String t_f2=arr_13[idx_13];
                        idx_13+=1;
                        if(t_f2.startsWith("file=")){
                            String[] t_r3 = bb_std_lang.split(t_f2,"=");
                            int t_index3 = 1;
                            t_r3[t_index3] = t_r3[t_index3].trim();
                            String t_file = t_r3[t_index3];
                            // A quoted file name loses its first and last characters, so "a_0.png"
                            // in quotes becomes a_0.png. The value must not be empty.
                            if(t_file.charAt(0)==34){
                                t_file = bb_std_lang.slice(t_file,1,t_file.length()-1);
                            }
                            t_pages[t_cPage] = c_Image.m_Load(t_parent+t_file.trim(),0.5f,0.5f,t_flags,null);
                            t_cPage += 1;
                        }
                    }
                }
                // The chars line only holds a count. It is excluded before the char prefix test
                // because it also starts with char.
                if(!t_l.startsWith("chars")){
                    if(t_l.startsWith("char")){
                        // Each char line gets a fresh glyph, so fields missing from the line keep
                        // whatever m_Glyph_new2 leaves.
                        c_Glyph t_glyph = new c_Glyph().m_Glyph_new2();
                        String[] t_fields3 = bb_std_lang.split(t_l,String.valueOf(' '));
                        String[] arr_14=t_fields3;
                        int idx_14=0;
                        while(idx_14<arr_14.length){
                            String t_f3=arr_14[idx_14];
                            idx_14+=1;
                            if(t_f3.startsWith("id=")){
                                String[] t_r4 = bb_std_lang.split(t_f3,"=");
                                int t_index4 = 1;
                                t_r4[t_index4] = t_r4[t_index4].trim();
                                t_glyph.m_id = Integer.parseInt(t_r4[t_index4].trim());
                            }
                            // Keys are matched together with their = sign, so x= does not also
                            // catch xoffset= or xadvance=.
                            if(t_f3.startsWith("x=")){
                                String[] t_r5 = bb_std_lang.split(t_f3,"=");
                                int t_index5 = 1;
                                t_r5[t_index5] = t_r5[t_index5].trim();
                                t_glyph.m_x = Integer.parseInt(t_r5[t_index5].trim());
                            }
                            if(t_f3.startsWith("y=")){
                                String[] t_r6 = bb_std_lang.split(t_f3,"=");
                                int t_index6 = 1;
                                t_r6[t_index6] = t_r6[t_index6].trim();
                                t_glyph.m_y = Integer.parseInt(t_r6[t_index6].trim());
                            }
                            if(t_f3.startsWith("width=")){
                                String[] t_r7 = bb_std_lang.split(t_f3,"=");
                                int t_index7 = 1;
                                t_r7[t_index7] = t_r7[t_index7].trim();
                                t_glyph.m_width = Integer.parseInt(t_r7[t_index7].trim());
                            }
                            if(t_f3.startsWith("height=")){
                                String[] t_r8 = bb_std_lang.split(t_f3,"=");
                                int t_index8 = 1;
                                t_r8[t_index8] = t_r8[t_index8].trim();
                                t_glyph.m_height = Integer.parseInt(t_r8[t_index8].trim());
                            }
                            if(t_f3.startsWith("xoffset=")){
                                String[] t_r9 = bb_std_lang.split(t_f3,"=");
                                int t_index9 = 1;
                                t_r9[t_index9] = t_r9[t_index9].trim();
                                t_glyph.m_xoff = Integer.parseInt(t_r9[t_index9].trim());
                            }
                            if(t_f3.startsWith("yoffset=")){
                                String[] t_r10 = bb_std_lang.split(t_f3,"=");
                                int t_index10 = 1;
                                t_r10[t_index10] = t_r10[t_index10].trim();
                                t_glyph.m_yoff = Integer.parseInt(t_r10[t_index10].trim());
                            }
                            if(t_f3.startsWith("xadvance=")){
                                String[] t_r11 = bb_std_lang.split(t_f3,"=");
                                int t_index11 = 1;
                                t_r11[t_index11] = t_r11[t_index11].trim();
                                t_glyph.m_advance = Integer.parseInt(t_r11[t_index11].trim());
                            }
                            if(t_f3.startsWith("page=")){
                                String[] t_r12 = bb_std_lang.split(t_f3,"=");
                                int t_index12 = 1;
                                t_r12[t_index12] = t_r12[t_index12].trim();
                                t_glyph.m_page = Integer.parseInt(t_r12[t_index12].trim());
                            }
                        }
                        // Glyphs are keyed by their id field.
                        t_glyphs.p_Add7(t_glyph.m_id,t_glyph);
                    }
                }
            }
        }
        // Descriptor fonts have no first character, marked by -1. The page count is the pages=
        // value even if fewer page lines were read.
        return new c_Font().m_Font_new(t_pages,t_pageCount,t_glyphs,-1,(float)(int)t_lineHeight);
    }
    /**
     * Stores its arguments as given; the arrays and map are shared with the caller.
     */
    public final c_Font m_Font_new(c_Image[] t_pages,int t_pageCount,c_IntMap3 t_glyphs,int t_firstChar,float t_lineHeight) {
        this.m__pages = t_pages;
        this.m__pageCount = t_pageCount;
        this.m__firstChar = t_firstChar;
        this.m__height = t_lineHeight;
        this.m__charMap = t_glyphs;
        return this;
    }
    public final c_Font m_Font_new2() {
        return this;
    }
}
