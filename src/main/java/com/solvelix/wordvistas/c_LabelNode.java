/*
 * Holds a text label node that lays out and draws a string with a bitmap font obtained from
 * FontManager. Setters such as p_Text2, p_FontName2 and p_Width2 feed one chain: p_UpdateFonts
 * picks a font item and an extra scale, p_UpdateTextSize strips {…} format tags into commands and
 * breaks the text into lines, then p_UpdateAutoSize and p_UpdateAlign size the node and compute
 * offsets, with text sizes kept in unscaled font units. p_OnRender draws the shadow passes and
 * then the main pass through p_DrawText and p_DrawTextFormat, which also record hypertext boxes
 * that the touch handlers hit-test. Rendering and p_GetDrawLocs swap the shared FontManager
 * offset-fix flag for the label's own copy and restore it afterwards. Instances come from object
 * pool 6, and p_OnDestroy puts their fields back to the declared defaults.
 */
package com.solvelix.wordvistas;

class c_LabelNode extends c_BaseNode{
	/**
	 * Vertical and horizontal start offsets from p_UpdateAlign, in unscaled font units; p_DrawText
	 * adds them to every draw position.
	 */
	float m_alignY=.0f;
	float m_alignX=.0f;
	boolean m_autoHeight=false;
	/**
	 * Texts queued by p_SetTextWithDelay; p_OnTimer applies the oldest one and
	 * p_ForceFinishActions jumps straight to the newest.
	 */
	c_EnStringStack m_delayedText=(new c_EnStringStack()).m_EnStringStack_new3();
	String m_fontName="";
	float m_fontSize=.0f;
	/**
	 * Resolved by p_UpdateFontSizes; null when the font name is empty or the size is zero, and
	 * every draw path returns early in that case.
	 */
	c_FontItem m_fontItem=null;
	int m_align=0;
	/**
	 * Shadow code read by p_OnRender and p_SetupRenderColor; 0 draws no shadow pass.
	 */
	int m_shadow=0;
	boolean m_autoWidth=false;
	boolean m_wordwrap=false;
	/**
	 * When set, p_UpdateTextSize abbreviates an over-wide text through p_DoSmartNameShrink instead
	 * of word-wrapping it.
	 */
	boolean m_smartNameShrink=false;
	boolean m_singleCenteredTextMode=false;
	String m_text="";
	/**
	 * Text extent in unscaled font units; multiply by the extra scale to get node units, as
	 * p_TextWidth and p_UpdateAutoSize do.
	 */
	float m_textWidth=.0f;
	float m_textHeight=.0f;
	/**
	 * Wrapped lines, their widths, and their start and end offsets into the measured string, kept
	 * as parallel stacks with one entry per line; p_DrawTextFormat uses the start offsets to map
	 * format commands onto each line.
	 */
	c_Stack m_textStrings=null;
	c_Stack6 m_textWidths=null;
	c_Stack39 m_textIndex1s=null;
	c_Stack39 m_textIndex2s=null;
	/**
	 * Per-line x offsets filled by p_UpdateAlign for wrapped text; left empty when every line
	 * shares m_alignX.
	 */
	c_Stack6 m_textAlignXs=null;
	float m_textOffsetX=.0f;
	boolean m_scaleWithScreen=true;
	/**
	 * When positive and auto width is on, this width, not the node width, is the wrap limit in
	 * p_UpdateTextSize.
	 */
	float m_autoWidthTarget=.0f;
	/**
	 * Per-label copy of the global FontManager flag, swapped in only while this label draws or
	 * measures glyph positions.
	 */
	boolean m_UseOffsetFix=false;
	/**
	 * Scratch commands reused by each p_DrawTextFormat call; m_commandPoolIndex counts how many
	 * are in use for the line being drawn.
	 */
	c_Stack50 m_formatCommandPool=null;
	int m_commandPoolIndex=0;
	/**
	 * Commands parsed by p_UpdateFormat, pushed in ascending m_index order with indices into
	 * m_formattedText.
	 */
	c_Stack50 m_formatCommands=null;
	/**
	 * Text with its {…} tags removed; stays empty when formatting is off, no font is loaded or the
	 * text has no '{', and then m_text is measured instead.
	 */
	String m_formattedText="";
	boolean m_formatText=true;
	/**
	 * Set when a link tag is parsed and cleared at the end of p_OnRender, so link boxes are
	 * collected only during the render that follows a parse.
	 */
	boolean m_updateHypertexts=false;
	c_Stack51 m_hypertexts=null;
	/**
	 * Id of the link currently under a touch; while non-empty, p_DrawTextFormat recolors the runs
	 * with that link.
	 */
	String m_hypertextID="";
	/**
	 * 16777216 is one above the largest 24-bit color value and acts as "no shadow color set"; any
	 * other value makes p_OnRender set and restore the color around the main pass.
	 */
	int m_shadowColor=16777216;
	boolean m_autoShrinkToFit=false;
	/**
	 * Shrink factor of at most 1 computed by p_UpdateFonts and multiplied into the target font
	 * scale while auto-shrink is on.
	 */
	float m_autoShrinkTofitScale=1.0f;
	boolean m_processTildes=true;
	c_EventWatcher m_handler=null;
	/**
	 * Passes the pool type 6 used by m_GetFromPool to the base node and snapshots the global
	 * offset-fix flag.
	 */
	public final c_LabelNode m_LabelNode_new(int t_type){
		super.m_BaseNode_new(t_type);
		this.m_UseOffsetFix=c_FontManager.m_UseOffsetFix;
		return this;
	}
	/**
	 * Returns 0 at once for empty text; otherwise it draws every shadow pass with the color
	 * override on, then the main pass in the tinted node color.
	 */
	public int p_OnRender(){
		if(this.m_text.length()==0){
			return 0;
		}
		// The flag lives in FontManager and is shared by all labels, so it is saved here and
		// restored at the end; no return exists between the swap and the restore.
		boolean t_oldFix=c_FontManager.m_UseOffsetFix;
		c_FontManager.m_UseOffsetFix=this.m_UseOffsetFix;
		c_FontItem t_fontItem=this.m_fontItem;
		boolean t_changedColor=false;
		if(this.m_shadowColor!=16777216){
			t_changedColor=true;
		}
		// Shadow passes come first so the main text is drawn over them.
		if(this.m_shadow!=0){
			c_FontManager.m_SetColorOverride(true);
			// Codes 4, 5, 1, 2, 3, 10, 11, 12, 14, 15 and 16 draw one or two offset copies, e.g. 2
			// at (2,2) and 11 at (-2,2). Every other nonzero code ends in an outline, whose radius
			// is 2 for code 7, 3 for code 8 and 1 otherwise.
			float t_shadowRadius=1.0f;
			boolean t_used8=false;
			if(this.m_shadow==4){
				p_DrawText(t_fontItem,0.0f,1.0f,true);
				t_used8=true;
			}else{
				if(this.m_shadow==5){
					p_DrawText(t_fontItem,0.0f,1.0f,true);
					p_DrawText(t_fontItem,0.0f,2.0f,true);
					t_used8=true;
				}else{
					if(this.m_shadow==1){
						p_DrawText(t_fontItem,1.0f,1.0f,true);
						t_used8=true;
					}else{
						if(this.m_shadow==2){
							p_DrawText(t_fontItem,2.0f,2.0f,true);
							t_used8=true;
						}else{
							if(this.m_shadow==3){
								p_DrawText(t_fontItem,3.0f,3.0f,true);
								t_used8=true;
							}else{
								if(this.m_shadow==10){
									p_DrawText(t_fontItem,-1.0f,1.0f,true);
									t_used8=true;
								}else{
									if(this.m_shadow==11){
										p_DrawText(t_fontItem,-2.0f,2.0f,true);
										t_used8=true;
									}else{
										if(this.m_shadow==12){
											p_DrawText(t_fontItem,-3.0f,3.0f,true);
											t_used8=true;
										}else{
											if(this.m_shadow==14){
												p_DrawText(t_fontItem,0.0f,1.0f,true);
												t_used8=true;
											}else{
												if(this.m_shadow==15){
													p_DrawText(t_fontItem,0.0f,2.0f,true);
													t_used8=true;
												}else{
													if(this.m_shadow==16){
														p_DrawText(t_fontItem,0.0f,3.0f,true);
														t_used8=true;
													}else{
														// Codes 9 and 13 draw one offset copy and, since
														// t_used8 stays false, also draw the radius-1
														// outline.
														if(this.m_shadow==9){
															p_DrawText(t_fontItem,2.0f,2.0f,true);
														}else{
															if(this.m_shadow==13){
																p_DrawText(t_fontItem,1.0f,1.0f,true);
															}
														}
														if(this.m_shadow==7){
															t_shadowRadius=2.0f;
														}else{
															if(this.m_shadow==8){
																t_shadowRadius=3.0f;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			if(!t_used8){
				// outline: draw the text offset in eight directions around its position
				int t_directions=8;
				float t_angleShift=360.0f/(float)(t_directions);
				for(int t_i=0;t_i<t_directions;t_i=t_i+1){
					float t_addAngle=(float)(t_i)*t_angleShift;
					// The offsets are truncated to int: with radius 1 the diagonals give 0.707 and
					// become (0,0), so only four distinct offsets remain; radius 2 gives diagonals
					// (1,1) and radius 3 gives (2,2).
					int t_x=(int)((float)Math.cos(bb_std_lang.D2R*t_addAngle)*t_shadowRadius);
					int t_y=(int)((float)Math.sin(t_addAngle*bb_std_lang.D2R)*t_shadowRadius);
					p_DrawText(t_fontItem,(float)(t_x),(float)(t_y),true);
				}
			}
			// Override is switched off before the main pass, and t_changedColor forces that pass
			// to set its own color and restore it.
			c_FontManager.m_SetColorOverride(false);
			t_changedColor=true;
		}
		float[] t_clr=bb_std_lang.emptyFloatArray;
		if(t_changedColor){
			// The current color is saved so it can be put back after the main pass and later nodes
			// are not drawn in this label's color.
			t_clr=bb_graphics_wrappedmojo2.g_GetColor();
			float[] t_clr2=c_ColorRGB.m_Multiply2(p_TintVals(),c_ColorRGB.m_Components(super.p_Color()));
			bb_graphics_wrappedmojo2.g_SetColor(t_clr2[0],t_clr2[1],t_clr2[2]);
		}
		p_DrawText(this.m_fontItem,0.0f,0.0f,true);
		if(t_changedColor){
			bb_graphics_wrappedmojo2.g_SetColor(t_clr[0],t_clr[1],t_clr[2]);
		}
		// Stops further link boxes from being recorded until the next format parse sets the flag
		// again.
		this.m_updateHypertexts=false;
		c_FontManager.m_UseOffsetFix=t_oldFix;
		return 0;
	}
	/**
	 * The amoung values are the shadow offsets. Formatted drawing is used only when the caller
	 * asks for it, formatting is on and at least one command exists. Wrapped lines go down by font
	 * height plus kerning y per line; otherwise the single-centered or single-line path is taken.
	 */
	public final int p_DrawText(c_FontItem t_fi,float t_amoungX,float t_amoungY,boolean t_processFormatCommands){
		if(t_fi==null){
			return 0;
		}
		c_EnBitmapFont t_fnt=t_fi.m_font;
		if(t_fnt==null){
			return 0;
		}
		boolean t_doFormat=t_processFormatCommands;
		if(t_doFormat){
			if(this.m_formatText){
				if(this.m_formatCommands==null || this.m_formatCommands.p_Length()==0){
					t_doFormat=false;
				}
			}else{
				t_doFormat=false;
			}
		}
		float t_offsetX=t_amoungX+this.m_textOffsetX;
		if(this.m_textStrings!=null){
			int t_stringCount=this.m_textStrings.p_Length();
			if(t_stringCount>0){
				float t_offsetXTemp=t_offsetX;
				float t_offsetY=t_amoungY+this.m_alignY;
				// Line pitch; p_FormatHypertexts uses the same value for link box height.
				float t_fontheight=t_fnt.p_GetFontHeight()+t_fnt.p_Kerning().m_y;
				// This stack is empty for align codes 1, 5 and 7, and then all lines start at
				// m_alignX.
				if(this.m_textAlignXs==null || this.m_textAlignXs.p_IsEmpty()){
					t_offsetXTemp=t_offsetXTemp+this.m_alignX;
					for(int t_i=0;t_i<t_stringCount;t_i=t_i+1){
						if(t_doFormat){
							// The line's start offset lets p_DrawTextFormat rebase command
							// indices, which count from the start of the whole measured string.
							p_DrawTextFormat(t_fnt,this.m_textStrings.p_Get8(t_i),t_offsetXTemp,t_offsetY,this.m_textIndex1s.p_Get8(t_i));
						}else{
							t_fnt.p_DrawText3(this.m_textStrings.p_Get8(t_i),t_offsetXTemp,t_offsetY);
						}
						t_offsetY=t_offsetY+t_fontheight;
					}
				}else{
					int t_i2=0;
					while(t_i2<t_stringCount){
						if(t_doFormat){
							p_DrawTextFormat(t_fnt,this.m_textStrings.p_Get8(t_i2),t_offsetX+this.m_textAlignXs.p_Get8(t_i2),t_offsetY,this.m_textIndex1s.p_Get8(t_i2));
						}else{
							t_fnt.p_DrawText3(this.m_textStrings.p_Get8(t_i2),t_offsetX+this.m_textAlignXs.p_Get8(t_i2),t_offsetY);
						}
						t_offsetY=t_offsetY+t_fontheight;
						t_i2=t_i2+1;
					}
				}
				return 0;
			}
		}
		// The centered-character path is taken only when the text is exactly one character long;
		// m_textWidth and m_textHeight act as its box.
		if(this.m_singleCenteredTextMode && this.m_text.length()==1){
			t_fnt.p_DrawSingleCenteredCharText(this.m_text,t_offsetX+this.m_alignX,t_amoungY+this.m_alignY,this.m_textWidth,this.m_textHeight);
		}else{
			if(t_doFormat){
				// Start index 0 because the whole formatted string is drawn as one piece.
				p_DrawTextFormat(t_fnt,this.m_formattedText,t_offsetX+this.m_alignX,t_amoungY+this.m_alignY,0);
			}else{
				t_fnt.p_DrawText3(this.m_text,t_offsetX+this.m_alignX,t_amoungY+this.m_alignY);
			}
		}
		return 0;
	}
	/**
	 * Copies the commands that overlap [t_strIndex1, t_strIndex1+length) into the pool with
	 * indices rebased to the line, then draws each run in turn, moving x by the run width.
	 * Example: a line starting at 10 with length 8 and a command over [12,20) gives a blank filler
	 * [0,2) and a run [2,8).
	 */
	public final int p_DrawTextFormat(c_EnBitmapFont t_fnt,String t_txt,float t_offsetX,float t_offsetY,int t_strIndex1){
		float[] t_clr=bb_graphics_wrappedmojo2.g_GetColor();
		int t_commandCount=this.m_formatCommands.p_Length();
		int t_lastColor=super.p_Color();
		int t_strEndIndex=t_txt.length()+t_strIndex1;
		// Pool entries are reused from index 0 on each call, so earlier lines' runs are
		// overwritten.
		this.m_commandPoolIndex=0;
		if(this.m_formatCommandPool==null){
			this.m_formatCommandPool=(new c_Stack50()).m_Stack_new();
		}
		for(int t_i=0;t_i<t_commandCount;t_i=t_i+1){
			c_LabelNodeFormatCommand t_command=this.m_formatCommands.p_Get8(t_i);
			// Commands are in ascending start order, so the first one that starts past the line
			// ends the scan.
			if(t_command.m_index>=t_strEndIndex){
				break;
			}
			if(t_command.m_endIndex>=t_strIndex1){
				if(t_command.m_index<=t_strIndex1){
					c_LabelNodeFormatCommand t_cmd2=p_GetCommandFromPool(t_command);
					t_cmd2.m_index=0;
					t_cmd2.m_endIndex=(bb_enif.g_EnIf2(t_command.m_endIndex<t_strEndIndex,t_command.m_endIndex,t_strEndIndex)-t_strIndex1);
				}
				// The filler covers text before the first command that starts inside the line; it
				// is added only when the pool is still empty, so it is always the first run.
				if(t_command.m_index>t_strIndex1){
					if(this.m_commandPoolIndex==0){
						c_LabelNodeFormatCommand t_backCmd=p_GetCommandFromPool(null);
						t_backCmd.p_Clear();
						t_backCmd.m_index=0;
						t_backCmd.m_endIndex=t_command.m_index-t_strIndex1;
					}
					c_LabelNodeFormatCommand t_cmd22=p_GetCommandFromPool(t_command);
					t_cmd22.m_index=t_command.m_index-t_strIndex1;
					t_cmd22.m_endIndex=(bb_enif.g_EnIf2(t_command.m_endIndex<t_strEndIndex,t_command.m_endIndex,t_strEndIndex)-t_strIndex1);
				}
			}
		}
		// No command overlaps the line, so it is drawn plainly in the current color.
		if(this.m_commandPoolIndex==0){
			t_fnt.p_DrawText3(t_txt,t_offsetX,t_offsetY);
		}
		for(int t_i2=0;t_i2<this.m_commandPoolIndex;t_i2=t_i2+1){
			c_LabelNodeFormatCommand t_command2=this.m_formatCommandPool.p_Get8(t_i2);
			String t_drawTxt=bb_std_lang.slice(t_txt,t_command2.m_index,t_command2.m_endIndex);
			t_lastColor=p_FormatColors(t_command2,t_lastColor);
			// Link boxes are recorded before the color change for the active link, using this
			// run's position and width.
			if(this.m_updateHypertexts){
				p_FormatHypertexts(t_command2,t_fnt,t_drawTxt,t_offsetX,t_offsetY);
			}
			if(this.m_hypertextID.length()!=0){
				t_lastColor=p_FormatHypertextColors(t_command2,t_lastColor);
			}
			p_FormatUnderlines(t_command2,t_fnt,t_drawTxt,t_offsetX,t_offsetY);
			t_fnt.p_DrawText3(t_drawTxt,t_offsetX,t_offsetY);
			// After the run width, and unless the run ends in a space, the x position also gets
			// the last glyph's drawingWidth minus its drawingSize.x.
			t_offsetX=t_offsetX+t_fnt.p_GetTxtWidth2(t_drawTxt);
			int t_last=t_drawTxt.length();
			if(t_last!=0){
				t_last=t_last-1;
				if(t_drawTxt.charAt(t_last)!=32){
					c_BitMapCharMetrics t_metrics=t_fnt.p_GetFaceInfo(t_drawTxt.charAt(t_last));
					if(t_metrics!=null){
						t_offsetX=t_offsetX+t_metrics.m_drawingWidth-t_metrics.m_drawingSize.m_x;
					}
				}
			}
		}
		// The color saved on entry is restored only if the last run left a color other than the
		// node color.
		if(t_lastColor!=super.p_Color()){
			bb_graphics_wrappedmojo2.g_SetColor(t_clr[0],t_clr[1],t_clr[2]);
		}
		return 0;
	}
	/**
	 * A command color of -1 means the node color. The tinted color is sent to the graphics layer
	 * only when it differs from the last one and no override is active, so shadow passes keep the
	 * shadow color for every run. Returns the color now in effect.
	 */
	public final int p_FormatColors(c_LabelNodeFormatCommand t_command,int t_lastColor){
		int t_usingColor=bb_enif.g_EnIf2(t_command.m_color==-1,super.p_Color(),t_command.m_color);
		if(t_usingColor!=t_lastColor){
			if(!c_FontManager.m_colorOverride){
				float[] t_tint=p_TintVals();
				float[] t_clr=c_ColorRGB.m_Components(t_usingColor);
				t_clr=c_ColorRGB.m_Multiply2(t_tint,t_clr);
				bb_graphics_wrappedmojo2.g_SetColor(t_clr[0],t_clr[1],t_clr[2]);
				t_lastColor=t_usingColor;
			}
		}
		return t_lastColor;
	}
	public final int p_FormatHypertextColors(c_LabelNodeFormatCommand t_command,int t_lastColor){
		if(t_command.m_hypertext.compareTo(this.m_hypertextID)==0){
			// A hypertext color of -1 inverts the last color, e.g. 16777215 becomes 0 and 255
			// becomes 16776960.
			int t_usingColor=bb_enif.g_EnIf2(t_command.m_hypertextColor==-1,16777215-t_lastColor,t_command.m_hypertextColor);
			float[] t_tint=p_TintVals();
			float[] t_clr=c_ColorRGB.m_Components(t_usingColor);
			t_clr=c_ColorRGB.m_Multiply2(t_tint,t_clr);
			bb_graphics_wrappedmojo2.g_SetColor(t_clr[0],t_clr[1],t_clr[2]);
			t_lastColor=t_usingColor;
		}
		return t_lastColor;
	}
	/**
	 * Records the run as a box in the label's unscaled font space, run width by line pitch, which
	 * is the space p_CheckHypertextTouch maps touches into. Rotated labels get no boxes.
	 */
	public final int p_FormatHypertexts(c_LabelNodeFormatCommand t_command,c_EnBitmapFont t_fnt,String t_drawTxt,float t_offsetX,float t_offsetY){
		if(t_command.m_hypertext.compareTo("")!=0){
			if(p_AbsoluteRotation()!=0.0){
				bb_std_lang.print("Warning: Skipping hypertext. You will need to add the ability to detect touches on a rotated rectangle for this to work");
				return 0;
			}
			c_Hypertext t_hypertext=(new c_Hypertext()).m_Hypertext_new();
			t_hypertext.m_boundingBox=(new c_Rectangle()).m_Rectangle_new2(t_offsetX,t_offsetY,t_fnt.p_GetTxtWidth2(t_drawTxt),t_fnt.p_GetFontHeight()+t_fnt.p_Kerning().m_y);
			t_hypertext.m_id=t_command.m_hypertext;
			this.m_hypertexts.p_Push415(t_hypertext);
		}
		return 0;
	}
	public final int p_FormatUnderlines(c_LabelNodeFormatCommand t_command,c_EnBitmapFont t_fnt,String t_drawTxt,float t_offsetX,float t_offsetY){
		if(t_command.m_underlined){
			// Thickness is 10 percent of the line pitch, truncated: a pitch of 25 gives 2, and a
			// pitch under 10 gives 0.
			int t_lineThickness=(int)((t_fnt.p_GetFontHeight()+t_fnt.p_Kerning().m_y)*0.1f);
			// The bar's bottom edge sits at the font height below the run's top.
			bb_graphics_wrappedmojo2.g_DrawRect(t_offsetX,t_offsetY+t_fnt.p_GetFontHeight()-(float)(t_lineThickness),t_fnt.p_GetTxtWidth2(t_drawTxt),(float)(t_lineThickness));
		}
		return 0;
	}
	/**
	 * Adds one new command when every existing entry is in use. With a null source the returned
	 * entry keeps the fields of its last use, so the caller must clear it, as the filler code
	 * does.
	 */
	public final c_LabelNodeFormatCommand p_GetCommandFromPool(c_LabelNodeFormatCommand t_source){
		if(this.m_commandPoolIndex>=this.m_formatCommandPool.p_Length()){
			this.m_formatCommandPool.p_Push412((new c_LabelNodeFormatCommand()).m_LabelNodeFormatCommand_new());
		}
		c_LabelNodeFormatCommand t_cmd=this.m_formatCommandPool.p_Get8(this.m_commandPoolIndex);
		this.m_commandPoolIndex+=1;
		if(t_source!=null){
			t_cmd.p_Copy2(t_source);
		}
		return t_cmd;
	}
	/**
	 * A width or height of 0 turns on auto width or auto height for the new label.
	 */
	public static c_LabelNode m_CreateLabelNode(c_BaseNode t_parent,int t_layerIndex,float t_x,float t_y,float t_width,float t_height,String t_strText,String t_strFontFilename,float t_fontSize,int t_nHexColor,int t_nShadow,int t_nAlignType,boolean t_bWordwrap,boolean t_bAutoShrinkToFit,c_EventWatcher t_handler){
		c_LabelNode t_labelNode=null;
		t_labelNode=bb_std_lang.as(c_LabelNode.class,m_GetFromPool());
		t_labelNode.p_OnCreateLabelNode(t_parent,t_layerIndex,t_x,t_y,t_width,t_height,t_strText,t_strFontFilename,t_fontSize,t_nHexColor,t_nShadow,t_nAlignType,t_bWordwrap,t_bAutoShrinkToFit,t_handler);
		return t_labelNode;
	}
	/**
	 * Font, alignment and wrap settings are applied before the text, so the single p_Text2 at the
	 * end measures with the final font. Auto sizing is enabled before the text too, so p_Text2
	 * resizes the node. The handler watches the id that p_OnTouchUp fires and p_OnDestroy stops.
	 */
	public final int p_OnCreateLabelNode(c_BaseNode t_parent,int t_layerIndex,float t_x,float t_y,float t_width,float t_height,String t_strText,String t_strFontFilename,float t_fontSize,int t_nHexColor,int t_nShadow,int t_nAlignType,boolean t_bWordwrap,boolean t_bAutoShrinkToFit,c_EventWatcher t_handler){
		super.p_OnCreate2(t_parent,t_layerIndex,t_x,t_y,t_width,t_height,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		p_Color2(t_nHexColor);
		p_Align2(t_nAlignType);
		p_Shadow2(t_nShadow);
		p_FontName2(t_strFontFilename);
		p_FontSize2(t_fontSize);
		p_Wordwrap2(t_bWordwrap);
		p_AutoShrinkToFit2(t_bAutoShrinkToFit);
		if(t_width==0.0){
			p_AutoWidth2(true);
		}
		if(t_height==0.0){
			p_AutoHeight2(true);
		}
		p_Text2(t_strText);
		this.m_handler=t_handler;
		if(t_handler!=null){
			t_handler.p_WatchEvent(bb_uiid.g_UIId(100,p_UniqueId()));
		}
		return 0;
	}
	/**
	 * Layout is rebuilt only if the font item or scale actually changed.
	 */
	public final int p_FontName2(String t_str){
		this.m_fontName=t_str;
		if(p_UpdateFonts()){
			p_UpdateTextSize();
		}
		return 0;
	}
	public final int p_FontSize2(float t_size){
		this.m_fontSize=t_size;
		if(p_UpdateFonts()){
			p_UpdateTextSize();
		}
		return 0;
	}
	/**
	 * When auto-shrink is on and a font is loaded, resets the shrink factor, measures each line at
	 * full size with tags removed, then shrinks so the widest line fits the width with a 2 percent
	 * margin, and shrinks further if the total height still does not fit. Returns true in that
	 * branch, otherwise whether p_UpdateFontSizes changed anything.
	 */
	public final boolean p_UpdateFonts(){
		if(this.m_autoShrinkToFit && this.m_fontItem!=null && this.m_fontItem.m_font!=null){
			this.m_autoShrinkTofitScale=1.0f;
			p_UpdateFontSizes();
			if(this.m_text.compareTo("")!=0){
				c_BitmapFont t_enFont=this.m_fontItem.m_font;
				int t_highestWidth=0;
				int t_totalHeight=0;
				String[] t_lines=bb_std_lang.split(this.m_text,"\n");
				for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i=t_i+1){
					String t_line=t_lines[t_i];
					float t_widthTrue=.0f;
					float t_height;
					int t_startTag=t_line.indexOf("{",0);
					if(t_startTag>=0){
						// measure the line without its {...} format tags
						int t_endTag=0;
						String t_newLine="";
						while(true){
							// Example: "a{u1}b{u0}c" becomes "abc". An unclosed '{' drops the rest
							// of the line, so "ab{cd" measures as "ab".
							t_newLine=t_newLine+bb_std_lang.slice(t_line,t_endTag,t_startTag);
							t_endTag=t_line.indexOf("}",t_startTag+1);
							if(t_endTag==-1){
								break;
							}
							t_endTag=t_endTag+1;
							t_startTag=t_line.indexOf("{",t_endTag);
							if(t_startTag==-1){
								t_newLine=t_newLine+bb_std_lang.slice(t_line,t_endTag);
								break;
							}
						}
						t_widthTrue=t_enFont.p_GetTxtWidth2(t_newLine)*p_ExtraScaleX();
						t_height=t_enFont.p_GetTxtHeight(t_newLine)*p_ExtraScaleY();
					}else{
						t_widthTrue=t_enFont.p_GetTxtWidth2(t_line)*p_ExtraScaleX();
						t_height=t_enFont.p_GetTxtHeight(t_line)*p_ExtraScaleY();
					}
					if(t_widthTrue>(float)(t_highestWidth)){
						t_highestWidth=(int)(t_widthTrue);
					}
					t_totalHeight+=t_height;
				}
				// Example: width 200 with a widest line of 250 gives 200/250*0.98 = 0.784.
				if((float)(t_highestWidth)>=p_Width()){
					this.m_autoShrinkTofitScale=p_Width()/(float)(t_highestWidth)*0.98f;
				}
				// Continuing the example: total height 100 scales to 78; against a height of 60
				// the factor becomes 0.784*(60/78)*0.98, about 0.591.
				if((float)((int)((float)(t_totalHeight)*this.m_autoShrinkTofitScale))>=p_Height()){
					this.m_autoShrinkTofitScale*=p_Height()/(float)(((int)((float)(t_totalHeight)*this.m_autoShrinkTofitScale)))*0.98f;
				}
				// Re-picks the font at the shrunk size.
				p_UpdateFontSizes();
			}
			return true;
		}
		return p_UpdateFontSizes();
	}
	/**
	 * The target scale is the smaller of the managed panel's two delta scales, or the global text
	 * scale when there is no panel and m_scaleWithScreen is set, times the auto-shrink factor.
	 * FontManager may return a different size, and the extra scale makes up the gap: size 20 at
	 * scale 1.5 asks for 30, and an item of size 32 gives 0.9375.
	 */
	public final boolean p_UpdateFontSizes(){
		c_FontItem t_priorFontItem=this.m_fontItem;
		float t_priorSize=p_ExtraScaleX();
		float t_targetScale=1.0f;
		if(p_ManagedPanel2()!=null){
			if(p_ManagedPanel2().p_GetSizeDeltaScaleY()<=p_ManagedPanel2().p_GetSizeDeltaScaleX()){
				t_targetScale=p_ManagedPanel2().p_GetSizeDeltaScaleY();
			}else{
				t_targetScale=p_ManagedPanel2().p_GetSizeDeltaScaleX();
			}
		}else{
			if(this.m_scaleWithScreen){
				t_targetScale=c_EngineApp.m_GetTextScale();
			}
		}
		if(this.m_autoShrinkToFit){
			t_targetScale*=this.m_autoShrinkTofitScale;
		}
		float t_size=this.m_fontSize*t_targetScale;
		if(this.m_fontName.length()==0 || this.m_fontSize==0.0){
			this.m_fontItem=null;
			p_ExtraScaleX2(1.0f);
			// The return value tells callers whether relayout is needed.
			return this.m_fontItem!=t_priorFontItem || p_ExtraScaleX()!=t_priorSize;
		}
		this.m_fontItem=c_FontManager.m_GetFontItem(this.m_fontName,t_size);
		if(this.m_fontItem!=null && this.m_fontItem.m_size!=t_size && this.m_fontItem.m_size!=0.0 && t_size!=0.0){
			p_ExtraScaleX2(t_size/this.m_fontItem.m_size);
		}else{
			p_ExtraScaleX2(1.0f);
		}
		p_ExtraScaleY2(p_ExtraScaleX());
		return this.m_fontItem!=t_priorFontItem || p_ExtraScaleX()!=t_priorSize;
	}
	public final int p_Align2(int t_type){
		if(t_type==this.m_align){
			return 0;
		}
		this.m_align=t_type;
		p_UpdateAlign();
		return 0;
	}
	/**
	 * Works in unscaled font units by dividing node size by the extra scale: with width 200, scale
	 * 2 and text width 60, code 0 gives alignX (100-60)/2 = 20. Code 0 centers both axes; 1
	 * centers y only; 2 puts x at the far edge and centers y; 3 centers x only; 4 centers x with y
	 * at the far edge; 6 puts x at the far edge; 7 puts y at the far edge; 8 does both; 5 and any
	 * other code leave zero.
	 */
	public int p_UpdateAlign(){
		this.m_alignX=0.0f;
		this.m_alignY=0.0f;
		float t_usingWidth=p_Width()/p_ExtraScaleX();
		float t_usingHeight=p_Height()/p_ExtraScaleY();
		if(this.m_textAlignXs!=null){
			this.m_textAlignXs.p_Clear();
		}
		int t_align=this.m_align;
		// Code 5 returns after the per-line offsets were already cleared, so wrapped lines also
		// start at 0.
		if(t_align==5){
			return 0;
		}else{
			if(t_align==0){
				this.m_alignX=(t_usingWidth-this.m_textWidth)*0.5f;
				this.m_alignY=(t_usingHeight-this.m_textHeight)*0.5f;
			}else{
				if(t_align==1){
					this.m_alignY=(t_usingHeight-this.m_textHeight)*0.5f;
				}else{
					if(t_align==2){
						this.m_alignX=t_usingWidth-this.m_textWidth;
						this.m_alignY=(t_usingHeight-this.m_textHeight)*0.5f;
					}else{
						if(t_align==3){
							this.m_alignX=(t_usingWidth-this.m_textWidth)*0.5f;
						}else{
							if(t_align==4){
								this.m_alignX=(t_usingWidth-this.m_textWidth)*0.5f;
								this.m_alignY=t_usingHeight-this.m_textHeight;
							}else{
								if(t_align==6){
									this.m_alignX=t_usingWidth-this.m_textWidth;
								}else{
									if(t_align==7){
										this.m_alignY=t_usingHeight-this.m_textHeight;
									}else{
										if(t_align==8){
											this.m_alignX=t_usingWidth-this.m_textWidth;
											this.m_alignY=t_usingHeight-this.m_textHeight;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		if(this.m_textWidths!=null && !this.m_textWidths.p_IsEmpty()){
			if(this.m_textWidths.p_Length()<=0){
				return 0;
			}
			if(this.m_align==1 || this.m_align==7){
				return 0;
			}
			if(this.m_textAlignXs==null){
				this.m_textAlignXs=(new c_Stack6()).m_Stack_new();
			}
			float t_i=1.0f;
			// Each wrapped line is centered for codes 0, 3 and 4 and pushed to the far edge
			// otherwise: in a 100-wide area a 40-wide line gets 30 when centered and 60 when
			// right-aligned.
			if(this.m_align==0 || this.m_align==3 || this.m_align==4){
				t_i=0.5f;
			}
			c_Enumerator10 t_enumerator=this.m_textWidths.p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				float t_w=t_enumerator.p_NextObject();
				float t_x=(t_usingWidth-t_w)*t_i;
				this.m_textAlignXs.p_Push37(t_x);
			}
		}
		return 0;
	}
	/**
	 * Shadow changes draw passes, not layout, so only the fonts are refreshed.
	 */
	public final int p_Shadow2(int t_type){
		this.m_shadow=t_type;
		p_UpdateFonts();
		return 0;
	}
	public final int p_Wordwrap2(boolean t_wordwrap){
		if(t_wordwrap!=this.m_wordwrap){
			this.m_wordwrap=t_wordwrap;
			p_UpdateTextSize();
		}
		return 0;
	}
	/**
	 * With empty text nothing is measured yet; the next p_Text2 resizes the node.
	 */
	public final int p_AutoWidth2(boolean t_autoWidth){
		if(t_autoWidth!=this.m_autoWidth){
			this.m_autoWidth=t_autoWidth;
			if(t_autoWidth && this.m_text.length()!=0){
				p_UpdateAutoSize();
				p_UpdateAlign();
			}
		}
		return 0;
	}
	public final int p_AutoHeight2(boolean t_autoHeight){
		if(t_autoHeight!=this.m_autoHeight){
			this.m_autoHeight=t_autoHeight;
			if(t_autoHeight && this.m_text.length()!=0){
				p_UpdateAutoSize();
				p_UpdateAlign();
			}
		}
		return 0;
	}
	public final int p_AutoShrinkToFit2(boolean t_shrink){
		if(this.m_autoShrinkToFit!=t_shrink){
			this.m_autoShrinkToFit=t_shrink;
			p_UpdateFonts();
			p_UpdateTextSize();
		}
		return 0;
	}
	/**
	 * Returns glyph positions in screen space: laid out from the raw text with the alignment
	 * offsets, multiplied by the extra scale, then moved by the node's absolute position. Null
	 * when no font is loaded.
	 */
	public final c_FontDrawInfo p_GetDrawLocs(){
		if(this.m_fontItem==null){
			return null;
		}
		c_EnBitmapFont t_fnt=this.m_fontItem.m_font;
		if(t_fnt==null){
			return null;
		}
		boolean t_oldFix=c_FontManager.m_UseOffsetFix;
		c_FontManager.m_UseOffsetFix=this.m_UseOffsetFix;
		c_FontDrawInfo t_locs=(new c_FontDrawInfo()).m_FontDrawInfo_new();
		if(this.m_singleCenteredTextMode && this.m_text.length()==1){
			t_fnt.p_GetSingleCenteredDrawLocs(this.m_text,this.m_alignX+this.m_textOffsetX,this.m_alignY,this.m_textWidth,this.m_textHeight,t_locs);
		}else{
			t_fnt.p_GetDrawLocs2(this.m_text,this.m_alignX+this.m_textOffsetX,this.m_alignY,t_locs);
		}
		t_locs.p_Scale(p_ExtraScaleX(),p_ExtraScaleY());
		t_locs.p_Offset(p_AbsoluteX(),p_AbsoluteY());
		c_FontManager.m_UseOffsetFix=t_oldFix;
		return t_locs;
	}
	public final int p_SingleCenteredTextMode(boolean t_newMode){
		this.m_singleCenteredTextMode=t_newMode;
		return 0;
	}
	/**
	 * Node size in node units is the text size times the extra scale; returns false when neither
	 * auto flag is set.
	 */
	public boolean p_UpdateAutoSize(){
		if(!this.m_autoHeight && !this.m_autoWidth){
			return false;
		}
		if(this.m_autoHeight){
			p_Height2(this.m_textHeight*p_ExtraScaleX());
		}
		if(this.m_autoWidth){
			p_Width2(this.m_textWidth*p_ExtraScaleY());
		}
		return true;
	}
	public int p_Text2(String t_text){
		String t_input=t_text;
		// expand the escape sequences that start with m_TILDE (q, n, r, t)
		if(this.m_processTildes && t_text.indexOf(m_TILDE)!=-1){
			// After the marker, a leading q, n, r or t becomes a quote, newline, carriage return
			// or tab; an empty piece, as between two adjacent markers, yields one marker.
			boolean t_noPrefix=!t_text.startsWith(m_TILDE);
			String[] t_strs=bb_std_lang.split(t_text,m_TILDE);
			int t_strCount=bb_std_lang.length(t_strs);
			String t_newStr="";
			for(int t_i=0;t_i<t_strCount;t_i=t_i+1){
				if(t_i==0){
					t_newStr=t_newStr+t_strs[t_i];
				}else{
					if(t_strs[t_i].length()>1){
						if(t_strs[t_i].startsWith("q")){
							t_newStr=t_newStr+"\""+bb_std_lang.slice(t_strs[t_i],1);
						}else{
							if(t_strs[t_i].startsWith("n")){
								t_newStr=t_newStr+"\n"+bb_std_lang.slice(t_strs[t_i],1);
							}else{
								if(t_strs[t_i].startsWith("r")){
									t_newStr=t_newStr+"\r"+bb_std_lang.slice(t_strs[t_i],1);
								}else{
									if(t_strs[t_i].startsWith("t")){
										t_newStr=t_newStr+"\t"+bb_std_lang.slice(t_strs[t_i],1);
									}else{
										t_newStr=t_newStr+m_TILDE+bb_std_lang.slice(t_strs[t_i],1);
									}
								}
							}
						}
					}else{
						if(t_strs[t_i].length()==1){
							if(t_strs[t_i].startsWith("q")){
								t_newStr=t_newStr+"\"";
							}else{
								if(t_strs[t_i].startsWith("n")){
									t_newStr=t_newStr+"\n";
								}else{
									if(t_strs[t_i].startsWith("r")){
										t_newStr=t_newStr+"\r";
									}else{
										if(t_strs[t_i].startsWith("t")){
											t_newStr=t_newStr+"\t";
										}else{
											t_newStr=t_newStr+m_TILDE;
										}
									}
								}
							}
						}else{
							t_newStr=t_newStr+m_TILDE;
						}
					}
				}
			}
			t_input=t_newStr;
		}
		// Setting the same text again recomputes nothing.
		if(t_input.compareTo(this.m_text)!=0){
			this.m_text=t_input;
			// Shrink-to-fit depends on the text's size, so the font has to be re-picked before the
			// text is measured.
			if(p_AutoShrinkToFit()){
				p_UpdateFonts();
			}
			p_UpdateTextSize();
			p_UpdateAutoSize();
		}
		return 0;
	}
	/**
	 * Each call queues one text; p_OnTimer applies them oldest first when timer 1 fires.
	 */
	public final int p_SetTextWithDelay(String t_text,float t_delay){
		this.m_delayedText.p_Push(t_text);
		p_SetTimer2(1,t_delay);
		return 0;
	}
	public int p_OnUpdate2(float t_dt){
		super.p_OnUpdate2(t_dt);
		return 0;
	}
	/**
	 * Rebuilds the layout: it clears the line stacks, parses format tags, and measures the
	 * formatted text, or the raw text when there are no tags. It then abbreviates, word-wraps or
	 * keeps a single line, and finally auto-sizes and aligns. The wrap limit is the node width, or
	 * the auto-width target when set, divided by the extra scale.
	 */
	public int p_UpdateTextSize(){
		int t_usingWidth=(int)(p_Width()/p_ExtraScaleX());
		if(this.m_autoWidth && this.m_autoWidthTarget>0.0){
			t_usingWidth=(int)(this.m_autoWidthTarget/p_ExtraScaleX());
		}
		this.m_textWidth=0.0f;
		this.m_textHeight=0.0f;
		if(this.m_textStrings!=null){
			this.m_textStrings.p_Clear();
		}
		if(this.m_textWidths!=null){
			this.m_textWidths.p_Clear();
		}
		if(this.m_textIndex1s!=null){
			this.m_textIndex1s.p_Clear();
		}
		if(this.m_textIndex2s!=null){
			this.m_textIndex2s.p_Clear();
		}
		c_EnBitmapFont t_font=null;
		if(this.m_fontItem!=null){
			t_font=this.m_fontItem.m_font;
		}
		if(t_font!=null){
			// Single-line height is one font height; wrapping replaces it below.
			this.m_textHeight=t_font.p_GetFontHeight();
		}
		p_UpdateFormat();
		float t_tempWidth=.0f;
		int t_textLength=0;
		String t_usingText=bb_enif.g_EnIf(this.m_formattedText.length()>0,this.m_formattedText,this.m_text);
		if(t_usingText.length()!=0 && t_font!=null){
			this.m_textWidth=t_font.p_GetTxtWidth2(t_usingText);
			t_textLength=t_usingText.length();
			if(this.m_smartNameShrink){
				if((int)(t_font.p_GetTxtWidth2(t_usingText))>t_usingWidth){
					p_DoSmartNameShrink(t_font,t_usingWidth);
				}
			}else{
				if(this.m_wordwrap){
					// Wrapping is skipped only when auto width is on, no positive target is set
					// and the limit is not positive, so the label grows to fit one line.
					if(!this.m_autoWidth || !(this.m_autoWidthTarget<=0.0) || !(t_usingWidth<=0)){
						t_tempWidth=0.0f;
						this.m_textWidth=0.0f;
						this.m_textHeight=0.0f;
						if(this.m_textStrings==null){
							this.m_textStrings=(new c_Stack()).m_Stack_new();
						}
						if(this.m_textWidths==null){
							this.m_textWidths=(new c_Stack6()).m_Stack_new();
						}
						if(this.m_textIndex1s==null){
							this.m_textIndex1s=(new c_Stack39()).m_Stack_new();
						}
						if(this.m_textIndex2s==null){
							this.m_textIndex2s=(new c_Stack39()).m_Stack_new();
						}
						int t_startIndex=0;
						int t_endIndex=0;
						// index just past the space that ends the last word fitting on the current line, or -1
						int t_atLeastOneWord=-1;
						// Scans to the next space, line break or end, measures [start, end) and
						// either extends the line or emits one. Example with limit 50, words 20
						// wide and spaces 5: "aa bb" (45) fits, "aa bb cc" (70) does not, so "aa
						// bb" is emitted, the next line starts at "cc", and "cc" is emitted at the
						// end.
						while(t_startIndex<t_textLength){
							boolean t_lineBreak=false;
							if(t_endIndex<t_textLength){
								if(t_usingText.charAt(t_endIndex)==m_NEW_LINE_CODE || t_usingText.charAt(t_endIndex)==m_RETURN_CODE){
									t_lineBreak=true;
								}
							}
							if(!t_lineBreak){
								if(t_endIndex!=t_textLength){
									if(t_usingText.charAt(t_endIndex)!=32){
										t_endIndex+=1;
										continue;
									}
								}
							}
							// A space at the line start, or a break right after a break, is
							// skipped one character at a time, so leading spaces are dropped from
							// lines.
							if(t_endIndex==t_startIndex){
								t_startIndex+=1;
								t_endIndex=t_startIndex;
								continue;
							}
							int t_tempStart=t_startIndex;
							int t_tempEnd=t_endIndex;
							String t_tempStr=bb_std_lang.slice(t_usingText,t_tempStart,t_tempEnd);
							int t_measuredWidth=(int)(t_font.p_GetTxtWidth2(t_tempStr));
							if(!t_lineBreak && t_measuredWidth<=t_usingWidth){
								// The text ends one past the space that closes this fitting span,
								// so a later overflow can fall back to it.
								t_atLeastOneWord=t_endIndex+1;
								if(t_endIndex!=t_textLength){
									t_endIndex+=1;
									continue;
								}
								// At the end of the text the last fitting span becomes the final
								// line.
								t_tempEnd=t_endIndex;
								t_tempStr=bb_std_lang.slice(t_usingText,t_tempStart,t_tempEnd);
								this.m_textStrings.p_Push(t_tempStr);
								this.m_textWidths.p_Push37(t_font.p_GetTxtWidth2(t_tempStr));
								this.m_textIndex1s.p_Push11(t_startIndex);
								this.m_textIndex2s.p_Push11(t_endIndex);
								break;
							}else{
								if(!t_lineBreak || t_measuredWidth>t_usingWidth){
									if(t_atLeastOneWord!=-1){
										// The line ends before the space and the next one starts
										// after it.
										t_tempEnd=t_atLeastOneWord-1;
										t_tempStr=bb_std_lang.slice(t_usingText,t_tempStart,t_tempEnd);
										this.m_textStrings.p_Push(t_tempStr);
										this.m_textWidths.p_Push37(t_font.p_GetTxtWidth2(t_tempStr));
										this.m_textIndex1s.p_Push11(t_startIndex);
										this.m_textIndex2s.p_Push11(t_tempEnd);
										t_startIndex=t_atLeastOneWord;
										t_atLeastOneWord=-1;
										t_endIndex=t_startIndex;
									}else{
										// no whole word fits: cut the word at the longest part that fits, at least one character
										int t_goBack=t_endIndex;
										boolean t_found=false;
										// Prefixes are tried from longest to shortest down to two
										// characters; if none fits, one character is taken anyway,
										// so the start index always moves forward.
										while(t_goBack-1>t_startIndex){
											t_goBack-=1;
											t_tempEnd=t_goBack;
											t_tempStr=bb_std_lang.slice(t_usingText,t_tempStart,t_tempEnd);
											t_tempWidth=t_font.p_GetTxtWidth2(t_tempStr);
											if(t_tempWidth<=(float)(t_usingWidth)){
												this.m_textStrings.p_Push(t_tempStr);
												this.m_textWidths.p_Push37(t_tempWidth);
												this.m_textIndex1s.p_Push11(t_startIndex);
												this.m_textIndex2s.p_Push11(t_goBack);
												t_found=true;
												break;
											}
										}
										if(!t_found){
											t_goBack=t_startIndex+1;
											t_tempEnd=t_goBack;
											t_tempStr=bb_std_lang.slice(t_usingText,t_tempStart,t_tempEnd);
											this.m_textStrings.p_Push(t_tempStr);
											this.m_textWidths.p_Push37(t_font.p_GetTxtWidth2(t_tempStr));
											this.m_textIndex1s.p_Push11(t_startIndex);
											this.m_textIndex2s.p_Push11(t_tempEnd);
										}
										t_startIndex=t_goBack;
										t_endIndex=t_startIndex;
									}
								}else{
									// An explicit break that fits ends the line there; the next
									// start is the break character itself and the scan resumes one
									// past it.
									t_tempStr=bb_std_lang.slice(t_usingText,t_startIndex,t_endIndex);
									this.m_textStrings.p_Push(t_tempStr);
									this.m_textWidths.p_Push37((float)(t_measuredWidth));
									this.m_textIndex1s.p_Push11(t_startIndex);
									this.m_textIndex2s.p_Push11(t_endIndex);
									t_startIndex=t_endIndex;
									t_endIndex=t_startIndex+1;
								}
							}
						}
						// Height is n font heights plus n-1 kerning gaps: 3 lines of 20 with
						// kerning 4 give 68. Width is the widest line.
						this.m_textHeight=(float)(this.m_textWidths.p_Length())*t_font.p_GetFontHeight()+(float)(this.m_textWidths.p_Length()-1)*t_font.p_Kerning().m_y;
						this.m_textWidth=0.0f;
						for(int t_i=0;t_i<this.m_textWidths.p_Length();t_i=t_i+1){
							t_tempWidth=this.m_textWidths.p_Get8(t_i);
							if(t_tempWidth>this.m_textWidth){
								this.m_textWidth=t_tempWidth;
							}
						}
					}
				}
			}
		}
		// Auto sizing runs before alignment because p_UpdateAlign reads the node size.
		p_UpdateAutoSize();
		p_UpdateAlign();
		return 0;
	}
	/**
	 * Pushes the candidate when it fits or when t_maxWidth is not positive, which forces a push;
	 * returns whether it was pushed.
	 */
	public final boolean p_TrySmartName(String t_n,c_EnBitmapFont t_font,int t_maxWidth){
		int t_width2=(int)(t_font.p_GetTxtWidth2(t_n));
		if(t_maxWidth>0 && t_width2>t_maxWidth){
			return false;
		}
		this.m_textStrings.p_Push(t_n);
		this.m_textWidths.p_Push37((float)(t_width2));
		return true;
	}
	/**
	 * Tries shorter forms until one fits. "Anna Marie Smith" goes to "Anna M. Smith", "Anna
	 * Smith", "Anna S." and then "Anna"; after that the first name is cut with dots, e.g.
	 * "Alexander" goes to "Alexand...", then down to "Al.." and "A.". If nothing fits, the first
	 * letter is forced.
	 */
	public final int p_DoSmartNameShrink(c_EnBitmapFont t_font,int t_maxWidth){
		String[] t_names=bb_std_lang.split(this.m_text," ");
		if(this.m_text.length()==0 || bb_std_lang.length(t_names)==0){
			return 0;
		}
		if(this.m_textStrings==null){
			this.m_textStrings=(new c_Stack()).m_Stack_new();
		}
		if(this.m_textWidths==null){
			this.m_textWidths=(new c_Stack6()).m_Stack_new();
		}
		if(bb_std_lang.length(t_names)==3){
			t_names[1]=bb_std_lang.slice(t_names[1],0,1)+".";
			if(p_TrySmartName(t_names[0]+" "+t_names[1]+" "+t_names[2],t_font,t_maxWidth)){
				return 0;
			}
		}
		if(bb_std_lang.length(t_names)>2){
			// More than two words: the last word replaces the second and the rest are dropped.
			t_names[1]=t_names[bb_std_lang.length(t_names)-1];
			t_names=bb_std_lang.resize(t_names,2);
			if(p_TrySmartName(t_names[0]+" "+t_names[1],t_font,t_maxWidth)){
				return 0;
			}
		}
		if(bb_std_lang.length(t_names)>1){
			t_names[1]=bb_std_lang.slice(t_names[1],0,1)+".";
			if(p_TrySmartName(t_names[0]+" "+t_names[1],t_font,t_maxWidth)){
				return 0;
			}
		}
		if(bb_std_lang.length(t_names)>=1){
			if(p_TrySmartName(t_names[0],t_font,t_maxWidth)){
				return 0;
			}
		}
		if(bb_std_lang.length(t_names)>=1){
			int t_ind=t_names[0].length()-2;
			String t_dot="...";
			while(t_ind>0){
				if(t_ind==2){
					t_dot="..";
				}
				if(t_ind==1){
					t_dot=".";
				}
				if(p_TrySmartName(bb_std_lang.slice(t_names[0],0,t_ind)+t_dot,t_font,t_maxWidth)){
					return 0;
				}
				t_ind-=1;
			}
		}
		p_TrySmartName(bb_std_lang.slice(t_names[0],0,1),t_font,0);
		return 0;
	}
	public final c_EventWatcher p_Handler(){
		return this.m_handler;
	}
	public final int p_Handler2(c_EventWatcher t_watcher){
		this.m_handler=t_watcher;
		return 0;
	}
	/**
	 * Fires the watched event only when the release lands on a link and a handler exists, passing
	 * the tag, the link id and the user data; the highlight is cleared either way.
	 */
	public final int p_OnTouchUp(float t_x,float t_y){
		c_Hypertext t_hypertext=p_CheckHypertextTouch(t_x,t_y);
		if(t_hypertext!=null && this.m_handler!=null){
			c_EventData t_topUser=p_UserEventData();
			c_EventManager.m_CallEvent(bb_uiid.g_UIId(100,p_UniqueId()),c_EventData.m_Create2(p_Tag()),c_EventData.m_Create4(t_hypertext.m_id),t_topUser);
		}
		this.m_hypertextID="";
		return 0;
	}
	public final c_Hypertext p_CheckHypertextTouch(float t_x,float t_y){
		// Maps the touch into the same unscaled font space the boxes were recorded in, truncated
		// to whole units; the first box that contains it wins.
		int t_touchX=(int)((t_x-p_AbsoluteX())*(1.0f/p_ExtraScaleX()));
		int t_touchY=(int)((t_y-p_AbsoluteY())*(1.0f/p_ExtraScaleY()));
		int t_hyperCount=0;
		if(this.m_hypertexts!=null){
			t_hyperCount=this.m_hypertexts.p_Length();
		}
		for(int t_i=0;t_i<t_hyperCount;t_i=t_i+1){
			c_Hypertext t_hypertext=this.m_hypertexts.p_Get8(t_i);
			if(t_hypertext.m_boundingBox.p_ContainsPoint(t_touchX,t_touchY)){
				return t_hypertext;
			}
		}
		return null;
	}
	/**
	 * The stored id makes the next render recolor that link.
	 */
	public int p_OnTouchDown(float t_x,float t_y){
		c_Hypertext t_hypertext=p_CheckHypertextTouch(t_x,t_y);
		if(t_hypertext!=null){
			this.m_hypertextID=t_hypertext.m_id;
		}
		return 0;
	}
	/**
	 * Moving off every link clears the highlight, so a later release there fires nothing.
	 */
	public int p_OnTouchMove(float t_x,float t_y){
		c_Hypertext t_hypertext=p_CheckHypertextTouch(t_x,t_y);
		if(t_hypertext!=null){
			this.m_hypertextID=t_hypertext.m_id;
		}else{
			this.m_hypertextID="";
		}
		return 0;
	}
	public final int p_OnTouchCancel(){
		super.p_OnTouchCancel();
		this.m_hypertextID="";
		return 0;
	}
	public final int p_ScaleWithScreen(boolean t_val){
		if(t_val==this.m_scaleWithScreen){
			return 0;
		}
		this.m_scaleWithScreen=t_val;
		// Changing the scale source changes the target scale, so fonts, layout, size and alignment
		// are all recomputed.
		p_UpdateFonts();
		p_UpdateTextSize();
		p_UpdateAutoSize();
		p_UpdateAlign();
		return 0;
	}
	/**
	 * Characters outside tags are copied to m_formattedText. Inside a tag, spaces separate tokens
	 * that build one compound command, and '}' starts that command at the current formatted length
	 * and closes the previous one there. Example: "x{u1}yz{u0}w" gives "xyzw" with an underlined
	 * run [1,3) and a plain run [3,4).
	 */
	public final int p_UpdateFormat(){
		if(this.m_formatCommands!=null){
			this.m_formatCommands.p_Clear();
		}
		this.m_formattedText="";
		if(!this.m_formatText){
			return 0;
		}
		// Without a font or a '{', m_formattedText stays empty and p_UpdateTextSize falls back to
		// m_text.
		if(this.m_fontItem==null || this.m_text.indexOf("{")==-1){
			return 0;
		}
		if(this.m_formatCommands==null){
			this.m_formatCommands=(new c_Stack50()).m_Stack_new();
		}
		boolean t_inTag=false;
		int t_strLength=this.m_text.length();
		String t_tempStr="";
		c_LabelNodeFormatCommand t_activeCommand=null;
		c_LabelNodeFormatCommand t_compoundCommand=null;
		for(int t_i=0;t_i<t_strLength;t_i=t_i+1){
			int t_currentChar=this.m_text.charAt(t_i);
			if(!t_inTag){
				if(t_currentChar==123){
					this.m_formattedText=this.m_formattedText+t_tempStr;
					t_tempStr="";
					t_inTag=true;
				}else{
					t_tempStr=t_tempStr+String.valueOf((char)(t_currentChar));
				}
			}else{
				if(t_inTag){
					if(t_currentChar==32){
						t_compoundCommand=p_ParseFormatCommands(t_tempStr,t_compoundCommand);
						t_tempStr="";
					}else{
						if(t_currentChar==125){
							c_LabelNodeFormatCommand t_newCommand=p_ParseFormatCommands(t_tempStr,t_compoundCommand);
							// A tag with no recognised token leaves no command, but its text is
							// still removed.
							if(t_newCommand!=null){
								t_newCommand.m_index=this.m_formattedText.length();
								if(t_activeCommand!=null){
									t_activeCommand.m_endIndex=this.m_formattedText.length();
								}
								this.m_formatCommands.p_Push412(t_newCommand);
								t_compoundCommand=null;
								t_activeCommand=t_newCommand;
							}else{
								t_compoundCommand=t_newCommand;
							}
							t_tempStr="";
							t_inTag=false;
						}else{
							t_tempStr=t_tempStr+String.valueOf((char)(t_currentChar));
						}
					}
				}
			}
		}
		// Text after an unclosed '{' is not added to the formatted text.
		if(!t_inTag){
			if(t_tempStr.length()!=0){
				this.m_formattedText=this.m_formattedText+t_tempStr;
				if(t_activeCommand!=null){
					t_activeCommand.m_endIndex=this.m_formattedText.length();
				}
			}
		}
		return 0;
	}
	/**
	 * Empty tokens, such as those from double spaces, return the compound unchanged. A token
	 * starting with U or u sets underline, on for "u1" or anything longer and off for "u" or "u0".
	 * '#' or '$' plus exactly six hex digits sets the color, with any other length giving -1, the
	 * node color. '@' followed by a name marks a link, while '@' followed by '#' or '$' and six
	 * digits sets the link highlight color.
	 */
	public final c_LabelNodeFormatCommand p_ParseFormatCommands(String t_str,c_LabelNodeFormatCommand t_compound){
		int t_length=t_str.length();
		if(t_length==0){
			return t_compound;
		}
		int t_color=-1;
		String t_hypertext="";
		boolean t_underlined=false;
		String t_firstChar=t_str.charAt(0)+"";
		boolean t_isCommand=false;
		if(t_firstChar.compareTo("U")==0 || t_firstChar.compareTo("u")==0){
			t_isCommand=true;
		}else{
			if(t_firstChar.compareTo("#")==0){
				t_isCommand=true;
			}else{
				if(t_firstChar.compareTo("$")==0){
					t_isCommand=true;
				}else{
					if(t_firstChar.compareTo("@")==0){
						t_isCommand=true;
					}
				}
			}
		}
		if(t_isCommand){
			String t_upperChar=t_firstChar.toUpperCase();
			if(t_upperChar.compareTo("U")==0){
				if(t_length==1){
					t_underlined=false;
				}else{
					t_underlined=t_length!=2 || String.valueOf(t_str.charAt(1)).compareTo("0")!=0;
				}
				if(t_compound==null){
					t_compound=(new c_LabelNodeFormatCommand()).m_LabelNodeFormatCommand_new();
				}
				t_compound.m_underlined=t_underlined;
			}else{
				if(t_upperChar.compareTo("@")==0){
					if(t_length>1){
						// A link name turns on touch parsing and clears the boxes recorded for the
						// previous text.
						if(t_str.charAt(1)!=35 && t_str.charAt(1)!=36){
							t_hypertext=bb_std_lang.slice(t_str,1);
							this.m_updateHypertexts=true;
							if(this.m_hypertexts==null){
								this.m_hypertexts=(new c_Stack51()).m_Stack_new();
							}else{
								this.m_hypertexts.p_Clear();
							}
							p_CanParseTouch2(true);
						}else{
							t_color=-1;
							if(t_length==8){
								t_color=c_Util.m_HexToInt(bb_std_lang.slice(t_str,2));
							}
						}
					}
					if(t_compound==null){
						t_compound=(new c_LabelNodeFormatCommand()).m_LabelNodeFormatCommand_new();
					}
					if(t_hypertext.length()!=0){
						t_compound.m_hypertext=t_hypertext;
					}
					if(t_length>1 && (t_str.charAt(1)==35 || t_str.charAt(1)==36)){
						t_compound.m_hypertextColor=t_color;
					}
				}else{
					if(t_upperChar.compareTo("#")==0 || t_upperChar.compareTo("$")==0){
						if(t_length==7){
							t_color=c_Util.m_HexToInt(bb_std_lang.slice(t_str,1));
						}
						if(t_compound==null){
							t_compound=(new c_LabelNodeFormatCommand()).m_LabelNodeFormatCommand_new();
						}
						t_compound.m_color=t_color;
					}
				}
			}
		}
		return t_compound;
	}
	/**
	 * A positive value from the panel's p_GetMod3(10, 0) replaces the font size; fonts are
	 * refreshed again because the panel may have changed the target scale.
	 */
	public final int p_ApplyMPanel(c_Panel t_panel,float t_scaleWidth,float t_scaleHeight){
		super.p_ApplyMPanel(t_panel,t_scaleWidth,t_scaleHeight);
		float t_fontSize=t_panel.p_GetMod3(10,0.0f);
		if(t_fontSize>0.0){
			p_FontSize2(t_fontSize);
		}
		boolean t_sizeChanged=p_UpdateFonts();
		if(t_sizeChanged){
			p_UpdateTextSize();
		}
		return 0;
	}
	/**
	 * Affects only later p_Text2 calls; the current text is not re-read.
	 */
	public final int p_DontProcessTildes(){
		this.m_processTildes=false;
		return 0;
	}
	public final float p_TextOffsetX(){
		return this.m_textOffsetX;
	}
	public final int p_TextOffsetX2(float t_val){
		this.m_textOffsetX=t_val;
		return 0;
	}
	/**
	 * Takes effect at the next p_UpdateTextSize, which then leaves m_formattedText empty.
	 */
	public final int p_DontFormatText(){
		this.m_formatText=false;
		return 0;
	}
	/**
	 * Uses the explicit shadow color when one is set; otherwise 16777215 for shadow codes 4 and 5,
	 * 0 for any other nonzero code, or the node color when there is no shadow. The result is
	 * multiplied by the tint before it is given to the render node.
	 */
	public final int p_SetupRenderColor(){
		int t_clr=this.m_shadowColor;
		if(t_clr>=16777216){
			if(this.m_shadow==4 || this.m_shadow==5){
				t_clr=16777215;
			}else{
				if(this.m_shadow!=0){
					t_clr=0;
				}else{
					t_clr=super.p_Color();
				}
			}
		}
		float[] t_mul=c_ColorRGB.m_Components(t_clr);
		float[] t_mul2=p_TintVals();
		t_mul=c_ColorRGB.m_Multiply2(t_mul2,t_mul);
		p_RenderNode().p_Color3(t_mul);
		return 0;
	}
	public final float p_AlignX(){
		return this.m_alignX;
	}
	public final float p_AlignY(){
		return this.m_alignY;
	}
	public final boolean p_AutoHeight(){
		return this.m_autoHeight;
	}
	public final boolean p_AutoWidth(){
		return this.m_autoWidth;
	}
	public final float p_Height(){
		return super.p_Height();
	}
	/**
	 * With auto height the size is set without realigning; otherwise a real change realigns the
	 * text.
	 */
	public final int p_Height2(float t_val){
		if(this.m_autoHeight){
			super.p_Height2(t_val);
		}else{
			if(t_val!=super.p_Height()){
				super.p_Height2(t_val);
				p_UpdateAlign();
			}
		}
		return 0;
	}
	public final int p_Align(){
		return this.m_align;
	}
	public final float p_Width(){
		return super.p_Width();
	}
	/**
	 * A manual width change re-wraps when word wrap is on, because the wrap limit is derived from
	 * the width.
	 */
	public final int p_Width2(float t_val){
		if(this.m_autoWidth){
			super.p_Width2(t_val);
		}else{
			if(t_val!=super.p_Width()){
				super.p_Width2(t_val);
				if(this.m_wordwrap){
					p_UpdateTextSize();
				}
				p_UpdateAlign();
			}
		}
		return 0;
	}
	public final boolean p_AutoShrinkToFit(){
		return this.m_autoShrinkToFit;
	}
	public final c_EnBitmapFont p_Font(){
		if(this.m_fontItem!=null){
			return this.m_fontItem.m_font;
		}
		return null;
	}
	public final String p_FontName(){
		return this.m_fontName;
	}
	public final float p_FontSize(){
		return this.m_fontSize;
	}
	public final int p_Shadow(){
		return this.m_shadow;
	}
	public final boolean p_Wordwrap(){
		return this.m_wordwrap;
	}
	public String p_Text(){
		return this.m_text;
	}
	/**
	 * Returned in node units, not font units.
	 */
	public final float p_TextWidth(){
		return this.m_textWidth*p_ExtraScaleX();
	}
	public final c_Stack p_TextStrings(){
		return this.m_textStrings;
	}
	public final c_Stack39 p_TextIndex1s(){
		return this.m_textIndex1s;
	}
	public final c_Stack39 p_TextIndex2s(){
		return this.m_textIndex2s;
	}
	public final boolean p_ScaleWithScreen2(){
		return this.m_scaleWithScreen;
	}
	public final float p_AutoWidthTarget(){
		return this.m_autoWidthTarget;
	}
	/**
	 * A positive target with auto width turns word wrap on directly, then relayout runs with the
	 * target as the limit.
	 */
	public final int p_AutoWidthTarget2(float t_val){
		if(t_val!=this.m_autoWidthTarget){
			this.m_autoWidthTarget=t_val;
			if(t_val>0.0 && p_AutoWidth()){
				this.m_wordwrap=true;
			}
			p_UpdateTextSize();
		}
		return 0;
	}
	/**
	 * Relayout only when the font or scale changed; otherwise the node size is just refreshed from
	 * the current text size.
	 */
	public final int p_OnResize(){
		boolean t_sizeChanged=p_UpdateFonts();
		if(t_sizeChanged){
			p_UpdateTextSize();
		}else{
			p_UpdateAutoSize();
		}
		return 0;
	}
	/**
	 * Cancelling timer 1 and dropping the queue means no pending text is applied later.
	 */
	public final int p_RemoveAllActions(){
		p_RemoveTimer(1);
		if(this.m_delayedText!=null){
			this.m_delayedText.p_Clear();
		}
		super.p_RemoveAllActions();
		return 0;
	}
	/**
	 * Only timer 1 is handled, and each firing applies the oldest queued text.
	 */
	public final int p_OnTimer(int t_timerId){
		if(t_timerId==1 && this.m_delayedText.p_IsNotEmpty()){
			p_Text2(this.m_delayedText.p_PopFirst());
		}
		return 0;
	}
	/**
	 * Applies the newest queued text at once and discards the ones before it.
	 */
	public final int p_ForceFinishActions(){
		p_RemoveTimer(1);
		if(this.m_delayedText!=null && this.m_delayedText.p_IsNotEmpty()){
			p_Text2(this.m_delayedText.p_GetLast());
			this.m_delayedText.p_Clear();
		}
		super.p_ForceFinishActions();
		return 0;
	}
	/**
	 * Puts the fields back to their declared defaults and re-reads the global offset-fix flag, as
	 * the constructor does. The handler stops watching the id registered at creation.
	 */
	public int p_OnDestroy(){
		this.m_UseOffsetFix=c_FontManager.m_UseOffsetFix;
		this.m_fontName="";
		this.m_fontSize=0.0f;
		this.m_fontItem=null;
		this.m_align=0;
		this.m_shadow=0;
		this.m_autoHeight=false;
		this.m_autoWidth=false;
		this.m_wordwrap=false;
		this.m_smartNameShrink=false;
		this.m_singleCenteredTextMode=false;
		this.m_text="";
		this.m_textWidth=0.0f;
		this.m_textHeight=0.0f;
		if(this.m_textStrings!=null){
			this.m_textStrings.p_Clear();
		}
		if(this.m_textWidths!=null){
			this.m_textWidths.p_Clear();
		}
		if(this.m_textAlignXs!=null){
			this.m_textAlignXs.p_Clear();
		}
		if(this.m_textIndex1s!=null){
			this.m_textIndex1s.p_Clear();
		}
		if(this.m_textIndex2s!=null){
			this.m_textIndex2s.p_Clear();
		}
		if(this.m_formatCommands!=null){
			this.m_formatCommands.p_Clear();
		}
		if(this.m_formatCommandPool!=null){
			this.m_formatCommandPool.p_Clear();
		}
		if(this.m_hypertexts!=null){
			this.m_hypertexts.p_Clear();
		}
		this.m_alignX=0.0f;
		this.m_alignY=0.0f;
		this.m_textOffsetX=0.0f;
		this.m_scaleWithScreen=true;
		this.m_autoWidthTarget=0.0f;
		this.m_commandPoolIndex=0;
		this.m_updateHypertexts=false;
		this.m_autoShrinkToFit=false;
		this.m_autoShrinkTofitScale=1.0f;
		this.m_shadowColor=16777216;
		this.m_processTildes=true;
		this.m_formatText=true;
		this.m_formattedText="";
		if(this.m_handler!=null){
			this.m_handler.p_WatchEventStop(bb_uiid.g_UIId(100,p_UniqueId()));
		}
		this.m_handler=null;
		return 0;
	}
	public final int p_SetupMNode(c_Panel t_panel,c_BaseNode t_simplifiedMNode,c_Scene t_scene){
		super.p_SetupMNode(t_panel,t_simplifiedMNode,t_scene);
		// Rerunning resize after the panel setup makes the font and layout follow the panel's
		// scale.
		p_OnResize();
		return 0;
	}
	public int p_Color(){
		return super.p_Color();
	}
	public int p_Color2(int t_val){
		super.p_Color2(t_val);
		// Refreshes fonts after a color change, as every other label setter does.
		p_UpdateFonts();
		return 0;
	}
	/**
	 * Size comes from the managed panel; a zero width or height from it turns on auto sizing, as
	 * in the other creator.
	 */
	public final int p_OnCreateLabelNode2(c_BaseNode t_parent,int t_layerIndex,c_Panel t_managedPanel,String t_strText,String t_strFontFilename,float t_fontSize,int t_hexColor,int t_shadowType,int t_alignType,boolean t_wordWrap,boolean t_shrinkToFit,c_EventWatcher t_handler){
		super.p_OnCreate3(t_parent,t_layerIndex,t_managedPanel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		p_Color2(t_hexColor);
		p_Align2(t_alignType);
		p_Shadow2(t_shadowType);
		p_FontName2(t_strFontFilename);
		p_FontSize2(t_fontSize);
		p_Wordwrap2(t_wordWrap);
		p_AutoShrinkToFit2(t_shrinkToFit);
		if(p_Width()==0.0){
			p_AutoWidth2(true);
		}
		if(p_Height()==0.0){
			p_AutoHeight2(true);
		}
		p_Text2(t_strText);
		this.m_handler=t_handler;
		if(t_handler!=null){
			t_handler.p_WatchEvent(bb_uiid.g_UIId(100,p_UniqueId()));
		}
		return 0;
	}
	public static c_LabelNode m_CreateLabelNode2(c_BaseNode t_parent,int t_layerIndex,c_Panel t_managedPanel,String t_strText,String t_strFontFilename,float t_fontSize,int t_nHexColor,int t_nShadow,int t_nAlignType,boolean t_bWordwrap,boolean t_bAutoShrinkToFit,c_EventWatcher t_handler){
		c_LabelNode t_labelNode=null;
		t_labelNode=bb_std_lang.as(c_LabelNode.class,m_GetFromPool());
		t_labelNode.p_OnCreateLabelNode2(t_parent,t_layerIndex,t_managedPanel,t_strText,t_strFontFilename,t_fontSize,t_nHexColor,t_nShadow,t_nAlignType,t_bWordwrap,t_bAutoShrinkToFit,t_handler);
		return t_labelNode;
	}
	/**
	 * Copies layout, font, text and mode settings from another label. The order matches the other
	 * creators, so the text is measured with the final font.
	 */
	public final int p_OnCreateLabelNode3(c_BaseNode t_parent,int t_layerIndex,c_LabelNode t_source,c_EventWatcher t_handler){
		super.p_OnCreate2(t_parent,t_layerIndex,t_source.p_X(),t_source.p_Y(),t_source.p_Width(),t_source.p_Height(),t_source.p_AnchorX(),t_source.p_AnchorY(),t_source.p_ScaleX(),t_source.p_ScaleY(),0.0f,0,1.0f,16777215);
		p_Color2(t_source.p_Color());
		p_Alpha2(t_source.p_Alpha());
		p_Align2(t_source.m_align);
		p_Shadow2(t_source.m_shadow);
		p_FontName2(t_source.m_fontName);
		p_FontSize2(t_source.m_fontSize);
		p_Wordwrap2(t_source.m_wordwrap);
		p_AutoWidth2(t_source.p_AutoWidth());
		p_AutoHeight2(t_source.p_AutoHeight());
		p_AutoShrinkToFit2(t_source.p_AutoShrinkToFit());
		p_Text2(t_source.m_text);
		p_SingleCenteredTextMode(t_source.m_singleCenteredTextMode);
		this.m_UseOffsetFix=t_source.m_UseOffsetFix;
		this.m_handler=t_handler;
		if(t_handler!=null){
			t_handler.p_WatchEvent(bb_uiid.g_UIId(100,p_UniqueId()));
		}
		// Shifts the copy so its absolute position equals the source's even under another parent:
		// a source at absolute x 100 and a copy at 40 moves the copy by 60.
		float t_dx=t_source.p_AbsoluteX()-p_AbsoluteX();
		float t_dy=t_source.p_AbsoluteY()-p_AbsoluteY();
		p_SetPosition(p_X()+t_dx,p_Y()+t_dy);
		return 0;
	}
	public static c_LabelNode m_CreateLabelNode3(c_BaseNode t_parent,int t_layerIndex,c_LabelNode t_source,c_EventWatcher t_handler){
		c_LabelNode t_labelNode=null;
		t_labelNode=bb_std_lang.as(c_LabelNode.class,m_GetFromPool());
		t_labelNode.p_OnCreateLabelNode3(t_parent,t_layerIndex,t_source,t_handler);
		return t_labelNode;
	}
	/**
	 * Pops a pooled instance of type 6 when one exists; otherwise builds a new one.
	 */
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(6);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return (new c_LabelNode()).m_LabelNode_new(6);
	}
	/**
	 * Character codes treated as forced line breaks by the word-wrap scan.
	 */
	static int m_NEW_LINE_CODE;
	static int m_RETURN_CODE;
	/**
	 * Escape marker split on by p_Text2.
	 */
	static String m_TILDE;
}
