/*
 * Plays a frame-based movie on a scene node: it replays per-layer commands into movie items, draws
 * them, and attaches accessories to anchor points. Nodes come from object pool 9 through the two
 * factory methods, whose OnCreate step ends in SetAnim; that loads movie and anim data, builds the
 * image table and applies the starting frame. Each update, OnUpdate2 advances the frame clock,
 * raises an event when the movie wraps and calls Animate. Animate applies every command from the
 * frame after the last applied one up to the current frame, then rebuilds the layered accessory
 * list. OnRender walks the layers in order, drawing accessory images between the items, and
 * OnDestroy frees images, items and accessories and restores the constructor's defaults.
 */
package com.solvelix.wordvistas;

class c_MovieNode extends c_BaseNode
{
	boolean		m_loop;
	String		m_imageFolder;
	boolean		m_autoSize;
	String		m_movieName;
	c_MovieData	m_movieData;
	String		m_animName;
	c_AnimData	m_animData;
	/**
	 * m_frameNumber is the frame to show and m_lastFrameNumber the last frame whose commands were
	 * applied. -1 means none has been applied, so Animate knows where to resume.
	 */
	int			m_frameNumber;
	int			m_lastFrameNumber;
	/**
	 * Time gathered toward the next frame step; OnUpdate2 keeps the remainder after each step.
	 */
	float		m_frameTime;
	int			m_loopCount;
	int			m_repeatCount;
	boolean		m_looped;
	boolean		m_stopped;
	/**
	 * m_images is indexed by each shape's image index. m_items has one slot per movie layer, and a
	 * slot stays null until a command touches that layer.
	 */
	c_MovieImage[] m_images;
	c_MovieItem[] m_items;
	c_Stack55	m_accessories;
	/**
	 * -1 means no layer has an override; otherwise type 1 and 3 commands on that layer use
	 * m_overrideImage instead of the accessory replacement.
	 */
	int			m_overrideImageLayer;
	c_MovieImage	m_overrideImage;
	/**
	 * Rebuilt on every Animate and kept sorted ascending by layer by p_AddAccessoryItem, so
	 * OnRender can walk it with a single index.
	 */
	c_Stack55	m_accessoryItems;
	boolean		m_centerAccessories;
	String		m_overrideImageName;
	int			m_overrideImageColor;
	
	boolean		m_paused;
	c_MovieNode()
	{
		m_loop = true;
		m_imageFolder = "";
		m_autoSize = true;
		m_movieName = "";
		m_movieData = null;
		m_animName = "";
		m_animData = null;
		m_frameNumber = 0;
		m_lastFrameNumber = -1;
		m_frameTime = (float)0;
		m_loopCount = 0;
		m_repeatCount = 0;
		m_looped = false;
		m_stopped = false;
		m_images = new c_MovieImage[0];
		m_items = new c_MovieItem[0];
		m_accessories = new c_Stack55().m_Stack_new();
		m_overrideImageLayer = -1;
		m_overrideImage = null;
		m_accessoryItems = new c_Stack55().m_Stack_new();
		m_centerAccessories = false;
		m_overrideImageName = "";
		m_overrideImageColor = 0;
		m_paused = false;
	}
	/**
	 * Takes a pooled node and initializes it; w and h both zero make the node size itself from the
	 * movie.
	 */
	public static c_MovieNode m_CreateMovieNode(c_BaseNode parent, int uniqueId, float x, float y, float w, float h, String movieName, String animName, String imageFolder, boolean randomFrame, boolean loop, int color, float touchRectX, float touchRectY, float touchRectWidth, float touchRectHeight)
	{
		c_MovieNode node = bb_std_lang.as(c_MovieNode.class, c_MovieNode.m_GetFromPool());
		node.p_OnCreateMovieNode(parent, uniqueId, x, y, w, h, movieName, animName, imageFolder, randomFrame, loop, color, touchRectX, touchRectY, touchRectWidth, touchRectHeight);
		return node;
	}
	
	/**
	 * Panel-based variant with autosize always off, so the given size stays and the extra scale
	 * comes from the movie size.
	 */
	public static c_MovieNode m_CreateMovieNode2(c_BaseNode parent, int uniqueId, c_Panel panel, String movieName, String animName, String imageFolder, boolean randomFrame, boolean loop, int color, float x, float y, float w, float h)
	{
		c_MovieNode node = bb_std_lang.as(c_MovieNode.class, c_MovieNode.m_GetFromPool());
		node.p_OnCreateMovieNode2(parent, uniqueId, panel, movieName, animName, imageFolder, randomFrame, loop, color, x, y, w, h);
		return node;
	}	
	
		public int p_OnCreateMovieNode2(c_BaseNode parent, int uniqueId, c_Panel panel, String movieName, String animName, String imageFolder, boolean randomFrame, boolean loop, int color, float x, float y, float w, float h)
	{
		super.p_OnCreate3(parent, uniqueId, panel, x, y, w, h, 0.0f, 0, 1.0f, 0xffffff);
		p_Color2(color);
		p_SetLoop(loop);
		// Folder and autosize must be set before SetAnim, which reads both while loading images
		// and sizing the node.
		this.m_imageFolder = imageFolder;
		p_SetAutoSize(false);
		p_SetAnim(movieName, animName, randomFrame);
		p_CanParseTouch2(false);
		return 0;
	}
	
