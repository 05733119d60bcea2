/*
 * Shows a modal purchase offer for one store product and runs its buy flow. The constructor looks
 * the product up, marks the offer as announced, and removes itself at once if the product is
 * missing or the device is offline. Otherwise it builds a tree of nodes with numeric ids
 * (p_SetupPanels), fills them from the product (p_SetupProduct), plays the entry animation and
 * adds a count to the static open counter. Pressing buy starts a short delay that p_OnUpdate2
 * counts down before it asks the store to buy, and the store answers through
 * p_OnStoreBuyProductComplete. The m_done flag ends all input handling, and p_OnUpdate2 then waits
 * for the exit animation before it kills the scene, whose p_OnDestroy removes the count again.
 */
package com.solvelix.wordvistas;

class c_SceneOfferV2Dialog extends c_AppScene implements c_IOnStoreBuyProductComplete
{
	/**
	 * Number of offer dialogs counted as open across all instances; the constructor adds to it
	 * only after a full setup, and p_OnDestroy subtracts.
	 */
	static int m_dialogOpen;
	String m_offerSku="";
	c_AppStoreProduct m_offerProduct=null;
	/**
	 * Set once the dialog is closing or could not open; after that node actions, events and store
	 * callbacks are ignored, and p_OnUpdate2 only waits to tear the scene down.
	 */
	boolean m_done=false;
	c_BaseNode m_dialogBg=null;
	c_BaseNode m_dialog=null;
	/**
	 * When true, p_OnResize scales the coin image with id 110 back to 1.4 after each resize.
	 */
	boolean m_resizeCoins=false;
	public static boolean m_IsOpen(){
		return m_dialogOpen>0;
	}
	/**
	 * The offer is marked announced before the availability check, so it counts as announced even
	 * when the dialog is not shown.
	 */
	public final c_SceneOfferV2Dialog m_SceneOfferV2Dialog_new(String t_thisOffer){
		super.m_AppScene_new("offer dialog v2");
		this.m_offerSku=t_thisOffer;
		this.m_offerProduct=c_AppStore.m_GetProduct2(t_thisOffer);
		c_AppData.m_SetOfferAnnounced(this.m_offerSku,true);
		// Without a product or a connection nothing can be bought, so the scene is killed at once
		// with m_done set and the open counter left unchanged.
		if(this.m_offerProduct==null || !c_Reachability.m_IsOnline()){
			this.m_done=true;
			c_EngineApp.m_KillScene(this);
			return this;
		}
		// Order matters: p_SetupProduct and the lookups below find nodes by id, so the panels must
		// already exist and have been turned into scene nodes.
		this.p_SetupPanels();
		this.p_AutoGenScene();
		this.p_SetupProduct();
		// Id 10 is the dimming backdrop and id 21 the dialog panel, both built hidden in
		// p_SetupPanels and shown here by the fade and bloop animations.
		this.m_dialogBg=this.p_GetMRectangle(10,true);
		this.m_dialog=this.p_GetMSlicedImage(21,true);
		this.p_GetMImage(510,true).p_Spinner(1.0f);
		this.m_dialogBg.p_FadeIn(0.25f,false);
		this.p_ResizeDialogBg(this.m_dialogBg);
		c_BloopAction.m_CreateBloopAction2(this.m_dialog,0.4f,512);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		c_SoundManager.m_PreloadSound("purchase_complete",0,false);
		// Once the scene is in the foreground it counts as open; the coin bar is lifted to this
		// scene's z-order so coin counts stay visible above the backdrop, and event 10022 is
		// watched so p_OnEvent can close the dialog.
		c_EngineApp.m_AddForegroundScene(this);
		m_dialogOpen+=1;
		c_IconBar.m_SetCoinsZOrder(this.p_GetSceneZOrder());
		this.p_EventWatcher().p_WatchEvent(10022);
		return this;
	}
	/**
	 * Runs only the base scene setup; no product is looked up and no nodes are built.
	 */
	public final c_SceneOfferV2Dialog m_SceneOfferV2Dialog_new2(){
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * True until the entry animation on the dialog has no actions left; p_OnUpdate2 clears it.
	 */
	boolean m_starting=true;
	/**
	 * Fires event 10006 with 0, the same as the close button, before closing, and reports the back
	 * press as handled by returning true.
	 */
	public final boolean p_OnBack(){
		c_EventManager.m_CallEvent3(10006,0);
		this.p_Close();
		return true;
	}
	/**
	 * Guarded by m_done, so repeated calls only start the exit animation once; the scene itself is
	 * removed later by p_OnUpdate2 when the 0.25 s shrink and fades have finished.
	 */
	public final int p_Close(){
		if(!this.m_done){
			if(this.p_GetMImage(510,true)!=null){
				this.p_GetMImage(510,true).p_Visible(false);
			}
			this.m_dialog.p_ShrinkOut(0.25f,0);
			this.m_dialog.p_FadeOut(0.25f,false,false,0);
			this.m_dialogBg.p_FadeOut(0.25f,false,false,0);
			c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
			this.m_done=true;
		}
		return 0;
	}
	/**
	 * Actions are dropped once the dialog is closing, so a tap during the exit animation cannot
	 * start a purchase.
	 */
	public final int p_OnNodeAction(int t_actionID,c_EventData t_data1,c_EventData t_data2){
		if(this.m_done){
			return 0;
		}
		// Id 30 is the red close button in the dialog's corner.
		if(t_actionID==30){
			c_EventManager.m_CallEvent3(10006,0);
			this.p_Close();
		}else{
			// Id 201 is the green buy button; overlay 500 fades in over the dialog and the spinner
			// 510 is shown while the purchase is pending.
			if(t_actionID==201){
				c_FadeAction.m_CreateFadeAction2(this.p_GetMRectangle(500,false),0.33f,0.33f,2+262144);
				this.p_GetMImage(510,true).p_Visible(true);
				// the purchase starts once this delay has run out in p_OnUpdate2
				this.m_buyTimer=0.25f;
				// Touch stays off until the purchase either fails to start in p_OnUpdate2 or the
				// store callback reports back.
				this.p_SetTouchable(false);
			}
		}
		return 0;
	}
	/**
	 * Re-fits the backdrop to the new screen size.
	 */
	public final int p_OnResize(){
		this.p_ResizeDialogBg(this.m_dialogBg);
		if(this.m_resizeCoins){
			c_BaseNode t_coinImage=this.p_GetMImage(110,true);
			if(t_coinImage!=null){
				t_coinImage.p_SetScale(1.4f,1.4f);
			}
		}
		return 0;
	}
	/**
	 * Balances the increment made at the end of the constructor's full setup.
	 */
	public final int p_OnDestroy(){
		m_dialogOpen-=1;
		return 0;
	}
	/**
	 * Seconds left before the purchase request is sent; zero means no purchase is pending.
	 */
	float m_buyTimer=0.0f;
	/**
	 * While closing, only waits for the dialog's animations to end, then restores the coin bar's
	 * z-order and kills the scene.
	 */
	public final int p_OnUpdate2(float t_dt){
		if(this.m_done){
			if(!this.m_dialog.p_HasActions(0,true)){
				c_IconBar.m_ResetCoinsZOrder();
				this.p_KillScene();
			}
			return 0;
		}
		// m_starting stays true for as long as the entry animation still has actions running.
		if(this.m_starting){
			if(!this.m_dialog.p_HasActions(0,true)){
				this.m_starting=false;
			}
		}
		// With a 0.25 s delay and 0.1 s frames the timer reads 0.15, then 0.05, then drops below
		// zero on the third frame, where it is clamped to 0 and the purchase is sent once.
		if(this.m_buyTimer>0.0f){
			this.m_buyTimer-=t_dt;
			if(this.m_buyTimer<=0.0f){
				this.m_buyTimer=0.0f;
				c_Store.m_BuyProduct2(this.m_offerProduct.m_Sku,this);
				// If the store is not busy right after the request, no purchase is pending, so the
				// overlay and spinner fade out and touch comes back here instead of in the
				// callback.
				if(!c_Store.m_IsBusy()){
					this.p_GetMRectangle(500,false).p_FadeOut(0.25f,false,false,0);
					this.p_GetMImage(510,true).p_FadeOut(0.25f,false,false,0);
					this.p_SetTouchable(true);
				}
			}
		}
		// Runs on every frame while the dialog is open, so the countdown label stays current and
		// the offer can expire while shown.
		this.p_UpdateOfferTimer();
		return 0;
	}
	/**
	 * Event 10022, watched in the constructor, closes the dialog the same way as the back button.
	 */
	public final int p_OnEvent(int t_eventID,c_EventData t_data1,c_EventData t_data2,c_EventData t_data3){
		if(this.m_done){
			return 0;
		}
		if(t_eventID==10022){
			this.p_OnBack();
		}
		return 0;
	}
	/**
	 * Ignored if the dialog is already closing or its scene node is gone. Any result removes the
	 * overlay and spinner and gives touch back, but only error code 0 closes the dialog; any other
	 * code leaves it open so the player can try again.
	 */
	public final int p_OnStoreBuyProductComplete(int t_errorCode,c_StoreProduct t_product,String t_message){
		if(this.m_done==false && this.p_SceneNode()!=null){
			if(this.p_GetMRectangle(500,false)!=null){
				c_FadeAction.m_CreateFadeAction2(this.p_GetMRectangle(500,false),0.0f,0.25f,2);
			}
			if(this.p_GetMImage(510,true)!=null){
				this.p_GetMImage(510,true).p_Visible(false);
			}
			this.p_SetTouchable(true);
			if(t_errorCode==0){
				c_SoundManager.m_PlaySound2("purchase_complete",0,1.0f,0,false,false);
				// On success event 10006 carries the product's count and the coin bar shows that
				// many coins added, where closing would send 0.
				c_EventManager.m_CallEvent3(10006,this.m_offerProduct.p_Count());
				c_IconBar.m_CoinsAdded(this.m_offerProduct.p_Count(),0.0f,0.0f,0.0f,0.0f,false);
				this.p_Close();
			}
		}
		return 0;
	}
	/**
	 * Builds the hidden node tree in portrait layout; each call is given a numeric id that later
	 * code looks up. These ids include 10 backdrop, 21 dialog, 30 close, 300/301 header, 51 top
	 * panel, 20 countdown bar, 170 badge, 99 sunburst, 100 icon, 110/151 coin image and label, 80
	 * to 87 reward layouts, 201 buy button, 500 overlay and 510 spinner.
	 */
	public final int p_SetupPanels(){
		c_Panel t_scene=this.p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_scene,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel t_db=c_Panel.m_AddMSlicedImagePanel(t_scene,0.0f,0.0f,620.0f,360.0f,126,21,"panel_bundle",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMButtonPanel(t_db,5.0f,5.0f,60.0f,60.0f,1170,30,"redx","click",false,0.5f,false).p_Anchor(0.5f,0.5f);
		// Each header is drawn twice: white text, plus a black copy at half alpha 4 pixels lower
		// that acts as its shadow.
		c_Panel.m_AddMLabelPanel(t_db,0.0f,8.0f,400.0f,56.0f,26,301,"AVAILABLE NOW!","hdr",36.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_db,0.0f,12.0f,400.0f,56.0f,26,300,"AVAILABLE NOW!","hdr",36.0f,0,0,0,false,false).p_Alpha2(0.5f);
		c_Panel t_topPanel=c_Panel.m_AddMNodePanel(t_db,0.0f,65.0f,620.0f,270.0f,92,51);
		c_Panel.m_AddMLabelPanel(t_topPanel,15.0f,15.0f,295.0f,40.0f,10,131,"","hdr",36.0f,16777215,0,1,false,false);
		c_Panel.m_AddMLabelPanel(t_topPanel,15.0f,19.0f,295.0f,40.0f,10,130,"","hdr",36.0f,0,0,1,false,false).p_Alpha2(0.5f);
		// Countdown bar, hidden until p_SetupProduct finds a running countdown; label 169 holds
		// its caption and 175 the time text.
		c_Panel t_capsuleRectangle=c_Panel.m_AddMSlicedImagePanel(t_db,1.0f,35.0f,618.0f,360.0f,126,20,"dialog_panel_white",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Color2(16725052).p_Visible(false).p_LocalZ(-1).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_capsuleRectangle,-55.0f,4.0f,250.0f,35.0f,28,169,"","hdr",21.0f,16777215,0,1,false,false);
		c_Panel.m_AddMLabelPanel(t_capsuleRectangle,25.0f,4.0f,80.0f,35.0f,28,175,"","hdr",21.0f,16777215,0,1,false,false);
		// Badge, tilted 15 degrees, with labels 170 and 172 for the product's two badge texts.
		c_Panel t_starBadge=c_Panel.m_AddMImagePanel(t_db,-10.0f,-25.0f,95.0f,95.0f,106,170,"store_badge",-1,0.0f,0.0f,1.0f,1.0f).p_Rotation(15.0f).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_starBadge,0.0f,-11.0f,80.0f,26.0f,30,170,"","hdr",36.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_starBadge,-1.0f,18.0f,80.0f,18.0f,30,172,"","hdr",22.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_topPanel,-20.0f,20.0f,420.0f,420.0f,22,99,"sunburst",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_topPanel,20.0f,20.0f,315.0f,256.0f,22,100,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_topPanel,20.0f,50.0f,80.0f,80.0f,10,110,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_topPanel,120.0f,80.0f,120.0f,40.0f,10,151,"","hdr",32.0f,16777215,0,1,false,false);
		c_Panel.m_AddMSlicedImagePanel(t_topPanel,90.0f,67.0f,140.0f,60.0f,10,101,"store_capsule_a",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		// Layouts 80 to 83 hold one to four reward slots and are used when the offer also has
		// coins; layout 84 is a larger single slot used when it has none. Each slot n has image
		// 120+n, capsules 102+n and 106+n, and label 152+n.
		c_Panel t_singleCapsule=c_Panel.m_AddMNodePanel(t_topPanel,20.0f,65.0f,220.0f,80.0f,12,80).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_singleCapsule,0.0f,0.0f,45.0f,45.0f,14,120,"",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMSlicedImagePanel(t_singleCapsule,25.0f,0.0f,85.0f,45.0f,14,102,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMSlicedImagePanel(t_singleCapsule,15.0f,0.0f,95.0f,45.0f,14,106,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMLabelPanel(t_singleCapsule,50.0f,0.0f,80.0f,40.0f,14,152,"","hdr",26.0f,16777215,0,1,false,false);
		c_Panel t_singleCapsuleAlt=c_Panel.m_AddMNodePanel(t_topPanel,35.0f,15.0f,220.0f,80.0f,14,84).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_singleCapsuleAlt,0.0f,-2.0f,85.0f,85.0f,14,120,"",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMSlicedImagePanel(t_singleCapsuleAlt,45.0f,0.0f,155.0f,65.0f,14,102,"store_capsule_a",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMSlicedImagePanel(t_singleCapsuleAlt,27.0f,0.0f,167.0f,65.0f,14,106,"store_capsule_b",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMLabelPanel(t_singleCapsuleAlt,110.0f,0.0f,120.0f,40.0f,14,152,"","hdr",32.0f,16777215,0,1,false,false);
		c_Panel t_doubleCapsuleTemplate=c_Panel.m_AddMNodePanel(t_topPanel,20.0f,65.0f,220.0f,80.0f,12,81).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_doubleCapsuleTemplate,0.0f,0.0f,55.0f,55.0f,14,120,"",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMSlicedImagePanel(t_doubleCapsuleTemplate,25.0f,0.0f,105.0f,45.0f,14,102,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMSlicedImagePanel(t_doubleCapsuleTemplate,15.0f,0.0f,115.0f,45.0f,14,106,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMLabelPanel(t_doubleCapsuleTemplate,60.0f,0.0f,80.0f,40.0f,14,152,"","hdr",30.0f,16777215,0,1,false,false);
		c_Panel.m_AddMImagePanel(t_doubleCapsuleTemplate,0.0f,55.0f,55.0f,55.0f,14,121,"",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMSlicedImagePanel(t_doubleCapsuleTemplate,25.0f,55.0f,105.0f,45.0f,14,103,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMSlicedImagePanel(t_doubleCapsuleTemplate,15.0f,55.0f,115.0f,45.0f,14,107,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMLabelPanel(t_doubleCapsuleTemplate,60.0f,55.0f,80.0f,40.0f,14,153,"","hdr",30.0f,16777215,0,1,false,false);
		// Layouts 85, 86 and 87 reuse the two-, three- and four-slot templates at another
		// position, for offers without coins.
		c_Panel.m_AddMNodePanel(t_topPanel,30.0f,50.0f,220.0f,80.0f,12,85).p_AddTemplate(t_doubleCapsuleTemplate,true).p_Visible(false);
		c_Panel t_tripleCapsuleTemplate=c_Panel.m_AddMNodePanel(t_topPanel,20.0f,65.0f,220.0f,80.0f,12,82).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_tripleCapsuleTemplate,0.0f,0.0f,55.0f,55.0f,14,120,"",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMSlicedImagePanel(t_tripleCapsuleTemplate,25.0f,0.0f,105.0f,55.0f,14,102,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMSlicedImagePanel(t_tripleCapsuleTemplate,15.0f,0.0f,115.0f,55.0f,14,106,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMLabelPanel(t_tripleCapsuleTemplate,60.0f,0.0f,80.0f,40.0f,14,152,"","hdr",30.0f,16777215,0,1,false,false);
		c_Panel.m_AddMImagePanel(t_tripleCapsuleTemplate,0.0f,55.0f,45.0f,45.0f,14,121,"",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMSlicedImagePanel(t_tripleCapsuleTemplate,25.0f,55.0f,85.0f,45.0f,14,103,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMSlicedImagePanel(t_tripleCapsuleTemplate,15.0f,55.0f,95.0f,45.0f,14,107,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMLabelPanel(t_tripleCapsuleTemplate,50.0f,55.0f,80.0f,40.0f,14,153,"","hdr",26.0f,16777215,0,1,false,false);
		c_Panel.m_AddMImagePanel(t_tripleCapsuleTemplate,110.0f,55.0f,45.0f,45.0f,14,122,"",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMSlicedImagePanel(t_tripleCapsuleTemplate,135.0f,55.0f,85.0f,45.0f,14,104,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMSlicedImagePanel(t_tripleCapsuleTemplate,125.0f,55.0f,95.0f,45.0f,14,108,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMLabelPanel(t_tripleCapsuleTemplate,160.0f,55.0f,85.0f,40.0f,14,154,"","hdr",26.0f,16777215,0,1,false,false);
		c_Panel.m_AddMNodePanel(t_topPanel,20.0f,75.0f,220.0f,80.0f,12,86).p_AddTemplate(t_tripleCapsuleTemplate,true).p_Visible(false);
		c_Panel t_quadCapsuleTemplate=c_Panel.m_AddMNodePanel(t_topPanel,20.0f,65.0f,220.0f,80.0f,12,83).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_quadCapsuleTemplate,0.0f,0.0f,45.0f,45.0f,14,120,"",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMSlicedImagePanel(t_quadCapsuleTemplate,25.0f,0.0f,85.0f,45.0f,14,102,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMSlicedImagePanel(t_quadCapsuleTemplate,15.0f,0.0f,95.0f,45.0f,14,106,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMLabelPanel(t_quadCapsuleTemplate,50.0f,0.0f,80.0f,40.0f,14,152,"","hdr",26.0f,16777215,0,1,false,false);
		c_Panel.m_AddMImagePanel(t_quadCapsuleTemplate,110.0f,0.0f,45.0f,45.0f,14,121,"",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMSlicedImagePanel(t_quadCapsuleTemplate,135.0f,0.0f,85.0f,45.0f,14,103,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMSlicedImagePanel(t_quadCapsuleTemplate,125.0f,0.0f,95.0f,45.0f,14,107,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMLabelPanel(t_quadCapsuleTemplate,160.0f,0.0f,80.0f,40.0f,14,153,"","hdr",26.0f,16777215,0,1,false,false);
		c_Panel.m_AddMImagePanel(t_quadCapsuleTemplate,0.0f,55.0f,45.0f,45.0f,14,122,"",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMSlicedImagePanel(t_quadCapsuleTemplate,25.0f,55.0f,85.0f,45.0f,14,104,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMSlicedImagePanel(t_quadCapsuleTemplate,15.0f,55.0f,95.0f,45.0f,14,108,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMLabelPanel(t_quadCapsuleTemplate,50.0f,55.0f,80.0f,40.0f,14,154,"","hdr",26.0f,16777215,0,1,false,false);
		c_Panel.m_AddMImagePanel(t_quadCapsuleTemplate,110.0f,55.0f,45.0f,45.0f,14,123,"",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMSlicedImagePanel(t_quadCapsuleTemplate,135.0f,55.0f,85.0f,45.0f,14,105,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMSlicedImagePanel(t_quadCapsuleTemplate,125.0f,55.0f,95.0f,45.0f,14,109,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
		c_Panel.m_AddMLabelPanel(t_quadCapsuleTemplate,160.0f,55.0f,80.0f,40.0f,14,155,"","hdr",26.0f,16777215,0,1,false,false);
		c_Panel.m_AddMNodePanel(t_topPanel,20.0f,75.0f,220.0f,80.0f,12,87).p_AddTemplate(t_quadCapsuleTemplate,true).p_Visible(false);
		// The label inside the buy button holds "NOW " only as a placeholder; p_SetupProduct
		// appends the price.
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_db,0.0f,12.0f,280.0f,80.0f,28,201,"button_green","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f),0.0f,0.0f,280.0f,80.0f,30,201,"NOW ","hdr",32.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		// Overlay 500 dims the dialog while a purchase is pending, and image 510 is the spinner
		// shown with it.
		c_Panel.m_AddMRectanglePanel(t_scene,0.0f,0.0f,640.0f,960.0f,0,500,0).p_Alpha2(0.3f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_scene,0.0f,0.0f,64.0f,64.0f,126,510,"spinner",-1,0.5f,0.5f,1.0f,1.0f).p_Visible(false);
		this.p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * Copies the product's price, description, icon, coins, badge, countdown and rewards into the
	 * nodes built by p_SetupPanels, and shows only the parts the product uses.
	 */
	public final int p_SetupProduct(){
		c_BaseNode t_topPanel=this.p_GetMNode(51,true);
		this.p_GetMButton(201,true).p_GetMLabel(201,true).p_Text2("NOW "+this.m_offerProduct.p_CostText(false));
		int t_coins=this.m_offerProduct.m_Coins;
		this.p_GetMLabel(301,true).p_Text2(this.m_offerProduct.m_Description);
		this.p_GetMLabel(300,true).p_Text2(this.m_offerProduct.m_Description);
		t_topPanel.p_GetMImage(100,true).p_ImageName2(this.m_offerProduct.m_Icon);
		String t_coinLabel="";
		// A coin count of zero or less leaves the coin label empty.
		if(t_coins>0){
			t_coinLabel=String.valueOf(t_coins);
		}
		t_topPanel.p_GetMLabel(151,true).p_Text2(t_coinLabel);
		String t_coinImage="";
		if(t_coins>0){
			t_coinImage="store_coins_3";
			c_AppStoreProduct t_offerProduct=this.m_offerProduct;
			// Coins only, with no other rewards: coins move into the large single capsule 84,
			// shifted 20 pixels right, and the top coin slot 110/151 is cleared so they do not
			// show twice.
			if(t_offerProduct.m_Hints==0 && t_offerProduct.m_DirectedHints==0 && t_offerProduct.m_MultiHints==0 && t_offerProduct.m_Bees==0){
				// coins only: show them in the single large capsule
				c_BaseNode t_singleCapsule=t_topPanel.p_GetMNode(84,true);
				c_SlicedImageNode t_capsuleTypeA=t_singleCapsule.p_GetMSlicedImage(102,true);
				c_SlicedImageNode t_capsuleTypeB=t_singleCapsule.p_GetMSlicedImage(106,true);
				t_singleCapsule.p_GetMImage(120,true).p_ImageName2("store_coins_3");
				t_singleCapsule.p_GetMLabel(152,true).p_Text2(String.valueOf(t_coins));
				t_singleCapsule.p_Visible(true);
				t_capsuleTypeA.p_Visible(true);
				t_capsuleTypeB.p_Visible(false);
				t_capsuleTypeA.p_X2(t_capsuleTypeA.p_X()+20.0f);
				t_topPanel.p_GetMSlicedImage(101,true).p_Visible(false);
				t_topPanel.p_GetMImage(110,true).p_ImageName2("");
				t_topPanel.p_GetMLabel(151,true).p_Text2("");
			}else{
				// Coins with other rewards: coins keep the top slot, and the rewards go into one
				// of layouts 80 to 83.
				t_topPanel.p_GetMImage(110,true).p_ImageName2("store_coins_3");
			}
		}else{
			t_topPanel.p_GetMSlicedImage(101,true).p_Visible(false);
			t_topPanel.p_GetMImage(110,true).p_ImageName2("");
		}
		// The badge shows only when the product has badge text and the badge node exists.
		if(this.m_offerProduct.m_Badge.compareTo("")!=0 && this.p_GetMImage(170,true)!=null){
			this.p_GetMImage(170,true).p_Visible(true);
			this.p_GetMLabel(170,true).p_Text2(this.m_offerProduct.m_Badge);
			this.p_GetMLabel(172,true).p_Text2(this.m_offerProduct.m_Badge2);
		}
		// The bar starts at 00:00:00, and p_UpdateOfferTimer writes the real time on the next
		// update.
		if(this.m_offerProduct.p_CountdownString().compareTo("00:00:00")!=0){
			c_SlicedImageNode t_bar=this.p_GetMSlicedImage(20,true);
			t_bar.p_Visible(true);
			this.p_GetMLabel(169,true).p_Text2("LIMITED TIME:");
			this.p_GetMLabel(175,true).p_Text2("00:00:00");
		}
		int t_capsuleNodeID=0;
		t_topPanel.p_GetMImage(99,true).p_Opacity2(0.4f);
		c_RotationAction.m_CreateRotationAction2(t_topPanel.p_GetMImage(99,true),-20.0f,1.0f,65536);
		// Three parallel stacks where entry i describes one reward slot. The push order below
		// (hints, directed hints, multi hints, bees) fixes the slot order. For example, 3 hints
		// and 2 bees give images hint and spelling bee, counts 3 and 2, and capsules a and a.
		c_EnStack45 t_rewardImages=new c_EnStringStack().m_EnStringStack_new3();
		c_EnStack45 t_capsuleImages=new c_EnStringStack().m_EnStringStack_new3();
		c_EnStack2 t_rewardCounts=new c_EnIntStack().m_EnIntStack_new3();
		if(this.m_offerProduct.m_Hints>0){
			t_rewardImages.p_Push("gift_reward_hint_128");
			t_capsuleImages.p_Push("store_capsule_a");
			t_rewardCounts.p_Push11(this.m_offerProduct.m_Hints);
		}
		if(this.m_offerProduct.m_DirectedHints>0){
			t_rewardImages.p_Push("gift_reward_dhint_128");
			t_capsuleImages.p_Push("store_capsule_a");
			t_rewardCounts.p_Push11(this.m_offerProduct.m_DirectedHints);
		}
		// Multi hints are the only reward drawn in capsule style b.
		if(this.m_offerProduct.m_MultiHints>0){
			t_rewardImages.p_Push("gift_reward_multihint_128");
			t_capsuleImages.p_Push("store_capsule_b");
			t_rewardCounts.p_Push11(this.m_offerProduct.m_MultiHints);
		}
		if(this.m_offerProduct.m_Bees>0){
			t_rewardImages.p_Push("gift_reward_spellingbee_128");
			t_capsuleImages.p_Push("store_capsule_a");
			t_rewardCounts.p_Push11(this.m_offerProduct.m_Bees);
		}
		// pick the capsule layout by reward count, using the variant that leaves room for coins when there are any
		c_BaseNode t_rewardCapsules=null;
		if(t_rewardImages.p_Length()==1){
			if(t_coins>0){
				t_capsuleNodeID=80;
			}else{
				t_capsuleNodeID=84;
			}
			t_rewardCapsules=t_topPanel.p_GetMNode(t_capsuleNodeID,true);
		}else{
			if(t_rewardImages.p_Length()==2){
				if(t_coins>0){
					t_capsuleNodeID=81;
				}else{
					t_capsuleNodeID=85;
				}
				t_rewardCapsules=t_topPanel.p_GetMNode(t_capsuleNodeID,true);
			}else{
				if(t_rewardImages.p_Length()==3){
					if(t_coins>0){
						t_capsuleNodeID=82;
					}else{
						t_capsuleNodeID=86;
					}
					t_rewardCapsules=t_topPanel.p_GetMNode(t_capsuleNodeID,true);
				}else{
					if(t_rewardImages.p_Length()==4){
						if(t_coins>0){
							t_capsuleNodeID=83;
						}else{
							t_capsuleNodeID=87;
						}
						t_rewardCapsules=t_topPanel.p_GetMNode(t_capsuleNodeID,true);
					}
				}
			}
		}
		if(t_rewardCapsules!=null){
			if(t_rewardImages.p_Length()>0){
				// Each slot is filled only where the layout has that node. The chosen layout has
				// one slot per reward, so p_Get8 is only asked for indexes that were pushed.
				if(t_rewardCapsules.p_GetMImage(120,true)!=null){
					t_rewardCapsules.p_GetMImage(120,true).p_ImageName2(t_rewardImages.p_Get8(0));
				}
				if(t_rewardCapsules.p_GetMLabel(152,true)!=null){
					t_rewardCapsules.p_GetMLabel(152,true).p_Text2(String.valueOf(t_rewardCounts.p_Get8(0)));
				}
				if(t_rewardCapsules.p_GetMImage(121,true)!=null){
					t_rewardCapsules.p_GetMImage(121,true).p_ImageName2(t_rewardImages.p_Get8(1));
				}
				if(t_rewardCapsules.p_GetMLabel(153,true)!=null){
					t_rewardCapsules.p_GetMLabel(153,true).p_Text2(String.valueOf(t_rewardCounts.p_Get8(1)));
				}
				if(t_rewardCapsules.p_GetMImage(122,true)!=null){
					t_rewardCapsules.p_GetMImage(122,true).p_ImageName2(t_rewardImages.p_Get8(2));
				}
				if(t_rewardCapsules.p_GetMLabel(154,true)!=null){
					t_rewardCapsules.p_GetMLabel(154,true).p_Text2(String.valueOf(t_rewardCounts.p_Get8(2)));
				}
				if(t_rewardCapsules.p_GetMImage(123,true)!=null){
					t_rewardCapsules.p_GetMImage(123,true).p_ImageName2(t_rewardImages.p_Get8(3));
				}
				if(t_rewardCapsules.p_GetMLabel(155,true)!=null){
					t_rewardCapsules.p_GetMLabel(155,true).p_Text2(String.valueOf(t_rewardCounts.p_Get8(3)));
				}
				// Each slot has one capsule of each style; the one named in t_capsuleImages is
				// shown and the other is hidden.
				c_SlicedImageNode t_capsuleTypeA2=t_rewardCapsules.p_GetMSlicedImage(102,true);
				c_SlicedImageNode t_capsuleTypeB2=t_rewardCapsules.p_GetMSlicedImage(106,true);
				c_SlicedImageNode t_capsuleTypeA3=t_rewardCapsules.p_GetMSlicedImage(103,true);
				c_SlicedImageNode t_capsuleTypeB3=t_rewardCapsules.p_GetMSlicedImage(107,true);
				c_SlicedImageNode t_capsuleTypeA4=t_rewardCapsules.p_GetMSlicedImage(104,true);
				c_SlicedImageNode t_capsuleTypeB4=t_rewardCapsules.p_GetMSlicedImage(108,true);
				c_SlicedImageNode t_capsuleTypeA5=t_rewardCapsules.p_GetMSlicedImage(105,true);
				c_SlicedImageNode t_capsuleTypeB5=t_rewardCapsules.p_GetMSlicedImage(109,true);
				if(t_capsuleTypeA2!=null && t_capsuleTypeB2!=null){
					if(t_capsuleImages.p_Get8(0).compareTo("store_capsule_a")==0){
						t_capsuleTypeA2.p_Visible(true);
						t_capsuleTypeB2.p_Visible(false);
						t_capsuleTypeA2.p_ImageName2("store_capsule_a");
					}else{
						t_capsuleTypeB2.p_Visible(true);
						t_capsuleTypeA2.p_Visible(false);
						t_capsuleTypeB2.p_ImageName2("store_capsule_b");
					}
				}
				if(t_capsuleTypeA3!=null && t_capsuleTypeB3!=null){
					if(t_capsuleImages.p_Get8(1).compareTo("store_capsule_a")==0){
						t_capsuleTypeA3.p_Visible(true);
						t_capsuleTypeB3.p_Visible(false);
						t_capsuleTypeA3.p_ImageName2("store_capsule_a");
					}else{
						t_capsuleTypeB3.p_Visible(true);
						t_capsuleTypeA3.p_Visible(false);
						t_capsuleTypeB3.p_ImageName2("store_capsule_b");
					}
				}
				if(t_capsuleTypeA4!=null && t_capsuleTypeB4!=null){
					if(t_capsuleImages.p_Get8(2).compareTo("store_capsule_a")==0){
						t_capsuleTypeA4.p_Visible(true);
						t_capsuleTypeB4.p_Visible(false);
						t_capsuleTypeA4.p_ImageName2("store_capsule_a");
					}else{
						t_capsuleTypeB4.p_Visible(true);
						t_capsuleTypeA4.p_Visible(false);
						t_capsuleTypeB4.p_ImageName2("store_capsule_b");
					}
				}
				if(t_capsuleTypeA5!=null && t_capsuleTypeB5!=null){
					if(t_capsuleImages.p_Get8(3).compareTo("store_capsule_a")==0){
						t_capsuleTypeA5.p_Visible(true);
						t_capsuleTypeB5.p_Visible(false);
						t_capsuleTypeA5.p_ImageName2("store_capsule_a");
					}else{
						t_capsuleTypeB5.p_Visible(true);
						t_capsuleTypeA5.p_Visible(false);
						t_capsuleTypeB5.p_ImageName2("store_capsule_b");
					}
				}
				t_rewardCapsules.p_Visible(true);
			}else{
				t_rewardCapsules.p_GetMImage(120,true).p_ImageName2(t_coinImage);
				t_rewardCapsules.p_GetMLabel(152,true).p_Text2(String.valueOf(t_coins));
			}
		}
		return 0;
	}
	/**
	 * An offer whose countdown already reads 00:00:00 is removed on its first update, without the
	 * closing animation or the coin bar z-order reset done in p_OnUpdate2.
	 */
	public final int p_UpdateOfferTimer(){
		String t_timeString=this.m_offerProduct.p_CountdownString();
		this.p_GetMLabel(175,true).p_Text2(t_timeString);
		if(t_timeString.compareTo("00:00:00")==0){
			this.p_KillScene();
		}
		return 0;
	}
}
