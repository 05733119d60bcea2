/*
 * Declares one callback receiving an int, a c_StoreProduct array and a string.
 */
package com.solvelix.wordvistas;

interface c_IOnStoreGetSubscriptionProductsComplete
{
    abstract int p_OnStoreGetSubscriptionProductsComplete(int i,c_StoreProduct[] storeproductArr,String str);
}
