/*
 * Draws an image stretched over a node of any size as a nine-slice grid. The image is cut into
 * three columns and three rows, the corners are kept once, and the edge and centre pieces are
 * repeated to fill the space between them. SetupTiling sets the slice fractions and a uniform tile
 * scale. CalcTiles combines these with the node's size and the loaded image's size into a list of
 * tile records, which DrawTiles draws in order. Any change of image, width, height or panel size
 * rebuilds the list, and while the image is still loading OnUpdate2 retries CalcTiles each frame.
 */
package com.solvelix.wordvistas;

class c_TiledImageNode extends c_BaseNode
{
	String m_imageName;
	/**
	 * Held with PushUse while set; UpdateImage2 and OnDestroy release it with PopUse before
	 * dropping it.
	 */
	c_EnImage m_image;
	/**
	 * Set when a new image is requested and cleared by CalcTiles once the image stops loading, so
	 * OnUpdate2 knows whether to retry.
	 */
	boolean m_imageLoading;
	/**
	 * Tile records built by CalcTiles, in draw order: top row, each middle row, then the bottom
	 * row, each from left to right.
	 */
	c_Stack48 m_tiles;
	/**
	 * Uniform scale applied to the image's slices before fitting them to the node; zero or less
	 * makes CalcTiles build no tiles.
	 */
	float m_tileScale;
	/**
	 * Fractions of the image width for the left, middle and right columns; after SetupTiling they
	 * sum to 1.
	 */
	float m_sliceX1;
	float m_sliceX2;
	float m_sliceX3;
	/**
	 * The same fractions for the top, middle and bottom rows of the image height.
	 */
	float m_sliceY1;
	float m_sliceY2;
	float m_sliceY3;
	int m_flags;
	public c_TiledImageNode() {
		super();
		this.m_imageName = "";
		this.m_image = null;
		this.m_imageLoading = false;
		this.m_tiles = new c_Stack48().m_Stack_new();
		this.m_tileScale = .0f;
		this.m_sliceX1 = .0f;
		this.m_sliceX2 = .0f;
		this.m_sliceX3 = .0f;
		this.m_sliceY1 = .0f;
		this.m_sliceY2 = .0f;
		this.m_sliceY3 = .0f;
		this.m_flags = 0;
	}
	/**
	 * Takes a node from pool 23 or builds one, then initialises it with an explicit position and
	 * size.
	 */
	public static c_TiledImageNode m_CreateTiledImageNode(c_BaseNode t_parentNode, int t_ID, float t_x, float t_y, float t_width, float t_height, String t_image, int t_flags, float t_sliceX1, float t_sliceX2, float t_sliceY1, float t_sliceY2, float t_scaleX, float t_scaleY, int t_color, boolean t_isBaseScale) {
		c_TiledImageNode t_node = bb_std_lang.as(c_TiledImageNode.class,c_TiledImageNode.m_GetFromPool());
		t_node.p_OnCreateTiledImageNode(t_parentNode, t_ID, t_x, t_y, t_width, t_height, t_image, t_flags, t_sliceX1, t_sliceX2, t_sliceY1, t_sliceY2, t_scaleX, t_scaleY, t_color, t_isBaseScale);
		return t_node;
	}
	/**
	 * Same as above, but the node is sized from the given panel instead of explicit coordinates.
	 */
	public static c_TiledImageNode m_CreateTiledImageNode2(c_BaseNode t_parentNode, int t_ID, c_Panel t_panel, String t_image, int t_flags, float t_sliceX1, float t_sliceX2, float t_sliceY1, float t_sliceY2, float t_scaleX, float t_scaleY, int t_color, boolean t_isBaseScale) {
		c_TiledImageNode t_node = bb_std_lang.as(c_TiledImageNode.class,c_TiledImageNode.m_GetFromPool());
		t_node.p_OnCreateTiledImageNode2(t_parentNode, t_ID, t_panel, t_image, t_flags, t_sliceX1, t_sliceX2, t_sliceY1, t_sliceY2, t_scaleX, t_scaleY, t_color, t_isBaseScale);
		return t_node;
	}
	/**
	 * Reuses a pooled node when pool 23 has one; otherwise builds a new node bound to that pool
	 * id.
	 */
	public static Object m_GetFromPool() {
		c_Stack8 t_pool = c_ObjectPool.m_GetPool(23);
		if (t_pool.p_Length() > 0) {
			return t_pool.p_Pop();
		}
		return (new c_TiledImageNode().m_TiledImageNode_new(23));
	}
	public final c_TiledImageNode m_TiledImageNode_new(int t_poolId) {
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	/**
	 * Rebuilds m_tiles from scratch. The old tiles are destroyed first, so each early return
	 * leaves the node with no tiles: a missing, loading or failed image, a non-positive tile
	 * scale, or a zero node or image size.
	 */
	public final int p_CalcTiles() {
		p_ClearTiles();
		if (this.m_image == null) {
			return 0;
		}
		if (this.m_image.p_Loading()) {
			return 0;
		}
		// Cleared once loading has ended, even if it failed, so OnUpdate2 stops retrying.
		this.m_imageLoading = false;
		if (this.m_image.p_Failed()) {
			return 0;
		}
		if (this.m_tileScale <= 0.0f) {
			return 0;
		}
		float t_myWidth = p_Width();
		float t_myHeight = p_Height();
		if (t_myWidth <= 0.0f || t_myHeight <= 0.0f) {
			return 0;
		}
		float t_imgWidth = (float)(this.m_image.p_Width());
		float t_imgHeight = (float)(this.m_image.p_Height());
		if (t_imgWidth <= 0.0f || t_imgHeight <= 0.0f) {
			return 0;
		}
		// Size of each slice in the source image, rounded to whole pixels.
		float t_originalSliceWidth1 = p_Round(t_imgWidth * this.m_sliceX1);
		float t_originalSliceWidth2 = p_Round(t_imgWidth * this.m_sliceX2);
		float t_originalSliceWidth3 = p_Round(t_imgWidth * this.m_sliceX3);
		float t_originalSliceHeight1 = p_Round(t_imgHeight * this.m_sliceY1);
		float t_originalSliceHeight2 = p_Round(t_imgHeight * this.m_sliceY2);
		float t_originalSliceHeight3 = p_Round(t_imgHeight * this.m_sliceY3);
		// Source offsets where the right column and bottom row begin.
		float t_originalMidXStart = t_imgWidth - t_originalSliceWidth3;
		float t_originalMiddYStart = t_imgHeight - t_originalSliceHeight3;
		// Slice sizes on screen at m_tileScale, before fitting them to the node.
		float t_scaledSliceWidth1 = p_Round(this.m_tileScale * (float)(this.m_image.p_Width()) * this.m_sliceX1);
		float t_scaledSliceWidth2 = p_Round(this.m_tileScale * (float)(this.m_image.p_Width()) * this.m_sliceX2);
		float t_scaledSliceWidth3 = p_Round(this.m_tileScale * (float)(this.m_image.p_Width()) * this.m_sliceX3);
		float t_scaledSliceHeight1 = p_Round(this.m_tileScale * (float)(this.m_image.p_Height()) * this.m_sliceY1);
		float t_scaledSliceHeight2 = p_Round(this.m_tileScale * (float)(this.m_image.p_Height()) * this.m_sliceY2);
		float t_scaledSliceHeight3 = p_Round(this.m_tileScale * (float)(this.m_image.p_Height()) * this.m_sliceY3);
		// Number of middle repeats that best fills the space between the end slices, plus 2.
		// Example: image width 100, fractions 0.25/0.5/0.25 and scale 1 give slices 25, 50, 25; a
		// node 320 wide gives round(270 / 50) = 5, so 7 here and 5 repeats after the subtraction
		// below.
		int t_tileXCount = (int)(p_Round((t_myWidth - (t_scaledSliceWidth1 + t_scaledSliceWidth3)) / t_scaledSliceWidth2) + 2.0f);
		int t_tileYCount = (int)(p_Round((t_myHeight - (t_scaledSliceHeight1 + t_scaledSliceHeight3)) / t_scaledSliceHeight2) + 2.0f);
		// No room for a middle repeat, so the middle column is dropped and only the two end
		// columns fill the width. Example: a node 40 wide gives round(-10 / 50) = 0, so a count of
		// 2, then 0 repeats and a ratio of 40 / 50 = 0.8 that shrinks each end column to 20.
		if (t_tileXCount <= 2) {
			t_scaledSliceWidth2 = 0.0f;
			t_tileXCount = 2;
		}
		if (t_tileYCount <= 2) {
			t_scaledSliceHeight2 = 0.0f;
			t_tileYCount = 2;
		}
		t_tileXCount -= 2;
		t_tileYCount -= 2;
		// Scales every slice by one factor so the row of tiles matches the node width. Continuing
		// the 320 example: 320 / 300 ≈ 1.067 gives slices of 27, 53 and 27.
		float t_ratio = t_myWidth / (t_scaledSliceWidth1 + t_scaledSliceWidth3 + t_scaledSliceWidth2 * (float)(t_tileXCount));
		float t_ratio2 = t_myHeight / (t_scaledSliceHeight1 + t_scaledSliceHeight3 + t_scaledSliceHeight2 * (float)(t_tileYCount));
		t_scaledSliceWidth1 = p_Round(t_scaledSliceWidth1 * t_ratio);
		t_scaledSliceWidth2 = p_Round(t_scaledSliceWidth2 * t_ratio);
		t_scaledSliceWidth3 = p_Round(t_scaledSliceWidth3 * t_ratio);
		t_scaledSliceHeight1 = p_Round(t_scaledSliceHeight1 * t_ratio2);
		t_scaledSliceHeight2 = p_Round(t_scaledSliceHeight2 * t_ratio2);
		t_scaledSliceHeight3 = p_Round(t_scaledSliceHeight3 * t_ratio2);
		// Rounding leaves a small gap or overlap: 27 + 27 + 5 × 53 = 319, so the extra scale below
		// is 320 / 319, which makes the tiles fill exactly 320.
		float t_adjustedWidth = t_scaledSliceWidth1 + t_scaledSliceWidth3 + t_scaledSliceWidth2 * (float)(t_tileXCount);
		float t_adjustedHeight = t_scaledSliceHeight1 + t_scaledSliceHeight3 + t_scaledSliceHeight2 * (float)(t_tileYCount);
		float t_scaleX = t_myWidth / t_adjustedWidth;
		float t_scaleY = t_myHeight / t_adjustedHeight;
		// Covers the rounding residue; the tile positions below are laid out in the adjusted width
		// and height, not the node's.
		p_SetExtraScale(t_scaleX, t_scaleY);
		float t_midXStart = 0.0f + t_scaledSliceWidth1;
		float t_rightXStart = 0.0f + t_adjustedWidth - t_scaledSliceWidth3;
		float t_midYStart = 0.0f + t_scaledSliceHeight1;
		float t_bottomYStart = 0.0f + t_adjustedHeight - t_scaledSliceHeight3;
		// Screen size over source size for each slice, so every tile can scale its source
		// rectangle to its placed size.
		float t_scaledToAbsRatioX1 = t_scaledSliceWidth1 / t_originalSliceWidth1;
		float t_scaledToAbsRatioX2 = t_scaledSliceWidth2 / t_originalSliceWidth2;
		float t_scaledToAbsRatioX3 = t_scaledSliceWidth3 / t_originalSliceWidth3;
		float t_scaledToAbsRatioY1 = t_scaledSliceHeight1 / t_originalSliceHeight1;
		float t_scaledToAbsRatioY2 = t_scaledSliceHeight2 / t_originalSliceHeight2;
		float t_scaledToAbsRatioY3 = t_scaledSliceHeight3 / t_originalSliceHeight3;
		// Each tile gets a placement, its column and row ratios, and the source rectangle of its
		// slice; the top-left corner goes first.
		c_TileImageData t_tileImage = c_TileImageData.m_Create(0.0f, 0.0f, t_scaledToAbsRatioX1, t_scaledToAbsRatioY1, 0.0f, 0.0f, t_originalSliceWidth1, t_originalSliceHeight1);
		this.m_tiles.p_Push402(t_tileImage);
		for (int t_tile = 0; t_tile < t_tileXCount; t_tile = t_tile + 1) {
			this.m_tiles.p_Push402(c_TileImageData.m_Create(0.0f + t_midXStart + (float)(t_tile) * t_scaledSliceWidth2, 0.0f, t_scaledToAbsRatioX2, t_scaledToAbsRatioY1, t_originalSliceWidth1, 0.0f, t_originalSliceWidth2, t_originalSliceHeight1));
		}
		this.m_tiles.p_Push402(c_TileImageData.m_Create(0.0f + t_rightXStart, 0.0f, t_scaledToAbsRatioX3, t_scaledToAbsRatioY1, t_originalMidXStart, 0.0f, t_originalSliceWidth3, t_originalSliceHeight1));
		// Flag 1 leaves the centre tiles out
		boolean t_skipIfAvailable = (m_flags & 1) == 1;
		// One middle row per vertical repeat: the left edge, the optional centre repeats, then the
		// right edge.
		for (int t_tile2 = 0; t_tile2 < t_tileYCount; t_tile2 = t_tile2 + 1) {
			float t_yOffset = 0.0f + t_midYStart + (float)(t_tile2) * t_scaledSliceHeight2;
			this.m_tiles.p_Push402(c_TileImageData.m_Create(0.0f, t_yOffset, t_scaledToAbsRatioX1, t_scaledToAbsRatioY2, 0.0f, t_originalSliceHeight1, t_originalSliceWidth1, t_originalSliceHeight2));
			if (t_skipIfAvailable == false) {
				for (int t_tile3 = 0; t_tile3 < t_tileXCount; t_tile3 = t_tile3 + 1) {
					this.m_tiles.p_Push402(c_TileImageData.m_Create(0.0f + t_midXStart + (float)(t_tile3) * t_scaledSliceWidth2, t_yOffset, t_scaledToAbsRatioX2, t_scaledToAbsRatioY2, t_originalSliceWidth1, t_originalSliceHeight1, t_originalSliceWidth2, t_originalSliceHeight2));
				}
			}
			this.m_tiles.p_Push402(c_TileImageData.m_Create(0.0f + t_rightXStart, t_yOffset, t_scaledToAbsRatioX3, t_scaledToAbsRatioY2, t_originalMidXStart, t_originalSliceHeight1, t_originalSliceWidth3, t_originalSliceHeight2));
		}
		// Bottom row, taken from the source starting at the bottom-row offset.
		this.m_tiles.p_Push402(c_TileImageData.m_Create(0.0f, 0.0f + t_bottomYStart, t_scaledToAbsRatioX1, t_scaledToAbsRatioY3, 0.0f, t_originalMiddYStart, t_originalSliceWidth1, t_originalSliceHeight3));
		for (int t_tile4 = 0; t_tile4 < t_tileXCount; t_tile4 = t_tile4 + 1) {
			this.m_tiles.p_Push402(c_TileImageData.m_Create(0.0f + t_midXStart + (float)(t_tile4) * t_scaledSliceWidth2, 0.0f + t_bottomYStart, t_scaledToAbsRatioX2, t_scaledToAbsRatioY3, t_originalSliceWidth1, t_originalMiddYStart, t_originalSliceWidth2, t_originalSliceHeight3));
		}
		this.m_tiles.p_Push402(c_TileImageData.m_Create(0.0f + t_rightXStart, 0.0f + t_bottomYStart, t_scaledToAbsRatioX3, t_scaledToAbsRatioY3, t_originalMidXStart, t_originalMiddYStart, t_originalSliceWidth3, t_originalSliceHeight3));
		// The extra scale changed above, so the render node's matrix is marked for update.
		p_RenderNode().p_MatrixNeedsUpdate(false);
		return 0;
	}
	/**
	 * Destroys every tile record before emptying the stack.
	 */
	public final int p_ClearTiles() {
		if (this.m_tiles != null) {
			int t_len = this.m_tiles.p_Length();
			for (int t_i = 0; t_i < t_len; t_i = t_i + 1) {
				this.m_tiles.p_Get8(t_i).p_Destroy();
			}
			this.m_tiles.p_Clear();
		}
		return 0;
	}
	/**
	 * Draws every tile record with the current image, in the order CalcTiles pushed them.
	 */
	public final int p_DrawTiles() {
		if (this.m_tiles == null || this.m_image == null) {
			return 0;
		}
		int t_len = this.m_tiles.p_Length();
		for (int t_i = 0; t_i < t_len; t_i = t_i + 1) {
			this.m_tiles.p_Get8(t_i).p_Draw3(this.m_image);
		}
		return 0;
	}
	/**
	 * Uses the smaller of the managed panel's size-change scales as the tile scale, then rebuilds
	 * the tiles; without a managed panel only the base resize runs.
	 */
	public final int p_HandleResize() {
		super.p_HandleResize();
		if (p_ManagedPanel2() != null) {
			p_SetupTileScale(p_ManagedPanel2().p_GetSizeDeltaScaleX(), p_ManagedPanel2().p_GetSizeDeltaScaleY());
			p_CalcTiles();
		}
		return 0;
	}
	public final float p_Height() {
		return super.p_Height();
	}
	/**
	 * Every height change rebuilds the tiles; Width2 does the same for width.
	 */
	public final int p_Height2(float t_value) {
		super.p_Height2(t_value);
		p_CalcTiles();
		return 0;
	}
	public final String p_ImageName() {
		return this.m_imageName;
	}
	/**
	 * Setting a name swaps the image at once, which also rebuilds the tiles.
	 */
	public final int p_ImageName2(String t_name) {
		this.m_imageName = t_name;
		p_UpdateImage2();
		return 0;
	}
	/**
	 * Translates by the position rounded to whole units, so the tile edges land on whole
	 * coordinates.
	 */
	public final int p_MatrixAddPosition() {
		bb_graphics_wrappedmojo2.g_Translate(p_Round(p_X()), p_Round(p_Y()));
		return 0;
	}
	/**
	 * Order matters. The image set here may trigger a CalcTiles with the old slice settings, so
	 * SetupTiling runs last to make the final tiles use these flags, slices and scale.
	 */
	public final int p_OnCreateTiledImageNode(c_BaseNode t_parentNode, int t_ID, float t_x, float t_y, float t_width, float t_height, String t_image, int t_flags, float t_sliceX1, float t_sliceX2, float t_sliceY1, float t_sliceY2, float t_scaleX, float t_scaleY, int t_color, boolean t_isBaseScale) {
		super.p_OnCreate2(t_parentNode, t_ID, t_x, t_y, t_width, t_height, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0, 1.0f, 16777215);
		p_ImageName2(t_image);
		this.m_flags = t_flags;
		p_Color2(t_color);
		p_SetupTiling(t_sliceX1, t_sliceX2, t_sliceY1, t_sliceY2, t_scaleX, t_scaleY, t_isBaseScale);
		return 0;
	}
	public final int p_OnCreateTiledImageNode2(c_BaseNode t_parentNode, int t_ID, c_Panel t_sizeChangeParent, String t_image, int t_flags, float t_sliceX1, float t_sliceX2, float t_sliceY1, float t_sliceY2, float t_scaleX, float t_scaleY, int t_color, boolean t_isBaseScale) {
		super.p_OnCreate3(t_parentNode, t_ID, t_sizeChangeParent, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0, 1.0f, 16777215);
		p_ImageName2(t_image);
		this.m_flags = t_flags;
		p_Color2(t_color);
		p_SetupTiling(t_sliceX1, t_sliceX2, t_sliceY1, t_sliceY2, t_scaleX, t_scaleY, t_isBaseScale);
		return 0;
	}
	/**
	 * Resets the node for reuse: the image use is released, the tiles are destroyed, and the tile
	 * scale is left at 1.
	 */
	public final int p_OnDestroy() {
		this.m_imageName = "";
		if (this.m_image != null) {
			this.m_image.p_PopUse();
		}
		this.m_image = null;
		this.m_imageLoading = false;
		this.m_tileScale = 1.0f;
		this.m_flags = 0;
		p_ClearTiles();
		return 0;
	}
	public final int p_OnRender() {
		if (this.m_image != null) {
			p_DrawTiles();
		}
		return 0;
	}
	/**
	 * Polls each frame while an image is loading; CalcTiles clears the flag once the image is
	 * ready or has failed.
	 */
	public final int p_OnUpdate2(float t_elapsed) {
		if (this.m_imageLoading) {
			p_CalcTiles();
		}
		return 0;
	}
	/**
	 * Uses the smaller scale on both axes so the slices keep the image's aspect ratio; for
	 * example, 0.8 and 1.2 give 0.8.
	 */
	public final int p_SetupTileScale(float t_scaleX, float t_scaleY) {
		if (t_scaleX < t_scaleY) {
			this.m_tileScale = t_scaleX;
		} else {
			this.m_tileScale = t_scaleY;
		}
		return 0;
	}
	/**
	 * Takes two cut positions per axis as fractions of the image and stores the three bands they
	 * produce. Unless t_isBaseScale is set, the cuts are clamped: the first cut to 0.1–0.8, and
	 * the second cut above the first (else first + 0.1) and at most 0.95 in X or 0.9 in Y.
	 * Example: X cuts 0.3 and 0.2 become 0.3 and 0.4, giving bands of 0.3, 0.1 and 0.6.
	 */
	public final int p_SetupTiling(float t_sliceX1, float t_sliceX2, float t_sliceY1, float t_sliceY2, float t_scaleX, float t_scaleY, boolean t_isBaseScale) {
		float t_sX1 = t_sliceX1;
		float t_sX2 = t_sliceX2;
		float t_sY1 = t_sliceY1;
		float t_sY2 = t_sliceY2;
		if (t_isBaseScale == false) {
			if (t_sX1 < 0.1f) {
				t_sX1 = 0.1f;
			}
			if (t_sX1 > 0.8f) {
				t_sX1 = 0.8f;
			}
			if (t_sX2 <= t_sX1) {
				t_sX2 = t_sX1 + 0.1f;
			}
			if (t_sX2 > 0.95f) {
				t_sX2 = 0.95f;
			}
			if (t_sY1 < 0.1f) {
				t_sY1 = 0.1f;
			}
			if (t_sY1 > 0.8f) {
				t_sY1 = 0.8f;
			}
			if (t_sY2 <= t_sY1) {
				t_sY2 = t_sY1 + 0.1f;
			}
			if (t_sY2 > 0.9f) {
				t_sY2 = 0.9f;
			}
		}
		this.m_sliceX1 = t_sX1;
		this.m_sliceX2 = t_sX2 - t_sX1;
		this.m_sliceX3 = 1.0f - t_sX2;
		this.m_sliceY1 = t_sY1;
		this.m_sliceY2 = t_sY2 - t_sY1;
		this.m_sliceY3 = 1.0f - t_sY2;
		p_SetupTileScale(t_scaleX, t_scaleY);
		p_CalcTiles();
		return 0;
	}
	/**
	 * Releases the old image before fetching the new one, keeping PushUse and PopUse paired; an
	 * empty name leaves no image. A node with zero width and height takes the image's size instead
	 * of rebuilding the tiles here.
	 */
	public final int p_UpdateImage2() {
		if (this.m_image != null) {
			this.m_image.p_PopUse();
		}
		this.m_image = null;
		if (this.m_imageName.length() != 0) {
			this.m_image = c_ImageManager.m_GetEnImage(this.m_imageName, false, true);
			this.m_image.p_PushUse();
			this.m_imageLoading = true;
		}
		if (p_Width() == 0.0f && p_Height() == 0.0f) {
			if (this.m_image != null) {
				p_SetSize((float)(this.m_image.p_Width()), (float)(this.m_image.p_Height()));
			} else {
				p_CalcTiles();
			}
		} else {
			p_CalcTiles();
		}
		return 0;
	}
	public final float p_Width() {
		return super.p_Width();
	}
	public final int p_Width2(float t_value) {
		super.p_Width2(t_value);
		p_CalcTiles();
		return 0;
	}
	/**
	 * Rounds half up by adding 0.5 and truncating toward zero, so 2.5 gives 3 and -0.2 gives 0.
	 */
	public final float p_Round(float t_v) {
		return (float)((int)((t_v + 0.5f)));
	}
}
