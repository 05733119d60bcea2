/*
 * Asks whether to load saved progress held in cloud data and, if the user accepts, applies it and
 * waits for the result. Button 40, or the enter key, applies the data, sets item 120 to 1 and
 * replaces the dialog with a loading spinner that has a 10.0 timeout. Button 60 sets item 120 to 2
 * and closes. Event 10062 during the wait opens the main scene and closes; otherwise the timeout
 * closes the scene. m_open counts an instance from registration until its removal in p_OnUpdate2.
 */
package com.solvelix.wordvistas;

class c_SceneCloudDataDialog extends c_AppScene{
	static int m_open;
	c_EnJsonObject m_cloudData=null;
	c_SlicedImageNode m_dialog=null;
	c_RectangleNode m_bg=null;
	public final c_SceneCloudDataDialog m_SceneCloudDataDialog_new(){
		super.m_AppScene_new("clouddata");
		this.m_cloudData=c_AppMain.m_GetCloudData();
		// Without cloud data, the scene is returned unbuilt and is never added to the foreground
		// or counted in m_open.
		if(this.m_cloudData==null){
			return this;
		}
		this.p_SetupPanels();
		this.p_AutoGenScene();
		this.m_dialog=this.p_GetMSlicedImage(10,true);
		this.m_bg=this.p_GetMRectangle(1,true);
		this.p_ResizeDialogBg(this.m_bg);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		this.m_dialog.p_Bloop(.4f,256);
		this.m_dialog.p_GetMButton(40,true).p_Bloop(.4f,256).p_Delayed(0.2f);
		this.m_bg.p_FadeIn(.25f,false);
		c_EngineApp.m_AddForegroundScene(this);
		c_SceneCloudDataDialog.m_open+=1;
		this.p_EventWatcher().p_WatchEvent(10062);
		return this;
	}
	boolean m_done=false;
	public final int p_Close(){
		// Repeat calls do nothing. Besides the dialog, this also fades the loading label 100 and
		// spinner 110, which are visible if LOAD was pressed.
		if(!this.m_done){
			this.m_done=true;
			this.m_dialog.p_ShrinkOut(.25f,0);
			this.m_dialog.p_FadeOut(.25f,false,false,0);
			this.m_bg.p_FadeOut(.25f,false,false,0);
			this.p_GetMLabel(100,true).p_FadeOut(.25f,false,false,0);
			this.p_GetMImage(110,true).p_FadeOut(.25f,false,false,0);
		}
		return 0;
	}
	public final boolean p_OnBack(){
		this.p_Close();
		return true;
	}
	public final int p_OnUpdate2(float t_dt){
		if(this.m_done){
			// Removal waits for the dialog's shrink and fade actions to end. m_open is decremented
			// here, not in p_OnDestroy.
			if(!this.m_dialog.p_HasActions(0,true)){
				c_SceneCloudDataDialog.m_open-=1;
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
		}else{
			// The apply timer runs only after LOAD. If event 10062 has not arrived when it runs
			// out, the dialog simply closes.
			if(this.m_applyTimer>.0f){
				this.m_applyTimer-=t_dt;
				if(this.m_applyTimer<=.0f){
					this.p_Close();
				}
			}
		}
		return 0;
	}
	public final int p_OnResize(){
		this.p_ResizeDialogBg(this.m_bg);
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_portraitPanel=this.p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_portraitPanel,.0f,.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel t_dialogPanel=c_Panel.m_AddMSlicedImagePanel(t_portraitPanel,.0f,.0f,480.0f,448.0f,126,10,"dialog_panel",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false).p_Anchor(0.5f,0.5f).p_Clip(true);
		c_Panel.m_AddMLabelPanel(t_dialogPanel,.0f,24.0f,480.0f,52.0f,26,20,"RESTORE DATA","hdr",44.0f,16777215,0,0,false,false);
		c_Panel.m_AddMButtonPanel(t_dialogPanel,5.0f,5.0f,60.0f,60.0f,1266,60,"redx","click",false,0.5f,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_dialogPanel,48.0f,88.0f,96.0f,96.0f,10,50,"button_cloud",-1,.0f,.0f,1.0f,1.0f).p_Alpha2(0.8f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_dialogPanel,160.0f,108.0f,276.0f,56.0f,10,30,"Load your progress\nfrom iCloud?","hdr",28.0f,16777215,0,1,true,false).p_Anchor(0.5f,0.5f);
		// The level text prefers vetLevel plus 5000, so vetLevel 12 gives 5012 before number
		// formatting. Otherwise it uses the GameId of the saved set and level. If both are
		// missing, the text stays "LEVEL ".
		c_GameLevel t_lastGameLevel=c_GameLevels.m_GetLevel(this.m_cloudData.p_GetInt("set",0),this.m_cloudData.p_GetInt("level",0));
		int t_lastCrosswordLevel=this.m_cloudData.p_GetInt("vetLevel",0);
		String t_levelText="LEVEL ";
		if(t_lastCrosswordLevel>0){
			t_levelText="LEVEL "+c_Util.m_GetNumCommaString(5000+this.m_cloudData.p_GetInt("vetLevel",0));
		}else{
			if(t_lastGameLevel!=null){
				t_levelText="LEVEL "+c_Util.m_GetNumCommaString(t_lastGameLevel.m_GameId);
			}
		}
		c_Panel t_levelPanel=c_Panel.m_AddMSlicedImagePanel(t_dialogPanel,.0f,204.0f,300.0f,110.0f,26,70,"dialog_panel_black",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.5f);
		c_Panel.m_AddMLabelPanel(t_levelPanel,.0f,.0f,372.0f,28.0f,30,80,t_levelText,"hdr",28.0f,16777215,0,0,true,false).p_Anchor(0.5f,0.5f);
		// The LOAD label panel reuses id 40, the same id as its button.
		c_Panel t_restorePanel=c_Panel.m_AddMButtonPanel(t_dialogPanel,.0f,28.0f,226.0f,80.0f,28,40,"button_blue","click",false,.0f,true).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_restorePanel,.0f,.0f,226.0f,80.0f,0,40,"LOAD","hdr",30.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_portraitPanel,.0f,-26.0f,200.0f,32.0f,126,100,"Loading...","hdr",28.0f,16777215,0,0,false,false).p_Visible(false).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_portraitPanel,.0f,26.0f,64.0f,64.0f,126,110,"spinner",-1,.0f,.0f,1.0f,1.0f).p_Visible(false).p_Anchor(0.5f,0.5f).p_Visible(false);
		this.p_SizeToScreen(.0f);
		return 0;
	}
	float m_applyTimer=.0f;
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_targetData){
		// Actions are ignored once the scene is closing. After LOAD, the dialog shrinks away but
		// the scene stays until event 10062 or the timeout.
		if(!this.m_done){
			if(t_id==40){
				c_AppMain.m_ApplyCloudData();
				c_AppData.m_SetItem(120,1);
				this.m_applyTimer=10.0f;
				this.m_dialog.p_ShrinkOut(.25f,0);
				this.m_dialog.p_FadeOut(.25f,false,false,0);
				this.p_GetMLabel(100,true).p_FadeIn(.25f,false);
				this.p_GetMImage(110,true).p_Spinner(1.0f);
				this.p_GetMImage(110,true).p_FadeIn(.15f,false);
			}else{
				if(t_id==60){
					c_AppData.m_SetItem(120,2);
					this.p_Close();
				}
			}
		}
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_key){
		// Enter acts like the LOAD button; returning false leaves the key unconsumed.
		if(t_key.compareTo("enter")==0){
			this.p_OnNodeAction(40,null,null);
		}
		return false;
	}
	public final int p_OnDestroy(){
		return 0;
	}
	public final int p_OnEvent(int t_id,c_EventData t_data,c_EventData t_extraData,c_EventData t_extraData2){
		if(t_id==10062){
			// only react while cloud data is being applied
			if(this.m_applyTimer>.0f){
				// Marks finished tutorials as skipped, then creates a new main scene before this
				// dialog closes.
				c_AppData.m_SkipFinishedTutorials();
				c_SceneMain.m_Create(false,false);
				this.p_Close();
			}
		}
		return 0;
	}
}
