/*
 * Shows a modal dialog that sells bee-only store products and closes itself after a successful
 * purchase. The constructor builds the panels, asks the store for products if it has none, and
 * then either lists them or shows a spinner. While the spinner is up, p_OnUpdate2 polls the store
 * until products arrive and then calls p_SetupProducts. Tapping a row's buy button goes through
 * p_BuyProduct, a 0.25 s timer in p_OnUpdate2, c_Store.m_BuyProduct2, and finally the
 * p_OnStoreBuyProductComplete callback. p_Close only starts the exit animations and sets m_done;
 * p_OnUpdate2 kills the scene once those animations end.
 */
package com.solvelix.wordvistas;

class c_SceneSpellingBeeDialog extends c_AppScene implements c_IOnStoreBuyProductComplete
{
	/**
	 * Counts the live dialogs: the constructor adds one and p_OnDestroy takes one away, so
	 * m_IsOpen stays true while any instance exists.
	 */
	static int m_dialogOpen;
	public final static boolean m_IsOpen(){
		return m_dialogOpen>0;
	}
	boolean m_outOfBees;
	public final c_SceneSpellingBeeDialog m_SceneSpellingBeeDialog_new(boolean t_outOfBees){
		super.m_AppScene_new("spelling bee dialog");
		m_outOfBees=t_outOfBees;
		c_AppData.m_SetFlag(8,false);
		// The panels have to exist before p_AutoGenScene builds the nodes, and every node lookup
		// by id below depends on that.
		p_SetupPanels();
		p_AutoGenScene();
		c_EngineApp.m_AddForegroundScene(this);
		m_dialogOpen+=1;
		m_dialogBg=p_GetMRectangle(10,true);
		m_dialog=p_GetMSlicedImage(20,true);
		m_dialogBg.p_FadeIn(0.25f,false);
		p_ResizeDialogBg(m_dialogBg);
		c_RotationAction.m_CreateRotationAction2(p_GetMImage(70,true),30.0f,1.0f,65536);
		c_BloopAction.m_CreateBloopAction2(m_dialog,0.4f,512);
		c_IconBar.m_SetBeeZOrder(p_GetSceneZOrder());
		c_IconBar.m_BeeIconTouchable(true);
		// p_OnEvent closes the dialog when this event arrives.
		p_EventWatcher().p_WatchEvent(10067);
		if(!c_Store.m_HaveProducts()){
			c_Store.m_QueryProducts();
		}
		// If the store is busy, for example with the query just started, the spinner is shown.
		// p_SetupProducts is skipped because p_GetProducts has set m_gettingProducts.
		if(c_Store.m_IsBusy()){
			p_GetProducts();
		}
		if(!m_gettingProducts){
			p_SetupProducts();
		}
		return this;
	}
	/**
	 * True while the product list is hidden and the spinner is shown; p_OnUpdate2 polls the store
	 * for as long as it is set.
	 */
	boolean m_gettingProducts;
	c_EnStack112 m_products;
	boolean m_done;
	c_BaseNode m_dialogBg;
	c_BaseNode m_dialog;
	/**
	 * Countdown in seconds before m_buyProduct is passed to the store; zero or less means no
	 * purchase is pending.
	 */
	float m_buyTimer;
	c_AppStoreProduct m_buyProduct;
	/**
	 * Countdown to the next product query while the store is idle and has no products.
	 */
	float m_productsTimer;
	/**
	 * A null product closes the dialog. Otherwise the blocking overlay (200) and purchase spinner
	 * (210) appear and touch is disabled. The store call itself waits in p_OnUpdate2 until the
	 * 0.25 s timer, the same length as the overlay fade-in, runs out.
	 */
	public final int p_BuyProduct(c_AppStoreProduct t_product){
		if(t_product!=null){
			m_buyProduct=t_product;
			p_GetMRectangle(200,true).p_FadeIn(0.25f,false);
			p_GetMImage(210,true).p_Visible(true);
			m_buyTimer=0.25f;
			p_SetTouchable(false);
		}else{
			p_Close();
		}
		return 0;
	}
	/**
	 * Safe to call repeatedly because m_done guards it; the scene is removed later in p_OnUpdate2
	 * once the dialog's shrink and fade actions finish.
	 */
	public final int p_Close(){
		if(!m_done){
			m_dialog.p_ShrinkOut(0.25f,0);
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			m_done=true;
		}
		return 0;
	}
	/**
	 * Hides the product list (100) and spins spinner 104 in its place.
	 */
	public final int p_GetProducts(){
		p_GetMNode(100,true).p_Visible(false);
		c_RotationAction.m_CreateRotationAction2(p_GetMImage(104,true),-240.0f,1.0f,65536);
		p_GetMImage(104,true).p_FadeIn(0.25f,false);
		m_gettingProducts=true;
		return 0;
	}
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	public final int p_OnDestroy(){
		m_dialogOpen-=1;
		return 0;
	}
	public final int p_OnEvent(int t_eventId,c_EventData t_data1,c_EventData t_data2,c_EventData t_data3){
		// After p_Close, all events are ignored.
		if(m_done){
			return 0;
		}
		if(t_eventId==10067){
			p_Close();
		}
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_key){
		// Enter acts like a tap on the close button (30).
		if(t_key.compareTo("enter")==0){
			p_OnNodeAction(30,null,null);
		}
		return false;
	}
	public final int p_OnNodeAction(int t_nodeId,c_EventData t_data1,c_EventData t_data2){
		if(m_done){
			return 0;
		}
		if(t_nodeId==30){
			p_Close();
		}else{
			if(t_nodeId==117){
				if(t_data2!=null){
					// The user int is the row index that p_SetupProducts gave the button. Rows are
					// filled in push order, so row n maps to m_products entry n. The bounds check
					// rejects taps that come before any products are listed.
					int t_index=t_data2.p_GetInt3();
					if(t_index>=0 && t_index<m_products.p_Length()){
						p_BuyProduct(m_products.p_Get8(t_index));
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_OnStoreBuyProductComplete(int t_result,c_StoreProduct t_product,String t_data){
		// Touch comes back whatever the result. Only result 0 plays the sound, updates the bee
		// icon and closes; any other result leaves the dialog open for another try.
		if(!m_done && p_SceneNode()!=null){
			if(p_GetMRectangle(200,true)!=null){
				p_GetMRectangle(200,false).p_FadeOut(0.25f,false,false,0);
			}
			if(p_GetMImage(210,true)!=null){
				p_GetMImage(210,true).p_Visible(false);
			}
			p_SetTouchable(true);
			if(t_result==0){
				c_SoundManager.m_PlaySound2("purchase_complete",0,1.0f,0,false,false);
				c_IconBar.m_BeesAdded();
				p_Close();
			}
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(m_done){
			// Waits until the dialog has no running actions, then hands the bee icon back to its
			// normal z order before killing the scene.
			if(!m_dialog.p_HasActions(0,true)){
				c_IconBar.m_ResetBeeZOrder();
				c_IconBar.m_BeeIconTouchable(false);
				p_KillScene();
			}
			return 0;
		}
		if(m_buyTimer>0.0f){
			m_buyTimer-=t_dt;
			if(m_buyTimer<=0.0f && m_buyProduct!=null){
				c_Store.m_BuyProduct2(m_buyProduct.m_Sku,this);
				// If the store is not busy right after the buy call, no callback is pending. The
				// overlay and spinner are therefore cleared here instead of in
				// p_OnStoreBuyProductComplete.
				if(!c_Store.m_IsBusy()){
					p_GetMRectangle(200,false).p_FadeOut(0.25f,false,false,0);
					p_GetMImage(210,true).p_FadeOut(0.25f,false,false,0);
					p_SetTouchable(true);
				}
			}
		}
		if(m_gettingProducts){
			if(!c_Store.m_IsBusy()){
				if(c_Store.m_HaveProducts()){
					m_gettingProducts=false;
				}else{
					// retry the product query every 10 seconds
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
			// p_SetupProducts calls p_GetProducts again if fewer than three products qualify,
			// which turns m_gettingProducts back on and keeps the polling going.
			if(!m_gettingProducts){
				p_SetupProducts();
			}
		}
		return 0;
	}
	/**
	 * Node ids: 10 backdrop, 20 dialog, 100 product list, 101 row template (copied into 102 and
	 * 103), 104 list spinner, 30 close button, 200 purchase overlay, 210 purchase spinner.
	 */
	public final int p_SetupPanels(){
		c_Panel t_pp=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_pp,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_pp,0.0f,0.0f,480.0f,724.0f,126,20,"dialog_panel",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false).p_Anchor(0.5f,0.5f).p_Clip(true);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,20.0f,480.0f,52.0f,26,40,(m_outOfBees ? "OUT OF BEES" : "SPELLING BEE"),"hdr",48.0f,16777215,0,0,false,false);
		c_Panel t_h1Panel=c_Panel.m_AddMImagePanel(t_dialog,0.0f,94.0f,270.0f,124.0f,26,41,"bee_dialog_image",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_AddMod(63);
		c_Panel.m_AddMImagePanel(t_h1Panel,0.0f,6.0f,480.0f,480.0f,30,70,"sunburst",-1,0.0f,0.0f,1.0f,1.0f).p_Alpha2(0.8f).p_Anchor(0.5f,0.5f).p_LocalZ(-1);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,286.0f,512.0f,56.0f,26,50,(m_outOfBees ? "Refill your bees to\nkeep them working!" : "Reveals a letter and leaves \ncoins on the rarest word"),"hdr",32.0f,3426654,0,0,true,false);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,360.0f,512.0f,18.0f,26,51,"( up to 4 bees per level )","hdr",24.0f,3426654,0,0,true,false);
		c_Panel t_plistPanel=c_Panel.m_AddMNodePanel(t_dialog,0.0f,24.0f,480.0f,300.0f,124,100);
		c_Panel t_ptemplatePanel=c_Panel.m_AddMNodePanel(t_plistPanel,0.0f,0.0f,480.0f,100.0f,0,101);
		c_Panel.m_AddMRectanglePanel(t_ptemplatePanel,0.0f,0.0f,480.0f,100.0f,0,110,0).p_Alpha2(0.1f).p_LocalZ(-1);
		c_Panel.m_AddMImagePanel(t_ptemplatePanel,4.0f,-28.0f,124.0f,124.0f,0,111,"",-1,0.0f,0.0f,1.0f,1.0f).p_AddMod(63);
		c_Panel.m_AddMLabelPanel(t_ptemplatePanel,132.0f,0.0f,200.0f,100.0f,0,112,"","hdr",40.0f,16777215,0,1,false,false).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_ptemplatePanel,132.0f,-12.0f,200.0f,100.0f,0,113,"","hdr",40.0f,16777215,0,1,false,false).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_ptemplatePanel,132.0f,20.0f,200.0f,100.0f,0,114,"","hdr",20.0f,3426654,0,1,false,false).p_Visible(false);
		c_Panel t_badgePanel=c_Panel.m_AddMImagePanel(t_ptemplatePanel,228.0f,0.0f,80.0f,80.0f,14,115,"store_badge",-1,0.0f,0.0f,1.0f,1.0f).p_Rotation(15.0f).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_badgePanel,0.0f,-9.0f,80.0f,26.0f,30,115,"","hdr",24.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_badgePanel,-1.0f,9.0f,80.0f,18.0f,30,116,"","hdr",16.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_Panel t_bpanel=c_Panel.m_AddMButtonPanel(t_ptemplatePanel,10.0f,0.0f,160.0f,80.0f,22,117,"button_blue","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_bpanel,0.0f,0.0f,160.0f,80.0f,30,117,"","hdr",32.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		// These copies give the second and third rows, which p_SetupProducts finds as
		// t_count+100+1.
		c_Panel.m_AddMNodePanel(t_plistPanel,0.0f,100.0f,480.0f,100.0f,0,102).p_AddTemplate(t_ptemplatePanel,true);
		c_Panel.m_AddMNodePanel(t_plistPanel,0.0f,200.0f,480.0f,100.0f,0,103).p_AddTemplate(t_ptemplatePanel,true);
		c_Panel.m_AddMImagePanel(t_dialog,0.0f,184.0f,64.0f,64.0f,126,104,"spinner",-1,0.5f,0.5f,1.0f,1.0f).p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_dialog,5.0f,5.0f,60.0f,60.0f,18,30,"redx","click",false,0.5f,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMRectanglePanel(t_pp,0.0f,0.0f,640.0f,960.0f,0,200,0).p_Alpha2(0.3f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_pp,0.0f,0.0f,64.0f,64.0f,126,210,"spinner",-1,0.5f,0.5f,1.0f,1.0f).p_Visible(false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * Only group-2 products with bees and no coins, hints, directed hints or multi-hints are kept.
	 * Example: A (bees), B (coins), C (bees), D (bees) gives row 101 = A at index 0, row 102 = C
	 * with "Most Popular", and row 103 = D with "Best Value". Odd rows hide their background
	 * rectangle (110), so the shading alternates.
	 */
	public final int p_SetupProducts(){
		if(!m_gettingProducts){
			m_products=(new c_EnStack112()).m_EnStack_new();
			int t_count=0;
			int t_i=0;
			while(t_i<c_AppStore.m_GetNumProducts(2)){
				c_AppStoreProduct t_product=c_AppStore.m_GetProduct(2,t_i);
				if(t_product!=null){
					if(t_product.m_Bees>0 && t_product.m_Coins<=0 && t_product.m_Hints<=0 && t_product.m_DirectedHints<=0 && t_product.m_MultiHints<=0){
						m_products.p_Push360(t_product);
						// The row node is picked by the listed count t_count, so a fourth or
						// later listed product gets no row but is still added to m_products.
						c_BaseNode t_node=(t_count<3) ? p_GetMNode(t_count+100+1,true) : null;
						if(t_node!=null){
							if(t_count%2==1){
								t_node.p_GetMRectangle(110,false).p_Visible(false);
							}
							t_node.p_GetMImage(111,false).p_ImageName2(t_product.m_Icon);
							if(t_product.m_Bonus.length()!=0 && t_product.m_Bonus.length()>0){
								// When bonus text is present, the count moves to the raised label
								// 113 and the bonus goes underneath in label 114; otherwise only
								// the centered label 112 is used.
								t_node.p_GetMLabel(113,false).p_Text2(String.valueOf(t_product.m_Bees));
								t_node.p_GetMLabel(113,false).p_Visible(true);
								t_node.p_GetMLabel(114,false).p_Text2(t_product.m_Bonus);
								t_node.p_GetMLabel(114,false).p_Visible(true);
							}else{
								t_node.p_GetMLabel(112,false).p_Text2(String.valueOf(t_product.m_Bees));
								t_node.p_GetMLabel(112,false).p_Visible(true);
							}
							String t_badge="";
							String t_badgetxt2="";
							if(t_count==1){
								t_badge="Most";
								t_badgetxt2="Popular";
							}else{
								if(t_count==2){
									t_badge="Best";
									t_badgetxt2="Value";
								}
							}
							if(t_badge.length()!=0){
								t_node.p_GetMImage(115,true).p_Visible(true);
								t_node.p_GetMLabel(115,true).p_Text2(t_badge);
								t_node.p_GetMLabel(116,true).p_Text2(t_badgetxt2);
								if(t_badge.compareTo("Best")==0){
									t_node.p_GetMImage(115,true).p_ImageName2("store_badge2");
								}
							}
							t_node.p_GetMButton(117,true).p_UserInt(t_count);
							t_node.p_GetMLabel(117,true).p_Text2(t_product.p_CostText(false));
							t_count+=1;
						}
					}
				}
				t_i=t_i+1;
			}
		}
		// The count covers only products listed on this call, because m_products is rebuilt
		// here.
		if(m_products.p_Length()<3){
			p_GetProducts();
		}else{
			p_GetMNode(100,true).p_FadeIn(0.25f,false);
			p_GetMImage(104,true).p_FadeOut(0.25f,false,false,0);
		}
		return 0;
	}
	public c_SceneSpellingBeeDialog(){
		m_outOfBees=false;
		m_dialogBg=null;
		m_dialog=null;
		m_gettingProducts=false;
		// Starting with an empty stack makes the index check in p_OnNodeAction reject every tap
		// until products are listed.
		m_products=(new c_EnStack112()).m_EnStack_new();
		m_done=false;
		m_buyTimer=.0f;
		m_buyProduct=null;
		m_productsTimer=.0f;
	}
}
