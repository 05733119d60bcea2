/*
 * An empty class with no fields or methods.
 */
package com.solvelix.wordvistas;

class c_Notification{
}