	/**
	 * Reuses a node from pool 9 when one is waiting, otherwise constructs a new one tagged with
	 * that pool id.
	 */
	public static Object m_GetFromPool()
	{
		c_Stack8 stack = c_ObjectPool.m_GetPool(9);
		if (stack.p_Length() > 0) {
			return stack.p_Pop();
		}
		return new c_MovieNode().m_MovieNode_new(9);
	}
	
	public c_MovieNode m_MovieNode_new(int poolId){
		super.m_BaseNode_new(poolId);
		return this;
	}
	
	/**
	 * Inserts after every entry whose layer is <= num, keeping the list sorted and equal layers in
	 * insertion order. For example, layers [0, 2, 2, 5] with num 2 insert at index 3.
	 */
	public final int p_AddAccessoryItem(int num, c_MovieAccessory acc)
	{
		acc.m_layer = num;
		int len = this.m_accessoryItems.p_Length();
		int i2 = 0;
		while (i2 < len) {
			if (this.m_accessoryItems.p_Get8(i2).m_layer <= num) {
				i2++;
			} else {
				this.m_accessoryItems.p_Insert10(i2, acc);
				return 0;
			}
		}
		this.m_accessoryItems.p_Push427(acc);
		return 0;
	}
	/**
	 * Applies frame commands cumulatively, from one after m_lastFrameNumber up to and including
	 * m_frameNumber, wrapping past the end. With 10 frames, last 8 and current 1, it applies 9, 0,
	 * 1. The early return when both numbers match avoids applying a frame twice.
	 */
	public final int p_Animate()
	{
		if (this.m_frameNumber == this.m_lastFrameNumber || bb_std_lang.length(this.m_movieData.m_frames) == 0) {
			return 0;
		}
		int i2 = this.m_lastFrameNumber + 1;
		if (i2 >= this.m_movieData.m_frameCount) {
			i2 = 0;
		}
		int numAccessories = this.m_accessories.p_Length();
		int q = i2;
		// The loop also ends when q returns to its start, so one call applies each frame at most
		// once.
		do {
			// Frame 0 starts the movie over, so every item is hidden before its commands run and
			// layers it does not mention stay hidden.
			if (q == 0) {
				int i3 = 0;
				c_MovieItem[] items = this.m_items;
				int len = bb_std_lang.length(items);
				while (i3 < len) {
					c_MovieItem item = items[i3];
					i3++;
					if (item != null) {
						item.m_visible = false;
					}
				}
			}
			c_MovieCommand[] cmds = this.m_movieData.m_frames[q].m_commands;
			int i4 = 0;
			int len2 = bb_std_lang.length(cmds);
			while (i4 < len2) {
				c_MovieCommand cmd = cmds[i4];
				i4++;
				// cmd.m_layer indexes m_items directly; SetAnim sized the array to the movie's
				// layer count.
				c_MovieItem item2 = this.m_items[cmd.m_layer];
				if (item2 == null) {
					item2 = new c_MovieItem().m_MovieItem_new();
					this.m_items[cmd.m_layer] = item2;
				}
				// Types 1 and 3 set the shape; type 1 also hides the item first, and it shows
				// again only if the command carries a position. Type 2 only moves or fades, and
				// type 4 hides the layer.
				int i5 = cmd.m_type;
				if (i5 == 1 || i5 == 3) {
					if (i5 == 1) {
						item2.m_visible = false;
					}
					item2.m_shape = cmd.m_shape;
					if (cmd.m_hasPosition) {
						item2.m_x = cmd.m_x;
						item2.m_y = cmd.m_y;
						item2.m_scaleX = cmd.m_scaleX;
						item2.m_scaleY = cmd.m_scaleY;
						item2.m_angle = cmd.m_angle;
						item2.m_visible = true;
					}
					if (cmd.m_hasAlpha) {
						item2.m_alpha = cmd.m_alpha;
						// A zero alpha hides the item even when its position just made it visible.
						if (item2.m_alpha == ((float) 0)) {
							item2.m_visible = false;
						}
					}
					// Only shape-setting commands refresh the override, since the replacement
					// depends on the shape's image.
					if (this.m_overrideImageLayer == cmd.m_layer) {
						item2.m_overrideImage = this.m_overrideImage;
					} else {
						p_UpdateAccessoryReplacementImage(item2, numAccessories);
					}
				} else if (i5 == 2) {
					if (cmd.m_hasPosition) {
						item2.m_x = cmd.m_x;
						item2.m_y = cmd.m_y;
						item2.m_scaleX = cmd.m_scaleX;
						item2.m_scaleY = cmd.m_scaleY;
						item2.m_angle = cmd.m_angle;
					}
					if (cmd.m_hasAlpha) {
						item2.m_alpha = cmd.m_alpha;
						if (item2.m_alpha != ((float) 0)) {
							item2.m_visible = true;
						} else {
							item2.m_visible = false;
						}
					}
				} else if (i5 == 4) {
					item2.m_visible = false;
				}
			}
			q++;
			if (q == this.m_frameNumber + 1) {
				break;
			}
			if (q >= this.m_movieData.m_frameCount) {
				q = 0;
			}
		} while (q != i2);
		// Accessory layering depends on where the items now are, so the list is rebuilt after
		// every frame step.
		if (this.m_accessoryItems.p_Length() != 0) {
			this.m_accessoryItems.p_Clear();
		}
		if (numAccessories != 0) {
			p_AnimateAccessories(numAccessories);
		}
		return 0;
	}
	/**
	 * For each accessory whose type has an entry in the base anim data, sets the pose, finds an
	 * anchor, and computes position, angle and scale. Image accessories are then queued into
	 * m_accessoryItems at a layer, while particle accessories are moved directly. adjustX, adjustY
	 * and adjustScale persist across passes of the loop, so a later particle accessory reuses the
	 * centering of the last image accessory.
	 */
	public final int p_AnimateAccessories(int numAccessories)
	{
		float adjustX = (float)0;
		float adjustY = (float)0;
		float adjustScale = (float)1;
		int count = bb_std_lang.length(this.m_items);
		int i = 0;
		while (i < numAccessories) {
			c_MovieAccessory acc = this.m_accessories.p_Get8(i);
			c_AccessoryData data = acc.m_data;
			c_AnimAccessory accAnim = this.m_movieData.m_baseAnimData.p_GetAccessoryForType(data.p_GetType());
			if (accAnim != null) {
				float x = (float)0;
				float y = (float)0;
				float itemX = (float)0;
				float itemY = (float)0;
				float angle = (float)0;
				boolean foundPart = false;
				boolean ground = data.p_GetGround();
				if (ground) {
					acc.p_SetPose2(this, "ground");
				} else {
					acc.p_SetPose2(this, accAnim.p_GetPose());
				}
				// Accessories with neither an image nor a particle skip placement entirely.
				if (!(acc.m_image == null && acc.m_particle == null)) {
					// Non-ground poses search the items in layer order for the first image whose
					// part data has a point of this accessory's type. That point's anchor, and the
					// item's position and angle, become the base.
					if (ground || accAnim.p_GetPose().compareTo("ground") == 0) {
						// ground accessories use a fixed anchor
						x = 300f;
						y = 375f;
						foundPart = true;
					} else {
						int j = 0;
						while (j < count) {
							if (foundPart) {
								break;
							}
							c_MovieItem item = this.m_items[j];
							if (item == null) {
								j++;
							} else {
								c_MovieShape shape = this.m_movieData.m_shapes[item.m_shape];
								c_MovieImage image = item.m_overrideImage;
								if (image == null) {
									image = this.m_images[shape.m_image];
								}
								if (image != null) {
									c_PartData part = c_PaperDollManager.m_GetPartData(image.m_name);
									if (part != null) {
										int numPoints = part.p_GetNumberPoints();
										int k = 0;
										while (k < numPoints) {
											c_PartPoint point = part.p_GetPoint(k);
											if (point.p_GetType() == data.p_GetType()) {
												x = point.p_GetAnchorX();
												y = point.p_GetAnchorY();
												itemX = item.m_x;
												itemY = item.m_y;
												angle = item.m_angle;
												foundPart = true;
												break;
											} else {
												k++;
											}
										}
									}
								}
								j++;
							}
						}
					}
					if (foundPart) {
						// Offset from the found anchor to the pose's scaled anchor, rotated by the
						// item's negated angle so the accessory follows the part's rotation.
						float offsetX = x - acc.m_pose.p_GetAnchorX() * acc.m_pose.p_GetScaleX();
						float offsetY = y - acc.m_pose.p_GetAnchorY() * acc.m_pose.p_GetScaleY();
						float offsetAngle = -angle;
						float offsetX2 = (float)Math.cos(bb_std_lang.D2R * offsetAngle) * offsetX  -  (float)Math.sin(bb_std_lang.D2R * offsetAngle) * offsetY;
						offsetY = offsetY * (float)Math.cos(bb_std_lang.D2R * offsetAngle) + offsetX * ((float)Math.sin(offsetAngle * bb_std_lang.D2R));
						offsetX = offsetX2;
						float manX = (float)0;
						float manY = (float)0;
						// With a pose angle, the extra terms shift the offset so the pose rotation
						// turns about the pose anchor rather than the origin, and the final angle
						// is reduced by the pose angle.
						if (acc.m_pose.p_GetAngle() != (float)0) {
							manX = acc.m_pose.p_GetAnchorX() * acc.m_pose.p_GetScaleX();
							manY = acc.m_pose.p_GetAnchorY() * acc.m_pose.p_GetScaleY();
							float tx = (float)Math.cos(bb_std_lang.D2R * offsetAngle) * manX  -  (float)Math.sin(bb_std_lang.D2R * offsetAngle) * manY;
							manY = manY * (float)Math.cos(bb_std_lang.D2R * offsetAngle) + manX * ((float)Math.sin(offsetAngle * bb_std_lang.D2R));
							manX = tx;
							float poseAngle = acc.m_pose.p_GetAngle();
							tx = (float)Math.cos(bb_std_lang.D2R * poseAngle) * manX  -  (float)Math.sin(bb_std_lang.D2R * poseAngle) * manY;
							float ty = (float)Math.cos(bb_std_lang.D2R * poseAngle) * manY + (float)Math.sin(bb_std_lang.D2R * poseAngle) * manX;
							offsetX += manX - tx;
							offsetY += manY - ty;
							angle -= poseAngle;
						}
						acc.m_x = itemX + offsetX;
						acc.m_y = itemY + offsetY;
						acc.m_angle = angle;
						acc.m_scaleX = acc.m_pose.p_GetScaleX();
						acc.m_scaleY = acc.m_pose.p_GetScaleY();
						// Fits the accessory's rotated bounding box into the node's unscaled size,
						// using the smaller of the width and height ratios, never above 1. For
						// example, an unscaled width of 200 and a box 400 wide give 0.5, and the
						// box is then centered.
						if (this.m_centerAccessories) {
							if (acc.m_image != null) {
								float w = acc.m_image.p_Width() * acc.m_scaleX;
								float h = acc.m_image.p_Height() * acc.m_scaleY;
								float angle2 = -acc.m_angle;
								// Corners of the scaled image rotated by -angle around its
								// position, starting at (m_x, m_y).
								float[] xPoints = new float[]{((float)0), ((float)0), ((float)0), ((float)0)};
								float[] yPoints = new float[]{((float)0), ((float)0), ((float)0), ((float)0)};
								xPoints[0] = acc.m_x;
								yPoints[0] = acc.m_y;
								xPoints[1] = xPoints[0] + ((float)Math.cos(bb_std_lang.D2R * angle2) * w - (float)Math.sin(bb_std_lang.D2R * angle2) * 0.0f);
								yPoints[1] = yPoints[0] + ((float)Math.cos(bb_std_lang.D2R * angle2) * 0.0f + (float)Math.sin(bb_std_lang.D2R * angle2) * w);
								xPoints[2] = xPoints[0] + ((float)Math.cos(bb_std_lang.D2R * angle2) * w - (float)Math.sin(bb_std_lang.D2R * angle2) * h);
								yPoints[2] = yPoints[0] + ((float)Math.cos(bb_std_lang.D2R * angle2) * h + (float)Math.sin(bb_std_lang.D2R * angle2) * w);
								xPoints[3] = xPoints[0] + ((float)Math.cos(bb_std_lang.D2R * angle2) * 0.0f - (float)Math.sin(bb_std_lang.D2R * angle2) * h);
								yPoints[3] = yPoints[0] + ((float)Math.cos(bb_std_lang.D2R * angle2) * h + (float)Math.sin(bb_std_lang.D2R * angle2) * 0.0f);
								float minX = xPoints[0];
								float minY = yPoints[0];
								float maxX = xPoints[0];
								float maxY = yPoints[0];
								int j2 = 1;
								while (j2 < 4) {
									if (xPoints[j2] < minX){
										minX = xPoints[j2];
									}
									if (xPoints[j2] > maxX){
										maxX = xPoints[j2];
									}
									if (yPoints[j2] < minY){
										minY = yPoints[j2];
									}
									if (yPoints[j2] > maxY){
										maxY = yPoints[j2];
									}
									j2++;
								}
								float offsetXAdjust = p_Width() / p_ExtraScaleX();
								float offsetYAdjust = p_Height() / p_ExtraScaleY();
								float maxWidth = maxX - minX;
								float maxHeight = maxY - minY;
								adjustScale = (float)1;
								if(maxWidth > offsetXAdjust){
									adjustScale = offsetXAdjust / maxWidth;
								}
								float scale3 = (float)1;
								if(maxHeight > offsetYAdjust){
									scale3 = offsetYAdjust / maxHeight;
								}
								if (scale3 < adjustScale) {
									adjustScale = scale3;
								}
								float centerOffsetX = (offsetXAdjust - maxWidth * adjustScale) * 0.5f;
								float centerOffsetY = (offsetYAdjust - maxHeight * adjustScale) * 0.5f;
								acc.m_x = (acc.m_x - minX) * adjustScale + centerOffsetX;
								acc.m_y = (acc.m_y - minY) * adjustScale + centerOffsetY;
								acc.m_scaleX *= adjustScale;
								acc.m_scaleY *= adjustScale;
								// Kept for later accessories in this pass that have no image.
								adjustX = (offsetXAdjust - maxWidth) * 0.5f - minX;
								adjustY = (offsetYAdjust - maxHeight) * 0.5f - minY;
							} else {
								// A particle accessory is shifted by the last centering offset and
								// scaled about the node center by the last fit scale.
								float offsetXAdjust2 = p_Width() / p_ExtraScaleX();
								float offsetYAdjust2 = p_Height() / p_ExtraScaleY();
								float scale4 = adjustScale;
								acc.m_x += adjustX;
								acc.m_y += adjustY;
								acc.m_x -= offsetXAdjust2 * 0.5f;
								acc.m_y -= offsetYAdjust2 * 0.5f;
								acc.m_x *= scale4;
								acc.m_y *= scale4;
								acc.m_x += offsetXAdjust2 * 0.5f;
								acc.m_y += offsetYAdjust2 * 0.5f;
								acc.m_scaleX *= scale4;
								acc.m_scaleY *= scale4;
							}
						}
						// Particles are placed directly in scaled node space and never enter
						// m_accessoryItems, so only image accessories reach OnRender.
						if (acc.m_particle != null) {
							acc.m_particle.p_SetPosition(acc.m_x * p_ExtraScaleX(), acc.m_y * p_ExtraScaleY());
							acc.m_particle.p_SetScale(acc.m_scaleX * p_ExtraScaleX(), acc.m_scaleY * p_ExtraScaleY());
							acc.m_particle.p_Rotation(acc.m_angle);
						} else {
							boolean frontOn = data.p_GetFront();
							boolean groundOn = data.p_GetGround();
							// Front and ground accessories take layer count, which OnRender draws
							// after every item.
							if (frontOn || groundOn) {
								p_AddAccessoryItem(count, acc);
							} else {
								// Order 1 or less draws before layer 0, and an order at or past
								// the item count draws last. Otherwise the search starts at layer
								// order-2 and goes down to the nearest existing item, and the
								// accessory draws right after it; with no item found it draws
								// first.
								int order = accAnim.p_GetOrder();
								if (order <= 1) {
									p_AddAccessoryItem(0, acc);
								} else if (order >= count) {
									p_AddAccessoryItem(count, acc);
								} else {
									int layer = order - 2;
									c_MovieItem nextItem = this.m_items[layer];
									if (nextItem == null) {
										layer = order - 3;
										while (layer >= 0) {
											if (!(nextItem == null && this.m_items[layer] == null)) {
												nextItem = this.m_items[layer];
												break;
											} else {
												layer += -1;
											}
										}
									}
									if (nextItem != null) {
										p_AddAccessoryItem(layer + 1, acc);
									} else {
										p_AddAccessoryItem(0, acc);
									}
								}
							}
						}
					} else if (acc.m_particle != null) {
						// No anchor was found this frame, so a particle accessory is hidden rather
						// than left where it was.
						acc.m_particle.p_Visible(false);
					}
				}
			}
			i++;
		}
		return 0;
	}
	
