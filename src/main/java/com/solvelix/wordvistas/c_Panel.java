/*
 * Builds and lays out a tree of UI panels, each holding a base design position and size plus a
 * computed position and size that follow its parent's current size. Setters mark the panel and its
 * ancestors with p_SetResizeRequired. p_Resize then pushes the new size down through
 * p_ResizeSubPanels, which builds a resizing stack (custom margin panels before the panels that
 * use them) and runs p_ResizeSubPanel on each child: size, then position, then margins, then
 * anchor, then that child's own children. Per-panel settings live in a string-valued mod map. The
 * static m_AddM* factories store only non-default settings there, and p_AutoGenMNodeFromPanel
 * reads them back, with defaults, to create nodes through c_BaseNode.
 */
package com.solvelix.wordvistas;

class c_Panel {
	/**
	 * Child panels keyed by panel id; p_AddPanel3 hands back the existing child for an id that is
	 * already present instead of adding a second one.
	 */
	c_IntMap4 m_subPanels = new c_IntMap4().m_IntMap_new();
	/**
	 * Current computed size, written by p_CalcPanelSize, p_Resize and p_AdjustToMargins; divided
	 * by m_sizeX/m_sizeY to get this panel's scale ratios.
	 */
	float m_panelSizeX = 0;
	float m_panelSizeY = 0;
	boolean m_resizeRequired = false;
	/**
	 * Base design size, the divisor of every scale ratio; only p_ScaleBase, p_SetBaseSize, the
	 * setters and a forced resize change it.
	 */
	float m_sizeX = 0; 
	float m_sizeY = 0; 
	/**
	 * Visit guard for p_AddToResizingStack so a panel reached both as a margin panel and as a
	 * sibling is pushed once per stack build.
	 */
	boolean m_inResizeStack = false;
	c_PanelMarginData m_marginData = null; // custom panel margins
	/**
	 * Computed position, rebuilt on each resize from m_posX/m_posY, the flags, the margins and the
	 * anchor.
	 */
	float m_panelPosX = 0;
	float m_panelPosY = 0;
	/**
	 * Negative values turn the cap off; at zero or above p_ResizeSubPanel limits the ratio between
	 * the X and Y scale deltas to this value.
	 */
	float m_aspectCap = -1;
	int m_flags = 0;
	/**
	 * Inputs for the screen-size pass at the end of p_CalcPanelSize; the thresholds are compared
	 * with the smaller screen axis.
	 */
	boolean m_scaleByScreenSize = false;
	float m_smallScreen = -1;
	float m_smallScreenScale = -1;
	float m_largeScreen = -1;
	float m_largeScreenScale = -1;
	/**
	 * Base position in design units, scaled by the parent's deltas into m_panelPosX.
	 */
	float m_posX = 0;
	float m_posY = 0;
	/**
	 * Anchor fractions of the computed size added by p_CalcAnchorPos, e.g. width 200 with anchor
	 * -0.5 shifts the panel left by 100.
	 */
	float m_anchorY = 0;
	c_Panel m_parent = null;
	float m_anchorX = 0;
	/**
	 * Mod id to string value: p_AddMod stores "1", p_AddMod3 a plain integer, p_AddMod4 a fraction
	 * as whole percent; p_HasMod only tests presence.
	 */
	c_IntMap5 m_mods = new c_IntMap5().m_IntMap_new();
	int m_layoutStyle = 0;
	/**
	 * Copied by p_CopyPanelInto and turned into a priority by p_LayOutPriority.
	 */
	int m_layedOut = 0;
	/**
	 * Default id from g_UIId(0, -1); every constructor other than m_Panel_new overwrites it.
	 */
	int m_panelId = bb_uiid.g_UIId(0, -1);
	
	/**
	 * Creates the child, or reuses it when the typed id is taken, then records only settings that
	 * differ from their defaults. Calling again with the same id adds mods to the same panel, and
	 * mods from earlier calls stay because nothing is removed.
	 */
	public static c_Panel m_AddMButtonPanel(c_Panel panel, float x, float y, float w, float h, int flags, int id, String upImage, String downImage, boolean async, float touchPadding, boolean clipUp) {
		c_Panel retVal = panel.p_AddPanel3(x, y, w, h, flags, bb_uiid.g_UIId(1014, id), null);
		if (upImage.length() != 0) {
			retVal.p_AddMod2(4, upImage);
		}
		if (clipUp == true) {
			retVal.p_AddMod(62);
		}
		if (downImage.length() != 0) {
			retVal.p_AddMod2(18, downImage);
		}
		if (async) {
			retVal.p_AddMod(45);
		}
		// Stored as whole percent, truncated: 0.125 becomes "12" and reads back through p_GetMod3
		// as 0.12.
		if (touchPadding != 0) {
			retVal.p_AddMod4(56, touchPadding);
		}
		if (retVal.p_GetModCount() == 0) { // make sure a placeholder node is created
			retVal.p_AddMod(0);
		}
		return retVal;
	}

	/**
	 * Attaches an existing panel under its own id. The parent is set first so that
	 * p_SetResizeRequired climbs into this panel. The child is then resized against this panel's
	 * current size, with deltas equal to current over base (base 100, current 200 gives 2).
	 */
	public final c_Panel p_AddPanel(c_Panel panel) {
		panel.m_parent = this;
		panel.p_SetResizeRequired();
		// setup position for the added panel
		panel.p_CalcPanelPos(m_panelSizeX, m_panelSizeY, 1, 1);
		float deltaX = m_panelSizeX / m_sizeX;
		float deltaY = m_panelSizeY / m_sizeY;
		panel.p_ResizeSubPanel(m_panelSizeX, m_panelSizeY, deltaX, deltaY, m_posX, m_posY, false);
		m_subPanels.p_Set25(panel.m_panelId, panel);
		return panel;
	}

	/**
	 * Stores the panel under the caller's id, which need not match the panel's m_panelId, and
	 * leaves the panel's m_parent unchanged.
	 */
	public final c_Panel p_AddPanel2(c_Panel panel, int panelId) {
		// Resizes only when this panel is off its base size; at base size both ratios would be 1.
		if (m_sizeX != m_panelSizeX || m_sizeY != m_panelSizeY) {
			float deltaX = m_panelSizeX / m_sizeX;
			float deltaY = m_panelSizeY / m_sizeY;
			panel.p_ResizeSubPanel(m_panelSizeX, m_panelSizeY, deltaX, deltaY, m_posX, m_posY, false);
		}
		m_subPanels.p_Set25(panelId, panel);
		return panel;
	}

	// returns the existing sub panel when the id is already in use
	public final c_Panel p_AddPanel3(float x, float y, float w, float h, int flags, int panelId, c_Panel template) {
		if (m_subPanels.p_Contains2(panelId)) {
			return p_GetPanel(panelId, false);
		}
		// The constructor gets this panel's base size, so the child's first position is computed
		// in design units before any resize below.
		c_Panel newPanel = new c_Panel().m_Panel_new3(this, x, y, w, h, flags, m_sizeX, m_sizeY, panelId, template);
		if (m_sizeX != m_panelSizeX || m_sizeY != m_panelSizeY) {
			float deltaX = m_panelSizeX / m_sizeX;
			float deltaY = m_panelSizeY / m_sizeY;
			newPanel.p_ResizeSubPanel(m_panelSizeX, m_panelSizeY, deltaX, deltaY, m_posX, m_posY, false);
		}
		m_subPanels.p_Set25(panelId, newPanel);
		return newPanel;
	}

	/**
	 * Copies the template's children into this panel, scaled by the ratio of the two base sizes
	 * when scalePos is true; a null template is ignored.
	 */
	public final c_Panel p_AddTemplate(c_Panel template, boolean scalePos) {
		if (template != null) {
			template.p_CopySubPanelsInto(this, scalePos);
		}
		return this;
	}

