/*
 * Shows a tip overlay on top of a running game scene. The constructor raises every letter node of
 * the word list (node 200) to z 12, above the backdrop at 11, and tints them white at 0.7 alpha.
 * It also disables the board (300) and the icon bar, and raises the extra words button after
 * saving its z. p_Close undoes all of this with the level set's tile opacity and color. The scene
 * is removed in p_OnUpdate2 once the dialog's fade ends.
 */
package com.solvelix.wordvistas;

class c_SceneTutorialAlpha extends c_AppScene
{
	boolean m_done;
	public final boolean p_Done(){
		return m_done;
	}
	c_BaseNode m_dialog;
	c_BaseNode m_dialogBg;
	public final c_SceneTutorialAlpha m_SceneTutorialAlpha_new(c_SceneGame t_gameScene){
		super.m_AppScene_new("tutorial alpha");
		m_gameScene=t_gameScene;
		m_word=m_word;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=p_GetMRectangle(10,true);
		m_dialog=p_GetMSlicedImage(20,true);
		c_EngineApp.m_AddForegroundScene(this);
		// Z 11 matches the backdrop's global z; the dialog and its button sit at 12, level with
		// the raised letters.
		p_SetSceneZOrder(11);
		m_dialogBg.p_FadeIn(0.25f,false).p_Delayed(0.2f);
		p_ResizeDialogBg(m_dialogBg);
		m_dialog.p_Visible(true);
		// The dialog starts at scale zero and grows after the same 0.2 s delay used for the
		// backdrop fade and the popup sound.
		m_dialog.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(0.2f);
		c_SoundManager.m_DelaySound("ui_popup",0.2f,0,0,false,0,null,null);
		c_NodeGameWords t_words=m_gameScene.p_GetMGameWords(200,true);
		int t_c1=t_words.p_GetNumGameWordNodes();
		int t_i=0;
		while(t_i<t_c1){
			c_EnStack97 t_letters=t_words.p_GetGameWordNode2(t_i).p_GameLetterNodes();
			int t_j=0;
			while(t_j<t_letters.p_Length()){
				c_NodeGameLetter t_letter=t_letters.p_Get8(t_j);
				t_letter.p_GlobalZ(12);
				t_letter.p_BgNode().p_Alpha2(0.7f);
				t_letter.p_BgNode().p_Color2(16777215);
				t_j=t_j+1;
			}
			t_i=t_i+1;
		}
		c_NodeGameBoard t_board=m_gameScene.p_GetMGameBoard(300,true);
		t_board.p_Touchable2(false);
		c_IconBar.m_IconsTouchable(false);
		m_extraWordsButton=c_IconBar.m_GetExtraWordsButton();
		// Saved so that p_Close can put the button back at its own z.
		m_extraWordsZ=m_extraWordsButton.p_GlobalZ2();
		m_extraWordsButton.p_GlobalZ(12);
		p_EventWatcher().p_WatchEvent(306);
		return this;
	}
	String m_word;
	c_SceneGame m_gameScene;
	int m_extraWordsZ;
	c_ButtonNode m_extraWordsButton;
	public final boolean p_Close(){
		if(!m_done){
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			// The letters and the board are restored only while the game scene still has a node.
			// The extra words button and the icon bar are restored in every case.
			if(m_gameScene.p_SceneNode()!=null){
				c_NodeGameWords t_words=m_gameScene.p_GetMGameWords(200,true);
				int t_c1=t_words.p_GetNumGameWordNodes();
				int t_i=0;
				while(t_i<t_c1){
					c_EnStack97 t_letters=t_words.p_GetGameWordNode2(t_i).p_GameLetterNodes();
					int t_j=0;
					while(t_j<t_letters.p_Length()){
						c_NodeGameLetter t_letter=t_letters.p_Get8(t_j);
						t_letter.p_GlobalZ(0);
						t_letter.p_BgNode().p_Alpha2(m_gameScene.p_Level().m_Set.m_TileOpacity);
						t_letter.p_BgNode().p_Color2(m_gameScene.p_Level().m_Set.m_TileBgColor);
						t_j=t_j+1;
					}
					t_i=t_i+1;
				}
				c_NodeGameBoard t_board=m_gameScene.p_GetMGameBoard(300,true);
				t_board.p_Touchable2(true);
			}
			m_extraWordsButton.p_GlobalZ(m_extraWordsZ);
			c_IconBar.m_IconsTouchable(true);
			m_done=true;
		}
		return false;
	}
	public final boolean p_OnBack(){
		// The back press is consumed only while the tip is still open.
		if(!m_done){
			p_Close();
			return true;
		}
		return false;
	}
	public final boolean p_OnKeyboardInput(String t_key){
		// Enter acts like a tap on the GOT IT button (40).
		if(t_key.compareTo("enter")==0){
			p_OnNodeAction(40,null,null);
		}
		return false;
	}
	public final int p_OnNodeAction(int t_nodeId,c_EventData t_data1,c_EventData t_data2){
		if(m_done){
			return 0;
		}
		if(t_nodeId==40){
			p_Close();
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(m_done && !m_dialog.p_HasActions(0,true)){
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_pp=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_pp,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(0.6f).p_GlobalZ(11).p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_pp,0.0f,284.0f,524.0f,220.0f,380,20,"tutorial_panel",0,0.5f,0.5f,1.0f,1.0f,16777215).p_GlobalZ(12).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialog,-2.0f,10.0f,524.0f,112.0f,26,30,"{$ea20bc}Tip:{$} The puzzle words are\nalways in alphabetical order!","txt",36.0f,0,0,0,true,false);
		c_Panel t_bpanel=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,18.0f,220.0f,80.0f,28,40,"button_blue","click",false,0.0f,true).p_GlobalZ(12).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_bpanel,0.0f,0.0f,220.0f,80.0f,30,40,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public c_SceneTutorialAlpha(){
		m_done=false;
		m_dialog=null;
		m_dialogBg=null;
		m_gameScene=null;
		m_extraWordsZ=0;
		m_extraWordsButton=null;
		m_word="";
	}
	/**
	 * Only runs the base setup: no panels are built and m_dialog stays null.
	 */
	public final c_SceneTutorialAlpha m_SceneTutorialAlpha_new2(){
		super.m_AppScene_new2();
		return this;
	}
}
