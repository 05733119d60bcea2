/*
 * Shows the piggy bank's saved coins in a modal dialog, lets the player buy them when the bank is
 * buyable, and animates the first-time filling and the payout after a purchase. The constructor
 * decides first-time handling, builds the panels, generates the scene, and then looks up each node
 * by its numeric id. OnUpdate2 counts down several independent timers, and each one fires a
 * one-shot step when it crosses zero. A successful purchase moves to state 2, the state timer
 * chains it to 3 and then 4, and state 4 credits the coins and arms the timer that closes the
 * dialog. Close sets m_done, after which the update loop only waits for the background fade to
 * finish before removing the scene.
 */
package com.solvelix.wordvistas;

class c_ScenePiggyBankDialog extends c_AppScene implements c_IOnStoreBuyProductComplete
{
	/**
	 * Store product fetched under "piggybank"; its cost text labels the buy button and its Sku is
	 * passed to the store.
	 */
	c_AppStoreProduct m_buyProduct = null;
	/**
	 * Coins captured at open time, or the minimum coin count on a first opening; this is the
	 * amount reported, credited and shown after purchase.
	 */
	int m_numCoins = 0;
	String m_context = "";
	/**
	 * Set by CheckAndHandleFirstTimeOpening; it changes the dialog height, text, piggy label and
	 * first-time effects, and starts the fill animation in state 1.
	 */
	boolean m_firstTime = false;
	c_BaseNode m_dialogBg = null;
	c_BaseNode m_dialog = null;
	/**
	 * 1 after construction; only a purchase moves it to 2, and m_stateTimer then advances it by
	 * one at a time up to 4.
	 */
	int m_state = 0;
	/**
	 * The "+N" value on label 252 during the fill; AnimateCoin subtracts m_pendingCoinsDelta
	 * before each coin, so 100 coins with delta 10 shows +90, +80 ... down to +0.
	 */
	int m_pendingCoins = 0;
	/**
	 * Number of coin sprites animated by FillCoins; also the divisor for per-coin steps.
	 */
	int m_coinDelta = 10;
	int m_pendingCoinsDelta = 0;
	/**
	 * First-time delay before FillCoins runs.
	 */
	float m_waitTimer = .0f;
	float m_stateTimer = .0f;
	boolean m_done = false;
	/**
	 * Guards state 4 so the coins are credited at most once, whether it is reached by the timer or
	 * by tapping node 300.
	 */
	boolean m_collected = false;
	/**
	 * Delay after crediting coins before the dialog closes itself.
	 */
	float m_coinTimer = .0f;
	/**
	 * Delay after the buy tap so the overlay can fade in before the store call.
	 */
	float m_buyTimer = .0f;
	/**
	 * Set when a purchase starts; the first later event 10005 carrying 0 adds m_numCoins to the
	 * icon bar's pending coins and clears it.
	 */
	boolean m_trackingCoins = false;
	/**
	 * Length of the fill animation; while it is positive the close button is ignored.
	 */
	float m_fillTimer = .0f;
	/**
	 * Delayed sound handles, kept so StopAudio can cancel any that have not played yet.
	 */
	c_EnStack128 m_piggyBankSounds = null;
	/**
	 * Running total shown on the piggy label during the fill.
	 */
	int m_numCoinsTemp = 0;
	/**
	 * Shared across instances; m_IsOpen reports it as open while it is positive, and OnDestroy
	 * decrements it.
	 */
	static int m_dialogOpen;
	boolean m_purchased = false;
	/**
	 * When positive, counts down in OnUpdate2 and spawns a particle effect on button 80 on
	 * reaching zero.
	 */
	float m_buttonTimer = .0f;
	public static boolean m_IsOpen(){
		return m_dialogOpen>0;
	}
	public final c_ScenePiggyBankDialog m_ScenePiggyBankDialog_new(String t_context){
		super.m_AppScene_new("piggy bank dialog");
		c_SoundManager.m_PreloadSound("piggybank_purchase",0,false);
		c_SoundManager.m_PreloadSound("piggybank_show",0,false);
		this.m_buyProduct=c_AppStore.m_GetProduct2("piggybank");
		this.m_numCoins=c_PiggyBank.m_GetNumCoins();
		this.m_context=t_context;
		// Must run before SetupPanels, because the panel sizes, texts and first-time effects read
		// m_firstTime and m_numCoins.
		p_CheckAndHandleFirstTimeOpening();
		p_SetupPanels();
		p_AutoGenScene();
		c_IconBar.m_SetCoinsZOrder(10000);
		// Ids 10 and 20 are the dimming rectangle and the sliced dialog panel created in
		// DrawDialogPanel; the lookups work only after AutoGenScene.
		this.m_dialogBg=p_GetMRectangle(10,true);
		this.m_dialog=p_GetMSlicedImage(20,true);
		m_dialogBg.p_FadeIn(0.25f,false);
		p_ResizeDialogBg(m_dialogBg);
		c_EngineApp.m_AddForegroundScene(this);
		// Buyable dialogs reveal buy button 60 and, when full, swap images 26 and 27 of the piggy
		// sprite to their full versions.
		if(!p_IsBuyable()){
			m_dialog.p_Bloop(0.4f,256).p_Delayed(0.2f);
		}else{
			c_BloopAction.m_CreateBloopAction2(m_dialog,0.4f,512);
			m_dialog.p_GetMButton(60,true).p_Visible(true);
			if(p_IsFull()){
				p_GetMImage(26,true).p_ImageName2("piggybank_b_full_back");
				p_GetMImage(27,true).p_ImageName2("piggybank_b_full_front");
			}
		}
		c_SoundManager.m_DelaySound("piggybank_show",0.2f,0,0,false,0,null,null);
		c_RotationAction.m_CreateRotationAction2(p_GetMImage(150,true),30.0f,1.0f,1<<16);
		// 10038 is handled as a back press; 10005 drives the pending-coin adjustment in OnEvent.
		p_EventWatcher().p_WatchEvent(10038);
		p_EventWatcher().p_WatchEvent(10005);
		c_EventManager.m_CallEvent(10070,null,null,null);
		p_SetState(1);
		return this;
	}
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	/**
	 * Each timer is checked independently every frame, so several steps can fire in the same
	 * update.
	 */
	public final int p_OnUpdate2(float t_dt){
		if(m_done){
			// Once closing, nothing else runs; the scene is removed only after the background
			// fade-out started in Close has finished.
			if(!m_dialogBg.p_HasActions(0,true)){
				c_IconBar.m_HidePiggyBank(false);
				c_EngineApp.m_RemoveForegroundScene(this,true);
				p_KillScene();
			}
			return 0;
		}
		if(m_buyTimer>.0f){
			m_buyTimer-=t_dt;
			if(m_buyTimer<=.0f){
				m_trackingCoins=true;
				// If the store is not busy after the call, the overlay and spinner are cleared
				// here at once; otherwise OnStoreBuyProductComplete clears them.
				c_Store.m_BuyProduct2(m_buyProduct.m_Sku,this);
				if(!c_Store.m_IsBusy()){
					p_GetMRectangle(90,false).p_FadeOut(0.25f,false,false,0);
					p_GetMImage(100,true).p_FadeOut(0.25f,false,false,0);
					p_SetTouchable(true);
				}
			}
		}
		if(m_stateTimer>.0f){
			m_stateTimer-=t_dt;
			// States 2 and 3 arm this timer and state 4 does not, so the chain stops at 4.
			if(m_stateTimer<=.0f){
				m_stateTimer=.0f;
				p_SetState(m_state+1);
			}
		}
		if(m_waitTimer>.0f){
			m_waitTimer-=t_dt;
			if(m_waitTimer<=.0f){
				p_FillCoins();
			}
		}
		if(m_fillTimer>.0f){
			m_fillTimer-=t_dt;
			if(m_fillTimer<=.0f){
				// Replaces the approximate total built up by AnimateCoin with the real count, then
				// restores the z-order that AnimateCoin raised to 10001 and 10002.
				m_dialog.p_GetMLabel(220,true).p_Text2(String.valueOf(c_PiggyBank.m_GetNumCoins())+"\u00a2");
				m_dialog.p_GetMButton(60,true).p_Bloop(0.4f,256);
				c_ButtonNode t_b=p_GetMButton(60,true);
				c_ParticleNode.m_CreateParticleNode2(t_b,0,t_b.p_Width()/2.0f,t_b.p_Height()/2.0f,"wsfx_next",1.2f,1.2f).p_FadeOut(0.25f,false,false,0).p_Delayed(3.5f);
				m_dialog.p_GetMButton(60,true).p_Pulse(0.3f,1.2f,0).p_Delayed(0.5f);
				p_GetMNode(250,true).p_GlobalZ(p_GetSceneZOrder());
				p_GetMImage(27,true).p_GlobalZ(p_GetSceneZOrder());
				// Re-enables touch, which CheckAndHandleFirstTimeOpening disabled for the first
				// opening.
				p_SetTouchable(true);
			}
		}
		if(m_coinTimer>.0f){
			m_coinTimer-=t_dt;
			if(m_coinTimer<=.0f){
				p_Close();
			}
		}
		if(m_buttonTimer>.0f){
			m_buttonTimer-=t_dt;
			if(m_buttonTimer<=.0f){
				c_ButtonNode t_b2=m_dialog.p_GetMButton(80,true);
				c_ParticleNode.m_CreateParticleNode2(t_b2,0,t_b2.p_Width()/2.0f,t_b2.p_Height()/2.0f,"wsfx_next",1.2f,1.2f);
			}
		}
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_txt){
		// Enter acts like close button 40; returning false leaves the input unconsumed.
		if(t_txt.compareTo("enter")==0){
			p_OnNodeAction(40,null,null);
		}
		return false;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_PlaceCoinStartNode(c_Panel t_rootPanel){
		c_Panel t_p=c_Panel.m_AddMNodePanel(t_rootPanel,0.0f,0.0f,20.0f,20.0f,126,230);
		t_p.p_LocalZ(-1);
		return 0;
	}
	public final c_Panel p_PlacePiggyNode(c_Panel t_rootPanel){
		// Node 25 sits 10 units higher when the bank is full; state 2 later offsets it.
		float t_offsetY=-68.0f;
		if(p_IsFull()){
			t_offsetY=-78.0f;
		}
		c_Panel t_p=c_Panel.m_AddMNodePanel(t_rootPanel,0.0f,t_offsetY,250.0f,250.0f,126,25);
		t_p.p_Anchor(0.5f,0.5f);
		return t_p;
	}
	public final c_Panel p_DrawDialogPanel(c_Panel t_rootPanel){
		float t_h=776.0f;
		// The shorter 686 height is used only when the dialog is neither first-time nor buyable,
		// which is also when buy button 60 stays hidden.
		if(!m_firstTime && !p_IsBuyable()){
			t_h=686.0f;
		}
		// Rectangle 10 and panel 20 start hidden; the constructor fades and bloops them in.
		c_Panel.m_AddMRectanglePanel(t_rootPanel,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel t_p=c_Panel.m_AddMSlicedImagePanel(t_rootPanel,0.0f,0.0f,468.0f,t_h,126,20,"dialog_panel",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false);
		t_p.p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMNodePanel(t_p,0.0f,0.0f,468.0f,776.0f,126,270);
		// Button 300 covers the whole dialog and is shown only in state 2, so any tap there jumps
		// to state 4 and collects.
		c_Panel.m_AddMButtonPanel(t_p,0.0f,0.0f,468.0f,t_h,126,300,"","click",false,0.0f,true).p_Visible(false);
		return t_p;
	}
	public final int p_DrawVFX(c_Panel t_rootPanel){
		// Sunburst 150 is the image the constructor sets spinning.
		c_Panel t_p=c_Panel.m_AddMImagePanel(t_rootPanel,0.0f,0.0f,500.0f,500.0f,30,150,"sunburst",-1,0.0f,0.0f,1.0f,1.0f);
		t_p.p_Anchor(0.5f,0.5f).p_LocalZ(-1);
		c_Panel.m_AddMParticlePanel(t_rootPanel,0.0f,0.0f,1.5f,1.5f,30,210,"particles/ws_piggybank");
		return 0;
	}
	public final c_Panel p_DrawTitleBanner(c_Panel t_rootPanel){
		c_Panel t_p=c_Panel.m_AddMSlicedImagePanel(t_rootPanel,0.0f,58.0f,512.0f,91.0f,26,50,"set_banner",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_p.p_Anchor(0.5f,0.5f).p_LocalZ(2).p_Color2(15474619);
		c_Panel.m_AddMLabelPanel(t_p,0.0f,0.0f,512.0f,52.0f,30,50,"PIGGY BANK","hdr",44.0f,16777215,0,0,false,false);
		return t_p;
	}
	public final c_Panel p_DrawFirstTimeEffects(c_Panel t_rootPanel){
		// Node 250 groups sunburst 251, a coin image and label 252; AnimateCoin launches coins
		// from its centre and FillCoins fades it out.
		c_Panel t_p=c_Panel.m_AddMNodePanel(t_rootPanel,0.0f,-35.0f,100.0f,100.0f,106,250);
		t_p.p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel t_p2=c_Panel.m_AddMImagePanel(t_p,0.0f,0.0f,200.0f,200.0f,30,251,"sunburst",-1,0.0f,0.0f,1.0f,1.0f);
		t_p2.p_Anchor(0.5f,0.5f);
		t_p2=c_Panel.m_AddMImagePanel(t_p,0.0f,0.0f,120.0f,120.0f,30,252,"store_coins_3",-1,0.0f,0.0f,1.0f,1.0f);
		t_p2.p_Anchor(0.5f,0.5f);
		t_p2=c_Panel.m_AddMLabelPanel(t_p,0.0f,-20.0f,100.0f,40.0f,28,252,"100","hdr",24.0f,16777215,0,0,true,false);
		t_p2.p_Anchor(0.5f,0.5f);
		return t_p;
	}
	public final int p_DrawDialogText(c_Panel t_rootPanel){
		String t_t="";
		String t_body="";
		int t_yOffset=172;
		int t_yOffset2=82;
		int t_fontSize=30;
		// Checked in order: first time, empty and not buyable, not buyable, buyable and full, then
		// buyable; the full and buyable cases move both labels higher.
		if(!m_firstTime){
			if(m_numCoins==0 && !p_IsBuyable()){
				t_t="Piggy Bank is ready to save!";
				t_body="Complete levels to add more coins to your Piggy Bank. Fill it up to get the most coins for your money!";
			}else{
				if(!p_IsBuyable()){
					// The minimum shown here is the same threshold the first opening stores as the
					// starting coin count.
					t_body="Find more words to collect more coins!\nYou can buy the Piggy Bank when you\nhave collected at least "+String.valueOf(c_PiggyBank.m_GetMinCoins())+" coins.";
					t_t="Piggy Bank is filling up!";
				}else{
					if(p_IsBuyable() && p_IsFull()){
						t_yOffset=242;
						t_yOffset2=152;
						t_fontSize=40;
						t_t="Maxed out!";
						t_body="The Piggy Bank has saved enough\ncoins for the best offer possible.\nCrack it open!";
					}else{
						if(p_IsBuyable()){
							t_t="Good work!";
							t_body="The Piggy Bank is ready to buy!\nBut you can still collect more\ncoins to get a better deal.";
							t_yOffset=252;
							t_yOffset2=162;
						}
					}
				}
			}
		}else{
			t_t="You've got a Piggy Bank!";
			t_body="Complete levels to add more coins to your Piggy Bank. Fill it up to get the most coins for your money!";
			t_yOffset=252;
			t_yOffset2=162;
			t_fontSize=30;
		}
		c_Panel t_p=c_Panel.m_AddMLabelPanel(t_rootPanel,0.0f,(float)(t_yOffset),512.0f,50.0f,28,110,t_t,"hdr",(float)(t_fontSize),16777215,0,0,true,false);
		t_p.p_Anchor(0.5f,0.5f);
		t_p=c_Panel.m_AddMLabelPanel(t_rootPanel,0.0f,(float)(t_yOffset2),450.0f,50.0f,28,115,t_body,"hdr",26.0f,16777215,0,0,true,false);
		t_p.p_Anchor(0.5f,0.5f);
		return 0;
	}
	public final int p_DrawPiggySprite(c_Panel t_rootPanel){
		int t_coins=p_NumberOfCoins();
		int t_offsetY=124;
		if(p_IsFull()){
			t_offsetY=144;
		}
		if(m_firstTime){
			// Starts at zero on a first opening so AnimateCoin can count label 220 upward.
			t_coins=0;
		}
		c_Panel t_p=c_Panel.m_AddMNodePanel(t_rootPanel,0.0f,0.0f,250.0f,250.0f,30,15);
		t_p.p_Anchor(0.5f,0.5f);
		c_Panel t_p2=c_Panel.m_AddMImagePanel(t_p,0.0f,0.0f,250.0f,250.0f,126,26,"piggybank_b_back",-1,0.0f,0.0f,1.0f,1.0f);
		t_p2.p_Anchor(0.5f,0.5f);
		t_p2=c_Panel.m_AddMImagePanel(t_p,0.0f,0.0f,250.0f,250.0f,126,27,"piggybank_b_front",-1,0.0f,0.0f,1.0f,1.0f);
		t_p2.p_Anchor(0.5f,0.5f);
		t_p2=c_Panel.m_AddMLabelPanel(t_p,6.0f,(float)(t_offsetY),278.0f,50.0f,126,220,String.valueOf(t_coins)+"\u00a2","hdr",38.0f,16777215,0,0,false,false);
		t_p2.p_Anchor(0.5f,0.5f);
		return 0;
	}
	public final int p_DrawCoins(c_Panel t_rootNode){
		// Node 240 is where animated coins land and where the payout flies from in state 4; hidden
		// image 30 only supplies the coin size.
		c_Panel.m_AddMNodePanel(t_rootNode,0.0f,-75.0f,20.0f,20.0f,126,240);
		c_Panel.m_AddMImagePanel(t_rootNode,0.0f,0.0f,80.0f,80.0f,126,30,"coin",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false);
		c_Panel t_p=c_Panel.m_AddMImagePanel(t_rootNode,0.0f,0.0f,200.0f,200.0f,126,200,"store_coins_5",-1,0.0f,0.0f,1.0f,1.0f);
		t_p.p_Anchor(0.5f,0.5f).p_Visible(false);
		return 0;
	}
	public final int p_DrawCountingText(c_Panel t_rootPanel){
		c_Panel t_p=c_Panel.m_AddMLabelPanel(t_rootPanel,0.0f,152.0f,512.0f,50.0f,26,120,"One moment...\nI'm counting your coins.","hdr",26.0f,16777215,0,0,true,false);
		t_p.p_Anchor(0.5f,0.5f).p_Visible(false);
		t_p=c_Panel.m_AddMLabelPanel(t_rootPanel,0.0f,165.0f,512.0f,50.0f,26,130,"Success!","hdr",44.0f,16777215,0,0,true,false);
		t_p.p_Anchor(0.5f,0.5f).p_Visible(false);
		// Label 135 starts empty and gets the "You received" text in state 3.
		t_p=c_Panel.m_AddMLabelPanel(t_rootPanel,0.0f,232.0f,512.0f,50.0f,26,135,"","hdr",26.0f,16777215,0,0,true,false);
		t_p.p_Anchor(0.5f,0.5f).p_Visible(false);
		return 0;
	}
	public final int p_DrawBuyButton(c_Panel t_rootPanel){
		float t_w=226.0f;
		float t_h=80.0f;
		c_Panel t_p=c_Panel.m_AddMButtonPanel(t_rootPanel,0.0f,28.0f,t_w,t_h,28,60,"button_green","click",false,0.0f,true);
		t_p.p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_p,0.0f,0.0f,t_w,t_h,30,60,"Buy "+m_buyProduct.p_CostText(false),"hdr",36.0f,16777215,0,0,false,false);
		return 0;
	}
	public final int p_DrawCloseButton(c_Panel t_rootPanel){
		c_Panel t_p=c_Panel.m_AddMButtonPanel(t_rootPanel,5.0f,5.0f,60.0f,60.0f,18,40,"redx","click",false,0.5f,false);
		t_p.p_Anchor(0.5f,0.5f);
		return 0;
	}
	public final int p_DrawOverlay(c_Panel t_rootPanel){
		// Overlay 90 and spinner 100 are shown while a purchase is pending.
		c_Panel.m_AddMRectanglePanel(t_rootPanel,0.0f,0.0f,800.0f,1200.0f,0,90,0).p_Alpha2(0.3f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_rootPanel,0.0f,0.0f,64.0f,64.0f,126,100,"spinner",-1,0.5f,0.5f,1.0f,1.0f).p_Visible(false);
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_p=p_PortraitPanel();
		c_Panel t_portraitPanel=t_p;
		c_Panel t_dialogPanel=p_DrawDialogPanel(t_portraitPanel);
		// Title banner is the parent of the first-time effects, and the coin start node goes under
		// whichever of them came last.
		c_Panel t_rootPanel=p_DrawTitleBanner(t_dialogPanel);
		if(m_firstTime){
			t_rootPanel=p_DrawFirstTimeEffects(t_rootPanel);
		}
		p_PlaceCoinStartNode(t_rootPanel);
		// From here the root is the piggy node, so the sprite, effects and coins move with it.
		t_rootPanel=p_PlacePiggyNode(t_dialogPanel);
		p_DrawDialogText(t_dialogPanel);
		p_DrawCountingText(t_dialogPanel);
		p_DrawPiggySprite(t_rootPanel);
		p_DrawVFX(t_rootPanel);
		p_DrawCoins(t_rootPanel);
		p_DrawBuyButton(t_dialogPanel);
		p_DrawCloseButton(t_dialogPanel);
		p_DrawOverlay(t_portraitPanel);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_OnDestroy(){
		c_ScenePiggyBankDialog.m_dialogOpen-=1;
		return 0;
	}
	public final int p_OnEvent(int t_event,c_EventData t_data,c_EventData t_dataB,c_EventData t_dataC){
		if(m_done){
			return 0;
		}
		if(t_event==10038){
			p_OnBack();
		}else{
			if(t_event==10005){
				// Only the first matching event after a purchase starts adds the coins as pending;
				// state 4 subtracts the same amount before crediting.
				if(t_data.p_GetInt3()==0 && m_trackingCoins){
					m_trackingCoins=false;
					c_IconBar.m_AdjustPendingCoins(m_numCoins);
				}
			}
		}
		return 0;
	}
	public final int p_Close(){
		// Repeated calls skip the fade and events, but audio is stopped every time.
		if(!m_done){
			c_IconBar.m_HidePiggyBank(false);
			// Event 10071 tells listeners whether the dialog ended with a purchase.
			c_EventManager.m_CallEvent2(10071,m_purchased);
			m_dialog.p_ShrinkOut(0.25f,0);
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			m_done=true;
			c_IconBar.m_ResetCoinsZOrder();
		}
		p_StopAudio();
		return 0;
	}
	public final int p_FillCoins(){
		// Covers the last coin's start plus its flight; with 10 coins this is 10 × 0.08 + 0.85 =
		// 1.65 seconds.
		m_fillTimer=((float)(m_coinDelta)*0.08f)+0.20f+0.65f;
		m_piggyBankSounds=new c_EnStack128().m_EnStack_new();
		m_numCoinsTemp=0;
		for(int t_i=0;t_i<m_coinDelta;t_i=t_i+1){
			p_AnimateCoin(t_i,(float)(t_i)*0.08f);
		}
		p_GetMNode(15,true).p_Pulse(0.3f,1.2f,0).p_Delayed(m_fillTimer);
		m_piggyBankSounds.p_Push239(c_SoundManager.m_DelaySound("collect_coin",m_fillTimer+0.10f,0,0,true,0,null,null));
		// Effects node 250 fades once all coins have launched, 0.10 + 10 × 0.08 = 0.90 seconds.
		p_GetMNode(250,true).p_FadeOut(0.25f,false,false,0).p_Delayed(0.10f+((float)(m_coinDelta)*0.08f));
		c_ThrobAction.m_CreateThrobAction2(m_dialog.p_GetMNode(15,true),1.08f,0.25f,(float)(m_coinDelta)*0.08f,0).p_Delayed(0.53f);
		return 0;
	}
	public final int p_AnimateCoin(int t_index,float t_delay){
		c_BaseNode t_fromCoin=p_GetMNode(240,true);
		// Coordinates are relative to the dialog because the coin sprite is created as its child.
		float t_toCoinX=p_GetMNode(250,true).p_AbsoluteX()-m_dialog.p_AbsoluteX()+p_GetMNode(250,true).p_Width()/2.0f;
		float t_toCoinY=p_GetMNode(250,true).p_AbsoluteY()-m_dialog.p_AbsoluteY()+p_GetMNode(250,true).p_Height()/2.0f;
		c_ImageNode t_coinToAnim=c_ImageNode.m_CreateImageNode2(m_dialog,0,t_toCoinX,t_toCoinY,p_GetMImage(30,true).p_Width(),p_GetMImage(30,true).p_Width(),"coin",16777215,0.0f,0.0f,1.0f,1.0f,false);
		float t_X=0.0f;
		float t_Y=0.0f;
		float t_pauseTime=0.45f;
		// Flight time is 0.09 seconds plus a small random amount, so the coins do not move in
		// lockstep.
		float t_time=bb_random.g_Rnd3(0.04f)+0.09f;
		m_pendingCoins=m_pendingCoins-m_pendingCoinsDelta;
		p_GetMLabel(252,true).p_SetTextWithDelay("+"+String.valueOf(m_pendingCoins),t_delay);
		m_piggyBankSounds.p_Push239(c_SoundManager.m_DelaySound("piggybank_coin",t_delay+t_pauseTime,0,0,true,0,null,null));
		t_coinToAnim.p_SetAnchor(0.5f,0.5f);
		t_coinToAnim.p_GlobalZ(10000);
		p_GetMNode(250,true).p_GlobalZ(10001);
		p_GetMImage(27,true).p_GlobalZ(10002);
		t_X=t_fromCoin.p_Width();
		t_Y=t_fromCoin.p_Height();
		t_X=t_fromCoin.p_AbsoluteX()-m_dialog.p_AbsoluteX();
		t_Y=t_fromCoin.p_AbsoluteY()-m_dialog.p_AbsoluteY();
		c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_coinToAnim,t_X,t_Y,t_time,0.45f,0).p_Delayed(t_delay);
		// Integer division drops any remainder, for example 105 / 10 adds 10 per coin and ends at
		// 100; the fill timer later shows the exact count.
		m_numCoinsTemp+=c_PiggyBank.m_GetMinCoins()/m_coinDelta;
		m_dialog.p_GetMLabel(220,true).p_SetTextWithDelay(String.valueOf(m_numCoinsTemp)+"\u00a2",t_delay+0.45f);
		// When full, coins bounce off the piggy towards alternate sides, odd indexes to the left,
		// then grow and fade; otherwise each vanishes on arrival.
		if(p_IsFull()){
			float t_tx=p_SceneNode().p_Width()*1.25f;
			float t_ty=p_SceneNode().p_Height();
			float t_dtx=bb_random.g_Rnd3(0.30f)+0.1f;
			if(t_index%2!=0){
				t_tx=-p_SceneNode().p_Width()*0.25f;
				t_dtx*=-1.0f;
			}
			c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_coinToAnim,t_tx,t_Y,t_dtx,0.50f,0).p_Delayed(t_delay+t_pauseTime);
			c_ScaleAction.m_CreateScaleAction2(t_coinToAnim,1.5f,1.5f,0.50f,2).p_Delayed(t_delay+t_pauseTime);
			// The fade starts 0.2 seconds before the 0.5-second exit move ends, so the coin is
			// invisible when it stops.
			c_FadeAction.m_CreateFadeAction2(t_coinToAnim,0.0f,0.2f,655362).p_Delayed(t_delay+t_pauseTime+0.50f-0.20f);
		}else{
			c_FadeAction.m_CreateFadeAction2(t_coinToAnim,0.0f,0.0f,655362).p_Delayed(t_delay+t_pauseTime);
		}
		return 0;
	}
	public final boolean p_IsFull(){
		return c_PiggyBank.m_IsFull();
	}
	public final boolean p_IsBuyable(){
		return c_PiggyBank.m_IsBuyable();
	}
	public final int p_NumberOfCoins(){
		return c_PiggyBank.m_GetNumCoins();
	}
	public final int p_CheckAndHandleFirstTimeOpening(){
		// Runs only when the bank asks to be activated; it seeds the saved count (item 108) with
		// the minimum coins and blocks touch until the fill ends.
		if(!c_PiggyBank.m_ShouldSetActive()){
			return 0;
		}
		this.m_firstTime=true;
		c_PiggyBank.m_SetActive(false,true);
		c_AppData.m_SetItem(108,c_PiggyBank.m_GetMinCoins());
		this.m_numCoins=c_AppData.m_GetItem(108);
		c_IconBar.m_HidePiggyBank(true);
		p_SetTouchable(false);
		return 0;
	}
	public final int p_SetState(int t_state){
		this.m_state=t_state;
		if(t_state==1){
			if(m_firstTime){
				m_pendingCoins=c_PiggyBank.m_GetNumCoins();
				// Example: 100 coins gives 10 per step, matching the ten coins FillCoins animates.
				m_pendingCoinsDelta=m_pendingCoins/m_coinDelta;
				m_dialog.p_GetMNode(250,true).p_Bloop(0.4f,256).p_Delayed(0.5f);
				m_dialog.p_GetMLabel(252,true).p_Text2("+"+String.valueOf(m_pendingCoins));
				c_RotationAction.m_CreateRotationAction2(m_dialog.p_GetMImage(251,true),-20.0f,1.0f,1<<16);
				m_waitTimer=1.33f;
			}
		}else{
			if(t_state==2){
				m_dialog.p_GetMLabel(110,true).p_Visible(false);
				m_dialog.p_GetMLabel(115,true).p_Visible(false);
				m_dialog.p_GetMButton(60,true).p_Visible(false);
				// Replaces the text and buy button with the counting view and makes the
				// full-dialog button 300 tappable to collect.
				m_dialog.p_GetMButton(300,true).p_Visible(true);
				m_dialog.p_GetMLabel(130,true).p_Bloop(0.4f,256);
				c_OffsetAction.m_CreateOffsetAction2(m_dialog.p_GetMNode(25,true),0.5f,0.0f,0.5f,2);
				m_stateTimer=1.00f;
			}else{
				if(t_state==3){
					m_dialog.p_GetMNode(15,true).p_Pulse(0.25f,1.25f,0);
					m_dialog.p_GetMNode(15,true).p_ShrinkOut(0.25f,0);
					m_dialog.p_GetMImage(200,true).p_Bloop(0.4f,256).p_Delayed(0.33f);
					m_dialog.p_GetMLabel(130,true).p_ShrinkOut(0.25f,0);
					m_dialog.p_GetMLabel(135,true).p_FontSize2(36.0f);
					m_dialog.p_GetMLabel(135,true).p_Text2("You received "+String.valueOf(m_numCoins)+" coins!");
					m_dialog.p_GetMLabel(135,true).p_Bloop(0.4f,256).p_Delayed(0.66f);
					m_stateTimer=1.75f;
				}else{
					if(t_state==4){
						// State 4 can be reached twice, by the timer and by button 300, so the
						// flag ensures a single credit.
						if(!m_done && !m_collected){
							m_collected=true;
							c_BaseNode t_fromCoin=m_dialog.p_GetMNode(240,true);
							c_IconBar.m_AdjustPendingCoins(-m_numCoins);
							// Coins fly from node 240 into the icon bar; the dialog closes 0.8
							// seconds later.
							c_IconBar.m_CoinsAdded(m_numCoins,t_fromCoin.p_AbsoluteX(),t_fromCoin.p_AbsoluteY(),t_fromCoin.p_AbsoluteWidth(),t_fromCoin.p_AbsoluteHeight(),true);
							m_coinTimer=0.80f;
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnNodeAction(int t_node,c_EventData t_data,c_EventData t_dataB){
		if(m_done){
			return 0;
		}
		if(t_node==300){
			p_SetState(4);
		}else{
			if(t_node==40){
				// Close is ignored during the fill animation so it cannot cut the first-time
				// sequence short.
				if(m_fillTimer<=.0f){
					p_Close();
				}
			}else{
				if(t_node==60){
					// Shows the overlay and spinner and blocks touch; the actual store call waits
					// for m_buyTimer in OnUpdate2.
					p_GetMRectangle(90,true).p_FadeIn(0.25f,false);
					p_GetMImage(100,true).p_Visible(true);
					m_buyTimer=0.25f;
					p_SetTouchable(false);
				}
			}
		}
		return 0;
	}
	public final int p_OnStoreBuyProductComplete(int t_result,c_StoreProduct t_product,String t_message){
		// The callback can arrive after closing or teardown, so it acts only while the dialog is
		// still open and has a scene node.
		if(!m_done && p_SceneNode()!=null){
			if(p_GetMRectangle(90,true)!=null){
				p_GetMRectangle(90,false).p_FadeOut(0.25f,false,false,0);
			}
			if(p_GetMImage(100,true)!=null){
				p_GetMImage(100,true).p_Visible(false);
			}
			p_SetTouchable(true);
			// Only result 0 counts as a purchase; any other result just restores the dialog for
			// another try.
			if(t_result==0){
				c_AppAnalytics.m_OnPiggyBank("purchased",m_numCoins,"dialog_"+m_context);
				m_purchased=true;
				c_SoundManager.m_PlaySound2("piggybank_purchase",0,1.0f,0,false,false);
				// Events 10006 and 10072 carry the coin amount as positive and negative
				// respectively.
				c_EventManager.m_CallEvent3(10006,m_numCoins);
				c_EventManager.m_CallEvent3(10072,-m_numCoins);
				p_SetState(2);
			}
		}
		return 0;
	}
	public final int p_StopAudio(){
		// Stops any delayed sounds still queued, then empties the stack so a later call does
		// nothing.
		if(m_piggyBankSounds!=null){
			c_EnStackEnumerator25 t_enumerator=m_piggyBankSounds.p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				c_SoundId t_s=t_enumerator.p_NextObject();
				if(t_s!=null){
					c_SoundManager.m_StopSound(t_s);
				}
			}
			m_piggyBankSounds.p_Clear();
		}
		return 0;
	}
}