	// custom margin panels are pushed before the panel that depends on them
	public final int p_AddToResizingStack(c_EnStack4 stack) {
		// The flag stays set until p_CreateResizingStack clears it again, so each stack build
		// pushes a panel at most once.
		if (!m_inResizeStack) {
			m_inResizeStack = true;
			if (m_marginData != null && m_marginData.p_HasCustomMarginPanels()) {
				c_Panel firstMarginPanel = m_marginData.p_GetMarginPanel(0);
				c_Panel secondMarginPanel = m_marginData.p_GetMarginPanel(1);
				c_Panel thirdMarginPanel = m_marginData.p_GetMarginPanel(2);
				c_Panel fourthMarginPanel = m_marginData.p_GetMarginPanel(3);
				if (firstMarginPanel != null) {
					firstMarginPanel.p_AddToResizingStack(stack);
				}
				if (secondMarginPanel != null) {
					secondMarginPanel.p_AddToResizingStack(stack);
				}
				if (thirdMarginPanel != null) {
					thirdMarginPanel.p_AddToResizingStack(stack);
				}
				if (fourthMarginPanel != null) {
					fourthMarginPanel.p_AddToResizingStack(stack);
				}
			}
			stack.p_Push43(this);
		}
		return 0;
	}


	/**
	 * White (0xffffff) and -1 both leave the colour mod out, which reads back as the 0xffffff
	 * default used in p_AutoGenMNodeFromPanel.
	 */
	public static c_Panel m_AddMCirclePanel(c_Panel panel, float x, float y, float w, float h, int flags, int id, int color) {
		c_Panel retVal = panel.p_AddPanel3(x, y, w, h, flags, bb_uiid.g_UIId(1002, id), null);
		if (color != 0xffffff && color != -1) {
			retVal.p_AddMod3(6, color);
		}
		if (retVal.p_GetModCount() == 0) { // make sure a placeholder node is created
			retVal.p_AddMod(0);
		}
		return retVal;
	}

	/**
	 * The anchor is applied directly rather than stored as a mod; empty image, white or -1 colour
	 * and scales of 1 add nothing.
	 */
	public static c_Panel m_AddMImagePanel(c_Panel panel, float x, float y, float w, float h, int flags, int id, String image, int color, float anchorX, float anchorY, float scaleX, float scaleY) {
		c_Panel retVal = panel.p_AddPanel3(x, y, w, h, flags, bb_uiid.g_UIId(1012, id), null);
		retVal.p_Anchor(anchorX, anchorY);
		if (image.length() != 0) {
			retVal.p_AddMod2(4, image);
		}
		if (color != 0xffffff && color != -1) {
			retVal.p_AddMod3(6, color);
		}
		if (scaleX != 1) {
			retVal.p_AddMod4(29, scaleX);
		}
		if (scaleY != 1) {
			retVal.p_AddMod4(30, scaleY);
		}
		if (retVal.p_GetModCount() == 0) { // make sure a placeholder node is created
			retVal.p_AddMod(0);
		}
		return retVal;
	}

	/**
	 * Zero scale, colour 0 or -1, align -1 and align_direction 1 are left out;
	 * p_AutoGenMNodeFromPanel reads mods 10, 6, 7 and 11 with defaults 0, 0, -1 and 1, so omitted
	 * values come back as those defaults.
	 */
	public static c_Panel m_AddMInputPanel(c_Panel panel, float x, float y, float w, float h, int flags, int id, String origText, String hintText, float scale, int color, int align, int align_direction, boolean userint) {
		c_Panel retVal = panel.p_AddPanel3(x, y, w, h, flags, bb_uiid.g_UIId(1016, id), null);
		if (origText.length() != 0) {
			retVal.p_AddMod2(8, origText);
		}
		if (hintText.length() != 0) {
			retVal.p_AddMod2(9, hintText);
		}
		if (scale != 0) {
			retVal.p_AddMod4(10, scale);
		}
		if (color != 0 && color != -1) {
			retVal.p_AddMod3(6, color);
		}
		if (align != -1) {
			retVal.p_AddMod3(7, align);
		}
		if (align_direction != 1) {
			retVal.p_AddMod3(11, align_direction);
		}
		if (userint == true) {
			retVal.p_AddMod(72);
		}
		if (retVal.p_GetModCount() == 0) { // make sure a placeholder node is created
			retVal.p_AddMod(0);
		}
		return retVal;
	}

	public static c_Panel m_AddMItemPanel(c_Panel panel, float x, float y, float w, float h, int flags, int id) {
		c_Panel retVal = panel.p_AddPanel3(x, y, w, h, flags, bb_uiid.g_UIId(1006, id), null);
		if (retVal.p_GetModCount() == 0) { // make sure a placeholder node is created
			retVal.p_AddMod(0);
		}
		return retVal;
	}

	/**
	 * Font goes under mod 7 and align under mod 11 here; omitted values read back as scale 0,
	 * colour 0, font -1 and align 0.
	 */
	public static c_Panel m_AddMLabelPanel(c_Panel panel, float x, float y, float w, float h, int flags, int id, String origText, String hintText, float scale, int color, int font, int align, boolean multiLine, boolean userint) {
		c_Panel retVal = panel.p_AddPanel3(x, y, w, h, flags, bb_uiid.g_UIId(1015, id), null);
		if (origText.length() != 0) {
			retVal.p_AddMod2(8, origText);
		}
		if (hintText.length() != 0) {
			retVal.p_AddMod2(9, hintText);
		}
		if (scale != 0) {
			retVal.p_AddMod4(10, scale);
		}
		if (color != 0 && color != -1) {
			retVal.p_AddMod3(6, color);
		}
		if (font != -1) {
			retVal.p_AddMod3(7, font);
		}
		if (align != 0) {
			retVal.p_AddMod3(11, align);
		}
		if (multiLine) {
			retVal.p_AddMod(12);
		}
		if (userint == true) {
			retVal.p_AddMod(72);
		}
		if (retVal.p_GetModCount() == 0) { // make sure a placeholder node is created
			retVal.p_AddMod(0);
		}
		return retVal;
	}

	/**
	 * Mod 19 is written only when true and always holds 1; the reader only tests its presence.
	 */
	public static c_Panel m_AddMListPanel(c_Panel panel, float x, float y, float w, float h, int flags, int id, boolean columnDataLayout) {
		c_Panel retVal = panel.p_AddPanel3(x, y, w, h, flags, bb_uiid.g_UIId(1005, id), null);
		if (columnDataLayout) {
			retVal.p_AddMod3(19, columnDataLayout ? 1 : 0);
		}
		if (retVal.p_GetModCount() == 0) { // make sure a placeholder node is created
			retVal.p_AddMod(0);
		}
		return retVal;
	}

	/**
	 * Adds the placeholder mod unconditionally because this factory has no settings to store.
	 */
	public static c_Panel m_AddMNodePanel(c_Panel panel, float x, float y, float w, float h, int flags, int id) {
		c_Panel retVal = panel.p_AddPanel3(x, y, w, h, flags, bb_uiid.g_UIId(1000, id), null);
		retVal.p_AddMod(0);
		return retVal;
	}

	public static c_Panel m_AddMParticlePanel(c_Panel panel, float x, float y, float w, float h, int flags, int id, String image) {
		c_Panel retVal = panel.p_AddPanel3(x, y, w, h, flags, bb_uiid.g_UIId(1019, id), null);
		if (image.length() != 0) {
			retVal.p_AddMod2(4, image);
		}
		if (retVal.p_GetModCount() == 0) { // make sure a placeholder node is created
			retVal.p_AddMod(0);
		}
		return retVal;
	}

	public static c_Panel m_AddMRectanglePanel(c_Panel panel, float x, float y, float w, float h, int flags, int id, int color) {
		c_Panel retVal = panel.p_AddPanel3(x, y, w, h, flags, bb_uiid.g_UIId(1001, id), null);
		if (color != 0xffffff && color != -1) {
			retVal.p_AddMod3(6, color);
		}
		if (retVal.p_GetModCount() == 0) { // make sure a placeholder node is created
			retVal.p_AddMod(0);
		}
		return retVal;
	}

