/*
 * Holds an offer's product id, announced flag and expiration time. It is built either from a JSON
 * object or from direct values, and p_CreateJson writes the same short keys "id", "an" and "ex" so
 * a saved offer loads back unchanged.
 */
package com.solvelix.wordvistas;

class c_Offer {
    String m_ProductID = "";
    boolean m_Announced = false;
    int m_Expiration = 0;

    public final c_Offer m_Offer_new(c_EnJsonObject object) {
        // A missing id becomes the literal text "null", not a Java null.
        m_ProductID = object.p_GetString("id", "null");
        m_Announced = object.p_GetBool("an", false);
        m_Expiration = object.p_GetInt("ex", 0);
        return this;
    }

    public final c_Offer m_Offer_new2(String sku, int expTimeUTC, boolean isAnnounced) {
        m_ProductID = sku;
        m_Expiration = expTimeUTC;
        m_Announced = isAnnounced;
        return this;
    }

    public final c_EnJsonObject p_CreateJson() {
        c_EnJsonObject data = new c_EnJsonObject().m_EnJsonObject_new();
        data.p_Set2("id", m_ProductID);
        data.p_Set6("an", m_Announced);
        data.p_Set5("ex", m_Expiration);
        return data;
    }

    public final boolean p_Expired() {
        // The comparison is strict, so the offer still counts as live during the exact second
        // equal to m_Expiration.
        return c_Util.m_UTCTime() > m_Expiration;
    }

    public final c_Offer m_Offer_new3() {
        return this;
    }
}
