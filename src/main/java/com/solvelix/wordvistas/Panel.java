package com.solvelix.wordvistas;

class Panel {
	IntMap4 subPanels = new IntMap4().intMap_new();
	float panelSizeX = 0;
	float panelSizeY = 0;
	boolean resizeRequired = false;
	float sizeX = 0; 
	float sizeY = 0; 
	boolean inResizeStack = false;
	PanelMarginData marginData = null; // custom panel margins
	float panelPosX = 0;
	float panelPosY = 0;
	float aspectCap = -1;
	int flags = 0;
	boolean scaleByScreenSize = false;
	float smallScreen = -1;
	float smallScreenScale = -1;
	float largeScreen = -1;
	float largeScreenScale = -1;
	float posX = 0;
	float posY = 0;
	float anchorY = 0;
	Panel parent = null;
	float anchorX = 0;
	IntMap5 mods = new IntMap5().intMap_new();
	int layoutStyle = 0;
	int layedOut = 0;
	int panelId = UiId.uiId(0, -1);
	
	public static Panel addMButtonPanel(Panel panel, float x, float y, float w, float h, int flags, int id, String upImage, String downImage, boolean async, float touchPadding, boolean clipUp) {
		Panel retVal = panel.addPanel3(x, y, w, h, flags, UiId.uiId(1014, id), null);
		if (upImage.length() != 0) {
			retVal.addMod2(4, upImage);
		}
		if (clipUp == true) {
			retVal.addMod(62);
		}
		if (downImage.length() != 0) {
			retVal.addMod2(18, downImage);
		}
		if (async) {
			retVal.addMod(45);
		}
		if (touchPadding != 0) {
			retVal.addMod4(56, touchPadding);
		}
		// Every panel built by these helpers ends with at least one mod, because autoGenMNodes
		// skips panels that have no mods.
		if (retVal.getModCount() == 0) { // make sure a placeholder node is created
			retVal.addMod(0);
		}
		return retVal;
	}

	public final Panel addPanel(Panel panel) {
		panel.parent = this;
		panel.setResizeRequired();
		// setup position for the added panel
		panel.calcPanelPos(panelSizeX, panelSizeY, 1, 1);
		// A zero base size yields an infinite delta here, because there is no guard.
		float deltaX = panelSizeX / sizeX;
		float deltaY = panelSizeY / sizeY;
		panel.resizeSubPanel(panelSizeX, panelSizeY, deltaX, deltaY, posX, posY, false);
		subPanels.set25(panel.panelId, panel);
		return panel;
	}

	public final Panel addPanel2(Panel panel, int panelId) {
		if (sizeX != panelSizeX || sizeY != panelSizeY) {
			float deltaX = panelSizeX / sizeX;
			float deltaY = panelSizeY / sizeY;
			panel.resizeSubPanel(panelSizeX, panelSizeY, deltaX, deltaY, posX, posY, false);
		}
		subPanels.set25(panelId, panel);
		return panel;
	}

	// returns the existing sub panel when the id is already in use
	public final Panel addPanel3(float x, float y, float w, float h, int flags, int panelId, Panel template) {
		// The existing panel is returned as is, and the new geometry, flags and template are
		// ignored.
		if (subPanels.contains2(panelId)) {
			return getPanel(panelId, false);
		}
		// The new panel is placed using this panel's base size; if this panel is currently scaled,
		// the block below applies the current scale.
		Panel newPanel = new Panel().panel_new3(this, x, y, w, h, flags, sizeX, sizeY, panelId, template);
		if (sizeX != panelSizeX || sizeY != panelSizeY) {
			float deltaX = panelSizeX / sizeX;
			float deltaY = panelSizeY / sizeY;
			newPanel.resizeSubPanel(panelSizeX, panelSizeY, deltaX, deltaY, posX, posY, false);
		}
		subPanels.set25(panelId, newPanel);
		return newPanel;
	}

	public final Panel addTemplate(Panel template, boolean scalePos) {
		if (template != null) {
			template.copySubPanelsInto(this, scalePos);
		}
		return this;
	}

	// custom margin panels are pushed before the panel that depends on them
	public final int addToResizingStack(EnStack4 stack) {
		if (!inResizeStack) {
			inResizeStack = true;
			if (marginData != null && marginData.hasCustomMarginPanels()) {
				Panel firstMarginPanel = marginData.getMarginPanel(0);
				Panel secondMarginPanel = marginData.getMarginPanel(1);
				Panel thirdMarginPanel = marginData.getMarginPanel(2);
				Panel fourthMarginPanel = marginData.getMarginPanel(3);
				if (firstMarginPanel != null) {
					firstMarginPanel.addToResizingStack(stack);
				}
				if (secondMarginPanel != null) {
					secondMarginPanel.addToResizingStack(stack);
				}
				if (thirdMarginPanel != null) {
					thirdMarginPanel.addToResizingStack(stack);
				}
				if (fourthMarginPanel != null) {
					fourthMarginPanel.addToResizingStack(stack);
				}
			}
			stack.push43(this);
		}
		return 0;
	}


	public static Panel addMCirclePanel(Panel panel, float x, float y, float w, float h, int flags, int id, int color) {
		Panel retVal = panel.addPanel3(x, y, w, h, flags, UiId.uiId(1002, id), null);
		if (color != 0xffffff && color != -1) {
			retVal.addMod3(6, color);
		}
		if (retVal.getModCount() == 0) { // make sure a placeholder node is created
			retVal.addMod(0);
		}
		return retVal;
	}

	public static Panel addMImagePanel(Panel panel, float x, float y, float w, float h, int flags, int id, String image, int color, float anchorX, float anchorY, float scaleX, float scaleY) {
		Panel retVal = panel.addPanel3(x, y, w, h, flags, UiId.uiId(1012, id), null);
		retVal.anchor(anchorX, anchorY);
		if (image.length() != 0) {
			retVal.addMod2(4, image);
		}
		if (color != 0xffffff && color != -1) {
			retVal.addMod3(6, color);
		}
		if (scaleX != 1) {
			retVal.addMod4(29, scaleX);
		}
		if (scaleY != 1) {
			retVal.addMod4(30, scaleY);
		}
		if (retVal.getModCount() == 0) { // make sure a placeholder node is created
			retVal.addMod(0);
		}
		return retVal;
	}

