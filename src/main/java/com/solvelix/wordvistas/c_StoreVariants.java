/*
 * Holds store variants as JSON objects keyed by variant id in the static m_variants map. m_Get
 * returns a stored variant, or the one under "variant1" for an unknown id, and an unknown
 * non-empty id also sends a server request. The reply reaches p_OnHttpRequestComplete, which
 * merges it with m_Add, saves it locally and resets the store products. m_Load overwrites entries
 * instead of merging, then also resets the products.
 */
package com.solvelix.wordvistas;

class c_StoreVariants implements c_IOnHttpRequestComplete {
    public c_StoreVariants() {
    }

    public final c_StoreVariants m_StoreVariants_new() {
        return this;
    }

    static c_StringEnMap11 m_variants;
    /**
     * Created on the first request and passed as the completion callback, so every reply lands on
     * this one shared object.
     */
    static c_StoreVariants m_instance;

    public static boolean m_Contains(String variantId) {
        return m_variants.p_Contains(variantId);
    }

    public static c_EnJsonObject m_Get(String variantId) {
        if (m_Contains(variantId)) {
            return m_variants.p_Get7(variantId);
        }
        // Unknown variant: ask the server for it and use the default one meanwhile.
        if (variantId.length() != 0) {
            m_RequestFromServer(variantId);
        }
        return m_variants.p_Get7("variant1");
    }

    /**
     * Overwrites ids that already exist with the new objects, and skips keys whose value is not an
     * object.
     */
    public static int m_Load(c_EnJsonObject json) {
        if (json == null) {
            return 0;
        }
        c_KeyEnumerator2 keys = json.p_Keys().p_ObjectEnumerator();
        while (keys.p_HasNext()) {
            String key = keys.p_NextObject();
            c_EnJsonObject variant = json.p_GetObject(key);
            if (variant != null) {
                m_variants.p_Set62(key, variant);
            }
        }
        c_AppStore.m_ResetProducts();
        return 0;
    }

    public static int m_Add(c_EnJsonObject json) {
        if (json == null) {
            return 0;
        }
        c_KeyEnumerator2 keys = json.p_Keys().p_ObjectEnumerator();
        while (keys.p_HasNext()) {
            String key = keys.p_NextObject();
            c_EnJsonObject variant = json.p_GetObject(key);
            // Ids already present are kept, so a server reply never replaces a loaded variant.
            if (variant != null && !m_variants.p_Contains(key)) {
                m_variants.p_Set62(key, variant);
            }
        }
        return 0;
    }

    public static int m_RequestFromServer(String variantId) {
        if (m_instance == null) {
            m_instance = new c_StoreVariants().m_StoreVariants_new();
        }
        // If game data is not yet loaded, nothing is sent and no retry is queued here.
        if (c_GameData.m_Loaded2()) {
            c_Account.m_ServerPost("stda", "&sid=" + variantId, "", m_instance, true, true);
        }
        return 0;
    }

    public final void p_OnHttpRequestComplete(c_HttpRequest request) {
        // A failure is status -1 or a body equal to "error". Either way the map and the local copy
        // stay unchanged.
        boolean failed = request.p_Status() == -1 || request.p_ResponseText().compareTo("error") == 0;
        if (!failed) {
            c_EnJsonObject json = new c_EnJsonObject().m_EnJsonObject_new4(request.p_ResponseText());
            m_Add(json);
            c_AppData.m_SetLocalStoreVariant(json);
            c_AppStore.m_ResetProducts();
        }
    }
}
