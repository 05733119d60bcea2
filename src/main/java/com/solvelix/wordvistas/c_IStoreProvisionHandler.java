/*
 * Declares one boolean-returning method that takes a single string argument.
 */
package com.solvelix.wordvistas;

interface c_IStoreProvisionHandler
{
    abstract boolean p_StoreProvisionProduct(String str);
}
