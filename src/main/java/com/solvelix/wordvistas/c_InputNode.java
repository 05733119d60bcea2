/*
 * Provides an editable single- or multi-line text field built on the label node, keeping the typed
 * text, cursor index and placeholder in its own fields and pushing them into the label for
 * display. Touch handlers and FindCursorLoc turn a pointer position into a cursor index; OnUpdate2
 * reads one key per frame and edits m_inputText. Every cursor change goes through CursorIndex2,
 * which calls UpdateCursorLoc to recompute the cursor's pixel position, line and horizontal text
 * scroll. Focus changes turn the keyboard on and off, and releasing focus reports either the text
 * or a cancel through the event manager.
 */
package com.solvelix.wordvistas;

class c_InputNode extends c_LabelNode {
    /**
     * Colour of real input; the label shows this colour only while m_inputText is non-empty,
     * otherwise m_placeHolderColor.
     */
    int m_inputColor = 0;
    String m_inputText = "";
    String m_placeHolderText = "";
    int m_placeHolderColor = 0;
    /**
     * Character index into m_inputText; UpdateCursorLoc clamps any value above the text length
     * back to the length.
     */
    int m_cursorIndex = 0;
    /**
     * Cursor pixel offset within the text area, starting at 2 and grown by the measured fragment
     * width in UpdateCursorLoc.
     */
    float m_cursorX = 0.0f;
    float m_cursorY = 0.0f;
    /**
     * Index of the wrapped line holding the cursor, used by the line-up and line-down keys.
     */
    int m_cursorLine = 0;
    float m_cursorHeight = 0.0f;
    /**
     * When true and focused, UpdateCursorLoc shifts the text horizontally to keep the cursor
     * visible.
     */
    boolean m_scrollableTextEntry = true;
    float m_cursorTime = 0.0f;

    int m_cursorWidth = 2;
    /**
     * Set by the cancel key so OnReleaseFocus reports 0 instead of the text.
     */
    boolean m_canceled = false;
    boolean m_enter = false;
    boolean m_readOnly = false;
    /**
     * When true the commit key is ignored, so focus is kept.
     */
    boolean m_multiLineEnter = false;
    boolean m_disabled = false;

    /**
     * If non-empty, a typed character is accepted only when it appears in this string, checked
     * after case forcing.
     */
    String m_validCharacters = "";
    boolean m_forceUpper = false;
    boolean m_forceLower = false;
    /**
     * Zero means no length limit.
     */
    int m_maxLength = 0;

    public static c_InputNode m_CreateInputNode(c_BaseNode parent, int index, float x, float y, float width, float height, String text, String textFont, float scale, int color, int halign, int valign, boolean clipChildren, c_EventWatcher handler) {
        // Reuses a pooled node when one exists; the create call then sets it up fully.
        c_InputNode newNode = bb_std_lang.as(c_InputNode.class, c_InputNode.m_GetFromPool());
        newNode.p_OnCreateInputNode(parent, index, x, y, width, height, text, textFont, scale, color, halign, valign, clipChildren, handler);
        return newNode;
    }

    public static c_InputNode m_CreateInputNode2(c_BaseNode parent, int index, c_Panel source, String text, String textFont, float scale, int color, int halign, int valign, boolean clipChildren, c_EventWatcher handler) {
        c_InputNode newNode = bb_std_lang.as(c_InputNode.class, c_InputNode.m_GetFromPool());
        newNode.p_OnCreateInputNode2(parent, index, source, text, textFont, scale, color, halign, valign, clipChildren, handler);
        return newNode;
    }

    public static Object m_GetFromPool() {
        // Slot 4 must match the slot passed to m_InputNode_new so nodes return to the same pool.
        c_Stack8 pool = c_ObjectPool.m_GetPool(4);
        if(pool.p_Length() > 0) {
            return pool.p_Pop();
        }
        return new c_InputNode().m_InputNode_new(4);
    }

    public final c_InputNode m_InputNode_new(int poolSlot) {
        super.m_LabelNode_new(poolSlot);
        p_DontProcessTildes();
        return this;
    }

