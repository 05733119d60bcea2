package com.solvelix.wordvistas;

class MovieNode extends BaseNode
{
	boolean		loop;
	String		imageFolder;
	boolean		autoSize;
	String		movieName;
	MovieData	movieData;
	String		animName;
	AnimData	animData;
	int			frameNumber;
	int			lastFrameNumber;
	float		frameTime;
	int			loopCount;
	int			repeatCount;
	boolean		looped;
	boolean		stopped;
	MovieImage[] images;
	MovieItem[] items;
	AccessoryStack	accessories;
	int			overrideImageLayer;
	MovieImage	overrideImage;
	AccessoryStack	accessoryItems;
	boolean		centerAccessories;
	String		overrideImageName;
	int			overrideImageColor;
	
	boolean		paused;
	MovieNode()
	{
		loop = true;
		imageFolder = "";
		autoSize = true;
		movieName = "";
		movieData = null;
		animName = "";
		animData = null;
		frameNumber = 0;
		lastFrameNumber = -1;
		frameTime = (float)0;
		loopCount = 0;
		repeatCount = 0;
		looped = false;
		stopped = false;
		images = new MovieImage[0];
		items = new MovieItem[0];
		accessories = new AccessoryStack().newStack();
		overrideImageLayer = -1;
		overrideImage = null;
		accessoryItems = new AccessoryStack().newStack();
		centerAccessories = false;
		overrideImageName = "";
		overrideImageColor = 0;
		paused = false;
	}
	public static MovieNode createMovieNode(BaseNode parent, int uniqueId, float x, float y, float w, float h, String movieName, String animName, String imageFolder, boolean randomFrame, boolean loop, int color, float touchRectX, float touchRectY, float touchRectWidth, float touchRectHeight)
	{
		MovieNode node = bb_std_lang.as(MovieNode.class, MovieNode.getFromPool());
		node.onCreateMovieNode(parent, uniqueId, x, y, w, h, movieName, animName, imageFolder, randomFrame, loop, color, touchRectX, touchRectY, touchRectWidth, touchRectHeight);
		return node;
	}
	
	public static MovieNode createMovieNode2(BaseNode parent, int uniqueId, Panel panel, String movieName, String animName, String imageFolder, boolean randomFrame, boolean loop, int color, float x, float y, float w, float h)
	{
		MovieNode node = bb_std_lang.as(MovieNode.class, MovieNode.getFromPool());
		node.onCreateMovieNode2(parent, uniqueId, panel, movieName, animName, imageFolder, randomFrame, loop, color, x, y, w, h);
		return node;
	}	
	
		public int onCreateMovieNode2(BaseNode parent, int uniqueId, Panel panel, String movieName, String animName, String imageFolder, boolean randomFrame, boolean loop, int color, float x, float y, float w, float h)
	{
		super.onCreate3(parent, uniqueId, panel, x, y, w, h, 0.0f, 0, 1.0f, 0xffffff);
		setColor(color);
		setLoop(loop);
		this.imageFolder = imageFolder;
		setAutoSize(false);
		setAnim(movieName, animName, randomFrame);
		setCanParseTouch(false);
		return 0;
	}
	
	public static Object getFromPool()
	{
		ObjectStack stack = ObjectPool.getPool(9);
		if (stack.length() > 0) {
			return stack.pop();
		}
		return new MovieNode().init(9);
	}
	
	public MovieNode init(int poolId){
		super.init(poolId);
		return this;
	}
	
