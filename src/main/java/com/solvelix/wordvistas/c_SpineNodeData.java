/*
 * Holds a Spine node's skeleton, animation, path, skin and atlas strings, each read through its
 * own getter. Nothing in this class assigns them.
 */
package com.solvelix.wordvistas;

class c_SpineNodeData {
    String m_skeleton = "";
    String m_animation = "";

    public final String p_Skeleton() {
        return m_skeleton;
    }
    String m_path = "";

    public final String p_Path() {
        return m_path;
    }
    String m_skin = "";

    public final String p_Skin2() {
        return m_skin;
    }
    String m_atlas = "";

    public final String p_Atlas() {
        return m_atlas;
    }

    public final String p_Animation() {
        return m_animation;
    }
}
