/*
 * Circular doubly linked list of c_Scene values on a sentinel head; nodes are linked before the
 * head and counted in m_count.
 */
package com.solvelix.wordvistas;

class c_EnList3 {
    static c_EnStack31 m_pool;
    int m_count = 0;
    c_EnNode3 m_head = new c_EnHeadNode3().m_EnHeadNode_new();

    public final c_EnList3 m_EnList_new2(c_Scene[] scenes) {
        int i = 0;
        while (true) {
            int index = i;
            if (index >= bb_std_lang.length(scenes)) {
                return this;
            }
            c_Scene scene = scenes[index];
            index++;
            p_AddLast3(scene);
            i = index;
        }
    }

    public final c_EnNode3 p_AddLast3(c_Scene scene) {
        this.m_count++;
        return c_EnNode3.m_Create2(this.m_head.m_prevNode, this.m_head, scene);
    }

    /**
     * m_count grows only for a detached node; p_Move6 is anchored on the head's previous node, the
     * current last one.
     */
    public final int p_AddNodeLast(c_EnNode3 node) {
        if (node.m_detached) {
            this.m_count++;
        }
        node.p_Move6(this.m_head.m_prevNode, null);
        return 0;
    }

    /**
     * Each call builds a fresh c_Enumerator5 over this list.
     */
    public final c_Enumerator5 p_ObjectEnumerator() {
        return new c_Enumerator5().m_Enumerator_new(this);
    }

    public final c_EnList3 m_EnList_new() {
        return this;
    }
}
