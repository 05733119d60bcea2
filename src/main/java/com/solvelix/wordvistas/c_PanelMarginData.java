/*
 * Stores a panel's rectangle and its margins, measured either to the parent's edges or to up to
 * four neighbouring margin panels. p_SetPanelInfo fills the rectangle, sets default parent-edge
 * margins and clears the dirty flag. p_CalcCustomMargins then replaces each margin with the gap to
 * its neighbour's stored rectangle, so the neighbours need their info set first. Slots 0 to 3 of
 * m_marginPanels hold the top, bottom, left and right panels.
 */
package com.solvelix.wordvistas;

class c_PanelMarginData {
    /**
     * When this is null, every offset method returns 0 and the parent-edge margins are kept.
     */
    c_EnStack4 m_marginPanels=null;

    /**
     * The flag is true at construction and after p_SetDirty, and stays true until p_SetPanelInfo
     * records fresh bounds.
     */
    boolean m_isDirty;
    float m_x1;
    float m_y1;
    float m_x2;
    float m_y2;


    float m_TopMarginY;
    float m_BotMarginY;
    float m_LeftMarginX;
    float m_RightMarginX;

    c_PanelMarginData() {
        m_isDirty = true;
        m_x1 = 0.0f;
        m_y1 = 0.0f;
        m_x2 = 0.0f;
        m_y2 = 0.0f;
        m_TopMarginY = 0.0f;
        m_BotMarginY = 0.0f;
        m_LeftMarginX = 0.0f;
        m_RightMarginX = 0.0f;
    }
    public final float p_BotMarginYOffset() {
        if(m_marginPanels!=null) {
            c_Panel P = m_marginPanels.p_Get8(1);
            if(P!=null) {
                // The offset is measured from the parent's far edge. For example, parent height
                // 100, position 80, size 10 and anchor 0 give 100 - (80 - 0) = 20.
                float flipPosY = P.m_parent.m_panelSizeY - (P.m_panelPosY - P.m_panelSizeY * P.m_anchorY);
                return flipPosY;
            }else return 0;
        }
        return 0.0f;
    }
    public final int p_CalcCustomMargins(c_Panel P, float x, float y) {
        if(m_marginPanels!=null) {
            c_Panel P1 = this.m_marginPanels.p_Get8(0);
            c_Panel P2 = this.m_marginPanels.p_Get8(1);
            c_Panel P3 = this.m_marginPanels.p_Get8(2);
            c_Panel P4 = this.m_marginPanels.p_Get8(3);

            //Top Margin Panel
            if (P1 != null) {
                // This is the gap between this panel's top edge and the top panel's bottom edge. A
                // neighbour without margin data keeps the default margin.
                if (P1.m_marginData != null) this.m_TopMarginY = m_y1 - P1.m_marginData.m_y2;
            }
            //Bot Margin Panel
            if (P2 != null) {
                // This is the gap between the bottom panel's top edge and this panel's bottom
                // edge.
                if (P2.m_marginData != null) this.m_BotMarginY = P2.m_marginData.m_y1 - m_y2;
            }


            //Left Margin Panel
            if (P3 != null) {
                if (P3.m_marginData != null) this.m_LeftMarginX = m_x1 - P3.m_marginData.m_x2;
            }


            //Right Margin Panel
            if (P4 != null) {
                if (P4.m_marginData != null) this.m_RightMarginX = P4.m_marginData.m_x1 - m_x2;
            }
        }

        return 0;
    }
    public final c_Panel p_GetMarginPanel(int index) {
        if(this.m_marginPanels!=null) return this.m_marginPanels.p_Get8(index);
        return null;
    }
    public final boolean p_HasCustomMarginPanels() {
        return this.m_marginPanels!=null;
    }
    public final boolean p_IsDirty() {
        return this.m_isDirty;
    }
    public final float p_LeftMarginXOffset() {
        if(m_marginPanels!=null){
            c_Panel P = m_marginPanels.p_Get8(2);
            // The result is the left panel's far edge. For example, position 10, anchor 0.5 and
            // size 20 give 10 - 10 + 20 = 20.
            if(P!=null) return P.m_panelPosX - P.m_anchorX*P.m_panelSizeX + P.m_panelSizeX;
        }
        return 0.0f;
    }
    public final float p_RightMarginXOffset() {
        if(m_marginPanels!=null){
            c_Panel P = m_marginPanels.p_Get8(3);
            if(P!=null){
                float flipPosX = P.m_parent.m_panelSizeX - (P.m_panelPosX-P.m_panelSizeX*P.m_anchorX);
                return flipPosX;
            }
        }
        return 0.0f;
    }
    public final int p_SetDirty() {
        m_isDirty = true;
        return 0;
    }
    public final int p_SetPanelInfo(float px, float py, float sx, float sy, float parentsizex, float parentsizey) {
        m_x1 = px;
        m_y1 = py;
        // The corners are derived here. For example, px 10, sx 30 and parent width 100 give x2 40,
        // a left margin of 10 and a right margin of 60.
        m_x2 = m_x1 + sx;
        m_y2 = m_y1 + sy;
        m_TopMarginY = m_y1;
        m_BotMarginY = parentsizey - m_y2;
        m_LeftMarginX = m_x1;
        m_RightMarginX = parentsizex - m_x2;
        // This is the only place the flag is cleared, so callers can skip recomputing until
        // p_SetDirty runs.
        m_isDirty = false;
        return 0;
    }
    public final float p_TopMarginYOffset() {
        if(this.m_marginPanels!=null){
            c_Panel R = this.m_marginPanels.p_Get8(0);
            if (R!=null){
                // The result mirrors p_LeftMarginXOffset on the vertical axis and gives the top
                // panel's far edge.
                return R.m_panelPosY - R.m_anchorY*R.m_panelSizeY + R.m_panelSizeY;
            }
        }

        return 0.0f;
    }
    public final c_PanelMarginData m_PanelMarginData_new() {
        return this;
    }
}
