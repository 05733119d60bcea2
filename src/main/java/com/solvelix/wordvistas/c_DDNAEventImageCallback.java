package com.solvelix.wordvistas;

/**
 * Forwards each native image-message callback (start, cancel, store, action, link) to the listener
 * given at construction, passing the string argument through unchanged. When no listener is set,
 * the notification is dropped.
 */
class c_DDNAEventImageCallback extends NativeDDNAEventImageCallback {
    c_IOnDeltaDNAImageEvent m_messageCallback = null;

    /**
     * Any null callback is accepted, and every notification below is then ignored.
     */
    public final c_DDNAEventImageCallback m_DDNAEventImageCallback_new(c_IOnDeltaDNAImageEvent p_messageCallback) {
        m_messageCallback = p_messageCallback;
        return this;
    }
    public final c_DDNAEventImageCallback m_DDNAEventImageCallback_new2() {
        return this;
    }

    @Override
    public final void OnStart(String trigger) {
        if (m_messageCallback != null) {
            m_messageCallback.p_OnDeltaDNAImageStarted(trigger);
        }
    }

    @Override
    public final void OnCancelled() {
        if (m_messageCallback != null) {
            m_messageCallback.p_OnDeltaDNAImageCancelled();
        }
    }

    @Override
    public final void OnStore(String storeUrl) {
        if (m_messageCallback != null) {
            m_messageCallback.p_OnDeltaDNAImageStore(storeUrl);
        }
    }

    @Override
    public final void OnAction(String actionId) {
        if (m_messageCallback != null) {
            m_messageCallback.p_OnDeltaDNAImageAction(actionId);
        }
    }

    @Override
    public final void OnLink(String link) {
        if (m_messageCallback != null) {
            m_messageCallback.p_OnDeltaDNAImageLink(link);
        }
    }
}
