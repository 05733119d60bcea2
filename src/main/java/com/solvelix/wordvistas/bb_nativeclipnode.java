/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.solvelix.wordvistas;

class bb_nativeclipnode {
}
