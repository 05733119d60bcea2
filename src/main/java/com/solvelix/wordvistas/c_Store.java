/*
 * Wraps a native in-app store layer and, optionally, a server that verifies purchases. Products
 * are registered with m_AddProduct and handed to the native layer by m_Create. m_Update must then
 * be polled: it collects create, query, owned-products and buy results (a native result of -1
 * means still pending) and picks up pending transactions. Each transaction is either finished
 * locally or posted to the verify endpoint. p_OnHttpRequestComplete matches each HTTP response to
 * its request by identity, updates product data and calls the registered handlers. All state is
 * static; the busy flags make overlapping calls of the same operation return without doing
 * anything.
 */
package com.solvelix.wordvistas;

/**
 * Only one instance is made, in m_Create. It serves as the HTTP completion listener for the
 * verification post; everything else lives in static fields.
 */
class c_Store implements c_IOnHttpRequestComplete {
    /**
     * m_IsBusy reports busy while this is null, so the store counts as busy until m_Create has
     * run.
     */
    static c_Store m_instance;

    /**
     * Buy handlers keyed by sku. m_BuyProduct2 sets an entry, replacing any earlier handler for
     * that sku. The entry is removed after a successful buy result or a validated transaction, so
     * only the first of those two paths finds the handler.
     */
    static c_StringMap22 m_buyHandlers;

    /**
     * Each outstanding request is kept so that p_OnHttpRequestComplete can tell by reference which
     * response has arrived. Each field is nulled as soon as its response is handled.
     */
    static c_HttpRequest m_productsRequest, m_subscriptionOfferRequest, m_gpStatusRequest, m_transactionRequest;

    /**
     * Set while a native create or product query is pending. They are cleared when m_Update reads
     * a finished native result or when the products response is handled.
     */
    static boolean m_creating, m_queryingProducts;
    /**
     * A non-empty m_transactionId means a transaction is being handled, and m_Update will not pick
     * up another until it is reset to "". m_buyTransactionId keeps the id of a transaction seen
     * during a buy, for the buy handler.
     */
    static String m_transactionId, m_transactionSku, m_buyTransactionId, m_transactionReceipt;

    /**
     * m_products holds every registered product, whether valid or not. m_productMap receives only
     * products marked valid, and only when m_SetupProductLists runs.
     */
    static c_Stack83 m_products;
    static c_StringMap16 m_productMap;
    /**
     * Rebuilt by m_SetupProductLists from valid products: type 1 goes to consumable, type 2 to
     * permanent and type 3 to subscription.
     */
    static c_StoreProduct[] m_allProducts, m_consumableProducts, m_permanentProducts, m_subscriptionProducts;

    static c_IStoreHandler m_storeHandler;

    static c_IStoreProvisionHandler m_provisionHandler;

    /**
     * An empty m_verifyEndpoint makes m_Update finish transactions locally without any server
     * call.
     */
    static String m_verifyEndpoint, m_productsEndpoint, m_secret, m_userId, m_analyticsId, m_adId;

    /**
     * Snapshot of m_products last passed to NativeStore.Create or ResetProducts.
     */
    static NativeStoreProduct[] m_nativeProducts;

