/*
 * Declares one callback receiving an int and an array of c_StoreProduct.
 */
package com.solvelix.wordvistas;

interface c_IOnStoreGetOwnedProductsComplete
{
    abstract int p_OnStoreGetOwnedProductsComplete(int i,c_StoreProduct[] storeproductArr);
}
