/*
 * Shows a tutorial dialog with a pulsing arrow placed beside the game scene's hint button (id
 * 504), which is raised above a dim layer and kept touchable while the board is not. Touching that
 * button (a 306 event with its id), the GOT IT button with id 50, the enter key or back all lead
 * to p_Close. p_Close lowers the button, restores board touches and sets m_done. p_OnUpdate2
 * removes the foreground scene once the dialog's fade-out has finished, and p_OnResize re-places
 * the arrow with p_UpdateArrows.
 */
package com.solvelix.wordvistas;

class c_SceneTutorialHintDirected extends c_AppScene{
	boolean m_done=false;
	c_BaseNode m_dialog=null;
	c_BaseNode m_dialogBg=null;
	c_ImageNode m_arrow=null;
	c_SceneGame m_gameScene=null;
	c_ButtonNode m_hintButton=null;
	
	public final c_SceneTutorialHintDirected m_SceneTutorialHintDirected_new(c_SceneGame t_gameScene){
		super.m_AppScene_new("tutorial hint directed");
		m_gameScene=t_gameScene;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=p_GetMRectangle(10,true);
		m_dialog=p_GetMSlicedImage(20,true);
		m_arrow=p_GetMImage(40,true);
		c_EngineApp.m_AddForegroundScene(this);
		p_SetSceneZOrder(11);
		m_dialogBg.p_FadeIn(0.25f,false).p_Delayed(0.2f);
		p_ResizeDialogBg(m_dialogBg);
		m_dialog.p_Visible(true);
		m_dialog.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(0.2f);
		c_SoundManager.m_DelaySound("ui_popup",0.2f,0,0,false,0,null,null);
		// Unlike the dialog, the arrow fades in at once with no delay.
		m_arrow.p_FadeIn(0.25f,false);
		m_hintButton=m_gameScene.p_GetMButton(504,true);
		m_hintButton.p_GlobalZ(12);
		m_hintButton.p_BroadcastEvents2(true);
		m_hintButton.p_Touchable2(true);
		m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(false);
		c_IconBar.m_IconsTouchable(false);
		c_PulseAction.m_CreatePulseAction2(m_arrow,1,1.1f,1.0f,16777215,393216);
		// Must run after m_hintButton is assigned above, because the arrow position is read from
		// that button.
		p_UpdateArrows();
		p_EventWatcher().p_WatchEvent(306);
		return this;
	}
	
	public final c_SceneTutorialHintDirected m_SceneTutorialHintDirected_new2(){
		super.m_AppScene_new2();
		return this;
	}
	
	public final boolean p_Close(){
		if(!m_done){
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			m_arrow.p_FadeOut(0.25f,false,false,0);
			if(m_gameScene.p_SceneNode()!=null){
				// Resets the button to z 0 rather than to a saved value, and only while the game
				// scene still has a node.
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
			if(t_data.p_GetInt3()==m_hintButton.p_UniqueId()){
				p_Close();
			}
		}
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_char){
		if(t_char.compareTo("enter")==0){
			// Enter is mapped to button id 50, so it passes the same m_done guard as a click on
			// GOT IT.
			p_OnNodeAction(50,null,null);
		}
		return false;
	}
	public final int p_OnNodeAction(int t_buttonId,c_EventData t_data,c_EventData t_data2){
		if(m_done){
			return 0;
		}
		if(t_buttonId==50){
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
		if(m_done){
			// Removal waits until the dialog has no running actions, letting the 0.25 s fade-out
			// finish.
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
		c_Panel t_dialogBg=c_Panel.m_AddMSlicedImagePanel(t_panel,0.0f,316.0f,474.0f,214.0f,378,20,"tutorial_panel",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_dialogBg.p_GlobalZ(12);
		t_dialogBg.p_Anchor(0.5f,0.5f);
		t_dialogBg.p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialogBg,0.0f,25.0f,460.0f,76.0f,26,30,"{$ea20bc}Bullseye{$} lets you choose\nwhich letter to reveal!","txt",36.0f,0,0,0,true,false);
		// Placed at the origin only as a start, since p_UpdateArrows sets the real position. It is
		// anchored at its left-middle and flipped horizontally.
		c_Panel t_arrow=c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,70.0f,70.0f,96,40,"tutorial_arrow",-1,0.0f,0.0f,1.0f,1.0f);
		t_arrow.p_GlobalZ(12);
		t_arrow.p_Anchor(0.0f,0.5f);
		t_arrow.p_Flip(true,false);
		t_arrow.p_Visible(false);
		// Button id 50 is the id p_OnNodeAction tests.
		c_Panel t_button=c_Panel.m_AddMButtonPanel(t_dialogBg,0.0f,18.0f,220.0f,80.0f,28,50,"button_blue","click",false,0.0f,true);
		t_button.p_GlobalZ(12);
		t_button.p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_button,0.0f,0.0f,220.0f,80.0f,30,50,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_UpdateArrows(){
		// place the arrow at the right edge of the hint button, vertically centred
		m_arrow.p_X2(m_hintButton.p_AbsoluteX()+m_hintButton.p_Width());
		m_arrow.p_Y2(m_hintButton.p_AbsoluteY()+m_hintButton.p_Height()/2.0f);
		return 0;
	}
}
