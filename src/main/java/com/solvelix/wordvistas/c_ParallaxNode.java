/*
 * Draws a grid of image tiles that repeats and scrolls, optionally scaled to fill the node's width
 * and/or height and moved a little on each update. The static create methods take a node from
 * object pool 22, store the grid settings, initialise the base node, turn on auto-clipping and
 * load one image per tile. Setting an offset works out the first tile column or row and its
 * sub-tile draw shift. The render pass reads those values and steps through the tiles, wrapping
 * round, until the scaled area is covered. Destroy pops every tile image's use and resets state
 * before the base node's destroy runs.
 */
package com.solvelix.wordvistas;

//Class - c_ParallaxNode
class c_ParallaxNode extends c_BaseNode{
	String m_baseName = "";
	int m_tileWidth = 0;
	int m_tileHeight = 0;
	int m_cols = 0;
	int m_rows = 0;
	boolean m_fillX = false;
	boolean m_fillY = false;
	float m_animateX = .0f;
	float m_animateY = .0f;
	boolean m_smoothOffsets = false;
	boolean m_async = false;
	int m_totalWidth = 0;
	int m_totalHeight = 0;
	String m_extension = "";
	/**
	 * One image per tile in row-major order at index col + cols * row. Each entry holds a use
	 * pushed in SetupImages and popped on the next setup or on destroy.
	 */
	c_EnImage[] m_images = new c_EnImage[0];
	float m_offsetX = .0f;
	float m_offsetY = .0f;
	/**
	 * Offset wrapped into the range [0, total size), so it always falls inside one cycle of the
	 * grid.
	 */
	float m_clampedX = .0f;
	float m_clampedY = .0f;
	/**
	 * Tile column and row that the first drawn column and row start from. Set only by the offset
	 * setters.
	 */
	int m_imageCol = 0;
	int m_imageRow = 0;
	/**
	 * Draw position of that first tile. It is zero or negative, so the partly hidden tile starts
	 * before the node's edge.
	 */
	float m_imageOffsetX = .0f;
	float m_imageOffsetY = .0f;
	boolean m_paused = false;
	public c_ParallaxNode() {
	}
	public final c_ParallaxNode m_ParallaxNode_new(int t_poolType) {
		super.m_BaseNode_new(t_poolType);
		return this;
	}
	/**
	 * Reuses a pooled node or makes a new one, then sets it up with an explicit rectangle. The
	 * second variant takes its bounds from a panel instead.
	 */
	public static c_ParallaxNode m_CreateParallaxNode(c_BaseNode t_parent, int t_hookPosition, float t_x, float t_y, float t_width, float t_height, String t_baseName, int t_tileWidth, int t_tileHeight, int t_cols, int t_rows, boolean t_fillX, boolean t_fillY, float t_animateX, float t_animateY, boolean t_smoothOffsets, boolean t_async) {
		c_ParallaxNode t_pn = null;
		t_pn = bb_std_lang.as(c_ParallaxNode.class, c_ParallaxNode.m_GetFromPool());
		t_pn.p_OnCreateParallaxNode(t_parent, t_hookPosition, t_x, t_y, t_width, t_height, t_baseName, t_tileWidth, t_tileHeight, t_cols, t_rows, t_fillX, t_fillY, t_animateX, t_animateY, t_smoothOffsets, t_async);
		return t_pn;
	}
	public static c_ParallaxNode m_CreateParallaxNode2(c_BaseNode t_parent, int t_hookPosition, c_Panel t_panel, String t_baseName, int t_tileWidth, int t_tileHeight, int t_cols, int t_rows, boolean t_fillX, boolean t_fillY, float t_animateX, float t_animateY, boolean t_smoothOffsets, boolean t_async) {
		c_ParallaxNode t_pn = null;
		t_pn = bb_std_lang.as(c_ParallaxNode.class, c_ParallaxNode.m_GetFromPool());
		t_pn.p_OnCreateParallaxNode2(t_parent, t_hookPosition, t_panel, t_baseName, t_tileWidth, t_tileHeight, t_cols, t_rows, t_fillX, t_fillY, t_animateX, t_animateY, t_smoothOffsets, t_async);
		return t_pn;
	}
	/**
	 * Loads one image per grid cell. A trailing .png or .jpg is cut from the base name and kept as
	 * the extension; any other name keeps its extension field as it was, which is empty after
	 * construction or destroy.
	 */
	public final int p_SetupImages() {
		if(m_baseName.endsWith(".png")) {
			m_baseName = bb_std_lang.slice(m_baseName, 0, m_baseName.length() - 4);
			m_extension = ".png";
		}  else {
			if(m_baseName.endsWith(".jpg")) {
				m_baseName = bb_std_lang.slice(m_baseName, 0, m_baseName.length() - 4);
				m_extension = ".jpg";
			}
		}
		// Pops the uses held by the previous images before the array is resized and overwritten,
		// so the use counts stay balanced.
		c_EnImage[] t_=m_images;
		int t_2=0;
		while(t_2<t_.length){
			c_EnImage t_i=t_[t_2];
			t_2=t_2+1;
			t_i.p_PopUse();
		}
		m_images = (c_EnImage[])bb_std_lang.resize(m_images, m_cols * m_rows, c_EnImage.class);
		for(int t_r=0;t_r<m_rows;t_r=t_r+1){
			for(int t_c=0;t_c<m_cols;t_c=t_c+1){
				// Tile names carry 1-based, zero-padded column then row suffixes
				String t_name=m_baseName;
				// Example with base "sky", 3 cols, 2 rows and a .png extension: column 0, row 1
				// gives "sky_0102.png". With 1 row and 12 cols, column 11 gives "sky_12". A 1x1
				// grid uses the bare base name.
				if(m_rows > 1 && m_cols > 1){
					t_name += "_";
					if(t_c < 9){
						t_name += "0" + String.valueOf(t_c + 1);
					}else{
						t_name += String.valueOf(t_c + 1);
					}
					if(t_r >= 9){
						t_name += String.valueOf(t_r + 1);
					}else{
						t_name += "0" + String.valueOf(t_r + 1);
					}
				}else{
					if(m_rows > 1){
						t_name += "_";
						if(t_r >= 9){
							t_name += String.valueOf(t_r + 1);
						}else{
							t_name += "0" + String.valueOf(t_r + 1);
						}
					}else{
						if(m_cols > 1){
							t_name += "_";
							if(t_c < 9){
								t_name += "0" + String.valueOf(t_c + 1);
							}else{
								t_name += String.valueOf(t_c + 1);
							}
						}
					}
				}
				t_name += m_extension;
				c_EnImage t_image=c_ImageManager.m_GetEnImage(t_name, m_async, true);
				// Each push here is matched by a PopUse in the next SetupImages or in OnDestroy.
				t_image.p_PushUse();
				m_images[t_c + m_cols * t_r] = t_image;
			}
		}
		return 0;
	}
	public final int p_OnCreateParallaxNode(c_BaseNode t_parent, int t_hookPosition, float t_x, float t_y, float t_width, float t_height, String t_baseName, int t_tileWidth, int t_tileHeight, int t_cols, int t_rows, boolean t_fillX, boolean t_fillY, float t_animateX, float t_animateY, boolean t_smoothOffsets, boolean t_async) {
		m_baseName = t_baseName;
		m_tileWidth = t_tileWidth;
		m_tileHeight = t_tileHeight;
		m_cols = t_cols;
		m_rows = t_rows;
		m_fillX = t_fillX;
		m_fillY = t_fillY;
		m_animateX = t_animateX;
		m_animateY = t_animateY;
		m_smoothOffsets = t_smoothOffsets;
		m_async = t_async;
		// Size of one full cycle of the grid. It is the wrap period for offsets and the basis for
		// fill scaling.
		m_totalWidth = m_tileWidth * m_cols;
		m_totalHeight = m_tileHeight * m_rows;
		super.p_OnCreate2(t_parent, t_hookPosition, t_x, t_y, t_width, t_height, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0, 1.0f, 16777215);
		p_SetAutoClip(true, true);
		// Runs last so that base name, cols, rows and async are already stored.
		p_SetupImages();
		return 0;
	}
	public final int p_OnCreateParallaxNode2(c_BaseNode t_parent, int t_hookPosition, c_Panel t_panel, String t_baseName, int t_tileWidth, int t_tileHeight, int t_cols, int t_rows, boolean t_fillX, boolean t_fillY, float t_animateX, float t_animateY, boolean t_smoothOffsets, boolean t_async) {
		m_baseName = t_baseName;
		m_tileWidth = t_tileWidth;
		m_tileHeight = t_tileHeight;
		m_cols = t_cols;
		m_rows = t_rows;
		m_fillX = t_fillX;
		m_fillY = t_fillY;
		m_animateX = t_animateX;
		m_animateY = t_animateY;
		m_smoothOffsets = t_smoothOffsets;
		m_async = t_async;
		m_totalWidth = m_tileWidth * m_cols;
		m_totalHeight = m_tileHeight * m_rows;
		super.p_OnCreate3(t_parent, t_hookPosition, t_panel, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0, 1.0f, 16777215);
		p_SetAutoClip(true, true);
		p_SetupImages();
		return 0;
	}
	public final float p_Width() {
		return super.p_Width();
	}
	/**
	 * A new width or height changes the fill ratios, so the extra scale is worked out again.
	 */
	public final int p_Width2(float t_width) {
		super.p_Width2(t_width);
		p_CalcExtraScale2();
		return 0;
	}
	public final float p_Height() {
		return super.p_Height();
	}
	public final int p_Height2(float t_height) {
		super.p_Height2(t_height);
		p_CalcExtraScale2();
		return 0;
	}
	/**
	 * Applies one uniform scale. With both fill flags it picks the larger ratio so the grid covers
	 * both sides. Example: grid 1024x512 in an 800x600 node gives ratioX 0.78125 and ratioY
	 * 1.171875, so the scale is 1.171875. With neither flag set the scale is left alone.
	 */
	public final int p_CalcExtraScale2() {
		if(m_fillX && m_fillY) {
			float t_ratioX = 1.0f;
			if(m_totalWidth != p_Width()) {
				t_ratioX = p_Width() / (float)m_totalWidth;
			}
			float t_ratioY = 1.0f;
			if(m_totalHeight != p_Height()) {
				t_ratioY = p_Height() / (float)m_totalHeight;
			}
			if(t_ratioX > t_ratioY) {
				p_SetExtraScale(t_ratioX, t_ratioX);
			} else {
				p_SetExtraScale(t_ratioY, t_ratioY);
			}
		} else {
			if(m_fillX) {
				float t_ratioX1 = 1.0f;
				if(m_totalWidth != p_Width()) {
					t_ratioX1 = p_Width() / (float)m_totalWidth;
				}
				p_SetExtraScale(t_ratioX1, t_ratioX1);
			} else {
				if(m_fillY) {
					float t_ratioY1 = 1.0f;
					if(m_totalHeight != p_Height()) {
						t_ratioY1 = p_Height() / (float)m_totalHeight;
					}
					p_SetExtraScale(t_ratioY1, t_ratioY1);
				}
			}
		}
		// Flags the render node's matrix so the new scale takes effect.
		p_RenderNode().p_MatrixNeedsUpdate(false);
		return 0;
	}
	public final float p_OffsetX() {
		return m_offsetX;
	}
	/**
	 * Example with total width 300, tile width 100 and v = -50.5: the clamped value is 249.5, the
	 * column is 2 and the remainder is -49.5. Smooth mode keeps -49.5; otherwise the remainder is
	 * truncated toward zero to -49.
	 */
	public final int p_OffsetX2(float t_v) {
		m_offsetX = t_v;
		// Java's float % keeps the dividend's sign, hence the correction for negative offsets.
		m_clampedX = m_offsetX % (float)m_totalWidth;
		if(m_clampedX < 0.0f) {
			m_clampedX = m_clampedX + (float)m_totalWidth;
		}
		m_imageCol = (int)(m_clampedX / (float)m_tileWidth);
		float t_remainderX = (float)(m_imageCol * m_tileWidth) - m_clampedX;
		if(m_smoothOffsets) {
			m_imageOffsetX = t_remainderX;
		} else {
			m_imageOffsetX = (float)((int)t_remainderX);
		}
		return 0;
	}
	public final float p_OffsetY() {
		return m_offsetY;
	}
	/**
	 * Same wrapping and tile lookup as OffsetX2, using heights and rows.
	 */
	public final int p_OffsetY2(float t_v) {
		m_offsetY = t_v;
		m_clampedY = m_offsetY % (float)m_totalHeight;
		if(m_clampedY < 0.0f) {
			m_clampedY = m_clampedY + (float)m_totalHeight;
		}
		m_imageRow = (int)(m_clampedY / (float)m_tileHeight);
		float t_remainderY = (float)(m_imageRow * m_tileHeight) - m_clampedY;
		if(m_smoothOffsets) {
			m_imageOffsetY = t_remainderY;
		} else {
			m_imageOffsetY = (float)((int)t_remainderY);
		}
		return 0;
	}
	/**
	 * Scrolls by animate speed times deltaTime. Nothing moves while the node is paused or
	 * invisible.
	 */
	public final int p_OnUpdate2(float t_deltaTime) {
		if(m_paused || !p_Visible2()) {
			return 0;
		}
		if(m_animateX != 0.0f) {
			float t_=p_OffsetX() + m_animateX * t_deltaTime;
			p_OffsetX2(t_);
			// Keeps the raw offset within one period so it does not grow without bound. The
			// clamped tile values depend only on the offset modulo the total, so the picture does
			// not jump.
			if(m_animateX > 0.0f) {
				if(m_offsetX > (float)m_totalWidth) {
					float t_2=p_OffsetX() - (float)m_totalWidth;
					p_OffsetX2(t_2);
				}
			} else {
				if(m_offsetX < 0.0f) {
					float t_3=p_OffsetX() + (float)m_totalWidth;
					p_OffsetX2(t_3);
				}
			}
		}
		if(m_animateY != 0.0f) {
			float t_4=p_OffsetY() + m_animateY * t_deltaTime;
			p_OffsetY2(t_4);
			if(m_animateY > 0.0f) {
				if(m_offsetY > (float)m_totalHeight) {
					float t_5=p_OffsetY() - (float)m_totalHeight;
					p_OffsetY2(t_5);
				}
			} else {
				if(m_offsetY < 0.0f) {
					float t_6=p_OffsetY() + (float)m_totalHeight;
					p_OffsetY2(t_6);
				}
			}
		}
		return 0;
	}
	/**
	 * Draws in unscaled local units: dividing the node size by the extra scale gives how far tiles
	 * must reach. Column and row wrap to 0 so the grid repeats. Example: width 250, scale 1, tile
	 * width 100, image offset -50 puts tiles at x = -50, 50 and 150.
	 */
	public final int p_OnRender() {
		float t_y=m_imageOffsetY;
		int t_row=m_imageRow;
		float t_maxY=p_Height() / p_ExtraScaleY();
		float t_maxX=p_Width() / p_ExtraScaleX();
		while(t_y < t_maxY){
			float t_x=m_imageOffsetX;
			int t_col=m_imageCol;
			while(t_x < t_maxX){
				int t_idx=t_col + m_cols * t_row;
				// Skips indices past the array or empty slots, such as after destroy has emptied
				// it.
				if(t_idx < m_images.length && m_images[t_idx] !=null) {
					m_images[t_idx].p_Draw(t_x, t_y);
				}
				t_col = t_col + 1;
				if(t_col >= m_cols) {
					t_col = 0;
				}
				t_x = t_x + (float)m_tileWidth;
			}
			t_row = t_row + 1;
			if(t_row >= m_rows) {
				t_row = 0;
			}
			t_y = t_y + (float)m_tileHeight;
		}
		return 0;
	}
	/**
	 * Pops each tile image's use and clears settings so a pooled node is blank before the base
	 * destroy runs.
	 */
	public final int p_OnDestroy() {
		m_baseName = "";
		m_extension = "";
		m_cols = 0;
		m_rows = 0;
		m_tileWidth = 0;
		m_tileHeight = 0;
		m_offsetX = 0.0f;
		m_offsetY = 0.0f;
		m_clampedX = 0.0f;
		m_clampedY = 0.0f;
		m_imageCol = 0;
		m_imageRow = 0;
		m_imageOffsetX = 0.0f;
		m_imageOffsetY = 0.0f;
		m_async = false;
		c_EnImage[] t_=m_images;
		int t_2=0;
		while(t_2<t_.length){
			c_EnImage t_img=t_[t_2];
			t_2=t_2+1;
			t_img.p_PopUse();
		}
		m_images = new c_EnImage[0];
		m_animateX = 0.0f;
		m_animateY = 0.0f;
		m_fillX = false;
		m_fillY = false;
		m_paused = false;
		super.p_OnDestroy();
		return 0;
	}
	/**
	 * Pops a recycled node from pool 22 when one is there; otherwise creates one tagged with pool
	 * type 22.
	 */
	public static Object m_GetFromPool() {
		c_Stack8 t_stack = c_ObjectPool.m_GetPool(22);
		if(t_stack.p_Length() > 0) {
			return t_stack.p_Pop();
		} else {
			return new c_ParallaxNode().m_ParallaxNode_new(22);
		}
	}
}
