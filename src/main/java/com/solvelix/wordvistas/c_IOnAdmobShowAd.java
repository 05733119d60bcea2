/*
 * Callback type for showing ads; it declares no methods to implement.
 */
package com.solvelix.wordvistas;

interface c_IOnAdmobShowAd{
}
