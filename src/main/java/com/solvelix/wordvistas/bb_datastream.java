package com.solvelix.wordvistas;

/**
 * Package-private and empty: visible only within com.solvelix.wordvistas, no members.
 */
class bb_datastream{
}
