/*
 * Holds one request's id, user id and name, message, data, action and object id, filled either
 * from explicit strings or from a JSON object.
 */
package com.solvelix.wordvistas;

class c_FacebookRequest {
    String m_requestId = "";
    String m_userId = "";
    String m_userName = "";
    String m_message = "";
    String m_data = "";
    String m_action = "";
    String m_objectId = "";

    public final c_FacebookRequest m_FacebookRequest_new(String requestId, String userId, String userName, String message, String data, String action, String objectId) {
        this.m_requestId = requestId;
        this.m_userId = userId;
        this.m_userName = userName;
        this.m_message = message;
        this.m_data = data;
        this.m_action = action;
        this.m_objectId = objectId;
        return this;
    }

    /**
     * Reads the keys rid, uid, nm, ms, dt, ac and ob. Only the name, message and data values pass
     * through c_Util.m_DecodeString. A null object or a missing key leaves the empty-string
     * default.
     */
    public final c_FacebookRequest m_FacebookRequest_new2(c_EnJsonObject object) {
        if (object != null) {
            this.m_requestId = object.p_GetString("rid", "");
            this.m_userId = object.p_GetString("uid", "");
            this.m_userName = c_Util.m_DecodeString(object.p_GetString("nm", ""));
            this.m_message = c_Util.m_DecodeString(object.p_GetString("ms", ""));
            this.m_data = c_Util.m_DecodeString(object.p_GetString("dt", ""));
            this.m_action = object.p_GetString("ac", "");
            this.m_objectId = object.p_GetString("ob", "");
        }
        return this;
    }

    public final String p_RequestId() {
        return m_requestId;
    }
}