	public final int addAccessoryItem(int num, MovieAccessory acc)
	{
		acc.layer = num;
		int len = this.accessoryItems.length();
		int i2 = 0;
		while (i2 < len) {
			if (this.accessoryItems.get(i2).layer <= num) {
				i2++;
			} else {
				this.accessoryItems.insert(i2, acc);
				return 0;
			}
		}
		this.accessoryItems.push(acc);
		return 0;
	}
	public final int animate()
	{
		// Replays commands from the frame after the last applied one up to the current frame, so
		// skipped frames still take effect. Returns early when the frame has not changed or the
		// movie has no frames; movieData must be non-null here.
		if (this.frameNumber == this.lastFrameNumber || bb_std_lang.length(this.movieData.frames) == 0) {
			return 0;
		}
		// Start one past the last applied frame, wrapping to 0; with lastFrameNumber at -1 after a
		// reset this starts at frame 0.
		int i2 = this.lastFrameNumber + 1;
		if (i2 >= this.movieData.frameCount) {
			i2 = 0;
		}
		int numAccessories = this.accessories.length();
		int q = i2;
		do {
			// Passing frame 0 means a new cycle starts, so every layer is hidden first and frame 0
			// rebuilds visibility from scratch.
			if (q == 0) {
				int i3 = 0;
				MovieItem[] items = this.items;
				int len = bb_std_lang.length(items);
				while (i3 < len) {
					MovieItem item = items[i3];
					i3++;
					if (item != null) {
						item.visible = false;
					}
				}
			}
			MovieCommand[] cmds = this.movieData.frames[q].commands;
			int i4 = 0;
			int len2 = bb_std_lang.length(cmds);
			while (i4 < len2) {
				MovieCommand cmd = cmds[i4];
				i4++;
				// cmd.layer indexes items directly, so it must be below movieData.layers, the
				// length items is sized to in setAnim. Layers are created lazily on their first
				// command.
				MovieItem item2 = this.items[cmd.layer];
				if (item2 == null) {
					item2 = new MovieItem().init();
					this.items[cmd.layer] = item2;
				}
				int i5 = cmd.type;
				// Types 1 and 3 set a shape. Type 1 also hides the item unless the same command
				// carries a position, and a zero alpha hides it either way. Type 2 only moves or
				// fades, and type 4 hides.
				if (i5 == 1 || i5 == 3) {
					if (i5 == 1) {
						item2.visible = false;
					}
					item2.shape = cmd.shape;
					if (cmd.hasPosition) {
						item2.x = cmd.x;
						item2.y = cmd.y;
						item2.scaleX = cmd.scaleX;
						item2.scaleY = cmd.scaleY;
						item2.angle = cmd.angle;
						item2.visible = true;
					}
					if (cmd.hasAlpha) {
						item2.alpha = cmd.alpha;
						if (item2.alpha == ((float) 0)) {
							item2.visible = false;
						}
					}
					// The override image set for this layer wins over accessory replacement
					// images, so the replacement lookup is skipped for it.
					if (this.overrideImageLayer == cmd.layer) {
						item2.overrideImage = this.overrideImage;
					} else {
						updateAccessoryReplacementImage(item2, numAccessories);
					}
				} else if (i5 == 2) {
					if (cmd.hasPosition) {
						item2.x = cmd.x;
						item2.y = cmd.y;
						item2.scaleX = cmd.scaleX;
						item2.scaleY = cmd.scaleY;
						item2.angle = cmd.angle;
					}
					if (cmd.hasAlpha) {
						item2.alpha = cmd.alpha;
						if (item2.alpha != ((float) 0)) {
							item2.visible = true;
						} else {
							item2.visible = false;
						}
					}
				} else if (i5 == 4) {
					item2.visible = false;
				}
			}
			q++;
			// Stop after the current frame is applied. The while condition also ends the loop
			// after one full cycle if the current frame is never reached.
			if (q == this.frameNumber + 1) {
				break;
			}
			if (q >= this.movieData.frameCount) {
				q = 0;
			}
		} while (q != i2);
		// Accessory draw order is rebuilt from scratch on every animate, so the previous frame's
		// entries are dropped first.
		if (this.accessoryItems.length() != 0) {
			this.accessoryItems.clear();
		}
		if (numAccessories != 0) {
			animateAccessories(numAccessories);
		}
		return 0;
	}
	public final int animateAccessories(int numAccessories)
	{
		float adjustX = (float)0;
		float adjustY = (float)0;
		float adjustScale = (float)1;
		int count = bb_std_lang.length(this.items);
		int i = 0;
		while (i < numAccessories) {
			MovieAccessory acc = this.accessories.get(i);
			AccessoryData data = acc.data;
			AnimAccessory accAnim = this.movieData.baseAnimData.getAccessoryForType(data.getType());
			if (accAnim != null) {
				float x = (float)0;
				float y = (float)0;
				float itemX = (float)0;
				float itemY = (float)0;
				float angle = (float)0;
				boolean foundPart = false;
				boolean ground = data.getGround();
				if (ground) {
					acc.setPose(this, "ground");
				} else {
					acc.setPose(this, accAnim.getPose());
				}
				if (!(acc.image == null && acc.particle == null)) {
					if (ground || accAnim.getPose().compareTo("ground") == 0) {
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
							MovieItem item = this.items[j];
							if (item == null) {
								j++;
							} else {
								MovieShape shape = this.movieData.shapes[item.shape];
								MovieImage image = item.overrideImage;
								if (image == null) {
									image = this.images[shape.image];
								}
								if (image != null) {
									PartData part = PaperDollManager.getPartData(image.name);
									if (part != null) {
										int numPoints = part.getNumberPoints();
										int k = 0;
										while (k < numPoints) {
											PartPoint point = part.getPoint(k);
											if (point.getType() == data.getType()) {
												x = point.getAnchorX();
												y = point.getAnchorY();
												itemX = item.x;
												itemY = item.y;
												angle = item.angle;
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
						// Subtract the pose anchor scaled by the pose scale, then rotate by minus
						// the item angle so the offset follows the item's rotation.
						float offsetX = x - acc.pose.getAnchorX() * acc.pose.getScaleX();
						float offsetY = y - acc.pose.getAnchorY() * acc.pose.getScaleY();
						float offsetAngle = -angle;
						float offsetX2 = (float)Math.cos(bb_std_lang.D2R * offsetAngle) * offsetX  -  (float)Math.sin(bb_std_lang.D2R * offsetAngle) * offsetY;
						offsetY = offsetY * (float)Math.cos(bb_std_lang.D2R * offsetAngle) + offsetX * ((float)Math.sin(offsetAngle * bb_std_lang.D2R));
						offsetX = offsetX2;
						float manX = (float)0;
						float manY = (float)0;
						// A non-zero pose angle pivots the accessory around its scaled anchor
						// rather than its origin. The anchor is rotated by the pose angle and the
						// difference is added to the offset, and the pose angle is subtracted from
						// the final angle.
						if (acc.pose.getAngle() != (float)0) {
							manX = acc.pose.getAnchorX() * acc.pose.getScaleX();
							manY = acc.pose.getAnchorY() * acc.pose.getScaleY();
							float tx = (float)Math.cos(bb_std_lang.D2R * offsetAngle) * manX  -  (float)Math.sin(bb_std_lang.D2R * offsetAngle) * manY;
							manY = manY * (float)Math.cos(bb_std_lang.D2R * offsetAngle) + manX * ((float)Math.sin(offsetAngle * bb_std_lang.D2R));
							manX = tx;
							float poseAngle = acc.pose.getAngle();
							tx = (float)Math.cos(bb_std_lang.D2R * poseAngle) * manX  -  (float)Math.sin(bb_std_lang.D2R * poseAngle) * manY;
							float ty = (float)Math.cos(bb_std_lang.D2R * poseAngle) * manY + (float)Math.sin(bb_std_lang.D2R * poseAngle) * manX;
							offsetX += manX - tx;
							offsetY += manY - ty;
							angle -= poseAngle;
						}
						acc.x = itemX + offsetX;
						acc.y = itemY + offsetY;
						acc.angle = angle;
						acc.scaleX = acc.pose.getScaleX();
						acc.scaleY = acc.pose.getScaleY();
						if (this.centerAccessories) {
							if (acc.image != null) {
								// Takes the axis-aligned bounds of the rotated, scaled image
								// rectangle, then scales it down, never up, to fit the node's
								// unscaled width and height, and centres it. For example, bounds
								// of 200x100 in a 100x100 area give a scale of min(0.5, 1) = 0.5,
								// then an x offset of (100-100)/2 = 0 and a y offset of (100-50)/2
								// = 25.
								float w = acc.image.width() * acc.scaleX;
								float h = acc.image.height() * acc.scaleY;
								float angle2 = -acc.angle;
								float[] xPoints = new float[]{((float)0), ((float)0), ((float)0), ((float)0)};
								float[] yPoints = new float[]{((float)0), ((float)0), ((float)0), ((float)0)};
								xPoints[0] = acc.x;
								yPoints[0] = acc.y;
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
								// width() and height() include extraScale, so dividing by it gives
								// the size in movie coordinates, the space the accessory positions
								// are in.
								float offsetXAdjust = width() / extraScaleX();
								float offsetYAdjust = height() / extraScaleY();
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
								acc.x = (acc.x - minX) * adjustScale + centerOffsetX;
								acc.y = (acc.y - minY) * adjustScale + centerOffsetY;
								acc.scaleX *= adjustScale;
								acc.scaleY *= adjustScale;
								adjustX = (offsetXAdjust - maxWidth) * 0.5f - minX;
								adjustY = (offsetYAdjust - maxHeight) * 0.5f - minY;
							} else {
								// Particle accessories reuse the shift and scale of the most
								// recent image accessory, scaled about the node's centre.
								float offsetXAdjust2 = width() / extraScaleX();
								float offsetYAdjust2 = height() / extraScaleY();
								float scale4 = adjustScale;
								acc.x += adjustX;
								acc.y += adjustY;
								acc.x -= offsetXAdjust2 * 0.5f;
								acc.y -= offsetYAdjust2 * 0.5f;
								acc.x *= scale4;
								acc.y *= scale4;
								acc.x += offsetXAdjust2 * 0.5f;
								acc.y += offsetYAdjust2 * 0.5f;
								acc.scaleX *= scale4;
								acc.scaleY *= scale4;
							}
						}
						if (acc.particle != null) {
							// Particles are positioned in node pixels, so movie coordinates are
							// multiplied by extraScale here.
							acc.particle.setPosition(acc.x * extraScaleX(), acc.y * extraScaleY());
							acc.particle.setScale(acc.scaleX * extraScaleX(), acc.scaleY * extraScaleY());
							acc.particle.rotation(acc.angle);
						} else {
							boolean frontOn = data.getFront();
							boolean groundOn = data.getGround();
							// Front and ground accessories draw after every layer. The others draw
							// relative to the anchor's layer order, where order 1 or less draws
							// before layer 0.
							if (frontOn || groundOn) {
								addAccessoryItem(count, acc);
							} else {
								int order = accAnim.getOrder();
								if (order <= 1) {
									addAccessoryItem(0, acc);
								} else if (order >= count) {
									addAccessoryItem(count, acc);
								} else {
									// Place the accessory just after the nearest existing item at
									// or below order-2, searching downward. If there is none, it
									// draws first.
									int layer = order - 2;
									MovieItem nextItem = this.items[layer];
									if (nextItem == null) {
										layer = order - 3;
										while (layer >= 0) {
											if (!(nextItem == null && this.items[layer] == null)) {
												nextItem = this.items[layer];
												break;
											} else {
												layer += -1;
											}
										}
									}
									if (nextItem != null) {
										addAccessoryItem(layer + 1, acc);
									} else {
										addAccessoryItem(0, acc);
									}
								}
							}
						}
					} else if (acc.particle != null) {
						acc.particle.visible(false);
					}
				}
			}
			i++;
		}
		return 0;
	}
	
	public final int setAutoSize(boolean b)
	{
		this.autoSize = b;
		return 0;
	}
	
	public final int calcExtraScale(boolean x, boolean y)
	{
		if (x) {
			if (this.movieData != null && this.movieData.width > 0) {
				float f = (float)this.movieData.width;
				if (f != width()) {
					setExtraScaleX(width() / f);
				} else {
					setExtraScaleX((float)1);
				}
			} else {
				setExtraScaleX((float)1);
			}
		}
		if (y) {
			if (this.movieData != null && this.movieData.height > 0) {
				float f2 = this.movieData.height;
				if (f2 != height()) {
					setExtraScaleY(height() / f2);
				} else {
					setExtraScaleY((float)1);
				}
				return 0;
			}
			setExtraScaleY((float)1);
		}
		return 0;
	}
	@Override
	public final float height()
	{
		return super.height();
	}
	@Override
	public final int setHeight(float h)
	{
		super.setHeight(h);
		calcExtraScale(false, true);
		return 0;
	}
	public final int setLoop(boolean b)
	{
		this.loop = b;
		return 0;
	}
	public final boolean isLoop()
	{
		return this.loop;
	}
	public final int onCreateMovieNode(BaseNode parent, int uniqueId, float x, float y, float w, float h, String movieName2, String animName2, String imageFolder2, boolean randomFrame, boolean loop2, int color, float touchRectX, float touchRectY, float touchRectWidth, float touchRectHeight)
	{
		super.onCreate2(parent, uniqueId, x, y, w, h, touchRectX, touchRectY, touchRectWidth, touchRectHeight, 0.0f, 0, 1.0f, 0xffffff);
		setColor(color);
		setLoop(loop2);
		this.imageFolder = imageFolder2;
		boolean isAutoSize = false;
		// A zero width and height mean the node takes its size from the movie in setAnim.
		if (w == ((float)0) && h == ((float)0)) {
			isAutoSize = true;
		}
		setAutoSize(isAutoSize);
		setAnim(movieName2, animName2, randomFrame);
		setCanParseTouch(false);
		return 0;
	}
	@Override
	public final int onDestroy()
	{
		this.movieName = "";
		this.animName = "";
		this.movieData = null;
		this.animData = null;
		this.frameNumber = 0;
		this.lastFrameNumber = -1;
		this.frameTime = (float)0;
		for (MovieImage image : this.images) {
			if (image != null) {
				image.destroy();
			}
		}
		// Images and items were destroyed just above, so the arrays are emptied to avoid keeping
		// destroyed objects when the node returns to the pool.
		this.images = (MovieImage[])bb_std_lang.resize(this.images, 0, MovieImage.class);
		int len2 = bb_std_lang.length(this.items);
		int i2 = 0;
		while (i2 < len2) {
			MovieItem item = this.items[i2];
			i2++;
			if (item != null) {
				item.destroy();
			}
		}
		this.items = (MovieItem[])bb_std_lang.resize(this.items, 0, MovieItem.class);
		AccessoryEnumerator it = this.accessories.objectEnumerator();
		while (it.hasNext()) {
			MovieAccessory acc = it.nextObject();
			if (acc != null) {
				acc.destroy();
			}
		}
		this.accessories.clear();
		AccessoryEnumerator it2 = this.accessoryItems.objectEnumerator();
		while (it2.hasNext()) {
			MovieAccessory acc2 = it2.nextObject();
			if (acc2 != null) {
				acc2.destroy();
			}
		}
		this.accessoryItems.clear();
		if (this.overrideImage != null) {
			this.overrideImage.destroy();
		}
		this.overrideImageLayer = -1;
		this.overrideImageName = "";
		this.overrideImageColor = 0;
		this.centerAccessories = false;
		this.loopCount = 0;
		this.repeatCount = 0;
		this.autoSize = true;
		this.loop = true;
		this.looped = false;
		this.stopped = false;
		this.paused = false;
		return 0;
	}
	public final int onLooped()
	{
		return 0;
	}
	@Override
	public final int onRender()
	{
		boolean tinted = false;
		float rr = (float)0;
		float rg = (float)0;
		float rb = (float)0;
		boolean isColored = false;
		if(super.color() != 0xffffff){
			isColored = true;
		}
		if (isColored) {
			tinted = true;
			rr = ColorRGB.r(super.color());
			rg = ColorRGB.g(super.color());
			rb = ColorRGB.b(super.color());
		}
		int accessLen = this.accessoryItems.length();
		int k = bb_std_lang.length(this.items);
		int i3 = 0;
		boolean blending = false;
		int k2 = 0;
		while (k2 <= k) {
			if (accessLen != 0) {
				while (i3 < accessLen) {
					MovieAccessory accessoryItem = this.accessoryItems.get(i3);
					if (accessoryItem.layer <= k2) {
						i3++;
						bb_graphics_wrappedmojo2.g_PushMatrix();
						if (!(accessoryItem.x == 0.0f && accessoryItem.y == 0.0f)) {
							bb_graphics_wrappedmojo2.g_Translate(accessoryItem.x, accessoryItem.y);
						}
						if (accessoryItem.angle != 0.0f) {
							bb_graphics_wrappedmojo2.g_Rotate(accessoryItem.angle);
						}
						if (accessoryItem.scaleX != 1.0f || accessoryItem.scaleY != 1.0f) {
							bb_graphics_wrappedmojo2.g_Scale(accessoryItem.scaleX, accessoryItem.scaleY);
						}
						if (tinted && blending) {
							blending = false;
							bb_graphics_wrappedmojo2.g_SetColor(255.0f, 255.0f, 255.0f);
						}
						accessoryItem.image.draw(0.0f, 0.0f);
						bb_graphics_wrappedmojo2.g_PopMatrix();
					} else {
						break;
					}
				}
			}
			if (k2 == k) {
				break;
			}
			MovieItem item = this.items[k2];
			if (item == null || !item.visible) {
				k2++;
			} else {
				int i5 = item.shape;
				if (i5 == -1) {
					k2++;
				} else {
					MovieShape shape = this.movieData.shapes[i5];
					MovieImage drawImage = item.overrideImage;
					if (drawImage == null) {
						drawImage = this.images[shape.image];
					}
					if (drawImage == null) {
						k2++;
					} else {
						boolean i3_pop = false;
						float pushAlpha = 0.0f;
						// Item alpha multiplies the current global alpha, and the previous value
						// is restored after drawing.
						if (item.alpha != 1.0f) {
							i3_pop = true;
							pushAlpha = bb_graphics_wrappedmojo2.g_GetAlpha();
							bb_graphics_wrappedmojo2.g_SetAlpha(item.alpha * pushAlpha);
						}
						bb_graphics_wrappedmojo2.g_PushMatrix();
						if (!(item.x == 0.0f && item.y == 0.0f)) {
							bb_graphics_wrappedmojo2.g_Translate(item.x, item.y);
						}
						if (item.angle != 0.0f) {
							bb_graphics_wrappedmojo2.g_Rotate(item.angle);
						}
						if (item.scaleX != 1.0f || item.scaleY != 1.0f) {
							bb_graphics_wrappedmojo2.g_Scale(item.scaleX, item.scaleY);
						}
						if (shape.offsetX != 0 || shape.offsetY != 0) {
							bb_graphics_wrappedmojo2.g_Translate((float)shape.offsetX, (float)shape.offsetY);
						}
						if (drawImage.image1 != null) {
							if (tinted && blending) {
								blending = false;
								bb_graphics_wrappedmojo2.g_SetColor(255.0f, 255.0f, 255.0f);
							}
							drawImage.image1.draw(0.0f, 0.0f);
						}
						if (drawImage.image2 != null) {
							// A part with its own colour uses that colour instead of the node
							// tint, then resets to white.
							if (drawImage.mColor != 0xffffff) {
								bb_graphics_wrappedmojo2.g_SetColor(ColorRGB.r(drawImage.mColor), ColorRGB.g(drawImage.mColor), ColorRGB.b(drawImage.mColor));
								drawImage.image2.draw(0.0f, 0.0f);
								blending = false;
								bb_graphics_wrappedmojo2.g_SetColor(255.0f, 255.0f, 255.0f);
							} else {
								if (tinted && !blending) {
									blending = true;
									bb_graphics_wrappedmojo2.g_SetColor(rr, rg, rb);
								}
								drawImage.image2.draw(0.0f, 0.0f);
							}
						}
						if (drawImage.image3 != null) {
							if (tinted && blending) {
								blending = false;
								bb_graphics_wrappedmojo2.g_SetColor(255.0f, 255.0f, 255.0f);
							}
							drawImage.image3.draw(0.0f, 0.0f);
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
		if (tinted && blending) {
			bb_graphics_wrappedmojo2.g_SetColor(255.0f, 255.0f, 255.0f);
		}
		return 0;
	}
	@Override
	public final int onUpdate(float dt)
	{
		// looped is true for only one update after a wrap.
		if (this.looped) {
			this.looped = false;
		}
		if (this.paused || this.stopped) {
			return 0;
		}
		if (this.movieData == null) {
			return 0;
		}
		float f = this.movieData.rate;
		if (f <= 0.0f || this.movieData.frameCount <= 0) {
			return 0;
		}
		this.frameTime += dt;
		// Advances as many frames as whole rate intervals have built up, keeping the remainder, so
		// a long dt can skip frames. For example, a rate of 0.1 and a frameTime of 0.25 step two
		// frames and leave 0.05. Each wrap fires event 104 for this node.
		if (this.frameTime >= f) {
			this.lastFrameNumber = this.frameNumber;
			while (this.frameTime >= this.movieData.rate) {
				this.frameNumber++;
				if (this.frameNumber >= this.movieData.frameCount) {
					this.looped = true;
					EventData event = EventData.create(super.tag());
					EventData data2 = EventData.create(super.userInt());
					EventManager.callEvent(UiId.uiId(104, super.uniqueId()), event, data2, null);
					// repeatCount forces extra cycles even when loop is off, and it counts down on
					// each wrap.
					if (this.loop || this.repeatCount != 0) {
						if (this.repeatCount != 0) {
							this.repeatCount--;
						}
						this.frameNumber = 0;
						this.loopCount++;
					} else {
						this.stopped = true;
					}
					onLooped();
				}
				this.frameTime -= this.movieData.rate;
			}
			animate();
		}
		return 0;
	}
	public final int setAnim( String movieName, String animName, boolean randomFrame)
	{
		boolean isAutoSize = this.autoSize;
		// Movie and anim data are reloaded only when the name changes, but playback state is reset
		// on every call.
		if (this.movieName.compareTo(movieName) != 0) {
			this.movieName = movieName;
			if (movieName.length() != 0) {
				this.movieData = MovieManager.getMovie(movieName);
			} else {
				this.movieData = null;
			}
			if (isAutoSize) {
				if (this.movieData != null && isAutoSize) {
					setSize((float)this.movieData.width, (float)this.movieData.height);
				} else {
					setSize(0.0f, 0.0f);
				}
			} else {
				calcExtraScale(true, true);
			}
		}
		if (this.animName.compareTo(animName) != 0) {
			this.animName = animName;
			if (animName.length() != 0) {
				this.animData = MovieManager.getAnim(animName, "");
			} else {
				this.animData = null;
			}
		}
		this.frameNumber = 0;
		this.lastFrameNumber = -1;
		this.frameTime = (float)0;
		this.loopCount = 0;
		this.repeatCount = 0;
		this.looped = false;
		// A node with no movie stays stopped until a movie is set.
		this.stopped = this.movieData == null;
		if (this.movieData != null) {
			if (randomFrame) {
				int n = bb_std_lang.length(this.movieData.frames);
				// A random start frame falls in 0 to n-2, because the random value is scaled by
				// n-1 and truncated.
				this.frameNumber = (int)(bb_random.g_Rnd() * ((float)((n - 1))));
			}
			int n2 = this.movieData.imageCount;
			this.images = (MovieImage[])bb_std_lang.resize(this.images, n2, MovieImage.class);
			int i2 = 0;
			while (i2 < n2) {
				int j2 = i2;
				i2++;
				String tempStr = this.movieData.images[j2];
				if (tempStr.length() != 0) {
					// When the anim has replacement images, every image name is mapped through
					// them, and an empty mapping leaves that image out.
					if (this.animData == null || this.animData.replacementImages.count() <= 0) {
						MovieImage mi = new MovieImage();
						this.images[j2] = mi.init(this.imageFolder + tempStr, 0xffffff);
					} else {
						tempStr = this.animData.replacementImages.get(tempStr);
						if (tempStr.length() == 0) {
							this.images[j2] = null;
						} else {
							MovieImage mi2 = new MovieImage();
							this.images[j2] = mi2.init(imageFolder +tempStr, 0xffffff);
						}
					}
				} else {
					this.images[j2] = null;
				}
			}
			MovieItem[] items = new MovieItem[0];
			this.items = items;
			// Items are recreated empty for the new layer count before animate replays from frame
			// 0.
			this.items = (MovieItem[])bb_std_lang.resize(items, this.movieData.layers, MovieItem.class);
			animate();
		} else {
			MovieImage[] images = new MovieImage[0];
			this.images = images;
			MovieItem[] items = new MovieItem[0];
			this.items = items;
		}
		return 0;
	}
	@Override
	public final int setupRenderColor()
	{
		// The node colour is applied per part in onRender, so the render node itself stays white.
		renderNode().setColor(ColorRGB.components(0xffffff));
		return 0;
	}
	public final int updateAccessoryReplacementImage(MovieItem item, int numAccessories)
	{
		// Replacement images come from points on the shape's part that match an accessory of the
		// same type which is not ground. The first match wins, and with no match any existing
		// override is destroyed.
		MovieShape shape = this.movieData.shapes[item.shape];
		MovieImage image = this.images[shape.image];
		if (image == null) {
			if (item.overrideImage != null) {
				item.overrideImage.destroy();
			}
			item.overrideImage = null;
			return 0;
		}
		PartData part = PaperDollManager.getPartData(image.name);
		if (part == null) {
			if (item.overrideImage != null) {
				item.overrideImage.destroy();
			}
			item.overrideImage = null;
			return 0;
		}
		int numPoints = part.getNumberPoints();
		int i = 0;
		while (i < numPoints) {
			int j = i;
			i++;
			PartPoint point = part.getPoint(j);
			if (point.hasReplacementImage()) {
				int j2 = 0;
				while (j2 < numAccessories) {
					int k = j2;
					j2++;
					MovieAccessory acc = this.accessories.get(k);
					if (point.getType() == acc.data.getType() && !acc.data.getGround()) {
						AnimAccessory accAnim = this.movieData.baseAnimData.getAccessoryForType(acc.data.getType());
						if (accAnim == null) {
							if (item.overrideImage != null) {
								item.overrideImage.destroy();
							}
							item.overrideImage = null;
						} else if (item.overrideImage == null || item.overrideImage.name.compareTo(point.getReplacementImage()) != 0) {
							MovieImage mi = new MovieImage();
							item.overrideImage = mi.init(point.getReplacementImage(), 0xffffff);
						}
						return 0;
					}
				}
			}
		}
		if (item.overrideImage != null) {
			item.overrideImage.destroy();
		}
		item.overrideImage = null;
		return 0;
	}
	@Override
	public final float width()
	{
		return super.width();
	}
	@Override
	public final int setWidth(float w)
	{
		super.setWidth(w);
		calcExtraScale(true, false);
		return 0;
	}
}
