/*
 * Shows a tutorial message over the level-select scene that leaves only the first level entry
 * usable. The constructor walks level nodes with ids 220, 221, … until a lookup returns null: the
 * first node is raised to z 12 and its button set to broadcast, while every other button is made
 * untouchable. Event 306 from that first button or the back key calls p_Close, which walks the
 * same ids to undo this and sets both m_done and m_finished. There is no GOT IT button;
 * p_OnUpdate2 kills the scene after the dialog's fade-out ends.
 */
package com.solvelix.wordvistas;

class c_SceneTutorialLevels extends c_AppScene{
	boolean m_done;
	c_BaseNode m_dialog;
	c_BaseNode m_dialogBg;
	c_SceneSelectLevel m_levelScene;
	boolean m_finished;
	c_ButtonNode m_levelButton;
	public c_SceneTutorialLevels(){
		super();
		m_done=false;
		m_dialog=null;
		m_dialogBg=null;
		m_levelScene=null;
		m_finished=false;
		m_levelButton=null;
	}
	public final c_SceneTutorialLevels m_SceneTutorialLevels_new(c_SceneSelectLevel t_levelScene){
		super.m_AppScene_new("tutorial levels");
		m_levelScene=t_levelScene;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=(c_BaseNode)(p_GetMRectangle(10,true));
		m_dialog=(c_BaseNode)(p_GetMSlicedImage(20,true));
		// Registered with m_AddScene rather than as a foreground scene, and p_OnUpdate2 ends it
		// with p_KillScene to match.
		c_EngineApp.m_AddScene((c_AppScene)(this));
		p_SetSceneZOrder(11);
		m_dialogBg.p_FadeIn(0.25f,false).p_Delayed(0.2f);
		p_ResizeDialogBg(m_dialogBg);
		m_dialog.p_Visible(true);
		m_dialog.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(0.2f);
		c_SoundManager.m_DelaySound("ui_popup",0.2f,0,0,false,0,null,null);
		c_IconBar.m_IconsTouchable(false);
		c_BaseNode t_node=null;
		c_ButtonNode t_button=null;
		// Open-ended scan: with entries 220, 221 and 222, the lookup of 223 returns null and stops
		// the loop; if 220 is missing, m_levelButton stays null.
		for(int t_lvlIdx=0;;t_lvlIdx=t_lvlIdx+1){
			t_node=m_levelScene.p_GetMNode(t_lvlIdx+220,true);
			if(t_node!=null){
			}else{
				break;
			}
			t_button=t_node.p_GetMButton(310,true);
			if(t_lvlIdx==0){
				m_levelButton=t_button;
				t_node.p_GlobalZ(12);
				t_button.p_BroadcastEvents2(true);
			}else{
				t_button.p_Touchable2(false);
			}
		}
		p_EventWatcher().p_WatchEvent(306);
		return this;
	}
	public final c_SceneTutorialLevels m_SceneTutorialLevels_new2(){
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * Runs once thanks to m_done; the first node drops back to z 0 and the other level buttons
	 * become touchable again, but only while the level scene still has a scene node.
	 */
	public final boolean p_Close(){
		if(!m_done){
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			if(m_levelScene.p_SceneNode()!=null){
				c_BaseNode t_node=null;
				c_BaseNode t_button=null;
				for(int t_lvlIdx=0;;t_lvlIdx=t_lvlIdx+1){
					t_node=m_levelScene.p_GetMNode(t_lvlIdx+220,true);
					if(t_node==null){
						break;
					}
					t_button=t_node.p_GetMButton(310,true);
					if(t_lvlIdx==0){
						t_node.p_GlobalZ(0);
						t_button.p_BroadcastEvents2(true);
					}else{
						t_button.p_Touchable2(true);
					}
				}
			}
			c_IconBar.m_IconsTouchable(true);
			m_done=true;
			// m_finished is what p_Finished reports to the owner, set in the same step as m_done.
			m_finished=true;
		}
		return false;
	}
	public final boolean p_Finished(){
		return m_finished;
	}
	public final boolean p_OnBack(){
		if(!m_done){
			p_Close();
			return true;
		}
		return false;
	}
	public final int p_OnEvent(int t_eventId,c_EventData t_event,c_EventData t_event_wrap,c_EventData t_callback){
		// Closes only for event 306 whose int payload equals the first level button's unique id.
		if(t_eventId==306 && t_event.p_GetInt3()==m_levelButton.p_UniqueId()){
			p_Close();
		}
		return 0;
	}
	public final int p_OnResize(){
		// Only the backdrop needs resizing, as this dialog has no arrow to follow a button.
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(m_done && !m_dialog.p_HasActions(0,true)){
			p_KillScene();
		}
		return 0;
	}
	/**
	 * The dialog holds just a label, so the player dismisses it by tapping the first level or
	 * pressing back.
	 */
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_root,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(0.6f).p_GlobalZ(11).p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_root,0.0f,210.0f,600.0f,136.0f,126,20,"dialog_panel",0,0.5f,0.5f,1.0f,1.0f,16777215).p_GlobalZ(12).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialog,-2.0f,-1.0f,560.0f,76.0f,30,30,"You are doing great.  Keep finding words to explore the vistas!","txt",36.0f,0,0,0,true,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
