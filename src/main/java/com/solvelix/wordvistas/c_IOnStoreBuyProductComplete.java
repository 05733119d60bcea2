/*
 * Declares one callback receiving an int, a c_StoreProduct and a string.
 */
package com.solvelix.wordvistas;

interface c_IOnStoreBuyProductComplete
{
    abstract int p_OnStoreBuyProductComplete(int i,c_StoreProduct storeproduct,String str);
}
