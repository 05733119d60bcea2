/*
 * Implements a pooled draggable slider made of a background, a handle centred on the track and an
 * optional clipped fill, all created as children of this node. The handle position is kept as a
 * fraction 0..1 in m_handlePos. p_SetVal maps a value in [m_minVal, m_maxVal] onto that fraction
 * through an optional square-root slope and an optional inversion, and p_GetVal maps it back with
 * the opposite steps. Touch handlers turn screen coordinates into the fraction, move the handle
 * through p_SetHandlePos and, when an event watcher was given, fire the slider's event with its
 * tag and current value. Orientation follows the node's shape and is recomputed whenever p_Width2
 * or p_Height2 resize it.
 */
package com.solvelix.wordvistas;

class c_SliderNode extends c_BaseNode {
	c_BaseNode m_backGround = null;
	c_BaseNode m_handle = null;
	c_SlicedImageNode m_fill = null;
	/**
	 * Set by p_OnNew and p_OnResize: true when width is not greater than height, so a square
	 * slider counts as vertical.
	 */
	boolean m_verticle = false;
	/**
	 * The handle image's own size, used to rescale it in p_OnResize. A value above zero marks a
	 * handle built from an unsliced image; the rectangle and sliced handles leave it at 0 and are
	 * sized square instead.
	 */
	int m_handleBaseWidth = 0;
	int m_handleBaseHeight = 0;
	/**
	 * Normalized handle position along the track, clamped to 0..1 by p_SetHandlePos. It holds -1
	 * until the first p_SetHandlePos.
	 */
	float m_handlePos = -1.0f;
	boolean m_sloped = false;
	float m_minVal = 0.0f;
	float m_maxVal = 1.0f;
	/**
	 * True when p_SetMinMaxVal received min > max. The range is then stored swapped and the handle
	 * fraction is mirrored (1 - x) in both p_SetVal and p_GetVal.
	 */
	boolean m_inverted = false;
	boolean m_intSlider = false;
	c_EventWatcher m_handler = null;
	float m_valStep = 100.0f;
	/**
	 * Fraction of the cross-axis size added to the hit area in p_Inside: width for a vertical
	 * slider, height for a horizontal one.
	 */
	float m_touchBorderPercent = 0.0f;
	/**
	 * When set, a touch-down only records m_touchPos and never jumps the handle, so only dragging
	 * moves it.
	 */
	boolean m_listSafeMode = false;
	/**
	 * Last touch position as a track fraction. Touch-move uses it to compute a drag delta, and
	 * touch-up sets it to -1.
	 */
	float m_touchPos = 0.0f;
	public static c_SliderNode m_CreateSliderNode(c_BaseNode t_sg, int t_l, float t_relx, float t_rely, float t_width, float t_height, String t_topBottomImage, String t_handleImage, boolean t_sliceImage, c_EventWatcher t_ew) {
		c_SliderNode t_sn = null;
		t_sn = bb_std_lang.as(c_SliderNode.class,c_SliderNode.m_GetFromPool());
		t_sn.p_OnCreateSliderNode(t_sg, t_l, t_relx, t_rely, t_width, t_height, t_topBottomImage, t_handleImage, t_sliceImage, t_ew);
		return t_sn;
	}
	public static c_SliderNode m_CreateSliderNode2(c_BaseNode t_sg, int t_l, c_Panel t_p, String t_topBottomImage, String t_handleImage, boolean t_sliceImage, c_EventWatcher t_ew) {
		c_SliderNode t_sn = null;
		t_sn = bb_std_lang.as(c_SliderNode.class,c_SliderNode.m_GetFromPool());
		t_sn.p_OnCreateSliderNode2(t_sg, t_l, t_p, t_topBottomImage, t_handleImage, t_sliceImage, t_ew);
		return t_sn;
	}
	/**
	 * Reuses a node from object pool 13 when one is available; otherwise it builds a new node with
	 * id 13. The creators then run p_OnCreateSliderNode* on it.
	 */
	public static Object m_GetFromPool(){
		c_Stack8 stk=c_ObjectPool.m_GetPool(13);
		return stk.p_Length()>0 ? stk.p_Pop() : new c_SliderNode().m_SliderNode_new(13);
	}
	public final c_SliderNode m_SliderNode_new(int t_id) {
		super.m_BaseNode_new(t_id);
		return this;
	}
	/**
	 * Maps a linear fraction 0..1 to a handle fraction. The zero point of the range,
	 * |min|/(max-min), stays fixed, and each side is bent by a square root of its distance from
	 * that point. With min -1 and max 1: zero point 0.5, input 0.75, (0.75-0.5)/0.5 = 0.5, sqrt =
	 * 0.7071, 0.7071*0.5+0.5 = 0.8536.
	 */
	public final float p_ApplySlope(float t_val) {
		if ((this.m_sloped == false)) {
			return t_val;
		}
		float t_valPer = 0.0f;
		float t_valAdj = bb_math.g_Abs2(this.m_minVal) / (this.m_maxVal - this.m_minVal);
		t_val -= t_valAdj;
		if (t_val < 0.0f) {
			t_valPer = (t_val * -1.0f) / t_valAdj;
		} else {
			t_valPer = (t_val) / (1.0f - t_valAdj);
		}
		t_valPer = (float)Math.sqrt(t_valPer);
		if (t_val < 0.0f) {
			t_valPer *= t_valAdj;
			t_valPer *= -1.0f;
		} else {
			t_valPer *= (1.0f - t_valAdj);
		}
		t_valPer += t_valAdj;
		return t_valPer;
	}
	/**
	 * Links a scroll node to this slider through a new c_SliderAction created with mode 0.
	 */
	public final int p_AttachScrollNode(c_ScrollNode t_sn) {
		c_SliderAction.m_CreateSliderAction(this, t_sn, 0);
		return 0;
	}
	/**
	 * Reverses p_SetVal: it un-mirrors the handle fraction if inverted, removes the slope, then
	 * scales. With range 0..10 not inverted and no slope, a handle fraction of 0.3 gives 0 +
	 * 0.3*10 = 3.
	 */
	public final float p_GetVal() {
		float t_val = this.m_handlePos;
		if (this.m_inverted) {
			t_val = 1.0f - t_val;
		}
		t_val = this.p_UnapplySlope(t_val);
		float t_adjVal = this.m_minVal + t_val * (this.m_maxVal - this.m_minVal);
		return t_adjVal;
	}
	@Override
	public final float p_Height() {
		return super.p_Height();
	}
	@Override
	public final int p_Height2(float t_h) {
		super.p_Height2(t_h);
		p_OnResize();
		return 0;
	}
	@Override
	public final boolean p_Inside(float t_screenX, float t_screenY, float t_compareX, float t_compareY, float t_screenMinX, float t_screenMinY) {
		float t_sizeAdjustX = 0.0f;
		float t_sizeAdjustY = 0.0f;
		if (this.m_verticle) {
			t_sizeAdjustX = this.m_touchBorderPercent * this.p_AbsoluteWidth();
		} else {
			t_sizeAdjustY = this.m_touchBorderPercent * this.p_AbsoluteHeight();
		}
		return super.p_Inside(t_screenX, t_screenY, t_sizeAdjustX, t_sizeAdjustY, -99999.0f, -99999.0f);
	}
	/**
	 * The handle is anchored at its centre, so its span is centre ± half its size along the track.
	 * The touch value must be in the same track-local coordinates as the handle's X or Y. Returns
	 * 1 when inside, else 0.
	 */
	public final int p_InsideHandle(float t_touch) {
		if (this.m_handle == null) {
			return 0;
		}
		if (this.m_verticle) {
			if (t_touch > this.m_handle.p_Y() - this.m_handle.p_Height() / 2.0f && t_touch < this.m_handle.p_Y() + this.m_handle.p_Height() / 2.0f) {
				return 1;
			}
		} else {
			if (t_touch > this.m_handle.p_X() - this.m_handle.p_Width() / 2.0f && t_touch < this.m_handle.p_X() + this.m_handle.p_Width() / 2.0f) {
				return 1;
			}
		}
		return 0;
	}
	/**
	 * When enabled, p_SetVal skips updates that keep the same integer part of the value.
	 */
	public final int p_IntSlider(boolean t_intSlider) {
		this.m_intSlider = t_intSlider;
		return 0;
	}
	/**
	 * The event id built from 100 and this node's unique id is the one later used by
	 * p_OnTouchDown, p_OnTouchMove and p_OnDestroy, so all of them must build it the same way.
	 */
	public final int p_OnCreateSliderNode(c_BaseNode t_sg, int t_l, float t_relx, float t_rely, float t_width, float t_height, String t_topBottomImage, String t_handleImage, boolean t_sliceImage, c_EventWatcher t_ew) {
		super.p_OnCreate2(t_sg, t_l, t_relx, t_rely, t_width, t_height, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0, 1.0f, 16777215);
		p_OnNew(t_topBottomImage, t_handleImage, t_sliceImage);
		if ((t_ew) != null) {
			t_ew.p_WatchEvent(bb_uiid.g_UIId(100, this.p_UniqueId()));
			this.m_handler = t_ew;
		}
		return 0;
	}
	public final int p_OnCreateSliderNode2(c_BaseNode t_sg, int t_l, c_Panel t_p, String t_topBottomImage, String t_handleImage, boolean t_sliceImage, c_EventWatcher t_ew) {
		super.p_OnCreate3(t_sg, t_l, t_p, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0, 1.0f, 16777215);
		p_OnNew(t_topBottomImage, t_handleImage, t_sliceImage);
		if ((t_ew) != null) {
			t_ew.p_WatchEvent(bb_uiid.g_UIId(100, this.p_UniqueId()));
			this.m_handler = t_ew;
		}
		return 0;
	}
	@Override
	public final int p_OnDestroy() {
		this.m_inverted = false;
		this.m_valStep = 100.0f;
		this.m_touchBorderPercent = 0.0f;
		this.m_handle = null;
		this.m_fill = null;
		this.m_backGround = null;
		this.m_handlePos = -1.0f;
		this.m_intSlider = false;
		this.m_listSafeMode = false;
		this.m_sloped = false;
		this.m_handleBaseWidth = 0;
		this.m_handleBaseHeight = 0;
		if (this.m_handler != null) {
			this.m_handler.p_WatchEventStop(bb_uiid.g_UIId(100, this.p_UniqueId()));
		}
		this.m_handler = null;
		return 0;
	}
	public final int p_OnNew(String t_topBottomImage, String t_handleImage, boolean t_sliceImage) {
		// An empty image name selects a plain rectangle background; any other name gives a sliced
		// image sized to the node.
		boolean t_imageBackground = t_topBottomImage.compareTo("") != 0;
		if (t_imageBackground == false) {
			this.m_backGround = (c_BaseNode)c_RectangleNode.m_CreateRectangleNode(this, 0, 0.0f, 0.0f, this.p_Width(), this.p_Height(), 13421772);
		} else {
			this.m_backGround = (c_BaseNode)c_SlicedImageNode.m_CreateSlicedImageNode(this, 0, 0.0f, 0.0f, this.p_Width(), this.p_Height(), t_topBottomImage, 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215);
		}
		// The handle's size equals the slider's cross-axis size: the height for a horizontal
		// slider, the width for a vertical one.
		float t_handleHeight = this.p_Height();
		if (this.p_Width() > this.p_Height()) {
			this.m_verticle = false;
		} else {
			this.m_verticle = true;
			t_handleHeight = this.p_Width();
		}
		boolean t_image = t_handleImage.compareTo("") != 0;
		if (t_image == false) {
			this.m_handle = (c_BaseNode)c_RectangleNode.m_CreateRectangleNode(this, 0, this.p_Width() / 2.0f, this.p_Height() / 2.0f, t_handleHeight, t_handleHeight, 8947848);
		} else {
			float t_x = this.p_Width() / 2.0f;
			float t_y = this.p_Height() / 2.0f;
			if (t_sliceImage == false) {
				this.m_handle = (c_BaseNode)c_ImageNode.m_CreateImageNode2(this, 0, t_x, t_y, 0.0f, 0.0f, t_handleImage, 16777215, 0.0f, 0.0f, 1.0f, 1.0f, false);
				// The unsliced image is first created at its own size, which is recorded before
				// the handle is scaled to fit the cross-axis size.
				this.m_handleBaseWidth = (int)this.m_handle.p_Width();
				this.m_handleBaseHeight = (int)this.m_handle.p_Height();
				float t_scale = bb_enif.g_EnIf3(this.m_verticle, t_handleHeight / this.m_handleBaseWidth, t_handleHeight / this.m_handleBaseHeight);
				this.m_handle.p_SetSize((float)(this.m_handleBaseWidth) * t_scale, (float)(this.m_handleBaseHeight) * t_scale);
			} else {
				this.m_handle = (c_BaseNode)c_SlicedImageNode.m_CreateSlicedImageNode(this, 0, t_x, t_y, t_handleHeight, t_handleHeight, t_handleImage, 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215);
			}
		}
		// A centre anchor is what p_SetHandlePos and p_InsideHandle rely on when they offset by
		// half the handle size.
		this.m_handle.p_SetAnchor(0.5f, 0.5f);
		this.p_CanParseTouch2(true);
		// Starts every new or reused slider at range 0..1, no slope, value 0. Any range from an
		// earlier use is replaced here.
		this.p_SetMinMaxVal(0.0f, 1.0f, false);
		this.p_SetVal(0.0f);
		return 0;
	}
	@Override
	public final int p_OnResize() {
		if (this.m_backGround == null) {
			return 0;
		}
		if (this.m_handle == null) {
			return 0;
		}
		// Work runs only when the background no longer matches the node size, so repeated calls
		// with an unchanged size cost nothing.
		if (this.m_backGround.p_Width() != this.p_Width() || this.m_backGround.p_Height() != this.p_Height()) {
			this.m_backGround.p_SetSize(this.p_Width(), this.p_Height());
			if (this.m_fill != null) {
				this.m_fill.p_SetSize(this.p_Width(), this.p_Height());
			}
			float t_handleHeight = this.p_Height();
			if (this.p_Width() > this.p_Height()) {
				this.m_verticle = false;
			} else {
				this.m_verticle = true;
				t_handleHeight = this.p_Width();
			}
			if (this.m_handle != null) {
				// Image handles keep their aspect ratio by scaling the recorded base size; other
				// handles become a square of the cross-axis size.
				if (this.m_handleBaseWidth > 0) {
					float t_scale = bb_enif.g_EnIf3(this.m_verticle, t_handleHeight / this.m_handleBaseWidth, t_handleHeight / this.m_handleBaseHeight);
					this.m_handle.p_SetSize((float)(this.m_handleBaseWidth) * t_scale, (float)(this.m_handleBaseHeight) * t_scale);
				} else {
					this.m_handle.p_SetSize(t_handleHeight, t_handleHeight);
				}
				this.m_handle.p_SetPosition(this.p_Width() / 2.0f, this.p_Height() / 2.0f);
			}
			// Re-applying the stored fraction moves the handle from the centre, where it was just
			// placed, back to its spot on the resized track.
			this.p_SetHandlePos(this.m_handlePos);
		}
		return 0;
	}
	@Override
	public final int p_OnTouchDown(float t_absx, float t_absy) {
		if (this.m_handle == null) {
			return 0;
		}
		float t_absPos = 0.0f;
		float t_isPos = 0.0f;
		if (this.m_verticle) {
			t_absPos = t_absy - this.p_AbsoluteY();
			t_isPos = t_absPos - this.m_handle.p_Height() / 2.0f;
			t_isPos /= this.p_Height() - this.m_handle.p_Height();
		} else {
			t_absPos = t_absx - this.p_AbsoluteX();
			t_isPos = t_absPos - this.m_handle.p_Width() / 2.0f;
			t_isPos /= this.p_Width() - this.m_handle.p_Width();
		}
		this.m_touchPos = t_isPos;
		if (this.m_listSafeMode) {
			return 0;
		}
		if (this.p_InsideHandle(t_absPos) == 0) {
			this.p_SetHandlePos(t_isPos);
			if (this.m_handler != null) {
				c_EventManager.m_CallEvent(bb_uiid.g_UIId(100, this.p_UniqueId()), c_EventData.m_Create2(this.p_Tag()), c_EventData.m_Create3(this.p_GetVal()), this.p_UserEventData());
			}
		}
		return 0;
	}
	@Override
	public final int p_OnTouchMove(float t_absx, float t_absy) {
		if (this.m_handle == null) {
			return 0;
		}
		float t_absPos = 0.0f;
		float t_isPos = 0.0f;
		if (this.m_verticle) {
			t_absPos = t_absy - this.p_AbsoluteY();
			t_isPos = t_absPos - this.m_handle.p_Height() / 2.0f;
			t_isPos /= this.p_Height() - this.m_handle.p_Height();
		} else {
			t_absPos = t_absx - this.p_AbsoluteX();
			t_isPos = t_absPos - this.m_handle.p_Width() / 2.0f;
			t_isPos /= this.p_Width() - this.m_handle.p_Width();
		}
		// The delta is taken before m_touchPos is overwritten with the new position.
		float t_isPosDelta = t_isPos - this.m_touchPos;
		this.m_touchPos = t_isPos;
		if (t_absPos < 0.0f) {
			t_isPos = this.m_touchPos;
		} else {
			t_isPos = this.m_handlePos + t_isPosDelta;
		}
		this.p_SetHandlePos(t_isPos);
		if (this.m_handler != null) {
			c_EventManager.m_CallEvent(bb_uiid.g_UIId(100, this.p_UniqueId()), c_EventData.m_Create2(this.p_Tag()), c_EventData.m_Create3(this.p_GetVal()), this.p_UserEventData());
		}
		return 0;
	}
	@Override
	public final int p_OnTouchUp(float t_absx, float t_absy) {
		// Reset so no later move reuses a stale position.
		this.m_touchPos = -1.0f;
		return 0;
	}
	public final int p_SetColors(int t_handle, int t_back) {
		if (this.m_handle != null) {
			this.m_handle.p_Color2(t_handle);
		}
		if (this.m_backGround != null) {
			this.m_backGround.p_Color2(t_back);
		}
		return 0;
	}
	/**
	 * The fill is created once. Later calls only change its image. It is clipped horizontally to
	 * the handle fraction scaled by 0.98.
	 */
	public final int p_SetFill(String t_image) {
		if (this.m_fill != null) {
			this.m_fill.p_ImageName2(t_image);
		} else {
			this.m_fill = c_SlicedImageNode.m_CreateSlicedImageNode(this, 0, 0.0f, 0.0f, this.p_Width(), this.p_Height(), t_image, 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215);
			// Fill gets local z 1 and the handle 2, giving the handle the higher z.
			this.m_fill.p_LocalZ(1);
			this.m_handle.p_LocalZ(2);
			this.m_fill.p_SetPercentClip(0.0f, 0.0f, this.m_handlePos * 0.98f, 1.0f);
		}
		return 0;
	}
	/**
	 * Clamps to 0..1, then places the handle centre between half a handle from each end. Example:
	 * width 200, handle 40, fraction 0.5 gives 20 + 0.5*160 = 100.
	 */
	public final int p_SetHandlePos(float t_handlePos) {
		if (this.m_handle == null) {
			return 0;
		}
		this.m_handlePos = t_handlePos;
		if (this.m_handlePos < 0.0f) {
			this.m_handlePos = 0.0f;
		}
		if (this.m_handlePos > 1.0f) {
			this.m_handlePos = 1.0f;
		}
		float t_sizePer = this.m_handlePos;
		if (this.m_verticle) {
			t_sizePer = this.m_handle.p_Height() / 2.0f + t_sizePer * (this.p_Height() - this.m_handle.p_Height());
			this.m_handle.p_Y2(t_sizePer);
		} else {
			t_sizePer = this.m_handle.p_Width() / 2.0f + t_sizePer * (this.p_Width() - this.m_handle.p_Width());
			this.m_handle.p_X2(t_sizePer);
		}
		if (this.m_fill != null) {
			this.m_fill.p_SetPercentClip(0.0f, 0.0f, this.m_handlePos * 0.98f, 1.0f);
		}
		return 0;
	}
	/**
	 * Sets the handle length as a fraction of the track length, capped at 1. With circle set, the
	 * length is kept at least the cross size, so width 300, height 30 and percent 0.05 is raised
	 * to 0.1, giving a 30x30 handle.
	 */
	public final int p_SetHandleSize(float t_percent, boolean t_circle) {
		if (this.m_handle == null) {
			return 0;
		}
		if (t_percent > 1.0f) {
			t_percent = 1.0f;
		}
		if (this.p_Width() > this.p_Height()) {
			if (t_circle == true) {
				if (t_percent < this.p_Height() / this.p_Width()) {
					t_percent = this.p_Height() / this.p_Width();
				}
			}
			this.m_handle.p_SetSize(t_percent * this.p_Width(), this.p_Height());
		} else {
			if (t_circle == true) {
				if (t_percent < this.p_Width() / this.p_Height()) {
					t_percent = this.p_Width() / this.p_Height();
				}
			}
			this.m_handle.p_SetSize(this.p_Width(), t_percent * this.p_Height());
		}
		return 0;
	}
	/**
	 * Stores the range in ascending order. A reversed range such as (10, 0) becomes 0..10 with
	 * m_inverted set. An empty range such as (5, 5) falls back to 0..1.
	 */
	public final int p_SetMinMaxVal(float t_min, float t_max, boolean t_sloped) {
		this.p_Sloped2(t_sloped);
		if (t_max > t_min) {
			this.m_minVal = t_min;
			this.m_maxVal = t_max;
			this.m_inverted = false;
		} else {
			if (t_min > t_max) {
				this.m_minVal = t_max;
				this.m_maxVal = t_min;
				this.m_inverted = true;
			} else {
				this.m_minVal = 0.0f;
				this.m_maxVal = 1.0f;
				this.m_inverted = false;
			}
		}
		return 0;
	}
	/**
	 * Clamps to the range, normalizes, applies the slope, then mirrors if inverted. With range
	 * 0..10 inverted, a value of 2.5 gives 0.25, and the handle goes to 0.75.
	 */
	public final int p_SetVal(float t_val) {
		if (t_val > this.m_maxVal) {
			t_val = this.m_maxVal;
		}
		if (t_val < this.m_minVal) {
			t_val = this.m_minVal;
		}
		if (this.m_intSlider) {
			// Compares truncated integer parts, so 3.2 to 3.9 is skipped while 3.9 to 4.0 moves
			// the handle.
			if ((int)(this.p_GetVal()) == (int)(t_val)) {
				return 0;
			}
		}
		t_val = this.p_ApplySlope((t_val - this.m_minVal) / (this.m_maxVal - this.m_minVal));
		if (this.m_inverted) {
			t_val = 1.0f - t_val;
		}
		this.p_SetHandlePos(t_val);
		return 0;
	}
	public final boolean p_Sloped() {
		return this.m_sloped;
	}
	public final int p_Sloped2(boolean t_sloped) {
		this.m_sloped = t_sloped;
		return 0;
	}
	/**
	 * Inverse of p_ApplySlope: it squares each side's distance from the zero point instead of
	 * taking its square root. With min -1 and max 1, the fraction 0.8536 gives 0.3536/0.5 =
	 * 0.7071, squared 0.5, and 0.5*0.5+0.5 = 0.75.
	 */
	public final float p_UnapplySlope(float t_val) {
		if ((this.m_sloped == false)) {
			return t_val;
		}
		float t_valPer = 0.0f;
		float t_valAdj = bb_math.g_Abs2(this.m_minVal) / (this.m_maxVal - this.m_minVal);
		t_val -= t_valAdj;
		if (t_val < 0.0f) {
			t_valPer = (t_val * -1.0f) / t_valAdj;
		} else {
			t_valPer = (t_val) / (1.0f - t_valAdj);
		}
		t_valPer *= t_valPer;
		if (t_val < 0.0f) {
			t_valPer *= t_valAdj;
			t_valPer *= -1.0f;
		} else {
			t_valPer *= (1.0f - t_valAdj);
		}
		t_valPer += t_valAdj;
		return t_valPer;
	}
	@Override
	public final float p_Width() {
		return super.p_Width();
	}
	@Override
	public final int p_Width2(float t_w) {
		super.p_Width2(t_w);
		p_OnResize();
		return 0;
	}
}
