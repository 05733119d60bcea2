/*
 * Wraps the native store layer for in-app purchases: it builds a catalog of c_AppStoreProduct
 * objects from the current store variant's JSON, registers each one with c_Store, and applies
 * purchase rewards to saved app data when c_Store reports a validated purchase. m_Create must run
 * first, because the lookup, reset, resume and update methods return 0 or null while m_instance is
 * null. The single instance serves as store handler, provision handler, event watcher and async
 * event source, and its async update drives c_Store.m_Update. After store creation or a product
 * query completes, m_UpdateProducts re-links each catalog entry to its native product.
 */
package com.solvelix.wordvistas;

class c_AppStore implements c_IStoreHandler,c_IAsyncEventSource,c_IStoreProvisionHandler,c_EventParser{
	/**
	 * Every product in load order; m_GetProduct walks this list, so list order decides which
	 * product a given index returns.
	 */
	static c_Stack40 m_products;
	/**
	 * Keyed by the JSON key each product was loaded under; m_GetProduct2 looks its argument up
	 * among these keys.
	 */
	static c_EnStringMap4 m_productMap;
	static c_AppStoreProduct m_baseCoinProduct;
	/**
	 * Active type-0 products that have a valid native product, refilled by each m_UpdateProducts
	 * call.
	 */
	static c_Stack40 m_coinProducts;
	static c_AppStore m_instance;
	public c_AppStore() {
	}
	public final c_AppStore m_AppStore_new(){
		return this;
	}
	public static int m_Create(){
		// Only the first call builds anything; later calls just return 0.
		if(m_instance==null){
			m_instance=new c_AppStore().m_AppStore_new();
			bb_asyncevent.g_AddAsyncEventSource((c_IAsyncEventSource)(m_instance),"AppStore");
			// With no variant the catalog stays empty, but the store is still created.
			c_EnJsonObject variant=c_StoreVariants.m_Get(c_AppData.m_GetStoreVariantId());
			if(variant!=null){
				c_EnJsonObject obj=variant.p_GetObject("products");
				c_KeyEnumerator2 keys=obj.p_Keys().p_ObjectEnumerator();
				while(keys.p_HasNext()){
					String k=keys.p_NextObject();
					m_AddProduct(k,obj.p_GetObject(k));
				}
			}
			// User id and secret come from the account id as it is now, which may still be empty;
			// watching event 10050 lets p_HandleEvent refresh both later.
			c_Store.m_Create(m_instance,"vepu",c_Account.m_GetUserId()+"YOUR_STORE_SECRET",c_Account.m_GetUserId(),"","");
			c_Store.m_SetProvisionHandler(m_instance);
			m_eventWatcher=c_EventWatcher.m_Create(m_instance);
			m_eventWatcher.p_WatchEvent(10050);
		}
		return 0;
	}
	@Override public final int p_HandleEvent(int id,c_EventData d1,c_EventData d2,c_EventData d3){
		// The check on a non-empty id keeps an empty account id from replacing the store's user
		// id.
		if(id==10050 && c_Account.m_GetUserId().length()!=0){
			c_Store.m_SetUserId(c_Account.m_GetUserId());
			c_Store.m_SetSecret(c_Account.m_GetUserId()+"YOUR_STORE_SECRET");
		}
		return 0;
	}
	@Override public final boolean p_StoreProvisionProduct(String sku){
		// Skus containing "removeads" are refused once no-ads is already on.
		if(sku.indexOf("removeads")!=-1 && c_AppData.m_GetNoAds()){
			return false;
		}
		return true;
	}
	/**
	 * A repeated id pushes a second list entry. The price text is built with m_Product still null,
	 * so it comes from m_Cost.
	 */
	public static int m_AddProduct(String id,c_EnJsonObject json){
		c_AppStoreProduct product=new c_AppStoreProduct().m_AppStoreProduct_new(id,json);
		m_products.p_Push360(product);
		m_productMap.p_Set48(id,product);
		c_Store.m_AddProduct(product.m_Sku,product.m_Identifier,product.m_Consumable,product.m_Description,product.p_CostText(false),-1);
		return 0;
	}
	/**
	 * Uses the same type and active filter as m_GetProduct, so valid indexes run from 0 to this
	 * count minus 1.
	 */
	public static int m_GetNumProducts(int type){
		if(c_AppStore.m_instance==null){
			return 0;
		}
		c_Enumerator7 e=m_products.p_ObjectEnumerator();
		int count=0;
		while(e.p_HasNext()){
			c_AppStoreProduct product=e.p_NextObject();
			if(product.m_Type==type && product.m_Active){
				count+=1;
			}
		}
		return count;
	}
	public static c_AppStoreProduct m_GetProduct(int type,int index){
		if(c_AppStore.m_instance==null){
			return null;
		}
		c_Enumerator7 e1=m_products.p_ObjectEnumerator();
		while(e1.p_HasNext()){
			c_AppStoreProduct product=e1.p_NextObject();
			if(product.m_Type==type && product.m_Active){
				// j holds the index before the decrement, so the product is returned on the
				// index-th match; index 2 returns the third active product of that type.
				int j=index;
				index-=1;
				if(j==0){
					return product;
				}
			}
		}
		return null;
	}
	public static c_AppStoreProduct m_GetProduct2(String sku){
		if(c_AppStore.m_instance==null){
			return null;
		}
		// An empty sku returns null without a map lookup.
		if(sku.length()==0){
			return null;
		}
		return m_productMap.p_Get7(sku);
	}
	@Override public final int p_OnStoreCreateComplete(int code){
		m_UpdateProducts();
		return 0;
	}
	@Override public final int p_OnStoreQueryProductsComplete(int code){
		m_UpdateProducts();
		return 0;
	}
	@Override public final int p_OnPurchaseValidated2(String transactionId,String productId,int quantity,int storeType,c_IntStack dataKeys,c_IntStack dataValues,c_IntStack dataValueIds,String originalTransactionId){
		// A transaction that was already handled is ignored
		String oldOrigId=m_transactionMap.p_Get7(transactionId);
		if(oldOrigId.length()!=0){
			return 0;
		}
		// The transaction is recorded before the early returns below, so a repeat of it is ignored
		// even when this call grants nothing.
		m_transactionMap.p_Set2(transactionId,productId);
		// A remove-ads purchase grants nothing further once item 1 is nonzero.
		if(productId.indexOf("removeads")!=-1 && c_AppData.m_GetItem(1)!=0){
			return 0;
		}
		c_AppStoreProduct product=m_GetProduct2(productId);
		if(product==null){
			return 0;
		}
		// Event 10014 carries the coin count, cost and transaction id and fires before any reward
		// is applied.
		c_EventManager.m_CallEvent(10014,c_EventData.m_Create8(product.p_Count(),0.0f,productId),c_EventData.m_Create2(product.m_Cost),c_EventData.m_Create4(transactionId));
		c_AppData.m_AddProductToPurchases(product);
		// Item 1 is set for remove-ads skus, or for a non-special product whose cost reaches a
		// nonzero threshold in item 62; with a threshold of 499, a cost of 999 sets it.
		if(productId.indexOf("removeads")!=-1 || (!product.m_Special && c_AppData.m_GetItem(62)!=0 && product.m_Cost>=c_AppData.m_GetItem(62))){
			c_AppData.m_SetItem(1,1);
		}
		// Read before any coin credit, so analytics gets the balance from before the purchase.
		int prevBalance=c_PiggyBank.m_GetNumCoins();
		// Bank skus move item 108 into item 0, zero item 108 and add 1 to item 114.
		if(productId.indexOf("bank")!=-1){
			c_AppData.m_AdjustItem(0,c_AppData.m_GetItem(108));
			c_AppData.m_SetItem(108,0);
			c_AppData.m_AdjustItem(114,1);
		}
		if(product.m_MultiHints>0){
			c_AppData.m_SetFlag(6,true);
		}
		if(product.m_DirectedHints>0){
			c_AppData.m_SetFlag(7,true);
		}
		if(product.m_Bees>0){
			c_AppData.m_SetFlag(9,true);
		}
		// Fields the product leaves at zero add nothing.
		c_AppData.m_AdjustItem(0,product.m_Coins);
		c_AppData.m_AdjustItem(97,product.m_Bees);
		c_AppData.m_AdjustItem(91,product.m_Hints);
		c_AppData.m_AdjustItem(93,product.m_DirectedHints);
		c_AppData.m_AdjustItem(92,product.m_MultiHints);
		// Item 52 counts purchases, item 53 sums cost, item 54 keeps the highest cost and item 55
		// gets the time.
		c_AppData.m_AdjustItem(52,1);
		c_AppData.m_AdjustItem(53,product.m_Cost);
		if(product.m_Cost>c_AppData.m_GetItem(54)){
			c_AppData.m_SetItem(54,product.m_Cost);
		}
		c_AppData.m_SetItem(55,c_Util.m_UTCTime());
		// Each key is paired with the value at the same index in dataValues.
		if(dataKeys!=null){
			int n=dataKeys.p_Length();
			for(int i=0;i<n;i+=1){
				c_Account.m_SetItemFromServer(dataKeys.p_Get8(i),dataValues.p_Get8(i));
			}
		}
		c_AppData.m_SetOfferAccepted(productId);
		c_AppAnalytics.m_OnPurchase(productId,product.p_Count(),product.m_Cost,transactionId,originalTransactionId,prevBalance);
		c_AppData.m_RequestSave(true);
		c_EnAppModule.m_HandleAppModulesPurchaseValidated(transactionId,productId);
		return 0;
	}
	public static int m_Resume(){
		if(c_AppStore.m_instance==null){
			return 0;
		}
		c_Store.m_Resume();
		return 0;
	}
	/**
	 * Rebuilds the catalog from the current variant. Re-querying c_Store leads to
	 * p_OnStoreQueryProductsComplete, which re-links the products.
	 */
	public static int m_ResetProducts(){
		if(c_AppStore.m_instance==null){
			return 0;
		}
		c_AppStore.m_products.p_Clear();
		m_productMap.p_Clear();
		c_EnJsonObject variant=c_StoreVariants.m_Get(c_AppData.m_GetStoreVariantId());
		if(variant!=null){
			c_EnJsonObject obj=variant.p_GetObject("products");
			c_KeyEnumerator2 keys=obj.p_Keys().p_ObjectEnumerator();
			while(keys.p_HasNext()){
				String k=keys.p_NextObject();
				m_AddProduct(k,obj.p_GetObject(k));
			}
		}
		c_Store.m_ResetProducts();
		c_Store.m_QueryProducts();
		return 0;
	}
	public static int m_UpdateProducts(){
		if(c_AppStore.m_instance==null){
			return 0;
		}
		// Cleared first so no product from an earlier pass stays as base or in the coin list.
		c_AppStore.m_baseCoinProduct=null;
		m_coinProducts.p_Clear();
		int n=m_products.p_Length();
		for(int i=0;i<n;i=i+1){
			c_AppStoreProduct product=m_products.p_Get8(i);
			// Inactive products, and ad-removing ones while no-ads is on, are skipped and keep
			// whatever m_Product they had.
			if(product.m_Active && (!(product.m_RemovesAds) || !(c_AppData.m_GetNoAds()))){
				c_StoreProduct nativeProduct=c_Store.m_GetProduct(product.m_Sku);
				if(nativeProduct!=null && nativeProduct.valid){
					product.m_Product=nativeProduct;
					if(product.m_Type==0){
						m_coinProducts.p_Push360(product);
					}
				}else{
					product.m_Product=null;
				}
			}
		}
		// The base coin product is the non-special one with the fewest coins
		n=m_coinProducts.p_Length();
		for(int i2=0;i2<n;i2=i2+1){
			c_AppStoreProduct product2=m_coinProducts.p_Get8(i2);
			// Products with zero coins are skipped. Only a strictly smaller count replaces the
			// current base, so on a tie the earliest product wins.
			if(product2.p_Count()!=0 && !product2.m_Special){
				if(m_baseCoinProduct==null || product2.p_Count()<m_baseCoinProduct.p_Count()){
					m_baseCoinProduct=product2;
				}
			}
		}
		return 0;
	}
	@Override public final void p_UpdateAsyncEvents(){
		c_Store.m_Update();
	}
	static c_EventWatcher m_eventWatcher;
	static c_EnStringMap5 m_transactionMap;
}
