/*
 * Declares two int-returning callbacks that receive one or two boolean flags.
 */
package com.solvelix.wordvistas;

interface c_IOnMaxAds
{
    abstract int p_OnMaxAdsFetched(boolean bb);
    abstract int p_OnMaxAdsShown(boolean bb,boolean bb2);
}
