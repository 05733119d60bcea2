/*
 * Offers one store product for purchase in a dialog. Pressing node 200 dims the dialog and shows a
 * busy image, and p_OnUpdate2 starts the purchase 0.25 seconds later with this scene as the
 * completion listener. On result 0, p_OnStoreBuyProductComplete reports the product's count
 * through event 10006 and the icon bar, then closes. Dismissing the dialog fires 10006 with 0
 * instead. After closing, p_OnUpdate2 kills the scene once the dialog's exit actions end.
 */
package com.solvelix.wordvistas;

class c_SceneOfferDialog extends c_AppScene implements c_IOnStoreBuyProductComplete{
	c_BaseNode m_dialogBg=null;
	boolean m_done=false;
	c_BaseNode m_dialog=null;
	boolean m_starting=true;
	float m_buyTimer=0.0f;
	/**
	 * Static count shared by all instances; p_OnDestroy decrements it, and m_IsOpen reports
	 * whether it is above zero.
	 */
	static int m_dialogOpen;
	public static boolean m_IsOpen(){
		if(m_dialogOpen>0){
			return true;
		}
		return false;
	}
	public final int p_Close(){
		if(!m_done){
			if(p_GetMImage(310,true)!=null){
				p_GetMImage(310,true).p_Visible(false);
			}
			m_dialog.p_ShrinkOut(0.25f,0);
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
			m_done=true;
		}
		return 0;
	}
	@Override
	public final boolean p_OnBack(){
		c_EventManager.m_CallEvent3(10006,0);
		p_Close();
		return true;
	}
	@Override
	public final int p_OnDestroy(){
		m_dialogOpen-=1;
		return 0;
	}
	@Override
	public final int p_OnEvent(int r_eventId,c_EventData r_data,c_EventData r_data2,c_EventData r_data3){
		if(m_done){
			return 0;
		}
		if(r_eventId==10022){
			p_OnBack();
		}
		return 0;
	}
	@Override
	public final int p_OnNodeAction(int r_nodeID,c_EventData r_nodeData,c_EventData r_extra){
		if(m_done){
			return 0;
		}
		if(r_nodeID==30){
			c_EventManager.m_CallEvent3(10006,0);
			p_Close();
		}else{
			if(r_nodeID==200){
				c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(300,false),0.33f,0.33f,262146);
				p_GetMImage(310,true).p_Visible(true);
				m_buyTimer=0.25f;
				p_SetTouchable(false);
			}
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	c_AppStoreProduct m_offerProduct=null;
	@Override
	public final int p_OnStoreBuyProductComplete(int r_result,c_StoreProduct r_product,String r_msg){
		// Ignored after closing or once the scene node is gone. A non-zero result only clears the
		// busy overlay and re-enables touch, so the dialog stays open for another try.
		if(!m_done && p_SceneNode()!=null){
			if(p_GetMRectangle(300,false)!=null){
				c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(300,false),0.0f,0.25f,2);
			}
			if(p_GetMImage(310,true)!=null){
				p_GetMImage(310,true).p_Visible(false);
			}
			p_SetTouchable(true);
			if(r_result==0){
				c_SoundManager.m_PlaySound2("purchase_complete",0,1.0f,0,false,false);
				c_EventManager.m_CallEvent3(10006,m_offerProduct.p_Count());
				c_IconBar.m_CoinsAdded(m_offerProduct.p_Count(),0.0f,0.0f,0.0f,0.0f,false);
				p_Close();
			}
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float r_dt){
		if(m_done){
			if(!m_dialog.p_HasActions(0,true)){
				c_IconBar.m_ResetCoinsZOrder();
				p_KillScene();
			}
			return 0;
		}
		if(m_starting && !m_dialog.p_HasActions(0,true)){
			m_starting=false;
		}
		if(m_buyTimer>0.0f){
			m_buyTimer-=r_dt;
			if(m_buyTimer<=0.0f){
				m_buyTimer=0.0f;
				c_Store.m_BuyProduct2(m_offerProduct.m_Sku,this);
				// If the store is not busy right after the request, the overlay is cleared and
				// touch re-enabled here instead of waiting for the callback.
				if(!c_Store.m_IsBusy()){
					p_GetMRectangle(300,false).p_FadeOut(0.25f,false,false,0);
					p_GetMImage(310,true).p_FadeOut(0.25f,false,false,0);
					p_SetTouchable(true);
				}
			}
		}
		return 0;
	}
}
