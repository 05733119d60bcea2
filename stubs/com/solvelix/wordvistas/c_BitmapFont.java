// Stand-in for the third-party FontMachine module's BitmapFont (fontmachine/bitmapfont): a
// bitmap font made of per-character glyphs (c_BitMapChar) in face, border and shadow layers. Text
// is measured from the face glyphs' metrics. Loading (p_LoadFontData) and drawing
// (p_DrawCharsText) are hooks: c_EnBitmapFont, the only subclass, brings its own font-file reader
// and glyph drawing, so the stand-in's own versions stay plain.
package com.solvelix.wordvistas;

class c_BitmapFont{
	boolean m__drawShadow=true;
	boolean m__drawBorder=true;
	c_DrawingPoint m__kerning=null;
	c_BitMapChar[] m_borderChars=new c_BitMapChar[0];
	c_BitMapChar[] m_faceChars=new c_BitMapChar[0];
	c_BitMapChar[] m_shadowChars=new c_BitMapChar[0];
	/**
	 * Reads the font description file and hands its text to p_LoadFontData; a missing or empty
	 * file is reported with a print and loads as empty text.
	 */
	public final c_BitmapFont m_BitmapFont_new2(String t_fontDescriptionFilePath){
		String t_text=bb_app.g_LoadString(t_fontDescriptionFilePath);
		if(t_text.compareTo("")==0){
			bb_std_lang.print("FONT "+t_fontDescriptionFilePath+" WAS NOT FOUND!!!");
		}
		p_LoadFontData(t_text,t_fontDescriptionFilePath,true);
		return this;
	}
	public final c_BitmapFont m_BitmapFont_new3(){
		return this;
	}
	/**
	 * Sets up empty glyph tables (one slot per character code). FontMachine's own description
	 * format is not read by the stand-in; subclasses parse their format and fill p_FaceChars().
	 */
	public int p_LoadFontData(String t_info,String t_fontName,boolean t_dynamicLoad){
		m_borderChars=new c_BitMapChar[65536];
		m_faceChars=new c_BitMapChar[65536];
		m_shadowChars=new c_BitMapChar[65536];
		return 0;
	}
	/**
	 * The face glyph table itself, indexed by character code; entries may be null.
	 */
	public final c_BitMapChar[] p_FaceChars(){
		return m_faceChars;
	}
	public final void p_FaceChars2(c_BitMapChar[] t_value){
		m_faceChars=t_value;
	}
	/**
	 * Extra space added after every character (x) and every line (y); created at (0,0) on first
	 * use.
	 */
	public final c_DrawingPoint p_Kerning(){
		if(m__kerning==null){
			m__kerning=new c_DrawingPoint().m_DrawingPoint_new2();
		}
		return m__kerning;
	}
	public final void p_Kerning2(c_DrawingPoint t_value){
		m__kerning=t_value;
	}
	public final void p_DrawBorder2(boolean t_value){
		m__drawBorder=t_value;
	}
	public final void p_DrawShadow2(boolean t_value){
		m__drawShadow=t_value;
	}
	/**
	 * Height of the space glyph (code 32), 0 without one.
	 */
	public int p_GetFontHeight(){
		if(m_faceChars[32]==null){
			return 0;
		}
		return (int)(m_faceChars[32].m_drawingMetrics.m_drawingSize.m_y);
	}
	/**
	 * Metrics of the face glyph for t_char, or null when the font has none.
	 */
	public final c_BitMapCharMetrics p_GetFaceInfo(int t_char){
		if(t_char>=0 && t_char<m_faceChars.length && m_faceChars[t_char]!=null){
			return m_faceChars[t_char].m_drawingMetrics;
		}
		return null;
	}
	public final float p_GetTxtWidth2(String t_text){
		return p_GetTxtWidth(t_text,1,t_text.length(),false);
	}
	/**
	 * Width of characters t_fromChar..t_toChar (1-based, inclusive): the widest line when the
	 * range holds newlines, or only the first line with t_endOnCR. Each glyph adds its advance
	 * (drawingWidth) plus the x kerning; the last glyph of a line counts with its drawn width
	 * (drawingSize.x) instead of its advance, except a trailing space, and the last kerning is
	 * dropped. Characters without a face glyph and carriage returns add nothing.
	 */
	public final float p_GetTxtWidth(String t_text,int t_fromChar,int t_toChar,boolean t_endOnCR){
		float t_width=0.0f;
		float t_maxWidth=0.0f;
		int t_lastChar=0;
		for(int t_i=t_fromChar;t_i<=t_toChar;t_i=t_i+1){
			int t_c=(int)t_text.charAt(t_i-1);
			if(t_c<m_faceChars.length && t_c!=10 && t_c!=13){
				if(m_faceChars[t_c]!=null){
					t_lastChar=t_c;
					t_width+=m_faceChars[t_c].m_drawingMetrics.m_drawingWidth+p_Kerning().m_x;
				}
			}else if(t_c==10){
				if(Math.abs(t_maxWidth)<Math.abs(t_width)){
					c_BitMapCharMetrics t_last=m_faceChars[t_lastChar].m_drawingMetrics;
					t_maxWidth=t_width-p_Kerning().m_x-t_last.m_drawingWidth+t_last.m_drawingSize.m_x;
				}
				t_width=0.0f;
				t_lastChar=t_c;
				if(t_endOnCR){
					return t_maxWidth;
				}
			}
		}
		if(t_lastChar<m_faceChars.length && t_lastChar!=32 && m_faceChars[t_lastChar]!=null){
			t_width=t_width-m_faceChars[t_lastChar].m_drawingMetrics.m_drawingWidth+m_faceChars[t_lastChar].m_drawingMetrics.m_drawingSize.m_x;
		}
		if(Math.abs(t_maxWidth)<Math.abs(t_width)){
			t_maxWidth=t_width-p_Kerning().m_x;
		}
		return t_maxWidth;
	}
	/**
	 * Font height plus, for each newline, one more line (space glyph height plus y kerning).
	 */
	public final float p_GetTxtHeight(String t_text){
		int t_count=0;
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			if(t_text.charAt(t_i)==10){
				t_count+=1;
			}
		}
		return (float)(t_count)*(m_faceChars[32].m_drawingMetrics.m_drawingSize.m_y+p_Kerning().m_y)+(float)(p_GetFontHeight());
	}
	/**
	 * Draws t_text left-aligned at t_x,t_y: the shadow layer, then the border layer (each only
	 * when enabled), then the face, all through p_DrawCharsText.
	 */
	public final void p_DrawText3(String t_text,float t_x,float t_y){
		if(m__drawShadow){
			p_DrawCharsText(t_text,t_x,t_y,m_shadowChars,1,1,-1);
		}
		if(m__drawBorder){
			p_DrawCharsText(t_text,t_x,t_y,m_borderChars,1,1,-1);
		}
		p_DrawCharsText(t_text,t_x,t_y,m_faceChars,1,1,-1);
	}
	/**
	 * Draws characters t_start..t_end (1-based; -1 or past the length means the end) of one glyph
	 * layer, each glyph's own image at the pen position, with the pen advancing by the face
	 * glyph's advance plus x kerning. t_align 2 (centre) and 3 (right) shift each line left by
	 * half or all of its width; 1 is left. A newline starts the next line one space-glyph height
	 * (plus y kerning) lower; without a space glyph the rest is not drawn.
	 */
	public int p_DrawCharsText(String t_text,float t_x,float t_y,c_BitMapChar[] t_chars,int t_align,int t_start,int t_end){
		if(t_end==-1 || t_end>t_text.length()){
			t_end=t_text.length();
		}
		float t_startX=t_x;
		float t_xAdjust=p_AlignShift(t_text,t_start,t_end,t_align);
		for(int t_i=t_start;t_i<=t_end;t_i=t_i+1){
			int t_c=(int)t_text.charAt(t_i-1);
			if(t_c==10){
				if(m_faceChars.length<=32 || m_faceChars[32]==null){
					return 0;
				}
				t_x=t_startX;
				t_y+=m_faceChars[32].m_drawingMetrics.m_drawingSize.m_y+p_Kerning().m_y;
				t_xAdjust=p_AlignShift(t_text,t_i+1,t_end,t_align);
				continue;
			}
			if(t_c>=t_chars.length || t_c>=m_faceChars.length){
				continue;
			}
			c_BitMapChar t_char=t_chars[t_c];
			if(t_char!=null){
				if(!t_char.p_CharImageLoaded()){
					t_char.p_LoadCharImage();
				}
				if(t_char.m_image!=null){
					bb_graphics_wrappedmojo2.g_DrawImage(t_char.m_image,t_x-t_xAdjust,t_y,0);
				}
			}
			if(m_faceChars[t_c]!=null){
				t_x+=m_faceChars[t_c].m_drawingMetrics.m_drawingWidth+p_Kerning().m_x;
			}
		}
		return 0;
	}
	/**
	 * How far a line starting at t_from is moved left for the alignment.
	 */
	public final float p_AlignShift(String t_text,int t_from,int t_end,int t_align){
		if(t_from>t_end){
			return 0.0f;
		}
		switch(t_align){
		case 2:
			return (float)((int)(p_GetTxtWidth(t_text,t_from,t_end,true)/2.0f));
		case 3:
			return (float)((int)p_GetTxtWidth(t_text,t_from,t_end,true));
		}
		return 0.0f;
	}
}