    /// Find the cursor location based on the specified point
    public final int p_FindCursorLoc(float px, float py) {
        // Resets the cursor first, so an empty text or missing font leaves it at 0.
        p_CursorIndex2(0);
        String text = m_inputText;
        if(text.length() <= 0) {
            return 0;
        }
        c_BitmapFont fontObj = p_Font();
        if(fontObj == null) {
            return 0;
        }
        /// go through our wrapped text and find the text item we are on...
        /// get our relative mouse pointer
        int mx = (int) ((px - p_AbsoluteX()) / p_AbsoluteScaleX() - p_AlignX() - p_TextOffsetX());
        int my = (int) ((py - p_AbsoluteY()) / p_AbsoluteScaleY() - p_AlignY());
        // Start index in m_inputText of the line that gets picked; stays 0 when no wrapped lines
        // are used, so the whole text is searched.
        int ttl = 0;
        float sx = p_ExtraScaleX();
        c_Stack strings = p_TextStrings();
        if((my > 0) && (strings != null)) {
            if(strings.p_Length() > 0) {
                c_Stack39 i1s = p_TextIndex1s();
                // A point below the node picks the last line.
                if(my > p_Height()) {
                    ttl = strings.p_Length() - 1;
                    text = strings.p_Get8(ttl);
                    ttl = i1s.p_Get8(ttl);
                } else {
                    int id = (int) ((my) / ((p_Font().p_GetFontHeight() + (p_Font().p_Kerning().m_y)) * sx));
                    if(id > (strings.p_Length() - 1)) {
                        id = strings.p_Length() - 1;
                    }
                    text = strings.p_Get8(id);
                    ttl = i1s.p_Get8(id);
                }
            }
        }
        if(mx > 0) {
            int tl = text.length();
            /// make sure our mouse point isn't beyond the size of our text
            int twn = (int) (fontObj.p_GetTxtWidth2(text) * sx);
            if(mx > twn) {
                p_CursorIndex2(ttl + text.length());
            } else {
                /// go backwards though our text and see where our mouse point is...
                float X = fontObj.p_GetTxtWidth2("X");
                boolean found = false;
                for(int i = tl; i > 0; i--) {
                    String txt1 = bb_std_lang.slice(text, 0, i);
                    String txt2 = bb_std_lang.slice(text, i - 1, i);
                    float tw = (fontObj.p_GetTxtWidth2(txt1 + "X") - X) * sx;
                    float cw = (fontObj.p_GetTxtWidth2(txt2 + "X") - X) * sx;
                    // Scans from the right and places the cursor after character i once the point
                    // passes two thirds of it; e.g. prefix width 30 and char width 9 need mx above
                    // 27.03.
                    if(mx > tw - cw * .33f) {
                        found = true;
                        p_CursorIndex2(ttl + i);
                        break;
                    }
                }
                // Nothing matched, so the point is over the first character's left part and the
                // cursor goes to the line start.
                if(!found) {
                    p_CursorIndex2(ttl);
                }
            }
        } else {
            p_CursorIndex2(ttl);
        }
        return 0;
    }

    public final int p_OnCreateInputNode(c_BaseNode parent, int index, float x, float y, float width, float height, String text, String textFont, float scale, int color, int halign, int valign, boolean clipChildren, c_EventWatcher handler) {
        // The label gets white here; the requested colour then goes through the overridden Color2
        // so it lands in m_inputColor.
        super.p_OnCreateLabelNode(parent, index, x, y, width, height, text, textFont, scale, 0xffffff, halign, valign, false, clipChildren, null);
        p_DontFormatText();
        p_Color2(color);
        // Asks for the cursor after the initial text; UpdateCursorLoc clamps it to m_inputText's
        // length.
        if(text.length() != 0) {
            p_CursorIndex2(text.length());
        }
        p_SetAutoClip(true, true);
        p_Handler2(handler);
        if(p_Handler() != null) {
            // The node's own handler listens for this node's UI event, the same id that
            // OnReleaseFocus fires.
            p_Handler().p_WatchEvent(bb_uiid.g_UIId(100, p_UniqueId()));
        }
        p_CanParseTouch2(true);
        // With no text, shows the placeholder and its colour.
        if(text.length() == 0) {
            p_UpdateTextNode();
        }
        return 0;
    }

