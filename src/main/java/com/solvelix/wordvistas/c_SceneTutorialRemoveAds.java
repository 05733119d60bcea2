/*
 * Points the player at the icon bar's shop button with a dialog saying ads can be removed there.
 * The constructor saves the shop button's z, raises it to 12 and makes it touchable and
 * broadcasting, while the board (300), the game buttons 400 and 500 and the rest of the icon bar
 * are locked. The shop button's event 306, GOT IT (action 60), enter or back call p_Close, which
 * restores the shop z and unlocks the game scene. p_OnUpdate2 removes the scene once the dialog's
 * fade-out has ended.
 */
package com.solvelix.wordvistas;

class c_SceneTutorialRemoveAds extends c_AppScene{
	boolean m_done;
	c_BaseNode m_dialog;
	c_BaseNode m_dialogBg;
	c_ImageNode m_arrow;
	int m_shopButtonZ;
	c_ButtonNode m_shopButton;
	c_SceneGame m_gameScene;
	c_ButtonNode m_continueButton;
	public c_SceneTutorialRemoveAds(){
		super();
		m_done=false;
		m_dialog=null;
		m_dialogBg=null;
		m_arrow=null;
		m_shopButtonZ=0;
		m_shopButton=null;
		m_gameScene=null;
		m_continueButton=null;
	}
	public final c_SceneTutorialRemoveAds m_SceneTutorialRemoveAds_new(c_SceneGame t_gameScene){
		super.m_AppScene_new("tutorial remove ads");
		m_gameScene=t_gameScene;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=(c_BaseNode)(p_GetMRectangle(10,true));
		m_dialog=(c_BaseNode)(p_GetMSlicedImage(20,true));
		m_arrow=p_GetMImage(40,true);
		m_continueButton=p_GetMButton(60,true);
		c_EngineApp.m_AddForegroundScene((c_AppScene)(this));
		p_SetSceneZOrder(11);
		// Staged entry: the backdrop fades after 0.3s, then the dialog grows from scale 0 over
		// 0.3s, the sound plays and the arrow fades in, all after 0.4s.
		m_dialogBg.p_FadeIn(0.25f,false).p_Delayed(0.3f);
		p_ResizeDialogBg(m_dialogBg);
		m_dialog.p_Visible(true);
		m_dialog.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(0.4f);
		c_SoundManager.m_DelaySound("ui_popup",0.4f,0,0,false,0,null,null);
		m_arrow.p_FadeIn(0.25f,false).p_Delayed(0.4f);
		c_IconBar.m_IconsTouchable(false);
		m_shopButton=c_IconBar.m_GetShopButton();
		// The z is saved so p_Close can put the button back on its original layer rather than a
		// guessed one.
		m_shopButtonZ=m_shopButton.p_GlobalZ2();
		m_shopButton.p_GlobalZ(12);
		m_shopButton.p_BroadcastEvents2(true);
		m_shopButton.p_Touchable2(true);
		// Board and buttons 400 and 500 are locked so only the shop button and the dialog take
		// input.
		m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(false);
		m_gameScene.p_GetMButton(400,true).p_Touchable2(false);
		m_gameScene.p_GetMButton(500,true).p_Touchable2(false);
		c_PulseAction.m_CreatePulseAction2((c_BaseNode)(m_arrow),1,1.1f,1.0f,16777215,393216);
		p_EventWatcher().p_WatchEvent(306);
		return this;
	}
	public final c_SceneTutorialRemoveAds m_SceneTutorialRemoveAds_new2(){
		super.m_AppScene_new2();
		return this;
	}
	public final boolean p_Close(){
		if(!m_done){
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			m_arrow.p_FadeOut(0.25f,false,false,0);
			// The shop button's touch and broadcast are switched off before the icon bar as a
			// whole is re-enabled below.
			m_shopButton.p_GlobalZ(m_shopButtonZ);
			m_shopButton.p_BroadcastEvents2(false);
			m_shopButton.p_Touchable2(false);
			// The game scene's board and buttons are unlocked only while it still has a scene
			// node.
			if(m_gameScene.p_SceneNode()!=null){
				m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(true);
				m_gameScene.p_GetMButton(400,true).p_Touchable2(true);
				m_gameScene.p_GetMButton(500,true).p_Touchable2(true);
			}
			c_IconBar.m_IconsTouchable(true);
			m_done=true;
		}
		return false;
	}
	public final boolean p_Done(){
		return m_done;
	}
	public final boolean p_OnBack(){
		if(!m_done){
			p_Close();
			return true;
		}
		return false;
	}
	public final int p_OnEvent(int t_eventId,c_EventData t_event,c_EventData t_event_wrap,c_EventData t_callback){
		// Closes only when event 306 carries the shop button's unique id.
		if(t_eventId==306 && t_event.p_GetInt3()==m_shopButton.p_UniqueId()){
			p_Close();
		}
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_c){
		// Enter is forwarded as action 60, the GOT IT button's id, sharing its m_done guard.
		if(t_c.compareTo("enter")==0){
			p_OnNodeAction(60,null,null);
		}
		return false;
	}
	public final int p_OnNodeAction(int t_id,c_EventData t_dataA,c_EventData t_dataB){
		if(m_done){
			return 0;
		}
		if(t_id==60){
			p_Close();
		}
		return 0;
	}
	public final int p_OnResize(){
		// Only the backdrop is resized; the arrow keeps its fixed panel position.
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(m_done && !m_dialog.p_HasActions(0,true)){
			c_EngineApp.m_RemoveForegroundScene((c_AppScene)(this),true);
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_root,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(0.6f).p_GlobalZ(11).p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_root,0.0f,120.0f,390.0f,212.0f,380,20,"tutorial_panel",0,0.5f,0.5f,1.0f,1.0f,16777215).p_GlobalZ(12).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,5.0f,390.0f,114.0f,26,30,"You can remove ads\nin the shop!","txt",36.0f,0,0,0,true,false);
		// Arrow sits at a fixed spot in the root panel, rotated -90 degrees and anchored at its
		// right-middle, so p_OnResize does not move it.
		c_Panel.m_AddMImagePanel(t_root,47.0f,45.0f,70.0f,70.0f,1396,40,"tutorial_arrow",-1,0.0f,0.0f,1.0f,1.0f).p_GlobalZ(12).p_Anchor(1.0f,0.5f).p_Rotation(-90.0f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_dialog,0.0f,18.0f,220.0f,80.0f,28,60,"button_blue","click",false,0.0f,true).p_GlobalZ(12).p_Anchor(0.5f,0.5f),0.0f,0.0f,220.0f,80.0f,30,60,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
