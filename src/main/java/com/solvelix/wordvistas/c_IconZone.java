/*
 * Groups icons into one rectangular zone, builds a child panel for each icon and moves the icons'
 * zone nodes to goal positions inside it. The constructor registers the zone with its scene and
 * creates the zone panel. `p_OnAddPanels` attaches that panel to a scene panel and adds one child
 * panel per icon. `p_GrabNode` then looks up the built node by the panel's tag.
 * `p_UpdatePositions` lines up active icons along the axis chosen by `m_zoneType`, unless
 * `p_SetIconsSpacedOut` was called first.
 */
package com.solvelix.wordvistas;

class c_IconZone
{
	/**
	 * When true, `p_OnAddPanels` spreads the icons evenly across the zone and `p_UpdatePositions`
	 * returns at once, so spaced-out icons keep their laid-out positions.
	 */
	boolean m_spacedOut=false;
	/**
	 * Selects the layout direction: the spaced-out layout and `p_UpdatePositions` handle 1 to 6,
	 * and any other value falls to their defaults.
	 */
	int m_zoneType=0;
	c_EnStack59 m_icons=(new c_EnStack59()).m_EnStack_new();
	c_IconScene m_iconScene=null;
	String m_name="";
	c_Panel m_zonePanel=null;
	c_BaseNode m_node=null;
	/**
	 * The zone registers itself with the scene before building its panel, and the panel tag comes
	 * from the scene's dynamic zone tag, so `t_scene` must not be null.
	 */
	public final c_IconZone m_IconZone_new(c_IconScene t_scene,float t_x,float t_y,float t_w,float t_h,float t_flags,int t_zoneType,String t_name){
		this.m_iconScene=t_scene;
		this.m_zoneType=t_zoneType;
		this.m_name=t_name;
		this.m_iconScene.p_AddIconZone(this);
		this.m_zonePanel=(new c_Panel()).m_Panel_new3(null,t_x,t_y,t_w,t_h,(int)t_flags,0.0f,0.0f,bb_uiid.g_UIId(1000,this.m_iconScene.p_GetDynamicZoneTag()),null);
		this.m_zonePanel.p_AddMod(0);
		return this;
	}
	public final c_IconZone m_IconZone_new2(){
		return this;
	}
	/**
	 * Must run after the panels have been built into the node tree, because the lookup uses the
	 * zone panel's tag.
	 */
	public final int p_GrabNode(c_BaseNode t_scene){
		this.m_node=t_scene.p_GetChildByTagRecursively(this.m_zonePanel.p_GetPanelTag());
		return 0;
	}
	public final c_BaseNode p_Node(){
		return this.m_node;
	}
	public final c_Panel p_OnAddPanels(c_Panel t_scenePanel,boolean t_scaleToFill){
		t_scenePanel.p_AddPanel(this.m_zonePanel);
		float t_iconSize=0.0f;
		float t_xPercent=0.0f;
		float t_yPercent=0.0f;
		int t_anchor=0;
		float t_dx=.0f;
		int t_zoneIndex=0;
		// Icons are square and take the zone's shorter side, so a 300 by 60 zone gives 60-unit
		// icons.
		t_iconSize=bb_enif.g_EnIf3(this.m_zonePanel.p_BaseWidth()<this.m_zonePanel.p_BaseHeight(),this.m_zonePanel.p_BaseWidth(),this.m_zonePanel.p_BaseHeight());
		// Child panel ids follow on from the zone panel's id, one per icon.
		int t_panelId=this.m_zonePanel.p_PanelId()+1;
		if(this.m_spacedOut){
			switch(this.m_zoneType){
			case 1:
				t_xPercent=0.0f;
				t_yPercent=-0.5f;
				break;
			case 2:
				t_xPercent=0.0f;
				t_yPercent=0.5f;
				break;
			case 3:
				t_xPercent=-0.5f;
				t_yPercent=0.0f;
				break;
			case 4:
				t_xPercent=0.5f;
				t_yPercent=0.0f;
				break;
			case 5:
				t_xPercent=0.0f;
				t_yPercent=-0.5f;
				break;
			case 6:
				t_xPercent=-0.5f;
				t_yPercent=0.0f;
				break;
			}
			int t_numIcons=this.m_icons.p_Length();
			float t_width=this.m_zonePanel.p_BaseWidth();
			float t_height=this.m_zonePanel.p_BaseHeight();
			// Example for zone type 3 with width 300, height 60 and 4 icons: startX is
			// (300-60)*-0.5 = -120 and dx is 240/3*1 = 80, giving x positions -120, -40, 40 and
			// 120, while startY stays 0.
			float t_startY=(t_height-t_width)*t_yPercent;
			float t_startX=(t_width-t_height)*t_xPercent;
			t_dx=0.0f;
			float t_dy=0.0f;
			// A single icon keeps a step of 0, which also avoids dividing by zero.
			if(t_numIcons>1){
				t_dx=(t_width-t_height)/(float)(t_numIcons-1)*(-2.0f*t_xPercent);
				t_dy=(t_height-t_width)/(float)(t_numIcons-1)*(-2.0f*t_yPercent);
			}
			c_EnStackEnumerator8 t_iter2=this.m_icons.p_ObjectEnumerator();
			while(t_iter2.p_HasNext()){
				c_Icon t_icon2=t_iter2.p_NextObject();
				// Only the first and last icons get anchor flags adjusted for the spread
				// direction, and they get different adjustments; middle icons keep the base value.
				if(t_zoneIndex==0){
					t_anchor=6174;
					if(t_yPercent<0.0f){
						t_anchor=6302;
					}
					if(t_yPercent>0.0f){
						t_anchor+=256;
					}
					if(t_xPercent<0.0f){
						t_anchor+=512;
					}
					if(t_xPercent>0.0f){
						t_anchor+=1024;
					}
				}else{
					if(t_zoneIndex==t_numIcons-1){
						t_anchor=6174;
						if(t_yPercent<0.0f){
							t_anchor=6430;
						}
						if(t_yPercent>0.0f){
							t_anchor+=128;
						}
						if(t_xPercent<0.0f){
							t_anchor+=1024;
						}
						if(t_xPercent>0.0f){
							t_anchor+=512;
						}
					}else{
						t_anchor=6174;
					}
				}
				c_Panel t_scenePanel2=c_Panel.m_AddMNodePanel(this.m_zonePanel,t_startX,t_startY,t_iconSize,t_iconSize,t_anchor,t_panelId+t_zoneIndex);
				t_icon2.p_ZonePanel(t_scenePanel2.p_Anchor(0.5f,0.5f));
				t_startX+=t_dx;
				t_startY+=t_dy;
				t_zoneIndex+=1;
			}
		}else{
			// Without spacing, every icon panel sits at the zone origin with one shared anchor
			// chosen by zone type; types 5 and 6 use the default.
			switch(this.m_zoneType){
			default:
				t_anchor=6174;
				break;
			case 1:
				t_anchor=6170;
				break;
			case 2:
				t_anchor=6172;
				break;
			case 3:
				t_anchor=6158;
				break;
			case 4:
				t_anchor=6166;
				break;
			}
			c_EnStackEnumerator8 t_iter3=this.m_icons.p_ObjectEnumerator();
			while(t_iter3.p_HasNext()){
				c_Icon t_icon3=t_iter3.p_NextObject();
				c_Panel t_scenePanel3=c_Panel.m_AddMNodePanel(this.m_zonePanel,0.0f,0.0f,t_iconSize,t_iconSize,t_anchor,t_panelId);
				t_icon3.p_ZonePanel(t_scenePanel3.p_Anchor(0.5f,0.5f));
				t_panelId+=1;
			}
		}
		return this.m_zonePanel;
	}
	public final int p_SetIconsSpacedOut(){
		this.m_spacedOut=true;
		return 0;
	}
	public final int p_UpdatePositions(){
		if(this.m_spacedOut){
			return 0;
		}
		float t_goalX=0.0f;
		float t_goalY=0.0f;
		float t_dx=0.0f;
		float t_dy=0.0f;
		float t_centerX=0.0f;
		float t_centerY=0.0f;
		float t_centerY2=0.0f;
		float t_centerX2=0.0f;
		t_centerX=0.5f;
		t_centerY=0.5f;
		t_centerX2=0.5f;
		// Zone type 5 changes only the x step, so it keeps this default upward y step of -0.5.
		t_centerY2=-0.5f;
		// Per-icon step direction along the zone's axis
		int t_zoneType=this.m_zoneType;
		if(t_zoneType==1){
			t_centerX2=0.0f;
			t_centerY2=-0.5f;
		}else{
			if(t_zoneType==2){
				t_centerX2=0.0f;
				t_centerY2=0.5f;
			}else{
				if(t_zoneType==3){
					t_centerX2=-0.5f;
					t_centerY2=0.0f;
				}else{
					if(t_zoneType==4){
						t_centerX2=0.5f;
						t_centerY2=0.0f;
					}else{
						if(t_zoneType==5){
							t_centerX2=0.0f;
						}else{
							if(t_zoneType==6){
								t_centerX2=-0.5f;
								t_centerY2=0.0f;
							}else{
								t_centerX2=0.0f;
								t_centerY2=0.0f;
							}
						}
					}
				}
			}
		}
		// The first pass sums each active icon's size as a fraction of its zone node, along the
		// vertical axis when there is a y step and otherwise along the horizontal axis.
		float t_fillAmountX=0.0f;
		float t_fillAmountY=0.0f;
		c_EnStackEnumerator8 t_iter2=this.m_icons.p_ObjectEnumerator();
		while(t_iter2.p_HasNext()){
			c_Icon t_icon2=t_iter2.p_NextObject();
			if(t_icon2.p_Active()){
				c_BaseNode t_node2=t_icon2.p_Node();
				c_BaseNode t_zoneNode=t_icon2.p_ZoneNode();
				if(t_node2!=null && t_zoneNode!=null){
					c_Panel t_panel=t_node2.p_ManagedPanel2();
					if(t_centerY2!=0.0f){
						float t_heightRatio=t_panel.p_BaseHeight()/t_zoneNode.p_ManagedPanel2().p_BaseHeight();
						t_fillAmountY+=t_heightRatio;
					}else{
						float t_widthRatio=t_panel.p_BaseWidth()/t_zoneNode.p_ManagedPanel2().p_BaseWidth();
						t_fillAmountX+=t_widthRatio;
					}
				}
			}
		}
		// Types 5 and 6 start half the total fill past the centre so the row ends up centred,
		// while other types start at the edge the steps move away from. Example for type 5 with
		// two icons each a quarter of the zone's height: fill is 0.5 and start is 0.75, giving
		// goals 0.625 and 0.375.
		if(this.m_zoneType==5){
			t_centerY=0.5f+t_fillAmountY*0.5f;
		}else{
			if(t_centerY2!=0.0f){
				t_centerY=bb_enif.g_EnIf3(t_centerY2<0.0f,1.0f,0.0f);
			}
		}
		if(this.m_zoneType==6){
			t_centerX=0.5f+t_fillAmountX*0.5f;
		}else{
			if(t_centerX2!=0.0f){
				t_centerX=bb_enif.g_EnIf3(t_centerX2<0.0f,1.0f,0.0f);
			}
		}
		t_goalX=t_centerX;
		t_goalY=t_centerY;
		c_EnStackEnumerator8 t_iter3=this.m_icons.p_ObjectEnumerator();
		while(t_iter3.p_HasNext()){
			c_Icon t_icon3=t_iter3.p_NextObject();
			if(t_icon3.p_Active()){
				c_BaseNode t_node3=t_icon3.p_Node();
				c_BaseNode t_zoneNode2=t_icon3.p_ZoneNode();
				if(t_node3!=null && t_zoneNode2!=null){
					float t_widthRatio2=t_node3.p_ManagedPanel2().p_BaseWidth()/t_zoneNode2.p_ManagedPanel2().p_BaseWidth();
					float t_heightRatio2=t_node3.p_ManagedPanel2().p_BaseHeight()/t_zoneNode2.p_ManagedPanel2().p_BaseHeight();
					// The goal advances by half an icon before the offset and by half after it, so
					// each icon lands on its own centre.
					t_dx=t_widthRatio2*t_centerX2;
					t_dy=t_heightRatio2*t_centerY2;
					t_goalX+=t_dx;
					t_goalY+=t_dy;
					// Visible icons glide over 0.3, and hidden ones jump immediately so they do
					// not animate from a stale spot.
					if(t_node3.p_Visible2()){
						c_OffsetAction.m_CreateOffsetAction2(t_zoneNode2,t_goalX,t_goalY,0.3f,2);
					}else{
						c_OffsetAction.m_CreateOffsetAction2(t_zoneNode2,t_goalX,t_goalY,0.0f,0);
					}
					t_goalX+=t_dx;
					t_goalY+=t_dy;
					t_icon3.p_OnUpdateZonePosition();
				}
			}else{
				// Inactive icons are snapped back to their zone node's anchor position and take no
				// space in the row.
				c_BaseNode t_zoneNode3=t_icon3.p_ZoneNode();
				if(t_zoneNode3!=null){
					c_OffsetAction.m_CreateOffsetAction2(t_zoneNode3,t_zoneNode3.p_AnchorX(),t_zoneNode3.p_AnchorY(),0.0f,0);
				}
			}
		}
		return 0;
	}
}