    public final int p_OnCreateInputNode2(c_BaseNode parent, int index, c_Panel source, String text, String textFont, float scale, int color, int halign, int valign, boolean clipChildren, c_EventWatcher handler) {
        // Same setup as p_OnCreateInputNode, but position and size come from the panel and the
        // colour goes straight to the label.
        super.p_OnCreateLabelNode2(parent, index, source, text, textFont, scale, color, halign, valign, false, clipChildren, null);
        p_DontFormatText();
        if(text.length() != 0) {
            p_CursorIndex2(text.length());
        }
        p_SetAutoClip(true, true);
        p_Handler2(handler);
        if(p_Handler() != null) {
            p_Handler().p_WatchEvent(bb_uiid.g_UIId(100, p_UniqueId()));
        }
        p_CanParseTouch2(true);
        if(text.length() == 0) {
            p_UpdateTextNode();
        }
        return 0;
    }

    @Override
    public final int p_OnDestroy() {
        // Resets every field to its declared default so a pooled node comes back blank.
        m_cursorIndex = 0;
        m_cursorX = 0.0f;
        m_cursorY = 0.0f;
        m_cursorLine = 0;
        m_cursorHeight = 0.0f;
        m_cursorTime = 0.0f;
        m_cursorWidth = 2;
        m_canceled = false;
        m_enter = false;
        m_readOnly = false;
        m_multiLineEnter = false;
        m_disabled = false;
        m_inputText = "";
        m_inputColor = 0;
        m_placeHolderText = "";
        m_placeHolderColor = 0;
        m_validCharacters = "";
        m_forceUpper = false;
        m_forceLower = false;
        m_maxLength = 0;
        m_scrollableTextEntry = true;

        /// make sure we have stopped watching the events..
        if(p_Handler() != null) {
            p_Handler().p_WatchEventStop(bb_uiid.g_UIId(100, p_UniqueId()));
        }
        p_Handler2(null);

        super.p_OnDestroy();
        return 0;
    }

    @Override
    public final int p_OnReleaseFocus(boolean other) {
        // Turns the keyboard off and scrolls the text back to its start.
        bb_input.g_DisableKeyboard();
        p_TextOffsetX2(0.0f);
        // When other is false and a handler exists, fires the node's event with its tag and either
        // 0 on cancel or the entered text, then clears both flags.
        if(!other && (p_Handler() != null)) {
            if(m_canceled) {
                c_EventManager.m_CallEvent(bb_uiid.g_UIId(100, p_UniqueId()), c_EventData.m_Create2(p_Tag()), c_EventData.m_Create2(0), p_UserEventData());
            } else {
                c_EventManager.m_CallEvent(bb_uiid.g_UIId(100, p_UniqueId()), c_EventData.m_Create2(p_Tag()), c_EventData.m_Create4(m_inputText), p_UserEventData());
            }
            m_canceled = false;
            m_enter = false;
        }
        return 0;
    }

    @Override
    public final int p_OnRender() {
        // Blinks the cursor: shown during the first 500 ms of each second while focused; worked
        // out before the label draws.
        boolean displayCursor = (p_HaveFocus()) && ((bb_app.g_Millisecs() % 1000) < 500);
        super.p_OnRender();
        if(displayCursor) {
            float[] origColor = bb_graphics_wrappedmojo2.g_GetColor();
            // Cursor colour is the node colour multiplied by the tint; the original drawing colour
            // is restored afterwards.
            float[] vals = c_ColorRGB.m_Multiply2(p_TintVals(), c_ColorRGB.m_Components(p_Color()));
            bb_graphics_wrappedmojo2.g_SetColor(vals[0], vals[1], vals[2]);
            // Uses the same alignment and scroll offset as the text; height is shortened by 4 to
            // fit within the 2-pixel start offset.
            bb_graphics_wrappedmojo2.g_DrawRect(m_cursorX + p_AlignX() + p_TextOffsetX(), m_cursorY + p_AlignY(), m_cursorWidth, m_cursorHeight - 4);
            bb_graphics_wrappedmojo2.g_SetColor(origColor[0], origColor[1], origColor[2]);
        }
        return 0;
    }

    @Override
    public final int p_OnSetFocus() {
        bb_input.g_EnableKeyboard();
        return 0;
    }

