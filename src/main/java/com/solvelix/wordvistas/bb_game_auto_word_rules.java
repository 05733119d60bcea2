/*
 * Declares an empty class that only code in this package can reference.
 */
package com.solvelix.wordvistas;

class bb_game_auto_word_rules{
}
