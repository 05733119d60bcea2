/*
 * Keys compare by String.compareTo, case-sensitively, so "B" precedes "a".
 */
package com.solvelix.wordvistas;

class c_StringMap19 extends c_Map27 {
    public c_StringMap19() {
    }

    public final int p_Compare(String left, String right) {
        return left.compareTo(right);
    }
}
