/*
 * Tracks a store product's cooldown by sku and group, with an expiration of now plus the product's
 * cooldown. An expiration of zero or less marks the cooldown as indefinite, and the state is saved
 * and loaded through the JSON keys "sk", "gr" and "ex".
 */
package com.solvelix.wordvistas;

class c_OfferCooldown {
    String m_Sku = "";
    int m_Group=0;
    int m_Expiration = 0;

    public final c_OfferCooldown m_OfferCooldown_new(c_EnJsonObject object) {
        m_Sku = object.p_GetString("sk", "null");
        m_Group = object.p_GetInt("gr", 0);

        m_Expiration = object.p_GetInt("ex", 0);
        // A stored expiration of zero or less is rebuilt from the product's current cooldown, so
        // loading restarts the timer from now. A product with no cooldown, or an unknown sku,
        // leaves the cooldown indefinite.
        if (m_Expiration <= 0) {
            c_AppStoreProduct prod = c_AppStore.m_GetProduct2(m_Sku);
            if (prod != null) {
                if (prod.m_Cooldown > 0) m_Expiration = c_Util.m_UTCTime() + prod.m_Cooldown;
            }
        }
        return this;
    }

    public final c_OfferCooldown m_OfferCooldown_new2(c_AppStoreProduct prod) {
        p_Update4(prod);
        return this;
    }

    public final c_EnJsonObject p_CreateJson() {
        c_EnJsonObject data = new c_EnJsonObject().m_EnJsonObject_new();
        data.p_Set2("sk", m_Sku);
        data.p_Set5("gr", m_Group);
        data.p_Set5("ex", m_Expiration);
        return data;
    }

    public final boolean p_Expired() {
        return c_Util.m_UTCTime() > m_Expiration;
    }

    public final boolean p_Indefinite() {
        return m_Expiration <= 0;
    }

    public final int p_Update4(c_AppStoreProduct prod) {
        if (prod != null) {
            m_Sku = prod.m_Sku;
            m_Group = prod.m_Group;
            if (prod.m_Cooldown > 0) {
                m_Expiration = c_Util.m_UTCTime() + prod.m_Cooldown;
            } else m_Expiration = 0;
        }
        return 0;
    }

    public final c_OfferCooldown m_OfferCooldown_new3() {
        return this;
    }
}