	public static Panel addMInputPanel(Panel panel, float x, float y, float w, float h, int flags, int id, String origText, String hintText, float scale, int color, int align, int align_direction, boolean userint) {
		Panel retVal = panel.addPanel3(x, y, w, h, flags, UiId.uiId(1016, id), null);
		if (origText.length() != 0) {
			retVal.addMod2(8, origText);
		}
		if (hintText.length() != 0) {
			retVal.addMod2(9, hintText);
		}
		if (scale != 0) {
			retVal.addMod4(10, scale);
		}
		if (color != 0 && color != -1) {
			retVal.addMod3(6, color);
		}
		if (align != -1) {
			retVal.addMod3(7, align);
		}
		if (align_direction != 1) {
			retVal.addMod3(11, align_direction);
		}
		if (userint == true) {
			retVal.addMod(72);
		}
		if (retVal.getModCount() == 0) { // make sure a placeholder node is created
			retVal.addMod(0);
		}
		return retVal;
	}

	public static Panel addMItemPanel(Panel panel, float x, float y, float w, float h, int flags, int id) {
		Panel retVal = panel.addPanel3(x, y, w, h, flags, UiId.uiId(1006, id), null);
		if (retVal.getModCount() == 0) { // make sure a placeholder node is created
			retVal.addMod(0);
		}
		return retVal;
	}

	public static Panel addMLabelPanel(Panel panel, float x, float y, float w, float h, int flags, int id, String origText, String hintText, float scale, int color, int font, int align, boolean multiLine, boolean userint) {
		Panel retVal = panel.addPanel3(x, y, w, h, flags, UiId.uiId(1015, id), null);
		if (origText.length() != 0) {
			retVal.addMod2(8, origText);
		}
		if (hintText.length() != 0) {
			retVal.addMod2(9, hintText);
		}
		if (scale != 0) {
			retVal.addMod4(10, scale);
		}
		if (color != 0 && color != -1) {
			retVal.addMod3(6, color);
		}
		if (font != -1) {
			retVal.addMod3(7, font);
		}
		if (align != 0) {
			retVal.addMod3(11, align);
		}
		if (multiLine) {
			retVal.addMod(12);
		}
		if (userint == true) {
			retVal.addMod(72);
		}
		if (retVal.getModCount() == 0) { // make sure a placeholder node is created
			retVal.addMod(0);
		}
		return retVal;
	}

	public static Panel addMListPanel(Panel panel, float x, float y, float w, float h, int flags, int id, boolean columnDataLayout) {
		Panel retVal = panel.addPanel3(x, y, w, h, flags, UiId.uiId(1005, id), null);
		if (columnDataLayout) {
			// The guard means the value written is always 1.
			retVal.addMod3(19, columnDataLayout ? 1 : 0);
		}
		if (retVal.getModCount() == 0) { // make sure a placeholder node is created
			retVal.addMod(0);
		}
		return retVal;
	}

	public static Panel addMNodePanel(Panel panel, float x, float y, float w, float h, int flags, int id) {
		Panel retVal = panel.addPanel3(x, y, w, h, flags, UiId.uiId(1000, id), null);
		retVal.addMod(0);
		return retVal;
	}

	public static Panel addMParticlePanel(Panel panel, float x, float y, float w, float h, int flags, int id, String image) {
		Panel retVal = panel.addPanel3(x, y, w, h, flags, UiId.uiId(1019, id), null);
		if (image.length() != 0) {
			retVal.addMod2(4, image);
		}
		if (retVal.getModCount() == 0) { // make sure a placeholder node is created
			retVal.addMod(0);
		}
		return retVal;
	}

	public static Panel addMRectanglePanel(Panel panel, float x, float y, float w, float h, int flags, int id, int color) {
		Panel retVal = panel.addPanel3(x, y, w, h, flags, UiId.uiId(1001, id), null);
		if (color != 0xffffff && color != -1) {
			retVal.addMod3(6, color);
		}
		if (retVal.getModCount() == 0) { // make sure a placeholder node is created
			retVal.addMod(0);
		}
		return retVal;
	}

	public static Panel addMRoundedImagePanel(Panel panel, float x, float y, float w, float h, int flags, int id, String image, int color, float percentage, float anchorX, float anchorY, float scaleX, float scaleY) {
		Panel retVal = panel.addPanel3(x, y, w, h, flags, UiId.uiId(1011, id), null);
		retVal.anchor(anchorX, anchorY);
		if (image.length() != 0) {
			retVal.addMod2(4, image);
		}
		if (color != 0xffffff && color != -1) {
			retVal.addMod3(6, color);
		}
		if (scaleX != 1) {
			retVal.addMod4(29, scaleX);
		}
		if (scaleY != 1) {
			retVal.addMod4(30, scaleY);
		}
		if (percentage != 1) {
			retVal.addMod4(73, percentage);
		}
		if (retVal.getModCount() == 0) { // make sure a placeholder node is created
			retVal.addMod(0);
		}
		return retVal;
	}

	public static Panel addMSlicedImagePanel(Panel panel, float x, float y, float w, float h, int flags, int id, String image, int clipId, float xPos, float yPos, float xScale, float yScale, int color) {
		Panel retVal = panel.addPanel3(x, y, w, h, flags, UiId.uiId(1008, id), null);
		if (image.length() != 0) {
			retVal.addMod2(4, image);
		}
		if (clipId != 0) {
			retVal.addMod3(61, clipId);
		}
		if (color != 0xffffff) {
			retVal.addMod3(6, color);
		}
		if (xScale != 1) {
			retVal.addMod4(29, xScale);
		}
		if (yScale != 1) {
			retVal.addMod4(30, yScale);
		}
		if (xPos != 0.5) {
			retVal.addMod4(31, xPos);
		}
		if (yPos != 0.5) {
			retVal.addMod4(32, yPos);
		}
		if (retVal.getModCount() == 0) { // make sure a placeholder node is created
			retVal.addMod(0);
		}
		return retVal;
	}

