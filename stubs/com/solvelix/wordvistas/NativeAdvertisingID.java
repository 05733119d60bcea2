// Stand-in for the game's Google advertising-id glue (NativeAdvertisingID, called by
// c_AdvertisingID): no advertising id service, so it answers the all-zero id, which the game
// treats as "no id".
package com.solvelix.wordvistas;

class NativeAdvertisingID {
    static final String NO_ID = "00000000-0000-0000-0000-000000000000";

    public static String GetAdvertisingID() {
        return NO_ID;
    }
}
