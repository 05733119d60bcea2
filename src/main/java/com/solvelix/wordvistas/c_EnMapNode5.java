/*
 * Tree node keyed by a String and holding a c_CDNFile, with parent links that let p_NextNode step
 * through the tree in order.
 */
package com.solvelix.wordvistas;

class c_EnMapNode5 {
    String m_key = "";
    c_EnMapNode5 m_right = null;
    c_EnMapNode5 m_left = null;
    c_CDNFile m_value = null;
    c_EnMapNode5 m_parent = null;

    c_EnMapNode5() {
    }

    /**
     * Returns the in-order successor: the leftmost node under the right child, else the nearest
     * ancestor whose left subtree holds this node; null at the end.
     */
    public final c_EnMapNode5 p_NextNode() {
        c_EnMapNode5 t_node = null;
        if (this.m_right != null) {
            t_node = this.m_right;
            while (t_node.m_left != null) {
                t_node = t_node.m_left;
            }
            return t_node;
        }
        t_node = this;
        c_EnMapNode5 t_parent = this.m_parent;
        while (t_parent != null && t_node == t_parent.m_right) {
            t_node = t_parent;
            t_parent = t_parent.m_parent;
        }
        return t_parent;
    }
}