    @Override
    public final int p_OnTouchDown(float body, float finger) {
        // A new touch clears any earlier commit or cancel, takes focus and places the cursor under
        // the finger.
        m_canceled = false;
        m_enter = false;
        p_SetFocus();
        p_FindCursorLoc(body, finger);
        return 0;
    }

    @Override
    public final int p_OnTouchMove(float body, float finger) {
        // Dragging keeps moving the cursor to the point.
        p_FindCursorLoc(body, finger);
        return 0;
    }

    @Override
    public final int p_OnUpdate2(float timeDiff) {
        if(p_HaveFocus()) {
            // Reads one key per update; navigation keys return early, so only edits reach the
            // UpdateTextNode call below.
            int c = bb_input.g_GetChar();
            if(c != 0) {
                int tl = m_inputText.length();
                switch(c) {
                    // delete key
                    case 127:
                        // Deletes the character after the cursor; the cursor index stays put.
                        if(m_cursorIndex >= tl) {
                            return 0;
                        }
                        if(m_cursorIndex == 0) {
                            m_inputText = bb_std_lang.slice(m_inputText, 1, tl);
                        } else {
                            m_inputText = bb_std_lang.slice(m_inputText, 0, m_cursorIndex) + bb_std_lang.slice(m_inputText, m_cursorIndex + 1, tl);
                        }
                        break;

                    case 65573:
                        // Moves the cursor one position back, stopping at 0.
                        if(m_cursorIndex <= 0) {
                            return 0;
                        }
                        p_CursorIndex2(m_cursorIndex - 1);
                        return 0;

                    case 65575:
                        // Moves the cursor one position forward, stopping at the text end.
                        if(m_cursorIndex >= m_inputText.length()) {
                            return 0;
                        }
                        p_CursorIndex2(m_cursorIndex + 1);
                        return 0;

                    case 65574:
                        if(!p_Wordwrap() || (m_cursorLine <= 0) || (m_inputText.length() == 0)) {
                            return 0;
                        }
                        p_CursorIndex2(p_TextIndex1s().p_Get8(m_cursorLine - 1) + (m_cursorIndex - p_TextIndex1s().p_Get8(m_cursorLine)));
                        return 0;

                    case 65576:
                        if(m_inputText.length() == 0) {
                            return 0;
                        }
                        // Same column mapping onto the next wrapped line; does nothing on the last
                        // line or without word wrap.
                        if(!p_Wordwrap() || (m_cursorLine >= (p_TextStrings().p_Length() - 1))) {
                            return 0;
                        }
                        p_CursorIndex2(p_TextIndex1s().p_Get8(m_cursorLine + 1) + (m_cursorIndex - p_TextIndex1s().p_Get8(m_cursorLine)));
                        return 0;

                    case 65572:
                        // Jumps to the start of the text.
                        p_CursorIndex2(0);
                        return 0;

                    case 65571:
                        if(m_inputText.length() == 0) {
                            return 0;
                        }
                        // Jumps to the end of the text.
                        p_CursorIndex2(m_inputText.length());
                        return 0;

                    case 13:
                        if(m_multiLineEnter) {
                            return 0;
                        }
                        // Commits: m_canceled stays false, so OnReleaseFocus reports the text.
                        m_canceled = false;
                        m_enter = true;
                        c_BaseNode.m_ReleaseFocus(false);
                        return 0;

                    case 27:
                        // Cancels: OnReleaseFocus will report 0 instead of the text.
                        m_canceled = true;
                        m_enter = false;
                        c_BaseNode.m_ReleaseFocus(false);
                        return 0;

                    default:
                        // Only codes 32 to 126 are typed, since 127 is handled above.
                        if(c < 32) {
                            return 0;
                        }
                        if(c > 127) {
                            return 0;
                        }
                        if(m_disabled) {
                            return 0;
                        }

                        if((m_maxLength != 0) && (m_inputText.length() >= m_maxLength)) {
                            return 0;
                        }

                        java.lang.StringBuilder builder = new java.lang.StringBuilder();
                        builder.append((char) c);
                        java.lang.String enterChar = builder.toString();
                        // Upper case is applied first, so if both flags are set, lower case wins.
                        if(m_forceUpper) {
                            enterChar = enterChar.toUpperCase();
                        }
                        if(m_forceLower) {
                            enterChar = enterChar.toLowerCase();
                        }

                        if(m_validCharacters.length() != 0) {
                            if(m_validCharacters.indexOf(enterChar) == (-1)) {
                                return 0;
                            }
                        }
                        // Appends when the cursor is at or past the end, otherwise inserts at the
                        // cursor, then moves the cursor past the new character.
                        if(m_cursorIndex >= tl) {
                            m_inputText += enterChar;
                            p_CursorIndex2(tl + 1);
                        } else {
                            int idx = m_cursorIndex;
                            m_inputText = bb_std_lang.slice(m_inputText, 0, idx) + enterChar + bb_std_lang.slice(m_inputText, m_cursorIndex, tl);
                            p_CursorIndex2(m_cursorIndex + 1);
                        }
                        break;

                    case 8:
                        // Removes the character before the cursor and moves the cursor back one.
                        if((m_cursorIndex <= 0) || (tl <= 0)) {
                            return 0;
                        }
                        if(m_cursorIndex < tl) {
                            if(m_cursorIndex == 1) {
                                m_inputText = bb_std_lang.slice(m_inputText, 1, tl);
                                p_CursorIndex2(0);
                            } else {
                                m_inputText = bb_std_lang.slice(m_inputText, 0, m_cursorIndex - 1) + bb_std_lang.slice(m_inputText, m_cursorIndex, tl);
                                p_CursorIndex2(m_cursorIndex - 1);
                            }
                        } else {
                            m_inputText = bb_std_lang.slice(m_inputText, 0, tl - 1);
                            p_CursorIndex2(tl - 1);
                        }
                        break;
                }
                p_UpdateTextNode();
            }
        }
        return 0;
    }

