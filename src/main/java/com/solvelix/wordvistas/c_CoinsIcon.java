/*
 * Shows the player's coin balance in a HUD icon with a store button, and from time to time shows a
 * special-offer button above it. The displayed count is the stored coin item minus m_pending,
 * which holds coins that are still flying toward the icon. p_AnimateCoinsToIcon splits an amount
 * into animated coin images and adds the whole amount to m_pending. Each p_OnAnimateToIconFinish
 * then subtracts its tag, so the label climbs as coins land. While offers are enabled, p_OnUpdate2
 * polls every 1.5 seconds and shows or hides the offer button based on the current offer product
 * and popup state; tapping either button opens the store dialog.
 */
package com.solvelix.wordvistas;

class c_CoinsIcon extends c_Icon
{
	/**
	 * Coins already counted in app data but not yet shown because their animation is still
	 * running; every path that changes it clamps it back to zero or above.
	 */
	int m_pending;
	int m_coins;
	boolean m_offersEnabled;
	/**
	 * Millisecond time of the next offer check in p_OnUpdate2; zero switches the check off.
	 */
	int m_offerTime;
	boolean m_showingOffer;
	/**
	 * Offer id and c_Util.m_UTCTime value from when an offer was last shown or the store was last
	 * opened; p_OnUpdate2 uses both to avoid re-offering the same id too soon.
	 */
	String m_openedOfferSku;
	int m_openedOfferTime;
	int m_offerPulseDelay;
	int m_offerPulseTime;
	
