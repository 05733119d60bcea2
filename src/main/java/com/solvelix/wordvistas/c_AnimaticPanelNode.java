/*
 * Builds and drives the scene for one animatic panel and, recursively, all its child panels. The
 * constructor turns the panel data into a shape node, copies its display properties onto it, and
 * builds a child node for every nested panel under that shape. During playback, p_Update fires
 * this panel's timed actions and then updates each child, so actions run in panel order, parent
 * before children. The panel data is shared with the editor: selection state lives on it, and
 * p_AddToPanelEditList and p_FindSelected walk the same tree.
 */
package com.solvelix.wordvistas;

class c_AnimaticPanelNode {
    /**
     * Owning animatic node; its image folder is the prefix for image panel paths.
     */
    c_AnimaticNode m_animaticNode=null;
    c_AnimaticPanel m_data=null;
    c_BaseNode m_shapeNode=null;
    /**
     * Index into m_data.m_actions of the next action to fire; m_action holds that action, or null
     * once all have fired.
     */
    int m_actionIndex=0;
    c_AnimaticAction m_action=null;
    /**
     * One node per entry in m_data.m_panels, in the same order, built by the constructor.
     */
    c_Stack75 m_panelNodes=(new c_Stack75().m_Stack_new());
    /**
     * Nesting depth recorded by the last p_AddToPanelEditList call; the root is given whatever
     * depth the caller passes.
     */
    int m_editDepth=0;

    c_AnimaticPanelNode() {
    }

    public final c_AnimaticPanelNode m_AnimaticPanelNode_new() {
        return this;
    }

