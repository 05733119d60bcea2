/*
 * Declares an interface with no members, usable only as a type.
 */
package com.solvelix.wordvistas;

interface c_IOnMoPubShowAd
{
}
