/*
 * Declares an empty class here, holding no fields or methods.
 */
package com.solvelix.wordvistas;

class bb_httprequest {
}
