/*
 * Holds one purchasable item's settings, read from a JSON object, together with its link to a
 * native c_StoreProduct. It answers display and availability questions from app data and offers.
 * m_AppStoreProduct_new fills the fields, with defaults for missing keys, and derives m_Type.
 * p_Valid combines the product's rules, offer presence, ad state and native product validity.
 */
package com.solvelix.wordvistas;

class c_AppStoreProduct{
	boolean m_Active;
	boolean m_RemovesAds;
	String m_Sku;
	int m_Coins;
	/**
	 * Set or cleared by c_AppStore.m_UpdateProducts; null until then.
	 */
	c_StoreProduct m_Product;
	int m_Type;
	boolean m_Special;
	int m_Cooldown;
	int m_Group;
	int m_Cost;
	int m_MultiHints;
	int m_DirectedHints;
	int m_Bees;
	int m_Hints;
	String m_ID;
	String m_Identifier;
	/**
	 * 1 by default, 2 when the JSON sets consumable to false.
	 */
	int m_Consumable;
	String m_Icon;
	String m_Description;
	String m_Banner;
	String m_Badge;
	String m_Badge2;
	int m_Order;
	String m_Bonus;
	int m_Duration;
	boolean m_Announce;
	int m_Limit;
	boolean m_IgnoreGroupWhenUnlocked;
	c_EnStack78 m_Rules;
	public c_AppStoreProduct() {
		m_Active=false;
		m_RemovesAds=false;
		m_Sku="";
		m_Coins=0;
		m_Product=null;
		m_Type=0;
		m_Special=false;
		m_Cooldown=0;
		m_Group=0;
		m_Cost=0;
		m_MultiHints=0;
		m_DirectedHints=0;
		m_Bees=0;
		m_Hints=0;
		m_ID="";
		m_Identifier="";
		m_Consumable=1;
		m_Icon="";
		m_Description="";
		m_Banner="";
		m_Badge="";
		m_Badge2="";
		m_Order=0;
		m_Bonus="";
		m_Duration=0;
		m_Announce=false;
		m_Limit=0;
		m_IgnoreGroupWhenUnlocked=false;
		m_Rules=new c_EnStack78().m_EnStack_new();
	}
	public final c_AppStoreProduct m_AppStoreProduct_new(String id,c_EnJsonObject json){
		this.m_ID=id;
		// The sku defaults to the id, and the identifier defaults to the sku.
		m_Sku=json.p_GetString("sku",id);
		m_Identifier=m_Identifier+json.p_GetString("identifier",m_Sku);
		m_Cost=json.p_GetInt("cost",0);
		m_Coins=json.p_GetInt("coins",0);
		m_RemovesAds=json.p_GetBool("removesAds",false);
		if(!(json.p_GetBool("consumable",true))){
			m_Consumable=2;
		}
		m_Hints=json.p_GetInt("hints",0);
		m_DirectedHints=json.p_GetInt("directedHints",0);
		m_MultiHints=json.p_GetInt("multiHints",0);
		m_Bees=json.p_GetInt("bees",0);
		m_Icon=json.p_GetString("icon","");
		m_Description=json.p_GetString("description","");
		m_Banner=json.p_GetString("banner","");
		m_Badge=json.p_GetString("badge","");
		m_Badge2=json.p_GetString("badge2","");
		m_Order=json.p_GetInt("order",0);
		m_Bonus=json.p_GetString("bonus","");
		m_Special=json.p_GetBool("special",false);
		m_Active=json.p_GetBool("active",true);
		m_Duration=json.p_GetInt("duration",0);
		m_Cooldown=json.p_GetInt("cooldown",0);
		m_Announce=json.p_GetBool("announce",false);
		m_Limit=json.p_GetInt("limit",0);
		m_Group=json.p_GetInt("group",0);
		m_IgnoreGroupWhenUnlocked=json.p_GetBool("ignoreGroupWhenUnlocked",false);
		c_EnJsonObject rulesObj=json.p_GetObject("rules");
		if(rulesObj!=null){
			c_KeyEnumerator2 keys=rulesObj.p_Keys().p_ObjectEnumerator();
			while(keys.p_HasNext()){
				String k=keys.p_NextObject();
				// Each key of the rules object adds one rule, and p_EvaluateRules requires all of
				// them to pass.
				m_Rules.p_Push681(new c_AppStoreProductRule().m_AppStoreProductRule_new(rulesObj.p_GetObject(k)));
			}
		}
		// Order of precedence: special gives 1, removes-ads gives 3, any hints or bees give 2,
		// "bank" in the sku gives 4, otherwise 0; a special product with hints is type 1.
		if(m_Special){
			m_Type=1;
		}else{
			if(m_RemovesAds){
				m_Type=3;
			}else{
				if(m_Hints+m_DirectedHints+m_MultiHints+m_Bees>0){
					m_Type=2;
				}else{
					if(m_Sku.indexOf("bank")!=-1){
						m_Type=4;
					}else{
						m_Type=0;
					}
				}
			}
		}
		return this;
	}
	public final boolean p_Valid(){
		boolean valid1=true;
		if(!p_EvaluateRules()){
			valid1=false;
			return valid1;
		}
		// A special product needs a matching offer in app data.
		if(this.m_Type==1 && c_AppData.m_GetOffer(m_ID)==null){
			valid1=false;
			return valid1;
		}
		if(m_RemovesAds){
			if(c_AppData.m_GetNoAds()){
				valid1=false;
				return valid1;
			}
			// A non-special remove-ads product is hidden while the remove-ads offer is enabled.
			if(m_Type!=1 && c_AppData.m_GetRemoveAdsOfferEnabled()){
				valid1=false;
				return valid1;
			}
		}
		// Even when every other check passes, there must be a linked and valid native product.
		if(m_Product!=null && m_Product.valid){
			return valid1;
		}
		valid1=false;
		return valid1;
	}
	public final boolean p_Announced(){
		c_Offer offer=c_AppData.m_GetOffer(m_ID);
		if(offer!=null){
			return offer.m_Announced;
		}else{
			return false;
		}
	}
	public final String p_CostText(boolean getPriceFromSku){
		// Uses the store's localized price unless the caller asks for the sku price or no native
		// product is linked; a cost of 1250 formats as "$12.50" and 99 as "$0.99".
		if(m_Product!=null && !getPriceFromSku){
			return m_Product.p_Price();
		}else{
			int c1=m_Cost;
			if(c1>99){
				int c2=c1/100;
				c1%=100;
				return "$"+String.valueOf(c2)+"."+String.valueOf(c1);
			}else{
				return "$0."+String.valueOf(m_Cost);
			}
		}
	}
	public final int p_Count(){
		return m_Coins;
	}
	public final int p_Count2(int count){
		m_Coins=count;
		return 0;
	}
	public final String p_CountdownString(){
		// With no offer the expiration is 0, so the difference is negative and "00:00:00" is
		// shown.
		int remainingSeconds=p_Expiration()-c_Util.m_UTCTime();
		if(remainingSeconds>0){
			return c_Util.m_SecondsAsDetailedString(remainingSeconds,false);
		}else{
			return "00:00:00";
		}
	}
	/**
	 * Returns true when there are no rules; the first failing rule ends the loop.
	 */
	public final boolean p_EvaluateRules(){
		if(m_Rules!=null){
			c_EnStackEnumerator18 e18=m_Rules.p_ObjectEnumerator();
			while(e18.p_HasNext()){
				c_AppStoreProductRule r=e18.p_NextObject();
				if(!r.p_Evaluate()){
					return false;
				}
			}
		}
		return true;
	}
	/**
	 * Takes the value of the first rule whose entity is 0, or 0 if there is none.
	 */
	public final int p_UnlockLevel(){
		if(m_Rules!=null){
			c_EnStackEnumerator18 e18=m_Rules.p_ObjectEnumerator();
			while(e18.p_HasNext()){
				c_AppStoreProductRule r=e18.p_NextObject();
				if(r.m_Entity==0){
					return r.m_ValueInt;
				}
			}
		}
		return 0;
	}
	public final int p_Expiration(){
		c_Offer offer=c_AppData.m_GetOffer(m_ID);
		if(offer!=null){
			return offer.m_Expiration;
		}else{
			return 0;
		}
	}
	public final c_AppStoreProduct m_AppStoreProduct_new2(){
		return this;
	}
}
