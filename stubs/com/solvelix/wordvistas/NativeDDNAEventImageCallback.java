// Stand-in for the game's deltaDNA glue callback base for image-message events
// (c_DDNAEventImageCallback overrides it). The stand-in NativeDDNA never calls it.
package com.solvelix.wordvistas;

class NativeDDNAEventImageCallback {
    public void OnStart(String trigger) {
    }

    public void OnCancelled() {
    }

    public void OnStore(String storeUrl) {
    }

    public void OnAction(String actionId) {
    }

    public void OnLink(String link) {
    }
}