	public static Panel addMSliderPanel(Panel panel, float x, float y, float w, float h, int flags, int id, String currText, String vertImage, boolean async) {
		Panel retVal = panel.addPanel3(x, y, w, h, flags, UiId.uiId(1007, id), null);
		if (vertImage.length() != 0) {
			retVal.addMod2(5, vertImage);
		}
		if (async) {
			retVal.addMod(62);
		}
		if (currText.length() != 0) {
			retVal.addMod2(4, currText);
		}
		if (retVal.getModCount() == 0) { // make sure a placeholder node is created
			retVal.addMod(0);
		}
		return retVal;
	}

	public final Panel panel_new(float sizeX, float sizeY) {
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		flags = 1;
		resizeRequired = true;
		return this;
	}

	public final Panel panel_new2(float posX, float posY, float sizeX, float sizeY, int flags, int panelId) {
		this.panelId = panelId;
		this.flags = flags;
		this.posX = posX;
		this.posY = posY;
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		// The mask covers all three margin flag groups used by adjustToMargins.
		if ((0x3c1e780 & flags) != 0) { // any margin flag set
			setupMarginData();
		}
		setResizeRequired();
		return this;
	}

	public final Panel panel_new3(Panel parent, float posX, float posY, float sizeX, float sizeY, int flags, float parentSizeX, float parentSizeY, int panelId, Panel template) {
		this.panelId = panelId;
		this.flags = flags;
		this.posX = posX;
		this.posY = posY;
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.panelSizeX = sizeX;
		this.panelSizeY = sizeY;
		this.parent = parent;
		if ((0x3c1e780 & flags) != 0) { // any margin flag set
			setupMarginData();
		}
		setResizeRequired();
		calcPanelPos(parentSizeX, parentSizeY, 1, 1);
		if (template != null) {
			template.copySubPanelsInto(this, true);
		}
		return this;
	}

	public final Panel alpha2(float alpha) {
		if (alpha < 1) {
			addMod4(2, alpha);
		} else {
			removeMod(2);
		}
		return this;
	}

	public final Panel anchor(float x, float y) {
		anchorX = x;
		anchorY = y;
		this.setResizeRequired();
		return this;
	}

	public final float anchorX() {
		return anchorX;
	}
	public final int anchorX2(float anchorX) {
		(this).anchorX = anchorX;
		setResizeRequired();
		return 0;
	}

	public final float anchorY() {
		return anchorY;
	}
	public final int anchorY2(float anchorY) {
		(this).anchorY = anchorY;
		setResizeRequired();
		return 0;
	}

	public final Panel async() {
		addMod(46);
		return this;
	}

	// try and create any relevant mnodes
	public final int autoGenMNodeFromPanel(BaseNode baseNode, Scene scene) {
		int type = UiId.getUIIdType(panelId);
		int tag = UiId.getUIIdTag(panelId);

		if (type == 1011) {
			RoundedImageNode roundedImage = baseNode.createMRoundedImage(this, tag, scene, getMod(4, ""), getMod2(6, 0xffffff), getMod3(73, 1), hasMod(46));
			if (hasMod(35)) {
				roundedImage.flipY(true);
			}
			if (hasMod(34)) {
				roundedImage.flipX(true);
			}
			if (hasMod(63)) {
				roundedImage.autoPreserveImageShape2(true);
			}
		} else if (type == 1012) {
			ImageNode image = baseNode.createMImage(this, tag, scene, getMod(4, ""), getMod2(6, 0xffffff), hasMod(46));
			if (hasMod(35)) {
				image.flipY(true);
			}
			if (hasMod(34)) {
				image.flipX(true);
			}
			if (hasMod(63)) {
				image.autoPreserveImageShape2(true);
			}
		} else if (type == 1014) {
			ButtonNode buttonNode = baseNode.createMButton(this, tag, scene, getMod(4, ""), getMod(18, ""), hasMod(45), hasMod(62));
			if (hasMod(35)) {
				buttonNode.flipY(true);
			}
			if (hasMod(34)) {
				buttonNode.flipX(true);
			}
			if (hasMod(31)) {
				buttonNode.sliceX2(getMod3(31, 0.5f));
			}
			if (hasMod(32)) {
				buttonNode.sliceY2(getMod3(32, 0.5f));
			}
			float touchPadding = getMod3(56, 0);
			if (touchPadding != 0) {
				buttonNode.touchBorderPercent(touchPadding);
			}
		} else if (type == 1013) {
			baseNode.createMGesture(this, tag, scene);
		} else if (type == 1000) {
			baseNode.createMNode(this, tag, scene);
		} else if (type == 1001) {
			baseNode.createMRectangle(this, tag, scene, getMod2(6, 0xffffff));
		} else if (type == 1008) {
			baseNode.createMSlicedImage(this, tag, scene, getMod(4, ""), getMod2(61, 0), getMod3(31, 0.5f), getMod3(32, 0.5f), getSizeDeltaScaleX(), getSizeDeltaScaleY(), getMod2(6, 0xffffff));
		} else if (type == 1009) {
			baseNode.createMTiledImage(this, tag, scene, getMod(4, ""), getMod2(61, 0), getMod3(57, 0.3333f), getMod3(59, 0.6667f), getMod3(58, 0.3333f), getMod3(60, 0.6667f), getSizeDeltaScaleX(), getSizeDeltaScaleY(), getMod2(6, 0xffffff), hasMod(77));
		} else if (type == 1010) {
			baseNode.createMCircleSlice(this, tag, scene, getMod(4, ""), getMod2(61, 0), getMod2(6, 0xffffff), hasMod(46));
		} else if (type == 1015) {
			baseNode.createMLabel(this, tag, scene, getMod(8, ""), getMod(9, ""), getMod3(10, 0), getMod2(6, 0), getMod2(7, -1), getMod2(11, 0), hasMod(12), hasMod(72));
		} else if (type == 1016) {
			baseNode.createMInput(this, tag, scene, getMod(8, ""), getMod(9, ""), getMod3(10, 0), getMod2(6, 0), getMod2(7, -1), getMod2(11, 1), hasMod(72));
		} else if (type == 1005) {
			baseNode.createMList(this, tag, scene, hasMod(19), 0);
		} else if (type == 1004) {
			baseNode.createMScroll(this, tag, scene, getMod3(23, 0), getMod3(24, 0), 0, 0, hasMod(25), hasMod(26));
		} else if (type == 1017) {
			baseNode.createMMovie(this, tag, scene, getMod(4, ""), getMod(27, ""), getMod(36, ""), hasMod(28), hasMod(37), getMod2(6, 0xffffff));
		} else if (type == 1019) {
			baseNode.createMParticle(this, tag, scene, getMod(4, ""));
		} else if (type == 1007) {
			baseNode.createMSlider(this, tag, scene, getMod(4, ""), getMod(5, ""), hasMod(62));
		} else if (type == 1018) {
			baseNode.createMSpine(this, tag, scene, getMod(33, ""), getMod(4, ""), getMod(27, ""), getMod(40, ""), getMod2(6, 0xffffff));
		} else if (type == 1002) {
			baseNode.createMCircle(this, tag, scene, getMod2(6, 0xffffff));
		} else if (type == 1020) {
			baseNode.createMAudio(this, tag, scene, getMod(41, ""), getMod2(42, 0), getMod3(43, 1), getMod3(44, 0));
		} else if (type == 1021) {
			baseNode.createMParallax(this, tag, scene, getMod(4, ""), getMod2(47, 0), getMod2(48, 0), getMod2(49, 0), getMod2(50, 0), hasMod(53), hasMod(54), getMod3(51, 0.0f), getMod3(52, 0.0f), hasMod(55), hasMod(46));
		} else if (type == 1022) {
			baseNode.createMNativeButton(this, tag, scene);
		} else if (type == 1023) {
			baseNode.createMNativeClip(this, tag, scene);
		} else if (type == 1024) {
			baseNode.createMNativeHtml(this, tag, scene, getMod(4, ""), getMod(8, ""), getMod2(23, 0));
		} else if (type == 1025) {
			baseNode.createMNativeImage(this, tag, scene, getMod(4, ""));
		} else if (type == 1026) {
			baseNode.createMNativeLabel(this, tag, scene, getMod(8, ""), getMod(9, ""), getMod3(10, 0), getMod2(6, 0), getMod2(7, -1), getMod2(11, 0), hasMod(12), getMod(74, ""));
		} else if (type == 1027) {
			baseNode.createMNativeInput(this, tag, scene, getMod(8, ""), getMod(9, ""), getMod3(10, 0), getMod2(6, 0), getMod2(7, -1), hasMod(66), hasMod(68), hasMod(67));
		} else if (type == 1003) {
			baseNode.createMAnimatic(this, tag, scene, getMod(27, ""), getMod(36, ""));
		} else if (type == 1028) {
			baseNode.createMScreenCapture(this, tag, scene);
		} else if (type == 1029) {
			baseNode.createMBox2d(this, tag, scene, 0, 0, ((float)1) / ((float)64));
		}
		return 0;
	}

