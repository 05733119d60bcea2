/*
 * Tells the player that no words of a given length exist in the puzzle, using a dialog over the
 * game scene. The constructor stores that length before building the text, then lifts every letter
 * tile of every game word to z 12 with a fixed background alpha and colour, locks the board and
 * icon bar, and raises the icon bar's extra-words button after saving its z. p_Close puts the
 * tiles back to the current level set's opacity and colour and the button back to its saved z. GOT
 * IT (action 40), enter and back all close it, after which p_OnUpdate2 removes the scene once the
 * dialog's actions end.
 */
package com.solvelix.wordvistas;

class c_SceneTutorialNo3 extends c_AppScene{
	boolean m_done;
	c_BaseNode m_dialog;
	c_BaseNode m_dialogBg;
	c_SceneGame m_gameScene;
	int m_extraWordsZ;
	c_ButtonNode m_extraWordsButton;
	int m_minWordLength;
	String m_word;
	public c_SceneTutorialNo3(){
		super();
		m_done=false;
		m_dialog=null;
		m_dialogBg=null;
		m_gameScene=null;
		m_extraWordsZ=0;
		m_extraWordsButton=null;
		m_minWordLength=0;
		m_word="";
	}
	public final c_SceneTutorialNo3 m_SceneTutorialNo3_new(c_SceneGame t_gameScene,int t_len){
		super.m_AppScene_new("tutorial no 3");
		// Must be set before p_SetupPanels, which builds the message from it: t_len 4 yields
		// "There are no 4 letter words…" and "…5 Or more letters are valid."
		m_minWordLength=t_len;
		m_gameScene=t_gameScene;
		m_word=m_word;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=(c_BaseNode)(p_GetMRectangle(10,true));
		m_dialog=(c_BaseNode)(p_GetMSlicedImage(20,true));
		c_EngineApp.m_AddForegroundScene((c_AppScene)(this));
		p_SetSceneZOrder(11);
		m_dialogBg.p_FadeIn(0.25f,false).p_Delayed(0.2f);
		p_ResizeDialogBg(m_dialogBg);
		m_dialog.p_Visible(true);
		m_dialog.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(0.2f);
		c_SoundManager.m_DelaySound("ui_popup",0.2f,0,0,false,0,null,null);
		c_NodeGameWords t_gw=m_gameScene.p_GetMGameWords(200,true);
		int t_num=t_gw.p_GetNumGameWordNodes();
		// Each letter node of each game word is raised above the backdrop so the grid stays
		// readable while the rest of the board is dimmed.
		for(int t_i=0;t_i<t_num;t_i=t_i+1){
			c_EnStack97 t_stack=t_gw.p_GetGameWordNode2(t_i).p_GameLetterNodes();
			for(int t_j=0;t_j<t_stack.p_Length();t_j=t_j+1){
				c_NodeGameLetter t_gl=t_stack.p_Get8(t_j);
				t_gl.p_GlobalZ(12);
				t_gl.p_BgNode().p_Alpha2(0.7f);
				t_gl.p_BgNode().p_Color2(16777215);
			}
		}
		m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(false);
		c_IconBar.m_IconsTouchable(false);
		m_extraWordsButton=c_IconBar.m_GetExtraWordsButton();
		// The original z is kept so p_Close can restore it; the letter tiles, by contrast, are
		// reset to a fixed 0.
		m_extraWordsZ=m_extraWordsButton.p_GlobalZ2();
		m_extraWordsButton.p_GlobalZ(12);
		p_EventWatcher().p_WatchEvent(306);
		return this;
	}
	public final c_SceneTutorialNo3 m_SceneTutorialNo3_new2(){
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * Runs once per scene through m_done and always returns false.
	 */
	public final boolean p_Close(){
		if(!m_done){
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			// Tiles and board are restored only while the game scene still has a scene node; the
			// extra-words button and icon bar are restored either way.
			if(m_gameScene.p_SceneNode()!=null){
				c_NodeGameWords t_gw=m_gameScene.p_GetMGameWords(200,true);
				int t_num=t_gw.p_GetNumGameWordNodes();
				for(int t_i=0;t_i<t_num;t_i=t_i+1){
					c_EnStack97 t_stack=t_gw.p_GetGameWordNode2(t_i).p_GameLetterNodes();
					for(int t_j=0;t_j<t_stack.p_Length();t_j=t_j+1){
						c_NodeGameLetter t_gl=t_stack.p_Get8(t_j);
						t_gl.p_GlobalZ(0);
						// Opacity and colour come from the current level's set, so the tiles match
						// the level instead of a value cached here.
						t_gl.p_BgNode().p_Alpha2(m_gameScene.p_Level().m_Set.m_TileOpacity);
						t_gl.p_BgNode().p_Color2(m_gameScene.p_Level().m_Set.m_TileBgColor);
					}
				}
				m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(true);
			}
			m_extraWordsButton.p_GlobalZ(m_extraWordsZ);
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
	public final boolean p_OnKeyboardInput(String t_c){
		// Enter is forwarded as action 40, the GOT IT button's id, so it uses the same guard as a
		// tap.
		if(t_c.compareTo("enter")==0){
			p_OnNodeAction(40,null,null);
		}
		return false;
	}
	public final int p_OnNodeAction(int t_id,c_EventData t_dataA,c_EventData t_dataB){
		if(m_done){
			return 0;
		}
		if(t_id==40){
			p_Close();
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		// Waits for the dialog's fade-out to end before leaving the foreground.
		if(m_done && !m_dialog.p_HasActions(0,true)){
			c_EngineApp.m_RemoveForegroundScene((c_AppScene)(this),true);
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_root,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(0.6f).p_GlobalZ(11).p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_root,0.0f,189.0f,544.0f,252.0f,380,20,"tutorial_panel",0,0.5f,0.5f,1.0f,1.0f,16777215).p_GlobalZ(12).p_Anchor(0.5f,0.5f).p_Visible(false);
		// Example with length 3: the two pieces join to read that there are no 3 letter words, so
		// only words with 4 or more letters are valid.
		String t_prefix=("There are no "+String.valueOf(m_minWordLength))+" letter words in\nthis puzzle, so only words with\n";
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,25.0f,504.0f,114.0f,26,30,t_prefix+String.valueOf(m_minWordLength+1)+" Or more letters are valid.","txt",36.0f,0,0,0,true,false);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_dialog,0.0f,18.0f,220.0f,80.0f,28,40,"button_blue","click",false,0.0f,true).p_GlobalZ(12).p_Anchor(0.5f,0.5f),0.0f,0.0f,220.0f,80.0f,30,40,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