    @Override
    public final void p_OnHttpRequestComplete(c_HttpRequest request) {
        boolean failed;
        if (c_Store.m_transactionRequest == request) {
            c_Store.m_transactionRequest = null;
            failed = false;
            // A response counts as failed when the status is not 200, the body is empty, or the
            // body does not start with "{".
            if (request.p_Status() != 200 || request.p_ResponseText().length() == 0 || bb_std_lang.slice(request.p_ResponseText(), 0, 1).compareTo("{") != 0) {
                failed = true;
            }
            boolean isValid = false;
            bb_std_lang.print("--------------------------------------------------------------------------------");
            bb_std_lang.print("Store.OnHttpRequestComplete response=" + request.p_ResponseText());
            bb_std_lang.print("--------------------------------------------------------------------------------");
            bb_std_lang.print(String.valueOf(bb_app.g_Millisecs()) + " OnHttpRequestComplete transactionRequest isError=" + String.valueOf(failed ? 1 : 0));
            if (!failed) {
                c_EnJsonObject jsonResponse = new c_EnJsonObject().m_EnJsonObject_new4(request.p_ResponseText());
                // Only a response with OK == 1 is examined further. Any other response leaves
                // isValid false, and the transaction is still finished below as invalid but not an
                // error.
                if (jsonResponse.p_Get5("OK", 0) == 1) {
                    int code = jsonResponse.p_Get5("e", 0);
                    String message = jsonResponse.p_Get2("m", "");
                    int uc = jsonResponse.p_Get5("uc", 0);
                    int pc = jsonResponse.p_Get5("pc", 0);
                    c_IntStack itemIds = new c_IntStack().m_IntStack_new2();
                    c_IntStack itemQtys = new c_IntStack().m_IntStack_new2();
                    c_IntStack itemBonuses = new c_IntStack().m_IntStack_new2();
                    int itemId = jsonResponse.p_Get5("it", 0);
                    int itemQty = jsonResponse.p_Get5("iq", 0);
                    int ibQty = jsonResponse.p_Get5("ib", 0);
                    // The single item is used only when id, quantity and bonus are all non-zero.
                    // For example it=5, iq=2, ib=0 pushes nothing.
                    if (itemId != 0 && itemQty != 0 && ibQty != 0) {
                        itemIds.p_Push11(itemId);
                        itemQtys.p_Push11(itemQty);
                        itemBonuses.p_Push11(ibQty);
                    }
                    c_EnJsonArray itsJSON = jsonResponse.p_GetArray("its");
                    c_EnJsonArray iqsJSON = jsonResponse.p_GetArray("iqs");
                    c_EnJsonArray ibsJSON = jsonResponse.p_GetArray("ibs");
                    if (itsJSON != null && iqsJSON != null && ibsJSON != null) {
                        // The arrays are appended after the single item only when all three are
                        // present, non-empty and of equal length. Otherwise they are ignored
                        // without any signal, and missing elements read as 0.
                        if (itsJSON.p_Length() > 0 && iqsJSON.p_Length() == itsJSON.p_Length() && ibsJSON.p_Length() == iqsJSON.p_Length()) {
                            int i = 0;
                            int jSONLen = itsJSON.p_Length();
                            while (i < jSONLen) {
                                itemIds.p_Push11(itsJSON.p_Get12(i, 0));
                                itemQtys.p_Push11(iqsJSON.p_Get12(i, 0));
                                itemBonuses.p_Push11(ibsJSON.p_Get12(i, 0));
                                i++;
                            }
                        }
                    }
                    c_StoreProduct product = c_Store.m_GetProduct(c_Store.m_transactionSku);

                    bb_std_lang.print("NativeStore OnHttpRequestComplete sku = " + c_Store.m_transactionSku);
                    // Code 104 is accepted for any sku, even one with no listed product, so
                    // product may be null. Code 2 is accepted only for a listed subscription (type
                    // 3). For example, code 2 for a consumable leaves isValid false and no handler
                    // is called.
                    if (code == 104 || (code == 2 && product != null && product.p_Type() == 3)) {
                        isValid = true;
                        bb_std_lang.print("NativeStore OnHttpRequestComplete success sku = " + c_Store.m_transactionSku);
                        if (c_Store.m_storeHandler != null) {
                            c_Store.m_storeHandler.p_OnPurchaseValidated2(c_Store.m_transactionId, c_Store.m_transactionSku, uc, pc, itemIds, itemBonuses, itemQtys, c_Store.m_transactionReceipt);
                        }

                        // The handler is removed after this call so that m_Update, which looks up
                        // the same sku when the buy result arrives, does not call it a second
                        // time.
                        c_IOnStoreBuyProductComplete buyHandler = c_Store.m_buyHandlers.p_Get7(c_Store.m_transactionSku);
                        if (buyHandler != null) {
                            buyHandler.p_OnStoreBuyProductComplete(0, product, c_Store.m_transactionId);
                            c_Store.m_buyHandlers.p_Remove3(c_Store.m_transactionSku);
                        }
                    }
                }
            }
            NativeStore.GetTransactionIsHistorical();
            bb_std_lang.print(String.valueOf(bb_app.g_Millisecs()) + " NativeStore.FinishTransaction isValid=" + String.valueOf(isValid ? 1 : 0) + ", isError=" + String.valueOf(failed ? 1 : 0));

            // The transaction is finished on every path so the native queue can move on, with the
            // flags describing the outcome: failed for a bad response, not valid for a rejected
            // one.
            NativeStore.FinishTransaction(isValid, failed);
            // A newly validated subscription is also reported to the subscriptions handler,
            // together with its receipt.
            if (isValid && c_Store.m_getSubcriptionsHandler != null) {
                c_StoreProduct product = c_Store.m_GetProduct(c_Store.m_transactionSku);
                if (product != null && product.p_Type() == 3) {
                    c_EnStack179 subscriptionProducts = new c_EnStack179().m_EnStack_new();
                    subscriptionProducts.p_Push667(product);
                    c_Store.m_getSubcriptionsHandler.p_OnStoreGetSubscriptionProductsComplete(0, new c_StoreProduct[]{product}, c_Store.m_transactionReceipt);
                } else if (c_Store.m_transactionSku.compareTo("refresh_receipt") == 0) {
                }
            }
            // Clearing the id lets m_Update pick up the next pending native transaction.
            c_Store.m_transactionId = "";
            c_Store.m_transactionSku = "";
            c_Store.m_transactionReceipt = "";
        } else if (c_Store.m_productsRequest == request) {
            c_Store.m_productsRequest = null;
            failed = false;
            if (request.p_Status() != 200 || request.p_ResponseText().length() == 0 || bb_std_lang.slice(request.p_ResponseText(), 0, 1).compareTo("{") != 0) {
                failed = true;
            }
            if (!failed) {
                // Each server entry whose sku matches a registered product marks that product
                // valid and stores the server's price. Skus that were never registered are
                // skipped.
                c_EnJsonArray productsJSON = new c_EnJsonObject().m_EnJsonObject_new4(request.p_ResponseText()).p_GetArray("products");
                if (productsJSON != null) {
                    for (int i2 = 0; i2 < productsJSON.p_Length(); i2++) {
                        c_EnJsonObject productJSON = productsJSON.p_GetObject2(i2);
                        if (productJSON != null) {
                            String sku = productJSON.p_Get2("sku", "");
                            c_Enumerator23 p_ObjectEnumerator = m_products.p_ObjectEnumerator();
                            // The loop skips non-matching products with continue and leaves after
                            // the first match or at the end, so only the first product with that
                            // sku is updated.
                            while (true) {
                                NativeStoreProduct product2;
                                if (p_ObjectEnumerator.p_HasNext()) {
                                    product2 = p_ObjectEnumerator.p_NextObject();
                                    if (sku.compareTo(product2.sku) != 0) {
                                        continue;
                                    }
                                } else {
                                    product2 = null;
                                }
                                if (product2 != null) {
                                    product2.valid = true;
                                    product2.price = productJSON.p_Get2("price", "");
                                }
                                break;
                            }
                        }
                    }
                }
                // Lists are rebuilt only on success; after a failure the previous lists and map
                // stay as they were.
                m_SetupProductLists();
            }
            // Completion is reported as 1 for failure and 0 for success. Event 600 fires only when
            // a store handler is set.
            if (c_Store.m_creating) {
                c_Store.m_creating = false;
                if (c_Store.m_storeHandler != null) {
                    c_Store.m_storeHandler.p_OnStoreCreateComplete(failed ? 1 : 0);
                    c_EventManager.m_CallEvent3(600, failed ? 1 : 0);
                }
            }
            if (c_Store.m_queryingProducts) {
                c_Store.m_queryingProducts = false;
                if (c_Store.m_storeHandler != null) {
                    c_Store.m_storeHandler.p_OnStoreQueryProductsComplete(failed ? 1 : 0);
                }
            }
        } else if (c_Store.m_subscriptionOfferRequest == request) {
            c_Store.m_subscriptionOfferRequest = null;
            failed = false;
            if (request.p_Status() != 200 || request.p_ResponseText().length() == 0 || bb_std_lang.slice(request.p_ResponseText(), 0, 1).compareTo("{") != 0) {
                failed = true;
            }
            if (!failed) {
                c_EnJsonObject jsonObject = new c_EnJsonObject().m_EnJsonObject_new4(request.p_ResponseText());

                // Every offer field defaults to "" when absent, and all of them go to the product
                // matching the returned sku.
                String sku = jsonObject.p_GetString("sku", "");
                String offerData = jsonObject.p_GetString("offer", "");
                String offerSignature = jsonObject.p_GetString("signature", "");
                String offerNonce = jsonObject.p_GetString("nonce", "");
                String offerTimestamp = jsonObject.p_GetString("timestamp", "");
                String offerKeyId = jsonObject.p_GetString("keyId", "");

                // A sku that is not in m_productMap is ignored, so no offer is created.
                NativeStoreProduct nativeproduct = c_Store.m_GetProduct(sku);
                if (nativeproduct != null)
                    nativeproduct.CreateSubscriptionOffer(offerData, offerKeyId, offerNonce, offerSignature, offerTimestamp);
            }
        } else if (c_Store.m_gpStatusRequest == request) {
            c_Store.m_gpStatusRequest = null;
            failed = false;
            // Unlike the other responses, this one does not require the body to start with "{".
            if (request.p_Status() != 200 || request.p_ResponseText().length() == 0) {
                failed = true;
            }
            if (!failed) {
                // Passing nowTime 0 means the expiry-forced change in m_UpdateSubscriptionProducts
                // applies only when a receipt's expirationTime is negative.
                c_EnJsonObject jsonObjectData = new c_EnJsonObject().m_EnJsonObject_new4(request.p_ResponseText());
                // Update subscription product info from the status response
                c_Store.m_UpdateSubscriptionProducts(jsonObjectData, 0);
            }
        }
    }

