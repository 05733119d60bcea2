package com.solvelix.wordvistas;

/**
 * Missing JSON keys leave each field as an empty string.
 */
class FacebookFriend {
    String userId = "";
    String firstName = "";
    String userName = "";
    String lastName = "";
    String picUrl = "";

    public final FacebookFriend initFields(String userId, String userName, String firstName, String lastName, String picUrl) {
        this.userId = userId;
        this.userName = userName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.picUrl = picUrl;
        return this;
    }

    /**
     * Names are run through Util.decodeString; the id and picture URL are stored as received.
     */
    public final FacebookFriend init(EnJsonObject object) {
        if (object != null) {
            this.userId = object.getString("uid", "");
            this.userName = Util.decodeString(object.getString("nm", ""));
            this.firstName = Util.decodeString(object.getString("fn", ""));
            this.lastName = Util.decodeString(object.getString("ln", ""));
            this.picUrl = object.getString("pu", "");
        }
        return this;
    }

    public final String userId() {
        return userId;
    }

    public final String firstName() {
        return firstName;
    }
}
