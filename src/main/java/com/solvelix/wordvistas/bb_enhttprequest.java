/*
 * Declares a package-private class with no fields or methods declared.
 */
package com.solvelix.wordvistas;

class bb_enhttprequest{
}