    public final c_Store m_Store_new() {
        return this;
    }

    /**
     * Returns null for a duplicate. The check uses m_productMap, which holds only products already
     * listed by m_SetupProductLists, so products pushed here but not yet listed are not seen by
     * it.
     */
    public static c_StoreProduct m_AddProduct(String _sku, String _identifier, int _type, String _title, String _price, int _item) {
        if (c_Store.m_productMap.p_Contains(_sku)) {
            return null;
        }
        c_StoreProduct product = new c_StoreProduct().m_StoreProduct_new();
        product.sku = _sku;
        product.item = _item;
        product.identifier = _identifier;
        product.title = _title;
        product.price = _price;
        product.type = _type;
        // The product is not put in m_productMap here. m_GetProduct finds it only after it is
        // marked valid and m_SetupProductLists runs.
        c_Store.m_products.p_Push667(product);
        return product;
    }

    /**
     * Always returns 0; the outcome arrives through the handler. The call is ignored, with no
     * callback, while a buy is in progress. The handler gets 1 at once while creating or querying,
     * or when the sku is not listed.
     */
    public static int m_BuyProduct2(String _sku, c_IOnStoreBuyProductComplete _handler) {
        if (c_Store.m_buyingProduct) {
            return 0;
        }
        if (c_Store.m_creating || c_Store.m_queryingProducts) {
            if (_handler != null) {
                _handler.p_OnStoreBuyProductComplete(1, null, "");
            }
            return 0;
        }
        c_Store.m_buyProduct = null;
        c_Store.m_buyProduct = c_Store.m_GetProduct(_sku);
        if (c_Store.m_buyProduct != null) {
            // The handler is stored before the native call so that m_Update and the validation
            // response can find it by sku.
            c_Store.m_buyHandlers.p_Set61(_sku, _handler);
            c_Store.m_buyTransactionId = "";
            // This flag makes m_Update poll BuyProductResult and record the id of the next
            // transaction it picks up as m_buyTransactionId.
            c_Store.m_buyingProduct = true;

            // Make Purchase the native way
            NativeStore.BuyProduct(c_Store.m_buyProduct);

            return 0;
        }
        if (_handler != null) {
            _handler.p_OnStoreBuyProductComplete(1, null, "");
        }
        return 0;
    }

