/*
 * Circular doubly linked list of c_SoundData with a sentinel head and an m_count kept on add and
 * remove; p_Length walks the ring instead when m_dirtyCounts is set.
 */
package com.solvelix.wordvistas;

class c_EnList2 {
    static c_EnStack26 m_pool;
    int m_count = 0;
    c_EnNode2 m_head = new c_EnHeadNode2().m_EnHeadNode_new();
    boolean m_dirtyCounts = false;

    public final c_EnList2 m_EnList_new2(c_SoundData[] datas) {
        int i = 0;
        while (true) {
            int index = i;
            if (index >= bb_std_lang.length(datas)) {
                return this;
            }
            c_SoundData soundData = datas[index];
            index++;
            p_AddLast2(soundData);
            i = index;
        }
    }

    public final c_EnNode2 p_AddLast2(c_SoundData soundData) {
        this.m_count++;
        return c_EnNode2.m_Create2(this.m_head.m_prevNode, this.m_head, soundData);
    }

    /**
     * The node is counted only when detached, so moving one that is already linked does not count
     * it twice; p_Move5 is anchored on the head.
     */
    public final int p_AddNodeFirst(c_EnNode2 node) {
        if (node.m_detached) {
            this.m_count++;
        }
        node.p_Move5(this.m_head, null);
        return 0;
    }

    public final int p_Count() {
        int i = 0;
        c_EnNode2 node = this.m_head.m_nextNode;
        while (node != this.m_head) {
            node = node.m_nextNode;
            i++;
        }
        this.m_count = i;
        return i;
    }

    public final c_SoundData p_Last() {
        return this.m_head.m_prevNode.m_data;
    }

    public final int p_Length() {
        return this.m_dirtyCounts ? p_Count() : this.m_count;
    }

    /**
     * Detached nodes are skipped, so removing the same node twice decrements m_count once.
     */
    public final int p_RemoveNode8(c_EnNode2 node) {
        if (!node.p_Detached()) {
            node.p_Remove2();
            this.m_count--;
        }
        return 0;
    }

    public final c_EnList2 m_EnList_new() {
        return this;
    }
}
