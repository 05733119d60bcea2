/*
 * Empty class with no fields or methods of its own.
 */
package com.solvelix.wordvistas;

class c_BBGameEvent{
}
