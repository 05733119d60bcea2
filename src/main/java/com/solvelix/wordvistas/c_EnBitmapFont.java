/*
 * Loads a bitmap font from a text description of key=value lines plus one packed page image, and
 * draws or lays out strings with it. p_LoadFontData fills the face-character table with page
 * positions, offsets and advances. p_Override can then attach a standalone image to a character.
 * The draw and layout methods walk a string glyph by glyph, advancing x by each face character's
 * advance plus kerning. Per-font offsets are added to every origin. The override and packed images
 * are shared state that all drawing paths index into.
 */
package com.solvelix.wordvistas;

class c_EnBitmapFont extends c_BitmapFont
{
	/**
	 * Added to the x and y origin of every draw and layout call, after the alignment start point
	 * is saved.
	 */
	float m_offsetModX = .0f;
	float m_offsetModY = .0f;
	c_EnStack47 m_overrideImages = (new c_EnStack47().m_EnStack_new());
	int m_fontHeight = 0;
	/**
	 * Indexed by a character's packed font index; slot 0 is never read because the drawing paths
	 * require an index above 0.
	 */
	c_EnImage[] m_enPackedImages = new c_EnImage[0];
	public final c_EnBitmapFont m_EnBitmapFont_new(String t_file,float t_kernX,float t_kernY,float t_modX,float t_modY){
		super.m_BitmapFont_new2(t_file);
		// Kerning is only set when one of its components is non-zero; otherwise the base font's
		// kerning is left as is.
		if(t_kernX!=.0f || t_kernY!=.0f){
			c_DrawingPoint t_kerning=new c_DrawingPoint().m_DrawingPoint_new2();
			t_kerning.m_x=t_kernX;
			t_kerning.m_y=t_kernY;
			p_Kerning2(t_kerning);
		}
		m_offsetModX=t_modX;
		m_offsetModY=t_modY;
		p_DrawBorder2(false);
		p_DrawShadow2(false);
		return this;
	}
	public final c_EnBitmapFont m_EnBitmapFont_new2(){
		super.m_BitmapFont_new3();
		return this;
	}
	/**
	 * t_start and t_end are 1-based and inclusive, read via charAt(t_i-1); t_end of -1 or past the
	 * length means the end of the text. Align 2 centres and 3 right-aligns by shifting left by
	 * half or all of the measured width.
	 */
	public final int p_DrawCharsText(final String t_text,float t_x,float t_y,c_BitMapChar[] t_chars,int t_align,int t_start,int t_end){
		float t_startX=t_x;
		t_x+=m_offsetModX;
		t_y+=m_offsetModY;
		c_BitMapChar[] t_faceChars=p_FaceChars();
		if(t_end==-1 || t_end>t_text.length()){
			t_end=t_text.length();
		}
		int t_xAdjust=0;
		switch(t_align){
		case 1:
			break;
		case 2:
			int t_next=-1;
			if(t_end!=-1){
				t_next=t_end;
			}else{
				t_next=t_text.indexOf("\n",t_start);
			}
			if(t_next<0 || t_next>t_end){
				t_next=t_end;
			}
			t_xAdjust=(int)(p_GetTxtWidth(t_text,t_start,t_next,true)/2.0f);
			break;
		case 3:
			t_xAdjust=(int)p_GetTxtWidth(t_text,t_start,t_end,true);
			break;
		}
		// With the offset fix on, the first glyph's x offset is subtracted from its advance
		// instead of shifting it. For example, offset 3, advance 10 and kerning 1 give an advance
		// of 8, against a draw at x+3 and an advance of 11 without the fix.
		boolean t_addedWidth=!c_FontManager.m_UseOffsetFix;
		for(int t_i=t_start;t_i<=t_end;t_i=t_i+1){
			int t_cIndex=(int)t_text.charAt(t_i-1);
			if(t_cIndex>=0 && t_cIndex<bb_std_lang.length(t_chars)){
				if(t_cIndex=='\n'){
					// A newline redraws the rest from the saved start x, one line lower by the
					// space glyph's height plus vertical kerning, then returns. If the space glyph
					// is absent, the remainder is skipped.
					if(t_faceChars[32]!=null){
						p_DrawCharsText(t_text,t_startX,t_y+(t_faceChars[32].m_drawingMetrics.m_drawingSize.m_y+p_Kerning().m_y),t_chars,t_align,t_i+1,t_end);
					}
					return 0;
				}
				if(t_chars[t_cIndex]!=null){
					float t_modX=.0f;
					float t_modNX=.0f;
					if(t_chars[t_cIndex].m_enImageIndex>=0){
						c_EnImage t_eni=m_overrideImages.p_Get8(t_chars[t_cIndex].m_enImageIndex);
						c_BitMapCharMetrics t_drawingMetrics=t_chars[t_cIndex].m_drawingMetrics;
						// Scales the override image to the glyph's drawing size; a 64-pixel image
						// for a 32-pixel glyph gives 0.5.
						float t_dx=t_drawingMetrics.m_drawingSize.m_x/(float)t_eni.p_Width();
						float t_dy=t_drawingMetrics.m_drawingSize.m_y/(float)t_eni.p_Height();
						if(t_addedWidth){
							t_modX=t_drawingMetrics.m_drawingOffset.m_x;
						}else{
							t_modNX=t_drawingMetrics.m_drawingOffset.m_x;
						}
						// Unless colour override is active, the image is drawn in white so its own
						// colours show, and the previous colour is restored afterwards.
						if(!c_FontManager.m_colorOverride){
							float[] t_oldColor=bb_graphics_wrappedmojo2.g_GetColor();
							bb_graphics_wrappedmojo2.g_SetColor(255.0f,255.0f,255.0f);
							t_eni.p_Draw2(t_x-(float)t_xAdjust+t_modX,t_y+t_drawingMetrics.m_drawingOffset.m_y,0.0f,t_dx,t_dy);
							bb_graphics_wrappedmojo2.g_SetColor(t_oldColor[0],t_oldColor[1],t_oldColor[2]);
						}else{
							t_eni.p_Draw2(t_x-(float)t_xAdjust+t_modX,t_y+t_drawingMetrics.m_drawingOffset.m_y,0.0f,t_dx,t_dy);
						}
					}else{
						if(t_chars[t_cIndex].m_packedFontIndex>0){
							c_EnImage t_eni2=m_enPackedImages[t_chars[t_cIndex].m_packedFontIndex];
							if(t_eni2!=null){
								if(t_addedWidth){
									t_modX=t_chars[t_cIndex].m_drawingMetrics.m_drawingOffset.m_x;
								}else{
									t_modNX=t_chars[t_cIndex].m_drawingMetrics.m_drawingOffset.m_x;
								}
								t_eni2.p_DrawRect5(-(float)t_xAdjust+t_x+t_modX,t_y+t_chars[t_cIndex].m_drawingMetrics.m_drawingOffset.m_y,(int)t_chars[t_cIndex].m_packedPosition.m_x,(int)t_chars[t_cIndex].m_packedPosition.m_y,(int)t_chars[t_cIndex].m_packedSize.m_x,(int)t_chars[t_cIndex].m_packedSize.m_y);
							}
						}
					}
					if(t_faceChars[t_cIndex]!=null){
						t_x+=(t_faceChars[t_cIndex].m_drawingMetrics.m_drawingWidth-t_modNX+p_Kerning().m_x);
						// The flag flips after the first glyph that has a face entry, so only that
						// glyph is affected by the offset fix.
						if(!t_addedWidth){
							t_addedWidth=true;
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Centres one packed glyph in the area; for example, area width 50 and glyph width 30 move x
	 * by 10. Override-image glyphs and missing glyphs draw nothing.
	 */
	public final int p_DrawSingleCenteredCharText(final String t_text,float t_x,float t_y,float t_areaW,float t_areaH){
		int t_cIndex=(int)t_text.charAt(0);
		c_BitMapChar t_char=p_FaceChars()[t_cIndex];
		if(t_char!=null && t_char.m_packedFontIndex>0){
			float t_imgW=t_char.m_packedSize.m_x;
			float t_imgH=t_char.m_packedSize.m_y;
			t_x+=((t_areaW-t_imgW)*0.5f);
			t_y+=((t_areaH-t_imgH)*0.5f);
			c_EnImage t_eni=m_enPackedImages[t_char.m_packedFontIndex];
			if(t_eni!=null){
				t_eni.p_DrawRect5(t_x,t_y,(int)t_char.m_packedPosition.m_x,(int)t_char.m_packedPosition.m_y,(int)t_imgW,(int)t_imgH);
			}
		}
		return 0;
	}
	/**
	 * Mirrors p_DrawCharsText's placement but records images and positions into t_output instead
	 * of drawing. It applies no alignment, stops at the first newline, and loads any character
	 * image not yet loaded.
	 */
	public final int p_GetDrawLocs2(final String t_text,float t_x,float t_y,c_FontDrawInfo t_output){
		t_x+=m_offsetModX;
		t_y+=m_offsetModY;
		c_BitMapChar[] t_faceChars=p_FaceChars();
		c_BitMapChar[] t_chars=p_FaceChars();
		int t_len=t_text.length();
		boolean t_addedWidth=!c_FontManager.m_UseOffsetFix;
		for(int t_i=1;t_i<=t_len;t_i=t_i+1){
			int t_cIndex=(int)t_text.charAt(t_i-1);
			if(t_cIndex>=0 && t_cIndex<bb_std_lang.length(t_chars)){
				if(t_cIndex=='\n'){
					break;
				}
				if(t_chars[t_cIndex]!=null){
					if(!t_chars[t_cIndex].p_CharImageLoaded()){
						t_chars[t_cIndex].p_LoadCharImage();
					}
					float t_modX=.0f;
					float t_modNX=.0f;
					if(t_chars[t_cIndex].m_enImageIndex>=0){
						c_EnImage t_eni=m_overrideImages.p_Get8(t_chars[t_cIndex].m_enImageIndex);
						c_BitMapCharMetrics t_drawingMetrics=t_chars[t_cIndex].m_drawingMetrics;
						float t_dx=t_drawingMetrics.m_drawingSize.m_x/(float)t_eni.p_Width();
						float t_dy=t_drawingMetrics.m_drawingSize.m_y/(float)t_eni.p_Height();
						if(t_addedWidth){
							t_modX=t_drawingMetrics.m_drawingOffset.m_x;
						}else{
							t_modNX=t_drawingMetrics.m_drawingOffset.m_x;
						}
						// Source -1,-1 takes the whole image, scaled by t_dx and t_dy.
						t_output.p_Add26(t_eni,0+t_x-0+t_modX,t_y+t_drawingMetrics.m_drawingOffset.m_y,-1,-1,t_dx,t_dy);
					}else{
						if(t_chars[t_cIndex].m_packedFontIndex>0){
							if(t_addedWidth){
								t_modX=t_chars[t_cIndex].m_drawingMetrics.m_drawingOffset.m_x;
							}else{
								t_modNX=t_chars[t_cIndex].m_drawingMetrics.m_drawingOffset.m_x;
							}
							t_output.p_Add26(m_enPackedImages[t_chars[t_cIndex].m_packedFontIndex],-0+t_x+t_modX,t_y+t_chars[t_cIndex].m_drawingMetrics.m_drawingOffset.m_y,(int)t_chars[t_cIndex].m_packedPosition.m_x,(int)t_chars[t_cIndex].m_packedPosition.m_y,(int)t_chars[t_cIndex].m_packedSize.m_x,(int)t_chars[t_cIndex].m_packedSize.m_y);
						}
					}
					if(t_faceChars[t_cIndex]!=null){
						t_x+=(t_faceChars[t_cIndex].m_drawingMetrics.m_drawingWidth-t_modNX+p_Kerning().m_x);
						if(!t_addedWidth){
							t_addedWidth=true;
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_GetFontHeight(){
		return m_fontHeight;
	}
	/**
	 * Records a placement centred the same way as p_DrawSingleCenteredCharText, again only for
	 * packed glyphs.
	 */
	public final int p_GetSingleCenteredDrawLocs(final String t_text,float t_x,float t_y,float t_width,float t_height,c_FontDrawInfo t_output){
		int t_cIndex=(int)t_text.charAt(0);
		c_BitMapChar t_char=p_FaceChars()[t_cIndex];
		if(t_char!=null && t_char.m_packedFontIndex>0){
			float t_imgW=t_char.m_packedSize.m_x;
			float t_imgH=t_char.m_packedSize.m_y;
			t_output.p_Add26(m_enPackedImages[t_char.m_packedFontIndex],t_x+((t_width-t_imgW)*0.5f),t_y+((t_height-t_imgH)*0.5f),(int)t_char.m_packedPosition.m_x,(int)t_char.m_packedPosition.m_y,(int)t_imgW,(int)t_imgH);
		}
		return 0;
	}
	/**
	 * Only lines ending in a newline are parsed, so text after the last newline is ignored.
	 */
	public final int p_LoadFontData(String t_font_data,String t_fontFile,boolean t_enpackedFont){
		int t_charSize=9999;
		int t_largestCharID=0;
		p_FaceChars2(new c_BitMapChar[t_charSize]);
		m_enPackedImages=new c_EnImage[256];
		String t_dataBuf=t_font_data;
		int t_end=t_font_data.indexOf("\n",0);
		int t_maxPackedImageIndex=0;
		while(t_end!=-1){
			String t_line=bb_std_lang.slice(t_dataBuf,0,t_end);
			if(t_line.startsWith("common lineHeight")){
				m_fontHeight=Integer.parseInt(p_getCharData(t_line,"lineHeight=").trim());
			}else{
				if(t_line.startsWith("char ")){
					int t_cIndex=Integer.parseInt(p_getCharData(t_line,"id=").trim());
					// The table starts at 9999 entries and grows by 10000 until the id fits; id
					// 12000 grows it to 19999.
					while(t_cIndex>=t_charSize){
						t_charSize+=10000;
						p_FaceChars2((c_BitMapChar[])bb_std_lang.resize(p_FaceChars(),t_charSize,c_BitMapChar.class));
					}
					p_FaceChars()[t_cIndex]=new c_BitMapChar().m_BitMapChar_new();
					if(t_largestCharID<t_cIndex){
						t_largestCharID=t_cIndex;
					}
					// Every parsed character uses page 1. That page image is loaded once from the
					// font path with its last four characters replaced by ".png", so "a.txt"
					// becomes "a.png".
					p_FaceChars()[t_cIndex].m_packedFontIndex=1;
					p_FaceChars()[t_cIndex].m_packedPosition.m_x=(float)Integer.parseInt(p_getCharData(t_line,"x=").trim());
					p_FaceChars()[t_cIndex].m_packedPosition.m_y=(float)Integer.parseInt(p_getCharData(t_line,"y=").trim());
					p_FaceChars()[t_cIndex].m_packedSize.m_x=(float)Integer.parseInt(p_getCharData(t_line,"width=").trim());
					p_FaceChars()[t_cIndex].m_packedSize.m_y=(float)Integer.parseInt(p_getCharData(t_line,"height=").trim());
					if(m_enPackedImages[p_FaceChars()[t_cIndex].m_packedFontIndex]==null){
						String t_imgFile=bb_std_lang.slice(t_fontFile,0,t_fontFile.length()-4)+".png";
						c_EnImage t_img=c_ImageManager.m_GetEnImage(bb_std_lang.slice(t_fontFile,0,t_fontFile.length()-4)+".png",true,false);
						m_enPackedImages[p_FaceChars()[t_cIndex].m_packedFontIndex]=t_img;
						if(t_maxPackedImageIndex<p_FaceChars()[t_cIndex].m_packedFontIndex){
							t_maxPackedImageIndex=p_FaceChars()[t_cIndex].m_packedFontIndex;
						}
					}
					p_FaceChars()[t_cIndex].m_drawingMetrics.m_drawingOffset.m_x=(float)Integer.parseInt(p_getCharData(t_line,"xoffset=").trim());
					p_FaceChars()[t_cIndex].m_drawingMetrics.m_drawingOffset.m_y=(float)Integer.parseInt(p_getCharData(t_line,"yoffset=").trim());
					p_FaceChars()[t_cIndex].m_drawingMetrics.m_drawingSize.m_x=(float)Integer.parseInt(p_getCharData(t_line,"width=").trim());
					p_FaceChars()[t_cIndex].m_drawingMetrics.m_drawingSize.m_y=(float)Integer.parseInt(p_getCharData(t_line,"height=").trim());
					p_FaceChars()[t_cIndex].m_drawingMetrics.m_drawingWidth=(float)Integer.parseInt(p_getCharData(t_line,"xadvance=").trim());
				}
			}
			if(t_dataBuf.length()>(++t_end)){
				t_dataBuf=bb_std_lang.slice(t_dataBuf,t_end);
				t_end=t_dataBuf.indexOf("\n",0);
			}else{
				t_end=-1;
			}
		}
		// Trims the page table to the highest page index used plus one, which is 2 when any
		// character was parsed.
		m_enPackedImages=(c_EnImage[])bb_std_lang.sliceArray(m_enPackedImages,0,t_maxPackedImageIndex+1);
		return 0;
	}
	/**
	 * Should follow p_LoadFontData, since glyph size comes from the font height, which stays 0
	 * before loading. The override image is appended and its stack position is stored on the
	 * character, which is created if absent. For a height of 40, this gives a 40 by 40 glyph
	 * offset by 2 and -2.4 with an advance of 36.
	 */
	public final int p_Override(int t_f,String t_file){
		c_BitMapChar[] t_i=p_FaceChars();
		int t_l=bb_std_lang.length(p_FaceChars());
		int t_charSize=9999;
		// Ensures the table has at least 9999 entries so t_f can index it without resizing later.
		if(t_l<t_charSize){
			t_i=(c_BitMapChar[])bb_std_lang.resize(p_FaceChars(),t_charSize,c_BitMapChar.class);
			p_FaceChars2(t_i);
		}
		c_BitMapChar t_cp=t_i[t_f];
		if(t_cp==null){
			t_cp=new c_BitMapChar().m_BitMapChar_new();
		}
		int t_o=m_overrideImages.p_Length();
		c_EnImage t_eni=c_ImageManager.m_GetEnImage(t_file,true,false);
		m_overrideImages.p_Push200(t_eni);
		t_cp.m_enImageIndex=t_o;
		t_cp.m_drawingMetrics.m_drawingSize.m_x=(float)p_GetFontHeight();
		t_cp.m_drawingMetrics.m_drawingSize.m_y=(float)p_GetFontHeight();
		c_BitMapCharMetrics t_metrics=t_cp.m_drawingMetrics;
		t_metrics.m_drawingOffset.m_x=t_metrics.m_drawingSize.m_x*.05f;
		t_metrics.m_drawingOffset.m_y=t_metrics.m_drawingSize.m_y*-.06f;
		t_metrics.m_drawingWidth=t_metrics.m_drawingSize.m_x*.9f;
		t_i[t_f]=t_cp;
		return 0;
	}
	/**
	 * Returns the text between the first occurrence of the key and the next space, so the value
	 * must be followed by a space.
	 */
	public final String p_getCharData(final String t_line,final String t_id){
		int t_index=t_line.indexOf(t_id,0);
		t_index+=t_id.length();
		int t_next=t_line.indexOf(" ",t_index);
		return bb_std_lang.slice(t_line,t_index,t_next);
	}
}
