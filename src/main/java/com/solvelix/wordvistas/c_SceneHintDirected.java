/*
 * Dims the game scene and asks the player to tap a tile for a directed hint. It borrows nodes from
 * the game scene: close button 505, the given letter nodes and the bounties node. These are raised
 * above the backdrop, made touchable and event-broadcasting, and the letters are outlined and set
 * to state 1. p_Close2 undoes this, raises event 10036 with whether a word was solved, and fades
 * the backdrop, and the next update kills the scene. Closing comes from event 10035 (solved),
 * event 306 from the borrowed close button, back, or enter.
 */
package com.solvelix.wordvistas;

class c_SceneHintDirected extends c_AppScene{
	c_SceneGame m_gameScene;
	c_EnStack97 m_letterNodes;
	c_BaseNode m_dialogBg;
	c_BaseNode m_dialog;
	c_ButtonNode m_closeButton;
	c_NodeGameBounties m_bountyNode;
	/**
	 * Saved global z of the bounties node so p_Close2 can restore it exactly.
	 */
	int m_bountyNodeZ;
	boolean m_done;
	/**
	 * p_Close2 closes this dialog when it is non-null.
	 */
	c_SceneYesNoDialog m_tutorialDialog;
	public c_SceneHintDirected(){
		m_gameScene=null;
		m_letterNodes=new c_EnStack97().m_EnStack_new();
		m_dialogBg=null;
		m_dialog=null;
		m_closeButton=null;
		m_bountyNode=null;
		m_bountyNodeZ=0;
		m_done=false;
		m_tutorialDialog=null;
	}
	public final c_SceneHintDirected m_SceneHintDirected_new(c_SceneGame t_gameScene,c_EnStack97 t_letterNodes,boolean t_animate){
		super.m_AppScene_new("hint directed");
		this.m_gameScene=t_gameScene;
		this.m_letterNodes=t_letterNodes;
		p_SetupPanels();
		p_AutoGenScene();
		this.m_dialogBg=p_GetMRectangle(10,true);
		this.m_dialog=p_GetMSlicedImage(20,true);
		c_EngineApp.m_AddForegroundScene(this);
		// The scene and backdrop sit at z 11, so the borrowed nodes raised to 12 and 13 stay above
		// the dimming.
		p_SetSceneZOrder(11);
		this.m_dialogBg.p_FadeIn(.25f,false);
		p_ResizeDialogBg(this.m_dialogBg);
		float t_delay=0.0f;
		// Only the animated case waits 0.2 s; otherwise the dialog scales up from zero at once
		// over 0.3 s.
		if(t_animate){
			t_delay=.2f;
		}
		this.m_dialog.p_Visible(true);
		this.m_dialog.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(this.m_dialog,1.0f,1.0f,.3f,2).p_Delayed(t_delay);
		this.m_closeButton=this.m_gameScene.p_GetMButton(505,true);
		this.m_closeButton.p_GlobalZ(12);
		// Broadcasting lets taps on the game scene's close button arrive here as event 306,
		// matched by unique id in p_OnEvent.
		this.m_closeButton.p_BroadcastEvents2(true);
		this.m_closeButton.p_Touchable2(true);
		c_EnStackEnumerator15 t_enumerator=this.m_letterNodes.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_NodeGameLetter t_letter=t_enumerator.p_NextObject();
			t_letter.p_GlobalZ(12);
			t_letter.p_BroadcastEvents2(true);
			t_letter.p_Touchable2(true);
			t_letter.p_ShowOutline2(.5f,.1f,0.0f);
			// State 1 is set while the hint is active; p_Close2 sets each letter back to 0.
			t_letter.p_SetState(1);
		}
		this.m_bountyNode=this.m_gameScene.p_GetMGameWords(200,true).p_BountiesNode2();
		// The bounties node may be absent, in which case no z is saved or restored.
		if((this.m_bountyNode)!=null){
			this.m_bountyNodeZ=this.m_bountyNode.p_GlobalZ2();
			this.m_bountyNode.p_GlobalZ(13);
		}
		// Icon bar touch is turned off while the overlay is up and turned back on in p_Close2.
		c_IconBar.m_IconsTouchable(false);
		p_EventWatcher().p_WatchEvent(306);
		p_EventWatcher().p_WatchEvent(10035);
		return this;
	}
	/**
	 * Only initialises the base scene; no game scene or nodes are assigned here.
	 */
	public final c_SceneHintDirected m_SceneHintDirected_new2(){
		super.m_AppScene_new2();
		return this;
	}
	public final boolean p_Close2(boolean t_wordSolved){
		// The m_done guard ensures the borrowed nodes are restored and event 10036 is sent only
		// once.
		if(!this.m_done){
			if((this.m_tutorialDialog)!=null){
				this.m_tutorialDialog.p_Close();
			}
			// The payload is true only when closing from event 10035; back, enter and the close
			// button pass false.
			c_EventManager.m_CallEvent(10036,c_EventData.m_Create(t_wordSolved),null,null);
			// Borrowed close button and letters go back to z 0, while the bounties node gets its
			// saved z.
			this.m_closeButton.p_GlobalZ(0);
			this.m_closeButton.p_BroadcastEvents2(false);
			c_EnStackEnumerator15 t_enumerator=this.m_letterNodes.p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				c_NodeGameLetter t_letter=t_enumerator.p_NextObject();
				t_letter.p_GlobalZ(0);
				t_letter.p_BroadcastEvents2(false);
				t_letter.p_HideOutline2(false);
				t_letter.p_Touchable2(false);
				t_letter.p_SetState(0);
			}
			if((this.m_bountyNode)!=null){
				this.m_bountyNode.p_GlobalZ(this.m_bountyNodeZ);
			}
			this.m_dialogBg.p_FadeOut(.25f,false,false,0);
			c_IconBar.m_IconsTouchable(true);
			this.m_done=true;
		}
		return false;
	}
	@Override
	public final boolean p_OnBack(){
		// Returns true only for the press that closes the overlay; after that it returns false.
		if(!this.m_done){
			p_Close2(false);
			return true;
		}
		return false;
	}
	@Override
	public final int p_OnEvent(int t_eventCode,c_EventData t_data,c_EventData t_extra,c_EventData t_extra2){
		if(t_eventCode==10035){
			p_Close2(true);
		}else{
			if(t_eventCode==306){
				// Event 306 closes only when its int matches the borrowed close button's unique
				// id.
				if(t_data.p_GetInt3()==this.m_closeButton.p_UniqueId()){
					p_Close2(false);
				}
			}
		}
		return 0;
	}
	@Override
	public final boolean p_OnKeyboardInput(String t_key){
		if(t_key.compareTo("enter")==0){
			p_Close2(false);
		}
		return false;
	}
	@Override
	public final int p_OnResize(){
		p_ResizeDialogBg(this.m_dialogBg);
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_elapsed){
		// The scene is killed on the first update after p_Close2, without waiting for the backdrop
		// fade.
		if(this.m_done){
			p_KillScene();
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		// Backdrop global z 11 places it just under the borrowed nodes and the z 12 tutorial
		// panel.
		c_Panel.m_AddMRectanglePanel(t_root,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(.6f).p_GlobalZ(11).p_Visible(false);
		c_Panel t_tutorial=c_Panel.m_AddMSlicedImagePanel(t_root,0.0f,376.0f,340.0f,124.0f,380,20,"tutorial_panel",0,.5f,.5f,1.0f,1.0f,16777215).p_GlobalZ(12).p_Anchor(.5f,.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_tutorial,0.0f,0.0f,340.0f,124.0f,26,30,"Tap a tile above to\nreveal the letter!","txt",32.0f,0,0,0,true,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
