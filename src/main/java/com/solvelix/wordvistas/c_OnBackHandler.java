/*
 * Declares a single callback for a back action, which returns a boolean result.
 */
package com.solvelix.wordvistas;

interface c_OnBackHandler {
    boolean p_OnBack();
}