    /// Returns the entered text.
    @Override
    public final String p_Text() {
        return m_inputText;
    }

    /// Sets the entered text.
    @Override
    public final int p_Text2(String text) {
        // Only a changed value updates the display; an unfocused field also moves its cursor to
        // the end.
        if(text.compareTo(m_inputText) != 0) {
            m_inputText = text;
            p_UpdateTextNode();
            if(!p_HaveFocus()) {
                p_CursorIndex2(m_inputText.length());
            }
        }
        return 0;
    }

    @Override
    public final int p_UpdateAlign() {
        super.p_UpdateAlign();
        // Alignment changes move the text, so the cursor position is recomputed.
        p_UpdateCursorLoc();
        return 0;
    }

    @Override
    public final boolean p_UpdateAutoSize() {
        // Recomputes the cursor after resizing and always returns false, whatever the base result.
        super.p_UpdateAutoSize();
        p_UpdateCursorLoc();
        return false;
    }

    public final int p_UpdateCursorLoc() {
        c_EnBitmapFont font = p_Font();
        if(font != null) {
            // Width of X, taken off measured widths that carry a trailing X.
            float space = font.p_GetTxtWidth2("X");
            m_cursorX = 2;
            m_cursorY = 2;
            m_cursorLine = 0;
            m_cursorHeight = font.p_GetFontHeight();
            if(m_cursorIndex > 0) {
                if(m_cursorIndex > m_inputText.length()) {
                    m_cursorIndex = m_inputText.length();
                }
                // find the piece of text that contains our cursor
                String frag = "";
                if((p_TextStrings() != null) && !(p_TextStrings().p_IsEmpty())) {
                    c_Stack39 i1s = p_TextIndex1s();
                    c_Stack39 i2s = p_TextIndex2s();
                    float lh = p_Font().p_GetFontHeight() + p_Font().p_Kerning().m_y;
                    for(int i = 0, li = i1s.p_Length(); i < li; i++) {
                        int i1 = i1s.p_Get8(i);
                        int i2 = i2s.p_Get8(i);
                        // A cursor before this line's start lies between lines and gets an empty
                        // fragment.
                        if(m_cursorIndex < i1) { break; }
                        if(m_cursorIndex < i2) {
                            frag = p_TextStrings().p_Get8(i);
                            frag = bb_std_lang.slice(frag, 0, m_cursorIndex - i1);
                            break;
                        } else {
                            if(m_cursorIndex == i2) {
                                frag = p_TextStrings().p_Get8(i);
                                break;
                            } else if(i == (li - 1)) {
                                frag = p_TextStrings().p_Get8(i);
                                break;
                            }
                            m_cursorY += lh;
                            m_cursorLine++;
                        }
                    }
                } else if(m_inputText.length() != 0) {
                    // Without wrapped lines the fragment is the text before the cursor.
                    frag = bb_std_lang.slice(m_inputText, 0, m_cursorIndex);
                }
                // create a string with that fragment and an X on the end so we can see the space between letters
                if(frag.length() != 0) {
                    m_cursorX += font.p_GetTxtWidth2(frag + "X") - space;
                }
            }
            if(p_HaveFocus() && m_scrollableTextEntry) {
                float fullWidth = font.p_GetTxtWidth2(m_inputText + "X") - space;
                // Text that fits needs no scroll; otherwise the offset is moved only as far as
                // needed to keep the cursor visible.
                if(fullWidth < p_Width()) {
                    p_TextOffsetX2(0);
                }
                // make sure the cursor and textOffsetX is on the screen..
                else {
                    float textOffsetX = 0.0f;
                    float curX = m_cursorX + p_AlignX() + p_TextOffsetX();
                    // E.g. width 100, cursor at 130 and offset -10 give a new offset of -40.
                    if(curX > p_Width()) {
                        /// shift the text to the left
                        textOffsetX = p_TextOffsetX() - (curX - p_Width());
                    } else if(curX < 1) {
                        // Cursor left of the edge: shift right so it sits at x 1.
                        textOffsetX = p_TextOffsetX() + (1 - curX);
                    } else if(fullWidth + p_AlignX() + p_TextOffsetX() < p_Width()) {
                        // if the full text width fits in our rect then shift it all right.
                        textOffsetX = p_Width() - (fullWidth + p_AlignX());
                    } else if(p_AlignX() + p_TextOffsetX() > 0) {
                        // Left edge pushed right of zero: pull it back so alignment plus offset is
                        // 0.
                        textOffsetX = p_TextOffsetX() - (p_AlignX() + p_TextOffsetX());
                    } else {
                        // Already in view; the offset is left as is.
                        return 0;
                    }
                    p_TextOffsetX2(textOffsetX);
                }
            } else {
                p_TextOffsetX2(0.0f);
            }
        } else {
            // With no font there is nothing to measure, so the cursor collapses to zero.
            m_cursorX = 0.0f;
            m_cursorY = 0.0f;
            m_cursorLine = 0;
            m_cursorHeight = 0.0f;
        }
        return 0;
    }

