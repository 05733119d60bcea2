/*
 * Shows a modal tutorial pop-up over a game scene that points an arrow at the game scene's button
 * 502 and leaves that button usable while the board and icon bar are locked. The constructor
 * builds the panels, looks up their nodes by id, animates them in, raises the button and watches
 * event 306. The event from that button, the back key, the GOT IT button (action 50) or the enter
 * key all lead to p_Close, which undoes the locks and sets m_done. p_OnUpdate2 then removes the
 * scene once the dialog has no running actions, so the fade-out can finish first.
 */
package com.solvelix.wordvistas;

class c_SceneTutorialHintMulti extends c_AppScene{
	boolean m_done;
	c_BaseNode m_dialog;
	c_BaseNode m_dialogBg;
	c_ImageNode m_arrow;
	c_SceneGame m_gameScene;
	c_ButtonNode m_hintButton;
	public c_SceneTutorialHintMulti(){
		super();
		m_done=false;
		m_dialog=null;
		m_dialogBg=null;
		m_arrow=null;
		m_gameScene=null;
		m_hintButton=null;
	}
	/**
	 * p_SetupPanels must run before p_AutoGenScene and the p_GetM* lookups, because ids 10, 20 and
	 * 40 only exist once those panels are declared.
	 */
	public final c_SceneTutorialHintMulti m_SceneTutorialHintMulti_new(c_SceneGame t_gameScene){
		super.m_AppScene_new("tutorial hint multi");
		m_gameScene=t_gameScene;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=(c_BaseNode)(p_GetMRectangle(10,true));
		m_dialog=(c_BaseNode)(p_GetMSlicedImage(20,true));
		m_arrow=p_GetMImage(40,true);
		c_EngineApp.m_AddForegroundScene((c_AppScene)(this));
		p_SetSceneZOrder(11);
		// The backdrop fade, the dialog's grow from scale 0 to 1 over 0.3s and the popup sound all
		// wait the same 0.2s, so they start together.
		m_dialogBg.p_FadeIn(0.25f,false).p_Delayed(0.2f);
		p_ResizeDialogBg(m_dialogBg);
		m_dialog.p_Visible(true);
		m_dialog.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(0.2f);
		c_SoundManager.m_DelaySound("ui_popup",0.2f,0,0,false,0,null,null);
		m_arrow.p_FadeIn(0.25f,false);
		// Z 12 equals the dialog's layer and sits above the backdrop's 11, so the real button
		// stays visible and tappable through the dim layer.
		m_hintButton=m_gameScene.p_GetMButton(502,true);
		m_hintButton.p_GlobalZ(12);
		m_hintButton.p_BroadcastEvents2(true);
		m_hintButton.p_Touchable2(true);
		m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(false);
		c_IconBar.m_IconsTouchable(false);
		c_PulseAction.m_CreatePulseAction2((c_BaseNode)(m_arrow),1,1.1f,1.0f,16777215,393216);
		// Needs m_hintButton set above, since the arrow position is taken from it.
		p_UpdateArrows();
		p_EventWatcher().p_WatchEvent(306);
		return this;
	}
	public final c_SceneTutorialHintMulti m_SceneTutorialHintMulti_new2(){
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * The m_done guard makes repeated closes from back, enter or the event act once; it always
	 * returns false.
	 */
	public final boolean p_Close(){
		if(!m_done){
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			m_arrow.p_FadeOut(0.25f,false,false,0);
			// If the game scene has no scene node, its button and board are left as they are, but
			// the icon bar is still re-enabled.
			if(m_gameScene.p_SceneNode()!=null){
				m_hintButton.p_GlobalZ(0);
				m_hintButton.p_BroadcastEvents2(false);
				m_hintButton.p_Touchable2(false);
				m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(true);
			}
			c_IconBar.m_IconsTouchable(true);
			m_done=true;
		}
		return false;
	}
	public final boolean p_Done(){
		return m_done;
	}
	/**
	 * Returns true only when this call did the closing; once done, back falls through to other
	 * handlers.
	 */
	public final boolean p_OnBack(){
		if(!m_done){
			p_Close();
			return true;
		}
		return false;
	}
	public final int p_OnEvent(int t_eventId,c_EventData t_event,c_EventData t_event_wrap,c_EventData t_callback){
		// Event 306 closes the dialog only when its int payload equals the hint button's unique
		// id, so the same event from other buttons is ignored.
		if(t_eventId==306 && t_event.p_GetInt3()==m_hintButton.p_UniqueId()){
			p_Close();
		}
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_c){
		// Enter is routed as action 50, the GOT IT button's id, so it passes the same m_done
		// guard.
		if(t_c.compareTo("enter")==0){
			p_OnNodeAction(50,null,null);
		}
		return false;
	}
	public final int p_OnNodeAction(int t_id,c_EventData t_dataA,c_EventData t_dataB){
		if(m_done){
			return 0;
		}
		if(t_id==50){
			p_Close();
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		p_UpdateArrows();
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		// Removal waits until the dialog reports no actions, i.e. until the fade started in
		// p_Close has ended.
		if(m_done && !m_dialog.p_HasActions(0,true)){
			c_EngineApp.m_RemoveForegroundScene((c_AppScene)(this),true);
		}
		return 0;
	}
	/**
	 * Layout in 640x1200 portrait units: dim rectangle 10 at alpha 0.6 and z 11, dialog 20
	 * centred, arrow 40 anchored at its right-middle, GOT IT button 50 with a label child;
	 * everything starts hidden and is shown by the constructor.
	 */
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_root,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(0.6f).p_GlobalZ(11).p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_root,0.0f,316.0f,344.0f,214.0f,378,20,"tutorial_panel",0,0.5f,0.5f,1.0f,1.0f,16777215).p_GlobalZ(12).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,25.0f,344.0f,76.0f,26,30,"{$ea20bc}Rockets{$} reveal\n5 letters at once!","txt",36.0f,0,0,0,true,false);
		c_Panel.m_AddMImagePanel(t_root,0.0f,0.0f,70.0f,70.0f,96,40,"tutorial_arrow",-1,0.0f,0.0f,1.0f,1.0f).p_GlobalZ(12).p_Anchor(1.0f,0.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_dialog,0.0f,18.0f,220.0f,80.0f,28,50,"button_blue","click",false,0.0f,true).p_GlobalZ(12).p_Anchor(0.5f,0.5f),0.0f,0.0f,220.0f,80.0f,30,50,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * With the arrow anchored at right-middle, e.g. button AbsoluteX 300, width 100, AbsoluteY
	 * 500, height 80 gives arrow 290, 540; p_OnResize calls this again because the button moves
	 * with the screen.
	 */
	public final int p_UpdateArrows(){
		m_arrow.p_X2(m_hintButton.p_AbsoluteX()-m_hintButton.p_Width()*0.1f);
		m_arrow.p_Y2(m_hintButton.p_AbsoluteY()+m_hintButton.p_Height()/2.0f);
		return 0;
	}
}
