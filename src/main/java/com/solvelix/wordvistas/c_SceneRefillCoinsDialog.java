/*
 * Offers one coin pack for purchase in a dialog. p_SetupProduct picks the product and the icon
 * spacing, p_SetupPanels lays out the dialog from them, and p_SetValues fills in the amount, icon
 * and price. Pressing buy shows overlay 500 and spinner 510, blocks touch and starts m_buyTimer.
 * When the timer runs out, p_OnUpdate2 sends the store request with this scene as the callback.
 * Both store callbacks undo the blocking UI; a successful purchase also credits the coins and
 * closes. p_Close sets m_done, and p_OnUpdate2 removes the scene once the exit animations end.
 */
package com.solvelix.wordvistas;

class c_SceneRefillCoinsDialog extends c_AppScene implements c_IOnStoreBuyProductComplete,c_IOnStoreGetOwnedProductsComplete
{
	c_AppStoreProduct m_refillProduct;
	
	/**
	 * Gap between the icon and the amount text. It is added into the info panel width.
	 */
	float m_iconSpacing;
	/**
	 * X offset for the icon inside the info panel. p_SetupProduct changes both values for short
	 * amounts.
	 */
	float m_iconAdjust;  
	
	c_BaseNode m_dialogBg;
	c_BaseNode m_dialog;
	boolean m_done;
	
	/**
	 * Seconds left before the buy request goes out. Zero means no request is pending.
	 */
	float m_buyTimer;
	c_AppStoreProduct m_buyProduct;
	
	public c_SceneRefillCoinsDialog()
	{
		m_refillProduct=null;
		
		m_iconSpacing=15;  
		m_iconAdjust=0;  
		
		m_dialogBg=null;
		m_dialog=null;
		m_done=false;
		
		m_buyTimer=.0f;
		m_buyProduct=null;
	}
	
	public final c_SceneRefillCoinsDialog m_SceneRefillCoinsDialog_new()
	{
		super.m_AppScene_new("refillCoins");
		// Must run before p_SetupPanels, which reads m_refillProduct and both spacing fields.
		p_SetupProduct();
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=p_GetMRectangle(0,true);
		m_dialog=p_GetMSlicedImage(10,true);
		p_SetValues();
		
		c_BloopAction.m_CreateBloopAction2(m_dialog,0.4f,0x200);
		m_dialogBg.p_FadeIn(0.25f,false);

		p_ResizeDialogBg(m_dialogBg);
		c_EngineApp.m_AddForegroundScene(this);
		// Event 10037 is handled in p_OnEvent the same way as a back press.
		p_EventWatcher().p_WatchEvent(10037);
		return this;
	}
	