    /**
     * Modifies the product objects in place: an empty identifier is set to the sku, for example
     * sku "coins" with identifier "" ends up with identifier "coins". The array keeps the stack's
     * order.
     */
    public static NativeStoreProduct[] m_ConvertProductsToNativeStoreProducts(c_Stack83 _products) {
        NativeStoreProduct[] nativeProducts = new NativeStoreProduct[_products.p_Length()];
        for (int i = 0; i < _products.p_Length(); i++) {
            NativeStoreProduct product = _products.p_Get8(i);
            if (product.identifier.length() == 0) {
                product.identifier = product.sku;
            }
            nativeProducts[i] = product;
        }
        return nativeProducts;
    }

    /**
     * Stores the configuration, hands a snapshot of the registered products to the native layer
     * and sets m_creating. Completion is normally reported later by m_Update, through
     * NativeStore.CreateResult, or by the products response.
     */
    public static int m_Create(c_IStoreHandler _handler, String _verifyEndpoint, String _secret, String _userId, String _adId, String _productsEndpoint) {
        c_Store.m_instance = new c_Store().m_Store_new();
        c_Store.m_verifyEndpoint = _verifyEndpoint;
        c_Store.m_productsEndpoint = _productsEndpoint;
        c_Store.m_secret = _secret;
        c_Store.m_userId = _userId;
        c_Store.m_adId = _adId;
        c_Store.m_storeHandler = _handler;
        c_Store.m_nativeProducts = m_ConvertProductsToNativeStoreProducts(c_Store.m_products);
        // Set before NativeStore.Create so that m_Update starts polling for the create result.
        c_Store.m_creating = true;
        NativeStore.Create(c_Store.m_nativeProducts);
        NativeStore.SetUserId(_userId);
        if (c_Store.m_storeHandler != null) {
            // m_creating was set to true just above, so this branch runs only if it is cleared
            // during the native calls.
            if (!c_Store.m_creating) {
                c_Store.m_storeHandler.p_OnStoreCreateComplete(0);
                c_EventManager.m_CallEvent3(600, 0);
                return 0;
            }
        }
        return 0;
    }