	public final int autoGenMNodes(BaseNode baseNode, Scene scene) { // link generic data from the panel to its pnodes
		for(NodeEnumerator3 node = this.subPanels.objectEnumerator(); node.hasNext(); ) {
			Panel sp = node.nextObject().value();
			if (sp.getModCount() != 0) {
				if (scene != null) {
					scene.autoGenMNode(sp, baseNode);
				} else {
					sp.autoGenMNodeFromPanel(baseNode, null);
				}
			}
		}
		return 0;
	}

	public final float baseHeight() {
		return sizeY;
	}
	public final int baseHeight2(float sizeY) {
		(this).sizeY = sizeY;
		(this).setResizeRequired();
		return 0;
	}

	public final float baseWidth() {
		return sizeX;
	}
	public final int baseWidth2(float sizeX) {
		(this).sizeX = sizeX;
		setResizeRequired();
		return 0;
	}

	public final int calcAnchorPos() {
		if ((flags & 0x10000000) == 0) {
			panelPosX += panelSizeX * anchorX;
			panelPosY += panelSizeY * anchorY;
		}
		return 0;
	}

	public final int calcPanelPos(float panelOriginalWidth, float panelOriginalHeight, float vScale, float hScale) {
		panelPosX = calcPanelPosX(panelOriginalWidth, vScale, hScale);
		panelPosY = calcPanelPosY(panelOriginalHeight, vScale,hScale);
		return 0;
	}

	public final float calcPanelPosX(float panelOriginalWidth, float vScale, float hScale) {
		float positionX = posX * vScale;

		// Flag bits 0x18 select the horizontal alignment: 16 aligns to the right edge, 24 centres,
		// 8 keeps the scaled offset, and 0 keeps the offset while shifting it to preserve aspect.
		if ((flags & 0x18) == 16) {
			positionX =  panelOriginalWidth - panelSizeX - positionX;
		} else if ((flags & 0x18) == 24) {
			positionX += (panelOriginalWidth - panelSizeX) / 2;
		} else if ((flags & 0x18) == 8) {
			// keep the scaled position
		} else {
			// keep aspect ratio based on smaller axis
			float sizeOffX = 0;

			if (getFlagsSet(32) != 0 && hScale < vScale) {
					// When the X axis is held to the larger scale under flag 32, the extra width
					// is split evenly, shifting the panel by half of the scale difference.
					sizeOffX = (vScale - hScale) / 2;
			}
			positionX += panelSizeX * sizeOffX;
		}
		return positionX;
	}

	public final int calcPanelPosY(float panelOriginalHeight, float vScale, float hScale) {
		float positionY = posY * hScale;

		// Flag bits 6 select the vertical alignment: 4 aligns to the bottom, 6 centres, and 2
		// keeps the scaled offset.
		if ((flags & 6) == 4) {
			positionY =  panelOriginalHeight - panelSizeY - positionY;
		} else if ((flags & 6) == 6) {
			positionY += (panelOriginalHeight - panelSizeY) / 2;
		} else if ((flags & 6) == 2) {
			// keep the scaled position
		} else {
			// keep aspect ratio based on smaller axis
			float sizeOffY = 0;

			if (getFlagsSet(64) != 0 && vScale < hScale) {
				sizeOffY = (hScale - vScale) / 2;
			}
			positionY += panelSizeY * sizeOffY;
		}
		// The Y position is truncated to a whole number, while X keeps its fraction.
		return (int) positionY;
	}

