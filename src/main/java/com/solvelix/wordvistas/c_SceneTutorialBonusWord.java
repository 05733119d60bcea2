/*
 * Shows a modal tutorial popup that highlights the letter tiles of one given word on a game
 * scene's board until the player dismisses it. The constructor builds the panels, raises and
 * lightens that word's tiles, locks the board and icon bar, and animates the dialog in. p_Close
 * undoes those changes a single time and sets m_done, and p_OnUpdate2 then removes the scene. The
 * button, Enter and Back all lead to p_Close.
 */
package com.solvelix.wordvistas;

class c_SceneTutorialBonusWord extends c_AppScene{
	/**
	 * Set by p_Close; it stops repeat closes and tells p_OnUpdate2 to remove the scene.
	 */
	boolean m_done=false;
	c_BaseNode m_dialog=null;
	c_BaseNode m_dialogBg=null;
	c_SceneGame m_gameScene=null;
	c_NodeGameWord m_gameWordNode=null;
	String m_word="";
	public final c_SceneTutorialBonusWord m_SceneTutorialBonusWord_new(c_SceneGame t_scene,String t_word){
		super.m_AppScene_new("tutorial bonus");
		this.m_gameScene=t_scene;
		this.m_word=t_word;
		// The word node is kept because its letter nodes are read again in p_UpdatePositions and
		// p_Close.
		this.m_gameWordNode=t_scene.p_GetMGameWords(200,true).p_GetGameWordNode(t_word);
		p_SetupPanels();
		// Panels are declared first and AutoGenScene runs before the lookups by ids 10 and 20,
		// which match the ids given in p_SetupPanels.
		p_AutoGenScene();
		this.m_dialogBg=p_GetMRectangle(10,true);
		this.m_dialog=p_GetMSlicedImage(20,true);
		c_EngineApp.m_AddForegroundScene(this);
		p_SetSceneZOrder(11);
		p_ResizeDialogBg(m_dialogBg);
		m_dialogBg.p_FadeIn(0.25f,false).p_Delayed(0.2f);
		m_dialog.p_Visible(true);
		// Starts at zero scale so the scale action grows it in after the same 0.2 s delay used by
		// the backdrop fade and the popup sound.
		m_dialog.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(0.2f);
		c_SoundManager.m_DelaySound("ui_popup",0.2f,0,0,false,0,null,null);
		c_EnStack97 t_letterNodes=m_gameWordNode.p_GameLetterNodes();
		int t_i=0;
		while(t_i<t_letterNodes.p_Length()){
			c_NodeGameLetter t_letterNode=t_letterNodes.p_Get8(t_i);
			t_i=t_i+1;
			// Z 12 equals the dialog panel's and sits above the backdrop's 11, so the word's tiles
			// show through the dimmed screen.
			t_letterNode.p_GlobalZ(12);
			t_letterNode.p_BgNode().p_Alpha2(0.7f);
			t_letterNode.p_BgNode().p_Color2(16777215);
		}
		// Board and icon bar input stay off until p_Close turns them back on.
		t_scene.p_GetMGameBoard(300,true).p_Touchable2(false);
		c_IconBar.m_IconsTouchable(false);
		p_UpdatePositions();
		p_EventWatcher().p_WatchEvent(306);
		return this;
	}
	public final c_SceneTutorialBonusWord m_SceneTutorialBonusWord_new2(){
		super.m_AppScene_new2();
		return this;
	}
	public final boolean p_Close(){
		if(!m_done){
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			if(m_gameScene.p_SceneNode()!=null){
				c_EnStack97 t_letterNodes=m_gameWordNode.p_GameLetterNodes();
				int t_i=0;
				while(t_i<t_letterNodes.p_Length()){
					c_NodeGameLetter t_letterNode=t_letterNodes.p_Get8(t_i);
					t_i=t_i+1;
					t_letterNode.p_GlobalZ(0);
					t_letterNode.p_BgNode().p_Alpha2(m_gameScene.p_Level().m_Set.m_TileOpacity);
					t_letterNode.p_BgNode().p_Color2(m_gameScene.p_Level().m_Set.m_TileBgColor);
				}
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
		if(!m_done){
			p_Close();
			return true;
		}
		return false;
	}
	public final boolean p_OnKeyboardInput(String t_event){
		if(t_event.compareTo("enter")==0){
			// Sends the button's id 40 through p_OnNodeAction, so Enter acts like GOT IT and is
			// ignored once done.
			p_OnNodeAction(40,null,null);
		}
		return false;
	}
	public final int p_OnNodeAction(int t_event,c_EventData t_eventData,c_EventData t_senderData){
		if(m_done){
			return 0;
		}
		if(t_event==40){
			p_Close();
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		p_UpdatePositions();
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		// Removal waits until the dialog has no running actions, so the fade-out started in
		// p_Close finishes first.
		if(m_done && !m_dialog.p_HasActions(0,true)){
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_panel=p_PortraitPanel();
		c_Panel t_rect=c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,1200.0f,0,10,0);
		t_rect.p_Alpha2(0.6f);
		t_rect.p_GlobalZ(11);
		t_rect.p_Visible(false);
		c_Panel t_dialogPanel=c_Panel.m_AddMSlicedImagePanel(t_panel,0.0f,282.0f,444.0f,214.0f,380,20,"tutorial_panel",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_dialogPanel.p_GlobalZ(12);
		t_dialogPanel.p_Anchor(0.5f,0.5f);
		t_dialogPanel.p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialogPanel,0.0f,25.0f,404.0f,76.0f,26,30,"Some puzzles have a\n{$ea20bc}challenge word{$} to find!","txt",36.0f,0,0,0,true,false);
		c_Panel t_btn=c_Panel.m_AddMButtonPanel(t_dialogPanel,0.0f,18.0f,220.0f,80.0f,28,40,"button_blue","click",false,0.0f,true);
		t_btn.p_GlobalZ(12);
		t_btn.p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_btn,0.0f,0.0f,220.0f,80.0f,30,40,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * Sets the centre-anchored dialog's Y to the lowest letter bottom plus half the first letter's
	 * height plus half the dialog height. Letters at AbsoluteY 500 and 560, height 60, and a
	 * dialog height of 214 give 620 + 30 + 107 = 757. With no letters, the Y is just half the
	 * dialog height.
	 */
	public final int p_UpdatePositions(){
		float t_maxDisplayY=0.0f;
		float t_maxZeroh=0.0f;
		c_EnStack97 t_letterNodes=this.m_gameWordNode.p_GameLetterNodes();
		int t_i=0;
		while(t_i<t_letterNodes.p_Length()){
			c_BaseNode t_letter=t_letterNodes.p_Get8(t_i);
			t_i=t_i+1;
			float t_ly=t_letter.p_AbsoluteY()+t_letter.p_Height();
			if(t_ly>t_maxDisplayY){
				t_maxDisplayY=t_ly;
			}
			// t_i was already incremented, so this reads the first letter only.
			if(t_i==1){
				t_maxZeroh=t_letter.p_Height()/2.0f;
			}
		}
		c_BaseNode t_dialog=this.m_dialog;
		t_dialog.p_Y2(t_maxDisplayY+t_maxZeroh+m_dialog.p_Height()/2.0f);
		return 0;
	}
}
