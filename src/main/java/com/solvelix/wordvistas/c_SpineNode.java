/*
 * Wraps a Spine skeleton entity in a pooled scene node, loading its atlas data possibly late and
 * holding animation, skin, stop and attachment requests until the entity exists. m_CreateSpineNode
 * and m_CreateSpineNode2 take a node from pool 16 and call p_Setup3. The entity is built by
 * p_CreateSpineEntity, called from p_Setup3, p_Loaded or p_OnUpdate2 once the atlas data reports
 * loaded, and it replays the stored initial animation, skin, stop flag and queued attachments.
 * Each update advances the entity by elapsed time times m_animSpeed and updates bone-bound
 * attachments. The entity calls back here on animation completion and on named events, which play
 * sounds, raise events, toggle attachments or spawn particle attachments.
 */
package com.solvelix.wordvistas;

class c_SpineNode extends c_BaseNode implements c_SpineEntityCallback
{
	/**
	 * Shared by every instance as scratch space: p_OnUpdate2 fills it and drains it within the
	 * same call, so no names stay in it between updates.
	 */
	static c_Stack m_attachmentsToKill;
	/**
	 * Event id raised through c_EventManager, with the node tag and the animation name, whenever
	 * the entity reports an animation finished.
	 */
	static int m_ANIMATION_COMPLETE_EVENT;
	c_StringEnMap7 m_attachments;
	c_SpineEntity m_spineEntity;
	boolean m_failed;
	String m_initialAnimation;
	String m_initialSkin;
	boolean m_initialAnimationLoop;
	c_SpineAtlasData m_atlasData;
	/**
	 * Attachments requested before the entity exists; p_CreateSpineEntity replays them in order
	 * and then clears the stack.
	 */
	c_Stack69 m_attachmentQueue;
	/**
	 * Set by p_StopAnimation before the entity exists, so the entity is stopped right after its
	 * initial animation is applied.
	 */
	boolean m_stopAnimAtInit;
	/**
	 * Sound ids started by sound events; all are stopped and destroyed when a new animation begins
	 * or the node is destroyed.
	 */
	c_Stack23 m_eventSoundIdArray;
	/**
	 * Passed to c_SoundManager for sounds of the current animation; m_cleanSoundsUpNext holds the
	 * value for a requested animation and is copied here only when the entity reports that
	 * animation starting.
	 */
	boolean m_cleanSoundsUp;
	boolean m_cleanSoundsUpNext;
	boolean m_flipX;
	/**
	 * Event names listed here are not forwarded as event 401 by the fallback branch of
	 * p_OnSpineEntityEvent.
	 */
	c_EnStack45 m_customEvents;
	boolean m_animationDone;
	String m_charSoundPrefix;
	float m_animSpeed;
	/**
	 * Counter for generated auto_fx attachment names such as temp_fx_0, temp_fx_1.
	 */
	int m_autoFxId;
	c_SpineNode()
	{
		m_attachments = null;
		m_spineEntity = null;
		m_failed = false;
		m_initialAnimation = "";
		m_initialSkin = "";
		m_initialAnimationLoop = false;
		m_atlasData = null;
		m_cleanSoundsUp = false;
		m_cleanSoundsUpNext = false;
		m_stopAnimAtInit = false;
		m_attachmentQueue = null;
		m_eventSoundIdArray = null;
		m_flipX = false;
		m_animationDone = false;
		m_charSoundPrefix = "";
		m_animSpeed = 1.0f;
		// Built once here and only cleared in p_OnDestroy, so a pooled node reuses the same stack.
		m_customEvents = new c_EnStack45().m_EnStack_new();
		m_cleanSoundsUp = false;
		m_autoFxId = 0;
	}
	public static c_SpineNode m_CreateSpineNode(c_BaseNode t_parent,int t_zOrder,
		float t_x,float t_y,float t_width,float t_height,String t_atlasName,
		String t_name,String t_initialAnimation,String t_initialSkin,int t_flags)
	{
		// The node may be a recycled one; p_OnDestroy has reset its fields, and
		// p_OnCreateSpineNode sets them up again.
		c_SpineNode t_durableNode=bb_std_lang.as(c_SpineNode.class, m_GetFromPool()); 
		t_durableNode.p_OnCreateSpineNode(t_parent,t_zOrder,t_x,t_y,t_width,t_height,
			t_atlasName,t_name,t_initialAnimation,t_initialSkin,t_flags);
		return t_durableNode;
	}
	public static c_SpineNode m_CreateSpineNode2(c_BaseNode t_parent,int t_zOrder,c_Panel t_managedPanel,
		String t_atlasName,String t_name,String t_initialAnimation,String t_initialSkin,int t_flags)
	{
		c_SpineNode t_durableNode=bb_std_lang.as(c_SpineNode.class, m_GetFromPool()); 
		t_durableNode.p_OnCreateSpineNode2(t_parent,t_zOrder,t_managedPanel,t_atlasName,
			t_name,t_initialAnimation,t_initialSkin,t_flags);
		return t_durableNode;
	}
	public static Object m_GetFromPool()
	{
		// Pool 16 is the same id given to m_SpineNode_new for freshly built nodes.
		c_Stack8 p_pool=c_ObjectPool.m_GetPool(16);
		if(p_pool.p_Length()>0)
		{
			return p_pool.p_Pop();
		}
		return new c_SpineNode().m_SpineNode_new(16);
	}
	public final c_SpineNode m_SpineNode_new(int t_pooledObjectId)
	{
		super.m_BaseNode_new(t_pooledObjectId);
		return this;
	}
	public final boolean p_AddAttachment(c_BaseNode t_node,String t_name,
		String t_boneName,float t_offsetX,float t_offsetY,float t_scaleX,
		float t_scaleY,float t_rotation,boolean t_vis,boolean t_autoKill)
	{
		// && binds tighter than ||, so a missing entity only refuses the call when loading has
		// failed; null or self nodes are always refused.
		if(t_node==null || t_node==this || m_spineEntity==null && m_failed){
			return false;
		}
		// Before the entity exists the request is queued and false is returned even though the
		// attachment will be added later.
		if(m_spineEntity==null){
			if(m_attachmentQueue==null){
				m_attachmentQueue=new c_Stack69().m_Stack_new();
			}
			m_attachmentQueue.p_Push496(new c_QueuedAttachment().m_QueuedAttachment_new(t_node,
				t_name,t_boneName,t_offsetX,t_offsetY,t_scaleX,t_scaleY,t_rotation,t_vis,t_autoKill));
			return false;
		}
		// The node is made a child before the bone lookup; with an unknown bone it is destroyed,
		// so the caller's node is consumed either way.
		p_AddChild(t_node);
		c_SpineBone t_bone=m_spineEntity.p_GetBone(t_boneName);
		if(t_bone==null){
			t_node.p_Destroy();
			return false;
		}
		if(m_attachments==null){
			m_attachments=new c_StringEnMap7().m_StringEnMap_new();
		}
		// An attachment already under this name is destroyed first, so names stay unique in the
		// map.
		p_RemoveAttachment(t_name);
		c_SpineNodeAttachment t_sna=c_SpineNodeAttachment.m_Create(t_name,t_node,
			t_boneName,t_bone,t_rotation,t_offsetX,t_offsetY,t_scaleX,t_scaleY);
		t_sna.p_Visible(t_vis);
		t_sna.p_AutoKill2(t_autoKill);
		m_attachments.p_Add22(t_name,t_sna);
		return true;
	}
	public final int p_ApplyMPanel(c_Panel t_panel,float t_parentWorldX,float t_parentWorldY)
	{
		super.p_ApplyMPanel(t_panel,t_parentWorldX,t_parentWorldY);
		// The managed panel's width and height are used as scale factors; non-positive values
		// leave the scale unchanged.
		if(p_ManagedPanel2().p_Width()>.0f){
			p_ScaleX2(p_ManagedPanel2().p_Width());
		}
		if(p_ManagedPanel2().p_Height()>.0f){
			p_ScaleY2(p_ManagedPanel2().p_Height());
		}
		return 0;
	}
	public final int p_AttachmentVisible(String t_name,boolean t_vis)
	{
		if(m_spineEntity==null){
			return 0;
		}
		if(m_attachments==null){
			return 0;
		}
		c_SpineNodeAttachment t_sna=m_attachments.p_Get7(t_name);
		if((t_sna)!=null){
			t_sna.p_Visible(t_vis);
		}
		return 0;
	}
	/**
	 * Mix time is 10% of the shorter duration, clamped to 0.1..0.2. Current 3.0 and new 1.5 give
	 * 0.15; current 0.5 and new 2.0 give 0.05, raised to 0.1; both 5.0 give 0.5, lowered to 0.2.
	 * With no current animation the mix is 0. Callers must ensure m_spineEntity is not null.
	 */
	public final float p_CalcMixTime(c_SpineAnimation t_newAnim)
	{
		c_SpineAnimation t_currAnim=m_spineEntity.p_Animation();
		if(t_currAnim==null){
			return 0.0f;
		}
		if(t_newAnim==null){
			return 0.0f;
		}
		float t_mixTime;
		if(t_currAnim.m_Duration<t_newAnim.m_Duration){
			t_mixTime=t_currAnim.m_Duration*0.1f;
		}else{
			t_mixTime=t_newAnim.m_Duration*0.1f;
		}
		if(t_mixTime<0.1f){
			t_mixTime=0.1f;
		}
		if(t_mixTime>0.2f){
			t_mixTime=0.2f;
		}
		return t_mixTime;
	}
	public final int p_CreateSpineEntity()
	{
		// Builds the entity only from atlas data that has loaded without failing; otherwise
		// nothing changes.
		if(m_atlasData!=null && m_atlasData.p_Loaded() && !m_atlasData.p_Failed()){
			m_spineEntity=new c_SpineEntity().m_SpineEntity_new7(m_atlasData.p_Atlas(),m_atlasData.p_Data());
			m_spineEntity.p_SetCallback(this);
			// Mix time -1 asks p_SetAnimation to compute it, and with no previous animation that
			// gives 0.
			p_SetAnimation2(m_initialAnimation,m_initialAnimationLoop,-1.0f,false);
			p_Skin(m_initialSkin);
			p_RecalcWidthHeight();
			if(m_stopAnimAtInit){
				p_StopAnimation();
			}
			m_failed=false;
			if(m_attachmentQueue!=null){
				// Runs over each queued item once; the null check on the result skips empty slots.
				for(int t_i=0;t_i<m_attachmentQueue.p_Length();t_i=t_i+1){
					c_QueuedAttachment t_qa=m_attachmentQueue.p_Get8(t_i);
					if(t_qa!=null){
						p_AddAttachment(t_qa.m_node,t_qa.m_name,t_qa.m_boneName,t_qa.m_offsetX,t_qa.m_offsetY,t_qa.m_scaleX,t_qa.m_scaleY,t_qa.m_rotation,t_qa.m_vis,t_qa.m_autoKill);
					}
				}
				// Queued attachments whose bone is missing were already destroyed by
				// p_AddAttachment, so clearing drops nothing live.
				m_attachmentQueue.p_Clear();
			}
			p_OnLoaded();
		}
		return 0;
	}
	public final c_SpineNodeAttachment p_GetAttachment(String t_name)
	{
		if(m_spineEntity!=null && m_attachments!=null){
			return m_attachments.p_Get7(t_name);
		}
		return null;
	}
	public final boolean p_Inside(float t_x,float t_y,float t_panelX,float t_panelY,float t_panelWidth,float t_panelHeight)
	{
		if(m_spineEntity==null){
			return super.p_Inside(t_x,t_y,t_panelX,t_panelY,t_panelWidth,t_panelHeight);
		}
		// Converts the point into entity space by subtracting the node's absolute position and
		// dividing by its absolute scale: x 150, absolute x 100, scale 2 gives 25.
		float t_px=(t_x-p_AbsoluteX())/p_AbsoluteScaleX();
		float t_py=(t_y-p_AbsoluteY())/p_AbsoluteScaleY();
		return m_spineEntity.p_PointInside(t_px,t_py,0);
	}
	public final boolean p_IsAnimating()
	{
		if(m_spineEntity==null){
			return false;
		}
		// An empty animation name means none has been set, which counts as not animating whatever
		// the entity's running state.
		if(m_spineEntity.p_GetAnimation().compareTo("")==0){
			return false;
		}
		return m_spineEntity.p_IsAnimationRunning();
	}
	/**
	 * A failed load counts as loaded, and a null m_atlasData also returns true. Polling this can
	 * build the entity as a side effect.
	 */
	public final boolean p_Loaded()
	{
		if(m_failed){
			return true;
		}
		if(m_atlasData!=null){
			if(m_atlasData.p_Loading()){
				return false;
			}
			if(m_spineEntity==null && m_atlasData.p_Loaded()){
				p_CreateSpineEntity();
			}
			if(m_spineEntity!=null){
				return m_spineEntity.p_Loaded();
			}
		}
		return true;
	}
	public final int p_OnCreateSpineNode(c_BaseNode t_parent,int t_zOrder,float t_x,float t_y,float t_width,float t_height,
		String t_atlasName,String t_name,String t_initialAnimation,String t_initialSkin,int t_flags)
	{
		super.p_OnCreate2(t_parent,t_zOrder,t_x,t_y,0,0,0,0,t_width,t_height,0,0,1.0f,16777215);
		p_Setup3(t_atlasName,t_name,t_initialAnimation,t_initialSkin);
		return 0;
	}
	public final int p_OnCreateSpineNode2(c_BaseNode t_parent,int t_zOrder,c_Panel t_managedPanel,String t_atlasName,String t_name,
		String t_initialAnimation,String t_initialSkin,int t_flags)
	{
		super.p_OnCreate3(t_parent,t_zOrder,t_managedPanel,0.0f,0.0f,1.0f,1.0f,
			0.0f,0,1.0f,16777215);
		// With a managed panel, the node's width and height become its scale factors.
		if(p_Width()>.0f){
			p_ScaleX2(p_Width());
		}
		if(p_Height()>.0f){
			p_ScaleY2(p_Height());
		}
		p_Setup3(t_atlasName,t_name,t_initialAnimation,t_initialSkin);
		return 0;
	}
	public final int p_OnDestroy()
	{
		// Resets every per-use field so a pooled node starts clean on reuse; attachments are
		// destroyed before sounds are stopped and the entity is freed.
		if(m_attachments!=null){
			c_EnValueEnumerator3 t_=m_attachments.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_SpineNodeAttachment t_sna=t_.p_NextObject();
				t_sna.p_Destroy();
			}
			m_attachments.p_Clear();
		}
		p_StopEventSounds();
		if(m_spineEntity!=null){
			m_spineEntity.p_Free();
		}
		m_spineEntity=null;
		m_failed=false;
		m_flipX=false;
		m_animationDone=false;
		m_charSoundPrefix="";
		m_animSpeed=1.0f;
		m_initialAnimation="";
		m_initialAnimationLoop=false;
		m_initialSkin="";
		m_stopAnimAtInit=false;
		if(m_attachmentQueue!=null){
			m_attachmentQueue.p_Clear();
		}
		m_customEvents.p_Clear();
		return 0;
	}
	public final int p_OnLoaded()
	{
		return 0;
	}
	public final int p_OnRender()
	{
		if(m_spineEntity==null){
			return 0;
		}
		// Current color, alpha and blend are read, color and alpha passed to the entity, and all
		// three restored after its render so later drawing is unaffected.
		float[] t_col=bb_graphics_wrappedmojo2.g_GetColor();
		float t_alpha=bb_graphics_wrappedmojo2.g_GetAlpha();
		int t_blend=bb_graphics_wrappedmojo2.g_GetBlend();
		m_spineEntity.p_SetAlpha(t_alpha);
		// Color components are cast to int before being handed to the entity.
		m_spineEntity.p_SetColor5((int)t_col[0],(int)t_col[1],(int)t_col[2]);
		m_spineEntity.p_OnRender();
		bb_graphics_wrappedmojo2.g_SetColor(t_col[0],t_col[1],t_col[2]);
		bb_graphics_wrappedmojo2.g_SetAlpha(t_alpha);
		bb_graphics_wrappedmojo2.g_SetBlend(t_blend);
		return 0;
	}
	public final void p_OnSpineEntityAnimationComplete(c_SpineEntity t_entity,String t_name)
	{
		m_animationDone=true;
		c_EventManager.m_CallEvent(m_ANIMATION_COMPLETE_EVENT,
			c_EventData.m_Create2(p_Tag()),c_EventData.m_Create4(t_name),null);
	}
	public final void p_OnSpineEntityEvent(c_SpineEntity t_entity,String t_name,int t_value,float t_floatValue,String t_stringValue)
	{
		// Names are matched by prefix, so "sound_step" also matches. The string value is the sound
		// name and the int value is passed to c_SoundManager; returned ids are tracked for
		// p_StopEventSounds.
		if(bb_std_lang.slice(t_name,0,5).compareTo("sound")==0){
			c_SoundId t_soundId=c_SoundManager.m_PlaySound2(t_stringValue,t_value,1.0f,1,m_cleanSoundsUp,false);
			if((t_soundId)!=null){
				p_TrackEventSoundId(t_soundId);
			}
		}else if(bb_std_lang.slice(t_name,0,9).compareTo("charSound")==0){
			// m_charSoundPrefix is prepended to the sound name, so one animation can play
			// per-character sounds.
			c_SoundId t_soundId2=c_SoundManager.m_PlaySound2(m_charSoundPrefix+t_stringValue,
				t_value,1.0f,1,m_cleanSoundsUp,false);
			if((t_soundId2)!=null){
				p_TrackEventSoundId(t_soundId2);
			}
		}else if(bb_std_lang.slice(t_name,0,6).compareTo("action")==0){
			// The event's string value, not its name, is raised as event 401; the final branch
			// raises the name instead.
			c_EventManager.m_CallEvent5(401,t_stringValue);
		}else if(bb_std_lang.slice(t_name,0,2).compareTo("fx")==0){
			// Auto-kill attachments are removed outright; others are shown when the int value is
			// nonzero and hidden when it is zero.
			c_SpineNodeAttachment t_sna=p_GetAttachment(t_stringValue);
			if((t_sna)!=null && t_sna.p_AutoKill()){
				p_RemoveAttachment(t_stringValue);
			}else{
				p_AttachmentVisible(t_stringValue,(t_value!=0)?true:false);
			}
		}else if(bb_std_lang.slice(t_name,0,7).compareTo("auto_fx")==0){
			// Data: particle file, bone name, then flags or key=value options
			String[] t_dataArray=bb_std_lang.split(t_stringValue,",");
			if(bb_std_lang.length(t_dataArray)>=2){
				String t_particleFile=t_dataArray[0].trim();
				String t_boneName=t_dataArray[1].trim();
				boolean t_detached=false;
				boolean t_behind=false;
				String t_name2="";
				float t_x=0.0f;
				float t_y=0.0f;
				float t_scaleX=1.0f;
				float t_scaleY=1.0f;
				float t_rotation=0.0f;
				for(int t_i=2;t_i<bb_std_lang.length(t_dataArray);t_i=t_i+1){
					String t_prop=t_dataArray[t_i].trim();
					if(t_prop.compareTo("detached")==0){
						t_detached=true;
					}else if(t_prop.compareTo("behind")==0){
						t_behind=true;
					}else{
						String[] t_propArray=bb_std_lang.split(t_dataArray[t_i],"=");
						if(bb_std_lang.length(t_propArray)>=2){
							String t_propName=t_propArray[0].trim();
							if(t_propName.compareTo("name")==0){
								t_name2=t_propArray[1];
							}else if(t_propName.compareTo("x")==0){
								t_x=Float.parseFloat(t_propArray[1].trim());
							}else if(t_propName.compareTo("y")==0){
								t_y=Float.parseFloat(t_propArray[1].trim());
							}else if(t_propName.compareTo("scale_x")==0){
								t_scaleX=Float.parseFloat(t_propArray[1].trim());
							}else if(t_propName.compareTo("scale_y")==0){
								t_scaleY=Float.parseFloat(t_propArray[1].trim());
							}else if(t_propName.compareTo("r")==0){
								t_rotation=Float.parseFloat(t_propArray[1].trim());
							}
						}
					}
				}
				c_ParticleNode t_particle=c_ParticleNode.m_CreateParticleNode(this,
					c_ParticleNode.m_GetFolder()+t_particleFile);
				t_particle.p_Detached2(t_detached);
				if(t_behind){
					// Behind places the particle at local z -1, under the skeleton.
					t_particle.p_LocalZ(-1);
				}
				// Without a name option a per-node counter makes the name unique, so repeated
				// auto_fx events do not replace each other.
				if(t_name2.compareTo("")==0){
					t_name2="temp_fx_"+String.valueOf(m_autoFxId);
					m_autoFxId+=1;
				}
				// Spawned particles are visible and auto-kill, so the attachment update can remove
				// them or a later fx event with their name removes them.
				p_AddAttachment(t_particle,t_name2,t_boneName,t_x,t_y,t_scaleX,
					t_scaleY,t_rotation,true,true);
			}
		}else{
			if(!m_customEvents.p_Contains(t_name)){
				c_EventManager.m_CallEvent5(401,t_name);
			}
		}
	}
	public final void p_OnSpineEntityNewAnimation(String t_name)
	{
		// Sounds of the previous animation are stopped before the pending clean-up flag takes
		// effect for the new one.
		p_StopEventSounds();
		m_cleanSoundsUp=m_cleanSoundsUpNext;
		m_cleanSoundsUpNext=false;
	}
	public final int p_OnUpdate2(float t_elapsed)
	{
		c_SpineNodeAttachment t_sna;
		// While the entity is missing this polls the atlas data; after p_Setup3 sets m_failed for
		// an empty atlas name the poll is skipped.
		if(m_spineEntity==null){
			if(!m_failed){
				if(m_atlasData.p_Failed()){
					m_failed=true;
				}else if(m_atlasData.p_Loaded()){
					p_CreateSpineEntity();
				}
			}
			return 0;
		}
		// m_animSpeed scales time: 2.0 plays twice as fast, 0 freezes the animation.
		m_spineEntity.p_Update(t_elapsed*m_animSpeed);
		if(m_attachments!=null){
			c_EnValueEnumerator3 t_=m_attachments.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				t_sna=t_.p_NextObject();
				// A true result marks the attachment for removal; names are collected first and
				// removed after the enumeration so the map is not changed while it is being
				// enumerated.
				if(t_sna.p_Update7(m_flipX,false)){
					m_attachmentsToKill.p_Push(t_sna.p_Name());
				}
			}
			while(!m_attachmentsToKill.p_IsEmpty()){
				p_RemoveAttachment(m_attachmentsToKill.p_Pop());
			}
		}
		return 0;
	}
	public final int p_RecalcWidthHeight()
	{
		return 0;
	}
	public final int p_RemoveAttachment(String t_name)
	{
		if(m_spineEntity==null){
			return 0;
		}
		if(m_attachments==null){
			return 0;
		}
		c_SpineNodeAttachment t_sna=m_attachments.p_Remove3(t_name);
		if((t_sna)!=null){
			t_sna.p_Destroy();
		}
		return 0;
	}
	public final int p_SetAnimation(c_SpineAnimation t_animation,
		boolean t_loop,float t_mixTime,boolean t_cleanSoundsUp)
	{
		if(m_spineEntity==null){
			return 0;
		}
		if(t_animation!=null){
			// The clean-up flag is held until the entity's new-animation callback, which copies it
			// into m_cleanSoundsUp.
			m_cleanSoundsUpNext=t_cleanSoundsUp;
			// Any negative mix time selects the duration-based value from p_CalcMixTime.
			if(t_mixTime<0){
				t_mixTime=p_CalcMixTime(t_animation);
			}
			m_spineEntity.p_SetAnimation3(t_animation,t_loop,t_mixTime);
		}
		return 0;
	}
	public final int p_SetAnimation2(String t_name,boolean t_loop,float t_mixTime,boolean t_cleanSoundsUp)
	{
		// Before the entity exists only the name and loop flag are kept; mix time and clean-up
		// flag are dropped. Afterwards an empty name is ignored.
		if(m_spineEntity==null){
			if(m_failed){
				return 0;
			}
			m_initialAnimation=t_name;
			m_initialAnimationLoop=t_loop;
			return 0;
		}
		if(t_name.compareTo("")!=0){
			c_SpineAnimation t_animation=m_spineEntity.p_GetAnimation2(t_name);
			p_SetAnimation(t_animation,t_loop,t_mixTime,t_cleanSoundsUp);
		}
		return 0;
	}
	public final int p_SetNextAnimation(String t_name,boolean t_loop,float t_mixTime,boolean t_cleanSoundsUp)
	{
		if(m_spineEntity==null){
			if(m_failed){
				return 0;
			}
			m_initialAnimation=t_name;
			m_initialAnimationLoop=t_loop;
			return 0;
		}
		// When nothing is animating the animation starts at once through p_SetAnimation2;
		// otherwise the entity queues it after the current one.
		m_cleanSoundsUpNext=t_cleanSoundsUp;
		if(p_IsAnimating()==false){
			p_SetAnimation2(t_name,t_loop,t_mixTime,false);
			return 0;
		}
		c_SpineAnimation t_animation=m_spineEntity.p_GetAnimation2(t_name);
		if((t_animation)!=null){
			if(t_mixTime<0){
				t_mixTime=p_CalcMixTime(t_animation);
			}
			m_spineEntity.p_SetNextAnimation2(t_animation,t_loop,t_mixTime);
		}
		return 0;
	}
	/**
	 * Destroys old attachments and frees the old entity before loading; an empty atlas name marks
	 * the node failed. The initial animation always loops.
	 */
	public final int p_Setup3(String t_atlasName,String t_name,String t_initialAnimation,String t_initialSkin)
	{
		if(m_attachments!=null){
			c_EnValueEnumerator3 t_=m_attachments.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_SpineNodeAttachment t_sna=t_.p_NextObject();
				t_sna.p_Destroy();
			}
			m_attachments.p_Clear();
		}
		if(m_spineEntity!=null){
			m_spineEntity.p_Free();
			m_spineEntity=null;
		}
		if(t_atlasName.compareTo("")==0){
			m_failed=true;
			return 0;
		}
		m_initialAnimation=t_initialAnimation;
		m_initialSkin=t_initialSkin;
		m_initialAnimationLoop=true;
		// If the atlas data is already loaded the entity is built now; otherwise p_OnUpdate2 or
		// p_Loaded builds it later.
		m_atlasData=c_SpineDataManager.m_Load(t_atlasName,true);
		m_failed=false;
		if(m_atlasData.p_Failed()){
			m_failed=true;
		}else if(m_atlasData.p_Loaded()){
			p_CreateSpineEntity();
		}
		return 0;
	}
	public final int p_Skin(String t_skinName)
	{
		if(m_spineEntity==null){
			if(m_failed){
				return 0;
			}
			// An empty skin name before the entity exists keeps any previously stored initial
			// skin.
			if(t_skinName.compareTo("")!=0){
				m_initialSkin=t_skinName;
			}
			return 0;
		}
		c_SpineSkin t_skin=m_spineEntity.p_GetSkin2(t_skinName);
		if((t_skin)!=null){
			m_spineEntity.p_SetSkin(t_skin);
		}
		return 0;
	}
	public final String p_Skin2()
	{
		// Failed or not yet built nodes report an empty skin name.
		if(m_failed || m_spineEntity==null){
			return "";
		}
		return m_spineEntity.p_GetSkin();
	}
	public final int p_StopAnimation()
	{
		if(m_spineEntity==null){
			if(m_failed){
				return 0;
			}
			m_stopAnimAtInit=true;
			return 0;
		}
		m_spineEntity.p_StopAnimation();
		return 0;
	}
	public final int p_StopEventSounds()
	{
		if(m_eventSoundIdArray==null){
			return 0;
		}
		// Stops and destroys each tracked sound, then clears the stack so ids are never stopped
		// twice.
		int t_len=m_eventSoundIdArray.p_Length();
		if(t_len>0){
			for(int t_i=0;t_i<t_len;t_i=t_i+1){
				c_SoundId t_sid=m_eventSoundIdArray.p_Get8(t_i);
				if((t_sid)!=null){
					c_SoundManager.m_StopSound(t_sid);
					t_sid.p_Destroy();
				}
			}
			m_eventSoundIdArray.p_Clear();
		}
		return 0;
	}
	public final int p_TrackEventSoundId(c_SoundId t_soundId)
	{
		// The stack is created on first use, so nodes without sound events never allocate it.
		if(m_eventSoundIdArray==null){
			m_eventSoundIdArray=new c_Stack23().m_Stack_new();
		}
		m_eventSoundIdArray.p_Push239(t_soundId);
		return 0;
	}
}
