/*
 * Runs the modal coin shop: a dimmed backdrop and a dialog whose list shows an optional featured
 * offer row, the store's coin products, an optional free-video row and restore controls. The
 * constructor sets the rewarded-ad flags, exits at once when offline, and queries products if none
 * are cached. While the store is busy it shows a spinner, and OnUpdate2 polls, re-querying every
 * 10 seconds, then replaces the scene with a fresh non-fading instance. Taps on buy or restore
 * start a 0.25-second timer, OnUpdate2 calls the store, and results come back through the two
 * store callback interfaces. m_done stops all handlers once closing begins, and the scene is
 * killed after the dialog's animations end.
 */
package com.solvelix.wordvistas;

class c_SceneStoreDialog extends c_AppScene implements c_IOnStoreBuyProductComplete,c_IOnStoreGetOwnedProductsComplete{
	/**
	 * Count of live dialogs, raised after the scene is added in the constructor and lowered in
	 * OnDestroy; m_IsOpen tests it against zero.
	 */
	static int m_dialogOpen;
	c_BaseNode m_dialogBg=null;
	/**
	 * Set when closing starts or on the offline early exit; every handler returns at once while it
	 * is true.
	 */
	boolean m_done=false;
	c_BaseNode m_dialog=null;
	/**
	 * Set when Close2 opens the video offer dialog, so OnUpdate2 leaves the coin icon's z-order
	 * and touchability alone on teardown.
	 */
	boolean m_showingVideoOffer=false;
	/**
	 * When true, OnUpdate2 fetches a rewarded ad once c_AppAds reports ready, then clears the flag
	 * so it fetches only once.
	 */
	boolean m_fetchRewardedAdOnReady=false;
	/**
	 * Stays true until the dialog's opening animation has finished.
	 */
	boolean m_starting=true;
	boolean m_gettingProducts=false;
	/**
	 * Countdown between product re-queries while products are missing; zero or less means the
	 * timer still has to be armed.
	 */
	float m_productsTimer=.0f;
	/**
	 * The shortfall: requested coins minus GetItem(0), clamped at zero. For example, 500 requested
	 * with 320 held gives 180.
	 */
	int m_neededCoins=0;
	boolean m_showFreeCoins=false;
	boolean m_showRewardedAdDialog=false;
	/**
	 * Lets Close2 offer a video even when no ad is ready or fetching yet.
	 */
	boolean m_fetchRewardedAdOnAccept=false;
	String m_offerSku="";
	c_AppStoreProduct m_offerProduct=null;
	/**
	 * Ordered products for the 110 rows; a row's list index maps straight to an entry here.
	 */
	c_Stack40 m_products=new c_Stack40().m_Stack_new();
	/**
	 * Delay before the purchase request is sent, counted down in OnUpdate2.
	 */
	float m_buyTimer=.0f;
	c_AppStoreProduct m_buyProduct=null;
	float m_restoreTimer=.0f;
	/**
	 * When true, ListSetupItem hides each row element and bloops it in after m_transitionDelay,
	 * which grows by m_transitionDelayOffset per row, so rows appear one after another.
	 */
	boolean m_transitionIn=false;
	float m_transitionDelay=.0f;
	float m_transitionDelayOffset=.0f;
	/**
	 * Last video state applied to the 300 row (1 unavailable, 2 fetching, 3 ready); 0 makes the
	 * first setup always apply styling.
	 */
	int m_videoStatus=0;
	c_SceneStoreDialog(){
	}
	public static boolean m_IsOpen(){
		return m_dialogOpen>0;
	}
	public final c_SceneStoreDialog m_SceneStoreDialog_new(int t_neededCoins,boolean t_fade){
		super.m_AppScene_new("store dialog");
		// Coins already held are subtracted, so only the missing amount is shown and used to size
		// the header.
		m_neededCoins=t_neededCoins-c_AppData.m_GetItem(0);
		if(m_neededCoins<0){
			m_neededCoins=0;
		}
		m_showFreeCoins=c_AppData.m_GetItem(29)==1;
		// When free coins are not shown, the video-offer-on-close path is enabled only if the
		// video button is hidden and GetItem(30) is set; GetItem(84) then picks fetching on accept
		// over fetching when ads are ready.
		if(!m_showFreeCoins){
			if(!c_AppData.m_GetShowVideoButton() && c_AppData.m_GetItem(30)!=0){
				m_showRewardedAdDialog=true;
				if(c_AppData.m_GetItem(84)!=0){
					m_fetchRewardedAdOnAccept=true;
				}else{
					m_fetchRewardedAdOnReady=true;
				}
			}
		}else{
			m_fetchRewardedAdOnReady=true;
		}
		// Offline: the scene shows a message, marks itself done, kills itself and returns before
		// it is counted in m_dialogOpen or added as a foreground scene.
		if(!c_Reachability.m_IsOnline()){
			new c_SceneYesNoDialog().m_SceneYesNoDialog_new("Please connect to the internet and try again","OK",-1,"",-1);
			m_done=true;
			c_EngineApp.m_KillScene(this);
			c_EventManager.m_CallEvent3(10006,0);
			return this;
		}
		if(!c_Store.m_HaveProducts()){
			c_Store.m_QueryProducts();
		}
		// If the query is still running, product setup waits; the list size chosen in SetupPanels
		// then uses an empty product stack.
		m_gettingProducts=c_Store.m_IsBusy();
		if(!m_gettingProducts){
			p_SetupProducts();
		}
		p_SetupPanels();
		p_AutoGenScene();
		c_SoundManager.m_PreloadSound("purchase_complete",0,false);
		// These nodes exist only after AutoGenScene has built the panels from SetupPanels.
		m_dialogBg=p_GetMRectangle(10,true);
		m_dialog=p_GetMSlicedImage(20,true);
		p_ResizeDialogBg(m_dialogBg);
		p_GetMImage(510,true).p_Spinner(1.0f);
		// The non-fading path is taken by the replacement instance created in OnUpdate2, so the
		// dialog appears at once without a second intro.
		if(t_fade){
			m_dialogBg.p_FadeIn(0.25f,false);
			c_BloopAction.m_CreateBloopAction2(m_dialog,0.4f,512);
			c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		}else{
			m_dialogBg.p_Visible(true);
			m_dialog.p_GetMButton(30,true).p_Visible(true);
			m_dialog.p_GetMLabel(40,true).p_Visible(true);
			m_dialog.p_Visible(true);
		}
		// While products load only the spinner shows; otherwise the list is filled now.
		if(m_gettingProducts){
			p_GetMImage(510,true).p_Visible(true);
		}else{
			p_SetupList();
		}
		c_EngineApp.m_AddForegroundScene(this);
		m_dialogOpen+=1;
		// Lifts the coin icon above this scene and makes it touchable; OnUpdate2 resets both on
		// teardown.
		c_IconBar.m_SetCoinsZOrder(p_GetSceneZOrder());
		c_IconBar.m_CoinIconTouchable(true);
		p_EventWatcher().p_WatchEvent(10022);
		p_EventWatcher().p_WatchEvent(10037);
		return this;
	}
	/**
	 * Starts only the closing animations and sets m_done; OnUpdate2 kills the scene after the
	 * dialog's actions end. A second call does nothing.
	 */
	public final int p_Close2(boolean t_allowVideoOffer){
		if(m_done){
			return 0;
		}
		if(p_GetMImage(510,true)!=null){
			p_GetMImage(510,true).p_Visible(false);
		}
		m_dialog.p_ShrinkOut(0.25f,0);
		m_dialog.p_FadeOut(0.25f,false,false,0);
		m_dialogBg.p_FadeOut(0.25f,false,false,0);
		c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
		m_done=true;
		c_AppData.m_SetAllowVideoButton(true);
		// A successful purchase passes false, so the video offer appears only on user-driven
		// closes while m_showRewardedAdDialog is still set.
		if(t_allowVideoOffer && m_showRewardedAdDialog){
			if(c_AppAds.m_GetRewardedAdReady() || c_AppAds.m_GetRewardedAdFetching() || m_fetchRewardedAdOnAccept){
				m_showingVideoOffer=true;
				new c_SceneVideoOfferDialog().m_SceneVideoOfferDialog_new();
			}
		}
		return 0;
	}
	/**
	 * Fills or refreshes one list row by template id. With t_reset false the row is fully
	 * populated and its transition is queued. The video-status block at the end runs in both
	 * cases, so a reload can restyle the 300 row when ad availability changes.
	 */
	public final int p_ListSetupItem(c_ItemNode t_item,int t_index,int t_itemId,boolean t_reset){
		if(!t_reset){
			c_NodeAction t_a=null;
			if(t_itemId==110){
				// Alternating row shading: even rows get 0.05 alpha, odd rows 0.09.
				t_item.p_GetMRectangle(110,true).p_Alpha2(bb_enif.g_EnIf3(((t_item.p_ListIndex()%2)==0),0.05f,0.09f));
				c_AppStoreProduct t_p=m_products.p_Get8(t_index);
				c_BaseNode t_button=t_item.p_GetMButton(260,true);
				// The product index is stored on the button, and OnNodeAction reads it back from
				// t_data2 to find the product.
				t_button.p_UserInt(t_index);
				t_button.p_GetMLabel(260,true).p_Text2(t_p.p_CostText(false));
				// Three layouts: the exact "removeads" SKU shows a title and icon 240; a SKU
				// containing "removeads" shows its count plus the no-ads line; any other pack
				// shows count and bonus. Both of the last two use icon 245.
				if(t_p.m_Sku.compareTo("removeads")==0){
					t_item.p_GetMLabel(200,true).p_Text2("Remove Ads");
					t_item.p_GetMImage(240,true).p_ImageName2(t_p.m_Icon);
				}else{
					if(t_p.m_Sku.indexOf("removeads")!=-1){
						t_item.p_GetMLabel(220,true).p_Text2(String.valueOf(t_p.p_Count()));
						t_item.p_GetMLabel(230,true).p_Text2("+ No Ads");
					}else{
						t_item.p_GetMLabel(210,true).p_Text2(String.valueOf(t_p.p_Count()));
						t_item.p_GetMLabel(235,true).p_Text2(t_p.m_Bonus);
					}
					t_item.p_GetMImage(245,true).p_ImageName2(t_p.m_Icon);
				}
				String t_badge=t_p.m_Badge;
				String t_badge2=t_p.m_Badge2;
				if(t_badge.length()!=0 && t_badge.compareTo("")!=0){
					t_item.p_GetMImage(250,true).p_Visible(true);
					t_item.p_GetMLabel(250,true).p_Text2(t_badge);
					t_item.p_GetMLabel(251,true).p_Text2(t_badge2);
					// The "Best" badge swaps to a second badge image; other badge texts keep the
					// default.
					if(t_badge.compareTo("Best")==0){
						t_item.p_GetMImage(250,true).p_ImageName2("store_badge2");
					}
				}
				if(m_transitionIn){
					t_button.p_Visible(false);
					t_button.p_Bloop(0.4f,256).p_Delayed(m_transitionDelay);
					if(t_p.m_Sku.compareTo("removeads")==0){
						t_item.p_GetMLabel(200,true).p_Visible(false);
						t_item.p_GetMImage(240,true).p_Visible(false);
						t_item.p_GetMLabel(200,true).p_Bloop(0.4f,256).p_Delayed(m_transitionDelay);
						t_a=t_item.p_GetMImage(240,true).p_Bloop(0.4f,256);
					}else{
						if(t_p.m_Sku.indexOf("removeads")!=-1){
							t_item.p_GetMLabel(220,true).p_Visible(false);
							t_item.p_GetMLabel(230,true).p_Visible(false);
							t_item.p_GetMLabel(220,true).p_Bloop(0.4f,256).p_Delayed(m_transitionDelay);
							t_item.p_GetMLabel(230,true).p_Bloop(0.4f,256).p_Delayed(m_transitionDelay);
						}else{
							t_item.p_GetMLabel(210,true).p_Visible(false);
							t_item.p_GetMLabel(235,true).p_Visible(false);
							t_item.p_GetMLabel(210,true).p_Bloop(0.4f,256).p_Delayed(m_transitionDelay);
							t_item.p_GetMLabel(235,true).p_Bloop(0.4f,256).p_Delayed(m_transitionDelay);
						}
						t_item.p_GetMImage(245,true).p_Visible(false);
						t_a=t_item.p_GetMImage(245,true).p_Bloop(0.4f,256);
					}
					// t_a holds the last icon action from either branch, so its delay is applied
					// once here.
					t_a.p_Delayed(m_transitionDelay);
					if(t_badge.length()!=0){
						t_item.p_GetMImage(250,true).p_Visible(false);
						t_item.p_GetMLabel(250,true).p_Visible(false);
						t_item.p_GetMLabel(251,true).p_Visible(false);
						t_item.p_GetMImage(250,true).p_Bloop(0.4f,256).p_Delayed(m_transitionDelay);
						t_item.p_GetMLabel(250,true).p_Bloop(0.4f,256).p_Delayed(m_transitionDelay);
						t_a=t_item.p_GetMLabel(251,true).p_Bloop(0.4f,256);
						t_a.p_Delayed(m_transitionDelay);
					}
				}
			}else{
				// The offer row reads m_offerProduct, and SetupList inserts this row only when
				// that product is not null.
				if(t_itemId==370){
					c_AppStoreProduct t_p2=m_offerProduct;
					t_item.p_GetMButton(261,true).p_GetMLabel(261,true).p_Text2(t_p2.p_CostText(false));
					if(t_p2.m_Sku.indexOf("removeads")!=-1){
						t_item.p_GetMLabel(200,true).p_Text2("Remove Ads");
						t_item.p_GetMLabel(230,true).p_Text2("+"+String.valueOf(t_p2.p_Count()));
						t_item.p_GetMImage(230,true).p_ImageName2("store_coins_1");
						t_item.p_GetMImage(240,true).p_ImageName2(t_p2.m_Icon);
					}else{
						t_item.p_GetMLabel(210,true).p_Text2(String.valueOf(t_p2.p_Count()));
						t_item.p_GetMLabel(220,true).p_Text2(t_p2.m_Bonus);
						t_item.p_GetMImage(245,true).p_ImageName2(t_p2.m_Icon);
						// A "+ Remove Ads" note is added when GetItem(62) is positive and the
						// offer's cost reaches it.
						if(c_AppData.m_GetItem(62)>0 && t_p2.m_Cost>=c_AppData.m_GetItem(62)){
							t_item.p_GetMLabel(235,true).p_Text2("+ Remove Ads");
						}
						if(t_p2.m_Badge.length()!=0){
							t_item.p_GetMImage(250,true).p_Visible(true);
							t_item.p_GetMLabel(250,true).p_Text2(t_p2.m_Badge);
							t_item.p_GetMLabel(251,true).p_Text2(t_p2.m_Badge2);
						}
						// Picks which strike bar to show over label 220: 211 normally, 212 when
						// the bonus is empty or 4 or more characters. For example, a 3-character
						// bonus gives 211 and a 4-character bonus gives 212.
						int t_b=211;
						if(t_p2.m_Bonus.length()==0 || t_p2.m_Bonus.length()>=4){
							t_b=212;
						}
						t_item.p_GetMRectangle(t_b,true).p_Visible(true);
					}
				}else{
					if(t_itemId==300){
						t_item.p_GetMRectangle(300,true).p_Alpha2(bb_enif.g_EnIf3(((t_item.p_ListIndex()%2)==0),0.05f,0.09f));
						if(m_transitionIn){
							t_item.p_GetMRectangle(300,true).p_Visible(false);
							t_a=t_item.p_GetMRectangle(300,true).p_Bloop(0.4f,256);
							t_a.p_Delayed(m_transitionDelay);
						}
					}else{
						if(t_itemId==350){
							t_item.p_GetMRectangle(350,true).p_Alpha2(bb_enif.g_EnIf3(((t_item.p_ListIndex()%2)==0),0.05f,0.09f));
							if(m_transitionIn){
								t_item.p_GetMRectangle(350,true).p_Visible(false);
								t_a=t_item.p_GetMRectangle(350,true).p_Bloop(0.4f,256);
								t_a.p_Delayed(m_transitionDelay);
							}
						}
					}
				}
			}
			// Each populated row pushes the next row's animation later by the offset.
			if(m_transitionIn){
				m_transitionDelay+=m_transitionDelayOffset;
			}
		}
		if(t_itemId==300){
			int t_videoStatus=0;
			// An ad that is already showing counts as unavailable, whatever its ready or fetching
			// state.
			if(!c_AppAds.m_GetRewardedAdShowing(false)){
				if(c_AppAds.m_GetRewardedAdReady()){
					t_videoStatus=3;
				}else{
					if(c_AppAds.m_GetRewardedAdFetching()){
						t_videoStatus=2;
					}else{
						t_videoStatus=1;
					}
				}
			}else{
				t_videoStatus=1;
			}
			// Button lock, label color and spinner change only on a state change, which avoids
			// restarting the spinner on every reload.
			if(t_videoStatus!=m_videoStatus){
				m_videoStatus=t_videoStatus;
				if(t_videoStatus==1){
					t_item.p_GetMButton(310,false).p_Locked2(true);
					t_item.p_GetMLabel(310,true).p_Color2(13882323);
					t_item.p_GetMImage(320,true).p_Visible(false);
				}else{
					if(t_videoStatus==2){
						t_item.p_GetMButton(310,false).p_Locked2(true);
						t_item.p_GetMLabel(310,true).p_Color2(13882323);
						t_item.p_GetMImage(320,true).p_Spinner(1.0f);
						t_item.p_GetMImage(320,true).p_Visible(true);
					}else{
						if(t_videoStatus==3){
							t_item.p_GetMButton(310,false).p_Locked2(false);
							t_item.p_GetMLabel(310,true).p_Color2(16777215);
							t_item.p_GetMImage(320,true).p_Visible(false);
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Back always fires event 10006 with zero before closing, and it allows the video offer.
	 */
	public final boolean p_OnBack(){
		c_EventManager.m_CallEvent3(10006,0);
		p_Close2(true);
		return true;
	}
	public final int p_OnDestroy(){
		m_dialogOpen-=1;
		return 0;
	}
	public final int p_OnEvent(int t_id,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(m_done){
			return 0;
		}
		// Both watched events close the dialog, and 10037 first cancels the video offer that
		// Close2 would show.
		if(t_id==10022 || t_id==10037){
			if(t_id==10037){
				m_showRewardedAdDialog=false;
			}
			p_OnBack();
		}
		return 0;
	}
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_data2){
		if(m_done){
			return 0;
		}
		// Node ids match the panel ids: 30 is the close button, 260 a product button, 261 the
		// offer button, 360 restore, and 310 the video button.
		if(t_id==30){
			c_EventManager.m_CallEvent3(10006,0);
			p_Close2(true);
		}else{
			if(t_id==260){
				// Dims the overlay and shows the spinner so the wait is visible before the timer
				// fires the store call.
				c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.33f,0.33f,262146);
				p_GetMImage(510,true).p_Visible(true);
				int t_index=t_data2.p_GetInt3();
				c_AppStoreProduct t_p=m_products.p_Get8(t_index);
				m_buyProduct=t_p;
				m_buyTimer=0.25f;
			}else{
				if(t_id==261){
					c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.33f,0.33f,262146);
					p_GetMImage(510,true).p_Visible(true);
					m_buyProduct=m_offerProduct;
					m_buyTimer=0.25f;
				}else{
					if(t_id==360){
						c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.33f,0.33f,262146);
						p_GetMImage(510,true).p_Visible(true);
						m_restoreTimer=0.25f;
					}else{
						// The video path returns early, so the scene stays touchable, unlike the
						// buy and restore paths that reach SetTouchable(false).
						if(t_id==310){
							c_AppAds.m_ShowRewardedAd();
						}
						return 0;
					}
				}
			}
			p_SetTouchable(false);
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_OnStoreBuyProductComplete(int t_success,c_StoreProduct t_product,String t_purchaseToken){
		// Ignores callbacks that arrive after the dialog began closing or after its node is gone.
		if(m_done || p_SceneNode()==null){
			return 0;
		}
		if(p_GetMRectangle(500,false)!=null){
			c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.0f,0.25f,2);
		}
		if(p_GetMImage(510,true)!=null){
			p_GetMImage(510,true).p_Visible(false);
		}
		// The UI is restored on any result; only a zero t_success grants coins and closes.
		p_SetTouchable(true);
		if(t_success==0){
			c_SoundManager.m_PlaySound2("purchase_complete",0,1.0f,0,false,false);
			// The coins come from m_buyProduct, the product chosen when the timer was armed, not
			// from t_product.
			c_EventManager.m_CallEvent3(10006,m_buyProduct.p_Count());
			c_IconBar.m_CoinsAdded(m_buyProduct.p_Count(),0.0f,0.0f,0.0f,0.0f,false);
			c_AppData.m_SetItem(84,1);
			c_Account.m_SetLastPurchase(m_buyProduct.m_Sku);
			p_Close2(false);
		}
		return 0;
	}
	public final int p_OnStoreGetOwnedProductsComplete(int t_success,c_StoreProduct[] t_ownedProducts){
		// Rebuilds products and the list whatever t_success is, so restored ownership is reflected
		// in a fresh list.
		if(m_done || p_SceneNode()==null){
			return 0;
		}
		if(p_GetMRectangle(500,false)!=null){
			c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.0f,0.25f,2);
		}
		if(p_GetMImage(510,true)!=null){
			p_GetMImage(510,true).p_Visible(false);
		}
		p_SetTouchable(true);
		p_SetupProducts();
		p_SetupList();
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(m_done){
			// Once done, the scene waits for the closing animations before it resets the icon bar
			// and kills itself.
			if(!m_dialog.p_HasActions(0,true)){
				if(!m_showingVideoOffer){
					c_IconBar.m_ResetCoinsZOrder();
					c_IconBar.m_CoinIconTouchable(false);
				}
				p_KillScene();
			}
			return 0;
		}
		if(m_fetchRewardedAdOnReady && c_AppAds.m_GetReady()){
			m_fetchRewardedAdOnReady=false;
			c_AppAds.m_FetchRewardedAd();
		}
		if(m_starting){
			if(!m_dialog.p_HasActions(0,true)){
				m_starting=false;
			}
		}
		if(m_gettingProducts){
			if(m_gettingProducts){
				// With the store idle and still no products, the first pass arms a 10-second timer
				// and later passes count it down. When it expires the store is re-queried and the
				// timer is re-armed on the next idle pass.
				if(!c_Store.m_IsBusy()){
					if(c_Store.m_HaveProducts()){
						m_gettingProducts=false;
					}else{
						if(m_productsTimer>.0f){
							m_productsTimer-=t_dt;
							if(m_productsTimer<=.0f){
								c_Store.m_QueryProducts();
							}
						}else{
							m_productsTimer=10.0f;
						}
					}
				}
			}
			// Panels were sized without products, so the dialog is rebuilt as a new non-fading
			// instance. The icon bar is reset first because the new instance sets it again.
			if(!m_gettingProducts){
				c_IconBar.m_ResetCoinsZOrder();
				c_IconBar.m_CoinIconTouchable(false);
				new c_SceneStoreDialog().m_SceneStoreDialog_new(m_neededCoins,false);
				m_done=true;
				p_KillScene();
				return 0;
			}
		}
		if(m_buyTimer>.0f){
			m_buyTimer-=t_dt;
			if(m_buyTimer<=.0f){
				m_buyTimer=.0f;
				if(m_buyProduct!=null){
					c_Store.m_BuyProduct2(m_buyProduct.m_Sku,this);
					// If the store is not busy right after the request, no purchase is pending, so
					// the overlay and spinner are cleared and touch is restored here.
					if(!c_Store.m_IsBusy()){
						p_GetMRectangle(500,false).p_FadeOut(0.25f,false,false,0);
						p_GetMImage(510,true).p_FadeOut(0.25f,false,false,0);
						p_SetTouchable(true);
					}
				}
			}
		}
		if(m_restoreTimer>.0f){
			m_restoreTimer-=t_dt;
			if(m_restoreTimer<=.0f){
				m_restoreTimer=.0f;
				// The result arrives in OnStoreGetOwnedProductsComplete.
				c_Store.m_GetOwnedProducts(this);
			}
		}
		return 0;
	}
	/**
	 * Row order is the offer (when present), then one 110 row per product, then the free-video row
	 * when m_showFreeCoins is set; ListSetupItem's indices follow this order.
	 */
	public final int p_SetupList(){
		c_ListNode t_list=p_GetMList(100,true);
		t_list.p_NonMoveable(true);
		t_list.p_ClearMItems();
		if(m_offerProduct!=null){
			t_list.p_InsertMItems(370,1,-1);
		}
		t_list.p_InsertMItems(110,m_products.p_Length(),-1);
		if(m_showFreeCoins){
			t_list.p_InsertMItems(300,1,-1);
		}
		t_list.p_Reload(false);
		return 0;
	}
	/**
	 * Builds the panel tree from which AutoGenScene creates nodes; ids given here are the ids used
	 * by lookups and node actions. The list height is 100 per product with a minimum of 300, plus
	 * 120 for an offer and 100 for free coins. For example, 4 products with an offer give 520, and
	 * the dialog adds a 90 header.
	 */
	public final int p_SetupPanels(){
		c_Panel t_mainP=p_PortraitPanel();
		c_Panel t_rootP=t_mainP;
		float t_y=0.0f;
		float t_h=0.0f;
		t_h=(float)(m_products.p_Length()*100);
		if(t_h<300.0f){
			t_h=300.0f;
		}
		// m_offerSku is set only by SetupProducts, so when products were still loading this extra
		// height is left out.
		if(m_offerSku.length()!=0){
			t_h+=120.0f;
		}
		if(m_showFreeCoins){
			t_h+=100.0f;
		}
		// the list itself excludes the header space added below
		float t_listH=t_h;
		t_h+=90.0f;
		// A shortfall adds 50 to the dialog and moves the list down 25 to make room for the "You
		// need" label.
		if(m_neededCoins!=0){
			t_h+=50.0f;
			t_y+=25.0f;
		}
		c_Panel.m_AddMRectanglePanel(t_mainP,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel t_dialogP=c_Panel.m_AddMSlicedImagePanel(t_mainP,0.0f,0.0f,564.0f,t_h,126,20,"dialog_panel_large",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMButtonPanel(t_dialogP,5.0f,5.0f,60.0f,60.0f,1266,30,"redx","click",false,0.5f,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_dialogP,0.0f,8.0f,400.0f,56.0f,26,40,"SHOP","hdr",56.0f,16777215,0,0,false,false);
		if(m_neededCoins!=0){
			c_Panel.m_AddMLabelPanel(t_dialogP,0.0f,74.0f,500.0f,32.0f,250,50,"You need "+c_Util.m_GetNumCommaString(m_neededCoins)+" more coins!","hdr",30.0f,0,0,0,false,false);
		}
		// The list uses t_listH, so the header space never falls inside the list.
		c_Panel t_listP=c_Panel.m_AddMListPanel(t_dialogP,0.0f,25.0f+t_y,564.0f,t_listH,30,100,false);
		// Template for ordinary product rows; ListSetupItem fills its labels, icons, badge and buy
		// button.
		c_Panel t_itemP=c_Panel.m_AddMItemPanel(t_listP,0.0f,0.0f,564.0f,100.0f,64,110);
		c_Panel.m_AddMRectanglePanel(t_itemP,0.0f,0.0f,564.0f,100.0f,0,110,0).p_Alpha2(0.0f);
		t_mainP=c_Panel.m_AddMNodePanel(t_itemP,0.0f,0.0f,564.0f,100.0f,126,110);
		c_Panel.m_AddMLabelPanel(t_mainP,140.0f,1.0f,300.0f,36.0f,14,200,"","hdr",36.0f,16777215,0,1,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_mainP,140.0f,2.0f,110.0f,40.0f,14,210,"","hdr",40.0f,16777215,0,1,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_mainP,140.0f,34.0f,110.0f,20.0f,14,235,"","hdr",20.0f,3426654,0,1,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_mainP,140.0f,-17.0f,110.0f,40.0f,14,220,"","hdr",40.0f,16777215,0,1,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_mainP,187.0f,21.0f,115.0f,26.0f,14,230,"","hdr",26.0f,16766720,0,1,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_mainP,30.0f,0.0f,100.0f,100.0f,8,240,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_mainP,30.0f,0.0f,100.0f,100.0f,8,245,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel t_rp=c_Panel.m_AddMImagePanel(t_mainP,260.0f,0.0f,80.0f,80.0f,8,250,"store_badge",-1,0.0f,0.0f,1.0f,1.0f).p_Rotation(15.0f).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_rp,0.0f,-11.0f,80.0f,26.0f,30,250,"","hdr",26.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_rp,-1.0f,9.0f,80.0f,18.0f,30,251,"","hdr",18.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		t_rp=c_Panel.m_AddMButtonPanel(t_mainP,20.0f,0.0f,160.0f,80.0f,22,260,"button_blue","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_rp,0.0f,0.0f,160.0f,80.0f,30,260,"","hdr",32.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		// Template for the offer row, with its own banner, strike bars and buy button 261.
		t_itemP=c_Panel.m_AddMItemPanel(t_listP,0.0f,0.0f,564.0f,120.0f,64,370);
		c_Panel.m_AddMSlicedImagePanel(t_itemP,0.0f,0.0f,614.0f,120.0f,26,110,"set_banner",1,0.5f,0.5f,1.0f,1.0f,16777215).p_Color2(15474619).p_Anchor(0.5f,0.5f);
		t_itemP=c_Panel.m_AddMNodePanel(t_itemP,0.0f,0.0f,564.0f,100.0f,126,199);
		c_Panel.m_AddMLabelPanel(t_itemP,140.0f,-23.0f,300.0f,36.0f,14,200,"","hdr",36.0f,16777215,0,1,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_itemP,140.0f,-22.0f,110.0f,40.0f,14,210,"","hdr",40.0f,16777215,0,1,false,false).p_Anchor(0.5f,0.5f);
		t_mainP=c_Panel.m_AddMLabelPanel(t_itemP,144.0f,18.0f,110.0f,34.0f,14,220,"","hdr",34.0f,14540253,0,1,false,false).p_Anchor(0.5f,0.5f);
		t_rp=c_Panel.m_AddMRectanglePanel(t_mainP,-4.0f,0.0f,73.0f,8.0f,14,211,0).p_Anchor(0.5f,0.5f).p_Rotation(10.0f);
		t_rp.p_Alpha2(0.15f).p_Visible(false);
		c_Panel.m_AddMRectanglePanel(t_rp,0.0f,0.0f,69.0f,4.0f,30,211,14540253);
		t_rp=c_Panel.m_AddMRectanglePanel(t_mainP,-5.0f,0.0f,93.0f,8.0f,14,212,0).p_Anchor(0.5f,0.5f).p_Rotation(7.0f);
		t_rp.p_Alpha2(0.15f).p_Visible(false);
		c_Panel.m_AddMRectanglePanel(t_rp,0.0f,0.0f,89.0f,4.0f,30,212,14540253);
		t_mainP=t_itemP;
		c_Panel.m_AddMLabelPanel(t_mainP,135.0f,19.0f,115.0f,34.0f,14,230,"","hdr",34.0f,14540253,0,1,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_mainP,211.0f,16.0f,85.0f,85.0f,14,230,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_mainP,30.0f,-2.0f,100.0f,100.0f,8,240,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_mainP,30.0f,0.0f,100.0f,100.0f,8,245,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_mainP,260.0f,38.0f,80.0f,20.0f,14,235,"","hdr",20.0f,3426654,0,0,false,false).p_Anchor(0.5f,0.5f);
		t_rp=c_Panel.m_AddMImagePanel(t_mainP,260.0f,0.0f,80.0f,80.0f,8,250,"store_badge",-1,0.0f,0.0f,1.0f,1.0f).p_Rotation(15.0f).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_rp,0.0f,-9.0f,80.0f,22.0f,30,250,"","hdr",22.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_rp,-1.0f,13.0f,80.0f,22.0f,30,251,"","hdr",22.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		t_rp=c_Panel.m_AddMButtonPanel(t_mainP,20.0f,0.0f,160.0f,80.0f,22,261,"button_blue","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_rp,0.0f,0.0f,160.0f,80.0f,30,261,"","hdr",32.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		t_rp=c_Panel.m_AddMRectanglePanel(t_mainP,-24.0f,-8.0f,35.0f,114.0f,650,270,16763648);
		c_Panel.m_AddMLabelPanel(t_rp,-2.0f,7.0f,35.0f,26.0f,24,271,"S","hdr",26.0f,0,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_rp,-1.0f,32.0f,35.0f,26.0f,24,272,"A","hdr",26.0f,0,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_rp,-2.0f,57.0f,35.0f,26.0f,24,273,"L","hdr",26.0f,0,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_rp,-2.0f,82.0f,35.0f,26.0f,24,274,"E","hdr",26.0f,0,0,0,false,false);
		// Template for the free-video row; button 310 and spinner 320 are styled from
		// m_videoStatus.
		t_itemP=c_Panel.m_AddMItemPanel(t_listP,0.0f,0.0f,564.0f,100.0f,64,300);
		c_Panel.m_AddMRectanglePanel(t_itemP,0.0f,0.0f,564.0f,100.0f,0,300,0).p_Alpha2(0.0f).p_Anchor(0.5f,0.5f);
		t_itemP=c_Panel.m_AddMButtonPanel(t_itemP,0.0f,2.0f,460.0f,100.0f,126,310,"button_blue","click",false,0.0f,true).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_itemP,0.0f,0.0f,460.0f,100.0f,30,310,"WATCH A VIDEO FOR FREE ¢","hdr",32.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_itemP,0.0f,0.0f,60.0f,60.0f,30,320,"spinner",-1,0.5f,0.5f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		t_itemP=c_Panel.m_AddMItemPanel(t_listP,0.0f,0.0f,564.0f,100.0f,64,350);
		c_Panel.m_AddMRectanglePanel(t_itemP,0.0f,0.0f,564.0f,100.0f,0,350,0).p_Alpha2(0.0f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_itemP,0.0f,2.0f,420.0f,100.0f,126,360,"button_blue","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f),0.0f,0.0f,420.0f,100.0f,30,360,"RESTORE PURCHASES","hdr",32.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		// The overlay and spinner hang from the root panel, so they cover the whole scene during
		// purchases and restores.
		c_Panel.m_AddMRectanglePanel(t_rootP,0.0f,0.0f,640.0f,960.0f,0,500,0).p_Alpha2(0.3f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_rootP,0.0f,0.0f,64.0f,64.0f,126,510,"spinner",-1,0.5f,0.5f,1.0f,1.0f).p_Visible(false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * Resolves the offer product, then rebuilds m_products from group 0. A nonzero GetItem(58)
	 * inserts each product at the front, which reverses the group's order.
	 */
	public final int p_SetupProducts(){
		m_offerSku=c_AppData.m_GetOfferProductID();
		m_offerProduct=c_AppStore.m_GetProduct2(m_offerSku);
		m_products.p_Clear();
		int t_n=c_AppStore.m_GetNumProducts(0);
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			c_AppStoreProduct t_p=c_AppStore.m_GetProduct(0,t_i);
			if(t_p!=null){
				if(t_p.p_Valid() && !t_p.m_Special){
					if(c_AppData.m_GetItem(58)!=0){
						m_products.p_Insert8(0,t_p);
					}else{
						m_products.p_Push360(t_p);
					}
				}
			}
		}
		// At most one remove-ads product from group 3 is added, the first valid non-special one,
		// and only when ads are not disabled and no coins are short. The loop bound is group 0's
		// count.
		if(!c_AppData.m_GetNoAds() && m_neededCoins==0){
			int t_i2=0;
			while(t_i2<t_n){
				c_AppStoreProduct t_p2=c_AppStore.m_GetProduct(3,t_i2);
				if(t_p2!=null){
					if(t_p2.p_Valid() && !t_p2.m_Special){
						// It goes to the front when GetItem(59) is set or the offer SKU is a
						// remove-ads SKU; otherwise it goes to the end.
						if(c_AppData.m_GetItem(59)!=0){
							m_products.p_Insert8(0,t_p2);
						}else{
							if(m_offerProduct!=null && m_offerSku.indexOf("removeads")!=-1){
								m_products.p_Insert8(0,t_p2);
							}else{
								m_products.p_Push360(t_p2);
								break;
							}
						}
						break;
					}
				}
				t_i2=t_i2+1;
			}
		}
		return 0;
	}
}
