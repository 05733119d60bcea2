/*
 * Wraps one c_Image with on-demand loading, reference counting and optional unloading, and
 * registers most instances with c_ImageManager under their file name. p_LoadMyImage loads the
 * image either synchronously through c_AssetManager or asynchronously, in which case
 * p_OnLoadImageComplete receives the result and frees the manager's async slot. PushUse and PopUse
 * keep a use count: an unloaded image reloads when it is used again, and a discardable image is
 * queued for discard when its last use is released. Draw calls draw the image when it is present.
 * For http images, a draw that finds no image instead advances a timed retry of at most four
 * loads.
 */
package com.solvelix.wordvistas;

class c_EnImage implements c_IOnLoadImageComplete{
	boolean m_discardable = false;
	/**
	 * Status as the code uses it: 1 load in progress, 2 waiting for an http retry, 3 image held, 4
	 * failed, 5 unloaded or queued for discard; 0 stays only on instances built from pixels or the
	 * empty constructor.
	 */
	int m_status = 0;
	/**
	 * Raised by p_PushUse and lowered by p_PopUse; discarding only happens while it is zero.
	 */
	int m_useCount = 0;
	c_Image m_image = null;
	/**
	 * Bit 1 makes p_LoadMyImage load asynchronously; without it the load blocks.
	 */
	int m_loadType = 0;
	int m_httpRetryCount = 0;
	boolean m_http = false;
	String m_fileName = "";
	boolean m_fixedPath = false;
	int m_width = 1;
	int m_height = 1;
	/**
	 * Millisecond timestamp used by p_HandleHttpRetry; 0 means no retry has been scheduled yet.
	 */
	int m_httpRetryTimer = 0;
	/**
	 * Names starting with "http" are forced to load asynchronously and made non-discardable; other
	 * names starting with "gp:" skip the image path prefix.
	 */
	public final c_EnImage m_EnImage_new(String t_fileName,boolean t_discardable,int t_loadType,boolean t_fixedPath){
		this.m_fileName=t_fileName;
		this.m_discardable=t_discardable;
		this.m_loadType=t_loadType;
		this.m_fixedPath=t_fixedPath;
		if(t_fileName.startsWith("http")){
			this.m_http=true;
			// Adds 1 only when the bit is clear, because adding to an odd value would carry into
			// the next bit: 2 becomes 3, but 3 stays 3.
			int t_=this.m_loadType & 1;
			if(t_==0){
				this.m_loadType+=1;
			}
			this.m_discardable=false;
		}else{
			if(!t_fixedPath && t_fileName.startsWith("gp:")){
				this.m_fixedPath=true;
			}
		}
		// Tests the argument rather than the field, so a discardable image starts unloaded (status
		// 5) and loads on its first p_PushUse, or on a draw if it is an http image.
		if(t_discardable){
			this.m_status=5;
		}else{
			this.p_LoadMyImage();
		}
		c_ImageManager.m_AddImage(t_fileName,this);
		return this;
	}
	/**
	 * Adopts an image that is already loaded. Discardability is applied after registration and
	 * then dropped again if the image is 256 by 256 or smaller.
	 */
	public final c_EnImage m_EnImage_new2(String t_fileName,c_Image t_image,boolean t_discardable,boolean t_fixedPath){
		this.m_fileName=t_fileName;
		this.m_image=t_image;
		this.m_fixedPath=t_fixedPath;
		if(!t_fixedPath && t_fileName.startsWith("gp:")){
			this.m_fixedPath=true;
		}
		this.m_width=t_image.p_Width();
		this.m_height=t_image.p_Height();
		this.m_status=3;
		c_ImageManager.m_AddImage(t_fileName,this);
		this.m_discardable=t_discardable;
		this.p_SetupDiscardable();
		return this;
	}
	/**
	 * Shares another instance's image without registering itself, and pushes a use on the source
	 * so its image is not discarded underneath this one. If the source holds no image yet, this
	 * instance is marked failed.
	 */
	public final c_EnImage m_EnImage_new3(c_EnImage t_image){
		this.m_image=t_image.p_Image();
		if(this.m_image!=null){
			this.m_width=t_image.p_Width();
			this.m_height=t_image.p_Height();
			this.m_status=3;
		}else{
			this.m_status=4;
		}
		t_image.p_PushUse();
		return this;
	}
	public final c_EnImage m_EnImage_new4(c_Image t_image){
		this.m_image=t_image;
		this.m_width=t_image.p_Width();
		this.m_height=t_image.p_Height();
		this.m_status=3;
		return this;
	}
	/**
	 * Builds a fresh image from a pixel array of width times height entries; the instance is not
	 * registered and status stays 0, which p_Loaded reports as loaded.
	 */
	public final c_EnImage m_EnImage_new5(int[] t_pixels,int t_width,int t_height){
		this.m_width=t_width;
		this.m_height=t_height;
		this.m_image=bb_graphics_wrappedmojo2.g_CreateImage(t_width,t_height,1,c_Image.m_DefaultFlags);
		this.m_image.p_WritePixels2(t_pixels,0,0,t_width,t_height,0,0);
		return this;
	}
	public final c_EnImage m_EnImage_new6(){
		return this;
	}
	/**
	 * AsyncStarted takes a slot in the manager; p_OnLoadImageComplete releases it through
	 * AsyncStopped when this object is called back.
	 */
	public final int p_AsyncLoad(){
		c_ImageManager.m_AsyncStarted(this);
		int t_flags=1;
		c_AssetManager.m_LoadImageAsync(this.p_FileNameWithPath(),t_flags,c_Image.m_DefaultFlags,this);
		return 0;
	}
	/**
	 * A held image is handed to the manager's discard queue rather than freed at once. If a load
	 * is still in flight (status 1), setting status 5 makes the completion callback free the image
	 * when it arrives.
	 */
	public int p_AutoDiscardImage(){
		if(this.m_discardable && this.m_status!=5){
			if(this.m_image!=null){
				c_ImageManager.m_DiscardQueue(this);
				this.m_status=5;
			}else{
				if(this.m_status==1){
					this.m_status=5;
				}
			}
		}
		return 0;
	}
	public int p_DiscardIfPossible(){
		if(this.m_discardable && this.m_status==3 && this.m_useCount<=0){
			this.p_DiscardImage();
		}
		return 0;
	}
	/**
	 * Does nothing for failed images or images in use. It resets the load type to async only and
	 * clears the retry count, so the next load starts fresh.
	 */
	public int p_DiscardImage(){
		if(this.m_status!=4 && this.m_useCount==0){
			if(this.m_image!=null){
				this.m_image.p_Discard();
				this.m_image=null;
			}
			this.m_status=5;
			this.m_loadType=1;
			this.m_httpRetryCount=0;
		}
		return 0;
	}
	/**
	 * Each draw method follows the same pattern. If the image is held, it is drawn with anchor 0;
	 * otherwise an http image takes one retry step, so drawing every frame drives the retry
	 * timing.
	 */
	public int p_Draw(float t_x,float t_y){
		if(this.m_image!=null){
			int t_anchor=0;
			bb_graphics_wrappedmojo2.g_DrawImage(this.m_image,t_x,t_y,t_anchor);
		}else{
			if(this.m_http){
				this.p_HandleHttpRetry();
			}
		}
		return 0;
	}
	public int p_Draw2(float t_x,float t_y,float t_r,float t_sx,float t_sy){
		if(this.m_image!=null){
			int t_anchor=0;
			bb_graphics_wrappedmojo2.g_DrawImage2(this.m_image,t_x,t_y,t_r,t_sx,t_sy,t_anchor);
		}else{
			if(this.m_http){
				this.p_HandleHttpRetry();
			}
		}
		return 0;
	}
	/**
	 * An empty vertex array also falls through to the retry branch.
	 */
	public int p_DrawImagePoly(float[] t_verticies){
		if(this.m_image!=null && t_verticies.length!=0){
			int t_anchor=0;
			bb_graphics_wrappedmojo2.g_DrawPoly2(t_verticies,this.m_image,t_anchor);
		}else{
			if(this.m_http){
				this.p_HandleHttpRetry();
			}
		}
		return 0;
	}
	public int p_DrawRect5(float t_x,float t_y,int t_r_x,int t_r_y,int t_r_width,int t_r_height){
		if(this.m_image!=null){
			int t_anchor=0;
			bb_graphics_wrappedmojo2.g_DrawImageRect(this.m_image,t_x,t_y,t_r_x,t_r_y,t_r_width,t_r_height,t_anchor);
		}else{
			if(this.m_http){
				this.p_HandleHttpRetry();
			}
		}
		return 0;
	}
	public int p_DrawRect6(float t_x,float t_y,int t_r_x,int t_r_y,int t_r_width,int t_r_height,float t_r,float t_sx,float t_sy){
		if(this.m_image!=null){
			int t_anchor=0;
			bb_graphics_wrappedmojo2.g_DrawImageRect2(this.m_image,t_x,t_y,t_r_x,t_r_y,t_r_width,t_r_height,t_r,t_sx,t_sy,t_anchor);
		}else{
			if(this.m_http){
				this.p_HandleHttpRetry();
			}
		}
		return 0;
	}
	public final int p_DrawRectPoly(float[] t_verticies,int t_r_x,int t_r_y){
		if(this.m_image!=null && t_verticies.length!=0){
			int t_anchor=0;
			bb_graphics_wrappedmojo2.g_DrawPoly3(t_verticies,this.m_image,t_r_x,t_r_y,t_anchor);
		}else{
			if(this.m_http){
				this.p_HandleHttpRetry();
			}
		}
		return 0;
	}
	public boolean p_Failed(){
		return this.m_status==4;
	}
	/**
	 * Relative names get c_ImageManager.m_imagePath prepended, so "a.png" becomes m_imagePath +
	 * "a.png"; fixed and http names are used unchanged.
	 */
	public final String p_FileNameWithPath(){
		String t_ret="";
		if(this.m_fixedPath || this.m_http){
			t_ret=this.m_fileName;
		}else{
			t_ret=c_ImageManager.m_imagePath+this.m_fileName;
		}
		return t_ret;
	}
	/**
	 * Makes at most four attempts, and skips while a load is in flight (status 1) so no second
	 * request starts. After a failure it schedules a retry up to 1000 ms ahead, then reloads once
	 * the distance from that time exceeds retryCount times 4000 ms: almost at once for the first
	 * attempt, then after more than 4000, 8000 and 12000 ms.
	 */
	public final int p_HandleHttpRetry(){
		if(this.m_httpRetryCount<4){
			if(this.m_status!=1){
				int t_t=c_Util.m_Millisecs();
				if(this.m_status==4){
					this.m_status=2;
				}
				if(this.m_status==5){
					this.m_status=2;
					// Backdates the timer by about 3900 to 4000 ms, so with a retry count of 0 the
					// check just below passes and the load starts in this same call.
					this.m_httpRetryTimer=(t_t-4000)+(int)bb_random.g_Rnd3(100.0f);
				}
				if(this.m_status==2){
					if(this.m_httpRetryTimer==0){
						this.m_httpRetryTimer=t_t+(int)bb_random.g_Rnd3(1000.0f);
					}else{
						if(bb_math.g_Abs(t_t-this.m_httpRetryTimer)>this.m_httpRetryCount*4000){
							this.m_httpRetryTimer=0;
							this.m_httpRetryCount+=1;
							this.m_status=1;
							this.p_LoadMyImage();
						}
					}
				}
			}
		}
		return 0;
	}
	public int p_Height(){
		return this.m_height;
	}
	public c_Image p_Image(){
		return this.m_image;
	}
	/**
	 * An image still held but queued for discard is pulled back from the queue, with no reload.
	 * Otherwise a named image that has not failed is loaded: async loads start now if the manager
	 * has a free slot, or are queued; sync loads set the size and status directly.
	 */
	public int p_LoadMyImage(){
		if(this.m_image!=null && this.m_status==5){
			c_ImageManager.m_RemoveFromDiscardQueue(this);
			this.m_status=3;
		}else{
			if(this.m_image==null && this.m_status!=4){
				if(this.m_fileName.compareTo("")!=0){
					int t_1=this.m_loadType & 1;
					if(t_1!=0){
						this.m_status=1;
						if(c_ImageManager.m_AsyncReady(this)!=0){
							this.p_AsyncLoad();
						}else{
							c_ImageManager.m_AsyncQueue2(this);
						}
					}else{
						int t_flags=1;
						this.m_image=c_AssetManager.m_LoadImage(this.p_FileNameWithPath(),t_flags,c_Image.m_DefaultFlags);
						if(this.m_image!=null){
							this.m_width=this.m_image.p_Width();
							this.m_height=this.m_image.p_Height();
							this.m_status=3;
							this.p_SetupDiscardable();
						}else{
							if(this.m_status!=1){
								this.m_status=4;
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * True means the load has settled, loaded or failed. Http images always report true, so they
	 * never hold back callers that wait on p_Loaded.
	 */
	public boolean p_Loaded(){
		boolean t_ret=false;
		if(this.m_http){
			t_ret=true;
		}else{
			if(this.m_status==3){
				t_ret=true;
			}else{
				if(this.m_status==4){
					t_ret=true;
				}else{
					if(this.m_status==1){
						t_ret=false;
					}else{
						if(this.m_status==2){
							t_ret=false;
						}else{
							if(this.m_status==5){
								t_ret=false;
							}else{
								t_ret=true;
							}
						}
					}
				}
			}
		}
		return t_ret;
	}
	public boolean p_Loading(){
		return this.m_status==1 || this.m_status==2;
	}
	/**
	 * If the image was discarded while loading, an arriving image is freed at once and a null
	 * result marks the instance failed. An http failure immediately takes a retry step, which
	 * turns status 4 into 2 and schedules the next attempt.
	 */
	public final void p_OnLoadImageComplete(c_Image t_img,String t_path,c_IAsyncEventSource t_source){
		c_ImageManager.m_AsyncStopped(this);
		if(this.m_status==5){
			if(t_img!=null){
				t_img.p_Discard();
			}else{
				this.m_status=4;
			}
		}else{
			if(this.m_status==1){
				if(t_img!=null){
					this.m_image=t_img;
					this.m_width=t_img.p_Width();
					this.m_height=t_img.p_Height();
					this.m_status=3;
					this.p_SetupDiscardable();
				}else{
					this.m_status=4;
					if(this.m_http){
						this.p_HandleHttpRetry();
					}
				}
			}
		}
	}
	/**
	 * Clearing the count gives http images four fresh retry attempts.
	 */
	public final int p_OnResume(){
		this.m_httpRetryCount=0;
		return 0;
	}
	/**
	 * Ignores failed images and never takes the count below zero; releasing the last use of a
	 * discardable image queues it for discard.
	 */
	public int p_PopUse(){
		if(this.m_useCount>0 && this.m_status!=4){
			this.m_useCount-=1;
			if(this.m_discardable && this.m_useCount==0 && this.m_status!=5){
				this.p_AutoDiscardImage();
			}
		}
		return 0;
	}
	/**
	 * A use on an unloaded image starts its reload.
	 */
	public int p_PushUse(){
		if(this.m_status!=4){
			this.m_useCount+=1;
			if(this.m_status==5){
				this.p_LoadMyImage();
			}
		}
		return 0;
	}
	/**
	 * Images 256 pixels or smaller in both sides are kept for good; a 256 by 300 image stays
	 * discardable.
	 */
	public final int p_SetupDiscardable(){
		if(this.m_discardable){
			if(this.m_width<=256 && this.m_height<=256){
				this.m_discardable=false;
			}
		}
		return 0;
	}
	public int p_Width(){
		return this.m_width;
	}
}
