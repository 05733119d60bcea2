/*
 * Shows an in-game shop as a foreground dialog. The constructor works out the coin shortfall,
 * decides how rewarded-ad offers are handled, declares the layout panels and, once store products
 * are available, fills a scrolling list. p_SetupProducts sorts products into stacks, p_SetupList
 * inserts list items whose keys p_ListSetupItem maps to a category string, and p_SetupItem fills
 * each card from the matching stack. A tap stores the chosen product and arms a short timer;
 * p_OnUpdate2 then starts the purchase and p_OnStoreBuyProductComplete rewards the player. Once
 * m_done is set, every handler returns early and the update loop only waits for the closing
 * animation.
 */
package com.solvelix.wordvistas;

/**
 * Store results arrive through the two implemented callback interfaces. The purchase callback is
 * registered by passing this scene to c_Store.m_BuyProduct2 in p_OnUpdate2. Both handlers return
 * early once m_done is set or the scene node is gone.
 */
class c_SceneStoreV2Dialog extends c_AppScene implements c_IOnStoreBuyProductComplete, c_IOnStoreGetOwnedProductsComplete{
    /**
     * Full-screen background with id 10, found after p_AutoGenScene. p_UpdatePositioning stretches
     * it past the screen edges and p_Close2 fades it out.
     */
    c_BaseNode m_dialogBg=null;
    /**
     * Scrolling list with id 50. Its items are inserted by p_SetupList and filled through
     * p_ListSetupItem.
     */
    c_ListNode m_list=null;
    /**
     * Group 1 store products with more than one kind of content, kept sorted by m_Order through
     * p_AddProduct. The list item of key 60 at index i shows element i.
     */
    c_EnStack112 m_offerProducts=new c_EnStack112().m_EnStack_new();
    /**
     * Group 2 counterpart of m_offerProducts, shown as key 61 items.
     */
    c_EnStack112 m_bundleProducts=new c_EnStack112().m_EnStack_new();
    /**
     * Group 4 product at index 0. It is set only when the piggy bank is active and buyable; while
     * it is null, no key 63 item is inserted.
     */
    c_AppStoreProduct m_piggybankProduct=null;
    /**
     * Group 3 product at index 0, set when valid. While it is null, no key 64 item is inserted.
     */
    c_AppStoreProduct m_removeAdsProduct=null;
    /**
     * Group 0 products that are valid, not special and whose sku doesn't start with removeads, in
     * m_Order order. They are shown as key 62 items.
     */
    c_EnStack112 m_coinProducts=new c_EnStack112().m_EnStack_new();
    /**
     * Group 1 products with at most one kind of content, shown as key 65 items.
     */
    c_EnStack112 m_offerProductsSmall=new c_EnStack112().m_EnStack_new();
    /**
     * Group 2 products with at most one kind of content, shown as key 66 items.
     */
    c_EnStack112 m_bundleProductsSmall=new c_EnStack112().m_EnStack_new();
    /**
     * Coin count of the piggy bank, read once in the constructor. It is shown on the piggybank
     * card in place of the product's own m_Coins and is reported to analytics on a bank purchase.
     */
    int m_piggyBankCoins=0;
    /**
     * True while this scene holds the banner ad hidden. Each place that shows the banner again
     * (p_Close2, p_OnDestroy and the reopen path in p_OnUpdate2) does so at most once.
     */
    boolean m_hidBannerAd=false;
    /**
     * Set on close, on the offline exit and on reopen. After that, every handler returns early and
     * p_OnUpdate2 only waits for m_dialog's actions to finish before removing the scene.
     */
    boolean m_done=false;
    /**
     * Dialog node with id 20 that holds the cancel button and the list. Its bloop, shrink and fade
     * actions decide when a closed scene is removed.
     */
    c_BaseNode m_dialog=null;
    /**
     * True while a product query is still running. p_OnUpdate2 polls the store until the query
     * settles.
     */
    boolean m_gettingProducts=false;
    /**
     * Seconds until the next product query retry. Zero or below means no retry is counting down.
     */
    float m_productsTimer=.0f;
    /**
     * Value passed to c_IconBar.m_Show and m_Hide. It starts at 0 and is raised by 8 before the
     * show, so every hide uses the same 8.
     */
    int m_iconsVisible=0;
    /**
     * Coins still missing after item 0 is subtracted from the requested amount, never below 0. A
     * non-zero value adds a line to the header and is carried over when the dialog reopens.
     */
    int m_neededCoins=0;
    /**
     * True when item 29 equals 1. Then a rewarded ad is fetched as soon as ads are ready, and the
     * rewarded-ad dialog path stays disabled.
     */
    boolean m_showFreeCoins=false;
    /**
     * Consumed once by p_OnUpdate2, which fetches a rewarded ad when c_AppAds reports ready and
     * then clears the flag.
     */
    boolean m_fetchRewardedAdOnReady=false;
    /**
     * Whether closing with offers may open the video offer dialog. Event 10037 clears it before
     * closing.
     */
    boolean m_showRewardedAdDialog=false;
    /**
     * When true, p_Close2 opens the video offer dialog even if no rewarded ad is ready or being
     * fetched.
     */
    boolean m_fetchRewardedAdOnAccept=false;
    /**
     * Countdown in seconds from a card tap to the purchase call. p_OnNodeAction sets it to 0.25.
     */
    float m_buyTimer=.0f;
    /**
     * Product picked by the last tap. p_OnUpdate2 buys it, and p_OnStoreBuyProductComplete reads
     * its sku, count and type.
     */
    c_AppStoreProduct m_buyProduct=null;
    boolean m_showingEarnedCoinOffers=false;
    public c_SceneStoreV2Dialog(){
    }
    /**
     * Builds and shows the dialog; t_coinsNeeded is a target total, not a shortfall. Products are
     * set up before the panels only when the store is idle. Otherwise the spinner is shown, and
     * p_OnUpdate2 later replaces this scene with a fresh one.
     */
    public final c_SceneStoreV2Dialog m_SceneStoreV2Dialog_new(int t_coinsNeeded,boolean t_nagTimer){
        super.m_AppScene_new("store_dialog2");
        // Example: t_coinsNeeded 500 with item 0 at 320 gives 180. With item 0 at 600 it gives
        // -100, which is clamped to 0 below.
        m_neededCoins=t_coinsNeeded-c_AppData.m_GetItem(0);
        if(m_neededCoins<0){
            m_neededCoins=0;
        }
        m_showFreeCoins=c_AppData.m_GetItem(29)==1;
        if(!m_showFreeCoins){
            // With free coins off, the rewarded-ad dialog path is enabled only when the
            // earned-coin-offers button isn't shown and item 30 is non-zero.
            if(!c_AppData.m_GetShowEarnedCoinOffersButton() && c_AppData.m_GetItem(30)!=0){
                m_showRewardedAdDialog=true;
                // Item 84 is set to 1 after a successful purchase. Once it is non-zero,
                // m_fetchRewardedAdOnAccept is set instead of m_fetchRewardedAdOnReady, and
                // p_Close2 treats that flag alone as enough to open the video offer dialog.
                if(c_AppData.m_GetItem(84)!=0){
                    m_fetchRewardedAdOnAccept=true;
                }else{
                    m_fetchRewardedAdOnReady=true;
                }
            }
        }else{
            m_fetchRewardedAdOnReady=true;
        }
        // Offline: a message dialog is shown, the scene is killed and event 10006 is sent with 0.
        // The constructor then returns before hiding the banner, declaring panels or counting
        // itself in m_dialogOpen.
        if(!c_Reachability.m_IsOnline()){
            new c_SceneYesNoDialog().m_SceneYesNoDialog_new("Please connect to the internet and try again","OK",-1,"",-1);
            m_done=true;
            c_EngineApp.m_KillScene(this);
            c_EventManager.m_CallEvent3(10006,0);
            return this;
        }
        // A query starts only when the store holds no products. Reading m_IsBusy right after tells
        // whether a query, new or earlier, is still running.
        if(!c_Store.m_HaveProducts()){
            c_Store.m_QueryProducts();
        }
        m_gettingProducts=c_Store.m_IsBusy();
        c_AppAds.m_HideBannerAd(true);
        m_hidBannerAd=true;
        // The product stacks are filled only when the store is idle, because p_SetupProducts reads
        // c_AppStore straight away.
        if(!m_gettingProducts){
            p_SetupProducts();
        }
        // Both this sound and purchase_complete are preloaded here; p_OnStoreBuyProductComplete
        // plays them on success.
        c_SoundManager.m_PreloadSound("piggybank_purchase",0,false);
        if(c_PiggyBank.m_IsEnabled()){
            m_piggyBankCoins=c_PiggyBank.m_GetNumCoins();
        }
        // p_SetupPanels reads m_neededCoins for the header, so the shortfall must be computed
        // first. The node lookups below use ids declared there (10 background, 20 dialog, 50 list,
        // 510 spinner) and come after p_AutoGenScene.
        p_SetupPanels();
        p_AutoGenScene();
        c_SoundManager.m_PreloadSound("purchase_complete",0,false);
        m_dialogBg=p_GetMSlicedImage(10,true);
        m_dialog=p_GetMNode(20,true);
        m_list=p_GetMList(50,true);
        c_IconBar.m_Show(m_iconsVisible+=8,true);
        // Gives the spinner image its spin. It stays hidden unless products are still loading or a
        // purchase is pending.
        p_GetMImage(510,true).p_Spinner(1.0f);
        m_dialogBg.p_FadeIn(0.25f,false);
        c_BloopAction.m_CreateBloopAction2(m_dialog,0.4f,512);
        p_UpdatePositioning();
        // While a query runs, the spinner shows and the list stays empty; otherwise the list is
        // filled now.
        if(m_gettingProducts){
            p_GetMImage(510,true).p_Visible(true);
        }else{
            p_SetupList();
        }
        // m_dialogOpen counts live dialogs for m_IsOpen. p_OnDestroy decrements it.
        c_EngineApp.m_AddForegroundScene(this);
        m_dialogOpen+=1;
        // The icon bar is moved to this scene's z order and made touchable. p_Close2 and the
        // reopen path in p_OnUpdate2 undo all three settings.
        c_IconBar.m_SetCoinsZOrder(p_GetSceneZOrder());
        c_IconBar.m_SetZOrder(p_GetSceneZOrder());
        c_IconBar.m_IconsTouchable(true);
        // Any of these four events closes the dialog through p_OnEvent.
        p_EventWatcher().p_WatchEvent(10022);
        p_EventWatcher().p_WatchEvent(10070);
        p_EventWatcher().p_WatchEvent(10003);
        p_EventWatcher().p_WatchEvent(10037);
        return this;
    }
    /**
     * Inserts t_product before the first element whose m_Order is greater or equal, which keeps
     * the stack sorted ascending; an equal product goes in front of the existing one. Example:
     * with orders [1,3,5], adding 4 inserts at index 2. Adding 7 reaches the last element, breaks
     * out and is pushed at the end, as is any product added to an empty stack. Always returns 0.
     */
    public final int p_AddProduct(c_AppStoreProduct t_product,c_EnStack112 t_list){
        if(!t_list.p_IsEmpty()){
            int t_i=0;
            while(t_i<t_list.p_Length()){
                c_AppStoreProduct t_checkProduct=t_list.p_Get8(t_i);
                if(t_product.m_Order<=t_checkProduct.m_Order){
                    t_list.p_Insert8(t_i,t_product);
                    return 0;
                }
                // Reaching the last element without an insert means t_product has the highest
                // order, so the loop ends and the push below appends it.
                if(t_i==t_list.p_Length()-1 && t_product.m_Order>t_checkProduct.m_Order){
                    break;
                }
                t_i=t_i+1;
            }
        }
        t_list.p_Push360(t_product);
        return 0;
    }
    /**
     * Starts the closing animation and restores the banner and icon bar at once; m_done makes
     * repeat calls do nothing. p_OnUpdate2 removes the scene later, when m_dialog's actions end.
     * With t_showEarnedCoinOffers true and the rewarded-ad path enabled, it also opens the video
     * offer dialog if an ad is ready, is being fetched or is to be fetched on accept.
     */
    public final int p_Close2(boolean t_showEarnedCoinOffers){
        if(!m_done){
            m_done=true;
            if(p_GetMImage(510,true)!=null){
                p_GetMImage(510,true).p_Visible(false);
            }
            m_dialog.p_ShrinkOut(0.25f,0);
            m_dialog.p_FadeOut(0.25f,false,false,0);
            m_dialogBg.p_FadeOut(0.25f,false,false,0);
            c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
            // Hides the same icon set that the constructor showed.
            c_IconBar.m_Hide(m_iconsVisible,true);
            if(m_hidBannerAd){
                c_AppAds.m_HideBannerAd(false);
                m_hidBannerAd=false;
            }
            c_IconBar.m_ResetZOrder();
            c_IconBar.m_ResetCoinsZOrder();
            c_IconBar.m_IconsTouchable(false);
            if(t_showEarnedCoinOffers && m_showRewardedAdDialog){
                if(c_AppAds.m_GetRewardedAdReady() || c_AppAds.m_GetRewardedAdFetching() || m_fetchRewardedAdOnAccept){
                    m_showingEarnedCoinOffers=true;
                    new c_SceneVideoOfferDialog().m_SceneVideoOfferDialog_new();
                }
            }
        }
        return 0;
    }
    /**
     * List callback that maps an item key to the category string p_SetupItem expects: 60 offer, 61
     * bundle, 62 coins, 63 piggybank, 64 removeads, 65 offersmall, 66 bundlesmall. Keys 30 and 31
     * (the header and spacer items) and any other key return without setup. Recycled nodes are
     * left as they were filled.
     */
    public final int p_ListSetupItem(c_ItemNode t_node,int t_index,int t_key,boolean t_recycle){
        String t_itemtype="";
        if(!t_recycle){
            if(t_key==60){
                t_itemtype="offer";
            }else{
                if(t_key==61){
                    t_itemtype="bundle";
                }else{
                    if(t_key==62){
                        t_itemtype="coins";
                    }else{
                        if(t_key==63){
                            t_itemtype="piggybank";
                        }else{
                            if(t_key==64){
                                t_itemtype="removeads";
                            }else{
                                if(t_key==65){
                                    t_itemtype="offersmall";
                                }else{
                                    if(t_key==66){
                                        t_itemtype="bundlesmall";
                                    }else{
                                        return 0;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            p_SetupItem(t_node,t_index,t_itemtype);
        }
        return 0;
    }
    /**
     * Sends event 10006 with 0, while the purchase path sends it with the bought count. Then it
     * closes with earned-coin offers allowed; returning true marks the back press as handled.
     */
    public final boolean p_OnBack(){
        c_EventManager.m_CallEvent3(10006,0);
        p_Close2(true);
        return true;
    }
    /**
     * Balances the increment in the constructor and shows the banner again if no earlier path
     * already did.
     */
    public final int p_OnDestroy(){
        m_dialogOpen-=1;
        if(m_hidBannerAd){
            c_AppAds.m_HideBannerAd(false);
            m_hidBannerAd=false;
        }
        return 0;
    }
    /**
     * Events 10022, 10070 and 10003 close the dialog as a back press would. 10037 does the same
     * but first clears m_showRewardedAdDialog, so p_Close2 won't open the video offer dialog.
     * Other ids, and all events after m_done, are ignored.
     */
    public final int p_OnEvent(int t_id,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
        if(m_done){
            return 0;
        }
        switch(t_id){
            case 10022:
            case 10070:
            case 10003:
                break;
            case 10037:
                m_showRewardedAdDialog=false;
                break;
            default:
                return 0;
        }
        p_OnBack();
        return 0;
    }
    /**
     * Action 600 comes from the cancel button; 200 and 201 come from a card's buy button and its
     * full-card button. p_SetupItem tags both with the category string and stack index. A tap
     * fades in dim overlay 500, shows the spinner, picks the product and blocks touch.
     */
    public final int p_OnNodeAction(int t_action,c_EventData t_data,c_EventData t_data2){
        if(m_done){
            return 0;
        }
        if(t_action==600){
            p_OnBack();
        }else{
            if(t_action==200 || t_action==201){
                c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.33f,0.33f,262146);
                p_GetMImage(510,true).p_Visible(true);
                // Example: a tap on the third coins card carries "coins" and 2, so m_buyProduct
                // becomes m_coinProducts element 2.
                String t_type=t_data2.p_GetString3();
                int t_index=t_data2.p_GetInt3();
                if(t_type.compareTo("coins")==0){
                    m_buyProduct=m_coinProducts.p_Get8(t_index);
                }else{
                    if(t_type.compareTo("offer")==0){
                        m_buyProduct=m_offerProducts.p_Get8(t_index);
                    }else{
                        if(t_type.compareTo("bundle")==0){
                            m_buyProduct=m_bundleProducts.p_Get8(t_index);
                        }else{
                            if(t_type.compareTo("piggybank")==0){
                                m_buyProduct=m_piggybankProduct;
                            }else{
                                if(t_type.compareTo("removeads")==0){
                                    m_buyProduct=m_removeAdsProduct;
                                }else{
                                    if(t_type.compareTo("offersmall")==0){
                                        m_buyProduct=m_offerProductsSmall.p_Get8(t_index);
                                    }else{
                                        if(t_type.compareTo("bundlesmall")==0){
                                            m_buyProduct=m_bundleProductsSmall.p_Get8(t_index);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // p_OnUpdate2 buys the product 0.25 s later. Touch stays off until a store
                // callback, or the not-busy branch there, turns it back on.
                m_buyTimer=0.25f;
                p_SetTouchable(false);
            }
        }
        return 0;
    }
    public final int p_OnResize(){
        p_UpdatePositioning();
        return 0;
    }
    /**
     * Runs when a purchase finishes. In every case it fades the overlay, hides the spinner and
     * restores touch. Only result 0 counts as success: then the player is rewarded and the dialog
     * closes without offering earned coins. Other results leave the dialog open for another try.
     */
    public final int p_OnStoreBuyProductComplete(int t_result,c_StoreProduct t_product,String t_data){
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
        if(t_result==0){
            // A sku containing "bank" marks the piggy bank product. That purchase also logs
            // analytics with the coin count read at construction and plays its own sound.
            if(m_buyProduct.m_Sku.indexOf("bank")!=-1){
                c_AppAnalytics.m_OnPiggyBank("purchased",m_piggyBankCoins,"store");
                c_SoundManager.m_PlaySound2("piggybank_purchase",0,1.0f,0,false,false);
            }
            c_SoundManager.m_PlaySound2("purchase_complete",0,1.0f,0,false,false);
            // Event 10006 carries the product count here, against 0 from p_OnBack.
            c_EventManager.m_CallEvent3(10006,m_buyProduct.p_Count());
            c_IconBar.m_CoinsAdded(m_buyProduct.p_Count(),0.0f,0.0f,0.0f,0.0f,false);
            // Setting item 84 to 1 makes later dialogs fetch the rewarded ad on accept instead of
            // on ads-ready (see the constructor).
            c_AppData.m_SetItem(84,1);
            // Only type 0 products are recorded as the last purchase.
            if(m_buyProduct.m_Type==0){
                c_Account.m_SetLastPurchase(m_buyProduct.m_Sku);
            }
            c_Account.m_SetRefillDeclined(false);
            p_Close2(false);
        }
        return 0;
    }
    /**
     * Restores the overlay, spinner and touch like the purchase callback does. Then it refills the
     * product stacks and rebuilds the list from the store's current data.
     */
    public final int p_OnStoreGetOwnedProductsComplete(int t_result,c_StoreProduct[] t_products){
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
        // The stacks are refilled before the list is rebuilt, since p_SetupList takes its item
        // counts from them.
        p_SetupProducts();
        p_SetupList();
        return 0;
    }
    /**
     * Per-frame driver. After close, it only waits for m_dialog's actions to finish and then
     * removes the scene. Otherwise it polls a pending product query, fires a deferred rewarded-ad
     * fetch, runs the purchase delay and refreshes the offer countdowns.
     */
    public final int p_OnUpdate2(float t_dt){
        if(m_done){
            if(!m_dialog.p_HasActions(0,true)){
                c_EngineApp.m_RemoveForegroundScene(this,true);
            }
            return 0;
        }
        if(m_gettingProducts){
            // Retries run only while the store is idle and still has no products. The first idle
            // frame arms a 10 s timer, later frames count it down, and a new query starts once it
            // reaches 0; the next idle frame arms it again. At 60 frames a second (dt about
            // 0.0167), a retry comes roughly every 600 frames.
            if(m_gettingProducts && !c_Store.m_IsBusy()){
                if(c_Store.m_HaveProducts()){
                    m_gettingProducts=false;
                }else{
                    if(m_productsTimer>0.0f){
                        m_productsTimer-=t_dt;
                        if(m_productsTimer<=0.0f){
                            c_Store.m_QueryProducts();
                        }
                    }else{
                        m_productsTimer=10.0f;
                    }
                }
            }
            // Once products arrive, this instance undoes its banner and icon bar changes and hands
            // over to a new dialog that is built with products ready. Then it removes itself.
            if(!m_gettingProducts){
                if(m_hidBannerAd){
                    c_AppAds.m_HideBannerAd(false);
                    m_hidBannerAd=false;
                }
                c_IconBar.m_Hide(m_iconsVisible,true);
                c_IconBar.m_ResetZOrder();
                c_IconBar.m_ResetCoinsZOrder();
                c_IconBar.m_IconsTouchable(false);
                // Passes the shortfall plus the current balance, since the new constructor
                // subtracts the balance again.
                new c_SceneStoreV2Dialog().m_SceneStoreV2Dialog_new(m_neededCoins+c_AppData.m_GetItem(0),false);
                // m_done is set after the new dialog is built, so this instance ignores any
                // further events and callbacks.
                m_done=true;
                c_EngineApp.m_RemoveForegroundScene(this,true);
                return 0;
            }
        }
        // Fetches at most once per dialog, on the first frame ads report ready.
        if(m_fetchRewardedAdOnReady){
            if(c_AppAds.m_GetReady()){
                m_fetchRewardedAdOnReady=false;
                c_AppAds.m_FetchRewardedAd();
            }
        }
        // When the delay ends, the purchase starts with this scene as the completion listener.
        if(m_buyTimer>0.0f){
            m_buyTimer-=t_dt;
            if(m_buyTimer<=0.0f){
                m_buyTimer=0.0f;
                if(m_buyProduct!=null){
                    c_Store.m_BuyProduct2(m_buyProduct.m_Sku,this);
                    // If the store isn't busy right after the call, the overlay and spinner are
                    // faded and touch is restored here rather than in p_OnStoreBuyProductComplete.
                    if(!c_Store.m_IsBusy()){
                        p_GetMRectangle(500,false).p_FadeOut(0.25f,false,false,0);
                        p_GetMImage(510,true).p_FadeOut(0.25f,false,false,0);
                        p_SetTouchable(true);
                    }
                }
            }
        }
        // Runs every frame while the dialog is open, and can rebuild the whole list when an offer
        // runs out.
        p_UpdateOfferTimer();
        return 0;
    }
    /**
     * Fills one list card from the product that t_itemtype and t_index select. An unknown type, or
     * a null or invalid product, leaves the card unfilled.
     */
    public final int p_SetupItem(c_ItemNode t_node,int t_index,String t_itemtype){
        c_AppStoreProduct t_product=null;
        if(t_itemtype.compareTo("offer")==0){
            t_product=m_offerProducts.p_Get8(t_index);
        }else{
            if(t_itemtype.compareTo("bundle")==0){
                t_product=m_bundleProducts.p_Get8(t_index);
            }else{
                if(t_itemtype.compareTo("piggybank")==0){
                    t_product=m_piggybankProduct;
                }else{
                    if(t_itemtype.compareTo("removeads")==0){
                        t_product=m_removeAdsProduct;
                    }else{
                        if(t_itemtype.compareTo("coins")==0){
                            t_product=m_coinProducts.p_Get8(t_index);
                        }else{
                            if(t_itemtype.compareTo("offersmall")==0){
                                t_product=m_offerProductsSmall.p_Get8(t_index);
                            }else{
                                if(t_itemtype.compareTo("bundlesmall")==0){
                                    t_product=m_bundleProductsSmall.p_Get8(t_index);
                                }else{
                                    return 0;
                                }
                            }
                        }
                    }
                }
            }
        }
        c_ItemNode t_itemNode=t_node;
        // Sets the card's local z from its list index before the product check, so even unfilled
        // cards get it.
        t_itemNode.p_LocalZ(t_node.p_ListIndex());
        if(t_product==null || !t_product.p_Valid()){
            return 0;
        }
        // Both the buy button (200) and the full-card button (201) carry the category and index
        // that p_OnNodeAction uses to find the product again.
        c_BaseNode t_buyButton=t_itemNode.p_GetMButton(200,true);
        t_buyButton.p_UserString2(t_itemtype);
        t_buyButton.p_UserInt(t_index);
        t_itemNode.p_GetMButton(201,true).p_UserString2(t_itemtype);
        t_itemNode.p_GetMButton(201,true).p_UserInt(t_index);
        // The price label inside the buy button gets the product's cost text.
        t_buyButton.p_GetMLabel(200,true).p_Text2(t_product.p_CostText(false));
        // Coins shown on the card are the product's own coins; for the piggy bank they are the
        // count read at construction. Image 63, the FULL badge, shows only when the bank is full.
        int t_amount=t_product.m_Coins;
        if(t_itemtype.compareTo("piggybank")==0){
            t_amount=m_piggyBankCoins;
            t_itemNode.p_GetMImage(63,true).p_Visible(c_PiggyBank.m_IsFull());
        }
        // In the name template, labels 141 and 140 are the name and a half-transparent copy offset
        // by 4, so both get the same upper-case text.
        if(t_itemNode.p_GetMLabel(141,true)!=null){
            t_itemNode.p_GetMLabel(141,true).p_Text2(t_product.m_Description.toUpperCase());
        }
        if(t_itemNode.p_GetMLabel(140,true)!=null){
            t_itemNode.p_GetMLabel(140,true).p_Text2(t_product.m_Description.toUpperCase());
        }
        if(t_itemNode.p_GetMImage(132,true)!=null){
            t_itemNode.p_GetMImage(132,true).p_ImageName2(t_product.m_Icon);
        }
        // The amount label and the coin icon stay blank when the amount is 0 or less.
        if(t_itemNode.p_GetMLabel(151,true)!=null){
            t_itemNode.p_GetMLabel(151,true).p_Text2(bb_enif.g_EnIf(t_amount>0,String.valueOf(t_amount),""));
        }
        String t_coinIcon="";
        if(t_amount>0){
            t_coinIcon="store_coins_3";
        }
        if(t_itemNode.p_GetMImage(133,true)!=null){
            t_itemNode.p_GetMImage(133,true).p_ImageName2(t_coinIcon);
        }
        // A non-empty m_Badge shows badge node 170 with both badge lines. With an empty badge, the
        // node stays hidden as built.
        if(t_product.m_Badge.compareTo("")!=0){
            if(t_itemNode.p_GetMNode(170,true)!=null){
                t_itemNode.p_GetMNode(170,true).p_Visible(true);
                t_itemNode.p_GetMLabel(170,true).p_Text2(t_product.m_Badge);
                t_itemNode.p_GetMLabel(172,true).p_Text2(t_product.m_Badge2);
            }
        }
        // Only coins cards (the key 62 template) have bonus label 142.
        if(t_itemtype.compareTo("coins")==0){
            t_itemNode.p_GetMLabel(142,true).p_Text2(t_product.m_Bonus);
        }
        // Sunburst image 99 is shown at 0.4 opacity and given a rotation action. Cards whose
        // template lacks it are skipped.
        if(t_itemNode.p_GetMImage(99,true)!=null){
            t_itemNode.p_GetMImage(99,true).p_Visible(true);
        }
        if(t_itemNode.p_GetMImage(99,true)!=null){
            t_itemNode.p_GetMImage(99,true).p_Opacity2(0.4f);
        }
        if(t_itemNode.p_GetMImage(99,true)!=null){
            c_RotationAction.m_CreateRotationAction2(t_itemNode.p_GetMImage(99,true),-20.0f,1.0f,65536);
        }
        // Offer cards with time left show red box 52 and the LIMITED TIME strip 169. Its label 175
        // starts at 00:00:00 until p_UpdateOfferTimer writes the countdown. Without time left,
        // background 53 grows by 35 instead.
        if(t_itemtype.compareTo("offer")==0 || t_itemtype.compareTo("offersmall")==0){
            if(t_product.p_CountdownString().compareTo("00:00:00")!=0){
                c_SlicedImageNode t_genericBox=t_itemNode.p_GetMSlicedImage(52,true);
                t_genericBox.p_Visible(true);
                t_itemNode.p_GetMNode(169,true).p_Visible(true);
                t_itemNode.p_GetMLabel(169,true).p_Text2("LIMITED TIME:");
                t_itemNode.p_GetMLabel(175,true).p_Text2("00:00:00");
            }else{
                c_SlicedImageNode t_bgbox=t_itemNode.p_GetMSlicedImage(53,true);
                t_bgbox.p_Height2(t_bgbox.p_Height()+35.0f);
            }
        }
        // Builds three parallel lists with one entry per kind of reward the product has, always in
        // the order hints, directed hints, multi hints, bees. Multi hints take capsule b and the
        // others capsule a.
        c_EnStack45 t_hintTypes=new c_EnStringStack().m_EnStringStack_new3();
        c_EnStack45 t_capsuleTypes=new c_EnStringStack().m_EnStringStack_new3();
        c_EnStack2 t_hintCounts=new c_EnIntStack().m_EnIntStack_new3();
        if(t_product.m_Hints>0){
            t_hintTypes.p_Push("gift_reward_hint_64");
            t_capsuleTypes.p_Push("store_capsule_a");
            t_hintCounts.p_Push11(t_product.m_Hints);
        }
        if(t_product.m_DirectedHints>0){
            t_hintTypes.p_Push("gift_reward_dhint_64");
            t_capsuleTypes.p_Push("store_capsule_a");
            t_hintCounts.p_Push11(t_product.m_DirectedHints);
        }
        if(t_product.m_MultiHints>0){
            t_hintTypes.p_Push("gift_reward_multihint_64");
            t_capsuleTypes.p_Push("store_capsule_b");
            t_hintCounts.p_Push11(t_product.m_MultiHints);
        }
        if(t_product.m_Bees>0){
            t_hintTypes.p_Push("gift_reward_spellingbee_64");
            t_capsuleTypes.p_Push("store_capsule_a");
            t_hintCounts.p_Push11(t_product.m_Bees);
        }
        c_BaseNode t_root=null;
        // Small offers and bundles always use node 80. Other cards pick by reward count: 80 to 83
        // for 1 to 4 kinds when the product also gives coins, 84 to 87 when it doesn't. Example:
        // 200 coins, 3 hints and 2 multi hints give 2 kinds with coins, so node 81. With 0 kinds
        // on a non-small card, no node is chosen and nothing below runs.
        if(t_itemtype.compareTo("offersmall")==0 || t_itemtype.compareTo("bundlesmall")==0){
            t_root=t_itemNode.p_GetMNode(80,true);
        }else{
            if(t_hintTypes.p_Length()==1){
                if(t_amount>0){
                    t_root=t_itemNode.p_GetMNode(80,true);
                }else{
                    t_root=t_itemNode.p_GetMNode(84,true);
                }
            }else{
                if(t_hintTypes.p_Length()==2){
                    if(t_amount>0){
                        t_root=t_itemNode.p_GetMNode(81,true);
                    }else{
                        t_root=t_itemNode.p_GetMNode(85,true);
                    }
                }else{
                    if(t_hintTypes.p_Length()==3){
                        if(t_amount>0){
                            t_root=t_itemNode.p_GetMNode(82,true);
                        }else{
                            t_root=t_itemNode.p_GetMNode(86,true);
                        }
                    }else{
                        if(t_hintTypes.p_Length()==4){
                            if(t_amount>0){
                                t_root=t_itemNode.p_GetMNode(83,true);
                            }else{
                                t_root=t_itemNode.p_GetMNode(87,true);
                            }
                        }
                    }
                }
            }
        }
        // In the offer template, nodes 80 and 84 hold one slot, 81 and 85 two, 82 and 86 three,
        // and 83 and 87 four. The null checks fill only the slots the chosen layout has. Slot k
        // uses image 128+k, label 152+k and capsule pair 120+k / 124+k.
        if(t_root!=null){
            if(t_hintTypes.p_Length()>0){
                if(t_root.p_GetMImage(128,true)!=null){
                    t_root.p_GetMImage(128,true).p_ImageName2(t_hintTypes.p_Get8(0));
                }
                if(t_root.p_GetMLabel(152,true)!=null){
                    t_root.p_GetMLabel(152,true).p_Text2(String.valueOf(t_hintCounts.p_Get8(0)));
                }
                if(t_root.p_GetMImage(129,true)!=null){
                    t_root.p_GetMImage(129,true).p_ImageName2(t_hintTypes.p_Get8(1));
                }
                if(t_root.p_GetMLabel(153,true)!=null){
                    t_root.p_GetMLabel(153,true).p_Text2(String.valueOf(t_hintCounts.p_Get8(1)));
                }
                if(t_root.p_GetMImage(130,true)!=null){
                    t_root.p_GetMImage(130,true).p_ImageName2(t_hintTypes.p_Get8(2));
                }
                if(t_root.p_GetMLabel(154,true)!=null){
                    t_root.p_GetMLabel(154,true).p_Text2(String.valueOf(t_hintCounts.p_Get8(2)));
                }
                if(t_root.p_GetMImage(131,true)!=null){
                    t_root.p_GetMImage(131,true).p_ImageName2(t_hintTypes.p_Get8(3));
                }
                if(t_root.p_GetMLabel(155,true)!=null){
                    t_root.p_GetMLabel(155,true).p_Text2(String.valueOf(t_hintCounts.p_Get8(3)));
                }
                c_SlicedImageNode t_capsuleRedLeft=t_root.p_GetMSlicedImage(120,true);
                c_SlicedImageNode t_capsuleBlueLeft=t_root.p_GetMSlicedImage(124,true);
                c_SlicedImageNode t_capsuleRedMid=t_root.p_GetMSlicedImage(121,true);
                c_SlicedImageNode t_capsuleBlueMid=t_root.p_GetMSlicedImage(125,true);
                c_SlicedImageNode t_capsuleRedRight=t_root.p_GetMSlicedImage(122,true);
                c_SlicedImageNode t_capsuleBlueRight=t_root.p_GetMSlicedImage(126,true);
                c_SlicedImageNode t_capsuleRedFar=t_root.p_GetMSlicedImage(123,true);
                c_SlicedImageNode t_capsuleBlueFar=t_root.p_GetMSlicedImage(127,true);
                // Each slot shows one capsule of its pair: the first (120 to 123) when the slot's
                // type is store_capsule_a, the second (124 to 127) otherwise.
                if(t_capsuleRedLeft!=null && t_capsuleBlueLeft!=null){
                    if(t_capsuleTypes.p_Get8(0).compareTo("store_capsule_a")==0){
                        t_capsuleRedLeft.p_Visible(true);
                        t_capsuleBlueLeft.p_Visible(false);
                        t_capsuleRedLeft.p_ImageName2("store_capsule_a");
                    }else{
                        t_capsuleBlueLeft.p_Visible(true);
                        t_capsuleRedLeft.p_Visible(false);
                        t_capsuleBlueLeft.p_ImageName2("store_capsule_b");
                    }
                }
                if(t_capsuleRedMid!=null && t_capsuleBlueMid!=null){
                    if(t_capsuleTypes.p_Get8(1).compareTo("store_capsule_a")==0){
                        t_capsuleRedMid.p_Visible(true);
                        t_capsuleBlueMid.p_Visible(false);
                        t_capsuleRedMid.p_ImageName2("store_capsule_a");
                    }else{
                        t_capsuleBlueMid.p_Visible(true);
                        t_capsuleRedMid.p_Visible(false);
                        t_capsuleBlueMid.p_ImageName2("store_capsule_b");
                    }
                }
                if(t_capsuleRedRight!=null && t_capsuleBlueRight!=null){
                    if(t_capsuleTypes.p_Get8(2).compareTo("store_capsule_a")==0){
                        t_capsuleRedRight.p_Visible(true);
                        t_capsuleBlueRight.p_Visible(false);
                        t_capsuleRedRight.p_ImageName2("store_capsule_a");
                    }else{
                        t_capsuleBlueRight.p_Visible(true);
                        t_capsuleRedRight.p_Visible(false);
                        t_capsuleBlueRight.p_ImageName2("store_capsule_b");
                    }
                }
                if(t_capsuleRedFar!=null && t_capsuleBlueFar!=null){
                    if(t_capsuleTypes.p_Get8(3).compareTo("store_capsule_a")==0){
                        t_capsuleRedFar.p_Visible(true);
                        t_capsuleBlueFar.p_Visible(false);
                        t_capsuleRedFar.p_ImageName2("store_capsule_a");
                    }else{
                        t_capsuleBlueFar.p_Visible(true);
                        t_capsuleRedFar.p_Visible(false);
                        t_capsuleBlueFar.p_ImageName2("store_capsule_b");
                    }
                }
                t_root.p_Visible(true);
            }else{
                // With no hint rewards, only small cards reach this branch. The first slot shows
                // the coin icon and amount with the first capsule of the pair.
                t_root.p_GetMImage(128,true).p_ImageName2(t_coinIcon);
                t_root.p_GetMLabel(152,true).p_Text2(String.valueOf(t_amount));
                t_root.p_GetMSlicedImage(120,true).p_Visible(true);
                t_root.p_GetMSlicedImage(124,true).p_Visible(false);
            }
        }
        return 0;
    }
    /**
     * Rebuilds the list in display order: header 30, piggy bank, offers, small offers, bundles,
     * small bundles, remove ads, coins, then spacer 31. Counts come from the stacks; piggy bank
     * and remove ads get one item or none. Item i of a key maps to stack element i, which
     * p_UpdateOfferTimer relies on when it asks for item (60, i).
     */
    public final int p_SetupList(){
        c_ListNode t_list=p_GetMList(50,true);
        t_list.p_ClearMItems();
        t_list.p_InsertMItems(30,1,-1);
        t_list.p_InsertMItems(63,bb_enif.g_EnIf2(m_piggybankProduct!=null,1,0),-1);
        t_list.p_InsertMItems(60,m_offerProducts.p_Length(),-1);
        t_list.p_InsertMItems(65,m_offerProductsSmall.p_Length(),-1);
        t_list.p_InsertMItems(61,m_bundleProducts.p_Length(),-1);
        t_list.p_InsertMItems(66,m_bundleProductsSmall.p_Length(),-1);
        t_list.p_InsertMItems(64,bb_enif.g_EnIf2(m_removeAdsProduct!=null,1,0),-1);
        // The list ends up with 2 items plus the sizes of all five stacks, plus one each for piggy
        // bank and remove ads when set.
        t_list.p_InsertMItems(62,m_coinProducts.p_Length(),-1);
        t_list.p_InsertMItems(31,1,-1);
        t_list.p_Reload(false);
        return 0;
    }
    /**
     * Declares every node the scene and its list cards use. The last number of each panel is the
     * id that lookups elsewhere use, and each AddMItemPanel under the list defines the template
     * for one key.
     */
    public final int p_SetupPanels(){
        c_Panel t_portrait=p_PortraitPanel();
        float t_offerHeight=85.0f;
        float t_bundleHeight=100.0f;
        // On screens taller than the layout, the extra height is converted to units of the
        // 640-wide layout. It is then split between header and spacer by the top offset's share.
        // Example: width 1080, delta 270 and top offset 135 give 270/1080*640 = 160 units and a
        // share of 0.5. The header grows from 85 to 165 and the spacer from 100 to 180.
        if(c_EngineApp.m_DeviceHeightDelta>0){
            float t_layoutHeightScale=((float)(c_EngineApp.m_DeviceHeightDelta))/((float)(bb_app.g_DeviceWidth()))*640.0f;
            float t_heightScale=(float)(c_EngineApp.m_DeviceTopOffset)/((float)(c_EngineApp.m_DeviceHeightDelta));
            t_offerHeight+=t_heightScale*t_layoutHeightScale;
            t_bundleHeight+=t_layoutHeightScale*(1.0f-t_heightScale);
        }
        // Background 10 and dialog node 20 start hidden; the constructor fades the background in
        // and bloops the dialog.
        c_Panel t_bg=c_Panel.m_AddMSlicedImagePanel(t_portrait,0.0f,0.0f,640.0f,960.0f,126,10,"dialog_panel_large",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_bg.p_Visible(false);
        c_Panel t_dialog=c_Panel.m_AddMNodePanel(t_portrait,0.0f,0.0f,640.0f,960.0f,30,20).p_Visible(false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMButtonPanel(t_dialog,10.0f,5.0f,72.0f,72.0f,1266,600,"button_dhint_cancel","click",false,0.5f,false);
        float t_extra=0.0f;
        // A non-zero shortfall adds a 25-unit line above the title and pushes the SHOP labels down
        // by the same 25.
        if(m_neededCoins!=0){
            t_offerHeight+=25.0f;
            t_extra=25.0f;
        }
        // List 50 spans 615 by 960. Each item panel added to it below is a template keyed by its
        // last number.
        c_Panel t_scrollPanel=c_Panel.m_AddMListPanel(t_dialog,0.0f,0.0f,615.0f,960.0f,60,50,false);
        // Header item, key 30, sized by the height worked out above.
        c_Panel t_item=c_Panel.m_AddMItemPanel(t_scrollPanel,0.0f,0.0f,615.0f,t_offerHeight,64,30);
        if(m_neededCoins!=0){
            c_Panel.m_AddMLabelPanel(t_item,0.0f,3.0f,500.0f,32.0f,28,302,"You need "+c_Util.m_GetNumCommaString(m_neededCoins)+" more coins!","hdr",30.0f,0,0,0,false,false);
        }
        // The title is drawn twice: a white label, and a black copy offset by 4 at half alpha, one
        // z step below.
        c_Panel.m_AddMLabelPanel(t_item,0.0f,4.0f+t_extra,239.0f,78.0f,28,301,"SHOP","hdr",54.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_item,0.0f,0.0f+t_extra,239.0f,78.0f,28,300,"SHOP","hdr",54.0f,0,0,0,false,false).p_Alpha2(0.5f).p_LocalZ(-1);
        // Spacer item, key 31, inserted last in the list and sized with the rest of the extra
        // height.
        c_Panel.m_AddMItemPanel(t_scrollPanel,0.0f,0.0f,615.0f,t_bundleHeight,64,31);
        // Key 60 card for offers, an item 338 units tall. It holds background 53, full-card button
        // 201, hidden red box 52, name 141, timer strip 169, badge 170, sunburst 99, icon 132,
        // coin capsule 133, hint layouts 80 to 87 and buy button 200. Several of its children
        // serve as templates for later cards.
        t_item=c_Panel.m_AddMItemPanel(t_scrollPanel,0.0f,0.0f,615.0f,338.0f,64,60);
        c_Panel t_offerBox=c_Panel.m_AddMNodePanel(t_item,0.0f,-19.0f,615.0f,290.0f,126,53);
        c_Panel.m_AddMButtonPanel(t_offerBox,0.0f,0.0f,615.0f,290.0f,30,201,"","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMSlicedImagePanel(t_offerBox,0.0f,0.0f,615.0f,290.0f,30,53,"panel_bundle",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMSlicedImagePanel(t_offerBox,0.0f,38.0f,615.0f,290.0f,30,52,"dialog_panel_white",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Color2(16725052).p_LocalZ(-1).p_Visible(false);
        c_Panel t_name=c_Panel.m_AddMNodePanel(t_offerBox,0.0f,0.0f,295.0f,40.0f,26,141);
        c_Panel.m_AddMLabelPanel(t_name,0.0f,0.0f,295.0f,40.0f,26,141,"","hdr",34.0f,16777215,0,0,false,false);
        c_Panel.m_AddMLabelPanel(t_name,0.0f,4.0f,295.0f,40.0f,26,140,"","hdr",34.0f,0,0,0,false,false).p_Alpha2(0.5f);
        c_Panel t_timer=c_Panel.m_AddMNodePanel(t_offerBox,0.0f,-33.0f,615.0f,35.0f,28,169).p_Visible(false);
        c_Panel.m_AddMLabelPanel(t_timer,125.0f,0.0f,250.0f,35.0f,8,169,"","hdr",20.0f,16777215,0,1,false,false);
        c_Panel.m_AddMLabelPanel(t_timer,280.0f,0.0f,80.0f,35.0f,8,175,"","hdr",20.0f,16777215,0,1,false,false);
        c_Panel t_badgeTemplate=c_Panel.m_AddMNodePanel(t_offerBox,-15.0f,-15.0f,90.0f,90.0f,114,170).p_Anchor(0.5f,0.5f).p_Rotation(15.0f).p_Visible(false);
        c_Panel.m_AddMImagePanel(t_badgeTemplate,0.0f,0.0f,90.0f,90.0f,126,170,"store_badge",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_badgeTemplate,0.0f,-10.0f,80.0f,26.0f,30,170,"","hdr",34.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_badgeTemplate,-1.0f,15.0f,80.0f,18.0f,30,172,"","hdr",20.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMImagePanel(t_offerBox,-20.0f,-10.0f,336.0f,336.0f,22,99,"sunburst",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_Visible(false);
        c_Panel.m_AddMImagePanel(t_offerBox,20.0f,-10.0f,252.0f,204.8f,22,132,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        c_Panel t_capsule=c_Panel.m_AddMNodePanel(t_offerBox,20.0f,55.0f,80.0f,80.0f,10,133);
        c_Panel.m_AddMImagePanel(t_capsule,0.0f,0.0f,80.0f,80.0f,10,133,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_capsule,55.0f,13.0f,175.0f,60.0f,10,119,"store_capsule_a",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_capsule,100.0f,3.0f,120.0f,40.0f,14,151,"","hdr",34.0f,16777215,0,1,false,false);
        c_Panel t_singleHint=c_Panel.m_AddMNodePanel(t_offerBox,20.0f,75.0f,220.0f,80.0f,12,80).p_Visible(false);
        c_Panel.m_AddMImagePanel(t_singleHint,0.0f,0.0f,45.0f,45.0f,14,128,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_singleHint,25.0f,0.0f,85.0f,45.0f,14,120,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_singleHint,15.0f,0.0f,95.0f,45.0f,14,124,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_singleHint,50.0f,0.0f,80.0f,40.0f,14,152,"","hdr",26.0f,16777215,0,1,false,false);
        c_Panel t_tripleHint=c_Panel.m_AddMNodePanel(t_offerBox,15.0f,40.0f,220.0f,80.0f,12,84).p_Visible(false);
        c_Panel.m_AddMImagePanel(t_tripleHint,-7.0f,-4.0f,70.0f,70.0f,14,128,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_tripleHint,40.0f,0.0f,180.0f,60.0f,14,120,"store_capsule_a",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_tripleHint,5.0f,0.0f,215.0f,60.0f,14,124,"store_capsule_b",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_tripleHint,90.0f,0.0f,120.0f,40.0f,14,152,"","hdr",34.0f,16777215,0,1,false,false);
        c_Panel t_twoHint=c_Panel.m_AddMNodePanel(t_offerBox,20.0f,75.0f,220.0f,80.0f,12,81).p_Visible(false);
        c_Panel.m_AddMImagePanel(t_twoHint,0.0f,0.0f,55.0f,55.0f,14,128,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_twoHint,25.0f,0.0f,105.0f,45.0f,14,120,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_twoHint,15.0f,0.0f,115.0f,45.0f,14,124,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_twoHint,60.0f,0.0f,80.0f,40.0f,14,152,"","hdr",30.0f,16777215,0,1,false,false);
        c_Panel.m_AddMImagePanel(t_twoHint,0.0f,55.0f,55.0f,55.0f,14,129,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_twoHint,25.0f,55.0f,105.0f,45.0f,14,121,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_twoHint,15.0f,55.0f,115.0f,45.0f,14,125,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_twoHint,60.0f,55.0f,80.0f,40.0f,14,153,"","hdr",30.0f,16777215,0,1,false,false);
        // Nodes 85, 86 and 87 are built from the 81, 82 and 83 layouts through p_AddTemplate, so
        // the with-coin and no-coin variants share their slot ids.
        c_Panel.m_AddMNodePanel(t_offerBox,30.0f,50.0f,220.0f,80.0f,12,85).p_AddTemplate(t_twoHint,true).p_Visible(false);
        c_Panel t_quadHintBottom=c_Panel.m_AddMNodePanel(t_offerBox,20.0f,75.0f,220.0f,80.0f,12,82).p_Visible(false);
        c_Panel.m_AddMImagePanel(t_quadHintBottom,0.0f,0.0f,55.0f,55.0f,14,128,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_quadHintBottom,25.0f,0.0f,105.0f,55.0f,14,120,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_quadHintBottom,15.0f,0.0f,115.0f,55.0f,14,124,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_quadHintBottom,60.0f,0.0f,80.0f,40.0f,14,152,"","hdr",30.0f,16777215,0,1,false,false);
        c_Panel.m_AddMImagePanel(t_quadHintBottom,0.0f,55.0f,45.0f,45.0f,14,129,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_quadHintBottom,25.0f,55.0f,85.0f,45.0f,14,121,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_quadHintBottom,15.0f,55.0f,95.0f,45.0f,14,125,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_quadHintBottom,50.0f,55.0f,80.0f,40.0f,14,153,"","hdr",26.0f,16777215,0,1,false,false);
        c_Panel.m_AddMImagePanel(t_quadHintBottom,115.0f,55.0f,45.0f,45.0f,14,130,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_quadHintBottom,140.0f,55.0f,85.0f,45.0f,14,122,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_quadHintBottom,130.0f,55.0f,95.0f,45.0f,14,126,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_quadHintBottom,165.0f,55.0f,85.0f,40.0f,14,154,"","hdr",26.0f,16777215,0,1,false,false);
        c_Panel.m_AddMNodePanel(t_offerBox,20.0f,75.0f,220.0f,80.0f,12,86).p_AddTemplate(t_quadHintBottom,true).p_Visible(false);
        c_Panel t_quadHintTop=c_Panel.m_AddMNodePanel(t_offerBox,20.0f,75.0f,220.0f,80.0f,12,83).p_Visible(false);
        c_Panel.m_AddMImagePanel(t_quadHintTop,0.0f,0.0f,45.0f,45.0f,14,128,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_quadHintTop,25.0f,0.0f,85.0f,45.0f,14,120,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_quadHintTop,15.0f,0.0f,95.0f,45.0f,14,124,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_quadHintTop,50.0f,0.0f,80.0f,40.0f,14,152,"","hdr",26.0f,16777215,0,1,false,false);
        c_Panel.m_AddMImagePanel(t_quadHintTop,115.0f,0.0f,45.0f,45.0f,14,129,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_quadHintTop,140.0f,0.0f,85.0f,45.0f,14,121,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_quadHintTop,130.0f,0.0f,95.0f,45.0f,14,125,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_quadHintTop,165.0f,0.0f,80.0f,40.0f,14,153,"","hdr",26.0f,16777215,0,1,false,false);
        c_Panel.m_AddMImagePanel(t_quadHintTop,0.0f,55.0f,45.0f,45.0f,14,130,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_quadHintTop,25.0f,55.0f,85.0f,45.0f,14,122,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_quadHintTop,15.0f,55.0f,95.0f,45.0f,14,126,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_quadHintTop,50.0f,55.0f,80.0f,40.0f,14,154,"","hdr",26.0f,16777215,0,1,false,false);
        c_Panel.m_AddMImagePanel(t_quadHintTop,115.0f,55.0f,45.0f,45.0f,14,131,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_quadHintTop,140.0f,55.0f,85.0f,45.0f,14,123,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_quadHintTop,130.0f,55.0f,95.0f,45.0f,14,127,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_quadHintTop,165.0f,55.0f,80.0f,40.0f,14,155,"","hdr",26.0f,16777215,0,1,false,false);
        c_Panel.m_AddMNodePanel(t_offerBox,20.0f,75.0f,220.0f,80.0f,12,87).p_AddTemplate(t_quadHintTop,true).p_Visible(false);
        // Buy button 200, with a label of the same id into which p_SetupItem writes the price.
        c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_offerBox,20.0f,15.0f,160.0f,70.0f,20,200,"button_green","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f),0.0f,0.0f,160.0f,70.0f,30,200,"","hdr",32.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
        // Key 61 card for bundles: a translucent black panel with an outline. It reuses the offer
        // card's name, capsule, badge and hint layouts 80 to 84, without the timer strip or
        // sunburst.
        c_Panel t_offerBundle=c_Panel.m_AddMItemPanel(t_scrollPanel,0.0f,0.0f,615.0f,300.0f,64,61);
        t_offerBox=c_Panel.m_AddMSlicedImagePanel(t_offerBundle,0.0f,0.0f,615.0f,290.0f,30,53,"dialog_panel_black",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.45f);
        c_Panel.m_AddMButtonPanel(t_offerBox,0.0f,0.0f,615.0f,290.0f,30,201,"","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMSlicedImagePanel(t_offerBox,0.0f,0.0f,618.0f,293.0f,30,54,"panel_bundle_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMNodePanel(t_offerBox,0.0f,0.0f,295.0f,40.0f,26,141).p_AddTemplate(t_name,true);
        c_Panel.m_AddMImagePanel(t_offerBox,20.0f,-10.0f,252.0f,204.8f,22,132,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMNodePanel(t_offerBox,20.0f,55.0f,80.0f,80.0f,10,133).p_AddTemplate(t_capsule,true);
        c_Panel.m_AddMNodePanel(t_offerBox,-15.0f,-15.0f,90.0f,90.0f,114,170).p_AddTemplate(t_badgeTemplate,true).p_Anchor(0.5f,0.5f).p_Rotation(15.0f).p_Visible(false);
        c_Panel.m_AddMNodePanel(t_offerBox,20.0f,75.0f,220.0f,80.0f,12,80).p_AddTemplate(t_singleHint,true).p_Visible(false);
        c_Panel.m_AddMNodePanel(t_offerBox,20.0f,75.0f,220.0f,80.0f,12,81).p_AddTemplate(t_twoHint,true).p_Visible(false);
        c_Panel.m_AddMNodePanel(t_offerBox,20.0f,75.0f,220.0f,80.0f,12,82).p_AddTemplate(t_quadHintBottom,true).p_Visible(false);
        c_Panel.m_AddMNodePanel(t_offerBox,20.0f,75.0f,220.0f,80.0f,12,83).p_AddTemplate(t_quadHintTop,true).p_Visible(false);
        c_Panel.m_AddMNodePanel(t_offerBox,20.0f,65.0f,220.0f,80.0f,12,84).p_AddTemplate(t_tripleHint,true).p_Visible(false);
        c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_offerBox,20.0f,15.0f,160.0f,70.0f,20,200,"button_green","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f),0.0f,0.0f,160.0f,70.0f,30,200,"","hdr",32.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
        // Key 65 card for small offers, with its own timer strip and badge. Its node 80 is built
        // from the one-slot layout of node 84.
        c_Panel t_item2=c_Panel.m_AddMItemPanel(t_scrollPanel,0.0f,0.0f,615.0f,213.0f,64,65);
        t_offerBox=c_Panel.m_AddMSlicedImagePanel(t_item2,0.0f,-19.0f,615.0f,165.0f,30,53,"panel_bundle",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMButtonPanel(t_offerBox,0.0f,0.0f,615.0f,165.0f,30,201,"","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMSlicedImagePanel(t_offerBox,0.0f,38.0f,615.0f,165.0f,30,52,"dialog_panel_white",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Color2(16725052).p_LocalZ(-1).p_Visible(false);
        c_Panel.m_AddMNodePanel(t_offerBox,0.0f,0.0f,295.0f,40.0f,26,141).p_AddTemplate(t_name,true);
        c_Panel.m_AddMImagePanel(t_offerBox,250.0f,10.0f,160.0f,130.0f,108,132,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMNodePanel(t_offerBox,30.0f,15.0f,220.0f,80.0f,14,80).p_AddTemplate(t_tripleHint,true);
        t_timer=c_Panel.m_AddMNodePanel(t_offerBox,0.0f,-33.0f,615.0f,35.0f,28,169).p_Visible(false);
        c_Panel.m_AddMLabelPanel(t_timer,125.0f,0.0f,250.0f,35.0f,8,169,"LIMITED TIME:","hdr",20.0f,16777215,0,1,false,false);
        c_Panel.m_AddMLabelPanel(t_timer,280.0f,0.0f,80.0f,35.0f,8,175,"00:00:00","hdr",20.0f,16777215,0,1,false,false);
        c_Panel t_saleBadge=c_Panel.m_AddMNodePanel(t_offerBox,-15.0f,-15.0f,90.0f,90.0f,114,170).p_Anchor(0.5f,0.5f).p_Rotation(15.0f).p_Visible(false);
        c_Panel.m_AddMImagePanel(t_saleBadge,0.0f,0.0f,90.0f,90.0f,126,170,"store_badge",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_saleBadge,0.0f,-10.0f,80.0f,26.0f,30,170,"","hdr",34.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_saleBadge,-1.0f,15.0f,80.0f,18.0f,30,172,"","hdr",20.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_offerBox,20.0f,20.0f,160.0f,70.0f,20,200,"button_green","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f),0.0f,0.0f,160.0f,70.0f,30,200,"","hdr",32.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
        // Key 66 card for small bundles: a shorter black panel with name, icon, a one-slot node 80
        // and a buy button.
        c_Panel t_offerItem=c_Panel.m_AddMItemPanel(t_scrollPanel,0.0f,0.0f,615.0f,175.0f,64,66);
        c_Panel t_offerBoxInner=c_Panel.m_AddMSlicedImagePanel(t_offerItem,0.0f,0.0f,615.0f,165.0f,30,53,"dialog_panel_black",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.45f);
        c_Panel.m_AddMButtonPanel(t_offerBoxInner,0.0f,0.0f,615.0f,165.0f,30,201,"","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMNodePanel(t_offerBoxInner,0.0f,0.0f,295.0f,40.0f,26,141).p_AddTemplate(t_name,true);
        c_Panel.m_AddMImagePanel(t_offerBoxInner,250.0f,10.0f,160.0f,130.0f,108,132,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMNodePanel(t_offerBoxInner,30.0f,15.0f,220.0f,80.0f,14,80).p_AddTemplate(t_tripleHint,true);
        c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_offerBoxInner,20.0f,20.0f,160.0f,70.0f,20,200,"button_green","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f),0.0f,0.0f,160.0f,70.0f,30,200,"","hdr",32.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
        // Key 63 card for the piggy bank. Its node 80 is built from the coin capsule. Image 63 and
        // its FULL label are attached to the icon and stay hidden until p_SetupItem finds the bank
        // full.
        c_Panel t_offerItemSmall=c_Panel.m_AddMItemPanel(t_scrollPanel,0.0f,0.0f,615.0f,175.0f,64,63);
        c_Panel t_offerBoxSmall=c_Panel.m_AddMSlicedImagePanel(t_offerItemSmall,0.0f,0.0f,615.0f,165.0f,30,53,"panel_bundle",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMButtonPanel(t_offerBoxSmall,0.0f,0.0f,615.0f,165.0f,30,201,"","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMNodePanel(t_offerBoxSmall,0.0f,0.0f,295.0f,40.0f,26,141).p_AddTemplate(t_name,true);
        c_Panel t_offerBoxImageSmall=c_Panel.m_AddMImagePanel(t_offerBoxSmall,250.0f,5.0f,157.5f,128.0f,108,132,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMImagePanel(t_offerBoxSmall,220.0f,-30.0f,210.0f,210.0f,108,99,"sunburst",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMNodePanel(t_offerBoxSmall,20.0f,15.0f,80.0f,80.0f,14,80).p_AddTemplate(t_capsule,true);
        c_Panel.m_AddMLabelPanel(c_Panel.m_AddMImagePanel(t_offerBoxImageSmall,0.0f,10.0f,45.0f,45.0f,114,63,"store_badge2",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_Rotation(-10.0f).p_LocalZ(12).p_Visible(false),0.0f,0.0f,45.0f,45.0f,30,63,"FULL","hdr",16.0f,16777215,0,0,true,false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_offerBoxSmall,20.0f,20.0f,160.0f,70.0f,20,200,"button_green","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f),0.0f,0.0f,160.0f,70.0f,30,200,"","hdr",32.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
        // Key 64 card, used for remove ads.
        c_Panel t_coinNode=c_Panel.m_AddMItemPanel(t_scrollPanel,0.0f,0.0f,615.0f,110.0f,64,64);
        c_Panel.m_AddMSlicedImagePanel(t_coinNode,0.0f,0.0f,615.0f,100.0f,30,64,"dialog_panel_black",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.45f);
        c_Panel.m_AddMButtonPanel(t_coinNode,0.0f,0.0f,615.0f,100.0f,30,201,"","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMNodePanel(t_coinNode,-30.0f,0.0f,295.0f,40.0f,30,141).p_AddTemplate(t_name,true);
        c_Panel.m_AddMImagePanel(t_coinNode,-15.0f,-5.0f,185.3f,150.0f,110,132,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_coinNode,20.0f,20.0f,160.0f,70.0f,20,200,"button_green","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f),0.0f,0.0f,160.0f,70.0f,30,200,"","hdr",32.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
        // Key 62 card, used for coin packs, with node 80 built from the coin capsule and bonus
        // label 142.
        c_Panel t_coinBigNode=c_Panel.m_AddMItemPanel(t_scrollPanel,0.0f,0.0f,615.0f,110.0f,64,62);
        c_Panel.m_AddMSlicedImagePanel(t_coinBigNode,0.0f,0.0f,615.0f,100.0f,30,62,"dialog_panel_black",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.45f);
        c_Panel.m_AddMButtonPanel(t_coinBigNode,0.0f,0.0f,615.0f,100.0f,30,201,"","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMNodePanel(t_coinBigNode,20.0f,-3.0f,80.0f,80.0f,14,80).p_AddTemplate(t_capsule,true);
        c_Panel.m_AddMLabelPanel(t_coinBigNode,275.0f,0.0f,105.0f,30.0f,14,142,"","hdr",24.0f,16777215,0,1,false,false);
        c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_coinBigNode,20.0f,0.0f,160.0f,70.0f,22,200,"button_green","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f),0.0f,0.0f,160.0f,70.0f,30,200,"","hdr",32.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
        // Overlay 500 and spinner 510 sit outside the list, on the portrait panel. Purchase
        // handling fades the overlay in and out and toggles the spinner.
        c_Panel.m_AddMRectanglePanel(t_portrait,0.0f,0.0f,640.0f,960.0f,0,500,0).p_Alpha2(0.3f).p_Visible(false);
        c_Panel.m_AddMImagePanel(t_portrait,0.0f,0.0f,64.0f,64.0f,126,510,"spinner",-1,0.5f,0.5f,1.0f,1.0f).p_Visible(false);
        p_SizeToScreen(0.0f);
        return 0;
    }
    /**
     * Refills the five product stacks from c_AppStore groups 0, 1 and 2, skipping null and invalid
     * entries; groups 1 and 2 also skip negative m_Order. m_piggybankProduct and
     * m_removeAdsProduct are only ever assigned here and never cleared, so a value from an earlier
     * call stays when its condition later fails.
     */
    public final int p_SetupProducts(){
        m_coinProducts.p_Clear();
        m_offerProducts.p_Clear();
        m_bundleProducts.p_Clear();
        m_offerProductsSmall.p_Clear();
        m_bundleProductsSmall.p_Clear();
        int t_count=c_AppStore.m_GetNumProducts(0);
        for(int t_i=0;t_i<t_count;t_i=t_i+1){
            c_AppStoreProduct t_product=c_AppStore.m_GetProduct(0,t_i);
            if(t_product==null){
            }else{
                if(!t_product.p_Valid()){
                }else{
                    // Special products and remove-ads skus are left out of the coin list; remove
                    // ads gets its own card from group 3.
                    if(t_product.m_Special || t_product.m_Sku.startsWith("removeads")){
                    }else{
                        p_AddProduct(t_product,m_coinProducts);
                    }
                }
            }
        }
        t_count=c_AppStore.m_GetNumProducts(1);
        for(int t_i2=0;t_i2<t_count;t_i2=t_i2+1){
            c_AppStoreProduct t_product2=c_AppStore.m_GetProduct(1,t_i2);
            if(t_product2==null){
            }else{
                if(!t_product2.p_Valid()){
                }else{
                    if(t_product2.m_Order<0){
                    }else{
                        // Counts the kinds of content; more than one kind sorts the product into
                        // the full-size stack. Example: 500 coins with 3 hints give 2, so
                        // m_offerProducts. 3 hints alone give 1, so m_offerProductsSmall, as does
                        // a product with no content at all.
                        int t_typeCount=0;
                        if(t_product2.m_Coins>0){
                            t_typeCount+=1;
                        }
                        if(t_product2.m_Hints>0){
                            t_typeCount+=1;
                        }
                        if(t_product2.m_MultiHints>0){
                            t_typeCount+=1;
                        }
                        if(t_product2.m_DirectedHints>0){
                            t_typeCount+=1;
                        }
                        if(t_product2.m_Bees>0){
                            t_typeCount+=1;
                        }
                        if(t_typeCount>1){
                            p_AddProduct(t_product2,m_offerProducts);
                            bb_std_lang.print("Adding "+t_product2.m_Description+" to OfferProduct");
                        }else{
                            p_AddProduct(t_product2,m_offerProductsSmall);
                            bb_std_lang.print("Adding "+t_product2.m_Description+" to OfferProductSmall");
                        }
                    }
                }
            }
        }
        t_count=c_AppStore.m_GetNumProducts(2);
        for(int t_i3=0;t_i3<t_count;t_i3=t_i3+1){
            c_AppStoreProduct t_product3=c_AppStore.m_GetProduct(2,t_i3);
            if(t_product3==null){
            }else{
                if(!t_product3.p_Valid()){
                }else{
                    if(t_product3.m_Order<0){
                    }else{
                        int t_typeCount2=0;
                        if(t_product3.m_Coins>0){
                            t_typeCount2+=1;
                        }
                        if(t_product3.m_Hints>0){
                            t_typeCount2+=1;
                        }
                        if(t_product3.m_MultiHints>0){
                            t_typeCount2+=1;
                        }
                        if(t_product3.m_DirectedHints>0){
                            t_typeCount2+=1;
                        }
                        if(t_product3.m_Bees>0){
                            t_typeCount2+=1;
                        }
                        // Same split as group 1, applied to bundles.
                        if(t_typeCount2>1){
                            p_AddProduct(t_product3,m_bundleProducts);
                        }else{
                            p_AddProduct(t_product3,m_bundleProductsSmall);
                        }
                    }
                }
            }
        }
        if(c_PiggyBank.m_IsActive() && c_PiggyBank.m_IsBuyable()){
            // Only index 0 of groups 3 and 4 is read.
            m_piggybankProduct=c_AppStore.m_GetProduct(4,0);
        }
        c_AppStoreProduct t_removeAds=c_AppStore.m_GetProduct(3,0);
        if(t_removeAds!=null && t_removeAds.p_Valid()){
            m_removeAdsProduct=t_removeAds;
        }
        return 0;
    }
    /**
     * Writes each offer's countdown into label 175 of the matching list item, pairing stack
     * element i with item (60, i) or (65, i) as laid out by p_SetupList. If any written countdown
     * reads 00:00:00, products and list are rebuilt once, after both loops. Items the list doesn't
     * return are skipped and can't start a rebuild.
     */
    public final int p_UpdateOfferTimer(){
        boolean t_reload=false;
        c_ListNode t_list=p_GetMList(50,true);
        // t_i counts stack elements, not visible items, so it stays aligned with the order in
        // which p_SetupList inserted them.
        c_EnStackEnumerator19 t_=m_offerProducts.p_ObjectEnumerator();
        int t_i=0;
        while(t_.p_HasNext()){
            c_AppStoreProduct t_product=t_.p_NextObject();
            c_BaseNode t_item=t_list.p_GetMListItem(60,t_i);
            String t_text=t_product.p_CountdownString();
            if(t_item!=null){
                t_item.p_GetMLabel(175,true).p_Text2(t_text);
                if(t_text.compareTo("00:00:00")==0){
                    t_reload=true;
                }
            }
            t_i+=1;
        }
        c_EnStackEnumerator19 t_2=m_offerProductsSmall.p_ObjectEnumerator();
        int t_i2=0;
        while(t_2.p_HasNext()){
            c_AppStoreProduct t_product2=t_2.p_NextObject();
            c_BaseNode t_item2=t_list.p_GetMListItem(65,t_i2);
            String t_text2=t_product2.p_CountdownString();
            if(t_item2!=null){
                t_item2.p_GetMLabel(175,true).p_Text2(t_text2);
                if(t_text2.compareTo("00:00:00")==0){
                    bb_std_lang.print("reloading list");
                    t_reload=true;
                }
            }
            t_i2+=1;
        }
        if(t_reload){
            p_SetupProducts();
            p_SetupList();
        }
        return 0;
    }
    /**
     * Stretches the background to cover the whole device beyond the layout area, adding 5% of its
     * current height above and below. Example: a height of 960 gives 48, so it is placed 48 above
     * the top offset and made the device height plus 96 tall. The list keeps its x, starts at the
     * device top and spans the device height.
     */
    public final int p_UpdatePositioning(){
        float t_inflator=m_dialogBg.p_Height()*0.05f;
        m_dialogBg.p_SetPosition(-((float)(c_EngineApp.m_DeviceLeftOffset)),-(((float)(c_EngineApp.m_DeviceTopOffset))+t_inflator));
        m_dialogBg.p_SetSize((float)(bb_app.g_DeviceWidth()),(float)(bb_app.g_DeviceHeight())+t_inflator*2.0f);
        this.m_list.p_SetPosition(m_list.p_X(),-((float)(c_EngineApp.m_DeviceTopOffset)));
        this.m_list.p_SetSize(m_list.p_Width(),(float)(bb_app.g_DeviceHeight()));
        m_list.p_Refresh();
        return 0;
    }
    /**
     * True while at least one store dialog has been counted by its constructor and not yet
     * destroyed.
     */
    public static boolean m_IsOpen(){
        return m_dialogOpen>0;
    }
    /**
     * Shared across instances. It is raised in the constructor after the online check and lowered
     * in p_OnDestroy.
     */
    static int m_dialogOpen;
}