	public c_CoinsIcon(){
		super();
		m_pending = 0;
		m_coins = 0;
		m_offersEnabled = false;
		m_offerTime = 0;
		m_showingOffer = false;
		m_openedOfferSku = "";
		m_openedOfferTime = 0;
		m_offerPulseDelay = 0;
		m_offerPulseTime = 0;
	}
	/**
	 * Watches event 10005 so that p_HandleEvent can refresh the count.
	 */
	public final c_CoinsIcon m_CoinsIcon_new(c_IconScene t_iconscene)
	{
		super.m_Icon_new2(t_iconscene,8,"coins");
		p_InOutMode2(3);
		p_Tag2(30);
		p_WatchEvent(10005);
		return this;
	}
	public final c_CoinsIcon m_CoinsIcon_new2(){
		super.m_Icon_new3();
		return this;
	}
	public final int p_AdjustPending(int t_value)
	{
		// A negative value releases held-back coins; because of the clamp, subtracting too much
		// just shows the full stored balance.
		m_pending += t_value;
		if(m_pending < 0){
			m_pending = 0;
		}
		p_UpdateCoins();
		return 0;
	}
	public final int p_AnimateCoinsToIcon(int t_calls,String t_texpath,float t_sx,float t_sy,float t_tx,float t_ty,int t_tagnode,boolean t_rot3d,boolean t_hustlebuggy)
	{
		int t_coinval=0;
		c_BaseNode t_bnode=p_Node();
		if((t_bnode)!=null){
			t_bnode=t_bnode.p_GetMNode(31,true);
			if((t_bnode)!=null){
				c_SoundManager.m_PlaySound2("collect_coin",0,1.0f,0,false,false);
				// Each animated image is worth more as the amount grows: 1 for up to 5 coins, 5
				// for 6 to 49, 10 for 50 to 199, and 25 from 200 up.
				t_coinval=5;
				if(t_calls>=200){
					t_coinval=25;
				}else{
					if(t_calls>=50){
						t_coinval=10;
					}else{
						if(t_calls<=5){
							t_coinval=1;
						}
					}
				}
				boolean t_grouped=false;
				int t_cnt=t_calls;
				int t_bigval=t_coinval;
				// When grouped, the last image carries the remainder. Example: 53 gives value 10
				// and 5 full groups totalling 50, so cnt becomes 6 and the last image carries 3;
				// 60 gives 6 images of 10 each.
				if(t_coinval>1){
					t_grouped=true;
					t_cnt=t_calls/t_coinval;
					int t_z=t_cnt*t_coinval;
					if(t_z<t_calls){
						t_cnt+=1;
						t_bigval=t_calls-t_z;
					}
				}
				for(int t_i=0;t_i<t_cnt;t_i=t_i+1){
					// Only a multi-coin burst gets a small angle.
					float t_angle=bb_enif.g_EnIf3(t_calls>1,0.1f,0.0f);
					p_AddAnimatingIcon(new c_AnimatingCoinImage().m_AnimatingCoinImage_new(t_bnode,bb_enif.g_EnIf2(t_i==t_cnt-1,t_bigval,t_coinval),t_texpath,t_sx,t_sy,t_tx,t_ty,m_animatingIconScale,t_angle,t_grouped,t_hustlebuggy));
					p_ForceShow(true);
				}
				// Adds the whole amount to m_pending, so the label holds those coins back until
				// their images land.
				p_OnAnimateToIconStart(t_calls);
			}
		}
		return 0;
	}
	public final int p_ClearPending()
	{
		m_pending = 0;
		p_UpdateCoins();
		return 0;
	}
	@Override
	public final int p_DoEnter()
	{
		super.p_DoEnter();
		p_UpdateCoins();
		m_node.p_GetMSlicedImage(30,true).p_FadeIn(0.25f,false);
		// The first offer check comes one second after entering.
		m_offerTime = bb_app.g_Millisecs() + 1000;
		return 0;
	}
	@Override
	public final int p_DoExit()
	{
		super.p_DoExit();
		m_node.p_GetMSlicedImage(30,true).p_FadeOut(0.25f,false,false,0);
		// Zero stops p_OnUpdate2 from checking offers while the icon is exited.
		m_offerTime = 0;
		return 0;
	}
	@Override
	public final int p_HandleEvent(int t_event_id,c_EventData t_1,c_EventData t_2,c_EventData t_3)
	{
		// Refreshes only when the event's first integer is 0.
		if(t_event_id == 10005 && t_1.p_GetInt3() == 0){
			p_UpdateCoins();
		}
		return 0;
	}
	public final int p_HideOfferButton()
	{
		p_Node().p_GetMButton(32,false).p_RemoveAllActions();
		p_Node().p_GetMButton(32,false).p_ShrinkOut(0.25f,0);
		m_showingOffer = false;
		return 0;
	}
	@Override
	public final c_Panel p_OnAddPanels(c_Panel t_parent,boolean t_root)
	{
		// Tag 30 marks the coin panel's button, particles, label and background. Tag 31 is the
		// node that p_AnimateCoinsToIcon sends coin images into. Tag 32 is the offer button,
		// placed above the coins, with one letter label per row under tags 33 to 36.
		c_Panel t_coins=c_Panel.m_AddMNodePanel(t_parent,11.0f,14.0f,72.0f,72.0f,1396,30).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_coins,0.0f,0.0f,72.0f,72.0f,30,30,"button_store","click",false,0.0f,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMParticlePanel(t_coins,0.0f,0.0f,1.0f,1.0f,30,30,"sb_coinup").p_LocalZ(1).p_Visible(false);
		c_Panel.m_AddMNodePanel(t_coins,0.0f,0.0f,72.0f,72.0f,30,31);
		c_Panel.m_AddMSlicedImagePanel(t_coins,54.0f,0.0f,72.0f,72.0f,22,30,"button_bar_eclipse",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Anchor(1.0f,0.5f).p_LocalZ(-1).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_coins,67.0f,0.0f,85.0f,72.0f,22,30,"","num",28.0f,16777215,0,2,false,false).p_Anchor(0.5f,0.5f);
		c_Panel t_offer=c_Panel.m_AddMButtonPanel(t_coins,1.0f,-102.0f,37.0f,114.0f,122,32,"","click",false,0.0f,false).p_Anchor(0.5f,1.0f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_offer,0.0f,0.0f,37.0f,114.0f,30,32,"specials",-1,0.0f,0.0f,1.0f,1.0f).p_Color2(15474619);
		c_Panel.m_AddMLabelPanel(t_offer,-2.0f,5.0f,37.0f,26.0f,24,33,"S","hdr",25.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_offer,-1.0f,28.0f,37.0f,26.0f,24,34,"A","hdr",25.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_offer,-2.0f,51.0f,37.0f,26.0f,24,35,"L","hdr",25.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_offer,-2.0f,74.0f,37.0f,26.0f,24,36,"E","hdr",25.0f,16777215,0,0,false,false);
		return t_coins;
	}
	@Override
	public final int p_OnAnimateToIconFinish(int t_tag)
	{
		// The landed image's coins become visible; p_OnCoinsAdded re-renders the label through
		// p_UpdateCoins.
		m_pending += -t_tag;
		p_OnCoinsAdded();
		return 0;
	}
	@Override
	public final int p_OnAnimateToIconStart(int t_tag)
	{
		m_pending += t_tag;
		p_UpdateCoins();
		return 0;
	}
	public final int p_OnCoinsAdded()
	{
		c_PulseAction.m_CreatePulseAction2(m_node.p_GetMLabel(30,true),1,1.3f,0.3f,16777215,131072);
		c_SoundManager.m_PlaySound2("click",0,1.0f,0,false,false);
		p_UpdateCoins();
		m_node.p_GetMParticle(30,true).p_ResetAll();
		return 0;
	}
	@Override
	public final int p_OnGrabNode(c_BaseNode t_node)
	{
		p_UpdateCoins();
		m_offerTime = bb_app.g_Millisecs();
		return 0;
	}
	@Override
	public final int p_OnNodeAction(int t_action_id,c_EventData t_1,c_EventData t_2)
	{
		if(t_action_id == 30 || t_action_id == 32){
			// If a store dialog is already open, fires event 10022 instead of opening a second
			// one.
			if(c_SceneStoreDialog.m_IsOpen() || c_SceneStoreV2Dialog.m_IsOpen()){
				c_EventManager.m_CallEvent(10022,null,null,null);
			}else{
				// Recording the id and time here stops p_OnUpdate2 from showing the same offer
				// again right after the store closes.
				m_openedOfferSku = c_AppData.m_GetOfferProductID();
				m_openedOfferTime = c_Util.m_UTCTime();
				if(m_showingOffer){
					c_AppAnalytics.m_OnSpecialOffer("opened",m_openedOfferSku);
					p_HideOfferButton();
				}
				new c_SceneStoreV2Dialog().m_SceneStoreV2Dialog_new(0,true);
			}
			m_node.p_GetMButton(30,true).p_Pulse(0.25f,1.25f,0);
			c_SoundManager.m_PlaySound2("click",0,1.0f,0,false,false);
		}
		return 0;
	}
	@Override
	public final int p_OnResize()
	{
		p_UpdateCoins();
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_dt)
	{
		if(p_Active()){
			if(m_showingOffer){
				// Any store or offer dialog on screen hides the button.
				if(c_SceneStoreDialog.m_IsOpen() || c_SceneOfferDialog.m_IsOpen() || c_SceneStoreV2Dialog.m_IsOpen() || c_SceneOfferV2Dialog.m_IsOpen()){
					p_HideOfferButton();
				}
			}
			if(m_offersEnabled){
				if(m_offerTime!=0 && bb_app.g_Millisecs()>=m_offerTime){
					String t_sku=c_AppData.m_GetOfferProductID();
					// With no offer product, or when popups are not allowed, the button is hidden.
					if(t_sku.length()==0 || c_AppScene.m_IsPopupOkay()==false){
						if(m_showingOffer){
							p_HideOfferButton();
						}
					}else{
						// A different offer id is shown at once; the same id is shown again only
						// after 14400 c_Util.m_UTCTime units have passed since it was last shown
						// or opened.
						if(!m_showingOffer && (t_sku.compareTo(m_openedOfferSku)!=0 || c_Util.m_UTCTime()-m_openedOfferTime>=14400)){
							p_ShowOfferButton();
						}
					}
					// Reschedules 1.5 seconds later whatever the outcome.
					m_offerTime = bb_app.g_Millisecs() + 1500;
				}
			}
		}
		return 0;
	}
	public final int p_SetOffersEnabled(boolean t_val)
	{
		if(t_val!=m_offersEnabled){
			m_offersEnabled = t_val;
			// m_offerTime is compared with g_Millisecs, so 5000 makes the next check due once the
			// app clock reaches 5000.
			m_offerTime = 5000;
			if(m_offersEnabled==false && m_showingOffer){
				p_HideOfferButton();
			}
		}
		return 0;
	}
	public final int p_ShowOfferButton()
	{
		m_openedOfferSku = c_AppData.m_GetOfferProductID();
		m_openedOfferTime = c_Util.m_UTCTime();
		c_AppStoreProduct t_product=c_AppStore.m_GetProduct2(m_openedOfferSku);
		// A product that is not yet announced opens the full offer dialog instead of the button,
		// so m_showingOffer stays false; the "displayed" event is reported either way.
		if((t_product)!=null && !t_product.p_Announced()){
			new c_SceneOfferV2Dialog().m_SceneOfferV2Dialog_new(m_openedOfferSku);
		}else{
			p_Node().p_GetMButton(32,false).p_RemoveAllActions();
			p_Node().p_GetMButton(32,false).p_Bloop(0.40f,256);
			m_showingOffer = true;
			m_offerPulseDelay = 2000;
			m_offerPulseTime = bb_app.g_Millisecs() + m_offerPulseDelay;
		}
		c_AppAnalytics.m_OnSpecialOffer("displayed",c_AppData.m_GetOfferProductID());
		return 0;
	}
	public final int p_Touchable2(boolean t_t)
	{
		c_BaseNode t_node=p_Node();
		if((t_node)!=null){
			t_node.p_Touchable2(t_t);
		}
		return 0;
	}
	public final int p_UpdateCoins()
	{
		if(!p_Active()){
			return 0;
		}
		c_BaseNode t_node=p_Node();
		if((t_node)!=null){
			if(m_pending<0){
				m_pending = 0;
			}
			// Example: with 120 stored coins and 30 pending, the label shows 90.
			m_coins = c_AppData.m_GetItem(0) - m_pending;
			c_LabelNode t_label=t_node.p_GetMLabel(30,true);
			t_label.p_Text2(String.valueOf(m_coins)+"\u00a2");
			c_SlicedImageNode t_bg=t_node.p_GetMSlicedImage(30,true);
			// The background stretches to the label's text width plus a third of its panel width.
			t_bg.p_Width2(t_label.p_TextWidth()+t_bg.p_ManagedPanel2().p_Width()*0.333f);
			if(!t_bg.p_Visible2()){
				t_bg.p_FadeIn(0.25f,false);
			}
			// The button's touch area follows 90 percent of the background width.
			t_node.p_GetMButton(30,true).p_TouchBorderX1(t_bg.p_Width()*0.9f);
		}
		return 0;
	}
}
