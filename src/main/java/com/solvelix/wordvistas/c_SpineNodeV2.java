/*
 * Drives one native Spine skeleton as a scene node that is pooled, updated and drawn each tick,
 * and has other nodes attached to its bones. Setup7 loads the atlas and skeleton text through
 * static caches and stores the native id, which marks the node valid. Each update advances the
 * native instance, replays its frames' start, loop-complete and event callbacks, and keeps the
 * last frame. It then pushes bone transforms into handles and repositions attachments. Rendering
 * converts the kept frame's drawables into textured polygons. OnDestroy and SetInvalid release the
 * instance, attachments and event sounds before the node is pooled again.
 */
package com.solvelix.wordvistas;

class c_SpineNodeV2 extends c_BaseNode {
    /**
     * Holds -1 while no native instance exists; p_IsValid tests only this value, so every native
     * call is guarded by it.
     */
    int m_spineId = -1;
    String m_assetPath = "";
    String m_atlasFileName = "";
    String m_skeletonFileName = "";
    String m_currentAnimation = "";
    String m_currentSkin = "";
    NativeSpineFrame m_lastRenderFrame = null;
    c_StringEnMap9 m_attachments = null;
    /**
     * Shared by every instance as scratch space during p_OnUpdate2, and emptied again before that
     * method returns.
     */
    static c_Stack m_attachmentsToKill;
    static int m_SPINE_ANIMATION_COMPLETE_EVENT;
    c_Stack23 m_eventSoundIdArray = null;
    boolean m_flipX = false;
    /**
     * Attaches a node to a named bone under a key, replacing any attachment already under that
     * key. If the bone has no handle yet, one is requested on demand. Returns false without side
     * effects for an invalid spine, a null node or the node itself; if no handle can be found the
     * child has already been added and is destroyed.
     */
    public boolean p_AddAttachment(c_BaseNode m_cinematicNode, String m_key, String m_spineAttachmentName, float m_relPosX, float m_relPosY, float m_scaleX, float m_scaleY, float m_AngleDegrees, boolean m_visible, boolean m_autoKill) {
        // Rejecting this prevents a node from being made its own child.
        if(p_IsValid() == false || m_cinematicNode == null || m_cinematicNode == this) {
            return false;
        }
        p_AddChild(m_cinematicNode);
        c_SpineBoneHandle m_boneHandle = null;
        if(this.m_boneHandles != null) {
            m_boneHandle = m_boneHandles.p_Get7(m_spineAttachmentName);
        }
        if(m_boneHandle == null) {
            p_RequestBones(new String[]{
                m_spineAttachmentName
            });
            m_boneHandle = m_boneHandles.p_Get7(m_spineAttachmentName);
        }
        if(m_boneHandle != null) {
            if(this.m_attachments == null) {
                this.m_attachments = new c_StringEnMap9().m_StringEnMap_new();
            }
            p_RemoveAttachment(m_key);
            c_SpineNodeAttachmentV2 m_spineAttach = c_SpineNodeAttachmentV2.m_Create(m_key, m_cinematicNode, m_spineAttachmentName, m_boneHandle, m_AngleDegrees, m_relPosX, m_relPosY, m_scaleX, m_scaleY);
            m_spineAttach.p_Visible(m_visible);
            m_spineAttach.p_AutoKill2(m_autoKill);
            this.m_attachments.p_Add24(m_key, m_spineAttach);
            return true;
        }
        // The node was parented above, so on failure it is destroyed here rather than left as an
        // orphaned child.
        m_cinematicNode.p_Destroy();
        return false;
    }
    float m_animSpeed = 1.0f;
    c_StringEnMap13 m_boneHandles = null;
    c_EnStringIntMap m_slotColorMap = new c_EnStringIntMap().m_EnStringIntMap_new();
    /**
     * Applies the managed panel, then uses the panel's positive width and height as scale factors,
     * so a panel of 2 by 0 scales X by 2 and leaves Y alone.
     */
    public int p_ApplyMPanel(c_Panel m_panel, float m_alpha, float m_hue) {
        super.p_ApplyMPanel(m_panel, m_alpha, m_hue);
        if(p_ManagedPanel2().p_Width() > 0.0f) {
            p_ScaleX2(p_ManagedPanel2().p_Width());
        }
        if(p_ManagedPanel2().p_Height() > 0.0f) {
            p_ScaleY2(p_ManagedPanel2().p_Height());
        }
        return 0;
    }
    /**
     * Shows or hides one attachment by key; a missing key or an invalid node is silently ignored.
     */
    public int p_AttacementVisible(String m_key, boolean m_visible) {
        if(p_IsValid() && this.m_attachments != null) {
            c_SpineNodeAttachmentV2 m_spineAttach = this.m_attachments.p_Get7(m_key);
            if(m_spineAttach != null) {
                m_spineAttach.p_Visible(m_visible);
            }
        }
        return 0;
    }
    /**
     * Destroys every attached node, then empties the map so no destroyed attachment stays
     * reachable by key.
     */
    public int p_DestroyAttachments() {
        if(this.m_attachments != null && this.m_attachments.p_IsEmpty() == false) {
            c_EnValueEnumerator4 m_v = this.m_attachments.p_Values().p_ObjectEnumerator();
            while(m_v.p_HasNext()) {
                c_SpineNodeAttachmentV2 m_sn = m_v.p_NextObject();
                if(m_sn != null) {
                    m_sn.p_Destroy();
                }
            }
            this.m_attachments.p_Clear();
        }
        return 0;
    }
    public boolean p_IsValid() {
        return this.m_spineId != -1;
    }
    public boolean p_Loaded() {
        // True when the presence of both file names matches validity: both set while valid, or
        // either empty while invalid.
        return ((this.m_skeletonFileName.length() != 0) && (this.m_atlasFileName.length() != 0)) == p_IsValid();
    }
    /**
     * Creates from explicit geometry, then loads the spine data; color is applied after Setup7 so
     * it is not reset by that call.
     */
    public int p_OnCreateSpineNodeV2(c_BaseNode m_parent, int m_tag, float m_width, float m_height, float m_posX, float m_posY, String m_skeletonPath, String m_atlasPath, String m_baseAnim, String m_skin, String m_assetPath, int m_color) {
        super.p_OnCreate2(m_parent, m_tag, m_width, m_height, 0.0f, 0.0f, 0.0f, 0.0f, m_posX, m_posY, 0.0f, 0, 1.0f, 16777215);
        p_Setup7(m_skeletonPath, m_atlasPath, m_baseAnim, m_skin, m_assetPath);
        p_Color2(m_color);
        return 0;
    }
    /**
     * Width and height taken from the panel become scale factors before the skeleton is loaded.
     */
    public int p_OnCreateSpineNodeV22(c_BaseNode m_parent, int m_tag, c_Panel m_panel, String m_skeletonPath, String m_atlasPath, String m_baseAnim, String m_skin, String m_assetPath, int m_color) {
        super.p_OnCreate3(m_parent, m_tag, m_panel, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0, 1.0f, 16777215);
        if(p_Width() > 0.0f) {
            p_ScaleX2(p_Width());
        }
        if(p_Height() > 0.0f) {
            p_ScaleY2(p_Height());
        }
        p_Setup7(m_skeletonPath, m_atlasPath, m_baseAnim, m_skin, m_assetPath);
        p_Color2(m_color);
        return 0;
    }
    /**
     * Releases attachments and event sounds before the native instance, then resets every per-use
     * field so a pooled node starts clean on reuse.
     */
    public int p_OnDestroy() {
        p_DestroyAttachments();
        p_StopEventSounds();
        if(p_IsValid()) {
            c_SpineManager.m_Destroy(this.m_spineId);
        }
        p_SetInvalid();
        m_assetPath = "";
        m_flipX = false;
        m_animationDone = false;
        m_charSoundPrefix = "";
        m_animSpeed = 1.0f;
        m_currentAnimation = "";
        m_currentSkin = "";
        this.m_boneHandles = null;
        this.m_lastRenderFrame = null;
        this.m_slotColorMap.p_Clear();
        return 0;
    }
    /**
     * Draws only the frame kept by the last update; nothing is advanced here.
     */
    public int p_OnRender() {
        if(p_IsValid() && p_Visible2()) {
            p_RenderFrame(this.m_lastRenderFrame);
        }
        return 0;
    }
    String m_charSoundPrefix = "";
    boolean m_animationDone = false;
    /**
     * An empty name means the frame reported no completed loop. Otherwise the node is marked done
     * and a global event is raised carrying the node's tag, the animation name and the spine id.
     */
    public void p_OnSpineEntityAnimationComplete2(String m_animation) {
        if(m_animation.length() == 0) {
            return;
        }
        this.m_animationDone = true;
        c_EventManager.m_CallEvent(c_SpineNodeV2.m_SPINE_ANIMATION_COMPLETE_EVENT, c_EventData.m_Create2(p_Tag()), c_EventData.m_Create4(m_animation), c_EventData.m_Create2(this.m_spineId));
    }
    int m_autoFxId = 0;
    /**
     * Handles a custom Spine event whose second element is JSON; the "data.name" prefix selects
     * the action, "stringValue" supplies the sound name, effect key or spec, and "intValue"
     * supplies the channel or visibility flag. Only the two sound branches fall through to
     * tracking.
     */
    public void p_OnSpineEntityEvent2(String[] m_event) {
        String m_soundName = "";
        String m_val = "";
        int m_channel = 0;
        float m_pitch = 0.0f;
        float m_volume = 0.0f;
        float m_balance = 0.0f;
        if(bb_std_lang.length(m_event) < 2) {
            return;
        }
        if(m_event[1].compareTo("") == 0) {
            return;
        }
        c_EnJsonObject m_obj = new c_EnJsonObject().m_EnJsonObject_new4(m_event[1]);
        c_EnJsonObject m_data = m_obj.p_GetObject("data");
        m_soundName = m_data.p_GetString("name", "");
        m_val = m_obj.p_GetString("stringValue", "");
        m_channel = m_obj.p_GetInt("intValue", 0);
        m_pitch = m_obj.p_GetFloat("floatValue", 0.0f);
        m_volume = m_data.p_GetFloat("volume", 0.0f);
        m_balance = m_data.p_GetFloat("balance", 0.0f);
        c_SoundId m_soundId = null;
        // "sound" is tested before "charSound", and "fx" before "auto_fx"; neither earlier prefix
        // is a prefix of the later one, so the order does not shadow a branch.
        if(bb_std_lang.slice(m_soundName, 0, 5).compareTo("sound") == 0) {
            m_soundId = c_SoundManager.m_PlaySound2(m_val, m_channel, 1.0f, 1, this.m_cleanSoundsUp, false);
            if(m_soundId == null) {
                return;
            }
        }
        else if(bb_std_lang.slice(m_soundName, 0, 9).compareTo("charSound") == 0) {
            // Character sounds prepend the node's prefix, so a value "jump" with prefix "hero_"
            // plays "hero_jump".
            m_soundId = c_SoundManager.m_PlaySound2((m_charSoundPrefix + m_val), m_channel, 1.0f, 1, this.m_cleanSoundsUp, false);
            if(m_soundId == null) {
                return;
            }
        }
        else if(bb_std_lang.slice(m_soundName, 0, 6).compareTo("action") == 0) {
            c_EventManager.m_CallEvent5(401, m_val);
            return;
        }
        else if(bb_std_lang.slice(m_soundName, 0, 2).compareTo("fx") == 0) {
            // For fx events, intValue acts as a visibility flag: nonzero shows the attachment
            // keyed by stringValue and zero hides it.
            p_AttacementVisible(m_val, m_channel != 0);
            return;
        }
        else if(bb_std_lang.slice(m_soundName, 0, 7).compareTo("auto_fx") == 0) {
            String[] m_parts = bb_std_lang.split(m_val, ",");
            if(bb_std_lang.length(m_parts) < 2) {
                return;
            }
            String m_file = m_parts[0].trim();
            String m_bone = m_parts[1].trim();
            float m_scaleX = 1.0f;
            float m_scaleY = 1.0f;
            float m_rX = 0.0f;
            float m_rY = 0.0f;
            float m_degrees = 0.0f;
            boolean m_detached = false;
            boolean m_behind = false;
            for(int m_i = 2;
                    m_i < bb_std_lang.length(m_parts); m_i = m_i + 1) {
                String m_str = m_parts[m_i].trim();
                if(m_str.compareTo("detached") == 0) {
                    m_detached = true;
                }
                else if(m_str.compareTo("behind") == 0) {
                    m_behind = true;
                }
                else {
                    // This splits the untrimmed part; the key and value are trimmed individually
                    // below.
                    String[] m_kv = bb_std_lang.split(m_parts[m_i], "=");
                    if(bb_std_lang.length(m_kv) < 2) {
                        continue;
                    }
                    String m_key = m_kv[0].trim();
                    if(m_key.compareTo("x") == 0) {
                        m_rX = Float.parseFloat(m_kv[1].trim());
                    }
                    else if(m_key.compareTo("y") == 0) {
                        m_rY = Float.parseFloat(m_kv[1].trim());
                    }
                    else if(m_key.compareTo("scale_x") == 0) {
                        m_scaleX = Float.parseFloat(m_kv[1].trim());
                    }
                    else if(m_key.compareTo("scale_y") == 0) {
                        m_scaleY = Float.parseFloat(m_kv[1].trim());
                    }
                    else if(m_key.compareTo("r") == 0) {
                        m_degrees = Float.parseFloat(m_kv[1].trim());
                    }
                }
            }
            c_ParticleNode m_pNode = c_ParticleNode.m_CreateParticleNode2(this, 0, 0.0f, 0.0f, m_file, 1.0f, 1.0f);
            m_pNode.p_Detached2(m_detached);
            if(m_behind) {
                // A local Z of -1 places the effect behind the skeleton, given that the node sorts
                // by local Z.
                m_pNode.p_LocalZ(-1);
            }
            // Each auto effect gets a fresh key from an incrementing counter, so effects never
            // replace each other, and autoKill lets the update loop remove them.
            p_AddAttachment(m_pNode, ("temp_fx_" + String.valueOf(this.m_autoFxId)), m_bone, m_rX, m_rY, m_scaleX, m_scaleY, m_degrees, true, true);
            this.m_autoFxId = this.m_autoFxId + 1;
            return;
        }
        else {
            bb_std_lang.print(("!!error!!: unknown spine event (" + m_obj.p_ToJson()) + ")");
            return;
        }
        p_TrackEventSoundId(m_soundId);
    }
    /**
     * At the start of a new animation, sounds from the previous one are stopped, and the pending
     * clean-up flag becomes the active one for sounds played from now on.
     */
    public void p_OnSpineEntityNewAnimation(String m_animation) {
        if(m_animation.length() == 0) {
            return;
        }
        p_StopEventSounds();
        this.m_cleanSoundsUp = this.m_cleanSoundsUpNext;
        this.m_cleanSoundsUpNext = false;
    }
    /**
     * Advances by dt scaled by animation speed, so dt 0.016 at speed 0.5 advances 0.008. Frames
     * are processed in order, firing start, loop-complete and event callbacks, and the last
     * non-null frame is kept for rendering. With no new frames, the manager's last render frame is
     * reused when it exists.
     */
    public int p_OnUpdate2(float m_dt) {
        if(p_IsValid() && p_Visible2()) {
            c_SpineManager.m_Update(this.m_spineId, m_dt * this.m_animSpeed);
            NativeSpineFrame[] m_frames = c_SpineManager.m_GetFrames(this.m_spineId);
            if(m_frames.length != 0) {
                for(NativeSpineFrame m_frame : m_frames) {
                    if(m_frame == null) {
                        continue;
                    }
                    p_OnSpineEntityNewAnimation(m_frame.OnStart());
                    p_OnSpineEntityAnimationComplete2(m_frame.OnLoopComplete());
                    p_OnSpineEntityEvent2(m_frame.OnEvent());
                    this.m_lastRenderFrame = m_frame;
                }
            }
            else if(c_SpineManager.m_GetLastRenderFrame(this.m_spineId) != null) {
                this.m_lastRenderFrame = c_SpineManager.m_GetLastRenderFrame(this.m_spineId);
            }
            if(this.m_lastRenderFrame == null) {
                return 0;
            }
            // Bones without a requested handle are ignored, so only bones named in p_RequestBones
            // are tracked.
            for(NativeSpineBone m_bone : this.m_lastRenderFrame.GetBones()) {
                c_SpineBoneHandle m_boneHandle = this.m_boneHandles.p_Get7(m_bone.GetName());
                if(m_boneHandle != null) {
                    m_boneHandle.p_SetNativeBone(m_bone);
                }
            }
            if(this.m_attachments != null) {
                c_EnValueEnumerator4 m_v = this.m_attachments.p_Values().p_ObjectEnumerator();
                while(m_v.p_HasNext()) {
                    c_SpineNodeAttachmentV2 m_sn = m_v.p_NextObject();
                    // Attachments are positioned after the bone handles are refreshed, so they
                    // follow this frame's bone transforms.
                    m_sn.p_Update7(this.m_flipX, false);
                    if(m_sn.p_ShouldAutoKill()) {
                        // Names are collected and removed after the enumeration, because removing
                        // entries while iterating the map's values would disturb the enumerator.
                        c_SpineNodeV2.m_attachmentsToKill.p_Push(m_sn.p_Name());
                    }
                }
                while(c_SpineNodeV2.m_attachmentsToKill.p_IsEmpty() == false) {
                    p_RemoveAttachment(c_SpineNodeV2.m_attachmentsToKill.p_Pop());
                }
            }
        }
        return 0;
    }
    /**
     * Removes and destroys the attachment under the key; an absent key, an invalid node or no map
     * at all does nothing.
     */
    public int p_RemoveAttachment(String m_key) {
        if(p_IsValid() == false || this.m_attachments == null) {
            return 0;
        }
        c_SpineNodeAttachmentV2 m_sn = this.m_attachments.p_Remove3(m_key);
        if(m_sn != null) {
            m_sn.p_Destroy();
        }
        return 0;
    }
    /**
     * Converts each drawable of the frame into one textured polygon. Drawables without vertices or
     * without a loaded image are skipped, and a null frame clears the kept frame instead of
     * drawing.
     */
    public int p_RenderFrame(NativeSpineFrame m_frame) {
        if(m_frame != null) {
            int m_oldBlend = bb_graphics_wrappedmojo2.g_GetBlend();
            int m_blend = m_oldBlend;
            NativeSpineDrawable[] m_drawables = m_frame.GetDrawables();
            for(NativeSpineDrawable m_drawable : m_drawables) {
                if(m_drawable == null) {
                    continue;
                }
                float[] m_vertices = m_drawable.GetVertices();
                if(bb_std_lang.length(m_vertices) <= 0) {
                    continue;
                }
                int m_vertexSize = m_drawable.GetVertexSize();
                // The vertex count is total floats divided by the stride; 32 floats with stride 8
                // give 4 vertices and 16-entry output arrays.
                int m_count = bb_std_lang.length(m_vertices) / m_vertexSize;
                float[] m_verts = new float[m_count * 4];
                float[] m_uvs = new float[m_count * 4];
                int[] m_indices = m_drawable.GetVertexDrawOrder();
                String m_filename = m_drawable.GetTexture();
                c_EnImage m_enImage = c_ImageManager.m_GetEnImage((m_assetPath + m_filename), false, false);
                String m_slotName = m_drawable.GetName();
                // Defaults of 255 scale source colors unchanged into 0–255 terms unless the slot
                // has an override color in m_slotColorMap.
                float m_r = 255.0f;
                float m_g = 255.0f;
                float m_b = 255.0f;
                if(m_enImage.p_Image() == null) {
                    continue;
                }
                float m_w = (float)m_enImage.p_Width();
                float m_h = (float)m_enImage.p_Height();
                if(m_slotName.length() != 0 && this.m_slotColorMap.p_Contains(m_slotName)) {
                    int m_c = this.m_slotColorMap.p_Get7(m_slotName);
                    m_r = c_ColorRGB.m_R(m_c);
                    m_g = c_ColorRGB.m_G(m_c);
                    m_b = c_ColorRGB.m_B(m_c);
                }
                // Source vertex layout: x, y, r, g, b, a, u, v
                for(int m_i = 0;
                        m_i < m_count; m_i = m_i + 1) {
                    m_verts[(m_i * 4) + 0] = m_vertices[m_i * m_vertexSize];
                    // Y is negated to convert the skeleton's Y-up space into the screen's Y-down
                    // space.
                    m_verts[(m_i * 4) + 1] = m_vertices[(m_i * m_vertexSize) + 1] * -1.0f;
                    m_verts[(m_i * 4) + 2] = m_vertices[(m_i * m_vertexSize) + 6];
                    m_verts[(m_i * 4) + 3] = m_vertices[(m_i * m_vertexSize) + 7];
                    m_uvs[(m_i * 4) + 0] = m_vertices[(m_i * m_vertexSize) + 2] * m_r;
                    m_uvs[(m_i * 4) + 1] = m_vertices[(m_i * m_vertexSize) + 3] * m_g;
                    m_uvs[(m_i * 4) + 2] = m_vertices[(m_i * m_vertexSize) + 4] * m_b;
                    // The second array packs color rather than coordinates: RGB scaled by the slot
                    // color, and alpha multiplied by absolute opacity and node alpha.
                    m_uvs[(m_i * 4) + 3] = (m_vertices[(m_i * m_vertexSize) + 5] * p_AbsoluteOpacity()) * p_Alpha();
                }
                // The blend mode is switched only when a drawable differs from the current one,
                // and the original mode is restored after the loop.
                if(m_blend != m_drawable.GetBlend()) {
                    m_blend = m_drawable.GetBlend();
                    bb_graphics_wrappedmojo2.g_SetBlend(m_blend);
                }
                bb_graphics_wrappedmojo2.g_DrawSpinePoly(m_verts, m_enImage.p_Image(), m_indices, m_uvs);
            }
            if(m_blend != m_oldBlend) {
                bb_graphics_wrappedmojo2.g_SetBlend(m_oldBlend);
            }
        }
        else {
            this.m_lastRenderFrame = null;
        }
        return 0;
    }
    /**
     * Registers bone names with the native instance and creates a handle for each. Any existing
     * handle under the same name is replaced. Returns null while the node is invalid.
     */
    public c_StringEnMap13 p_RequestBones(String[] m_boneNames) {
        if(!p_IsValid()) {
            return null;
        }
        c_SpineManager.m_RequestBones(this.m_spineId, m_boneNames);
        if(this.m_boneHandles == null) {
            this.m_boneHandles = new c_StringEnMap13().m_StringEnMap_new();
        }
        {
            for(int m_i = 0;
                    m_i < bb_std_lang.length(m_boneNames); m_i = m_i + 1) {
                this.m_boneHandles.p_Set75(m_boneNames[m_i], new c_SpineBoneHandle().m_SpineBoneHandle_new(this.m_spineId));
            }
        }
        return this.m_boneHandles;
    }
    /**
     * Clears identity fields and attachments but does not destroy the native instance; callers
     * destroy it first.
     */
    public int p_SetInvalid() {
        this.m_spineId = -1;
        this.m_assetPath = "";
        this.m_atlasFileName = "";
        this.m_skeletonFileName = "";
        this.m_currentAnimation = "";
        this.m_currentSkin = "";
        this.m_lastRenderFrame = null;
        p_DestroyAttachments();
        return 0;
    }
    /**
     * Destroys any previous instance, then becomes valid only when both names are given and both
     * files load with non-empty text. Skin is applied before the base animation. On any failure
     * the node stays invalid.
     */
    public int p_Setup7(String m_skeleton, String m_atlas, String m_baseAnim, String m_skin, String m_assetPath) {
        String m_skeletonData = "";
        String m_atlasData = "";
        if(this.m_spineId != -1) {
            c_SpineManager.m_Destroy(this.m_spineId);
        }
        p_SetInvalid();
        if((m_skeleton.length() != 0) && (m_atlas.length() != 0)) {
            m_atlasData = c_SpineNodeV2.m_LoadAtlas(m_atlas);
            m_skeletonData = c_SpineNodeV2.m_LoadSkeleton(m_skeleton);
            if((m_atlasData.length() != 0) && (m_skeletonData.length() != 0)) {
                this.m_assetPath = m_assetPath;
                this.m_skeletonFileName = m_skeleton;
                this.m_atlasFileName = m_atlas;
                this.m_spineId = c_SpineManager.m_Create(m_atlas, m_atlasData, m_skeleton, m_skeletonData);
                if(m_skin.length() != 0) {
                    this.m_currentSkin = m_skin;
                    c_SpineManager.m_SetSkin(this.m_spineId, m_skin);
                }
                if(m_baseAnim.length() != 0) {
                    this.m_currentAnimation = m_baseAnim;
                    c_SpineManager.m_SetAnimation(this.m_spineId, m_baseAnim, 0, 0.0f, true);
                }
            }
        }
        return 0;
    }
    /**
     * Fills Setup7's arguments from the data. Non-empty overrides replace the animation and skin.
     * With null data the skeleton and atlas names are empty, so Setup7 leaves the node invalid.
     */
    public int p_Setup8(c_SpineNodeData m_spineNodeData, String m_override, String m_skinOverride) {
        String m_skeleton = "";
        String m_atlas = "";
        String m_path = "";
        String m_animation = "";
        String m_skin = "";
        if(m_spineNodeData != null) {
            m_skeleton = m_spineNodeData.p_Skeleton();
            m_atlas = m_spineNodeData.p_Atlas();
            m_path = m_spineNodeData.p_Path();
            if(m_override.length() == 0) {
                m_animation = m_spineNodeData.p_Animation();
            }
            else {
                m_animation = m_override;
            }
            if(m_skinOverride.length() == 0) {
                m_skin = m_spineNodeData.p_Skin2();
            }
            else {
                m_skin = m_skinOverride;
            }
        }
        else {
            m_animation = m_override;
            m_skin = m_skinOverride;
        }
        p_Setup7(m_skeleton, m_atlas, m_animation, m_skin, m_path);
        return 0;
    }
    public static c_SpineNodeV2 m_CreateSpineNodeV2(c_BaseNode m_parent, int m_tag, float m_width, float m_height, float m_posX, float m_posY, String m_skeletonPath, String m_atlasPath, String m_baseAnim, String m_skin, String m_assetPath, int m_color) {
        // Reuses a pooled instance when possible, so p_OnCreateSpineNodeV2 must reset every field
        // the previous use set.
        c_SpineNodeV2 m_ret = bb_std_lang.as(c_SpineNodeV2.class, c_SpineNodeV2.m_GetFromPool());
        m_ret.p_OnCreateSpineNodeV2(m_parent, m_tag, m_width, m_height, m_posX, m_posY, m_skeletonPath, m_atlasPath, m_baseAnim, m_skin, m_assetPath, m_color);
        return m_ret;
    }
    public static c_SpineNodeV2 m_CreateSpineNodeV22(c_BaseNode m_parent, int m_tag, c_Panel m_panel, String m_skeletonPath, String m_atlasPath, String m_baseAnim, String m_skin, String m_assetPath, int m_color) {
        c_SpineNodeV2 m_ret = bb_std_lang.as(c_SpineNodeV2.class, c_SpineNodeV2.m_GetFromPool());
        m_ret.p_OnCreateSpineNodeV22(m_parent, m_tag, m_panel, m_skeletonPath, m_atlasPath, m_baseAnim, m_skin, m_assetPath, m_color);
        return m_ret;
    }
    public c_SpineNodeV2 m_SpineNodeV2_new(int i) {
        super.m_BaseNode_new(i);
        return this;
    }
    /**
     * Pool 39 holds released instances of this class; a fresh instance is tagged with the same
     * pool id.
     */
    public static Object m_GetFromPool() {
        c_Stack8 m_pool = c_ObjectPool.m_GetPool(39);
        if(m_pool.p_Length() > 0) {
            return m_pool.p_Pop();
        }
        return new c_SpineNodeV2().m_SpineNodeV2_new(39);
    }
    static c_EnStringMap5 m_atlasMap;
    static c_EnStringMap5 m_skeletonMap;
    /**
     * Caches atlas text by path. A lookup that yields an empty string triggers a load, so a file
     * that loads as empty is read again on every call.
     */
    public static String m_LoadAtlas(String m_atlasPath) {
        String m_atlas = c_SpineNodeV2.m_atlasMap.p_Get7(m_atlasPath);
        if(m_atlas.length() == 0) {
            m_atlas = bb_app.g_LoadString(m_atlasPath);
            c_SpineNodeV2.m_atlasMap.p_Add25(m_atlasPath, m_atlas);
        }
        return m_atlas;
    }
    /**
     * Same caching as m_LoadAtlas, kept in a separate map for skeleton text.
     */
    public static String m_LoadSkeleton(String m_skeletonPath) {
        String m_skeleton = c_SpineNodeV2.m_skeletonMap.p_Get7(m_skeletonPath);
        if(m_skeleton.length() == 0) {
            m_skeleton = bb_app.g_LoadString(m_skeletonPath);
            c_SpineNodeV2.m_skeletonMap.p_Add25(m_skeletonPath, m_skeleton);
        }
        return m_skeleton;
    }
    /**
     * Stops and destroys every sound recorded by p_TrackEventSoundId, then empties the list so no
     * id is stopped twice.
     */
    public int p_StopEventSounds() {
        if(this.m_eventSoundIdArray == null) {
            return 0;
        }
        int m_len = this.m_eventSoundIdArray.p_Length();
        if(m_len <= 0) {
            return 0;
        }
        for(int m_i = 0;
                m_i < m_len; m_i = m_i + 1) {
            c_SoundId m_s = this.m_eventSoundIdArray.p_Get8(m_i);
            if(m_s != null) {
                c_SoundManager.m_StopSound(m_s);
                m_s.p_Destroy();
            }
        }
        this.m_eventSoundIdArray.p_Clear();
        return 0;
    }
    /**
     * Records a sound started by an event so the next new animation, or node destruction, can stop
     * it.
     */
    public int p_TrackEventSoundId(c_SoundId m_soundId) {
        if(this.m_eventSoundIdArray == null) {
            this.m_eventSoundIdArray = new c_Stack23().m_Stack_new();
        }
        this.m_eventSoundIdArray.p_Push239(m_soundId);
        return 0;
    }
    /**
     * Pending value copied into m_cleanSoundsUp at the next new animation and then reset to false.
     */
    boolean m_cleanSoundsUpNext = false;
    /**
     * Passed to the sound manager for every event sound played during the current animation.
     */
    boolean m_cleanSoundsUp = false;
}