	/**
	 * Percentage is stored only when not 1, matching the reader's default of 1 for mod 73; 0.25 is
	 * stored as "25" and reads back as 0.25.
	 */
	public static c_Panel m_AddMRoundedImagePanel(c_Panel panel, float x, float y, float w, float h, int flags, int id, String image, int color, float percentage, float anchorX, float anchorY, float scaleX, float scaleY) {
		c_Panel retVal = panel.p_AddPanel3(x, y, w, h, flags, bb_uiid.g_UIId(1011, id), null);
		retVal.p_Anchor(anchorX, anchorY);
		if (image.length() != 0) {
			retVal.p_AddMod2(4, image);
		}
		if (color != 0xffffff && color != -1) {
			retVal.p_AddMod3(6, color);
		}
		if (scaleX != 1) {
			retVal.p_AddMod4(29, scaleX);
		}
		if (scaleY != 1) {
			retVal.p_AddMod4(30, scaleY);
		}
		if (percentage != 1) {
			retVal.p_AddMod4(73, percentage);
		}
		if (retVal.p_GetModCount() == 0) { // make sure a placeholder node is created
			retVal.p_AddMod(0);
		}
		return retVal;
	}

	/**
	 * Positions of 0.5 are left out because the reader defaults mods 31 and 32 to 0.5. Here only
	 * white, not -1, counts as the default colour.
	 */
	public static c_Panel m_AddMSlicedImagePanel(c_Panel panel, float x, float y, float w, float h, int flags, int id, String image, int clipId, float xPos, float yPos, float xScale, float yScale, int color) {
		c_Panel retVal = panel.p_AddPanel3(x, y, w, h, flags, bb_uiid.g_UIId(1008, id), null);
		if (image.length() != 0) {
			retVal.p_AddMod2(4, image);
		}
		if (clipId != 0) {
			retVal.p_AddMod3(61, clipId);
		}
		if (color != 0xffffff) {
			retVal.p_AddMod3(6, color);
		}
		if (xScale != 1) {
			retVal.p_AddMod4(29, xScale);
		}
		if (yScale != 1) {
			retVal.p_AddMod4(30, yScale);
		}
		if (xPos != 0.5) {
			retVal.p_AddMod4(31, xPos);
		}
		if (yPos != 0.5) {
			retVal.p_AddMod4(32, yPos);
		}
		if (retVal.p_GetModCount() == 0) { // make sure a placeholder node is created
			retVal.p_AddMod(0);
		}
		return retVal;
	}

	/**
	 * Vertical image goes under mod 5, current text under mod 4 and async as mod 62, the three
	 * values p_CreateMSlider is given.
	 */
	public static c_Panel m_AddMSliderPanel(c_Panel panel, float x, float y, float w, float h, int flags, int id, String currText, String vertImage, boolean async) {
		c_Panel retVal = panel.p_AddPanel3(x, y, w, h, flags, bb_uiid.g_UIId(1007, id), null);
		if (vertImage.length() != 0) {
			retVal.p_AddMod2(5, vertImage);
		}
		if (async) {
			retVal.p_AddMod(62);
		}
		if (currText.length() != 0) {
			retVal.p_AddMod2(4, currText);
		}
		if (retVal.p_GetModCount() == 0) { // make sure a placeholder node is created
			retVal.p_AddMod(0);
		}
		return retVal;
	}

	/**
	 * Root-style initialiser: sets base size and flags to 1 and marks a resize pending so the
	 * first p_Resize always runs.
	 */
	public final c_Panel m_Panel_new(float sizeX, float sizeY) {
		this.m_sizeX = sizeX;
		this.m_sizeY = sizeY;
		m_flags = 1;
		m_resizeRequired = true;
		return this;
	}

	/**
	 * Parentless initialiser; the computed size stays 0 until a resize.
	 */
	public final c_Panel m_Panel_new2(float posX, float posY, float sizeX, float sizeY, int flags, int panelId) {
		this.m_panelId = panelId;
		this.m_flags = flags;
		this.m_posX = posX;
		this.m_posY = posY;
		this.m_sizeX = sizeX;
		this.m_sizeY = sizeY;
		if ((0x3c1e780 & flags) != 0) { // any margin flag set
			p_SetupMarginData();
		}
		p_SetResizeRequired();
		return this;
	}

	/**
	 * Computed size starts equal to the base size. The parent is set before p_SetResizeRequired so
	 * the mark reaches it. Position is computed against the parent's base size with scales of 1,
	 * and template children are copied scaled by this base size over the template's.
	 */
	public final c_Panel m_Panel_new3(c_Panel parent, float posX, float posY, float sizeX, float sizeY, int flags, float parentSizeX, float parentSizeY, int panelId, c_Panel template) {
		this.m_panelId = panelId;
		this.m_flags = flags;
		this.m_posX = posX;
		this.m_posY = posY;
		this.m_sizeX = sizeX;
		this.m_sizeY = sizeY;
		this.m_panelSizeX = sizeX;
		this.m_panelSizeY = sizeY;
		this.m_parent = parent;
		if ((0x3c1e780 & flags) != 0) { // any margin flag set
			p_SetupMarginData();
		}
		p_SetResizeRequired();
		p_CalcPanelPos(parentSizeX, parentSizeY, 1, 1);
		if (template != null) {
			template.p_CopySubPanelsInto(this, true);
		}
		return this;
	}

	/**
	 * Values below 1 are stored as percent (0.5 gives "50"); 1 or more removes the mod.
	 */
	public final c_Panel p_Alpha2(float alpha) {
		if (alpha < 1) {
			p_AddMod4(2, alpha);
		} else {
			p_RemoveMod(2);
		}
		return this;
	}

	/**
	 * The anchor moves the computed position, so a resize is marked.
	 */
	public final c_Panel p_Anchor(float x, float y) {
		m_anchorX = x;
		m_anchorY = y;
		this.p_SetResizeRequired();
		return this;
	}

	public final float p_AnchorX() {
		return m_anchorX;
	}
	/**
	 * Changing the anchor moves the computed position, so a resize is marked.
	 */
	public final int p_AnchorX2(float anchorX) {
		(this).m_anchorX = anchorX;
		p_SetResizeRequired();
		return 0;
	}

	public final float p_AnchorY() {
		return m_anchorY;
	}
	public final int p_AnchorY2(float anchorY) {
		(this).m_anchorY = anchorY;
		p_SetResizeRequired();
		return 0;
	}

	/**
	 * Mod 46 is passed to image, rounded image, circle slice and parallax creation.
	 */
	public final c_Panel p_Async() {
		p_AddMod(46);
		return this;
	}

