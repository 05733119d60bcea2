/*
 * Read-only accessors over store product fields inherited from NativeStoreProduct, each returned
 * unchanged. m_StoreProduct_new does no setup and just returns the instance.
 */
package com.solvelix.wordvistas;

class c_StoreProduct extends NativeStoreProduct {
    public final int p_AutoRenewStatus() {
        return this.autoRenewStatus;
    }

    public final int p_ExpirationIntent() {
        return this.expirationIntent;
    }

    public final String p_Price() {
        return this.price;
    }

    public final String p_Sku() {
        return this.sku;
    }

    public final int p_Type() {
        return this.type;
    }

    public final c_StoreProduct m_StoreProduct_new() {
        return this;
    }
}
