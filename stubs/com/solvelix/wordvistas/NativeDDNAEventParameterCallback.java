// Stand-in for the game's deltaDNA glue callback base for game-parameter events
// (c_DDNAEventParameterCallback overrides it). The stand-in NativeDDNA never calls it.
package com.solvelix.wordvistas;

class NativeDDNAEventParameterCallback {
    public void OnResponse(String eventName, String eventParameters) {
    }
}
