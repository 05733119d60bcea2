// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineSkeletonData: what a skeleton reader
// builds (bones, slots, skins, events, animations). The arrays grow by Reserve*/Add* and may hold
// spare room until TrimArrays cuts them to the items added.
package com.solvelix.wordvistas;

class c_SpineSkeletonData{
	String m_Name="";
	c_SpineBoneData[] m_Bones=new c_SpineBoneData[0];
	int m_bonesCount=0;
	c_SpineSlotData[] m_Slots=new c_SpineSlotData[0];
	int m_slotsCount=0;
	c_SpineSkin[] m_Skins=new c_SpineSkin[0];
	int m_skinsCount=0;
	c_SpineSkin m_DefaultSkin=null;
	c_SpineEventData[] m_Events=new c_SpineEventData[0];
	int m_eventsCount=0;
	c_SpineAnimation[] m_Animations=new c_SpineAnimation[0];
	int m_animationsCount=0;
	public final c_SpineSkeletonData m_SpineSkeletonData_new(){
		return this;
	}
	// Reserve*(n) makes room for n items in all (not n more).
	public final void p_ReserveBones(int t_count){
		if(m_Bones.length<t_count){
			m_Bones=(c_SpineBoneData[])bb_std_lang.resize(m_Bones,t_count,c_SpineBoneData.class);
		}
	}
	public final void p_AddBone(c_SpineBoneData t_bone){
		if(m_bonesCount==m_Bones.length){
			p_ReserveBones(m_bonesCount*2+1);
		}
		m_Bones[m_bonesCount]=t_bone;
		m_bonesCount+=1;
	}
	public final void p_ReserveSlots(int t_count){
		if(m_Slots.length<t_count){
			m_Slots=(c_SpineSlotData[])bb_std_lang.resize(m_Slots,t_count,c_SpineSlotData.class);
		}
	}
	public final void p_AddSlot(c_SpineSlotData t_slot){
		if(m_slotsCount==m_Slots.length){
			p_ReserveSlots(m_slotsCount*2+1);
		}
		m_Slots[m_slotsCount]=t_slot;
		m_slotsCount+=1;
	}
	public final void p_ReserveSkins(int t_count){
		if(m_Skins.length<t_count){
			m_Skins=(c_SpineSkin[])bb_std_lang.resize(m_Skins,t_count,c_SpineSkin.class);
		}
	}
	public final void p_AddSkin(c_SpineSkin t_skin){
		if(m_skinsCount==m_Skins.length){
			p_ReserveSkins(m_skinsCount*2+1);
		}
		m_Skins[m_skinsCount]=t_skin;
		m_skinsCount+=1;
	}
	public final void p_ReserveEvents(int t_count){
		if(m_Events.length<t_count){
			m_Events=(c_SpineEventData[])bb_std_lang.resize(m_Events,t_count,c_SpineEventData.class);
		}
	}
	public final void p_AddEvent(c_SpineEventData t_event){
		if(m_eventsCount==m_Events.length){
			p_ReserveEvents(m_eventsCount*2+1);
		}
		m_Events[m_eventsCount]=t_event;
		m_eventsCount+=1;
	}
	public final void p_ReserveAnimations(int t_count){
		if(m_Animations.length<t_count){
			m_Animations=(c_SpineAnimation[])bb_std_lang.resize(m_Animations,t_count,c_SpineAnimation.class);
		}
	}
	public final void p_AddAnimation(c_SpineAnimation t_animation){
		if(m_animationsCount==m_Animations.length){
			p_ReserveAnimations(m_animationsCount*2+1);
		}
		m_Animations[m_animationsCount]=t_animation;
		m_animationsCount+=1;
	}
	public final void p_TrimArrays(){
		m_Bones=(c_SpineBoneData[])bb_std_lang.resize(m_Bones,m_bonesCount,c_SpineBoneData.class);
		m_Slots=(c_SpineSlotData[])bb_std_lang.resize(m_Slots,m_slotsCount,c_SpineSlotData.class);
		m_Skins=(c_SpineSkin[])bb_std_lang.resize(m_Skins,m_skinsCount,c_SpineSkin.class);
		m_Events=(c_SpineEventData[])bb_std_lang.resize(m_Events,m_eventsCount,c_SpineEventData.class);
		m_Animations=(c_SpineAnimation[])bb_std_lang.resize(m_Animations,m_animationsCount,c_SpineAnimation.class);
	}
}
