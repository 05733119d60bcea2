/*
 * Declares a package-private class that has no members of its own.
 */
package com.solvelix.wordvistas;

class bb_firebase{
}
