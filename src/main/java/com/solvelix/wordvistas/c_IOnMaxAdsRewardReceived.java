/*
 * Declares one int-returning callback that receives a single int argument.
 */
package com.solvelix.wordvistas;

interface c_IOnMaxAdsRewardReceived
{
    abstract int p_OnMaxAdsRewardReceived(int i);
}
