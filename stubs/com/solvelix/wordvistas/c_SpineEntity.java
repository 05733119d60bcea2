// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineEntity: one playing instance of a
// skeleton. It keeps the playback state the game reads and drives its callback: Update advances the
// current animation; passing a key of an event timeline calls OnSpineEntityEvent; reaching the
// animation's duration calls OnSpineEntityAnimationComplete (every loop for a looping animation;
// once for a non-looping one, which then stops); an animation queued by SetNextAnimation starts at
// the end of the current loop, and every animation that starts is reported by
// OnSpineEntityNewAnimation. Each entity holds a use of its atlas (Use on creation, Free on Free), so
// the atlas's region images are loaded while an entity shows them. Bones keep their setup pose and
// nothing is drawn; mix times are accepted but there is no pose to cross-fade.
package com.solvelix.wordvistas;

class c_SpineEntity{
	c_SpineAtlas m_atlas=null;
	c_SpineSkeletonData m_data=null;
	c_SpineBone[] m_bones=new c_SpineBone[0];
	c_SpineEntityCallback m_callback=null;
	c_SpineSkin m_skin=null;
	c_SpineAnimation m_animation=null;
	boolean m_looping=false;
	boolean m_playing=false;
	float m_time=0.0f;
	// Events keyed after this time and up to m_time are fired next; -1 so keys at 0 fire too.
	float m_lastTime=-1.0f;
	c_SpineAnimation m_nextAnimation=null;
	boolean m_nextLooping=false;
	int m_red=255;
	int m_green=255;
	int m_blue=255;
	float m_alpha=1.0f;
	public final c_SpineEntity m_SpineEntity_new7(c_SpineAtlas t_atlas,c_SpineSkeletonData t_data){
		m_atlas=t_atlas;
		m_data=t_data;
		m_bones=new c_SpineBone[t_data.m_Bones.length];
		for(int t_i=0;t_i<m_bones.length;t_i=t_i+1){
			m_bones[t_i]=new c_SpineBone().m_SpineBone_new(t_data.m_Bones[t_i],p_BoneOf(t_data.m_Bones[t_i].m_Parent));
		}
		m_atlas.p_Use();
		return this;
	}
	public final void p_SetCallback(c_SpineEntityCallback t_callback){
		m_callback=t_callback;
	}
	// The stand-in draws nothing, so it does not wait for the region images.
	public final boolean p_Loaded(){
		return true;
	}
	public final void p_Free(){
		if(m_atlas!=null){
			m_atlas.p_Free2(false);
			m_atlas=null;
		}
		m_callback=null;
		m_animation=null;
		m_nextAnimation=null;
		m_playing=false;
	}
	public final void p_OnRender(){
	}
	public final void p_SetColor5(int t_red,int t_green,int t_blue){
		m_red=t_red;
		m_green=t_green;
		m_blue=t_blue;
	}
	public final void p_SetAlpha(float t_alpha){
		m_alpha=t_alpha;
	}
	public final c_SpineAnimation p_GetAnimation2(String t_name){
		for(int t_i=0;t_i<m_data.m_Animations.length;t_i=t_i+1){
			if(m_data.m_Animations[t_i].m_Name.compareTo(t_name)==0){
				return m_data.m_Animations[t_i];
			}
		}
		return null;
	}
	public final c_SpineAnimation p_Animation(){
		return m_animation;
	}
	// The current animation's name, kept after it finishes or is stopped; "" before any.
	public final String p_GetAnimation(){
		if(m_animation==null){
			return "";
		}
		return m_animation.m_Name;
	}
	public final boolean p_IsAnimationRunning(){
		return m_playing;
	}
	// Starts the animation from its beginning and drops any queued one.
	public final void p_SetAnimation3(c_SpineAnimation t_animation,boolean t_loop,float t_mixTime){
		m_animation=t_animation;
		m_looping=t_loop;
		m_playing=true;
		m_time=0.0f;
		m_lastTime=-1.0f;
		m_nextAnimation=null;
		if(m_callback!=null){
			m_callback.p_OnSpineEntityNewAnimation(t_animation.m_Name);
		}
	}
	// With nothing playing the animation starts now; otherwise it replaces any earlier queued one.
	public final void p_SetNextAnimation2(c_SpineAnimation t_animation,boolean t_loop,float t_mixTime){
		if(!m_playing){
			p_SetAnimation3(t_animation,t_loop,t_mixTime);
			return;
		}
		m_nextAnimation=t_animation;
		m_nextLooping=t_loop;
	}
	public final void p_StopAnimation(){
		m_playing=false;
		m_nextAnimation=null;
	}
	public final void p_Update(float t_delta){
		if(m_animation==null || !m_playing){
			return;
		}
		m_time+=t_delta;
		float t_duration=m_animation.m_Duration;
		if(m_time<t_duration){
			p_FireEvents(m_lastTime,m_time);
			m_lastTime=m_time;
			return;
		}
		p_FireEvents(m_lastTime,t_duration);
		c_SpineAnimation t_finished=m_animation;
		if(m_looping && m_nextAnimation==null){
			// A loop of no length stays at 0 and never completes, as in Spine.
			if(t_duration<=0.0f){
				m_time=0.0f;
				m_lastTime=0.0f;
				return;
			}
			m_time=m_time%t_duration;
			m_lastTime=-1.0f;
			if(m_callback!=null){
				m_callback.p_OnSpineEntityAnimationComplete(this,t_finished.m_Name);
			}
			// The callback may have started another animation.
			if(m_animation==t_finished && m_playing){
				p_FireEvents(m_lastTime,m_time);
				m_lastTime=m_time;
			}
			return;
		}
		if(m_nextAnimation==null){
			m_time=t_duration;
			m_lastTime=t_duration;
			m_playing=false;
		}
		if(m_callback!=null){
			m_callback.p_OnSpineEntityAnimationComplete(this,t_finished.m_Name);
		}
		// Checked after the callback, which may have set another animation (dropping the queue).
		if(m_nextAnimation!=null){
			p_SetAnimation3(m_nextAnimation,m_nextLooping,0.0f);
		}
	}
	// Fires the events keyed after t_from and up to t_to.
	public final void p_FireEvents(float t_from,float t_to){
		for(int t_i=0;t_i<m_animation.m_Timelines.length;t_i=t_i+1){
			c_SpineEventTimeline t_timeline=bb_std_lang.as(c_SpineEventTimeline.class,m_animation.m_Timelines[t_i]);
			if(t_timeline==null){
				continue;
			}
			for(int t_f=0;t_f<t_timeline.m_Frames.length;t_f=t_f+1){
				float t_time=t_timeline.m_Frames[t_f];
				if(t_time>t_from && t_time<=t_to && m_callback!=null){
					c_SpineEvent t_event=t_timeline.m_Events[t_f];
					m_callback.p_OnSpineEntityEvent(this,t_event.m_Data.m_Name,t_event.m_IntValue,t_event.m_FloatValue,t_event.m_StringValue);
				}
			}
		}
	}
	public final c_SpineSkin p_GetSkin2(String t_name){
		for(int t_i=0;t_i<m_data.m_Skins.length;t_i=t_i+1){
			if(m_data.m_Skins[t_i]!=null && m_data.m_Skins[t_i].m_Name.compareTo(t_name)==0){
				return m_data.m_Skins[t_i];
			}
		}
		return null;
	}
	public final void p_SetSkin(c_SpineSkin t_skin){
		m_skin=t_skin;
	}
	// The name of the skin set by SetSkin; "" while none is (the default skin alone is in use).
	public final String p_GetSkin(){
		if(m_skin==null){
			return "";
		}
		return m_skin.m_Name;
	}
	public final c_SpineBone p_GetBone(String t_name){
		for(int t_i=0;t_i<m_bones.length;t_i=t_i+1){
			if(m_bones[t_i].m_Data.m_Name.compareTo(t_name)==0){
				return m_bones[t_i];
			}
		}
		return null;
	}
	public final c_SpineBone p_BoneOf(c_SpineBoneData t_data){
		for(int t_i=0;t_i<m_bones.length;t_i=t_i+1){
			if(m_bones[t_i]!=null && m_bones[t_i].m_Data==t_data){
				return m_bones[t_i];
			}
		}
		return null;
	}
	// Hit test against the skeleton's bounding box: the box round the region attachments the slots
	// show in the setup pose (from the set skin, else the default skin), in the entity's space. False
	// when no slot shows a region. Every precision is answered with that box.
	public final boolean p_PointInside(float t_x,float t_y,int t_precision){
		boolean t_any=false;
		float t_minX=0.0f;
		float t_minY=0.0f;
		float t_maxX=0.0f;
		float t_maxY=0.0f;
		for(int t_i=0;t_i<m_data.m_Slots.length;t_i=t_i+1){
			c_SpineSlotData t_slot=m_data.m_Slots[t_i];
			c_SpineAttachment t_attachment=null;
			if(m_skin!=null){
				t_attachment=m_skin.p_GetAttachment(t_i,t_slot.m_AttachmentName);
			}
			if(t_attachment==null && m_data.m_DefaultSkin!=null){
				t_attachment=m_data.m_DefaultSkin.p_GetAttachment(t_i,t_slot.m_AttachmentName);
			}
			c_SpineRegionAttachment t_region=bb_std_lang.as(c_SpineRegionAttachment.class,t_attachment);
			c_SpineBone t_bone=p_BoneOf(t_slot.m_BoneData);
			if(t_region==null || t_bone==null){
				continue;
			}
			for(int t_c=0;t_c<8;t_c=t_c+2){
				float t_ox=t_region.m_Offset[t_c];
				float t_oy=t_region.m_Offset[t_c+1];
				float t_wx=t_ox*t_bone.m_M00+t_oy*t_bone.m_M01+t_bone.m_WorldX;
				float t_wy=t_ox*t_bone.m_M10+t_oy*t_bone.m_M11+t_bone.m_WorldY;
				if(!t_any){
					t_minX=t_wx;
					t_maxX=t_wx;
					t_minY=t_wy;
					t_maxY=t_wy;
					t_any=true;
				}else{
					t_minX=Math.min(t_minX,t_wx);
					t_maxX=Math.max(t_maxX,t_wx);
					t_minY=Math.min(t_minY,t_wy);
					t_maxY=Math.max(t_maxY,t_wy);
				}
			}
		}
		return t_any && t_x>=t_minX && t_x<=t_maxX && t_y>=t_minY && t_y<=t_maxY;
	}
}