    public final int p_UpdateTextNode() {
        // Writes through the base label, since this class's Text and Color read m_inputText and
        // m_inputColor; shows the input or the placeholder, each with its own colour.
        if(m_inputText.length() != 0) {
            if(super.p_Text().compareTo(m_inputText) != 0) {
                super.p_Text2(m_inputText);
            }
            if(super.p_Color() != m_inputColor) {
                super.p_Color2(m_inputColor);
                return 0;
            }
        } else {
            if(super.p_Text().compareTo(m_placeHolderText) != 0) {
                super.p_Text2(m_placeHolderText);
            }
            if(super.p_Color() != m_placeHolderColor) {
                super.p_Color2(m_placeHolderColor);
                return 0;
            }
        }
        return 0;
    }

    @Override
    public final int p_UpdateTextSize() {
        super.p_UpdateTextSize();
        return 0;
    }

    ///
    /// get color
    ///
    @Override
    public final int p_Color() {
        // Returns the input colour even while the label shows the placeholder colour.
        return m_inputColor;
    }

    ///
    /// set color
    ///
    @Override
    public final int p_Color2(int color) {
        // Stores the colour and refreshes the label only on change.
        if(color != m_inputColor) {
            m_inputColor = color;
            p_UpdateTextNode();
        }

        return 0;
    }

    ///
    /// get cursorIndex
    ///
    public final int p_CursorIndex() {
        return m_cursorIndex;
    }

    ///
    /// set cursorIndex
    ///
    public final int p_CursorIndex2(int cursorIndex) {
        // No bounds check here; UpdateCursorLoc clamps an index past the text end.
        this.m_cursorIndex = cursorIndex;
        p_UpdateCursorLoc();

        return 0;
    }
}
