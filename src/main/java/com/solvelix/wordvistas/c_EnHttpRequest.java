/*
 * Wraps one asynchronous HTTP exchange that can be started again after it finishes. p_Start clears
 * the previous response, optionally signs and URL-encodes the query, then sends a GET or POST with
 * or without a body. p_OnHttpRequestComplete is then called back with the finished request, sets
 * m_mDone and decodes the body according to m_mResponseType. The result becomes raw data, a JSON
 * object, a JSON array or a string. Callers poll p_GetDone and then read p_GetResponseCode, where
 * 0 means success and negative values mark failures.
 */
package com.solvelix.wordvistas;

class c_EnHttpRequest implements c_IOnHttpRequestComplete {
    int m_mRequestType = 0;
    String m_mSharedSecret = "";
    String m_mUrl = "";
    int m_mResponseType = 0;
    boolean m_mDontEscape = false;
    /**
     * True while idle; p_Start refuses to begin another send until the completion callback sets it
     * again.
     */
    boolean m_mDone = true;
    /**
     * Set to -1 after a start or a non-200 status, and stays -6 if m_mShutdown is set at
     * completion. It is -7 for an unhandled body and 0 on success, while type 0 replies take the
     * JSON field e instead.
     */
    int m_mResponseCode = -1;
    String m_mResponseString = "";
    String m_mResponseData = "";
    int m_mResponseDataSize = 0;
    c_EnJsonObject m_mResponseObject = null;
    c_EnJsonArray m_mResponseArray = null;
    String m_mContentData = "";
    c_HttpRequest m_mRequest = null;
    int m_mContentType = 1;
    int m_mStartTime = 0;
    int m_mHttpStatusCode = 0;
    boolean m_mShutdown = false;

    public final c_EnHttpRequest m_EnHttpRequest_new(int t_requestType, String t_url, int t_responseType, String t_sharedSecret, boolean t_dontEscape) {
        this.m_mRequestType = t_requestType;
        this.m_mSharedSecret = t_sharedSecret;
        this.m_mUrl = t_url;
        this.m_mResponseType = t_responseType;
        this.m_mDontEscape = t_dontEscape;
        return this;
    }

    public final c_EnHttpRequest m_EnHttpRequest_new2() {
        return this;
    }

    public final boolean p_GetDone() {
        return this.m_mDone;
    }

    public final int p_GetObjectInt(String t_key) {
        if (this.m_mResponseObject != null) {
            return this.m_mResponseObject.p_GetInt(t_key, 0);
        }
        return 0;
    }

    public final c_EnJsonArray p_GetResponseArray() {
        return this.m_mResponseArray;
    }

    public final int p_GetResponseCode() {
        return this.m_mResponseCode;
    }

    @Override
    public final void p_OnHttpRequestComplete(c_HttpRequest t_request) {
        // Ignores callbacks for any request other than the one this object last started.
        if (t_request == this.m_mRequest) {
            this.m_mDone = true;
            this.m_mHttpStatusCode = t_request.p_Status();
            this.m_mResponseCode = -6;
            c_CodeTrace.m_Plot(" Http complete (" + this.m_mUrl + "):");
            if (!this.m_mShutdown) {
                if (this.m_mHttpStatusCode == 200) {
                    // Type 4 keeps the raw body text and its length without any parsing.
                    if (this.m_mResponseType == 4) {
                        this.m_mResponseData = this.m_mRequest.p_ResponseText();
                        this.m_mResponseDataSize = this.m_mResponseData.length();
                        this.m_mResponseCode = 0;
                    } else {
                        String t_text = this.m_mRequest.p_ResponseText();
                        // An empty body or the literal OK counts as success for every response
                        // type other than 4.
                        if (t_text.length() == 0 || t_text.compareTo("OK") == 0) {
                            this.m_mResponseCode = 0;
                        } else {
                            // Stays -7 when the body is neither empty nor OK and the response type
                            // is none of 0, 1 or 2.
                            this.m_mResponseCode = -7;
                            if (this.m_mResponseType == 0) {
                                this.m_mResponseObject = new c_EnJsonObject().m_EnJsonObject_new4(t_text);
                                // The reply's e field becomes the response code; p_GetObjectInt
                                // gives 0 if no object was parsed.
                                this.m_mResponseCode = p_GetObjectInt("e");
                            } else if (this.m_mResponseType == 1) {
                                this.m_mResponseArray = new c_EnJsonArray().m_EnJsonArray_new2(t_text);
                                this.m_mResponseCode = 0;
                            } else if (this.m_mResponseType == 2) {
                                this.m_mResponseString = t_text;
                                this.m_mResponseCode = 0;
                            }
                        }
                    }
                } else {
                    this.m_mResponseCode = -1;
                }
            }
            // Clearing the reference also makes any later callback from this request fail the
            // identity check above.
            this.m_mRequest = null;
        }
    }

    public final int p_Start() {
        // Returns without effect while a request is already in flight.
        if (!this.m_mDone) {
            return 0;
        }
        this.m_mDone = false;
        c_CodeTrace.m_Plot(" Http send (" + this.m_mUrl + "):");
        this.m_mResponseCode = -1;
        this.m_mResponseString = "";
        this.m_mResponseData = "";
        this.m_mResponseDataSize = 0;
        this.m_mResponseObject = null;
        this.m_mResponseArray = null;
        // An empty URL finishes at once with response code -1 and sends nothing.
        if (this.m_mUrl.length() == 0) {
            this.m_mDone = true;
            return 0;
        }
        String t_urlEncoded = this.m_mUrl;
        int t_parms = this.m_mUrl.indexOf("?", 0);
        // Only a non-empty query after a '?' past the first character is signed or escaped; the
        // part up to and including '?' is kept unchanged.
        if (t_parms > 0) {
            String t_parms2 = bb_std_lang.slice(this.m_mUrl, t_parms + 1);
            if (t_parms2.length() != 0) {
                // Append a checksum over the query, the body and the shared secret
                if (this.m_mSharedSecret.length() != 0) {
                    t_parms2 = t_parms2 + "&ch=" + c_Util.m_Hash(t_parms2 + this.m_mContentData + this.m_mSharedSecret);
                }
                // The checksum is appended before escaping, so it is encoded together with the
                // rest of the query.
                if (!this.m_mDontEscape) {
                    t_parms2 = c_Util.m_EncodeUrl(t_parms2, true);
                }
                t_urlEncoded = bb_std_lang.slice(this.m_mUrl, 0, t_parms + 1) + t_parms2;
            }
        }
        if (this.m_mRequestType == 1) {
            this.m_mRequest = new c_HttpRequest().m_HttpRequest_new2("POST", t_urlEncoded, this);
        } else {
            this.m_mRequest = new c_HttpRequest().m_HttpRequest_new2("GET", t_urlEncoded, this);
        }
        if (this.m_mContentData.length() != 0) {
            // Content type 2 sends the body as JSON; any other value sends it as UTF-8 plain text.
            if (this.m_mContentType == 2) {
                this.m_mRequest.p_Send2(this.m_mContentData, "application/json", "utf8");
            } else {
                this.m_mRequest.p_Send2(this.m_mContentData, "text/plain;charset=UTF-8", "utf8");
            }
        } else {
            this.m_mRequest.p_Send();
        }
        // Records, in milliseconds from c_Util.m_Millisecs, the moment just after the request was
        // handed off.
        this.m_mStartTime = c_Util.m_Millisecs();
        return 0;
    }
}
