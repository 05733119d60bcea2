/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.solvelix.wordvistas;

interface c_FMFont{
}
