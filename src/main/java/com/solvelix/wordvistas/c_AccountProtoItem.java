/*
 * Item definition whose m_Type decides how a pending player change applies.
 */
package com.solvelix.wordvistas;

class c_AccountProtoItem {
    int m_Id = 0;
    int m_Type = 0;

    public final c_AccountProtoItem m_AccountProtoItem_new() {
        return this;
    }
}
