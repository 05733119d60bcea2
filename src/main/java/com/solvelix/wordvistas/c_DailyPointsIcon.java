/*
 * A daily-points icon with two layouts chosen by a stored mode: in mode 0 a meter whose fill,
 * marker, label and three star thresholds follow the stored point total against a goal, and in
 * mode 1 a badge with a count. Points shown are the stored total minus m_pending, so callers can
 * hold back points that are still animating and release them through p_AdjustPending.
 * p_UpdatePoints is the central refresh: the enter, activation, resize, grab, colour and event
 * handlers all call it, and it does nothing while the icon is inactive. Fill changes are eased
 * over 0.3 seconds by p_OnUpdate2 through m_clip, m_clipDelta and m_timer.
 */
package com.solvelix.wordvistas;

class c_DailyPointsIcon extends c_Icon{
	/**
	 * 0 shows the meter group (node 91) and 1 shows the badge group (node 92); other values change
	 * neither group's visibility.
	 */
	int m_mode;
	/**
	 * Points already counted in the stored total but not yet shown; kept at zero or above.
	 */
	int m_pending;
	int m_points;
	/**
	 * Target fill fraction from 0 to 1; m_clipDelta is the distance from the previous fill and
	 * m_timer is the ease time left, both used by p_OnUpdate2.
	 */
	float m_clip;
	float m_clipDelta;
	float m_timer;
	public c_DailyPointsIcon m_DailyPointsIcon_new(c_IconScene t_scene){
		super.m_Icon_new2(t_scene,512,"dailyPoints");
		p_InOutMode2(4);
		p_Tag2(90);
		p_WatchEvent(10005);
		return this;
	}
	public c_DailyPointsIcon m_DailyPointsIcon_new2(){
		super.m_Icon_new3();
		return this;
	}
	/**
	 * A negative amount releases held points, and the clamp stops shown points from exceeding the
	 * stored total: with 3 pending, adding -5 leaves 0.
	 */
	public int p_AdjustPending(int t_addPending){
		m_pending+=t_addPending;
		if(m_pending<0){
			m_pending=0;
		}
		p_UpdatePoints(false);
		return 0;
	}
	/**
	 * Runs only in meter mode with a node, tints parts from the current level set, then clears
	 * pending so the full total shows.
	 */
	public int p_CustomizeColors(c_Game t_game){
		if(this.m_mode==0){
			c_BaseNode t_base=p_Node();
			if(t_base!=null){
				c_GameLevelSet t_set=t_game.p_Level().m_Set;
				t_base.p_GetMSlicedImage(100,true).p_Alpha2(t_set.m_TileOpacity);
				t_base.p_GetMSlicedImage(100,true).p_Color2(t_set.m_TileBgColor);
				t_base.p_GetMSlicedImage(101,true).p_Color2(t_set.m_CircleBgColor2);
				t_base.p_GetMLabel(104,true).p_Color2(t_set.m_CircleLetterColor2);
				t_base.p_GetMRectangle(104,true).p_Color2(t_set.m_CircleLetterColor2);
				// Replaces the colour set on the line above with a blend 15% of the way from the
				// circle background colour toward the letter colour.
				p_Node().p_GetMRectangle(104,true).p_Color2(c_ColorRGB.m_Mix2(t_set.m_CircleBgColor2,t_set.m_CircleLetterColor2,0.15f));
				this.m_pending=0;
				p_UpdatePoints(false);
			}
		}
		return 0;
	}
	/**
	 * The final true makes the fill jump to the current value instead of easing from the previous
	 * clip.
	 */
	public int p_DoEnter(){
		p_Mode(c_AppData.m_GetItem(78));
		p_Node().p_FadeIn(0.25f,false);
		super.p_DoEnter();
		p_UpdatePoints(true);
		return 0;
	}
	public int p_FadeOutBar(float t_delay,float t_fadeTime){
		p_Node().p_FadeOut(t_fadeTime,false,false,0).p_Delayed(t_delay);
		return 0;
	}
	/**
	 * n from 1 to 3 maps to star images 105 to 107, the same ids p_UpdatePoints lays out.
	 */
	public c_BaseNode p_GetDailyBarStar(int t_n){
		return m_node.p_GetMImage(104+t_n,true);
	}
	/**
	 * Only event 10005 is handled: data value 66 refreshes the points and 78 switches to the mode
	 * carried in the second data item; other values do nothing.
	 */
	public int p_HandleEvent(int t_id,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(t_id==10005 && t_data.p_GetInt3()!=65){
			if(t_data.p_GetInt3()==66){
				p_UpdatePoints(false);
			}else{
				if(t_data.p_GetInt3()==78){
					p_Mode(t_data2.p_GetInt3());
				}
			}
		}
		return 0;
	}
	/**
	 * The early return leaves visibility untouched when the mode is unchanged.
	 */
	public int p_Mode(int t_mode){
		if(this.m_mode==t_mode){
			return 0;
		}
		this.m_mode=t_mode;
		if(t_mode==0){
			p_Node().p_GetMNode(91,true).p_Visible(true);
			p_Node().p_GetMNode(92,true).p_Visible(false);
		}else{
			if(t_mode==1){
				p_Node().p_GetMNode(91,true).p_Visible(false);
				p_Node().p_GetMNode(92,true).p_Visible(true);
			}
		}
		return 0;
	}
	public int p_OnActive(boolean t_active){
		if(t_active){
			p_UpdatePoints(false);
		}
		return 0;
	}
	/**
	 * Ids given here are the keys the other methods look up: 100 and 101 are the empty and full
	 * tracks at the same spot, 105 to 107 are the stars with their labels and particles, 104 is
	 * the marker and label, 108 is the fly-to target, and 92 holds icon 103 and count bubble 102.
	 */
	public c_Panel p_OnAddPanels(c_Panel t_parent,boolean t_dontCrop){
		c_Panel t_panelL=c_Panel.m_AddMNodePanel(t_parent,0.0f,8.0f,400.0f,80.0f,250,90).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel t_panelL2=c_Panel.m_AddMNodePanel(t_panelL,0.0f,0.0f,315.0f,80.0f,26,91);
		c_Panel.m_AddMSlicedImagePanel(t_panelL2,0.0f,2.0f,315.0f,34.0f,26,100,"butterfly_meter2_empty",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMSlicedImagePanel(t_panelL2,0.0f,2.0f,315.0f,34.0f,26,101,"butterfly_meter2_full",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel t_panelL3=c_Panel.m_AddMImagePanel(t_panelL2,0.0f,36.0f,32.0f,32.0f,10,105,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,1.0f);
		c_Panel.m_AddMLabelPanel(t_panelL3,-1.0f,0.0f,32.0f,32.0f,30,105,"","num",15.0f,2899536,0,0,false,false);
		c_Panel.m_AddMParticlePanel(t_panelL3,0.0f,0.0f,1.0f,1.0f,30,105,"wsfx_dailystar01").p_Visible(false);
		c_Panel t_panelL4=c_Panel.m_AddMImagePanel(t_panelL2,0.0f,36.0f,32.0f,32.0f,10,106,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,1.0f);
		c_Panel.m_AddMLabelPanel(t_panelL4,-1.0f,0.0f,32.0f,32.0f,30,106,"","num",15.0f,2899536,0,0,false,false);
		c_Panel.m_AddMParticlePanel(t_panelL4,0.0f,0.0f,1.0f,1.0f,30,106,"wsfx_dailystar01").p_Visible(false);
		c_Panel t_panelL5=c_Panel.m_AddMImagePanel(t_panelL2,0.0f,36.0f,32.0f,32.0f,10,107,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,1.0f);
		c_Panel.m_AddMLabelPanel(t_panelL5,-1.0f,0.0f,32.0f,32.0f,30,107,"","num",15.0f,2899536,0,0,false,false);
		c_Panel.m_AddMParticlePanel(t_panelL5,0.0f,0.0f,1.0f,1.0f,30,107,"wsfx_dailystar01").p_Visible(false);
		c_Panel.m_AddMRectanglePanel(t_panelL2,0.0f,3.0f,2.0f,32.0f,26,104,16777215).p_Anchor(1.0f,0.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_panelL2,0.0f,2.0f,34.0f,34.0f,10,104,"","num",26.0f,16777215,6,0,false,false).p_LocalZ(1).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMNodePanel(t_panelL2,0.0f,0.0f,34.0f,34.0f,26,108).p_Anchor(1.0f,0.5f);
		c_Panel t_panelL7=c_Panel.m_AddMNodePanel(t_panelL,0.0f,0.0f,400.0f,80.0f,0,92).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_panelL7,0.0f,2.0f,60.0f,60.0f,26,103,"butterfly_icon_big3",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel t_panelL8=c_Panel.m_AddMSlicedImagePanel(t_panelL7,50.0f,2.0f,60.0f,60.0f,26,102,"button_bar_eclipse_flipped",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1).p_Anchor(0.0f,0.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_panelL8,0.0f,0.0f,60.0f,60.0f,10,102,"","num",28.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		return t_panelL;
	}
	/**
	 * Same mode sync as p_DoEnter, but the refresh eases the fill.
	 */
	public int p_OnGrabNode(c_BaseNode t_node){
		p_Mode(c_AppData.m_GetItem(78));
		p_UpdatePoints(false);
		return 0;
	}
	/**
	 * Meter mode pulses label 104 and badge mode pulses bubble 102; both play the same click.
	 */
	public int p_OnPointsAdded(){
		if(this.m_mode==0){
			c_PulseAction.m_CreatePulseAction2(this.m_node.p_GetMLabel(104,true),1,1.3f,0.3f,16777215,131072);
			c_SoundManager.m_PlaySound2("click",0,1.0f,0,false,false);
		}else{
			m_node.p_GetMSlicedImage(102,true).p_Pulse(0.25f,1.25f,0);
			c_SoundManager.m_PlaySound2("click",0,1.0f,0,false,false);
		}
		return 0;
	}
	public int p_OnResize(){
		p_UpdatePoints(false);
		return 0;
	}
	/**
	 * The drawn clip is m_clip minus m_clipDelta scaled by the CalcSoft-shaped fraction of the 0.3
	 * s still left; with 0.15 s left the raw fraction is 0.5. Work stops once the timer reaches
	 * zero.
	 */
	public int p_OnUpdate2(float t_dt){
		if(this.m_mode==0){
			if(this.m_timer>0.0f){
				this.m_timer-=t_dt;
				if(this.m_timer<0.0f){
					this.m_timer=0.0f;
				}
				float t_percent=m_timer/0.3f;
				t_percent=c_Util.m_CalcSoft(t_percent);
				float t_newClip=this.m_clip-this.m_clipDelta*t_percent;
				this.m_node.p_GetMSlicedImage(101,true).p_SetPercentClip(0.0f,0.0f,t_newClip,1.0f);
				float t_x=this.m_node.p_GetMSlicedImage(101,true).p_Width()*t_newClip;
				this.m_node.p_GetMRectangle(104,true).p_X2(t_x);
				// With exactly one point the label is centred over the fill at half its width;
				// otherwise it keeps its panel's layout x.
				this.m_node.p_GetMLabel(104,true).p_X2(this.m_points==1 ? t_x*0.5f : this.m_node.p_GetMLabel(104,true).p_ManagedPanel2().p_X());
				// The fly-to target node trails the fill edge by 4 px.
				m_node.p_GetMNode(108,true).p_X2(t_x-4.0f);
			}
		}
		return 0;
	}
	public int p_Pending(){
		return this.m_pending;
	}
	/**
	 * In meter mode the fill sound plays only when the shown points exactly equal one of the three
	 * star requirements.
	 */
	public int p_PlayPointAddedSound(){
		if(this.m_mode==0){
			if(this.m_points==c_AppData.m_GetDailyStarRequirement(1,0) || this.m_points==c_AppData.m_GetDailyStarRequirement(2,0) || this.m_points==c_AppData.m_GetDailyStarRequirement(3,0)){
				c_SoundManager.m_PlaySound2("daily_star_fill",0,1.0f,0,false,false);
			}else{
				c_SoundManager.m_PlaySound2("daily_star_picture",0,1.0f,0,false,false);
			}
		}else{
			c_SoundManager.m_PlaySound2("daily_star_fill",0,1.0f,0,false,false);
		}
		return 0;
	}
	/**
	 * Where added points fly to: node 108 at the meter edge, or icon 103 in badge mode.
	 */
	public c_BaseNode p_Target(){
		if(this.m_mode==0){
			return p_Node().p_GetMNode(108,true);
		}
		return m_node.p_GetMImage(103,true);
	}
	public int p_UpdatePoints(boolean t_forceImmediate){
		if(!p_Active()){
			return 0;
		}
		float t_p=.0f;
		if(this.m_mode==0){
			c_BaseNode t_base=p_Node();
			if(t_base!=null){
				if(this.m_pending<0){
					this.m_pending=0;
				}
				this.m_points=c_AppData.m_GetItem(65)-this.m_pending;
				int t_major=c_AppData.m_GetItem(66);
				// A goal of zero hides the marker and label and leaves the fill empty, which keeps
				// the fraction below from dividing by zero.
				if(t_major==0){
					t_base.p_GetMRectangle(104,true).p_FadeOut(0.25f,false,false,0);
					t_base.p_GetMLabel(104,true).p_FadeOut(0.25f,false,false,0);
					t_p=0.0f;
				}else{
					if(this.m_points==0){
						t_base.p_GetMRectangle(104,true).p_FadeOut(0.25f,false,false,0);
						t_base.p_GetMLabel(104,true).p_FadeOut(0.25f,false,false,0);
					}else{
						// The marker shows only while below the goal; the label shows whenever
						// points are above zero, 0.1 s later.
						if(this.m_points<t_major){
							t_base.p_GetMRectangle(104,true).p_FadeIn(0.25f,false);
						}else{
							t_base.p_GetMRectangle(104,true).p_FadeOut(0.25f,false,false,0);
						}
						t_base.p_GetMLabel(104,true).p_FadeIn(0.25f,false).p_Delayed(0.1f);
						t_base.p_GetMLabel(104,true).p_Text2(String.valueOf(this.m_points));
					}
					// For example, 12 points against a goal of 20 gives 0.6, and 25 points gives
					// 1.25, which is capped to 1.
					t_p=(float)(m_points-0)/(float)(t_major+0);
					if(t_p>1.0f){
						t_p=1.0f;
					}
				}
				// When eased, the delta is taken before m_clip is overwritten, so an old fill of
				// 0.4 and a new one of 0.6 give a delta of 0.2 for p_OnUpdate2 to close.
				if(t_forceImmediate){
					this.m_clip=t_p;
					this.m_clipDelta=0.0f;
					this.m_timer=0.0f;
					t_base.p_GetMSlicedImage(101,true).p_SetPercentClip(0.0f,0.0f,this.m_clip,1.0f);
				}else{
					this.m_clipDelta=t_p-this.m_clip;
					this.m_clip=t_p;
					this.m_timer=0.3f;
				}
				float t_trackWidth=t_base.p_GetMSlicedImage(101,true).p_Width();
				// UserInt caches each star's state (1 for empty, 2 for full), so the scale
				// animation and particle burst run only when a star changes state, not on every
				// refresh.
				for(int t_i=1;t_i<=3;t_i=t_i+1){
					int t_dailyReq=c_AppData.m_GetDailyStarRequirement(t_i,0);
					c_ImageNode t_dailyNode=t_base.p_GetMImage(105+t_i-1,true);
					if(this.m_points<t_dailyReq){
						if(t_dailyNode.p_UserInt2()!=1){
							t_dailyNode.p_UserInt(1);
							t_dailyNode.p_ImageName2("star_empty");
							c_ScaleAction.m_CreateScaleAction2(t_dailyNode,1.2f,1.2f,0.3f,2);
						}
						t_dailyNode.p_GetMLabel(105+t_i-1,true).p_Text2(String.valueOf(t_dailyReq));
						t_dailyNode.p_GetMParticle(105+t_i-1,true).p_Visible(false);
						t_dailyNode.p_GetMParticle(105+t_i-1,true).p_Emit(false);
					}else{
						if(t_dailyNode.p_UserInt2()!=2){
							t_dailyNode.p_UserInt(2);
							t_dailyNode.p_ImageName2("star_full");
							c_ScaleAction.m_CreateScaleAction2(t_dailyNode,1.7f,1.7f,0.3f,128);
							t_dailyNode.p_GetMParticle(105+t_i-1,true).p_ResetEmitters();
							t_dailyNode.p_GetMParticle(105+t_i-1,true).p_Visible(true);
							t_dailyNode.p_GetMParticle(105+t_i-1,true).p_Emit(true);
						}
						t_dailyNode.p_GetMLabel(105+t_i-1,true).p_Text2("");
					}
					// Stars sit at requirement/goal of the track width: a requirement of 10 with a
					// goal of 20 on a 300 px track gives x 150.
					t_dailyNode.p_X2((float)t_dailyReq/t_major*t_trackWidth);
					t_dailyNode.p_Visible(true);
				}
			}
		}else{
			// Badge mode hides the bubble at zero or fewer points and fades it in only when
			// hidden, so repeated refreshes don't restart the fade.
			c_BaseNode t_base2=p_Node();
			if(t_base2!=null){
				if(this.m_pending<0){
					this.m_pending=0;
				}
				this.m_points=c_AppData.m_GetItem(65)-this.m_pending;
				if(this.m_points<=0){
					t_base2.p_GetMSlicedImage(102,true).p_Visible(false);
				}else{
					t_base2.p_GetMLabel(102,true).p_Text2(String.valueOf(m_points));
					c_BaseNode t_inFade=t_base2.p_GetMSlicedImage(102,true);
					if(!t_inFade.p_Visible2()){
						t_inFade.p_FadeIn(0.25f,false);
					}
				}
			}
		}
		return 0;
	}
}
