/*
 * Declares one int-returning callback that receives three strings and two ints.
 */
package com.solvelix.wordvistas;

//JSONParsing

interface c_IOnParseEnJsonError
{
    abstract int p_OnParseEnJsonError(String str,String str2,String str3,int i,int i2);
}
