package com.solvelix.wordvistas;

/**
 * Pooled record of where and at what scale to draw one source rectangle of an image. m_Create
 * takes an instance from the static stack or makes one, then fills it. p_Destroy pushes it back,
 * so a caller must stop using it afterwards because the next m_Create may return it.
 */
class c_TileImageData{
	float m_x=.0f;
	float m_y=.0f;
	float m_scaleX=.0f;
	float m_scaleY=.0f;
	float m_srcX=.0f;
	float m_srcY=.0f;
	float m_srcW=.0f;
	float m_srcH=.0f;
	static c_Stack48 m_pool;
	public static c_TileImageData m_Create(float t_x,float t_y,float t_scaleX,float t_scaleY,float t_srcX,float t_srcY,float t_srcW,float t_srcH){
		c_TileImageData t_tID=c_TileImageData.m_GetObj();
		t_tID.p_Init27(t_x,t_y,t_scaleX,t_scaleY,t_srcX,t_srcY,t_srcW,t_srcH);
		return t_tID;
	}
	public static c_TileImageData m_GetObj(){
		if(m_pool.p_IsEmpty()){
			return (new c_TileImageData().m_TileImageData_new());
		}
		return m_pool.p_Pop();
	}
	public final c_TileImageData m_TileImageData_new(){
		return this;
	}
	public final int p_Destroy(){
		m_pool.p_Push402(this);
		return 0;
	}
	public final int p_Draw3(c_EnImage t_image){
		// Source coordinates are truncated to ints and the rectangle is drawn with rotation 0.
		t_image.p_DrawRect6(m_x,m_y,(int)m_srcX,(int)m_srcY,(int)m_srcW,(int)m_srcH,0.0f,m_scaleX,m_scaleY);
		return 0;
	}
	public final int p_Init27(float t_x,float t_y,float t_scaleX,float t_scaleY,float t_srcX,float t_srcY,float t_srcW,float t_srcH){
		m_x=t_x;
		m_y=t_y;
		m_scaleX=t_scaleX;
		m_scaleY=t_scaleY;
		m_srcX=t_srcX;
		m_srcY=t_srcY;
		m_srcW=t_srcW;
		m_srcH=t_srcH;
		return 0;
	}
}
