/*
 * Shows a tutorial dialog with a pulsing arrow next to the icon bar's extra-words button. Only
 * that button is raised above a dim layer, while the board and two game buttons stop taking
 * touches. Touching the raised button (a 306 event carrying its id), the GOT IT button with id 60,
 * the enter key or back all lead to p_Close. p_Close puts the button back at its saved z, restores
 * touches and sets m_done. p_OnUpdate2 then removes the foreground scene once the dialog's
 * fade-out ends.
 */
package com.solvelix.wordvistas;

class c_SceneTutorialExtraWord extends c_AppScene{
	boolean m_done=false;
	c_BaseNode m_dialog=null;
	c_BaseNode m_dialogBg=null;
	c_ImageNode m_arrow=null;
	/**
	 * Saved before the button is raised to 12, so p_Close restores its own earlier z instead of a
	 * fixed value.
	 */
	int m_extraWordsZ=0;
	c_ButtonNode m_extraWordsButton=null;
	c_SceneGame m_gameScene=null;
	c_ButtonNode m_continueButton=null;
	
	public final c_SceneTutorialExtraWord m_SceneTutorialExtraWord_new(c_SceneGame t_gameScene){
		super.m_AppScene_new("tutorial extra");
		m_gameScene=t_gameScene;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=p_GetMRectangle(10,true);
		m_dialog=p_GetMSlicedImage(20,true);
		m_arrow=p_GetMImage(40,true);
		m_continueButton=p_GetMButton(60,true);
		c_EngineApp.m_AddForegroundScene(this);
		p_SetSceneZOrder(11);
		// The background fades in after 0.3 s, while the dialog scale-up, the sound and the arrow
		// all wait 0.4 s.
		m_dialogBg.p_FadeIn(0.25f,false).p_Delayed(0.3f);
		p_ResizeDialogBg(m_dialogBg);
		m_dialog.p_Visible(true);
		m_dialog.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(0.4f);
		c_SoundManager.m_DelaySound("ui_popup",0.4f,0,0,false,0,null,null);
		m_arrow.p_FadeIn(0.25f,false).p_Delayed(0.4f);
		c_IconBar.m_IconsTouchable(false);
		m_extraWordsButton=c_IconBar.m_GetExtraWordsButton();
		m_extraWordsZ=m_extraWordsButton.p_GlobalZ2();
		m_extraWordsButton.p_GlobalZ(12);
		m_extraWordsButton.p_BroadcastEvents2(true);
		m_extraWordsButton.p_Touchable2(true);
		// The board and buttons 400 and 500 are made untouchable here; p_Close turns them back on
		// only while the game scene has a node.
		m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(false);
		m_gameScene.p_GetMButton(400,true).p_Touchable2(false);
		m_gameScene.p_GetMButton(500,true).p_Touchable2(false);
		c_PulseAction.m_CreatePulseAction2(m_arrow,1,1.1f,1.0f,16777215,393216);
		p_EventWatcher().p_WatchEvent(306);
		return this;
	}
	
	public final c_SceneTutorialExtraWord m_SceneTutorialExtraWord_new2(){
		super.m_AppScene_new2();
		return this;
	}
	
	public final boolean p_Close(){
		if(!m_done){
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			m_arrow.p_FadeOut(0.25f,false,false,0);
			// The extra-words button is restored in every case, because it belongs to the icon bar
			// rather than to the game scene.
			m_extraWordsButton.p_GlobalZ(m_extraWordsZ);
			m_extraWordsButton.p_BroadcastEvents2(false);
			m_extraWordsButton.p_Touchable2(false);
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
		// The first back press closes the tutorial and reports it handled; after that it returns
		// false.
		if(!m_done){
			p_Close();
			return true;
		}
		return false;
	}
	public final int p_OnEvent(int t_ev,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(t_ev==306){
			// Any 306 event whose id matches the raised button closes the tutorial; p_Close's
			// m_done check keeps repeats harmless.
			if(t_data.p_GetInt3()==m_extraWordsButton.p_UniqueId()){
				p_Close();
			}
		}
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_char){
		if(t_char.compareTo("enter")==0){
			// Routed through p_OnNodeAction with id 60, so enter gets the same m_done guard as a
			// click on GOT IT.
			p_OnNodeAction(60,null,null);
		}
		return false;
	}
	public final int p_OnNodeAction(int t_buttonId,c_EventData t_data,c_EventData t_data2){
		if(m_done){
			return 0;
		}
		if(t_buttonId==60){
			p_Close();
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(m_done){
			// Waits until the dialog has no running actions, so the 0.25 s fade-out completes
			// before the scene is removed.
			if(!m_dialog.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_panel=p_PortraitPanel();
		c_Panel t_bgRect=c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,1200.0f,0,10,0);
		t_bgRect.p_Alpha2(0.6f);
		t_bgRect.p_GlobalZ(11);
		t_bgRect.p_Visible(false);
		c_Panel t_dialogBg=c_Panel.m_AddMSlicedImagePanel(t_panel,0.0f,120.0f,444.0f,212.0f,380,20,"tutorial_panel",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_dialogBg.p_GlobalZ(12);
		t_dialogBg.p_Anchor(0.5f,0.5f);
		t_dialogBg.p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialogBg,0.0f,5.0f,440.0f,114.0f,26,30,"Bonus words you find go here and earn ¢'s!","txt",36.0f,0,0,0,true,false);
		// Arrow id 40 has a fixed panel position, anchored at its right-middle and rotated 180
		// degrees; it stays hidden until the constructor fades it in.
		c_Panel t_arrow=c_Panel.m_AddMImagePanel(t_panel,50.0f,32.0f,70.0f,70.0f,876,40,"tutorial_arrow",-1,0.0f,0.0f,1.0f,1.0f);
		t_arrow.p_GlobalZ(12);
		t_arrow.p_Anchor(1.0f,0.5f);
		t_arrow.p_Rotation(180.0f);
		t_arrow.p_Visible(false);
		// Button id 60 inside the dialog is the id p_OnNodeAction tests.
		c_Panel t_button=c_Panel.m_AddMButtonPanel(t_dialogBg,0.0f,18.0f,220.0f,80.0f,28,60,"button_blue","click",false,0.0f,true);
		t_button.p_GlobalZ(12);
		t_button.p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_button,0.0f,0.0f,220.0f,80.0f,30,60,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