    public final c_AnimaticPanelNode m_AnimaticPanelNode_new2(c_BaseNode t_parent, c_AnimaticNode t_anim, c_AnimaticPanel t_panel2) {
        c_BaseNode t_image=null;
        this.m_animaticNode = t_anim;
        this.m_data = t_panel2;
        float t_x=m_data.m_x;
        float t_y=m_data.m_y;
        int t_2 = this.m_data.m_shape;
        // Shape 0 makes a plain base node, 1 an image node loaded from the animatic's image folder
        // plus the panel's image name, and 2 a rectangle; any other value leaves m_shapeNode null,
        // so the property setup below is skipped and child panels get null as their parent.
        if (t_2 == 0) {
            this.m_shapeNode = c_BaseNode.m_CreateBaseNode(t_parent, 0, t_x, t_y, this.m_data.m_width, this.m_data.m_height, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0, 1.0f, 16777215);
        } else {
            if (t_2 == 1) {
                t_image = c_ImageNode.m_CreateImageNode2(t_parent, 0, t_x, t_y, this.m_data.m_width, this.m_data.m_height, m_animaticNode.m_imageFolder + m_data.m_image, this.m_data.m_color, 0.0f, 0.0f, 1.0f, 1.0f, false);
                this.m_shapeNode = t_image;
            } else {
                if (t_2 == 2) {
                    t_image = c_RectangleNode.m_CreateRectangleNode(t_parent, 0, t_x, t_y, this.m_data.m_width, this.m_data.m_height, this.m_data.m_color);
                    this.m_shapeNode = t_image;
                }
            }
        }
        if (this.m_shapeNode != null) {
            this.m_shapeNode.p_SetAnchor(this.m_data.m_anchorX, this.m_data.m_anchorY);
            this.m_shapeNode.p_SetScale(this.m_data.m_scaleX, this.m_data.m_scaleY);
            this.m_shapeNode.p_Rotation(this.m_data.m_rotation);
            this.m_shapeNode.p_Opacity2(this.m_data.m_alpha);
            this.m_shapeNode.p_Visible(this.m_data.m_visible);
            if (this.m_data.m_clip) {
                this.m_shapeNode.p_SetAutoClip(true, true);
            }
        }
        // Must run after m_data is set, because it reads the first action from the panel data.
        p_ResetActions();
        // Children are parented to this panel's shape node, so their position, scale, rotation and
        // clipping are relative to this panel.
        c_Enumerator18 t_=this.m_data.m_panels.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_AnimaticPanel t_pn=t_.p_NextObject();
            this.m_panelNodes.p_Push525((new c_AnimaticPanelNode()).m_AnimaticPanelNode_new2(this.m_shapeNode, t_anim, t_pn));
        }
        return this;
    }

    /**
     * Pre-order, depth-first flattening: this node comes before its descendants, and a panel's
     * children are listed only while it is open for edit, each one level deeper than its parent.
     */
    public final int p_AddToPanelEditList(c_Stack75 t_nl, int t_depth) {
        this.m_editDepth = t_depth;
        t_nl.p_Push525(this);
        if (this.m_data.m_openForEdit) {
            c_Enumerator19 t_ = this.m_panelNodes.p_ObjectEnumerator();
            while (t_.p_HasNext()) {
                c_AnimaticPanelNode t_pn = t_.p_NextObject();
                t_pn.p_AddToPanelEditList(t_nl, t_depth + 1);
            }
        }
        return 0;
    }

    /**
     * Depth-first, pre-order search that returns the first selected panel, checking this node
     * before its children, or null if none is selected.
     */
    public final c_AnimaticPanelNode p_FindSelected() {
        if (p_Selected2()) {
            return this;
        }
        c_Enumerator19 t_ = this.m_panelNodes.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_AnimaticPanelNode t_pn = t_.p_NextObject();
            c_AnimaticPanelNode t_result = t_pn.p_FindSelected();
            if (t_result != null) {
                return t_result;
            }
        }
        return null;
    }

    /**
     * Returns the latest end time (start plus duration) over this panel's actions and all
     * descendants, or 0 if there are none; for example, actions at 0 for 1 and at 2 for 0.5 give
     * 2.5.
     */
    public final float p_GetDuration() {
        float t_result=0.0f;
        c_Enumerator20 t_2 = this.m_data.m_actions.p_ObjectEnumerator();
        while (t_2.p_HasNext()) {
            c_AnimaticAction t_a = t_2.p_NextObject();
            float t_end=t_a.m_time + t_a.m_duration;
            if (t_end > t_result) {
                t_result = t_end;
            }
        }
        c_Enumerator19 t_3 = this.m_panelNodes.p_ObjectEnumerator();
        while (t_3.p_HasNext()) {
            c_AnimaticPanelNode t_pn = t_3.p_NextObject();
            float t_endp=t_pn.p_GetDuration();
            if (t_endp > t_result) {
                t_result = t_endp;
            }
        }
        return t_result;
    }

    /**
     * Rewinds playback so the first action fires again on the next update; m_action stays null
     * when the panel has no actions.
     */
    public final int p_ResetActions() {
        this.m_actionIndex = 0;
        this.m_action = null;
        if (this.m_data.m_actions.p_Length() > 0) {
            this.m_action = this.m_data.m_actions.p_Get8(0);
        }
        return 0;
    }

    public final int p_Selected(boolean t_selected) {
        this.m_data.m_selected = t_selected;
        return 0;
    }

    public final boolean p_Selected2() {
        return this.m_data.m_selected;
    }

    public final int p_Update(float t_dt) {
        p_UpdateActions(t_dt);
        c_Enumerator19 t_ = this.m_panelNodes.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_AnimaticPanelNode t_pn = t_.p_NextObject();
            t_pn.p_Update(t_dt);
        }
        return 0;
    }

    /**
     * Fires every pending action whose start time is at or before t_time, in list order, and
     * advances each new node action by how far t_time is past its start. For example, an action at
     * 1.0 reached with t_time 1.5 starts 0.5 seconds in, so late updates catch up.
     */
    public final int p_UpdateActions(float t_time) {
        c_NodeAction t_3=null;
        while (this.m_action != null && t_time >= this.m_action.m_time) {
            float t_dur=this.m_action.m_duration / 1.0f;
            float t_remaining=t_time - this.m_action.m_time;
            int t_2 = this.m_action.m_type;
            if (t_2 == 1) {
                c_NodeAction t_a = c_MoveAction.m_CreateMoveAction2(this.m_shapeNode, this.m_action.m_x, this.m_action.m_y, t_dur, 1);
                t_a.p_Update(t_remaining);
            } else {
                if (t_2 == 2) {
                    c_NodeAction t_a2 = c_ScaleAction.m_CreateScaleAction2(this.m_shapeNode, this.m_action.m_x, this.m_action.m_y, t_dur, 1);
                    t_a2.p_Update(t_remaining);
                } else {
                    if (t_2 == 3) {
                        c_NodeAction t_a3 = c_RotationAction.m_CreateRotationAction2(this.m_shapeNode, this.m_action.m_val, t_dur, 131073);
                        t_a3.p_Update(t_remaining);
                    } else {
                        if (t_2 == 4) {
                            // Makes a hidden node visible before a fade toward a positive opacity,
                            // so the fade can be seen.
                            if (this.m_action.m_val > 0.0f && !this.m_shapeNode.p_Visible2()) {
                                this.m_shapeNode.p_Visible(true);
                            }
                            c_NodeAction t_a4 = c_FadeAction.m_CreateFadeAction2(this.m_shapeNode, this.m_action.m_val, t_dur, 1);
                            t_a4.p_Update(t_remaining);
                        } else {
                            if (t_2 == 5) {
                                // Type 5 switches visibility on only for values above 0.5.
                                this.m_shapeNode.p_Visible(this.m_action.m_val > 0.5f);
                            } else {
                                if (t_2 == 6) {
                                    // Only the first set flag is used, tested in the order 1, 2,
                                    // 4, 8; with none set the entry code is 0.
                                    int t_entry = 0;
                                    if (this.m_action.p_HasFlagSet(1)) {
                                        t_entry = 65536;
                                    } else {
                                        if (this.m_action.p_HasFlagSet(2)) {
                                            t_entry = 131072;
                                        } else {
                                            if (this.m_action.p_HasFlagSet(4)) {
                                                t_entry = 262144;
                                            } else {
                                                if (this.m_action.p_HasFlagSet(8)) {
                                                    t_entry = 524288;
                                                }
                                            }
                                        }
                                    }
                                    t_3 = c_EnterAction.m_CreateEnterAction2(this.m_shapeNode, t_dur, t_entry + 1);
                                    t_3.p_Update(t_remaining);
                                }
                            }
                        }
                    }
                }
            }
            // The index advances for every action, including unknown types, which do nothing; this
            // keeps the loop finite.
            this.m_actionIndex += 1;
            if (this.m_actionIndex < this.m_data.m_actions.p_Length()) {
                this.m_action = this.m_data.m_actions.p_Get8(this.m_actionIndex);
            } else {
                this.m_action = null;
            }
        }
        return 0;
    }
}
