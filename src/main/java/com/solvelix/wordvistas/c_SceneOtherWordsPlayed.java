/*
 * Lists the extra valid words found in a game in a three-column list; acting on a row opens the
 * dictionary for one word. The constructor builds the panels and fills the list through
 * p_SetupList. It also flags the extra-word view as open on the icon bar and watches event 10021,
 * which closes the dialog just as the back key or the close button (node 30) do. p_SetupList sets
 * the row count and the column start offsets, and the list then calls p_ListSetupItem for each row
 * to fill its labels. After p_Close, p_OnUpdate2 removes the scene once the dialog's animations
 * end.
 */
package com.solvelix.wordvistas;

class c_SceneOtherWordsPlayed extends c_AppScene{
	c_Game m_game=null;
	boolean m_showCoins=false;
	c_SlicedImageNode m_dialog=null;
	c_RectangleNode m_bg=null;
	String[] m_words=bb_std_lang.emptyStringArray;
	int m_column2Index=0;
	int m_column3Index=0;
	boolean m_done=false;
	public final c_SceneOtherWordsPlayed m_SceneOtherWordsPlayed_new(c_Game r_game){
		super.m_AppScene_new("other words played");
		m_game=r_game;
		// Words get a cent-sign prefix only in single-player games whose level is not yet unlocked
		// for the player.
		m_showCoins=!r_game.p_Multiplayer() && !c_AppData.m_Player2().p_IsLevelUnlocked(r_game.p_Level().m_Set.m_Id,r_game.p_Level().m_Id);
		p_SetupPanels();
		p_AutoGenScene();
		m_dialog=p_GetMSlicedImage(10,true);
		m_bg=p_GetMRectangle(1,true);
		c_BloopAction.m_CreateBloopAction2(m_dialog,0.4f,512);
		m_bg.p_FadeIn(0.25f,false);
		p_ResizeDialogBg(m_bg);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		p_SetupList();
		c_EngineApp.m_AddForegroundScene(this);
		c_IconBar.m_SetExtraWordOpen(true);
		p_EventWatcher().p_WatchEvent(10021);
		return this;
	}
	/**
	 * Bare constructor: it builds no panels and registers nothing.
	 */
	public final c_SceneOtherWordsPlayed m_SceneOtherWordsPlayed_new2(){
		super.m_AppScene_new2();
		return this;
	}
	public final int p_Close(){
		if(!m_done){
			m_done=true;
			c_IconBar.m_SetExtraWordOpen(false);
			// Stops any still-running intro bloop before the exit animations start.
			m_dialog.p_RemoveAllActions();
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialog.p_ShrinkOut(0.25f,0);
			m_bg.p_FadeOut(0.25f,false,false,0);
			c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
		}
		return 0;
	}
	@Override
	public final int p_ListSetupItem(c_ItemNode r_node,int r_index,int r_itemNodeID,boolean r_header){
		if(!r_header && r_itemNodeID==120){
			// Row r_index shows words r_index, r_index+m_column2Index and r_index+m_column3Index,
			// and a column whose index is out of range keeps its label unchanged. The user string
			// is overwritten for each filled column, so it ends up holding the rightmost word in
			// the row.
			int t_column2=m_column2Index+r_index;
			int t_column3=m_column3Index+r_index;
			String t_prefix=bb_enif.g_EnIf(m_showCoins,"\u00a2 ","");
			if(r_index<bb_std_lang.length(m_words)){
				r_node.p_GetMLabel(131,true).p_Text2(t_prefix+m_words[r_index]);
				r_node.p_UserString2(m_words[r_index]);
			}
			if(t_column2<bb_std_lang.length(m_words)){
				r_node.p_GetMLabel(132,true).p_Text2(t_prefix+m_words[t_column2]);
				r_node.p_UserString2(m_words[t_column2]);
			}
			if(t_column3<bb_std_lang.length(m_words)){
				r_node.p_GetMLabel(133,true).p_Text2(t_prefix+m_words[t_column3]);
				r_node.p_UserString2(m_words[t_column3]);
			}
		}
		return 0;
	}
	@Override
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	@Override
	public final int p_OnEvent(int r_eventId,c_EventData r_data1,c_EventData r_data2,c_EventData r_data3){
		if(r_eventId==10021){
			p_Close();
		}
		return 0;
	}
	@Override
	public final int p_OnNodeAction(int r_nodeId,c_EventData r_nodeData,c_EventData r_extraData){
		if(m_done){
			return 0;
		}
		if(r_nodeId==30){
			p_Close();
		}else{
			if(r_nodeId==120){
				c_StringStack t_words=new c_StringStack().m_StringStack_new2();
				// Only the single word carried in the action's extra data is passed to the
				// dictionary.
				t_words.p_Push(r_extraData.p_GetString3());
				c_DictionaryHandler.m_ShowDictionary(t_words,false);
			}
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		p_ResizeDialogBg(m_bg);
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float r_dt){
		if(m_done && !m_dialog.p_HasActions(0,true)){
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}
		return 0;
	}
	public final int p_SetupList(){
		c_ListNode t_list=p_GetMList(100,true);
		t_list.p_ClearMItems();
		// Words appear in the order of the key array from p_OtherValidWords.
		m_words=m_game.p_OtherValidWords().p_ToKeyArray(false);
		int t_size=bb_std_lang.length(m_words);
		// The defaults of 5 and 10 apply for 15 words or fewer. Up to 5 words give that many rows
		// with only the first column used. From 6 to 15 words there are 5 rows; for example, 8
		// words fill column one with words 0-4 and column two with words 5-7.
		m_column2Index=5;
		m_column3Index=m_column2Index*2;
		// Spacer item 110 is inserted both before and after the word rows.
		t_list.p_InsertMItems(110,1,-1);
		if(t_size>15){
			// Above 15 words the row count is the word count divided by three, rounded up. For
			// example, 16 words give 6 rows with columns starting at 0, 6 and 12, so the last two
			// rows have an empty third column.
			m_column2Index=(t_size+2)/3;
			m_column3Index=m_column2Index*2;
			t_list.p_InsertMItems(120,m_column2Index,-1);
		}else{
			if(t_size<=5){
				t_list.p_InsertMItems(120,t_size,-1);
			}else{
				t_list.p_InsertMItems(120,m_column2Index,-1);
			}
		}
		t_list.p_InsertMItems(110,1,-1);
		t_list.p_Reload(false);
		// Label 300 stays visible only when there are no words.
		if(t_size!=0){
			p_GetMLabel(300,true).p_Visible(false);
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		String t_title="OTHER WORDS";
		if(!m_game.p_Multiplayer()){
			t_title="BONUS WORDS";
		}
		c_Panel t_bg=c_Panel.m_AddMRectanglePanel(t_root,0.0f,0.0f,640.0f,1200.0f,0,1,0);
		t_bg.p_Alpha2(0.6f);
		t_bg.p_Visible(false);
		c_Panel t_main=c_Panel.m_AddMSlicedImagePanel(t_root,10.0f,117.0f,620.0f,411.0f,876,10,"dialog_panel_large",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_main.p_Anchor(0.0f,1.0f);
		t_main.p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_main,0.0f,10.0f,400.0f,60.0f,26,20,t_title,"hdr",40.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_main,0.0f,82.0f,620.0f,32.0f,26,25,"Words found that aren't in the puzzle","txt",32.0f,3426654,0,0,true,false);
		c_Panel.m_AddMButtonPanel(t_main,5.0f,5.0f,60.0f,60.0f,1266,30,"redx","click",false,0.5f,false).p_Anchor(0.5f,0.5f);
		c_Panel t_listPanelBg=c_Panel.m_AddMSlicedImagePanel(t_main,0.0f,143.0f,588.0f,247.0f,26,100,"rounded_rect",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_listPanelBg.p_Color2(0);
		t_listPanelBg.p_Alpha2(0.3f);
		c_Panel t_listPanel=c_Panel.m_AddMListPanel(t_listPanelBg,0.0f,0.0f,588.0f,247.0f,30,100,false);
		c_Panel.m_AddMItemPanel(t_listPanel,0.0f,0.0f,588.0f,6.0f,0,110);
		c_Panel t_item=c_Panel.m_AddMItemPanel(t_listPanel,0.0f,0.0f,588.0f,47.0f,0,120);
		c_Panel.m_AddMLabelPanel(t_item,8.0f,0.0f,196.0f,47.0f,0,131,"","hdr",30.0f,16777215,0,1,false,false);
		c_Panel.m_AddMLabelPanel(t_item,198.0f,0.0f,196.0f,47.0f,0,132,"","hdr",30.0f,16777215,0,1,false,false);
		c_Panel.m_AddMLabelPanel(t_item,388.0f,0.0f,196.0f,47.0f,0,133,"","hdr",30.0f,16777215,0,1,false,false);
		c_Panel.m_AddMLabelPanel(t_listPanelBg,0.0f,0.0f,588.0f,247.0f,30,300,"","txt",32.0f,16777215,0,0,true,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