	public final int p_SetAutoSize(boolean b)
	{
		this.m_autoSize = b;
		return 0;
	}
	
	/**
	 * Extra scale maps movie coordinates to the node size; a node width of 150 over a movie width
	 * of 300 gives 0.5. Without movie data, or with a movie size of zero or less, that axis scale
	 * is 1.
	 */
	public final int p_CalcExtraScale(boolean x, boolean y)
	{
		if (x) {
			if (this.m_movieData != null && this.m_movieData.m_width > 0) {
				float f = (float)this.m_movieData.m_width;
				if (f != p_Width()) {
					p_ExtraScaleX2(p_Width() / f);
				} else {
					p_ExtraScaleX2((float)1);
				}
			} else {
				p_ExtraScaleX2((float)1);
			}
		}
		if (y) {
			if (this.m_movieData != null && this.m_movieData.m_height > 0) {
				float f2 = this.m_movieData.m_height;
				if (f2 != p_Height()) {
					p_ExtraScaleY2(p_Height() / f2);
				} else {
					p_ExtraScaleY2((float)1);
				}
				return 0;
			}
			p_ExtraScaleY2((float)1);
		}
		return 0;
	}
	@Override
	public final float p_Height()
	{
		return super.p_Height();
	}
	@Override
	public final int p_Height2(float h)
	{
		// Resizing one axis recalculates the extra scale for that axis only.
		super.p_Height2(h);
		p_CalcExtraScale(false, true);
		return 0;
	}
	public final int p_SetLoop(boolean b)
	{
		this.m_loop = b;
		return 0;
	}
	public final boolean p_IsLoop()
	{
		return this.m_loop;
	}
	public final int p_OnCreateMovieNode(c_BaseNode parent, int uniqueId, float x, float y, float w, float h, String movieName2, String animName2, String imageFolder2, boolean randomFrame, boolean loop2, int color, float touchRectX, float touchRectY, float touchRectWidth, float touchRectHeight)
	{
		super.p_OnCreate2(parent, uniqueId, x, y, w, h, touchRectX, touchRectY, touchRectWidth, touchRectHeight, 0.0f, 0, 1.0f, 0xffffff);
		p_Color2(color);
		p_SetLoop(loop2);
		this.m_imageFolder = imageFolder2;
		boolean isAutoSize = false;
		// Autosize only when both sizes are zero; SetAnim then sizes the node to the movie.
		if (w == ((float)0) && h == ((float)0)) {
			isAutoSize = true;
		}
		p_SetAutoSize(isAutoSize);
		p_SetAnim(movieName2, animName2, randomFrame);
		p_CanParseTouch2(false);
		return 0;
	}
	@Override
	public final int p_OnDestroy()
	{
		// Resets each field to the value the constructor gives, after destroying owned images,
		// items and accessories.
		this.m_movieName = "";
		this.m_animName = "";
		this.m_movieData = null;
		this.m_animData = null;
		this.m_frameNumber = 0;
		this.m_lastFrameNumber = -1;
		this.m_frameTime = (float)0;
		for (c_MovieImage image : this.m_images) {
			if (image != null) {
				image.p_Destroy();
			}
		}
		this.m_images = (c_MovieImage[])bb_std_lang.resize(this.m_images, 0, c_MovieImage.class);
		int len2 = bb_std_lang.length(this.m_items);
		int i2 = 0;
		while (i2 < len2) {
			c_MovieItem item = this.m_items[i2];
			i2++;
			if (item != null) {
				item.p_Destroy();
			}
		}
		this.m_items = (c_MovieItem[])bb_std_lang.resize(this.m_items, 0, c_MovieItem.class);
		c_Enumerator24 it = this.m_accessories.p_ObjectEnumerator();
		while (it.p_HasNext()) {
			c_MovieAccessory acc = it.p_NextObject();
			if (acc != null) {
				acc.p_Destroy();
			}
		}
		this.m_accessories.p_Clear();
		this.m_accessoryItems.p_Clear();
		c_Enumerator24 it2 = this.m_accessoryItems.p_ObjectEnumerator();
		while (it2.p_HasNext()) {
			c_MovieAccessory acc2 = it2.p_NextObject();
			if (acc2 != null) {
				acc2.p_Destroy();
			}
		}
		this.m_accessoryItems.p_Clear();
		if (this.m_overrideImage != null) {
			this.m_overrideImage.p_Destroy();
		}
		this.m_overrideImageLayer = -1;
		this.m_overrideImageName = "";
		this.m_overrideImageColor = 0;
		this.m_centerAccessories = false;
		this.m_loopCount = 0;
		this.m_repeatCount = 0;
		this.m_autoSize = true;
		this.m_loop = true;
		this.m_looped = false;
		this.m_stopped = false;
		this.m_paused = false;
		return 0;
	}
	/**
	 * Called after each wrap of the frame counter in OnUpdate2; it returns without doing anything.
	 */
	public final int p_OnLooped()
	{
		return 0;
	}
	@Override
	public final int p_OnRender()
	{
		// The tint is the node color when not white, and it applies only to each image's second
		// layer. `blending` records whether the current draw color is the tint, so SetColor is
		// called only on a change.
		boolean tinted = false;
		float rr = (float)0;
		float rg = (float)0;
		float rb = (float)0;
		boolean isColored = false;
		if(super.p_Color() != 0xffffff){
			isColored = true;
		}
		if (isColored) {
			tinted = true;
			rr = c_ColorRGB.m_R(super.p_Color());
			rg = c_ColorRGB.m_G(super.p_Color());
			rb = c_ColorRGB.m_B(super.p_Color());
		}
		int accessLen = this.m_accessoryItems.p_Length();
		int k = bb_std_lang.length(this.m_items);
		int i3 = 0;
		boolean blending = false;
		int k2 = 0;
		// k2 runs one past the last layer so that accessories at layer count draw after all items.
		// Before item k2 draws, every accessory with layer <= k2 draws, with i3 advancing through
		// the sorted list.
		while (k2 <= k) {
			if (accessLen != 0) {
				while (i3 < accessLen) {
					c_MovieAccessory accessoryItem = this.m_accessoryItems.p_Get8(i3);
					if (accessoryItem.m_layer <= k2) {
						i3++;
						bb_graphics_wrappedmojo2.g_PushMatrix();
						if (!(accessoryItem.m_x == 0.0f && accessoryItem.m_y == 0.0f)) {
							bb_graphics_wrappedmojo2.g_Translate(accessoryItem.m_x, accessoryItem.m_y);
						}
						if (accessoryItem.m_angle != 0.0f) {
							bb_graphics_wrappedmojo2.g_Rotate(accessoryItem.m_angle);
						}
						if (accessoryItem.m_scaleX != 1.0f || accessoryItem.m_scaleY != 1.0f) {
							bb_graphics_wrappedmojo2.g_Scale(accessoryItem.m_scaleX, accessoryItem.m_scaleY);
						}
						if (tinted && blending) {
							blending = false;
							bb_graphics_wrappedmojo2.g_SetColor(255.0f, 255.0f, 255.0f);
						}
						accessoryItem.m_image.p_Draw(0.0f, 0.0f);
						bb_graphics_wrappedmojo2.g_PopMatrix();
					} else {
						break;
					}
				}
			}
			if (k2 == k) {
				break;
			}
			c_MovieItem item = this.m_items[k2];
			if (item == null || !item.m_visible) {
				k2++;
			} else {
				int i5 = item.m_shape;
				if (i5 == -1) {
					k2++;
				} else {
					c_MovieShape shape = this.m_movieData.m_shapes[i5];
					c_MovieImage drawImage = item.m_overrideImage;
					if (drawImage == null) {
						drawImage = this.m_images[shape.m_image];
					}
					if (drawImage == null) {
						k2++;
					} else {
						boolean i3_pop = false;
						float pushAlpha = 0.0f;
						// The item alpha multiplies the current alpha, which is restored after the
						// draw.
						if (item.m_alpha != 1.0f) {
							i3_pop = true;
							pushAlpha = bb_graphics_wrappedmojo2.g_GetAlpha();
							bb_graphics_wrappedmojo2.g_SetAlpha(item.m_alpha * pushAlpha);
						}
						bb_graphics_wrappedmojo2.g_PushMatrix();
						if (!(item.m_x == 0.0f && item.m_y == 0.0f)) {
							bb_graphics_wrappedmojo2.g_Translate(item.m_x, item.m_y);
						}
						if (item.m_angle != 0.0f) {
							bb_graphics_wrappedmojo2.g_Rotate(item.m_angle);
						}
						if (item.m_scaleX != 1.0f || item.m_scaleY != 1.0f) {
							bb_graphics_wrappedmojo2.g_Scale(item.m_scaleX, item.m_scaleY);
						}
						// Transform order is item translate, rotate and scale, then the shape's
						// offset in that scaled, rotated space.
						if (shape.m_offsetX != 0 || shape.m_offsetY != 0) {
							bb_graphics_wrappedmojo2.g_Translate((float)shape.m_offsetX, (float)shape.m_offsetY);
						}
						// Up to three image layers draw in order; the first and third always draw
						// in plain white.
						if (drawImage.m_image1 != null) {
							if (tinted && blending) {
								blending = false;
								bb_graphics_wrappedmojo2.g_SetColor(255.0f, 255.0f, 255.0f);
							}
							drawImage.m_image1.p_Draw(0.0f, 0.0f);
						}
						if (drawImage.m_image2 != null) {
							// A second layer with its own color draws in that color and resets to
							// white; otherwise it takes the node tint.
							if (drawImage.m_mColor != 0xffffff) {
								bb_graphics_wrappedmojo2.g_SetColor(c_ColorRGB.m_R(drawImage.m_mColor), c_ColorRGB.m_G(drawImage.m_mColor), c_ColorRGB.m_B(drawImage.m_mColor));
								drawImage.m_image2.p_Draw(0.0f, 0.0f);
								blending = false;
								bb_graphics_wrappedmojo2.g_SetColor(255.0f, 255.0f, 255.0f);
							} else {
								if (tinted && !blending) {
									blending = true;
									bb_graphics_wrappedmojo2.g_SetColor(rr, rg, rb);
								}
								drawImage.m_image2.p_Draw(0.0f, 0.0f);
							}
						}
						if (drawImage.m_image3 != null) {
							if (tinted && blending) {
								blending = false;
								bb_graphics_wrappedmojo2.g_SetColor(255.0f, 255.0f, 255.0f);
							}
							drawImage.m_image3.p_Draw(0.0f, 0.0f);
						}
						bb_graphics_wrappedmojo2.g_PopMatrix();
						if (i3_pop) {
							bb_graphics_wrappedmojo2.g_SetAlpha(pushAlpha);
						}
						k2++;
					}
				}
			}
		}
		// Leaves the draw color white for whatever renders next.
		if (tinted && blending) {
			bb_graphics_wrappedmojo2.g_SetColor(255.0f, 255.0f, 255.0f);
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float dt)
	{
		// m_looped is true only during the update in which the movie wrapped.
		if (this.m_looped) {
			this.m_looped = false;
		}
		if (this.m_paused || this.m_stopped) {
			return 0;
		}
		if (this.m_movieData == null) {
			return 0;
		}
		float f = this.m_movieData.m_rate;
		if (f <= 0.0f || this.m_movieData.m_frameCount <= 0) {
			return 0;
		}
		// Several frames can pass in one update. With a rate of 0.1, a carried time of 0.05 and a
		// dt of 0.27, the total of 0.32 steps three frames and keeps about 0.02.
		this.m_frameTime += dt;
		if (this.m_frameTime >= f) {
			// Recorded before stepping so that Animate replays every frame passed in this update.
			this.m_lastFrameNumber = this.m_frameNumber;
			while (this.m_frameTime >= this.m_movieData.m_rate && !this.m_stopped) {
				this.m_frameNumber++;
				if (this.m_frameNumber >= this.m_movieData.m_frameCount) {
					this.m_looped = true;
					c_EventData event = c_EventData.m_Create2(super.p_Tag());
					c_EventData data2 = c_EventData.m_Create2(super.p_UserInt2());
					// Each wrap raises an event keyed by UIId(104, unique id), carrying the node's
					// tag and user int.
					c_EventManager.m_CallEvent(bb_uiid.g_UIId(104, super.p_UniqueId()), event, data2, null);
					// A nonzero repeat count restarts the movie even with looping off, using up
					// one repeat per wrap. With neither, the node holds on the last frame and
					// stops.
					if (this.m_loop || this.m_repeatCount != 0) {
						if (this.m_repeatCount != 0) {
							this.m_repeatCount--;
						}
						this.m_frameNumber = 0;
						this.m_loopCount++;
					} else {
						this.m_frameNumber = this.m_movieData.m_frameCount - 1;
						this.m_stopped = true;
					}
					p_OnLooped();
				}
				this.m_frameTime -= this.m_movieData.m_rate;
			}
			// Animate runs once after all steps, applying the commands of skipped frames
			// cumulatively.
			p_Animate();
		}
		return 0;
	}
	/**
	 * Movie and anim data are reloaded only when their names change, but playback state is reset
	 * on every call.
	 */
	public final int p_SetAnim( String movieName, String animName, boolean randomFrame)
	{
		boolean isAutoSize = this.m_autoSize;
		if (this.m_movieName.compareTo(movieName) != 0) {
			this.m_movieName = movieName;
			if (movieName.length() != 0) {
				this.m_movieData = c_MovieManager.m_GetMovie(movieName);
			} else {
				this.m_movieData = null;
			}
			// Autosize takes the movie's width and height as the node size, or 0 by 0 without a
			// movie; otherwise the size stays and the extra scale is recalculated.
			if (isAutoSize) {
				if (this.m_movieData != null && isAutoSize) {
					p_SetSize((float)this.m_movieData.m_width, (float)this.m_movieData.m_height);
				} else {
					p_SetSize(0.0f, 0.0f);
				}
			} else {
				p_CalcExtraScale(true, true);
			}
		}
		if (this.m_animName.compareTo(animName) != 0) {
			this.m_animName = animName;
			if (animName.length() != 0) {
				this.m_animData = c_MovieManager.m_GetAnim(animName, "");
			} else {
				this.m_animData = null;
			}
		}
		this.m_frameNumber = 0;
		this.m_lastFrameNumber = -1;
		this.m_frameTime = (float)0;
		this.m_loopCount = 0;
		this.m_repeatCount = 0;
		this.m_looped = false;
		// Without movie data the node is stopped, so OnUpdate2 returns early.
		this.m_stopped = this.m_movieData == null;
		if (this.m_movieData != null) {
			// With m_lastFrameNumber at -1, the later Animate call replays frames 0 through the
			// random start frame, so item state matches that frame.
			if (randomFrame) {
				int n = bb_std_lang.length(this.m_movieData.m_frames);
				this.m_frameNumber = (int)(bb_random.g_Rnd() * ((float)((n - 1))));
			}
			for (c_MovieImage image : this.m_images) {
				if (image != null) {
					image.p_Destroy();
				}
			}
			int n2 = this.m_movieData.m_imageCount;
			this.m_images = (c_MovieImage[])bb_std_lang.resize(this.m_images, n2, c_MovieImage.class);
			int i2 = 0;
			while (i2 < n2) {
				int j2 = i2;
				i2++;
				String tempStr = this.m_movieData.m_images[j2];
				if (tempStr.length() != 0) {
					// When the anim data has replacement images, each movie image name is mapped
					// through it. An empty result leaves the slot null, which OnRender skips, and
					// the folder is prefixed to the final name.
					if (this.m_animData == null || this.m_animData.m_replacementImages.p_Count() <= 0) {
						c_MovieImage mi = new c_MovieImage();
						this.m_images[j2] = mi.m_MovieImage_new(this.m_imageFolder + tempStr, 0xffffff);
					} else {
						tempStr = this.m_animData.m_replacementImages.p_Get(tempStr);
						if (tempStr.length() == 0) {
							this.m_images[j2] = null;
						} else {
							c_MovieImage mi2 = new c_MovieImage();
							this.m_images[j2] = mi2.m_MovieImage_new(m_imageFolder +tempStr, 0xffffff);
						}
					}
				} else {
					this.m_images[j2] = null;
				}
			}
			// A fresh array with one slot per layer, so every item starts null and is created on
			// the first command for its layer.
			c_MovieItem[] items = new c_MovieItem[0];
			this.m_items = items;
			this.m_items = (c_MovieItem[])bb_std_lang.resize(items, this.m_movieData.m_layers, c_MovieItem.class);
			// Applies the frame commands up to the start frame at once, before the first update.
			p_Animate();
		} else {
			c_MovieImage[] images = new c_MovieImage[0];
			this.m_images = images;
			c_MovieItem[] items = new c_MovieItem[0];
			this.m_items = items;
		}
		return 0;
	}
	@Override
	public final int p_SetupRenderColor()
	{
		// The render node color stays white because OnRender applies the tint itself, per image
		// layer.
		p_RenderNode().p_Color3(c_ColorRGB.m_Components(0xffffff));
		return 0;
	}
	/**
	 * Gives an item an override image when its shape's image has part data with a
	 * replacement-image point matching an attached non-ground accessory of the same type, and the
	 * first such match decides. A new image is made only when the name differs, and a matching
	 * accessory without an anim entry clears the override. With no image, no part data or no
	 * match, any override is destroyed and cleared.
	 */
	public final int p_UpdateAccessoryReplacementImage(c_MovieItem item, int numAccessories)
	{
		c_MovieShape shape = this.m_movieData.m_shapes[item.m_shape];
		c_MovieImage image = this.m_images[shape.m_image];
		if (image == null) {
			if (item.m_overrideImage != null) {
				item.m_overrideImage.p_Destroy();
			}
			item.m_overrideImage = null;
			return 0;
		}
		c_PartData part = c_PaperDollManager.m_GetPartData(image.m_name);
		if (part == null) {
			if (item.m_overrideImage != null) {
				item.m_overrideImage.p_Destroy();
			}
			item.m_overrideImage = null;
			return 0;
		}
		int numPoints = part.p_GetNumberPoints();
		int i = 0;
		while (i < numPoints) {
			int j = i;
			i++;
			c_PartPoint point = part.p_GetPoint(j);
			if (point.p_HasReplacementImage()) {
				int j2 = 0;
				while (j2 < numAccessories) {
					int k = j2;
					j2++;
					c_MovieAccessory acc = this.m_accessories.p_Get8(k);
					if (point.p_GetType() == acc.m_data.p_GetType() && !acc.m_data.p_GetGround()) {
						c_AnimAccessory accAnim = this.m_movieData.m_baseAnimData.p_GetAccessoryForType(acc.m_data.p_GetType());
						if (accAnim == null) {
							if (item.m_overrideImage != null) {
								item.m_overrideImage.p_Destroy();
							}
							item.m_overrideImage = null;
						} else if (item.m_overrideImage == null || item.m_overrideImage.m_name.compareTo(point.p_GetReplacementImage()) != 0) {
							c_MovieImage mi = new c_MovieImage();
							item.m_overrideImage = mi.m_MovieImage_new(point.p_GetReplacementImage(), 0xffffff);
						}
						return 0;
					}
				}
			}
		}
		if (item.m_overrideImage != null) {
			item.m_overrideImage.p_Destroy();
		}
		item.m_overrideImage = null;
		return 0;
	}
	@Override
	public final float p_Width()
	{
		return super.p_Width();
	}
	@Override
	public final int p_Width2(float w)
	{
		super.p_Width2(w);
		p_CalcExtraScale(true, false);
		return 0;
	}
}
