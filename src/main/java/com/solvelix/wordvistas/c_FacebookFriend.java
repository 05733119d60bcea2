/*
 * Holds one friend's id, names and picture URL, built either from explicit strings or from a JSON
 * object whose name fields pass through c_Util.m_DecodeString.
 */
package com.solvelix.wordvistas;

class c_FacebookFriend {
    String m_userId = "";
    String m_firstName = "";
    String m_userName = "";
    String m_lastName = "";
    String m_picUrl = "";

    public final c_FacebookFriend m_FacebookFriend_new(String userId, String userName, String firstName, String lastName, String picUrl) {
        this.m_userId = userId;
        this.m_userName = userName;
        this.m_firstName = firstName;
        this.m_lastName = lastName;
        this.m_picUrl = picUrl;
        return this;
    }

    /**
     * A null object leaves every field at its empty-string default, and a missing key also yields
     * an empty string. The id and picture URL are stored without decoding.
     */
    public final c_FacebookFriend m_FacebookFriend_new2(c_EnJsonObject object) {
        if (object != null) {
            this.m_userId = object.p_GetString("uid", "");
            this.m_userName = c_Util.m_DecodeString(object.p_GetString("nm", ""));
            this.m_firstName = c_Util.m_DecodeString(object.p_GetString("fn", ""));
            this.m_lastName = c_Util.m_DecodeString(object.p_GetString("ln", ""));
            this.m_picUrl = object.p_GetString("pu", "");
        }
        return this;
    }

    public final String p_UserId() {
        return m_userId;
    }

    public final String p_FirstName() {
        return m_firstName;
    }
}