	/**
	 * Flags 1048576 and 2097152 lock X and Y to the base size. Flags 32 and 64 use the smaller
	 * scale, and flags 2048 and 4096 use the larger scale.
	 */
	public final int calcPanelSize(float scaleX, float scaleY, float maxScaleX, float maxScaleY) {
		if (getFlagsSet(1048576) == 0) {
			if (getFlagsSet(32) != 0) {
				panelSizeX = sizeX * maxScaleX;
			} else if (getFlagsSet(6144) != 0) {
				panelSizeX = sizeX * maxScaleY;
			} else {
				panelSizeX = sizeX * scaleX;
			}
		} else {
			panelSizeX = sizeX;
		}
		if (getFlagsSet(2097152) == 0) {
			if (getFlagsSet(64) != 0) {
				panelSizeY = sizeY * maxScaleX;
			} else if (getFlagsSet(2048) != 0) {
				panelSizeY = sizeY * maxScaleY;
			} else {
				panelSizeY = sizeY * scaleY;
			}
		} else {
			panelSizeY = sizeY;
		}
		// do we need to adjust to screen size?
		if (scaleByScreenSize == true) {
			float selScale = 1;
			float width = EngineApp.getScreenWidth();
			float height = EngineApp.getScreenHeight();
			float smallerAxis = width;
			if (smallerAxis > height) {
				smallerAxis = height;
			}

			// keep X/Y by smaller size.
			if (smallerAxis < smallScreen) {
				selScale = smallScreenScale;
			} else if (smallerAxis > largeScreen) {
				selScale = largeScreenScale;
			} else {
				// scale between the two
				float diff = largeScreenScale - smallScreenScale;
				// The scale is linear between the two thresholds: with small=320 at 0.8 and
				// large=640 at 1.2, an axis of 480 gives 1.0; equal thresholds divide by zero.
				float inc = (smallerAxis - smallScreen) / (largeScreen - smallScreen);
				
				selScale = smallScreenScale + diff * inc;
			}
			if (getFlagsSet(1048576) == 0) {
				panelSizeX *= selScale;
			}
			if (getFlagsSet(2097152) == 0) {
				panelSizeY *= selScale;
			}
		}
		return 0;
	}

	public final Panel clip(boolean clipMe) {
		if (clipMe) {
			addMod(22);
		} else {
			removeMod(22);
		}
		return this;
	}

	public final Panel color2(int color) {
		// The colour is clamped to 0..0xFFFFFF; white is stored by removing mod 6, which readers
		// default to 0xffffff.
		if (color > 16777215) {
			color = 16777215;
		}
		if (color < 0) {
			color = 0;
		}
		if (color == 16777215) {
			(mods).remove(6);
		} else {
			(mods).set12(6, String.valueOf(color));
		}
		return this;
	}

	public final int copyMods(IntMap5 mods) {
		for(NodeEnumerator7 node = mods.objectEnumerator(); node.hasNext(); ) {
			Node10 mod = node.nextObject();
			this.mods.add8(mod.key(), mod.value());
		}
		return 0;
	}

	public final int copyPanelInto(Panel panel, float maxScaleX, float maxScaleY) {
		float scaleX = maxScaleX;
		float scaleY = maxScaleY;

		if (getFlagsSet(32) != 0 && maxScaleY < maxScaleX) {
			scaleX = maxScaleY;
		}
		if (getFlagsSet(64) != 0 && maxScaleX < maxScaleY) {
			scaleY = maxScaleX;
		}
		// Positions scale by the full ratio, while sizes use the smaller ratio on axes that are
		// flagged to keep aspect.
		Panel newPanel = panel.addPanel3(posX * maxScaleX, posY * maxScaleY, sizeX * scaleX, sizeY * scaleY, flags, panelId, null);
		newPanel.anchorX = anchorX;
		newPanel.anchorY = anchorY;
		newPanel.copyMods(this.mods);
		newPanel.layedOut = this.layedOut;
		newPanel.layoutStyle = this.layoutStyle;
		// Only a positive font scale mod is rescaled, by the smaller axis ratio.
		float testVal = newPanel.getMod3(10, 0);
		if (testVal > 0) {
			float min = scaleX;
			if (scaleY < scaleX) {
				min = scaleY;
			}
			testVal *= min;
			newPanel.addMod4(10, testVal);
		}
		if (false == this.subPanels.isEmpty()) {
			this.copySubPanelsInto(newPanel, true);
		}
		return 0;
	}

	public final int copySubPanelsInto(Panel panel, boolean scalePos) { // scalePos scales the copies by the size ratio of the target panel
		float scaleX = 1;
		float scaleY = 1;

		if (scalePos) {
			// Ratios compare base sizes, so a zero source size gives infinite scales.
			scaleX = panel.sizeX / sizeX;
			scaleY = panel.sizeY / sizeY;
		}
		for(NodeEnumerator3 node = this.subPanels.objectEnumerator(); node.hasNext(); ) {
			Panel panel1 = node.nextObject().value();
			panel1.copyPanelInto(panel, scaleX, scaleY);
		}
		return 0;
	}

	public final EnStack4 createResizingStack() {
		EnStack4 resizeLevel = new EnStack4().enStack_new();
		ValueEnumerator sp;
		Panel subPanel;
		ValueEnumerator sp2;

		for(sp = subPanels.values().objectEnumerator(); sp.hasNext(); ) {
			subPanel = sp.nextObject();
			// The flag is cleared on every sub panel before any push, because addToResizingStack
			// on one panel can recurse into a sibling used as its margin panel.
			subPanel.inResizeStack = false; // reset for further resize calc
		}
		for(sp2 = subPanels.values().objectEnumerator(); sp2.hasNext(); ) {
			subPanel = sp2.nextObject();
			subPanel.addToResizingStack(resizeLevel);
		}
		return resizeLevel;
	}

