/*
 * Loads a movie description from "<name>.movie" JSON into shapes, frames of commands and a layer
 * count, then fills the image names from the base images of the matching cached animation. It
 * reads the canvas size and rate, builds one shape for each "shapes" entry, and builds one command
 * list for each "movie" frame. A missing array leaves its empty default in place.
 * MovieManager.m_Create must already have run, since the animation lookup goes through its cache.
 */
package com.solvelix.wordvistas;

class c_MovieData{
	int m_width=0;
	int m_height=0;
	float m_rate=.0f;
	int m_imageCount=0;
	String[] m_images=bb_std_lang.emptyStringArray;
	c_MovieShape[] m_shapes=new c_MovieShape[0];
	int m_frameCount=0;
	c_MovieFrame[] m_frames=new c_MovieFrame[0];
	int m_layers=0;
	c_AnimData m_baseAnimData=null;
	public c_MovieData() {
	}
	public final c_MovieData m_MovieData_new(String t_movieName){
		String t_json=bb_app.g_LoadString(t_movieName+".movie");
		c_EnJsonObject t_o=new c_EnJsonObject().m_EnJsonObject_new4(t_json);
		c_MovieData t_self=this;
		t_self.m_width=t_o.p_Get5("width",0);
		t_self.m_height=t_o.p_Get5("height",0);
		t_self.m_rate=t_o.p_Get3("rate",.0f);
		float t_rate=t_self.m_rate;
		if(t_rate>.0f){
			// A positive rate is inverted, so 30 becomes about 0.0333, while zero or negative
			// values are kept as read.
			t_self.m_rate=1.0f/t_rate;
		}
		c_EnJsonArray t_imageArray=t_o.p_GetArray("images");
		if(t_imageArray!=null){
			t_self.m_imageCount=t_imageArray.p_Length();
			// Only the array size comes from "images"; the names themselves are copied from the
			// animation data at the end.
			t_self.m_images=bb_std_lang.resize(t_self.m_images,t_self.m_imageCount);
		}
		c_EnJsonArray t_shapeArray=t_o.p_GetArray("shapes");
		if(t_shapeArray!=null){
			t_self.m_shapes=(c_MovieShape[])bb_std_lang.resize(t_self.m_shapes,t_shapeArray.p_Length(),c_MovieShape.class);
			int t_index=0;
			int t_ihi=t_shapeArray.p_Length();
			int t_i=0;
			while(t_i<t_ihi){
				t_i=t_i+1;
				c_EnJsonObject t_jo=t_shapeArray.p_GetObject2(t_i-1);
				c_MovieShape t_m=(new c_MovieShape()).m_MovieShape_new();
				// A null entry keeps an all-zero shape, so shape indices still line up with the
				// JSON array.
				if(t_jo!=null){
					t_m.m_image=t_jo.p_Get5("image",0);
					t_m.m_width=t_jo.p_Get5("width",0);
					t_m.m_height=t_jo.p_Get5("height",0);
					t_m.m_offsetX=t_jo.p_Get5("offsetX",0);
					t_m.m_offsetY=t_jo.p_Get5("offsetY",0);
				}
				t_self.m_shapes[t_index]=t_m;
				t_index+=1;
			}
		}
		c_EnJsonArray t_frameArray=t_o.p_GetArray("movie");
		if(t_frameArray!=null){
			t_self.m_frameCount=t_frameArray.p_Length();
			t_self.m_frames=(c_MovieFrame[])bb_std_lang.resize(t_self.m_frames,t_self.m_frameCount,c_MovieFrame.class);
			int t_index2=0;
			int t_jhi=t_frameArray.p_Length();
			int t_j=0;
			while(t_j<t_jhi){
				t_j=t_j+1;
				c_EnJsonArray t_ja=t_frameArray.p_GetArray2(t_j-1);
				c_MovieFrame t_frame=(new c_MovieFrame()).m_MovieFrame_new();
				if(t_ja!=null){
					t_frame.m_commands=(c_MovieCommand[])bb_std_lang.resize(t_frame.m_commands,t_ja.p_Length(),c_MovieCommand.class);
					int t_index3=0;
					int t_ihi2=t_ja.p_Length();
					int t_k=0;
					while(t_k<t_ihi2){
						t_k=t_k+1;
						t_o=t_ja.p_GetObject2(t_k-1);
						c_MovieCommand t_mc=(new c_MovieCommand()).m_MovieCommand_new();
						if(t_o!=null){
							t_mc.m_type=t_o.p_Get5("t",0)+1;
							t_mc.m_layer=t_o.p_Get5("l",0);
							// The layer count is one past the highest layer index seen, so layers
							// 0 and 3 give 4.
							if(t_mc.m_layer+1>t_self.m_layers){
								int t_layerCount=t_mc.m_layer+1;
								t_self.m_layers=t_layerCount;
							}
							t_mc.m_shape=t_o.p_Get5("s",0);
							// The presence of "x" gates reading y, scale and angle, and any of
							// those keys that is absent defaults to 0.
							if(t_o.p_Contains("x")){
								t_mc.m_x=t_o.p_Get3("x",.0f);
								t_mc.m_y=t_o.p_Get3("y",.0f);
								t_mc.m_scaleX=t_o.p_Get3("sx",.0f);
								t_mc.m_scaleY=t_o.p_Get3("sy",.0f);
								t_mc.m_angle=t_o.p_Get3("a",.0f);
								// The angle's sign is flipped on load, and the zero check stops a
								// zero angle from being stored as -0.0.
								if(t_mc.m_angle!=.0f){
									t_mc.m_angle=-t_mc.m_angle;
								}
								t_mc.m_hasPosition=true;
							}
							if(t_o.p_Contains("p")){
								t_mc.m_alpha=t_o.p_Get3("p",.0f);
								t_mc.m_hasAlpha=true;
							}
						}
						t_frame.m_commands[t_index3]=t_mc;
						t_index3+=1;
					}
				}
				t_self.m_frames[t_index2]=t_frame;
				t_index2+=1;
			}
		}
		t_self.m_baseAnimData=c_MovieManager.m_GetAnim(t_movieName,"");
		int t_ihi3=t_self.m_baseAnimData.p_GetNumberBaseImages();
		int t_l=0;
		int t_m2=0;
		// Copies as many names as the smaller of the base image count and the array length allows,
		// so 5 base images into 3 slots fill 3.
		while(t_l<t_ihi3&&t_m2<bb_std_lang.length(t_self.m_images)){
			t_self.m_images[t_m2]=t_self.m_baseAnimData.p_GetBaseImage(t_l);
			t_m2+=1;
			t_l+=1;
		}
		return this;
	}
	public final c_MovieData m_MovieData_new2(){
		return this;
	}
}