	// try and create any relevant mnodes
	public final int p_AutoGenMNodeFromPanel(c_BaseNode baseNode, c_Scene scene) {
		int type = bb_uiid.g_GetUIIdType(m_panelId);
		int tag = bb_uiid.g_GetUIIdTag(m_panelId);

		if (type == 1011) {
			// The default 1 is returned as is, while a stored "100" would be divided by 100 to
			// give the same 1.
			c_RoundedImageNode roundedImage = baseNode.p_CreateMRoundedImage(this, tag, scene, p_GetMod(4, ""), p_GetMod2(6, 0xffffff), p_GetMod3(73, 1), p_HasMod(46));
			if (p_HasMod(35)) {
				roundedImage.p_FlipY(true);
			}
			if (p_HasMod(34)) {
				roundedImage.p_FlipX(true);
			}
			if (p_HasMod(63)) {
				roundedImage.p_AutoPreserveImageShape2(true);
			}
		} else if (type == 1012) {
			c_ImageNode image = baseNode.p_CreateMImage(this, tag, scene, p_GetMod(4, ""), p_GetMod2(6, 0xffffff), p_HasMod(46));
			if (p_HasMod(35)) {
				image.p_FlipY(true);
			}
			if (p_HasMod(34)) {
				image.p_FlipX(true);
			}
			if (p_HasMod(63)) {
				image.p_AutoPreserveImageShape2(true);
			}
		} else if (type == 1014) {
			c_ButtonNode buttonNode = baseNode.p_CreateMButton(this, tag, scene, p_GetMod(4, ""), p_GetMod(18, ""), p_HasMod(45), p_HasMod(62));
			if (p_HasMod(35)) {
				buttonNode.p_FlipY(true);
			}
			if (p_HasMod(34)) {
				buttonNode.p_FlipX(true);
			}
			if (p_HasMod(31)) {
				// Slices are set only when stored, so otherwise the button keeps its own values.
				buttonNode.p_SliceX2(p_GetMod3(31, 0.5f));
			}
			if (p_HasMod(32)) {
				buttonNode.p_SliceY2(p_GetMod3(32, 0.5f));
			}
			float touchPadding = p_GetMod3(56, 0);
			if (touchPadding != 0) {
				buttonNode.p_TouchBorderPercent(touchPadding);
			}
		} else if (type == 1013) {
			baseNode.p_CreateMGesture(this, tag, scene);
		} else if (type == 1000) {
			baseNode.p_CreateMNode(this, tag, scene);
		} else if (type == 1001) {
			baseNode.p_CreateMRectangle(this, tag, scene, p_GetMod2(6, 0xffffff));
		} else if (type == 1008) {
			// The computed-over-base size ratios are passed so the node can follow the panel's
			// current scale.
			baseNode.p_CreateMSlicedImage(this, tag, scene, p_GetMod(4, ""), p_GetMod2(61, 0), p_GetMod3(31, 0.5f), p_GetMod3(32, 0.5f), p_GetSizeDeltaScaleX(), p_GetSizeDeltaScaleY(), p_GetMod2(6, 0xffffff));
		} else if (type == 1009) {
			baseNode.p_CreateMTiledImage(this, tag, scene, p_GetMod(4, ""), p_GetMod2(61, 0), p_GetMod3(57, 0.3333f), p_GetMod3(59, 0.6667f), p_GetMod3(58, 0.3333f), p_GetMod3(60, 0.6667f), p_GetSizeDeltaScaleX(), p_GetSizeDeltaScaleY(), p_GetMod2(6, 0xffffff), p_HasMod(77));
		} else if (type == 1010) {
			baseNode.p_CreateMCircleSlice(this, tag, scene, p_GetMod(4, ""), p_GetMod2(61, 0), p_GetMod2(6, 0xffffff), p_HasMod(46));
		} else if (type == 1015) {
			baseNode.p_CreateMLabel(this, tag, scene, p_GetMod(8, ""), p_GetMod(9, ""), p_GetMod3(10, 0), p_GetMod2(6, 0), p_GetMod2(7, -1), p_GetMod2(11, 0), p_HasMod(12), p_HasMod(72));
		} else if (type == 1016) {
			baseNode.p_CreateMInput(this, tag, scene, p_GetMod(8, ""), p_GetMod(9, ""), p_GetMod3(10, 0), p_GetMod2(6, 0), p_GetMod2(7, -1), p_GetMod2(11, 1), p_HasMod(72));
		} else if (type == 1005) {
			baseNode.p_CreateMList(this, tag, scene, p_HasMod(19), 0);
		} else if (type == 1004) {
			baseNode.p_CreateMScroll(this, tag, scene, p_GetMod3(23, 0), p_GetMod3(24, 0), 0, 0, p_HasMod(25), p_HasMod(26));
		} else if (type == 1017) {
			baseNode.p_CreateMMovie(this, tag, scene, p_GetMod(4, ""), p_GetMod(27, ""), p_GetMod(36, ""), p_HasMod(28), p_HasMod(37), p_GetMod2(6, 0xffffff));
		} else if (type == 1019) {
			baseNode.p_CreateMParticle(this, tag, scene, p_GetMod(4, ""));
		} else if (type == 1007) {
			baseNode.p_CreateMSlider(this, tag, scene, p_GetMod(4, ""), p_GetMod(5, ""), p_HasMod(62));
		} else if (type == 1018) {
			baseNode.p_CreateMSpine(this, tag, scene, p_GetMod(33, ""), p_GetMod(4, ""), p_GetMod(27, ""), p_GetMod(40, ""), p_GetMod2(6, 0xffffff));
		} else if (type == 1002) {
			baseNode.p_CreateMCircle(this, tag, scene, p_GetMod2(6, 0xffffff));
		} else if (type == 1020) {
			baseNode.p_CreateMAudio(this, tag, scene, p_GetMod(41, ""), p_GetMod2(42, 0), p_GetMod3(43, 1), p_GetMod3(44, 0));
		} else if (type == 1021) {
			baseNode.p_CreateMParallax(this, tag, scene, p_GetMod(4, ""), p_GetMod2(47, 0), p_GetMod2(48, 0), p_GetMod2(49, 0), p_GetMod2(50, 0), p_HasMod(53), p_HasMod(54), p_GetMod3(51, 0.0f), p_GetMod3(52, 0.0f), p_HasMod(55), p_HasMod(46));
		} else if (type == 1022) {
			baseNode.p_CreateMNativeButton(this, tag, scene);
		} else if (type == 1023) {
			baseNode.p_CreateMNativeClip(this, tag, scene);
		} else if (type == 1024) {
			baseNode.p_CreateMNativeHtml(this, tag, scene, p_GetMod(4, ""), p_GetMod(8, ""), p_GetMod2(23, 0));
		} else if (type == 1025) {
			baseNode.p_CreateMNativeImage(this, tag, scene, p_GetMod(4, ""));
		} else if (type == 1026) {
			baseNode.p_CreateMNativeLabel(this, tag, scene, p_GetMod(8, ""), p_GetMod(9, ""), p_GetMod3(10, 0), p_GetMod2(6, 0), p_GetMod2(7, -1), p_GetMod2(11, 0), p_HasMod(12), p_GetMod(74, ""));
		} else if (type == 1027) {
			baseNode.p_CreateMNativeInput(this, tag, scene, p_GetMod(8, ""), p_GetMod(9, ""), p_GetMod3(10, 0), p_GetMod2(6, 0), p_GetMod2(7, -1), p_HasMod(66), p_HasMod(68), p_HasMod(67));
		} else if (type == 1003) {
			baseNode.p_CreateMAnimatic(this, tag, scene, p_GetMod(27, ""), p_GetMod(36, ""));
		} else if (type == 1028) {
			baseNode.p_CreateMScreenCapture(this, tag, scene);
		} else if (type == 1029) {
			// The last argument is float division, 0.015625.
			baseNode.p_CreateMBox2d(this, tag, scene, 0, 0, ((float)1) / ((float)64));
		}
		return 0;
	}

	/**
	 * Only direct children that have at least one mod are generated, which is why the factories
	 * add placeholder mod 0. The scene path is used when a scene exists, otherwise the child
	 * builds its node itself with a null scene.
	 */
	public final int p_AutoGenMNodes(c_BaseNode baseNode, c_Scene scene) { // link generic data from the panel to its pnodes
		for(c_NodeEnumerator3 node = this.m_subPanels.p_ObjectEnumerator(); node.p_HasNext(); ) {
			c_Panel sp = node.p_NextObject().p_Value();
			if (sp.p_GetModCount() != 0) {
				if (scene != null) {
					scene.p_AutoGenMNode(sp, baseNode);
				} else {
					sp.p_AutoGenMNodeFromPanel(baseNode, null);
				}
			}
		}
		return 0;
	}

	public final float p_BaseHeight() {
		return m_sizeY;
	}
	/**
	 * Base height setter; every later scale ratio in Y changes, so a resize is marked.
	 */
	public final int p_BaseHeight2(float sizeY) {
		(this).m_sizeY = sizeY;
		(this).p_SetResizeRequired();
		return 0;
	}

