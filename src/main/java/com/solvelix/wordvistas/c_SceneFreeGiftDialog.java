/*
 * Shows a one-time free coin gift as a foreground dialog over a dimmed backdrop. Collecting the
 * gift gives the coins, sets flag 18, starts a coin animation from anchor node 115 and requests a
 * save. This can come from action 30 or 50, the enter key, back, or event 10038. Collecting also
 * starts a 0.8 s timer whose expiry calls p_Close, while back closes at once. Once closed,
 * p_OnUpdate2 waits for the dialog's animations to end, then raises event 10073 and removes and
 * kills the scene. The static m_dialogOpen flag stops a second instance from building while one is
 * open.
 */
package com.solvelix.wordvistas;

class c_SceneFreeGiftDialog extends c_AppScene{
	/**
	 * Shared by all instances: set while a gift dialog is alive and cleared only in p_OnDestroy.
	 */
	static boolean m_dialogOpen;
	boolean m_collected;
	int m_coinAmt;
	c_BaseNode m_dialogBg;
	c_BaseNode m_dialog;
	boolean m_done;
	float m_timer;
	public c_SceneFreeGiftDialog(){
		m_collected=false;
		m_coinAmt=0;
		m_dialogBg=null;
		m_dialog=null;
		m_done=false;
		m_timer=.0f;
	}
	public final c_SceneFreeGiftDialog m_SceneFreeGiftDialog_new(){
		super.m_AppScene_new("free gift");
		// A second instance kills itself at once and returns before any panels are built or nodes
		// fetched.
		if(m_dialogOpen){
			p_KillScene();
			return this;
		}
		this.m_dialogOpen=true;
		this.m_collected=false;
		// Read before p_SetupPanels because the labels there embed the amount in their text.
		this.m_coinAmt=c_AppData.m_GetItem(119);
		p_SetupPanels();
		p_AutoGenScene();
		c_EngineApp.m_AddForegroundScene(this);
		// Lifts the coin counter above the dialog while it is shown; p_Close puts it back with
		// m_ResetCoinsZOrder.
		c_IconBar.m_SetCoinsZOrder(10000);
		this.m_dialogBg=p_GetMRectangle(10,true);
		this.m_dialog=p_GetMSlicedImage(20,true);
		this.m_dialogBg.p_FadeIn(.25f,false);
		p_ResizeDialogBg(m_dialogBg);
		// The 0.2 s delay lets the backdrop fade start before the dialog bloops in.
		m_dialog.p_Bloop(.4f,256).p_Delayed(.2f);
		c_RotationAction.m_CreateRotationAction2(p_GetMImage(60,true),30.0f,1.0f,65536);
		p_EventWatcher().p_WatchEvent(10038);
		return this;
	}
	public final int p_Close(){
		// Guarded by m_done, so the timer and p_OnBack may both call this but the animations start
		// only once.
		if(!m_done){
			m_dialog.p_ShrinkOut(.25f,0);
			m_dialog.p_FadeOut(.25f,false,false,0);
			m_dialogBg.p_FadeOut(.25f,false,false,0);
			m_done=true;
			c_IconBar.m_ResetCoinsZOrder();
		}
		return 0;
	}
	public final int p_CollectCoins(){
		// Makes collecting one-shot: pressing COLLECT and then back gives the coins only once.
		if(this.m_collected){
			return 0;
		}
		this.m_collected=true;
		c_AppData.m_GiveCoins(this.m_coinAmt,"free_gift_piggy","");
		c_AppData.m_SetFlag(18,true);
		// Node 115 is the 50x50 empty node in the content panel; its absolute rectangle is where
		// the coin animation starts.
		c_BaseNode t_node=m_dialog.p_GetMNode(115,true);
		c_IconBar.m_CoinsAdded(this.m_coinAmt,t_node.p_AbsoluteX(),t_node.p_AbsoluteY(),t_node.p_AbsoluteWidth(),t_node.p_AbsoluteHeight(),true);
		// p_OnUpdate2 counts this down and closes the dialog when it reaches zero.
		this.m_timer=.8f;
		c_AppData.m_RequestSave(true);
		return 0;
	}
	/**
	 * Back always collects first, so dismissing the dialog still grants the gift.
	 */
	@Override
	public final boolean p_OnBack(){
		p_CollectCoins();
		p_Close();
		return true;
	}
	@Override
	public final int p_OnDestroy(){
		m_dialogOpen=false;
		return 0;
	}
	@Override
	public final int p_OnEvent(int t_eventCode,c_EventData t_data,c_EventData t_extra,c_EventData t_extra2){
		// Once closing has begun, event 10038 no longer triggers another collect or close.
		if(m_done){
			return 0;
		}
		if(t_eventCode==10038){
			p_OnBack();
		}
		return 0;
	}
	@Override
	public final boolean p_OnKeyboardInput(String t_key){
		// Enter is routed as action 30, the close button's action, which collects.
		if(t_key.compareTo("enter")==0){
			p_OnNodeAction(30,null,null);
		}
		return false;
	}
	@Override
	public final int p_OnNodeAction(int t_action,c_EventData t_data,c_EventData t_extra){
		if(m_done){
			return 0;
		}
		// Both the red X (30) and COLLECT (50) only collect; the dialog closes later when m_timer
		// runs out.
		if(t_action==30 || t_action==50){
			p_CollectCoins();
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		p_ResizeDialogBg(this.m_dialogBg);
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_elapsed){
		if(this.m_done){
			// Removal waits until the shrink and fade actions started in p_Close have finished on
			// the dialog.
			if(!this.m_dialog.p_HasActions(0,true)){
				c_EventManager.m_CallEvent(10073,null,null,null);
				c_EngineApp.m_RemoveForegroundScene(this,true);
				p_KillScene();
			}
			return 0;
		}
		// Close automatically once the collect delay has run out
		if(m_timer>0.0f){
			// m_timer stays 0 until p_CollectCoins sets it, so nothing counts down before
			// collection; from 0.8 with steps of 0.3 it goes 0.5, 0.2, -0.1 and closes on the
			// third update.
			m_timer-=t_elapsed;
			if(m_timer<=0.0f){
				p_Close();
			}
		}
		return 0;
	}
	/**
	 * Node ids used elsewhere: 10 backdrop, 20 dialog, 30 close button, 60 sunburst, 115 coin
	 * anchor, 50 collect button.
	 */
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		// The backdrop and dialog start hidden; the constructor reveals them with FadeIn and
		// Bloop.
		c_Panel.m_AddMRectanglePanel(t_root,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(.6f).p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_root,0.0f,0.0f,468.0f,756.0f,126,20,"dialog_panel",0,.5f,.5f,1.0f,1.0f,16777215).p_Visible(false).p_Anchor(.5f,.5f);
		c_Panel.m_AddMButtonPanel(t_dialog,5.0f,5.0f,60.0f,60.0f,18,30,"redx","click",false,.5f,false).p_Anchor(.5f,.5f);
		c_Panel t_banner=c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,58.0f,512.0f,91.0f,26,40,"set_banner",0,.5f,.5f,1.0f,1.0f,16777215).p_Color2(15474619).p_Anchor(.5f,.5f);
		c_Panel.m_AddMLabelPanel(t_banner,0.0f,0.0f,512.0f,52.0f,30,40,"Congratulations!","hdr",44.0f,16777215,0,0,false,false);
		c_Panel t_content=c_Panel.m_AddMNodePanel(t_dialog,0.0f,38.0f,500.0f,500.0f,126,100);
		c_Panel.m_AddMNodePanel(t_content,0.0f,0.0f,50.0f,50.0f,30,115);
		c_Panel t_sunburst=c_Panel.m_AddMImagePanel(t_content,0.0f,0.0f,500.0f,500.0f,30,60,"sunburst",-1,0.0f,0.0f,1.0f,1.0f);
		t_sunburst.p_Anchor(.5f,.5f);
		// Local z of -1 keeps the sunburst behind the coin image and labels in the same content
		// node.
		t_sunburst.p_LocalZ(-1);
		c_Panel.m_AddMParticlePanel(t_content,0.0f,0.0f,1.5f,1.5f,30,70,"particles/ws_piggybank");
		c_Panel t_coins=c_Panel.m_AddMImagePanel(t_content,0.0f,-15.0f,230.0f,230.0f,30,100,"prize_coin1",-1,0.0f,0.0f,1.0f,1.0f);
		t_coins.p_Anchor(.5f,.5f);
		c_Panel.m_AddMLabelPanel(t_coins,0.0f,0.0f,250.0f,120.0f,28,110,"+"+String.valueOf(this.m_coinAmt)+"\u00a2","hdr",40.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_content,0.0f,-50.0f,500.0f,200.0f,26,80,"Enjoy your welcome gift of\n"+String.valueOf(this.m_coinAmt)+" FREE coins!","hdr",34.0f,16777215,0,0,true,false);
		c_Panel.m_AddMLabelPanel(t_content,0.0f,-10.0f,500.0f,200.0f,28,90,"Use coins to buy Hints\nand other goodies!","hdr",34.0f,16777215,0,0,true,false);
		c_Panel t_collect=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,28.0f,296.0f,80.0f,28,50,"button_blue","click",false,0.0f,true).p_Anchor(.5f,.5f);
		c_Panel.m_AddMLabelPanel(t_collect,0.0f,0.0f,296.0f,80.0f,30,50,"COLLECT GIFT","hdr",36.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