    static boolean m_gettingOwnedProducts;
    static c_IOnStoreGetOwnedProductsComplete m_getOwnedHandler;
    /**
     * Ignored while an owned-products query is already pending. While creating or querying, the
     * handler gets 1 with an empty array. Otherwise m_Update delivers the result.
     */
    public static int m_GetOwnedProducts(c_IOnStoreGetOwnedProductsComplete _handler) {
        if (c_Store.m_gettingOwnedProducts) {
            return 0;
        }
        if (c_Store.m_creating || c_Store.m_queryingProducts) {
            if (_handler != null) {
                _handler.p_OnStoreGetOwnedProductsComplete(1, new c_StoreProduct[0]);
            }
            return 0;
        }
        c_Store.m_getOwnedHandler = _handler;
        c_Store.m_gettingOwnedProducts = true;
        NativeStore.GetOwnedProducts();
        return 0;
    }

    static c_IOnStoreGetSubscriptionProductsComplete m_getSubcriptionsHandler;
    /**
     * Returns null for any sku that m_SetupProductLists has not listed as valid.
     */
    public static c_StoreProduct m_GetProduct(String _sku) {
        return c_Store.m_productMap.p_Get7(_sku);
    }

    public static boolean m_HaveProducts() {
        return bb_std_lang.length(c_Store.m_allProducts) > 0;
    }

    /**
     * Busy while the native layer has pending transactions, before m_Create, or while any create,
     * query, owned or buy operation is running.
     */
    public static boolean m_IsBusy() {
        if (NativeStore.Transactions()) {
            return true;
        }
        if (c_Store.m_instance == null) {
            return true;
        }
        if (c_Store.m_creating || c_Store.m_queryingProducts || c_Store.m_gettingOwnedProducts || c_Store.m_buyingProduct) {
            return true;
        }
        return false;
    }

    /**
     * Maps a native product id to the sku of the first product with that identifier. An id with no
     * match comes back unchanged, for example "abc" returns "abc".
     */
    public static String m_ProductIdToSku(String _productId) {
        int l = c_Store.m_products.p_Length();
        for (int i = 0; i < l; i++) {
            NativeStoreProduct prod = c_Store.m_products.p_Get8(i);
            if (prod.identifier.compareTo(_productId) == 0) {
                return prod.sku;
            }
        }
        return _productId;
    }

    /**
     * Has no busy check. m_Update reports the result when QueryProductsResult is no longer -1.
     */
    public static int m_QueryProducts() {
        c_Store.m_queryingProducts = true;
        // Query Products the native way
        NativeStore.QueryProducts();
        return 0;
    }

    static boolean m_buyingProduct;
    static c_StoreProduct m_buyProduct;
    /**
     * Sends the current registered list to the native layer again and replaces the stored
     * snapshot.
     */
    public static int m_ResetProducts() {
        NativeStoreProduct[] nativeProducts = m_ConvertProductsToNativeStoreProducts(c_Store.m_products);
        NativeStore.ResetProducts(nativeProducts);
        c_Store.m_nativeProducts = nativeProducts;
        return 0;
    }

    public static int m_Resume() {
        NativeStore.Resume();
        return 0;
    }

    public static int m_SetProvisionHandler(c_IStoreProvisionHandler _provisionHandler) {
        c_Store.m_provisionHandler = _provisionHandler;
        return 0;
    }

    public static int m_SetSecret(String _secret) {
        c_Store.m_secret = _secret;
        return 0;
    }

    /**
     * Also forwards the id to the native layer at once.
     */
    public static int m_SetUserId(String _userId) {
        c_Store.m_userId = _userId;
        NativeStore.SetUserId(c_Store.m_userId);
        return 0;
    }

