/*
 * Runs a rewarded-video button, polling ad state on every update. A tap pulses the node and starts
 * a 0.25 s timer, after which the update shows the ad. Between taps, the update unlocks and shows
 * the button once an ad is ready and allowed. It also requests an ad every 30 seconds while none
 * is loading, and relocks the button when the ad is gone.
 */
package com.solvelix.wordvistas;

class c_VideoIcon extends c_Icon
{
	/**
	 * Above 0 while waiting to show the ad; taps are ignored until it returns to 0.
	 */
	float m_playTimer = (float)(0);
	/**
	 * Starts at 0, so the first eligible update fetches at once.
	 */
	float m_fetchTimer = (float)(0);
	/**
	 * Time the ad was first seen not ready; 0 means unset, and it resets only when the button
	 * becomes available.
	 */
	int m_notReadyTime = 0;
	public final c_VideoIcon m_VideoIcon_new(c_IconScene t_iconScene){
		super.m_Icon_new2(t_iconScene,256,"video");
		p_InOutMode2(3);
		p_Tag2(80);
		p_Available2(false);
		return this;
	}
	public final c_VideoIcon m_VideoIcon_new2(){
		super.m_Icon_new3();
		return this;
	}
	public final boolean p_GetShowingVideoButton(){
		return p_Active();
	}
	@Override
	public final c_Panel p_OnAddPanels(c_Panel t_root,boolean t_active){
		c_Panel t_window=null;
		t_window=c_Panel.m_AddMNodePanel(t_root,44.0f,300.0f,72.0f,72.0f,1396,80).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_window,0.0f,0.0f,72.0f,72.0f,0,80,"button_video","click",false,0.0f,false).p_Anchor(0.5f,0.5f);
		return t_window;
	}
	@Override
	public final int p_OnNodeAction(int t_tag,c_EventData t_event,c_EventData t_touchEvent){
		if(t_tag==80 && m_playTimer==0.0f){
			p_Node().p_Pulse(0.25f,1.25f,0);
			m_playTimer=0.25f;
			if(p_Available()){
				p_Node().p_GetMButton(80,true).p_Locked2(true);
				p_Available2(false);
			}
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_delta){
		if(m_playTimer>0.0f){
			m_playTimer+=-t_delta;
			if(m_playTimer<=0.0f){
				m_playTimer=0.0f;
				c_AppAds.m_ShowRewardedAd();
			}
		}else{
			boolean t_showVideoButton=c_AppData.m_GetShowVideoButton();
			boolean t_rewardedAdShowing=c_AppAds.m_GetRewardedAdShowing(false);
			boolean t_enableVideoButton=t_showVideoButton && !t_rewardedAdShowing;
			boolean t_rewardedAdReady=c_AppAds.m_GetRewardedAdReady();
			boolean t_rewardedAdFetching=c_AppAds.m_GetRewardedAdFetching();
			if(t_enableVideoButton && t_rewardedAdReady){
				if(!p_Available()){
					p_Node().p_GetMButton(80,true).p_Locked2(false);
					p_Show2(false);
					p_Available2(true);
					m_fetchTimer=0.0f;
					m_notReadyTime=0;
				}
			}else{
				if(t_enableVideoButton && !t_rewardedAdFetching && c_AppAds.m_GetReady()){
					m_fetchTimer+=-t_delta;
					if(m_fetchTimer<=0.0f){
						c_AppAds.m_FetchRewardedAd();
						m_fetchTimer=30.0f;
					}
				}
				if(p_Available()){
					boolean t_lock=true;
					// keep the button available for a grace period while the ad is not ready
					if(t_enableVideoButton && !t_rewardedAdReady){
						if(m_notReadyTime==0){
							m_notReadyTime=bb_app.g_Millisecs();
						}
						// Example: if not-ready is first seen at 1000 ms, the button stays
						// unlocked until 6000 ms.
						if(bb_app.g_Millisecs()-m_notReadyTime<5000){
							t_lock=false;
						}
					}
					if(t_lock){
						p_Node().p_GetMButton(80,true).p_Locked2(true);
						p_Available2(false);
					}
				}
			}
		}
		return 0;
	}
}
