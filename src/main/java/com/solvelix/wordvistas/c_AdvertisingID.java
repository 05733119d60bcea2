/*
 * Returns the advertising ID straight from NativeAdvertisingID, without caching.
 */
package com.solvelix.wordvistas;

class c_AdvertisingID{
    public static String m_GetAdvertisingID(){
        return NativeAdvertisingID.GetAdvertisingID();
    }
}
