/*
 * Turns a native analytics response into a JSON object, placing the parameter string as a parsed
 * object under "parameters", and passes it with the event name to the listener. Responses with
 * empty parameters, or arriving with no listener, are dropped.
 */
package com.solvelix.wordvistas;

class c_DDNAEventParameterCallback extends NativeDDNAEventParameterCallback {
    c_IOnAnalyticsData m_messageCallback = null;

    public final c_DDNAEventParameterCallback m_DDNAEventParameterCallback_new(c_IOnAnalyticsData p_messageCallback) {
        m_messageCallback = p_messageCallback;
        return this;
    }
    public final c_DDNAEventParameterCallback m_DDNAEventParameterCallback_new2() {
        return this;
    }

    @Override
    public final void OnResponse(String eventName, String eventParameters) {
        // The length check means an empty parameter string never reaches the JSON parser or the
        // listener.
        if(m_messageCallback != null && eventParameters.length() != 0) {
            c_EnJsonObject t_evt = new c_EnJsonObject().m_EnJsonObject_new();
            t_evt.p_Set("parameters", new c_EnJsonObject().m_EnJsonObject_new4(eventParameters));

            m_messageCallback.p_OnAnalyticsData(eventName, t_evt);
        }
    }
}
