/*
 * A scene node that draws one shared image and stretches it to the node's width and height. It
 * holds one use on its image through p_PushUse and releases it with p_PopUse whenever the image
 * changes or the node is destroyed. Destroy also resets every field, so a node handed out again by
 * object pool 3 starts clean. An image still loading is polled in p_OnUpdate2 and sizing is redone
 * once it finishes. Size changes feed p_CalcExtraScale, which maps image pixels onto the node's
 * box and applies flips, and optional shape preservation letterboxes the image inside its panel or
 * the node's own area.
 */
package com.solvelix.wordvistas;

class c_ImageNode extends c_BaseNode{
    boolean m_async=false;
    String m_imageName="";
    c_EnImage m_image=null;
    /**
     * True while the current image reports p_Loading; p_OnUpdate2 clears it once loading ends.
     */
    boolean m_loading=false;
    boolean m_flipX=false;
    boolean m_flipY=false;
    public final c_ImageNode m_ImageNode_new(int t_nodeType){
        super.m_BaseNode_new(t_nodeType);
        return this;
    }
    public final int p_OnCreateImageNode(c_BaseNode t_parent,int t_drawOrder,float t_x,float t_y,float t_width,float t_height,String t_imageName,int t_color,float t_anchorX,float t_anchorY,float t_scaleX,float t_scaleY,boolean t_async){
        super.p_OnCreate2(t_parent,t_drawOrder,t_x,t_y,t_width,t_height,t_anchorX,t_anchorY,t_scaleX,t_scaleY,0.0f,0,1.0f,16777215);
        // m_async is stored before the name is applied so the first image load already sees it.
        m_async=t_async;
        p_ImageName2(t_imageName);
        p_Color2(t_color);
        return 0;
    }
    public final int p_OnCreateImageNode2(c_BaseNode t_parent,int t_drawOrder,c_Panel t_panel,String t_imageName,int t_color,float t_offsetX,float t_offsetY,float t_extraScaleX,float t_extraScaleY,boolean t_async){
        super.p_OnCreate3(t_parent,t_drawOrder,t_panel,t_offsetX,t_offsetY,t_extraScaleX,t_extraScaleY,0.0f,0,1.0f,16777215);
        m_async=t_async;
        p_ImageName2(t_imageName);
        p_Color2(t_color);
        return 0;
    }
    public final int p_OnCreateImageNode3(c_BaseNode t_parent,int t_order,c_ImageNode t_toCopy){
        super.p_OnCreate2(t_parent,t_order,t_toCopy.p_X(),t_toCopy.p_Y(),t_toCopy.p_Width(),t_toCopy.p_Height(),t_toCopy.p_AnchorX(),t_toCopy.p_AnchorY(),t_toCopy.p_AbsoluteScaleX(),t_toCopy.p_AbsoluteScaleY(),0.0f,0,1.0f,16777215);
        m_async=t_toCopy.m_async;
        p_ImageName2(t_toCopy.m_imageName);
        p_Color2(t_toCopy.p_Color());
        p_Alpha2(t_toCopy.p_Alpha());
        p_Rotation(t_toCopy.p_Rotation2());
        // The copy's local position is reused first, but the new parent may sit elsewhere, so the
        // node is shifted by the gap in absolute positions. Example: the copy is at absolute x 100
        // and the new node at absolute x 40, so X grows by 60.
        float t_diffX=t_toCopy.p_AbsoluteX()-p_AbsoluteX();
        float t_diffY=t_toCopy.p_AbsoluteY()-p_AbsoluteY();
        p_SetPosition(p_X()+t_diffX,p_Y()+t_diffY);
        return 0;
    }
    @Override
    public final int p_OnDestroy(){
        // Releases this node's use on its image; the resets below keep a reused node from carrying
        // over the old image, delayed name, flip or shape settings.
        if(m_image!=null){
            m_image.p_PopUse();
        }
        m_image=null;
        m_imageName="";
        m_delayedImageName="";
        m_loading=false;
        m_autoPreserveImageShape=false;
        m_flipX=false;
        m_flipY=false;
        super.p_OnDestroy();
        return 0;
    }
    @Override
    public final float p_Width(){
        return super.p_Width();
    }
    @Override
    public final float p_Height(){
        return super.p_Height();
    }
    public final c_EnImage p_Image(){
        return m_image;
    }
    /**
     * Sets the image directly, taking a use on it and giving back the previous image's use.
     * Clearing the name makes a later ImageName2 with the old name reload.
     */
    public final int p_Image2(c_EnImage t_image){
        if(t_image!=null){
            t_image.p_PushUse();
        }
        if(m_image!=null){
            m_image.p_PopUse();
        }
        m_image=t_image;
        m_imageName="";
        p_UpdateImage(false);
        return 0;
    }
    @Override
    public final boolean p_Loaded(){
        // A node without an image counts as loaded, so empty nodes never hold up a wait for
        // loading to finish.
        if(m_image!=null){
            return m_image.p_Loaded();
        }else{
            return true;
        }
    }
    public final String p_ImageName(){
        return m_imageName;
    }
    public final int p_ImageName2(String t_name){
        // The same name does nothing, so it never reloads the image or takes a second use on it.
        if(m_imageName.compareTo(t_name)==0){
            return 0;
        }
        m_imageName=t_name;
        p_UpdateImage(true);
        return 0;
    }
    @Override
    public final int p_OnUpdate2(float t_deltaTime){
        // Once loading ends, sizing is rerun without a reload so the image's real size is picked
        // up.
        if(m_image!=null && m_loading==true){
            if(!m_image.p_Loading()){
                m_loading=false;
                p_UpdateImage(false);
            }
        }
        super.p_OnUpdate2(t_deltaTime);
        return 0;
    }
    /**
     * With t_reloadImage, the old use is released and the image is fetched again by name, taking a
     * new use; an empty name leaves the node with no image. Sizing follows: a node whose width and
     * height are both zero takes the image's size, otherwise the extra scale is recomputed so the
     * image fits the current size.
     */
    public final int p_UpdateImage(boolean t_reloadImage){
        if(t_reloadImage==true){
            if(m_image!=null){
                m_image.p_PopUse();
            }
            m_image=null;
            m_loading=false;
            if(m_imageName.length()!=0){
                // m_async is passed in the t_allowBigLoad position, and the load itself is always
                // requested asynchronously.
                m_image=c_ImageManager.m_GetEnImage(m_imageName,m_async,true);
                m_image.p_PushUse();
                if(m_image!=null && m_image.p_Loading()==true){
                    m_loading=true;
                }
            }
        }
        if(p_Width()==0.0f && p_Height()==0.0f){
            if(m_image!=null){
                p_SetSize(m_image.p_Width(),m_image.p_Height());
            }else{
                p_CalcExtraScale(true,true);
            }
        }else{
            p_CalcExtraScale(true,true);
        }
        if(m_autoPreserveImageShape==true){
            p_KeepImageShape();
        }
        return 0;
    }
    @Override
    public final int p_Height2(float t_height){
        super.p_Height2(t_height);
        // Only the Y axis is rescaled, so X scale, X flip and X offset are left as they were.
        p_CalcExtraScale(false,true);
        return 0;
    }
    @Override
    public final int p_Width2(float t_width){
        super.p_Width2(t_width);
        // Only the X axis is rescaled, so Y scale, Y flip and Y offset are left as they were.
        p_CalcExtraScale(true,false);
        return 0;
    }
    /**
     * Extra scale maps the image's own size onto the node's size. Example: an image 50 wide in a
     * node 100 wide gives scale 2. A flip negates that scale and offsets by the node size so the
     * mirrored image still covers the node's box. An axis whose image size is zero is skipped and
     * keeps its previous scale.
     */
    public final int p_CalcExtraScale(boolean t_updateXScale,boolean t_updateYScale){
        float t_oldW=.0f;
        float t_newW=.0f;
        float t_oldH=.0f;
        float t_newH=.0f;
        if(t_updateXScale==true && m_image!=null && m_image.p_Width()>0.0f){
            t_oldW=m_image.p_Width();
            t_newW=p_Width();
            if(t_oldW!=t_newW && t_oldW!=0.0f){
                p_ExtraScaleX2(t_newW/t_oldW);
            }else{
                p_ExtraScaleX2(1.0f);
            }
            if(m_flipX==true){
                p_ExtraScaleX2(p_ExtraScaleX()*-1.0f);
                p_ExtraOffsetX2(t_newW);
            }else{
                p_ExtraOffsetX2(0.0f);
            }
        }
        if(t_updateYScale==true && m_image!=null && m_image.p_Height()>0.0f){
            t_oldH=m_image.p_Height();
            t_newH=p_Height();
            if(t_oldH!=t_newH && t_oldH!=0.0f){
                p_ExtraScaleY2(t_newH/t_oldH);
            }else{
                p_ExtraScaleY2(1.0f);
            }
            if(m_flipY==true){
                p_ExtraScaleY2(p_ExtraScaleY()*-1.0f);
                p_ExtraOffsetY2(t_newH);
            }else{
                p_ExtraOffsetY2(0.0f);
            }
        }
        // Flags the render node's matrix for update so the new scale and offset are used.
        p_RenderNode().p_MatrixNeedsUpdate(false);
        return 0;
    }
    @Override
    public final int p_OnRender(){
        if(m_image!=null){
            m_image.p_Draw(0.0f,0.0f);
        }
        return 0;
    }
    @Override
    public final int p_ForceFinishActions(){
        // Cancels pending timer 1 and applies its delayed image name at once instead of waiting
        // for the timer to fire.
        p_RemoveTimer(1);
        if(m_delayedImageName.length()!=0){
            p_ImageName2(m_delayedImageName);
        }
        super.p_ForceFinishActions();
        return 0;
    }
    boolean m_autoPreserveImageShape=false;
    public final boolean p_AutoPreserveImageShape(){
        return m_autoPreserveImageShape;
    }
    public final int p_AutoPreserveImageShape2(boolean t_preserve){
        // Turning it off restores the full panel size and clears the centring offsets; without a
        // panel the current size is kept and only the offsets are reset.
        if(m_autoPreserveImageShape!=t_preserve){
            m_autoPreserveImageShape=t_preserve;
            if(m_autoPreserveImageShape==true){
                p_KeepImageShape();
            }else{
                if(p_ManagedPanel2()!=null){
                    p_SetSize(p_ManagedPanel2().p_Width(),p_ManagedPanel2().p_Height());
                }
                p_ExtraOffsetX2(0.0f);
                p_ExtraOffsetY2(0.0f);
            }
        }
        return 0;
    }
    @Override
    public final int p_OnResize(){
        // Refitted on resize, move and size changes so the letterboxed size follows the current
        // area.
        if(m_autoPreserveImageShape==true){
            p_KeepImageShape();
        }
        return 0;
    }
    /**
     * Fits the image inside the panel, or the node if there is none, without distortion. Example:
     * image ratio 2, area 200x200, so pRatio is 2 and the height becomes 100 with a 50 offset on
     * Y. An image with zero size is skipped until it reports its real size; a zero area height
     * gives a non-finite ratio.
     */
    public final int p_KeepImageShape(){
        float t_isRatio=.0f;
        float t_rPanelW=.0f;
        float t_rPanelH=.0f;
        float t_pRatio=.0f;
        if(m_image!=null && m_image.p_Width()>0.0f && m_image.p_Height()>0.0f){
            t_isRatio=(float)m_image.p_Width()/(float)m_image.p_Height();
            c_Panel t_rPanel=p_ManagedPanel2();
            if(t_rPanel!=null){
                t_rPanelW=t_rPanel.p_Width();
                t_rPanelH=t_rPanel.p_Height();
            }else{
                t_rPanelW=p_Width();
                t_rPanelH=p_Height();
            }
            // The node is first set to the full area so each axis's scale is recomputed before one
            // side is shrunk.
            p_Width2(t_rPanelW);
            p_Height2(t_rPanelH);
            t_pRatio=t_rPanelW/t_rPanelH;
            t_pRatio=t_isRatio/t_pRatio;
            // Shrink one side to keep the image's aspect ratio and center it in the available area
            if(t_pRatio<1.0f){
                float t_fitW=t_pRatio*t_rPanelW;
                p_Width2(t_fitW);
                p_ExtraOffsetX2((t_rPanelW-t_fitW)/2.0f);
            }else{
                float t_fitH=t_rPanelH/t_pRatio;
                p_Height2(t_fitH);
                p_ExtraOffsetY2((t_rPanelH-t_fitH)/2.0f);
            }
        }
        return 0;
    }
    public final int p_FlipX(boolean t_tf){
        // Sizing reruns without a reload, which reapplies the flip through p_CalcExtraScale.
        m_flipX=t_tf;
        p_UpdateImage(false);
        return 0;
    }
    public final int p_FlipY(boolean t_tf){
        m_flipY=t_tf;
        p_UpdateImage(false);
        return 0;
    }
    String m_delayedImageName="";
    @Override
    public final int p_SetPosition(float t_x,float t_y){
        super.p_SetPosition(t_x,t_y);
        if(m_autoPreserveImageShape==true){
            p_KeepImageShape();
        }
        return 0;
    }
    @Override
    public final int p_SetSize(float t_w,float t_h){
        super.p_SetSize(t_w,t_h);
        if(m_autoPreserveImageShape==true){
            p_KeepImageShape();
        }
        return 0;
    }
    @Override
    public final int p_OnTimer(int t_timerID){
        // Timer 1 is the delayed image change; it applies m_delayedImageName only when one is set.
        switch(t_timerID){
            case 1:{
                if(m_delayedImageName.length()!=0){
                    p_ImageName2(m_delayedImageName);
                }
                break;
            }
        }
        return 0;
    }
    @Override
    public final int p_RemoveAllActions(){
        // Cancels the delayed change and drops its name, unlike p_ForceFinishActions, which
        // applies it.
        p_RemoveTimer(1);
        if(m_delayedImageName.length()!=0){
            m_delayedImageName="";
        }
        super.p_RemoveAllActions();
        return 0;
    }
    public static c_ImageNode m_CreateImageNode(c_BaseNode t_parent,String t_imageName,boolean t_async){
        c_ImageNode t_node=bb_std_lang.as(c_ImageNode.class,c_ImageNode.m_GetFromPool());
        // Position and size start at zero, so the node takes the image's own size once
        // p_UpdateImage sees an image.
        t_node.p_OnCreateImageNode(t_parent,0,0.0f,0.0f,0.0f,0.0f,t_imageName,16777215,0.0f,0.0f,1.0f,1.0f,t_async);
        return t_node;
    }
    public static c_ImageNode m_CreateImageNode2(c_BaseNode t_parent,int t_drawOrder,float t_x,float t_y,float t_width,float t_height,String t_imageName,int t_color,float t_anchorX,float t_anchorY,float t_scaleX,float t_scaleY,boolean t_async){
        c_ImageNode t_node=bb_std_lang.as(c_ImageNode.class,c_ImageNode.m_GetFromPool());
        t_node.p_OnCreateImageNode(t_parent,t_drawOrder,t_x,t_y,t_width,t_height,t_imageName,t_color,t_anchorX,t_anchorY,t_scaleX,t_scaleY,t_async);
        return t_node;
    }
    public static c_ImageNode m_CreateImageNode3(c_BaseNode t_parent,int t_drawOrder,c_Panel t_panel,String t_imageName,int t_color,float t_offsetX,float t_offsetY,float t_extraScaleX,float t_extraScaleY,boolean t_async){
        c_ImageNode t_node=bb_std_lang.as(c_ImageNode.class,c_ImageNode.m_GetFromPool());
        t_node.p_OnCreateImageNode2(t_parent,t_drawOrder,t_panel,t_imageName,t_color,t_offsetX,t_offsetY,t_extraScaleX,t_extraScaleY,t_async);
        return t_node;
    }
    public static c_ImageNode m_CreateImageNode4(c_BaseNode t_parent,int t_order,c_ImageNode t_toCopy){
        c_ImageNode t_node=bb_std_lang.as(c_ImageNode.class,c_ImageNode.m_GetFromPool());
        // Builds a copy of another image node under a possibly different parent, keeping its
        // absolute position.
        t_node.p_OnCreateImageNode3(t_parent,t_order,t_toCopy);
        return t_node;
    }
    public static Object m_GetFromPool(){
        // Reuses a node from pool 3 when one is available, otherwise builds a new one with node
        // type 3; the factory methods above always run an OnCreateImageNode method on it before
        // returning it.
        c_Stack8 t_stack=c_ObjectPool.m_GetPool(3);
        if(t_stack.p_Length()>0){
            return t_stack.p_Pop();
        }else{
            return new c_ImageNode().m_ImageNode_new(3);
        }
    }
}