	public final float p_BaseWidth() {
		return m_sizeX;
	}
	public final int p_BaseWidth2(float sizeX) {
		(this).m_sizeX = sizeX;
		p_SetResizeRequired();
		return 0;
	}

	/**
	 * Skipped only when all bits of 0x10000000 are set. Called after margins, so the anchor offset
	 * uses the final size.
	 */
	public final int p_CalcAnchorPos() {
		if ((m_flags & 0x10000000) == 0) {
			m_panelPosX += m_panelSizeX * m_anchorX;
			m_panelPosY += m_panelSizeY * m_anchorY;
		}
		return 0;
	}

	/**
	 * X is scaled by vScale and Y by hScale; p_ResizeSubPanel passes its X delta as vScale.
	 */
	public final int p_CalcPanelPos(float panelOriginalWidth, float panelOriginalHeight, float vScale, float hScale) {
		m_panelPosX = p_CalcPanelPosX(panelOriginalWidth, vScale, hScale);
		m_panelPosY = p_CalcPanelPosY(panelOriginalHeight, vScale,hScale);
		return 0;
	}

	/**
	 * Bits 0x18 choose the mode. With parent width 500, size 100 and scaled position 20, value 16
	 * gives 380 (measured from the far edge), 24 gives 220 (centred plus offset), and 8 keeps 20.
	 */
	public final float p_CalcPanelPosX(float panelOriginalWidth, float vScale, float hScale) {
		float positionX = m_posX * vScale;

		if ((m_flags & 0x18) == 16) {
			positionX =  panelOriginalWidth - m_panelSizeX - positionX;
		} else if ((m_flags & 0x18) == 24) {
			positionX += (panelOriginalWidth - m_panelSizeX) / 2;
		} else if ((m_flags & 0x18) == 8) {
			// keep the scaled position
		} else {
			// keep aspect ratio based on smaller axis
			float sizeOffX = 0;

			// With flag 32, vScale 2 and hScale 1, the offset is 0.5 of the panel width.
			if (p_GetFlagsSet(32) != 0 && hScale < vScale) {
					sizeOffX = (vScale - hScale) / 2;
			}
			positionX += m_panelSizeX * sizeOffX;
		}
		return positionX;
	}

	/**
	 * Y counterpart using bits 0x6 and flag 64; the result is truncated to a whole number, e.g.
	 * 12.7 becomes 12.
	 */
	public final int p_CalcPanelPosY(float panelOriginalHeight, float vScale, float hScale) {
		float positionY = m_posY * hScale;

		if ((m_flags & 6) == 4) {
			positionY =  panelOriginalHeight - m_panelSizeY - positionY;
		} else if ((m_flags & 6) == 6) {
			positionY += (panelOriginalHeight - m_panelSizeY) / 2;
		} else if ((m_flags & 6) == 2) {
			// keep the scaled position
		} else {
			// keep aspect ratio based on smaller axis
			float sizeOffY = 0;

			if (p_GetFlagsSet(64) != 0 && vScale < hScale) {
				sizeOffY = (hScale - vScale) / 2;
			}
			positionY += m_panelSizeY * sizeOffY;
		}
		return (int) positionY;
	}

	/**
	 * For X, flag 1048576 keeps the base width. Otherwise flag 32 scales by maxScaleX, both bits
	 * of 6144 by maxScaleY, and neither by scaleX. Y follows the same steps with 2097152, 64 and
	 * 2048.
	 */
	public final int p_CalcPanelSize(float scaleX, float scaleY, float maxScaleX, float maxScaleY) {
		if (p_GetFlagsSet(1048576) == 0) {
			if (p_GetFlagsSet(32) != 0) {
				m_panelSizeX = m_sizeX * maxScaleX;
			} else if (p_GetFlagsSet(6144) != 0) {
				m_panelSizeX = m_sizeX * maxScaleY;
			} else {
				m_panelSizeX = m_sizeX * scaleX;
			}
		} else {
			m_panelSizeX = m_sizeX;
		}
		if (p_GetFlagsSet(2097152) == 0) {
			if (p_GetFlagsSet(64) != 0) {
				m_panelSizeY = m_sizeY * maxScaleX;
			} else if (p_GetFlagsSet(2048) != 0) {
				m_panelSizeY = m_sizeY * maxScaleY;
			} else {
				m_panelSizeY = m_sizeY * scaleY;
			}
		} else {
			m_panelSizeY = m_sizeY;
		}
		// do we need to adjust to screen size?
		if (m_scaleByScreenSize == true) {
			// Example: small 400 at 0.8, large 800 at 1.2, smaller screen axis 600 gives inc 0.5
			// and selScale 1.0.
			float selScale = 1;
			float width = c_EngineApp.m_GetScreenWidth();
			float height = c_EngineApp.m_GetScreenHeight();
			float smallerAxis = width;
			if (smallerAxis > height) {
				smallerAxis = height;
			}

			// keep X/Y by smaller size.
			if (smallerAxis < m_smallScreen) {
				selScale = m_smallScreenScale;
			} else if (smallerAxis > m_largeScreen) {
				selScale = m_largeScreenScale;
			} else {
				// scale between the two
				float diff = m_largeScreenScale - m_smallScreenScale;
				float inc = (smallerAxis - m_smallScreen) / (m_largeScreen - m_smallScreen);
				
				selScale = m_smallScreenScale + diff * inc;
			}
			// Axes fixed to their base size skip the screen scale too.
			if (p_GetFlagsSet(1048576) == 0) {
				m_panelSizeX *= selScale;
			}
			if (p_GetFlagsSet(2097152) == 0) {
				m_panelSizeY *= selScale;
			}
		}
		return 0;
	}

	/**
	 * Mod 22 is present only while clipping is on.
	 */
	public final c_Panel p_Clip(boolean clipMe) {
		if (clipMe) {
			p_AddMod(22);
		} else {
			p_RemoveMod(22);
		}
		return this;
	}

	/**
	 * Clamped to 0 to 0xFFFFFF, so -5 becomes 0. White removes the mod because readers default
	 * colour to 0xffffff.
	 */
	public final c_Panel p_Color2(int color) {
		if (color > 16777215) {
			color = 16777215;
		}
		if (color < 0) {
			color = 0;
		}
		if (color == 16777215) {
			(m_mods).p_Remove(6);
		} else {
			(m_mods).p_Set12(6, String.valueOf(color));
		}
		return this;
	}

	/**
	 * Adds every entry from the given map through p_Add8.
	 */
	public final int p_CopyMods(c_IntMap5 mods) {
		for(c_NodeEnumerator7 node = mods.p_ObjectEnumerator(); node.p_HasNext(); ) {
			c_Node10 mod = node.p_NextObject();
			this.m_mods.p_Add8(mod.p_Key(), mod.p_Value());
		}
		return 0;
	}

	/**
	 * Copies this panel under the target with its id, flags, anchor, mods and layout state. With
	 * flag 32, maxScaleX 2 and maxScaleY 1.5, the width scales by 1.5 but the X position still by
	 * 2.
	 */
	public final int p_CopyPanelInto(c_Panel panel, float maxScaleX, float maxScaleY) {
		float scaleX = maxScaleX;
		float scaleY = maxScaleY;

		if (p_GetFlagsSet(32) != 0 && maxScaleY < maxScaleX) {
			scaleX = maxScaleY;
		}
		if (p_GetFlagsSet(64) != 0 && maxScaleX < maxScaleY) {
			scaleY = maxScaleX;
		}
		c_Panel newPanel = panel.p_AddPanel3(m_posX * maxScaleX, m_posY * maxScaleY, m_sizeX * scaleX, m_sizeY * scaleY, m_flags, m_panelId, null);
		newPanel.m_anchorX = m_anchorX;
		newPanel.m_anchorY = m_anchorY;
		newPanel.p_CopyMods(this.m_mods);
		newPanel.m_layedOut = this.m_layedOut;
		newPanel.m_layoutStyle = this.m_layoutStyle;
		// Mod 10 is rescaled by the smaller scale: "40" is 0.4, times 1.5 gives 0.6, stored as
		// "60".
		float testVal = newPanel.p_GetMod3(10, 0);
		if (testVal > 0) {
			float min = scaleX;
			if (scaleY < scaleX) {
				min = scaleY;
			}
			testVal *= min;
			newPanel.p_AddMod4(10, testVal);
		}
		// Grandchildren are copied with scalePos true, so they scale by the new panel's base size
		// over this one's.
		if (false == this.m_subPanels.p_IsEmpty()) {
			this.p_CopySubPanelsInto(newPanel, true);
		}
		return 0;
	}

