/*
 * Circular doubly linked list of c_RenderNode values with a sentinel head whose links point to
 * itself when empty. New nodes are linked between the last node and the head, and m_count counts
 * additions, which p_Count corrects by walking the ring.
 */
package com.solvelix.wordvistas;

class c_EnList {
    static c_EnStack16 m_pool;
    int m_count = 0;
    c_EnNode m_head = new c_EnHeadNode().m_EnHeadNode_new();

    public final c_EnList m_EnList_new2(c_RenderNode[] nodes) {
        int i = 0;
        while (true) {
            int index = i;
            if (index >= bb_std_lang.length(nodes)) {
                return this;
            }
            c_RenderNode renderNode = nodes[index];
            index++;
            p_AddLast(renderNode);
            i = index;
        }
    }

    public final c_EnNode p_AddLast(c_RenderNode renderNode) {
        this.m_count++;
        return c_EnNode.m_Create2(this.m_head.m_prevNode, this.m_head, renderNode);
    }

    /**
     * Walks from the first node round to the head, so the cost grows with the length, and
     * overwrites m_count with the real size.
     */
    public final int p_Count() {
        int i = 0;
        c_EnNode node = this.m_head.m_nextNode;
        while (node != this.m_head) {
            node = node.m_nextNode;
            i++;
        }
        this.m_count = i;
        return i;
    }

    /**
     * On an empty list both head links point to the head itself, so p_First and p_Last return the
     * head's own m_data.
     */
    public final c_RenderNode p_First() {
        return this.m_head.m_nextNode.m_data;
    }

    public final c_EnNode p_FirstNode() {
        return this.m_head.p_NextNode();
    }

    public final c_EnNode p_Head() {
        return this.m_head;
    }

    public final boolean p_IsEmpty() {
        return this.m_head.m_nextNode == this.m_head;
    }

    public final c_RenderNode p_Last() {
        return this.m_head.m_prevNode.m_data;
    }

    public final c_EnNode p_LastNode() {
        return this.m_head.p_PrevNode();
    }

    /**
     * Relinks node and always returns 0, leaving m_count unchanged. With a target, p_Move2 gets
     * target's previous node and target when before is true, else target and its next node; a
     * detached target or a node already there stops it. With no target the pair is the head and
     * the first node when before is false, the last node and the head when true.
     */
    public final int p_Move(c_EnNode node, c_EnNode target, boolean before) {
        if (node == target) {
            return 0;
        }
        if (target != null) {
            if (target.m_detached || node == target) {
                return 0;
            }
            if (!before) {
                c_EnNode nextNode = target.m_nextNode;
                if (nextNode == node) {
                    return 0;
                }
                node.p_Move2(target, nextNode);
                return 0;
            }
            c_EnNode prevNode = target.m_prevNode;
            if (prevNode == node) {
                return 0;
            }
            node.p_Move2(prevNode, target);
            return 0;
        } else if (!before) {
            node.p_Move2(this.m_head, this.m_head.m_nextNode);
            return 0;
        } else {
            node.p_Move2(this.m_head.m_prevNode, this.m_head);
            return 0;
        }
    }

    public final c_EnList m_EnList_new() {
        return this;
    }
}