	public final int p_Close(){
		if(!m_done){
			m_done=true;
			// The spinner may still be visible if the dialog closes mid-purchase.
			if(this.p_GetMImage(510,true)!=null){
				this.p_GetMImage(510,true).p_Visible(false);
			}
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialog.p_ShrinkOut(0.25f,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			c_AppData.m_SetAllowEarnedCoinOffersButton(true);
		}
		return 0;
	}
	public final boolean p_OnBack(){
		// Sends event 10006 with 0. A successful purchase sends the same event with the coin count
		// instead.
		c_EventManager.m_CallEvent3(10006,0);
		p_Close();
		return true;
	}
	
	public final int p_OnEvent(int id,c_EventData data,c_EventData extra,c_EventData extra2){
		// After closing, events are ignored so p_OnBack cannot send 10006 again.
		if(m_done){
			return 0;
		}
		if(id==10022 || id==10037){
			p_OnBack();
		}
		return 0;
	}
	
	public final int p_OnNodeAction(int id,c_EventData data,c_EventData extra){
		if(m_done){
			return 0;
		}
		if(id==20){
			c_Account.m_SetRefillDeclined(true);
			p_Close();
		}else if(id==40){
			// When offline, only a message dialog appears, and this dialog stays usable.
			if(!c_Reachability.m_IsOnline()){
				new c_SceneYesNoDialog().m_SceneYesNoDialog_new("Please connect to the internet and try again","OK",-1,"",-1);
			}else{
				c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.33f,0.33f,2+0x40000);
				p_GetMImage(510,true).p_Visible(true);
				c_Account.m_SetRefillDeclined(false);
				m_buyProduct=m_refillProduct;
				// The 0.25s delay lets the overlay start fading in before p_OnUpdate2 issues the
				// store request.
				m_buyTimer=0.25f;
				// Touch stays off until a store callback or the busy check in p_OnUpdate2 turns it
				// back on.
				p_SetTouchable(false);
			}
		}
		return 0;
	}
	
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	
	public final int p_OnStoreBuyProductComplete(int result,c_StoreProduct product,String errorMessage){
		// Late callbacks that arrive after closing, or once the scene node is gone, do nothing.
		if(m_done || null==p_SceneNode()){
			return 0;
		}
		if(p_GetMRectangle(500,false)!=null){
			c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.0f,0.25f,2);
		}
		if(this.p_GetMImage(510,true)!=null){
			this.p_GetMImage(510,true).p_Visible(false);
		}
		p_SetTouchable(true);
		// Any nonzero result only restores the UI and leaves the dialog open for another try.
		if(result==0){
			c_SoundManager.m_PlaySound2("purchase_complete",0,1.0f,0,false,false);
			// Coin count and SKU come from m_buyProduct, not from the product passed in.
			c_EventManager.m_CallEvent3(10006,m_buyProduct.p_Count());
			c_IconBar.m_CoinsAdded(m_buyProduct.p_Count(),0.0f,0.0f,0.0f,0.0f,false);
			c_AppData.m_SetItem(84,1);
			c_Account.m_SetLastPurchase(m_buyProduct.m_Sku);
			p_Close();
		}
		return 0;
	}
	
	public final int p_OnStoreGetOwnedProductsComplete(int result,c_StoreProduct[] products){ 	
		if(m_done || null==p_SceneNode()){
			return 0;
		}
		if(p_GetMRectangle(500,false)!=null){
			c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.0f,0.25f,2);
		}
		if(this.p_GetMImage(510,true)!=null){
			this.p_GetMImage(510,true).p_Visible(false);
		}
		p_SetTouchable(true);
		return 0;
	}
	
	public final int p_OnUpdate2(float dt){
		if(m_done){
			if(!m_dialog.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		if(m_buyTimer>0.0f){	
			m_buyTimer-=dt;
			// Clamping to zero stops the request from being sent again on later frames.
			if(m_buyTimer<=0.0f){
				m_buyTimer=0.0f;
				if(m_buyProduct!=null){
					c_Store.m_BuyProduct2(m_buyProduct.m_Sku,this);
					// If the store reports not busy right after the request, the overlay and
					// spinner are cleared here instead of waiting for a callback.
					if(!c_Store.m_IsBusy()){
						p_GetMRectangle(500,false).p_FadeOut(0.25f,false,false,0);
						p_GetMImage(510,true).p_FadeOut(0.25f,false,false,0);
						p_SetTouchable(true);
					}
				}
			}
		}
		return 0;
	}
	
	public final int p_SetValues(){
		// Label 40 is the "BUY" text inside button 40, so the price replaces it. Label 60 and
		// image 70 get the amount and icon.
		p_GetMLabel(60,true).p_Text2(String.valueOf(m_refillProduct.p_Count()));
		p_GetMImage(70,true).p_ImageName2(m_refillProduct.m_Icon);
		p_GetMLabel(40,true).p_Text2(m_refillProduct.p_CostText(false));
		return 0;
	}
	
	public final int p_SetupPanels(){
		c_Panel p=p_PortraitPanel();
		c_Panel pp=c_Panel.m_AddMRectanglePanel(p,0.0f,0.0f,640.0f,1200.0f,0,0,0);
		pp.p_Alpha2(0.6f).p_Visible(false);
		float dialogW=400.0f;
		float dialogH=300.0f;
		pp=c_Panel.m_AddMSlicedImagePanel(p,0.0f,0.0f,dialogW,dialogH,0x7e,10,"dialog_panel",0,0.5f,0.5f,1.0f,1.0f,16777215);
		pp.p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMButtonPanel(pp,5.0f,5.0f,60.0f,60.0f,0x492,20,"redx","click",false,0.5f,false);
		c_Panel.m_AddMLabelPanel(pp,0.0f,20.0f,dialogW,72.0f,0x1a,30,"Refill Coins?","hdr",36.0f,16777215,0,0,true,false);
		
		// Measure the amount text so icon and amount can be centred together
		c_LabelNode label=c_LabelNode.m_CreateLabelNode(null,0,0,0,dialogW,0,String.valueOf(this.m_refillProduct.p_Count()),"hdr",52,0,0,1,false,false,null);
		label.p_ScaleWithScreen(false);
		float labelAmtWidth=label.p_TextWidth();
		float iconWidth=100.0f;
		float iconHeight=100.0f;
		float labelHeight=72.0f;
		float overAllWidth=labelAmtWidth+iconWidth+this.m_iconSpacing;
		label.p_Destroy();
		c_Panel info=c_Panel.m_AddMNodePanel(pp,0.0f,100.0f,overAllWidth,labelHeight,0x1a,50);
		c_Panel.m_AddMImagePanel(info,m_iconAdjust,0.0f,iconWidth,iconHeight,0x76,70,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		// The "100" text is a placeholder that p_SetValues overwrites.
		c_Panel.m_AddMLabelPanel(info,0.0f,0.0f,labelAmtWidth,labelHeight,0xe,60,"100","hdr",52,16777215,0,1,false,false);
		pp=c_Panel.m_AddMButtonPanel(pp,0.0f,30.0f,220.0f,80.0f,0x1c,40,"button_blue","click",false,0.0f,true);
		c_Panel.m_AddMLabelPanel(pp,0.0f,0.0f,220.0f,80.0f,0x1e,40,"BUY","hdr",34.0f,16777215,0,0,false,false);
		float pw=640.0f, ph=960.0f;
		// Overlay 500 (0.3 alpha) and spinner 510 stay hidden until buy is pressed.
		c_Panel.m_AddMRectanglePanel(p,0.0f,0.0f,pw,ph,0,500,0).p_Alpha2(0.3f).p_Visible(false);
		c_Panel.m_AddMImagePanel(p,0.0f,0.0f,64.0f,64.0f,0x7e,510,"spinner",-1,0.5f,0.5f,1.0f,1.0f).p_Visible(false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	
	public final int p_SetupProduct(){
		// Falls back to p_GetProduct(0,0) when the last purchase is not found or its type is not
		// 0.
		c_AppStoreProduct product=c_AppStore.m_GetProduct2(c_Account.m_GetLastPurchase());
		m_refillProduct=product;
		if(m_refillProduct==null || m_refillProduct.m_Type!=0){
			m_refillProduct=c_AppStore.m_GetProduct(0,0);
		}
		
		// Short amounts pull the icon closer to the number
		String countGold=String.valueOf(m_refillProduct.p_Count());
		// A count of 500 (three digits) sets spacing -10 and icon offset -15; a count of 1200
		// keeps 15 and 0.
		if(countGold.length()<=3){
			this.m_iconSpacing=-10.0f;
			this.m_iconAdjust=-15.0f;
		}
		return 0;
	}
}
