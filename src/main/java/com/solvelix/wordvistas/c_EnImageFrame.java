/*
 * Represents one rectangle of a sprite-sheet c_EnImage, described either by an atlas JSON entry or
 * by explicit coordinates, and registers it under a name with c_ImageManager. It holds no pixels
 * of its own. Drawing, load state and use counts are forwarded to the sheet, and its own load and
 * discard methods do nothing. Offsets restore the position of trimmed content inside the full
 * source size, and m_scale relates sheet pixels to logical size: widths are divided by it and
 * draws are scaled by 1/scale. p_Image crops a separate sub-image from the sheet on first request
 * and caches it.
 */
package com.solvelix.wordvistas;

class c_EnImageFrame extends c_EnImage{
	c_EnImage m_sheet = null;
	int m_frameX = 0;
	int m_frameY = 0;
	int m_frameWidth = 0;
	int m_frameHeight = 0;
	/**
	 * Position of the trimmed frame inside the full logical sprite, taken from "spriteSourceSize".
	 */
	int m_offsetX = 0;
	int m_offsetY = 0;
	float m_scale = .0f;
	String m_frameName = "";
	c_Image m_subImage = null;
	/**
	 * Missing JSON objects leave values at 0. Sizes of 0 become 1 and a scale of 0 becomes 1. The
	 * frame is registered as prefix + filename + ".png"; for example, prefix "ui/" and filename
	 * "btn" give "ui/btn.png".
	 */
	public final c_EnImageFrame m_EnImageFrame_new(c_EnJsonObject t_data,c_EnImage t_sheet,float t_scale,String t_prefix){
		super.m_EnImage_new6();
		this.m_sheet=t_sheet;
		c_EnJsonObject t_frame=t_data.p_GetObject("frame");
		if(t_frame!=null){
			this.m_frameX=t_frame.p_Get5("x",0);
			this.m_frameY=t_frame.p_Get5("y",0);
			this.m_frameWidth=t_frame.p_Get5("w",0);
			this.m_frameHeight=t_frame.p_Get5("h",0);
		}
		c_EnJsonObject t_sourceSpriteSize=t_data.p_GetObject("spriteSourceSize");
		if(t_sourceSpriteSize!=null){
			this.m_offsetX=t_sourceSpriteSize.p_Get5("x",0);
			this.m_offsetY=t_sourceSpriteSize.p_Get5("y",0);
		}
		c_EnJsonObject t_sourceSize=t_data.p_GetObject("sourceSize");
		if(t_sourceSize!=null){
			this.m_width=t_sourceSize.p_Get5("w",0);
			this.m_height=t_sourceSize.p_Get5("h",0);
		}
		if(this.m_width==0){
			this.m_width=1;
		}
		if(this.m_height==0){
			this.m_height=1;
		}
		if(t_scale==0.0f){
			t_scale=1.0f;
		}
		this.m_scale=t_scale;
		this.m_frameName=t_data.p_Get2("filename","");
		c_ImageManager.m_AddImage(t_prefix+this.m_frameName+".png",this);
		return this;
	}
	/**
	 * The logical size equals the frame size, with scale 1 and no offsets.
	 */
	public final c_EnImageFrame m_EnImageFrame_new2(String t_fileName,int t_frameX,int t_frameY,int t_frameWidth,int t_frameHeight,c_EnImage t_sheet){
		super.m_EnImage_new6();
		this.m_sheet=t_sheet;
		this.m_frameX=t_frameX;
		this.m_frameY=t_frameY;
		this.m_frameWidth=t_frameWidth;
		this.m_frameHeight=t_frameHeight;
		this.m_width=t_frameWidth;
		this.m_height=t_frameHeight;
		this.m_scale=1.0f;
		c_ImageManager.m_AddImage(t_fileName,this);
		return this;
	}
	public final c_EnImageFrame m_EnImageFrame_new3(){
		super.m_EnImage_new6();
		return this;
	}
	/**
	 * Frames never discard or load anything; the sheet's use count alone decides its lifetime.
	 */
	public final int p_AutoDiscardImage(){
		return 0;
	}
	public final int p_DiscardIfPossible(){
		return 0;
	}
	public final int p_DiscardImage(){
		return 0;
	}
	/**
	 * Draws only when the sheet holds its image. With scale 2, the frame is drawn at half size and
	 * an offset of 10 moves it by 5.
	 */
	public final int p_Draw(float t_x,float t_y){
		if(this.m_sheet!=null && this.m_sheet.m_status==3){
			if(this.m_scale!=1.0f){
				float t_sx=1.0f/this.m_scale;
				float t_sy=1.0f/this.m_scale;
				this.m_sheet.p_DrawRect6(t_x+(float)(this.m_offsetX)*t_sx,t_y+(float)(this.m_offsetY)*t_sy,this.m_frameX,this.m_frameY,this.m_frameWidth,this.m_frameHeight,0.0f,t_sx,t_sy);
			}else{
				this.m_sheet.p_DrawRect5(t_x+(float)(this.m_offsetX),t_y+(float)(this.m_offsetY),this.m_frameX,this.m_frameY,this.m_frameWidth,this.m_frameHeight);
			}
		}
		return 0;
	}
	/**
	 * The caller's scale is divided by m_scale before the offsets are applied, so the offsets
	 * shrink with the drawn size.
	 */
	public final int p_Draw2(float t_x,float t_y,float t_r,float t_sx,float t_sy){
		if(this.m_sheet!=null && this.m_sheet.m_status==3){
			if(this.m_scale!=1.0f){
				t_sx/=this.m_scale;
				t_sy/=this.m_scale;
			}
			this.m_sheet.p_DrawRect6(t_x+(float)(this.m_offsetX)*t_sx,t_y+(float)(this.m_offsetY)*t_sy,this.m_frameX,this.m_frameY,this.m_frameWidth,this.m_frameHeight,t_r,t_sx,t_sy);
		}
		return 0;
	}
	/**
	 * Vertex texture coordinates are taken relative to the frame origin on the sheet; offsets are
	 * not applied.
	 */
	public final int p_DrawImagePoly(float[] t_verticies){
		if(this.m_sheet!=null && this.m_sheet.m_status==3){
			this.m_sheet.p_DrawRectPoly(t_verticies,this.m_frameX,this.m_frameY);
		}
		return 0;
	}
	/**
	 * The rectangle is given in logical sprite coordinates. Subtracting the offset moves it into
	 * the trimmed frame, and any part that falls before the frame is cut off by moving the draw
	 * point instead. Example: offset 4, r_x 0, width 20 gives x + 4, r_x 0, width 16. That width
	 * is then clipped to a frameWidth of 12.
	 */
	public final int p_DrawRect5(float t_x,float t_y,int t_r_x,int t_r_y,int t_r_width,int t_r_height){
		if(this.m_sheet!=null && this.m_sheet.m_status==3){
			if(this.m_scale!=1.0f){
				// A scaled frame takes the DrawRect6 path, which converts to sheet pixels, with
				// unit rotation scale.
				this.p_DrawRect6(t_x,t_y,t_r_x,t_r_y,t_r_width,t_r_height,0.0f,1.0f,1.0f);
			}else{
				if(this.m_offsetX!=0){
					t_r_x-=this.m_offsetX;
					if(t_r_x<0){
						t_x-=(float)(t_r_x);
						t_r_width+=t_r_x;
						t_r_x=0;
					}
				}
				if(this.m_offsetY!=0){
					t_r_y-=this.m_offsetY;
					if(t_r_y<0){
						t_y-=(float)(t_r_y);
						t_r_height+=t_r_y;
						t_r_y=0;
					}
				}
				if(t_r_x+t_r_width>this.m_frameWidth){
					t_r_width=this.m_frameWidth-t_r_x;
				}
				if(t_r_y+t_r_height>this.m_frameHeight){
					t_r_height=this.m_frameHeight-t_r_y;
				}
				this.m_sheet.p_DrawRect5(t_x,t_y,t_r_x+this.m_frameX,t_r_y+this.m_frameY,t_r_width,t_r_height);
			}
		}
		return 0;
	}
	/**
	 * When scaled, the rectangle is first converted to sheet pixels by multiplying by m_scale (r_x
	 * 5 at scale 2 becomes 10), and the draw scale is divided to match. Offset clipping then
	 * shifts the draw point by the cut amount times the draw scale. Nothing is drawn unless the
	 * clipped width and height stay positive.
	 */
	public final int p_DrawRect6(float t_x,float t_y,int t_r_x,int t_r_y,int t_r_width,int t_r_height,float t_r,float t_sx,float t_sy){
		if(this.m_sheet!=null && this.m_sheet.m_status==3){
			if(this.m_scale!=1.0f){
				if(this.m_scale==0.0f){
					return 0;
				}
				t_r_x=(int)((float)(t_r_x)*this.m_scale);
				t_r_y=(int)((float)(t_r_y)*this.m_scale);
				t_r_width=(int)((float)(t_r_width)*this.m_scale);
				t_r_height=(int)((float)(t_r_height)*this.m_scale);
				t_sx/=this.m_scale;
				t_sy/=this.m_scale;
			}
			if(t_sx==0.0f || t_sy==0.0f){
				return 0;
			}
			if(this.m_offsetX!=0){
				t_r_x-=this.m_offsetX;
				if(t_r_x<0){
					t_x-=(float)(t_r_x)*t_sx;
					t_r_width+=t_r_x;
					t_r_x=0;
				}
			}
			if(this.m_offsetY!=0){
				t_r_y-=this.m_offsetY;
				if(t_r_y<0){
					t_y-=(float)(t_r_y)*t_sy;
					t_r_height+=t_r_y;
					t_r_y=0;
				}
			}
			if(t_r_x+t_r_width>this.m_frameWidth){
				t_r_width=this.m_frameWidth-t_r_x;
			}
			if(t_r_y+t_r_height>this.m_frameHeight){
				t_r_height=this.m_frameHeight-t_r_y;
			}
			if(t_r_height>0 && t_r_width>0){
				this.m_sheet.p_DrawRect6(t_x,t_y,t_r_x+this.m_frameX,t_r_y+this.m_frameY,t_r_width,t_r_height,t_r,t_sx,t_sy);
			}
		}
		return 0;
	}
	/**
	 * A frame with no sheet counts as failed, but as loaded and not loading.
	 */
	public final boolean p_Failed(){
		boolean t_ret=false;
		if(this.m_sheet!=null){
			t_ret=this.m_sheet.p_Failed();
		}else{
			t_ret=true;
		}
		return t_ret;
	}
	/**
	 * Logical height in drawn pixels, truncated: a source height of 100 at scale 2 gives 50.
	 */
	public final int p_Height(){
		int t_ret=0;
		if(this.m_scale!=1.0f){
			t_ret=(int)((float)(this.m_height)/this.m_scale);
		}else{
			t_ret=this.m_height;
		}
		return t_ret;
	}
	/**
	 * Returns null until the sheet's image exists. The crop's handle is set to the negative
	 * offsets, so drawing it at a point places the trimmed content where it sits in the full
	 * sprite.
	 */
	public final c_Image p_Image(){
		c_Image t_ret=null;
		if(this.m_subImage!=null){
			t_ret=this.m_subImage;
		}else{
			if(this.m_sheet.m_image!=null){
				int t_flags=1;
				this.m_subImage=this.m_sheet.m_image.p_GrabImage(this.m_frameX,this.m_frameY,this.m_frameWidth,this.m_frameHeight,t_flags,c_Image.m_DefaultFlags);
				if(this.m_subImage!=null){
					this.m_subImage.p_SetHandle((float)(-this.m_offsetX),(float)(-this.m_offsetY),false);
				}
				t_ret=this.m_subImage;
			}else{
				t_ret=null;
			}
		}
		return t_ret;
	}
	public final int p_LoadMyImage(){
		return 0;
	}
	public final boolean p_Loaded(){
		boolean t_ret=false;
		if(this.m_sheet!=null){
			t_ret=this.m_sheet.p_Loaded();
		}else{
			t_ret=true;
		}
		return t_ret;
	}
	public final boolean p_Loading(){
		boolean t_ret=false;
		if(this.m_sheet!=null){
			t_ret=this.m_sheet.p_Loading();
		}else{
			t_ret=false;
		}
		return t_ret;
	}
	/**
	 * Uses are counted on the sheet, so the sheet stays loaded while any frame of it is in use.
	 */
	public final int p_PopUse(){
		if(this.m_sheet!=null){
			this.m_sheet.p_PopUse();
		}
		return 0;
	}
	public final int p_PushUse(){
		if(this.m_sheet!=null){
			this.m_sheet.p_PushUse();
		}
		return 0;
	}
	public final int p_Width(){
		int t_ret=0;
		if(this.m_scale!=1.0f){
			t_ret=(int)((float)(this.m_width)/this.m_scale);
		}else{
			t_ret=this.m_width;
		}
		return t_ret;
	}
}