    /**
     * Rebuilds the four arrays from products marked valid, in registration order. A valid product
     * with a type other than 1, 2 or 3 appears only in the all-products array. Map entries are
     * added or overwritten here but never removed.
     */
    public static int m_SetupProductLists() {
        c_Stack83 allProductsStack = new c_Stack83().m_Stack_new();
        c_Stack83 consumableProductsStack = new c_Stack83().m_Stack_new();
        c_Stack83 permanentProductsStack = new c_Stack83().m_Stack_new();
        c_Stack83 subscriptionProductsStack = new c_Stack83().m_Stack_new();
        c_Enumerator23 p_ObjectEnumerator = c_Store.m_products.p_ObjectEnumerator();
        while (p_ObjectEnumerator.p_HasNext()) {
            c_StoreProduct product = p_ObjectEnumerator.p_NextObject();
            if (product.valid) {
                allProductsStack.p_Push667(product);
                c_Store.m_productMap.p_Set44(product.sku, product);
                if (product.type == 1) {
                    consumableProductsStack.p_Push667(product);
                }
                if (product.type == 2) {
                    permanentProductsStack.p_Push667(product);
                }
                if (product.type == 3) {
                    subscriptionProductsStack.p_Push667(product);
                }
            }
        }
        c_Store.m_allProducts = allProductsStack.p_ToArray();
        c_Store.m_consumableProducts = consumableProductsStack.p_ToArray();
        c_Store.m_permanentProducts = permanentProductsStack.p_ToArray();
        c_Store.m_subscriptionProducts = subscriptionProductsStack.p_ToArray();
        return 0;
    }