	public int destroy() {
		if (parent != null) {
			parent.removePanel(panelId);
			parent = null;
		}
		return 0;
	}

	public final Panel flip(boolean flipX, boolean flipY) {
		if (flipX) {
			addMod3(34, 1);
		} else {
			removeMod(34);
		}
		if (flipY) {
			addMod3(35, 1);
		} else {
			removeMod(35);
		}
		return this;
	}

	public final int getFlagsSet(int flagMask) {
		if ((flags & flagMask) == flagMask) {
			return 1;
		}
		return 0;
	}

	public final int getLayoutStyle() {
		return layoutStyle;
	}

	public Panel getMImagePanel(int newPanelId, boolean canCreate) {
		return getPanel(UiId.uiId(1012, newPanelId), canCreate);
	}

	public Panel getMItemPanel(int newPanelId, boolean canCreate) {
		return getPanel(UiId.uiId(1006, newPanelId), canCreate);
	}

	public final String getMod(int name, String defaultValue) {
		String retVal = defaultValue;

		if (mods.contains2(name)) {
			retVal = mods.get8(name);
		}
		return retVal;
	}

	// integer mod value, or the default when the mod is absent
	public final int getMod2(int name, int defaultHexValue) {
		if (mods.contains2(name)) {
			String readVal = mods.get8(name).trim();
			return Integer.parseInt(readVal);
		}
		return defaultHexValue;
	}

	// mods store fractions as whole percentages
	public final float getMod3(int name, float defaultPercentValue) {
		if (mods.contains2(name)) {
			String readVal = mods.get8(name).trim();
			return Float.parseFloat(readVal) * 0.01f;
		}
		return defaultPercentValue;
	}

	public final int getModCount() {
		return mods.count();
	}

	public final Panel getPanel(int newPanelId, boolean recursive) {
		Panel retVal = subPanels.get8(newPanelId);

		if (retVal != null) {
			return retVal;
		}
		if (recursive) {
			NodeEnumerator3 sp;

			for(sp = subPanels.objectEnumerator(); sp.hasNext(); ) {
				retVal = sp.nextObject().value();
				retVal = retVal.getPanel(newPanelId, true);
				if (retVal != null) {
					return retVal;
				}
			}
		}
		return null;
	}

	public final int getPanelTag() {
		return UiId.getUIIdTag(panelId);
	}

	public final float getSizeDeltaScaleX() {
		float scaleX = 1;

		if (sizeX != 0) {
			scaleX = panelSizeX / sizeX;
		}
		return scaleX;
	}

	public final float getSizeDeltaScaleY() {
		float scaleY = 1;

		if (sizeY != 0) {
			scaleY = panelSizeY / sizeY;
		}
		return scaleY;
	}

	public final Panel globalZ(int newZ) {
		addMod3(39, newZ);
		return this;
	}

	public final boolean hasMod(int findId) {
		return mods.contains2(findId);
	}

	public float height() {
		return panelSizeY;
	}

	public final boolean isEmpty() {
		return this.subPanels.isEmpty();
	}

	public final boolean isLayedOut() {
		return this.layedOut != 0;
	}

	public final int layOutPriority() {
		// A layedOut value of zero or less is returned unchanged, and a positive value is lowered
		// by one.
		if (layedOut > 0) {
			return layedOut - 1;
		}
		return layedOut;
	}

	public final float layoutInnerPadding() {
		float padding = this.getMod3(76, 0);
		float paddingH = this.getSizeDeltaScaleX();
		float paddingY = this.getSizeDeltaScaleY();

		if (paddingH < paddingY) {
			return padding * paddingH;
		}
		return padding * paddingY;
	}

	// padding scaled by the smaller size delta
	public final float layoutOutterPadding() {
		float padding = this.getMod3(75, 0);
		float paddingH = this.getSizeDeltaScaleX();
		float paddingY = this.getSizeDeltaScaleY();

		if (paddingH < paddingY) {
			return padding * paddingH;
		}
		return padding * paddingY;
	}

	public final Panel localZ(int newZ) {
		if (newZ != 0) {
			addMod3(38, newZ);
		} else {
			removeMod(38);
		}
		return this;
	}

	public final int panelId() {
		return panelId;
	}
	public final int panelId2(int panelId) {
		(this).panelId = panelId;
		return 0;
	}

	public final Panel parent() {
		return parent;
	}

	public final int removeMod(int modName) {
		(mods).remove(modName);
		return 0;
	}

	public final int removePanel(int findId) {
		subPanels.remove(findId);
		return 0;
	}

	public final int resize(float sizeX, float sizeY, boolean forceChange) {
		// A resize runs when the size changed or a lazy resize is pending; resizeRequired is
		// cleared first so nested calls do not run it again.
		if ((panelSizeX != sizeX || panelSizeY != sizeY) || resizeRequired) {
			resizeRequired = false;
			// A zero base size gives an infinite or NaN delta, which is passed down to the sub
			// panels unchecked.
			float deltaX = sizeX / (this).sizeX;
			float deltaY = sizeY / (this).sizeY;
			this.panelSizeX = sizeX;
			this.panelSizeY = sizeY;
			resizeSubPanels(deltaX, deltaY, forceChange);
		}
		return 0;
	}

