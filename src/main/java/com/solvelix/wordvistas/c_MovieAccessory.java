/*
 * Keeps one movie accessory's visual in step with its current pose, holding either a particle node
 * or an image. SetPose2 picks a pose and builds the matching visual, and Destroy releases what is
 * held. Image use counts are pushed when an image is acquired and popped when it is released.
 */
package com.solvelix.wordvistas;

class c_MovieAccessory{
	c_AccessoryData m_data=null;
	c_AccessoryPose m_pose=null;
	c_ParticleNode m_particle=null;
	c_EnImage m_image=null;
	float m_x=.0f;
	float m_y=.0f;
	float m_angle=.0f;
	float m_scaleX=1.0f;
	float m_scaleY=1.0f;
	int m_layer=0;
	public c_MovieAccessory() {
	}
	public final int p_Destroy(){
		c_MovieAccessory t_self=this;
		if(t_self.m_image!=null){
			t_self.m_image.p_PopUse();
		}
		if(t_self.m_particle!=null){
			t_self.m_particle.p_Destroy();
			t_self.m_particle=null;
		}
		return 0;
	}
	public final int p_SetPose2(c_MovieNode t_mNode,String t_poseName){
		c_MovieAccessory t_self=this;
		c_AccessoryPose t_pose=t_self.m_data.p_GetPoseByName(t_poseName);
		// An unknown pose name falls back to pose 0, and choosing the current pose again returns
		// without rebuilding anything.
		if(t_pose==null){
			t_pose=t_self.m_data.p_GetPose2(0);
		}
		if(t_pose==t_self.m_pose){
			return 0;
		}
		t_self.m_pose=t_pose;
		boolean t_buildParticle=false;
		boolean t_buildImage=false;
		if(t_pose!=null){
			if(t_self.m_data.p_GetParticle().length()!=0){
				t_buildParticle=true;
				String t_particle="particles/"+t_self.m_data.p_GetParticle()+".json";
				if(t_self.m_particle==null){
					t_self.m_particle=c_ParticleNode.m_CreateParticleNode2(t_mNode,0,.0f,.0f,t_particle,1.0f,1.0f);
					t_self.m_particle.p_Detached2(false);
				}else{
					// An existing particle node is reloaded only when its file path differs.
					if(t_self.m_particle.p_FileName2().compareTo(t_particle)!=0){
						t_self.m_particle.p_FileName(t_particle);
					}
				}
			}else{
				if(t_self.m_image!=null){
					// The previous image's use is popped before its replacement is fetched, which
					// keeps the use counts balanced.
					t_self.m_image.p_PopUse();
				}
				if(t_pose.p_GetImage().length()!=0){
					t_self.m_image=c_ImageManager.m_GetEnImage(t_self.m_data.p_GetName()+"_"+t_pose.p_GetImage(),false,true);
				}else{
					t_self.m_image=c_ImageManager.m_GetEnImage(t_self.m_data.p_GetName(),false,true);
				}
				t_buildImage=true;
				t_self.m_image.p_PushUse();
			}
		}
		// Whichever kind was not built this time is released, so a null pose clears both.
		if(!t_buildImage){
			if(t_self.m_image!=null){
				t_self.m_image.p_PopUse();
				t_self.m_image=null;
			}
		}
		if(!t_buildParticle){
			if(t_self.m_particle!=null){
				t_self.m_particle.p_Destroy();
				t_self.m_particle=null;
			}
		}
		return 0;
	}
}
