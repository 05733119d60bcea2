/*
 * Scene node that copies the screen region under itself into a c_ScreenCapture during rendering.
 * Nodes come from object pool 37, or are created new, and are then set up from a rectangle or from
 * a panel. Setting m_status to 1 requests a capture. The next p_OnRender reads the pixels, builds
 * the image and sets m_status to 2 or 3. p_OnDestroy resets the status and destroys any capture.
 */
package com.solvelix.wordvistas;

class c_ScreenCaptureNode extends c_BaseNode
{
	int m_status;//field
	c_ScreenCapture m_screenCapture;//field
	public static c_ScreenCaptureNode m_CreateScreenCaptureNode(c_BaseNode t_parent,int t_tag,float t_x,float t_y,float t_width,float t_height) {
		c_ScreenCaptureNode t_n = bb_std_lang.as(c_ScreenCaptureNode.class,c_ScreenCaptureNode.m_GetFromPool());
		t_n.p_OnCreateScreenCaptureNode(t_parent,t_tag,t_x,t_y,t_width,t_height);
		return t_n;
	}
	public static c_ScreenCaptureNode m_CreateScreenCaptureNode2(c_BaseNode t_parent,int t_tag,c_Panel t_panel) {
		c_ScreenCaptureNode t_n = bb_std_lang.as(c_ScreenCaptureNode.class,c_ScreenCaptureNode.m_GetFromPool());
		t_n.p_OnCreateScreenCaptureNode2(t_parent,t_tag,t_panel);
		return t_n;
	}
	/**
	 * Pops a pooled node when pool 37 has one; otherwise it creates a node of type 37.
	 */
	public static Object m_GetFromPool() {
		c_Stack8 t_stack = c_ObjectPool.m_GetPool(37);
		if(t_stack.p_Length()>0) {
			return t_stack.p_Pop();
		}
		return new c_ScreenCaptureNode().m_ScreenCaptureNode_new(37);
	}
	public c_ScreenCaptureNode() {
		m_status=0;
		m_screenCapture=null;
	}
	public final c_ScreenCaptureNode m_ScreenCaptureNode_new(int t_nType) {
		super.m_BaseNode_new(t_nType);
		return this;
	}
	public final int p_OnCreateScreenCaptureNode(c_BaseNode t_parent,int t_tag,float t_x,float t_y,float t_width,float t_height) {
		super.p_OnCreate2(t_parent,t_tag,t_x,t_y,t_width,t_height,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		return 0;
	}
	public final int p_OnCreateScreenCaptureNode2(c_BaseNode t_parent,int t_tag,c_Panel t_panel) {
		super.p_OnCreate3(t_parent,t_tag,t_panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		return 0;
	}
	public final int p_OnDestroy() {
		m_status=0;
		if(m_screenCapture!=null) {
			m_screenCapture.p_Destroy();
		}
		return 0;
	}
	public final int p_OnRender() {
		// Status 1 requests a capture; 2 marks success, 3 failure
		if(m_status==1) {
			// A node starting right of or below the device area goes straight to status 3.
			if(p_X()<(float)(bb_app.g_DeviceWidth()) && p_Y()<(float)(bb_app.g_DeviceHeight())) {
				// Clip the capture rectangle to the device bounds
				int t_captureX = (int)(p_AbsoluteX());
				if(t_captureX<0) {
					t_captureX=0;
				}
				// The device top offset is added to y before it is clamped.
				int t_captureY = (int)(p_AbsoluteY()+c_EngineApp.m_GetDeviceTopOffset());
				if(t_captureY<0) {
					t_captureY=0;
				}
				int t_captureWidth = (int)(p_AbsoluteWidth());
				// For example, device width 720, x 600 and width 200 give a width of 120.
				if(t_captureWidth+t_captureX>bb_app.g_DeviceWidth()) {
					t_captureWidth=bb_app.g_DeviceWidth()-t_captureX;
				}
				int t_captureHeight = (int)(p_AbsoluteHeight());
				if(t_captureHeight+t_captureY>bb_app.g_DeviceHeight()) {
					t_captureHeight=bb_app.g_DeviceHeight()-t_captureY;
				}
				// A region left with zero or negative width or height falls through to status 3.
				if(t_captureWidth>0 && t_captureHeight>0) {
					int[] t_pixels = new int[t_captureWidth*t_captureHeight];
					// The same pixel array backs both the new image and the stored capture.
					bb_graphics_wrappedmojo2.g_ReadPixels(t_pixels,t_captureX,t_captureY,t_captureWidth,t_captureHeight,0,0);
					c_EnImage t_image = new c_EnImage().m_EnImage_new5(t_pixels,t_captureWidth,t_captureHeight);
					m_screenCapture=new c_ScreenCapture().m_ScreenCapture_new(t_image,t_pixels);
					m_status=2;
					return 0;
				}
			}
			m_status=3;
		}
		return 0;
	}
}