	public final int resizeSubPanel(float parentSizeX, float parentSizeY, float deltaScaleX, float deltaScaleY, float baseAdjustX, float baseAdjustY, boolean forceChange) {
		resizeRequired = false;
		// An aspect cap of zero or more limits how far one axis scale may exceed the other; with a
		// cap of 1 and deltas of 2 and 1, the X delta is clamped to 1.
		float panelAspect = this.aspectCap;
		if (panelAspect >= 0) {
			if (deltaScaleX / deltaScaleY > panelAspect) {
				deltaScaleX = deltaScaleY * panelAspect;
			}
			if (deltaScaleY / deltaScaleX > panelAspect) {
				deltaScaleY = deltaScaleX * panelAspect;
			}
		}
		float oldSizeX = this.sizeX;
		float oldSizeY = this.sizeY;
		float maxScaleX = deltaScaleX;
		float maxScaleY = deltaScaleY;
		// maxScaleX holds the smaller delta and maxScaleY the larger delta, whatever the axis, so
		// the names here mean min and max.
		if (deltaScaleX < deltaScaleY) {
			maxScaleX = deltaScaleX;
			maxScaleY = deltaScaleY;
		} else {
			maxScaleX = deltaScaleY;
			maxScaleY = deltaScaleX;
		}
		// With flags 2048 and 4096 both set, the larger scale is reduced so the panel fits inside
		// the parent on each axis, unless flag 67108864 (X) or 134217728 (Y) allows overflow.
		if (getFlagsSet(6144) != 0) {
			float bigSide = this.sizeX * maxScaleY;

			if ((bigSide > parentSizeX) && getFlagsSet(67108864) == 0) {
				maxScaleY = parentSizeX / this.sizeX;
			}
			bigSide = this.sizeY * maxScaleY;
			if ((bigSide > parentSizeY) && getFlagsSet(134217728) == 0) {
				maxScaleY = parentSizeY / this.sizeY;
			}
		}
		PanelMarginData marginData = this.marginData;
		// check if we need to adjust base scaling calculation due to parent changes and set scaling for custom margins
		if (marginData != null && marginData.isDirty()) {
			if (deltaScaleX != 0 && deltaScaleY != 0) {
				// unscaled parent size
				float panelOriginalWidth = parentSizeX / deltaScaleX;
				float panelOriginalHeight = parentSizeY / deltaScaleY;
				// This overwrites panelSizeX and panelSizeY with unscaled values; the call below
				// must run afterwards to restore the scaled size.
				calcPanelSize(1, 1, 1, 1);
				float panelPosX = calcPanelPosX(panelOriginalWidth, 1, 1);
				int panelPosY = calcPanelPosY(panelOriginalHeight, 1, 1);
				marginData.setPanelInfo(panelPosX, panelPosY, this.sizeX, this.sizeY, panelOriginalWidth, panelOriginalHeight);
			}
		}
		calcPanelSize(deltaScaleX, deltaScaleY, maxScaleX, maxScaleY);
		calcPanelPos(parentSizeX, parentSizeY, deltaScaleX, deltaScaleY);
		if (marginData != null) {
			if ((flags & 0x3c1e780) != 0) {
				marginData.calcCustomMargins(this, deltaScaleX, deltaScaleY);
				this.adjustToMargins(parentSizeX, parentSizeY, deltaScaleX, deltaScaleY, maxScaleX, maxScaleY);
			}
		}
		// adjust to base panel position if position was based off original design start
		if ((flags & 0x20000) != 0) {
			this.panelPosX += baseAdjustX;
			this.panelPosY += baseAdjustY;
		}
		// The anchor offset is applied last, so it uses the final size after margin adjustments.
		calcAnchorPos();
		// The child deltas are measured against the size before any forced change; at this point
		// sizeX still holds the base size because resizeSubPanels has not yet overwritten it.
		resizeSubPanels(this.panelSizeX / oldSizeX, this.panelSizeY / oldSizeY, forceChange);
		return 0;
	}

	public final int resizeSubPanels(float deltaX, float deltaY, boolean forceChange) {
		// Sub panels are resized in stack order, so custom margin panels are laid out before the
		// panels that measure against them.
		EnStackEnumerator resizeStack = this.createResizingStack().objectEnumerator();

		for(; resizeStack.hasNext(); ) {
			Panel p = resizeStack.nextObject();
			if (p != null) {
				p.resizeSubPanel(this.panelSizeX, this.panelSizeY, deltaX, deltaY, panelPosX, panelPosY, forceChange);
			}
		}
		// After this block the base size equals the current size, so a later resize with the same
		// size computes a delta of 1 and the baked state holds.
		if (forceChange) { // bake the current size into the base size and position
			float sizeOfX = this.panelSizeX / this.sizeX;
			float sizeOfY = this.panelSizeY / this.sizeY;
			float scale = EnIf.enIf3(sizeOfX < sizeOfY, sizeOfX, sizeOfY);
			// The font scale mod 10 is multiplied by the smaller axis ratio, so a panel grown 2x
			// wide and 1.5x high scales its text by 1.5.
			float padding = this.getMod3(10, 0) * scale;
			if (padding > 0) { // only scale a value that is set
				this.addMod4(10, padding);
			}
			this.posX *= sizeOfX;
			this.posY *= sizeOfY;
			sizeX = panelSizeX;
			sizeY = panelSizeY;
		}
		return 0;
	}

	public final Panel rotation(float rotationRadian) {
		if (rotationRadian != 0) {
			addMod4(20, rotationRadian);
		} else {
			removeMod(20);
		}
		return this;
	}

	public final Panel scale(float x, float y) {
		if (x == 0 && y == 0) {
			removeMod(29);
			removeMod(30);
		} else {
			addMod4(29, x);
			addMod4(30, y);
		}
		return this;
	}

	public final int scaleBase(float baseScaleX, float baseScaleY) {
		this.sizeX *= baseScaleX;
		this.sizeY *= baseScaleY;
		this.posX *= baseScaleX;
		this.posY *= baseScaleY;
		setResizeRequired();
		for(NodeEnumerator3 panelList = this.subPanels.objectEnumerator(); panelList.hasNext(); ) {
			Panel panel1 = panelList.nextObject().value();
			panel1.scaleBase(baseScaleX, baseScaleY);
		}
		return 0;
	}

	public final int setBaseSize(float sizeX, float sizeY) {
		float oldSizeX = this.sizeX;
		float oldSizeY = this.sizeY;

		this.sizeX = sizeX;
		this.sizeY = sizeY;
		// Sub panels are rescaled only if there was a previous base size; when it changes from
		// zero, no rescaling happens.
		if (oldSizeX != 0 || oldSizeY != 0) {
			float scaleX = sizeX / oldSizeX;
			float scaleY = sizeY / oldSizeY;
			NodeEnumerator3 panelList;
			for(panelList = this.subPanels.objectEnumerator(); panelList.hasNext(); ) {
				Panel panel1 = panelList.nextObject().value();
				panel1.scaleBase(scaleX, scaleY);
			}
		}
		return 0;
	}