	/**
	 * With scalePos, target base 200 over this base 100 gives scale 2 for every copied child.
	 */
	public final int p_CopySubPanelsInto(c_Panel panel, boolean scalePos) { // scalePos scales the copies by the size ratio of the target panel
		float scaleX = 1;
		float scaleY = 1;

		if (scalePos) {
			scaleX = panel.m_sizeX / m_sizeX;
			scaleY = panel.m_sizeY / m_sizeY;
		}
		for(c_NodeEnumerator3 node = this.m_subPanels.p_ObjectEnumerator(); node.p_HasNext(); ) {
			c_Panel panel1 = node.p_NextObject().p_Value();
			panel1.p_CopyPanelInto(panel, scaleX, scaleY);
		}
		return 0;
	}

	/**
	 * Clears every child's visit flag in a first pass before pushing any child. A single pass
	 * could clear the flag of a child already pushed as someone's margin panel and push it twice.
	 */
	public final c_EnStack4 p_CreateResizingStack() {
		c_EnStack4 resizeLevel = new c_EnStack4().m_EnStack_new();
		c_ValueEnumerator sp;
		c_Panel subPanel;
		c_ValueEnumerator sp2;

		for(sp = m_subPanels.p_Values().p_ObjectEnumerator(); sp.p_HasNext(); ) {
			subPanel = sp.p_NextObject();
			subPanel.m_inResizeStack = false; // reset for further resize calc
		}
		for(sp2 = m_subPanels.p_Values().p_ObjectEnumerator(); sp2.p_HasNext(); ) {
			subPanel = sp2.p_NextObject();
			subPanel.p_AddToResizingStack(resizeLevel);
		}
		return resizeLevel;
	}

	/**
	 * Removes this panel from its parent's map by m_panelId and drops the link; its own children
	 * stay attached to it.
	 */
	public int p_Destroy() {
		if (m_parent != null) {
			m_parent.p_RemovePanel(m_panelId);
			m_parent = null;
		}
		return 0;
	}

	public final c_Panel p_Flip(boolean flipX, boolean flipY) {
		if (flipX) {
			p_AddMod3(34, 1);
		} else {
			p_RemoveMod(34);
		}
		if (flipY) {
			p_AddMod3(35, 1);
		} else {
			p_RemoveMod(35);
		}
		return this;
	}

	/**
	 * Returns 1 only when every bit of the mask is set, so 6144 needs both 2048 and 4096.
	 */
	public final int p_GetFlagsSet(int flagMask) {
		if ((m_flags & flagMask) == flagMask) {
			return 1;
		}
		return 0;
	}

	public final int p_GetLayoutStyle() {
		return m_layoutStyle;
	}

	public c_Panel p_GetMImagePanel(int newPanelId, boolean canCreate) {
		return p_GetPanel(bb_uiid.g_UIId(1012, newPanelId), canCreate);
	}

	public c_Panel p_GetMItemPanel(int newPanelId, boolean canCreate) {
		return p_GetPanel(bb_uiid.g_UIId(1006, newPanelId), canCreate);
	}

	/**
	 * Raw stored text, or the default when absent.
	 */
	public final String p_GetMod(int name, String defaultValue) {
		String retVal = defaultValue;

		if (m_mods.p_Contains2(name)) {
			retVal = m_mods.p_Get8(name);
		}
		return retVal;
	}

	// integer mod value, or the default when the mod is absent
	public final int p_GetMod2(int name, int defaultHexValue) {
		if (m_mods.p_Contains2(name)) {
			String readVal = m_mods.p_Get8(name).trim();
			// parseInt throws NumberFormatException for text that is not a decimal integer, such
			// as a string stored with p_AddMod2.
			return Integer.parseInt(readVal);
		}
		return defaultHexValue;
	}

	// mods store fractions as whole percentages
	public final float p_GetMod3(int name, float defaultPercentValue) {
		if (m_mods.p_Contains2(name)) {
			String readVal = m_mods.p_Get8(name).trim();
			// "37" reads back as 0.37; only stored values are divided by 100, never the default.
			return Float.parseFloat(readVal) * 0.01f;
		}
		return defaultPercentValue;
	}

	public final int p_GetModCount() {
		return m_mods.p_Count();
	}

	/**
	 * Looks in the direct children first, then searches depth-first in enumeration order and
	 * returns the first match.
	 */
	public final c_Panel p_GetPanel(int newPanelId, boolean recursive) {
		c_Panel retVal = m_subPanels.p_Get8(newPanelId);

		if (retVal != null) {
			return retVal;
		}
		if (recursive) {
			c_NodeEnumerator3 sp;

			for(sp = m_subPanels.p_ObjectEnumerator(); sp.p_HasNext(); ) {
				retVal = sp.p_NextObject().p_Value();
				retVal = retVal.p_GetPanel(newPanelId, true);
				if (retVal != null) {
					return retVal;
				}
			}
		}
		return null;
	}

	public final int p_GetPanelTag() {
		return bb_uiid.g_GetUIIdTag(m_panelId);
	}

	/**
	 * Computed over base width, or 1 when the base is zero.
	 */
	public final float p_GetSizeDeltaScaleX() {
		float scaleX = 1;

		if (m_sizeX != 0) {
			scaleX = m_panelSizeX / m_sizeX;
		}
		return scaleX;
	}

	public final float p_GetSizeDeltaScaleY() {
		float scaleY = 1;

		if (m_sizeY != 0) {
			scaleY = m_panelSizeY / m_sizeY;
		}
		return scaleY;
	}

	/**
	 * Stored as a plain integer, not a percent.
	 */
	public final c_Panel p_GlobalZ(int newZ) {
		p_AddMod3(39, newZ);
		return this;
	}

	public final boolean p_HasMod(int findId) {
		return m_mods.p_Contains2(findId);
	}

	public float p_Height() {
		return m_panelSizeY;
	}

	public final boolean p_IsEmpty() {
		return this.m_subPanels.p_IsEmpty();
	}

	public final boolean p_IsLayedOut() {
		return this.m_layedOut != 0;
	}

	/**
	 * Positive values drop by one (3 gives 2); zero and negatives are returned unchanged.
	 */
	public final int p_LayOutPriority() {
		if (m_layedOut > 0) {
			return m_layedOut - 1;
		}
		return m_layedOut;
	}

	/**
	 * Mod 76 times the smaller size ratio: stored "20" with ratios 2 and 3 gives 0.4.
	 */
	public final float p_LayoutInnerPadding() {
		float padding = this.p_GetMod3(76, 0);
		float paddingH = this.p_GetSizeDeltaScaleX();
		float paddingY = this.p_GetSizeDeltaScaleY();

		if (paddingH < paddingY) {
			return padding * paddingH;
		}
		return padding * paddingY;
	}

	// padding scaled by the smaller size delta
	public final float p_LayoutOutterPadding() {
		float padding = this.p_GetMod3(75, 0);
		float paddingH = this.p_GetSizeDeltaScaleX();
		float paddingY = this.p_GetSizeDeltaScaleY();

		if (paddingH < paddingY) {
			return padding * paddingH;
		}
		return padding * paddingY;
	}

	/**
	 * Zero removes the mod.
	 */
	public final c_Panel p_LocalZ(int newZ) {
		if (newZ != 0) {
			p_AddMod3(38, newZ);
		} else {
			p_RemoveMod(38);
		}
		return this;
	}