    /**
     * Must be called regularly. Every native result polled here is -1 while pending and the final
     * code once done.
     */
    public static int m_Update() {
        if (c_Store.m_creating) {
            int createResult = NativeStore.CreateResult();
            if (createResult > -1) {
                // Lists are rebuilt only when the result is 0, but completion is reported for any
                // finished result.
                if (createResult == 0) {
                    m_SetupProductLists();
                }
                c_Store.m_creating = false;
                if (c_Store.m_storeHandler != null) {
                    c_Store.m_storeHandler.p_OnStoreCreateComplete(createResult);
                    c_EventManager.m_CallEvent3(600, createResult);
                }
            }
        }

        if (c_Store.m_queryingProducts) {
            int queryProductsResult = NativeStore.QueryProductsResult();
            if (queryProductsResult > -1) {
                if (queryProductsResult == 0) {
                    m_SetupProductLists();
                }
                c_Store.m_queryingProducts = false;
                if (c_Store.m_storeHandler != null) {
                    c_Store.m_storeHandler.p_OnStoreQueryProductsComplete(queryProductsResult);
                }
            }
        }


        // Only one transaction is handled at a time; the next is read only after m_transactionId
        // has been cleared.
        if (c_Store.m_transactionId.length() == 0 && NativeStore.Transactions()) {
            String transactionId2 = NativeStore.GetTransactionId();
            if (transactionId2.length() != 0) {
                String transactionReceipt = NativeStore.GetTransactionReceipt();
                if (c_Store.m_buyingProduct) {
                    c_Store.m_buyTransactionId = transactionId2;
                }
                c_Store.m_transactionId = transactionId2;
                // The native product id is turned into a sku so that handlers and the server see
                // the store's own sku.
                c_Store.m_transactionSku = c_Store.m_ProductIdToSku(NativeStore.GetTransactionProductId());
                c_Store.m_transactionReceipt = transactionReceipt;
                int provisioned = 0;
                // A provision handler that rejects the product skips server verification and validation
                if (c_Store.m_provisionHandler == null || c_Store.m_provisionHandler.p_StoreProvisionProduct(c_Store.m_transactionSku)) {
                    provisioned = 1;
                }

                // This is the local path, taken when there is no verify endpoint or the provision
                // handler rejected the product. Purchase validation is reported only when the
                // product was provisioned. In both cases the transaction is finished as valid and
                // not an error.
                if (c_Store.m_verifyEndpoint.length() == 0 || provisioned == 0) {
                    if (provisioned != 0 && c_Store.m_storeHandler != null) {
                        // The counts are zero and the item stacks null because no server data
                        // exists on this path.
                        c_Store.m_storeHandler.p_OnPurchaseValidated2(c_Store.m_transactionId, c_Store.m_transactionSku, 0, 0, null, null, null, c_Store.m_transactionReceipt);
                    }

                    bb_std_lang.print(String.valueOf(bb_app.g_Millisecs()) + " NativeStore.FinishTransaction(True, False)");
                    NativeStore.GetTransactionIsHistorical();
                    NativeStore.FinishTransaction(true, false);
                    if (c_Store.m_getSubcriptionsHandler != null) {
                        c_StoreProduct product = c_Store.m_GetProduct(c_Store.m_transactionSku);
                        if (product != null && product.p_Type() == 3) {
                            c_Store.m_getSubcriptionsHandler.p_OnStoreGetSubscriptionProductsComplete(0, new c_StoreProduct[]{product}, c_Store.m_transactionReceipt);
                        }
                    }
                    c_Store.m_transactionId = "";
                    c_Store.m_transactionSku = "";
                    c_Store.m_transactionReceipt = "";
                } else {
                    // Builds form-style fields, with optional ones added only when non-empty. For
                    // example, sku "coins", id "T1", no token, item -1 and user "u" give
                    // "&sku=coins&id=T1&us=u", and then "&as=GP" is appended.
                    String data = "&sku=" + c_Store.m_transactionSku + "&id=" + c_Store.m_transactionId;
                    String token = NativeStore.GetPurchaseToken();
                    if (token.length() != 0) {
                        data = data + "&pt=" + token;
                    }

                    if (c_Store.m_transactionSku.length() != 0) {
                        NativeStoreProduct product2 = c_Store.m_GetProduct(c_Store.m_transactionSku);
                        // An item value of -1 means the product has no item to send.
                        if (!(product2 == null || product2.item == -1)) {
                            data = data + "&it=" + String.valueOf(product2.item);
                        }
                    }

                    if (c_Store.m_userId.length() != 0) {
                        data = data + "&us=" + c_Store.m_userId;
                    }

                    if (c_Store.m_analyticsId.length() != 0) {
                        data = data + "&ani=" + c_Store.m_analyticsId;
                    }

                    if (c_Store.m_adId.length() != 0) {
                        data = data + "&adid=" + c_Store.m_adId;
                    }

                    // The receipt is passed separately from the fields. The response reaches
                    // p_OnHttpRequestComplete through m_instance, and m_transactionId stays set
                    // until then, which blocks further transactions.
                    c_Store.m_transactionRequest = c_GoogleAppEngine.m_Post(c_Store.m_verifyEndpoint, data + "&as=GP", transactionReceipt, c_Store.m_secret, c_Store.m_instance, true);
                }
            }
        }

        // On result 0, the listed permanent and subscription arrays are filtered by their owned
        // flags. On any other finished result, both handlers get that code with empty arrays.
        if (c_Store.m_gettingOwnedProducts) {
            int getOwnedProductsResult = NativeStore.GetOwnedProductsResult();
            if (getOwnedProductsResult > -1) {
                c_Store.m_gettingOwnedProducts = false;
                c_Stack83 ownedPermanentProducts = new c_Stack83().m_Stack_new();
                c_Stack83 ownedSubscriptionProducts = new c_Stack83().m_Stack_new();
                if (getOwnedProductsResult == 0) {
                    for (int i = 0; i < bb_std_lang.length(c_Store.m_permanentProducts); i++) {
                        if (c_Store.m_permanentProducts[i].owned) {
                            ownedPermanentProducts.p_Push667(c_Store.m_permanentProducts[i]);
                        }
                    }

                    for (int i2 = 0; i2 < bb_std_lang.length(c_Store.m_subscriptionProducts); i2++) {
                        if (c_Store.m_subscriptionProducts[i2].owned) {
                            ownedSubscriptionProducts.p_Push667(c_Store.m_subscriptionProducts[i2]);
                        }
                    }
                }
                if (c_Store.m_getOwnedHandler != null) {
                    // The handler is cleared before it is called, so the callback can start a new
                    // owned-products query.
                    c_IOnStoreGetOwnedProductsComplete getOwnedProductsComplete = c_Store.m_getOwnedHandler;
                    c_Store.m_getOwnedHandler = null;
                    getOwnedProductsComplete.p_OnStoreGetOwnedProductsComplete(getOwnedProductsResult, ownedPermanentProducts.p_ToArray());
                }
                // The subscriptions handler is not cleared; it receives every owned-products
                // result.
                if (c_Store.m_getSubcriptionsHandler != null) {
                    c_Store.m_getSubcriptionsHandler.p_OnStoreGetSubscriptionProductsComplete(getOwnedProductsResult, ownedSubscriptionProducts.p_ToArray(), "");
                }
            }
        }

        if (c_Store.m_buyingProduct) {
            int buyProductResult = NativeStore.BuyProductResult();
            if (buyProductResult > -1) {
                c_Store.m_buyingProduct = false;
                // Only permanent products (type 2) are marked owned locally after a successful
                // buy.
                if (buyProductResult == 0 && c_Store.m_buyProduct.type == 2) {
                    c_Store.m_buyProduct.owned = true;
                }
                // The handler is removed only on success. After a failed buy it is called but
                // stays registered until the next buy of that sku replaces it.
                c_IOnStoreBuyProductComplete buyProductComplete = c_Store.m_buyHandlers.p_Get7(c_Store.m_buyProduct.p_Sku());
                if (buyProductComplete != null) {
                    if (buyProductResult == 0) {
                        c_Store.m_buyHandlers.p_Remove3(c_Store.m_buyProduct.p_Sku());
                    }

                    buyProductComplete.p_OnStoreBuyProductComplete(buyProductResult, c_Store.m_buyProduct, c_Store.m_buyTransactionId);
                }
                c_Store.m_buyProduct = null;
            }
        }

        return 0;
    }

