/*
 * Shows a news dialog whose image loads asynchronously over a spinner, with an UPDATE button only
 * when the news action is "update" and its data passes the check in the constructor. The
 * constructor reads the news fields, marks the news as shown, builds the panels and animates the
 * dialog in. p_Close starts the exit animations and sets m_done. Once the dialog has no actions
 * left, p_OnUpdate2 removes the scene and then either starts the app update or fires event 10029.
 */
package com.solvelix.wordvistas;

class c_SceneNewsDialog extends c_AppScene{
	String m_newsImage="";
	String m_newsAction="";
	String m_newsData="";
	boolean m_updateAction=false;
	c_SlicedImageNode m_dialog=null;
	c_RectangleNode m_bg=null;
	boolean m_done=false;
	boolean m_doUpdate=false;
	/**
	 * With r_autogen a fixed image is used and the action and data stay empty, so no UPDATE button
	 * appears; otherwise all three come from c_AppData.
	 */
	public final c_SceneNewsDialog m_SceneNewsDialog_new(boolean r_autogen){
		super.m_AppScene_new("news");
		if(r_autogen){
			m_newsImage="news_17_08_17.jpg";
		}else{
			m_newsImage=c_AppData.m_GetNewsImage();
			m_newsAction=c_AppData.m_GetNewsAction();
			m_newsData=c_AppData.m_GetNewsData();
		}
		// The data is parsed to an int and compared with "272" as text, not as a number: "300"
		// sorts after "272" and enables the button, while "250" does not. m_updateAction must be
		// set before p_SetupPanels, which uses it for the dialog height and the button.
		if(m_newsAction.toLowerCase().compareTo("update")==0 && m_newsData.length()!=0 && "272".compareTo(String.valueOf(c_Util.m_StrToInt(m_newsData)))<0){
			m_updateAction=true;
		}
		c_AppData.m_NewsShown();
		p_SetupPanels();
		p_AutoGenScene();
		m_dialog=p_GetMSlicedImage(10,true);
		m_bg=p_GetMRectangle(1,true);
		p_ResizeDialogBg(m_bg);
		p_GetMImage(115,true).p_Spinner(1.0f);
		c_BloopAction.m_CreateBloopAction2(m_dialog,0.4f,512);
		m_bg.p_FadeIn(0.25f,false);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final int p_Close(){
		if(!m_done){
			m_done=true;
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialog.p_ShrinkOut(0.25f,0);
			m_bg.p_FadeOut(0.25f,false,false,0);
			c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
		}
		return 0;
	}
	@Override
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	@Override
	public final int p_OnNodeAction(int r_nodeId,c_EventData r_nodeData,c_EventData r_extraData){
		if(m_done){
			return 0;
		}else{
			if(r_nodeId==130){
				m_doUpdate=true;
			}else{
				if(r_nodeId!=110){
					return 0;
				}
			}
		}
		p_Close();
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
			if(m_doUpdate){
				c_AppMain.m_UpdateApp();
			}else{
				c_EventManager.m_CallEvent(10029,null,null,null);
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		c_Panel t_bg=c_Panel.m_AddMRectanglePanel(t_root,0.0f,0.0f,640.0f,1200.0f,0,1,0);
		t_bg.p_Alpha2(0.6f);
		t_bg.p_Visible(false);
		// The dialog grows by 86 units to make room for the UPDATE button.
		float t_height=849.0f;
		if(m_updateAction){
			t_height=935.0f;
		}
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_root,0.0f,0.0f,600.0f,t_height,126,10,"dialog_panel_large",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_dialog.p_Visible(false);
		t_dialog.p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,0.0f,400.0f,77.0f,26,100,"NEWS","hdr",56.0f,16777215,0,0,false,false);
		c_Panel.m_AddMButtonPanel(t_dialog,5.0f,5.0f,60.0f,60.0f,1042,110,"redx","click",false,0.5f,false);
		c_Panel t_spinner=c_Panel.m_AddMImagePanel(t_dialog,0.0f,0.0f,64.0f,64.0f,30,115,"spinner",-1,0.0f,0.0f,1.0f,1.0f);
		t_spinner.p_Anchor(0.5f,0.5f);
		c_Panel t_image=c_Panel.m_AddMImagePanel(t_dialog,0.0f,77.0f,560.0f,746.7f,26,120,m_newsImage,-1,0.0f,0.0f,1.0f,1.0f);
		t_image.p_Async();
		if(m_updateAction){
			c_Panel t_buttonPanel=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,18.0f,280.0f,80.0f,28,130,"button_blue","click",false,0.0f,true);
			t_buttonPanel.p_Anchor(0.5f,0.5f);
			c_Panel.m_AddMLabelPanel(t_buttonPanel,0.0f,0.0f,280.0f,80.0f,0,130,"UPDATE","hdr",36.0f,16777215,0,0,false,false);
		}
		p_SizeToScreen(0.0f);
		return 0;
	}
}