	public final int p_PanelId() {
		return m_panelId;
	}
	public final int p_PanelId2(int panelId) {
		(this).m_panelId = panelId;
		return 0;
	}

	public final c_Panel p_Parent() {
		return m_parent;
	}

	public final int p_RemoveMod(int modName) {
		(m_mods).p_Remove(modName);
		return 0;
	}

	/**
	 * Removes the entry only; the child's m_parent is left as it is.
	 */
	public final int p_RemovePanel(int findId) {
		m_subPanels.p_Remove(findId);
		return 0;
	}

	/**
	 * Runs when the size changed or a resize is pending. Base 100 resized to 250 gives deltaX 2.5
	 * for the children.
	 */
	public final int p_Resize(float sizeX, float sizeY, boolean forceChange) {
		if ((m_panelSizeX != sizeX || m_panelSizeY != sizeY) || m_resizeRequired) {
			m_resizeRequired = false;
			float deltaX = sizeX / (this).m_sizeX;
			float deltaY = sizeY / (this).m_sizeY;
			this.m_panelSizeX = sizeX;
			this.m_panelSizeY = sizeY;
			p_ResizeSubPanels(deltaX, deltaY, forceChange);
		}
		return 0;
	}

	/**
	 * Runs for a child during its parent's resize, with the parent's computed size and position
	 * and the parent's current-over-base deltas.
	 */
	public final int p_ResizeSubPanel(float parentSizeX, float parentSizeY, float deltaScaleX, float deltaScaleY, float baseAdjustX, float baseAdjustY, boolean forceChange) {
		m_resizeRequired = false;
		float panelAspect = this.m_aspectCap;
		if (panelAspect >= 0) {
			// With cap 1.5, deltas 3 and 1 give 3/1 above 1.5, so deltaScaleX becomes 1.5; the
			// second check then sees 1/1.5 and leaves Y alone.
			if (deltaScaleX / deltaScaleY > panelAspect) {
				deltaScaleX = deltaScaleY * panelAspect;
			}
			if (deltaScaleY / deltaScaleX > panelAspect) {
				deltaScaleY = deltaScaleX * panelAspect;
			}
		}
		float oldSizeX = this.m_sizeX;
		float oldSizeY = this.m_sizeY;
		float maxScaleX = deltaScaleX;
		float maxScaleY = deltaScaleY;
		// From here maxScaleX holds the smaller delta and maxScaleY the larger.
		if (deltaScaleX < deltaScaleY) {
			maxScaleX = deltaScaleX;
			maxScaleY = deltaScaleY;
		} else {
			maxScaleX = deltaScaleY;
			maxScaleY = deltaScaleX;
		}
		// With both bits of 6144 set, the larger delta is reduced so the width fits the parent
		// (unless 67108864) and then the height fits (unless 134217728). Base width 100, larger
		// delta 3 and parent width 240 give 2.4.
		if (p_GetFlagsSet(6144) != 0) {
			float bigSide = this.m_sizeX * maxScaleY;

			if ((bigSide > parentSizeX) && p_GetFlagsSet(67108864) == 0) {
				maxScaleY = parentSizeX / this.m_sizeX;
			}
			bigSide = this.m_sizeY * maxScaleY;
			if ((bigSide > parentSizeY) && p_GetFlagsSet(134217728) == 0) {
				maxScaleY = parentSizeY / this.m_sizeY;
			}
		}
		c_PanelMarginData marginData = this.m_marginData;
		// check if we need to adjust base scaling calculation due to parent changes and set scaling for custom margins
		if (marginData != null && marginData.p_IsDirty()) {
			if (deltaScaleX != 0 && deltaScaleY != 0) {
				// unscaled parent size
				float panelOriginalWidth = parentSizeX / deltaScaleX;
				float panelOriginalHeight = parentSizeY / deltaScaleY;
				// Scale-1 size and position give the margin data design-unit figures; the real
				// size is computed right after and overwrites them.
				p_CalcPanelSize(1, 1, 1, 1);
				float panelPosX = p_CalcPanelPosX(panelOriginalWidth, 1, 1);
				int panelPosY = p_CalcPanelPosY(panelOriginalHeight, 1, 1);
				marginData.p_SetPanelInfo(panelPosX, panelPosY, this.m_sizeX, this.m_sizeY, panelOriginalWidth, panelOriginalHeight);
			}
		}
		p_CalcPanelSize(deltaScaleX, deltaScaleY, maxScaleX, maxScaleY);
		p_CalcPanelPos(parentSizeX, parentSizeY, deltaScaleX, deltaScaleY);
		if (marginData != null) {
			if ((m_flags & 0x3c1e780) != 0) {
				// Margin results replace the size and position computed just above.
				marginData.p_CalcCustomMargins(this, deltaScaleX, deltaScaleY);
				this.p_AdjustToMargins(parentSizeX, parentSizeY, deltaScaleX, deltaScaleY, maxScaleX, maxScaleY);
			}
		}
		// adjust to base panel position if position was based off original design start
		if ((m_flags & 0x20000) != 0) {
			this.m_panelPosX += baseAdjustX;
			this.m_panelPosY += baseAdjustY;
		}
		p_CalcAnchorPos();
		// Grandchildren scale by this panel's new size over its base size.
		p_ResizeSubPanels(this.m_panelSizeX / oldSizeX, this.m_panelSizeY / oldSizeY, forceChange);
		return 0;
	}

	public final int p_ResizeSubPanels(float deltaX, float deltaY, boolean forceChange) {
		c_EnStackEnumerator resizeStack = this.p_CreateResizingStack().p_ObjectEnumerator();

		for(; resizeStack.p_HasNext(); ) {
			c_Panel p = resizeStack.p_NextObject();
			if (p != null) {
				// Each child gets this panel's computed size and position as its parent size and
				// base adjustment.
				p.p_ResizeSubPanel(this.m_panelSizeX, this.m_panelSizeY, deltaX, deltaY, m_panelPosX, m_panelPosY, forceChange);
			}
		}
		if (forceChange) { // bake the current size into the base size and position
			float sizeOfX = this.m_panelSizeX / this.m_sizeX;
			float sizeOfY = this.m_panelSizeY / this.m_sizeY;
			float scale = bb_enif.g_EnIf3(sizeOfX < sizeOfY, sizeOfX, sizeOfY);
			float padding = this.p_GetMod3(10, 0) * scale;
			if (padding > 0) { // only scale a value that is set
				this.p_AddMod4(10, padding);
			}
			// Afterwards base equals computed size, so later resizes start from ratios of 1.
			this.m_posX *= sizeOfX;
			this.m_posY *= sizeOfY;
			m_sizeX = m_panelSizeX;
			m_sizeY = m_panelSizeY;
		}
		return 0;
	}

	public final c_Panel p_Rotation(float rotationRadian) {
		if (rotationRadian != 0) {
			p_AddMod4(20, rotationRadian);
		} else {
			p_RemoveMod(20);
		}
		return this;
	}

	/**
	 * Zero on both axes removes both mods; otherwise both are stored, even if one is zero.
	 */
	public final c_Panel p_Scale(float x, float y) {
		if (x == 0 && y == 0) {
			p_RemoveMod(29);
			p_RemoveMod(30);
		} else {
			p_AddMod4(29, x);
			p_AddMod4(30, y);
		}
		return this;
	}

	/**
	 * Scales base size and position of this panel and every descendant, then marks a resize.
	 */
	public final int p_ScaleBase(float baseScaleX, float baseScaleY) {
		this.m_sizeX *= baseScaleX;
		this.m_sizeY *= baseScaleY;
		this.m_posX *= baseScaleX;
		this.m_posY *= baseScaleY;
		p_SetResizeRequired();
		for(c_NodeEnumerator3 panelList = this.m_subPanels.p_ObjectEnumerator(); panelList.p_HasNext(); ) {
			c_Panel panel1 = panelList.p_NextObject().p_Value();
			panel1.p_ScaleBase(baseScaleX, baseScaleY);
		}
		return 0;
	}