	public final int setResizeRequired() { // marks this panel and its parents for a lazy resize
		// The walk up the parents stops at the first ancestor already flagged, while margin data
		// is marked dirty on every call.
		if (resizeRequired == false) {
			resizeRequired = true;
			if (parent != null) {
				parent.setResizeRequired();
			}
		}
		if (marginData != null) { // make sure we let the margin know its panel sizing is no longer accurate
			marginData.setDirty();
		}
		return 0;
	}

	public final int setupMarginData() {
		if (marginData == null) {
			marginData = new PanelMarginData().panelMarginData_new();
		}
		return 0;
	}

	public final IntMap4 subPanels() {
		return subPanels;
	}
	public final int subPanels2(IntMap4 subPanels) {
		(this).subPanels = subPanels;
		return 0;
	}

	public final Panel userInt(int num) {
		if (num != 0) {
			addMod3(64, num);
		} else {
			removeMod(64);
		}
		return this;
	}

	public final Panel visible(boolean visibilityState) {
		if (visibilityState == false) {
			addMod(1);
		} else {
			removeMod(1);
		}
		return this;
	}

	public float width() {
		return panelSizeX;
	}

	public final Panel addMod(int modName) {
		(mods).set12(modName, "1");
		return this;
	}

	public final Panel addMod2(int modName, String modData) {
		(mods).set12(modName, modData);
		return this;
	}

	public final Panel addMod3(int modName, int hexColor) {
		(mods).set12(modName, String.valueOf(hexColor));
		return this;
	}

	/**
	 * Mods are stored as whole percentages truncated toward zero, so 0.256 becomes "25" and reads
	 * back as 0.25; getMod3 multiplies by 0.01 to undo this, and any float mod must go through
	 * this pair.
	 */
	public final Panel addMod4(int modName, float per) {
		(mods).set12(modName, String.valueOf((int)(per * 100)));
		return this;
	}

	public final float x() {
		return panelPosX;
	}

	public final float y() {
		return panelPosY;
	}
	/**
	 * Margin groups are applied in order: smaller-scale (0x780), larger-scale (0x1e000), then
	 * unscaled (0x3c00000). A later group overrides an edge set by an earlier one, and -9999 marks
	 * an edge as unset.
	 */
	public final int adjustToMargins(float parentSizeX, float parentSizeY, float deltaScaleX, float deltaScaleY, float maxScaleX, float maxScaleY) {
		PanelMarginData marginData = this.marginData;
		float topMargin = marginData.topMarginY;
		float bottomMargin = marginData.botMarginY;
		float leftMargin = marginData.leftMarginX;
		float rightMargin = marginData.rightMarginX;
		int useCustPos = this.flags & 0x780;
		float left = -9999;
		float right = -9999;
		float top = -9999;
		float bottom = -9999;

		// margins scaled by the smaller axis scale
		if (useCustPos != 0) {
			top = topMargin * maxScaleX + this.marginData.topMarginYOffset();
			bottom = bottomMargin * maxScaleX + this.marginData.botMarginYOffset();
			left = leftMargin * maxScaleX + this.marginData.leftMarginXOffset();
			right = rightMargin * maxScaleX + this.marginData.rightMarginXOffset();
			if (getFlagsSet(512) == 0) {
				left = -9999;
			}
			if (getFlagsSet(1024) != 0) {
				// The right and bottom values become coordinates measured from the parent's far
				// edge, so a 20 margin in a 400 wide parent gives an edge at 380.
				right = parentSizeX - right;
			} else {
				right = -9999;
			}
			if (getFlagsSet(128) == 0) {
				top = -9999;
			}
			if (getFlagsSet(256) != 0) {
				bottom = parentSizeY - bottom;
			} else {
				bottom = -9999;
			}
		}
		// margins scaled by the larger axis scale
		useCustPos = this.flags & 0x1e000;
		if (useCustPos != 0) {
			float scaledTop = topMargin * maxScaleY + this.marginData.topMarginYOffset();
			float scaledBottom = bottomMargin * maxScaleY + this.marginData.botMarginYOffset();
			float scaledLeft = leftMargin * maxScaleY + this.marginData.leftMarginXOffset();
			float scaledRight = rightMargin * maxScaleY + this.marginData.rightMarginXOffset();
			if (getFlagsSet(32768) != 0) {
				left = scaledLeft;
			}
			if (getFlagsSet(65536) != 0) {
				right = parentSizeX - scaledRight;
			}
			if (getFlagsSet(8192) != 0) {
				top = scaledTop;
			}
			if (getFlagsSet(16384) != 0) {
				bottom = parentSizeY - scaledBottom;
			}
		}
		// unscaled margins
		useCustPos = this.flags & 0x3c00000;
		if (useCustPos != 0) {
			float basicTop = topMargin + this.marginData.topMarginYOffset();
			float basicBottom = bottomMargin + this.marginData.botMarginYOffset();
			float basicLeft = leftMargin + this.marginData.leftMarginXOffset();
			float basicRight = rightMargin + this.marginData.rightMarginXOffset();
			if (getFlagsSet(4194304) != 0) {
				left = basicLeft;
			}
			if (getFlagsSet(8388608) != 0) {
				right = parentSizeX - basicRight;
			}
			if (getFlagsSet(16777216) != 0) {
				top = basicTop;
			}
			if (getFlagsSet(33554432) != 0) {
				bottom = parentSizeY - basicBottom;
			}
		}
		// set position and size based on calculations
		if (left > -9998 && right > -9998) { // x size has been set
			panelPosX = left;
			panelSizeX = right - left;
		} else if (left > -9998) { // x position set
			panelPosX = left;
		} else if (right > -9998) { // x size of expansion
			panelPosX = right - panelSizeX;
		} // leave x values if not set

		if (top > -9998 && bottom > -9998) { // y size has been set
			panelPosY = top;
			panelSizeY = bottom - top;
		} else if (top > -9998) { // y position set
			panelPosY = top;
		} else if (bottom > -9998) { // y size of expansion
			panelPosY = bottom - panelSizeY;
		} // leave y values if not set
		return 0;
	}


}