    /**
     * Merges subscription data, keyed by sku, into listed products. Returns the products that
     * changed, or null if none did, and fires event 601 when any changed.
     */
    public static c_EnStack179 m_UpdateSubscriptionProducts(c_EnJsonObject receipts, int nowTime) {
        if (receipts == null) {
            return null;
        }

        c_StoreProduct product;
        boolean changed = false;
        c_EnStack179 changedproducts = null;
        c_KeyEnumerator2 p_ObjectEnumerator2 = receipts.p_Keys().p_ObjectEnumerator();
        while (p_ObjectEnumerator2.p_HasNext()) {
            String sku = p_ObjectEnumerator2.p_NextObject();
            c_EnJsonObject subscriptionData = receipts.p_GetObject(sku);
            // Receipt keys with no listed product are skipped.
            product = m_GetProduct(sku);
            if (product != null) {
                changed = false;
                int firstPurchaseTime = subscriptionData.p_GetInt("firstPurchaseTime", 0);
                int purchaseTime = subscriptionData.p_GetInt("purchaseTime", 0);
                int expirationTime = subscriptionData.p_GetInt("expirationTime", 0);
                String transactionId = subscriptionData.p_GetString("transactionId", "");
                String originalTransactionId = subscriptionData.p_GetString("originalTransactionId", "");
                boolean isFreeTrial = subscriptionData.p_GetBool("isTrialPeriod", false);
                int autoRenewStatus = subscriptionData.p_GetInt("renewStatus", -1);
                int expirationIntent = subscriptionData.p_GetInt("expirationIntent", -1);
                // Subscription id format: originalTransactionId, then firstPurchaseTime, joined
                // and ended by "_". For example "T9" and 1000 give "T9_1000_".
                String statup = originalTransactionId + "_" + String.valueOf(firstPurchaseTime) + "_";


                // Zero or empty fields count as absent and never overwrite stored values. A
                // missing renewStatus or expirationIntent defaults to -1, not 0, so it does
                // overwrite a stored value that is not -1.
                if (firstPurchaseTime != 0 && firstPurchaseTime != product.firstPurchaseTime) {
                    product.firstPurchaseTime = firstPurchaseTime;
                    changed = true;
                }
                if (purchaseTime != 0 && purchaseTime != product.purchaseTime) {
                    product.purchaseTime = purchaseTime;
                    changed = true;
                }
                if (expirationTime != 0 && expirationTime != product.expirationTime) {
                    product.expirationTime = expirationTime;
                    changed = true;
                }
                if (transactionId.length() != 0 && transactionId.compareTo(product.transactionId) != 0) {
                    product.transactionId = transactionId;
                    changed = true;
                }
                if (autoRenewStatus != 0 && autoRenewStatus != product.p_AutoRenewStatus()) {
                    product.autoRenewStatus = autoRenewStatus;
                    changed = true;
                }
                if (expirationIntent != 0 && expirationIntent != product.p_ExpirationIntent()) {
                    product.expirationIntent = expirationIntent;
                    changed = true;
                }
                // This only ever sets isFreeTrial to true; it is never reset to false here.
                if (isFreeTrial && isFreeTrial != product.isFreeTrial) {
                    product.isFreeTrial = isFreeTrial;
                    changed = true;
                }
                // The id is updated only when both originalTransactionId and firstPurchaseTime are
                // present.
                if (originalTransactionId.length() != 0 && statup.compareTo(product.subscriptionId) != 0 && firstPurchaseTime != 0) {
                    product.subscriptionId = statup;
                    changed = true;
                }
                // An expired subscription with a positive intent is reported even if no field
                // differs. For example intent 1, nowTime 2000 and expirationTime 1500 mark it
                // changed.
                if (expirationIntent > 0 && nowTime > expirationTime) {
                    changed = true;
                }
                if (changed) {
                    // The stack is created only on the first change, which is why a null return
                    // means nothing changed.
                    if (changedproducts == null) {
                        changedproducts = new c_EnStack179().m_EnStack_new();
                    }

                    changedproducts.p_Push667(product);
                }
            }
        }
        if (changedproducts != null && changedproducts.p_Length() > 0) {
            // Event 601 carries the stack of changed products.
            c_EventManager.m_CallEvent(601, c_EventData.m_CreateObjectData(changedproducts), c_EventData.m_Create(false), null);
        }
        return changedproducts;
    }

}