	/**
	 * Children are rescaled by new base over old; this panel's own position is not scaled.
	 */
	public final int p_SetBaseSize(float sizeX, float sizeY) {
		float oldSizeX = this.m_sizeX;
		float oldSizeY = this.m_sizeY;

		this.m_sizeX = sizeX;
		this.m_sizeY = sizeY;
		if (oldSizeX != 0 || oldSizeY != 0) {
			float scaleX = sizeX / oldSizeX;
			float scaleY = sizeY / oldSizeY;
			c_NodeEnumerator3 panelList;
			for(panelList = this.m_subPanels.p_ObjectEnumerator(); panelList.p_HasNext(); ) {
				c_Panel panel1 = panelList.p_NextObject().p_Value();
				panel1.p_ScaleBase(scaleX, scaleY);
			}
		}
		return 0;
	}

	public final int p_SetResizeRequired() { // marks this panel and its parents for a lazy resize
		// Climbing stops at a panel already marked, relying on every ancestor of a marked panel
		// being marked too; p_Resize and p_ResizeSubPanel clear the mark.
		if (m_resizeRequired == false) {
			m_resizeRequired = true;
			if (m_parent != null) {
				m_parent.p_SetResizeRequired();
			}
		}
		if (m_marginData != null) { // make sure we let the margin know its panel sizing is no longer accurate
			m_marginData.p_SetDirty();
		}
		return 0;
	}

	/**
	 * Created once; later calls keep the existing margin data.
	 */
	public final int p_SetupMarginData() {
		if (m_marginData == null) {
			m_marginData = new c_PanelMarginData().m_PanelMarginData_new();
		}
		return 0;
	}

	public final c_IntMap4 p_SubPanels() {
		return m_subPanels;
	}
	/**
	 * Replaces the whole child map; the m_parent links of the children are not changed.
	 */
	public final int p_SubPanels2(c_IntMap4 subPanels) {
		(this).m_subPanels = subPanels;
		return 0;
	}

	/**
	 * Zero removes the mod; other values are stored as plain integers.
	 */
	public final c_Panel p_UserInt(int num) {
		if (num != 0) {
			p_AddMod3(64, num);
		} else {
			p_RemoveMod(64);
		}
		return this;
	}

	/**
	 * Mod 1 is present only while hidden.
	 */
	public final c_Panel p_Visible(boolean visibilityState) {
		if (visibilityState == false) {
			p_AddMod(1);
		} else {
			p_RemoveMod(1);
		}
		return this;
	}

	public float p_Width() {
		return m_panelSizeX;
	}

	public final c_Panel p_AddMod(int modName) {
		(m_mods).p_Set12(modName, "1");
		return this;
	}

	public final c_Panel p_AddMod2(int modName, String modData) {
		(m_mods).p_Set12(modName, modData);
		return this;
	}

	public final c_Panel p_AddMod3(int modName, int hexColor) {
		(m_mods).p_Set12(modName, String.valueOf(hexColor));
		return this;
	}

	/**
	 * Truncates toward zero: 0.999 gives "99", -0.5 gives "-50".
	 */
	public final c_Panel p_AddMod4(int modName, float per) {
		(m_mods).p_Set12(modName, String.valueOf((int)(per * 100)));
		return this;
	}

	public final float p_X() {
		return m_panelPosX;
	}

	public final float p_Y() {
		return m_panelPosY;
	}
	/**
	 * Turns margin values into left, right, top and bottom edges. Right and bottom are converted
	 * from distances into coordinates from the parent size. The three flag groups are applied in
	 * order, so a later group overrides an earlier one on the same edge.
	 */
	public final int p_AdjustToMargins(float parentSizeX, float parentSizeY, float deltaScaleX, float deltaScaleY, float maxScaleX, float maxScaleY) {
		c_PanelMarginData marginData = this.m_marginData;
		float topMargin = marginData.m_TopMarginY;
		float bottomMargin = marginData.m_BotMarginY;
		float leftMargin = marginData.m_LeftMarginX;
		float rightMargin = marginData.m_RightMarginX;
		int useCustPos = this.m_flags & 0x780;
		// -9999 marks an edge as unset; the checks below treat anything above -9998 as set.
		float left = -9999;
		float right = -9999;
		float top = -9999;
		float bottom = -9999;

		// margins scaled by the smaller axis scale
		if (useCustPos != 0) {
			// Uses maxScaleX, which p_ResizeSubPanel sets to the smaller delta; margin 10 at 1.5
			// plus offset 0 gives 15.
			top = topMargin * maxScaleX + this.m_marginData.p_TopMarginYOffset();
			bottom = bottomMargin * maxScaleX + this.m_marginData.p_BotMarginYOffset();
			left = leftMargin * maxScaleX + this.m_marginData.p_LeftMarginXOffset();
			right = rightMargin * maxScaleX + this.m_marginData.p_RightMarginXOffset();
			if (p_GetFlagsSet(512) == 0) {
				left = -9999;
			}
			if (p_GetFlagsSet(1024) != 0) {
				// Parent width 500 with a scaled right margin of 30 gives a right edge at 470.
				right = parentSizeX - right;
			} else {
				right = -9999;
			}
			if (p_GetFlagsSet(128) == 0) {
				top = -9999;
			}
			if (p_GetFlagsSet(256) != 0) {
				bottom = parentSizeY - bottom;
			} else {
				bottom = -9999;
			}
		}
		// margins scaled by the larger axis scale
		useCustPos = this.m_flags & 0x1e000;
		if (useCustPos != 0) {
			float scaledTop = topMargin * maxScaleY + this.m_marginData.p_TopMarginYOffset();
			float scaledBottom = bottomMargin * maxScaleY + this.m_marginData.p_BotMarginYOffset();
			float scaledLeft = leftMargin * maxScaleY + this.m_marginData.p_LeftMarginXOffset();
			float scaledRight = rightMargin * maxScaleY + this.m_marginData.p_RightMarginXOffset();
			if (p_GetFlagsSet(32768) != 0) {
				left = scaledLeft;
			}
			if (p_GetFlagsSet(65536) != 0) {
				right = parentSizeX - scaledRight;
			}
			if (p_GetFlagsSet(8192) != 0) {
				top = scaledTop;
			}
			if (p_GetFlagsSet(16384) != 0) {
				bottom = parentSizeY - scaledBottom;
			}
		}
		// unscaled margins
		useCustPos = this.m_flags & 0x3c00000;
		if (useCustPos != 0) {
			float basicTop = topMargin + this.m_marginData.p_TopMarginYOffset();
			float basicBottom = bottomMargin + this.m_marginData.p_BotMarginYOffset();
			float basicLeft = leftMargin + this.m_marginData.p_LeftMarginXOffset();
			float basicRight = rightMargin + this.m_marginData.p_RightMarginXOffset();
			if (p_GetFlagsSet(4194304) != 0) {
				left = basicLeft;
			}
			if (p_GetFlagsSet(8388608) != 0) {
				right = parentSizeX - basicRight;
			}
			if (p_GetFlagsSet(16777216) != 0) {
				top = basicTop;
			}
			if (p_GetFlagsSet(33554432) != 0) {
				bottom = parentSizeY - basicBottom;
			}
		}
		// set position and size based on calculations
		if (left > -9998 && right > -9998) { // x size has been set
			m_panelPosX = left;
			m_panelSizeX = right - left;
		} else if (left > -9998) { // x position set
			m_panelPosX = left;
		} else if (right > -9998) { // x size of expansion
			m_panelPosX = right - m_panelSizeX;
		} // leave x values if not set

		if (top > -9998 && bottom > -9998) { // y size has been set
			m_panelPosY = top;
			m_panelSizeY = bottom - top;
		} else if (top > -9998) { // y position set
			m_panelPosY = top;
		} else if (bottom > -9998) { // y size of expansion
			m_panelPosY = bottom - m_panelSizeY;
		} // leave y values if not set
		return 0;
	}


}
