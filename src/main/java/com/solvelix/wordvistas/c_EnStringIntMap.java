/*
 * Subclass of c_EnStringMap whose only member chains to its initializer.
 */
package com.solvelix.wordvistas;

class c_EnStringIntMap extends c_EnStringMap {
    public final c_EnStringIntMap m_EnStringIntMap_new() {
        super.m_EnStringMap_new();
        return this;
    }
}
