/*
 * Adds nothing of its own; all behavior comes from c_XMLNode.
 */
package com.solvelix.wordvistas;

class c_XMLDoc extends c_XMLNode
{
}
