/*
 * Declares three int-returning store callbacks: one receiving strings, ints and three c_IntStack
 * values, and two receiving a single int.
 */
package com.solvelix.wordvistas;

interface c_IStoreHandler
{
    abstract int p_OnPurchaseValidated2(String str,String str2,int i,int i2,c_IntStack intstack,c_IntStack intstack2,c_IntStack intstack3,String str3);
    abstract int p_OnStoreCreateComplete(int i);
    abstract int p_OnStoreQueryProductsComplete(int i);
}
