/*
 * Shows a level's letters as label nodes arranged on a circle, turns touches on that circle into
 * an ordered selection of letters, and hands the spelled word to the game when the finger lifts.
 * Attaching a game or level rebuilds the letter nodes and their angles, and p_UpdateNodePlacements
 * then sizes and positions them from the board's current width and height. During a touch,
 * p_CheckLetterTouch maps each point to a letter through p_GetLetterNodeInside, grows or
 * backtracks the selection, rebuilds touchWord and redraws the lasso circles and lines. After
 * touch-up the selection stays on screen until a short timer in p_OnUpdate2 runs out or the next
 * touch-down clears it. Instances come from object pool 203, and p_OnDestroy puts the board's
 * state back for reuse.
 */
package com.solvelix.wordvistas;

class c_NodeGameBoard extends c_BaseNode {
    c_ImageNode bgNode = null;
    c_Game game = null;
    c_GameLevel level = null;
    /**
     * Letter labels in placement order; each one's UserInt holds its index here, and index i sits
     * at the angle stored at index i of letterAngles.
     */
    c_EnStack76 letterNodes = new c_EnStack76().m_EnStack_new();

    float letterPlaceRadius = 0.0f;
    float letterNodeRadius = 0.0f;
    /**
     * Degrees parallel to letterNodes; p_Shuffle reorders the nodes but leaves these angles alone,
     * so a node's index alone decides where it is drawn.
     */
    c_EnStack77 letterAngles = new c_EnStack77().m_EnStack_new();
    /**
     * Recomputed in p_Game as 0.9 raised to the number of letters beyond four.
     */
    float touchNeighborShrink = 1.0f;

    /**
     * Letters selected by the current or lingering touch, in the order they were entered, with no
     * repeats; touchWord is built from these.
     */
    c_EnStack76 touchLetterNodes = new c_EnStack76().m_EnStack_new();
    /**
     * Letter most recently entered by the finger; touchedLetterNodeX/Y hold the board-local touch
     * point where that happened, not the letter's centre.
     */
    c_LabelNode touchedLetterNode = null;
    float touchedLetterNodeX = 0.0f;
    float touchedLetterNodeY = 0.0f;

    /**
     * Lasso images and connecting bars, destroyed and rebuilt on every p_UpdateTouchLettersVisual
     * call.
     */
    c_EnStack120 selectionCircles = new c_EnStack120().m_EnStack_new();
    c_EnStack121 selectionLines = new c_EnStack121().m_EnStack_new();

    String touchWord = "";
    /**
     * Millisecond time the current word got its first letter, or 0 while the word is empty.
     */
    int wordStartTime = 0;

    /**
     * Grows by delta on every update frame without a touch and drops to 0 while the board is
     * touched.
     */
    float m_InactionTimer = 0.0f;

    /**
     * Reuses a pooled board or makes a new one, then runs the setup that attaches it to parent at
     * depth z.
     */
    public static c_NodeGameBoard m_CreateNodeGameBoard(c_BaseNode parent, int z, c_Panel panel) {
        c_NodeGameBoard board = bb_std_lang.as(c_NodeGameBoard.class, m_GetFromPool());
        board.p_OnCreateNodeGameBoard(parent, z, panel);
        return board;
    }

    /**
     * Pool 203 matches the flags value passed to the constructor below.
     */
    public static Object m_GetFromPool() {
        c_Stack8 pool = c_ObjectPool.m_GetPool(203);

        if (pool.p_Length() > 0) {
            return pool.p_Pop();
        } else {
            return new c_NodeGameBoard().m_NodeGameBoard_new(203);
        }
    }

    public final c_NodeGameBoard m_NodeGameBoard_new(int flags) {
        super.m_BaseNode_new(flags);
        return this;
    }

    // Wraps an angle in degrees into the range [-180, 180]
    public final float p_BoundedAngle(float angle) {
        // Adds or removes whole turns, so 350 becomes -10 and -200 becomes 160; values already in
        // range pass through unchanged.
        while (angle > 180.0f) {
            angle -= 360.0f;
        }

        while (angle < -180.0f) {
            angle += 360.0f;
        }

        return angle;
    }

    /**
     * Per touch point: staying on the same letter only refreshes the stored touch point; entering
     * a new letter appends it; re-entering the letter just before the last one removes the last
     * letter; re-entering any other selected letter changes nothing but the tracked letter. A
     * point between letters leaves the selection as it is, but the visuals are still redrawn so
     * the trailing line follows the finger.
     */
    public final int p_CheckLetterTouch(float touchX, float touchY) {
        c_LabelNode inside = this.p_GetLetterNodeInside(touchX, touchY);

        if (inside != null) {
            if (this.touchedLetterNode == inside) {
                this.touchedLetterNodeX = touchX - this.p_AbsoluteX();
                this.touchedLetterNodeY = touchY - this.p_AbsoluteY();
            } else {
                if (!this.touchLetterNodes.p_Contains5(inside)) {
                    this.touchLetterNodes.p_Push670(inside);

                    // The sound name carries the new selection length, so the third letter picked
                    // plays the sound ending in 3.
                    c_SoundManager.m_PlaySound2(
                            "letter_select_0" + String.valueOf(this.touchLetterNodes.p_Length()),
                            0, 1.0f, 0, false, false);
                } else {
                    int length = this.touchLetterNodes.p_Length();

                    // Backtracking only works one step at a time: with A, B, C selected, moving
                    // back onto B drops C, while moving onto A does nothing.
                    if (length > 1 && inside == this.touchLetterNodes.p_Get8(length - 2)) {
                        c_SoundManager.m_PlaySound2(
                                "letter_deselect_0" + String.valueOf(this.touchLetterNodes.p_Length()),
                                0, 1.0f, 0, false, false);

                        // The deselect sound above uses the length before this pop.
                        this.touchLetterNodes.p_Pop();
                    }
                }

                this.touchedLetterNode = inside;
                this.touchedLetterNodeX = touchX - this.p_AbsoluteX();
                this.touchedLetterNodeY = touchY - this.p_AbsoluteY();

                // The word is rebuilt from scratch so that appends and pops are both reflected.
                this.touchWord = "";
                c_EnStackEnumerator17 enumerator = this.touchLetterNodes.p_ObjectEnumerator();

                while (enumerator.p_HasNext()) {
                    c_LabelNode letter = enumerator.p_NextObject();
                    this.touchWord += letter.p_Text();
                }

                // The timer starts at the first letter and is not restarted by later letters; it
                // resets only if the selection becomes empty.
                if (this.touchWord.length() != 0) {
                    if (this.wordStartTime == 0) {
                        this.wordStartTime = bb_app.g_Millisecs();
                    }
                } else {
                    this.wordStartTime = 0;
                }
            }
        }

        this.p_UpdateTouchLettersVisual();

        return 0;
    }

    @Override
    public final int p_Color() {
        return super.p_Color();
    }

    /**
     * Besides the board's own colour, pushes the same colour to every letter label.
     */
    @Override
    public final int p_Color2(int color) {
        super.p_Color2(color);

        c_EnStackEnumerator17 enumerator = this.letterNodes.p_ObjectEnumerator();

        while (enumerator.p_HasNext()) {
            c_LabelNode letterNode = enumerator.p_NextObject();
            letterNode.p_Color2(color);
        }

        return 0;
    }

    /**
     * Destroys the old labels and makes one label per character of the level's letters, taking the
     * letter colour from the level's set. Labels start at full board size and get their real size
     * and position from p_UpdateNodePlacements.
     */
    public final int p_CreateLetterNodes() {
        c_EnStackEnumerator17 enumerator = this.letterNodes.p_ObjectEnumerator();

        while (enumerator.p_HasNext()) {
            c_LabelNode node = enumerator.p_NextObject();
            node.p_Destroy();
        }

        this.letterNodes.p_Clear();
        this.letterAngles.p_Clear();

        if (this.level != null) {
            // Letters are spread evenly: 5 letters give a 72-degree step and angles 180, 252, 324,
            // 396, 468. Angles above 360 are left as is because they are only used through sin and
            // cos.
            float letterAngleStep = 360.0f / this.level.p_Letters().length();
            String letters = this.level.p_Letters();
            // With the sin/cos placement used later, 180 degrees puts the first letter straight
            // above the centre at a distance of one radius.
            float angle = 180.0f;

            for (int sw = 0; sw < letters.length(); ++sw) {
                char code = letters.charAt(sw);

                c_LabelNode newLetterNode = c_LabelNode.m_CreateLabelNode(
                    this, 0,
                    0.0f, 0.0f,
                    this.p_Width(), this.p_Height(),
                    String.valueOf(code),
                    "tile",
                    28.0f,
                    this.level.m_Set.m_CircleLetterColor,
                    0, 0,
                    false, false,
                    null
                );

                newLetterNode.p_SetAnchor(0.5f, 0.5f);
                newLetterNode.p_ScaleWithScreen(false);
                // Records the letter's slot so p_Shuffle can tell whether its position changed.
                newLetterNode.p_UserInt(sw);
                this.letterNodes.p_Push670(newLetterNode);
                this.letterAngles.p_Push37(angle);
                newLetterNode.p_SingleCenteredTextMode(true);

                angle += letterAngleStep;
            }
        }

        return 0;
    }

    /**
     * Draws one lasso disc of the given radius centred on (x, y). It needs a level because the
     * colour comes from the level's set.
     */
    public final int p_CreateSelectionCircle(float x, float y, float radius) {
        c_ImageNode newBgSelect = c_ImageNode.m_CreateImageNode2(
                this, 0,
                x, y,
                radius * 2.0f, radius * 2.0f,
                "word_lasso", 16777215,
                0.0f, 0.0f, 1.0f, 1.0f,
                false
        );

        newBgSelect.p_SetAnchor(0.5f, 0.5f);
        // Depth -1 keeps the lasso above the background (-2) and below the letters (0).
        newBgSelect.p_LocalZ(-1);
        newBgSelect.p_Color2(this.level.m_Set.m_CircleBgColor2);

        this.selectionCircles.p_Push978(newBgSelect);

        return 0;
    }

    /**
     * Draws a bar of the given thickness from (x1, y1) to (x2, y2). Its height is the distance
     * between the points, and the bar is anchored at its bottom centre on the first point.
     */
    public final int p_CreateSelectionLine(float x1, float y1, float x2, float y2, float thickness) {
        float diffX = x1 - x2;
        float diffY = y1 - y2;

        c_RectangleNode newLineSelect = c_RectangleNode.m_CreateRectangleNode(
                this, 0,
                x1, y1,
                thickness, (float) Math.sqrt(diffX * diffX + diffY * diffY),
                16777215);

        newLineSelect.p_SetAnchor(0.5f, 1.0f);
        // Rotation uses atan2(dx, dy) with dx, dy taken as first point minus second. When the
        // second point is straight above the first, the rotation is 0 and the unrotated bar
        // reaches it.
        newLineSelect.p_Rotation((float) (Math.atan2(diffX, diffY) * bb_std_lang.R2D));
        newLineSelect.p_LocalZ(-1);
        newLineSelect.p_Color2(this.level.m_Set.m_CircleBgColor2);
        this.selectionLines.p_Push985(newLineSelect);

        return 0;
    }

    /**
     * Links the board and the game both ways, takes the game's level, enables touch parsing and
     * recolours the background. Letters are rebuilt and placed even when game is null, and in that
     * case the previous level is still used.
     */
    public final int p_Game(c_Game game) {
        if (this.game == game) {
            return 0;
        }

        // Unlinks the old game only if it still points at this board, so a board that another game
        // has already taken over is left alone.
        if (this.game != null && this.game.p_BoardNode() == this) {
            this.game.p_BoardNode2(null);
        }

        this.game = game;

        if (this.game != null) {
            this.game.p_BoardNode2(this);
            this.level = this.game.p_Level();

            this.p_CanParseTouch2(true);

            if(this.bgNode != null) {
                this.bgNode.p_Alpha2(this.level.m_Set.m_CircleOpacity);
                this.bgNode.p_Color2(this.level.m_Set.m_CircleBgColor);
            }
        }

        this.p_CreateLetterNodes();

        int letters = this.letterNodes.p_Length();

        // For 6 letters the loop runs twice, giving 0.9 * 0.9 = 0.81; four or fewer letters keep
        // 1.
        this.touchNeighborShrink = 1.0f;

        if (letters > 4) {
            for (int l = 4; l < letters; l++) {
                this.touchNeighborShrink *= 0.9f;
            }
        }

        this.p_UpdateNodePlacements(false);

        return 0;
    }

    /**
     * Finds the letter for a touch point given in absolute coordinates, or null. The point must
     * lie in a ring around the centre. The candidate is the first letter whose direction from the
     * centre is within half a letter spacing of the touch direction. Deep inside the ring, that
     * candidate is rejected unless it is also the letter the finger is heading toward from the
     * last tracked point.
     */
    public final c_LabelNode p_GetLetterNodeInside(float touchX, float touchY) {
        this.letterNodes.p_Length();

        float centerX = this.p_Width() / 2.0f;
        float centerY = this.p_Height() / 2.0f;
        // Touch offset from the board centre, with the board's absolute position removed.
        float borderX = touchX - this.p_AbsoluteX() - centerX;
        float borderY = touchY - this.p_AbsoluteY() - centerY;
        float distance = (float) Math.sqrt(borderX * borderX + borderY * borderY);

        // Outer edge of the ring: the placement radius plus one letter radius.
        if (distance > this.letterPlaceRadius + this.letterNodeRadius) {
            return null;
        }

        // Touches within 40% of the placement radius of the centre select nothing.
        if (distance < this.letterPlaceRadius * 0.40f) {
            return null;
        }

        c_LabelNode closestNode1 = null;

        // Finds the letter whose direction from the last tracked touch point best matches the
        // direction of the current point from there, with angle gaps wrapped by p_BoundedAngle
        // before comparing.
        if (this.touchedLetterNode != null) {
            float closestDiff1 = 0.0f;
            float nodeX = this.touchedLetterNodeX;
            float nodeY = this.touchedLetterNodeY;
            // atan2(x, y) matches the sin-for-x, cos-for-y convention used when placing letters,
            // so these angles can be compared with the letter angles.
            float nodeAngle = (float) (Math.atan2(touchX - this.p_AbsoluteX() - nodeX, touchY - this.p_AbsoluteY() - nodeY) * bb_std_lang.R2D);
            c_EnStackEnumerator17 enumerator = this.letterNodes.p_ObjectEnumerator();

            while (enumerator.p_HasNext()) {
                c_LabelNode node = enumerator.p_NextObject();
                float otherNodeAngle = (float) (Math.atan2(node.p_X() - nodeX, node.p_Y() - nodeY) * bb_std_lang.R2D);
                float indexDiff = bb_math.g_Abs2(
                        this.p_BoundedAngle(otherNodeAngle - nodeAngle)
                );

                if (closestNode1 == null || indexDiff < closestDiff1) {
                    closestNode1 = node;
                    closestDiff1 = indexDiff;
                }
            }
        }

        // Half the spacing between letters; with 6 letters each letter owns plus or minus 30
        // degrees around its position.
        float closestDiff0 = 180.0f / this.letterNodes.p_Length();
        float angle = (float) (Math.atan2(borderX, borderY) * bb_std_lang.R2D);
        c_EnStackEnumerator17 enumerator = this.letterNodes.p_ObjectEnumerator();

        c_LabelNode closestNode0;
        while (true) {
            if (!enumerator.p_HasNext()) {
                closestNode0 = null;
                break;
            }

            c_LabelNode node = enumerator.p_NextObject();
            float otherAngle = (float) (Math.atan2(node.p_X() - centerX, node.p_Y() - centerY) * bb_std_lang.R2D);
            float indexDiff = bb_math.g_Abs2(this.p_BoundedAngle(otherAngle - angle));

            // Uses the first letter in list order that matches; on an exact boundary the earlier
            // letter wins.
            if (indexDiff <= closestDiff0) {
                closestNode0 = node;
                break;
            }
        }

        // if touch point is closer to the touched letter than something else, don't allow selecting some letter that's far away from touched letter
        if (closestNode1 != null && closestNode0 != closestNode1 && distance < this.letterPlaceRadius - this.letterNodeRadius * 0.50f) {
            return null;
        }

        return closestNode0;
    }

    public final c_EnStack76 p_LetterNodes() {
        return this.letterNodes;
    }

    /**
     * Switches to a different level without changing the game link, then rebuilds and re-places
     * the letters. bgNode must already exist.
     */
    public final int p_Level2(c_GameLevel level) {
        if (this.level == level) {
            return 0;
        }

        this.level = level;
        this.p_CreateLetterNodes();
        this.p_UpdateNodePlacements(false);

        this.bgNode.p_ImageName2("");

        return 0;
    }

    /**
     * Sets the board up as a child of parent at depth z, then creates the background well image
     * behind everything else. Finally it sizes the background through p_UpdateNodePlacements.
     */
    public final int p_OnCreateNodeGameBoard(c_BaseNode parent, int z, c_Panel panel) {
        super.p_OnCreate3(parent, z, panel, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0, 1.0f, 16777215);

        this.bgNode = c_ImageNode.m_CreateImageNode2(this, 0,
            0.0f, 0.0f,
            1.0f, 1.0f,
            "word_well", 16777215,
            0.0f, 0.0f, 1.0f, 1.0f,
            false
        );
        // Depth -2 keeps the well behind the selection visuals (-1) and the letters.
        this.bgNode.p_LocalZ(-2);

        if (this.game != null) {
            this.bgNode.p_Alpha2(this.level.m_Set.m_CircleOpacity);
            this.bgNode.p_Color2(this.level.m_Set.m_CircleBgColor);
        }

        this.bgNode.p_SetAnchor(0.5f, 0.5f);
        this.p_UpdateNodePlacements(false);
        return 0;
    }

    /**
     * Unlinks the game first, then clears the letter lists, selection, radii, word and timers and
     * resets the pointers, so the board starts from its field defaults apart from anything not
     * reset here.
     */
    @Override
    public final int p_OnDestroy() {
        this.p_Game(null);

        this.letterNodes.p_Clear();
        this.letterAngles.p_Clear();
        this.touchLetterNodes.p_Clear();
        this.touchedLetterNode = null;

        this.letterPlaceRadius = 0.0f;
        this.letterNodeRadius = 0.0f;

        this.selectionCircles.p_Clear();
        this.selectionLines.p_Clear();

        this.level = null;
        this.bgNode = null;
        this.touchWord = "";
        this.wordStartTime = 0;
        this.touchNeighborShrink = 1.0f;
        this.touchedLetterNodeX = 0.0f;
        this.touchedLetterNodeY = 0.0f;
        this.m_InactionTimer = 0.0f;

        return 0;
    }

    /**
     * Re-lays out the letters for the new size. An active selection is redrawn because its circles
     * and bars are placed at the letter positions.
     */
    @Override
    public final int p_OnResize() {
        this.p_UpdateNodePlacements(false);

        if (this.p_Touched()) {
            this.p_UpdateTouchLettersVisual();
        }

        return 0;
    }

    /**
     * Redraws the selection so the trailing line and dot track the finger.
     */
    @Override
    public final int p_OnTouch(float x, float y) {
        this.p_UpdateTouchLettersVisual();
        return 0;
    }

    /**
     * Drops the selection and the tracked letter but leaves touchWord and wordStartTime untouched.
     */
    @Override
    public final int p_OnTouchCancel() {
        this.touchLetterNodes.p_Clear();
        this.touchedLetterNode = null;

        this.p_UpdateTouchLettersVisual();

        return 0;
    }

    @Override
    public final int p_OnTouchDown(float x, float y) {
        // A cancel keeps the word for a touch-up that is still being handled, so a new touch
        // starts its word and its timing afresh.
        this.touchWord = "";
        this.wordStartTime = 0;

        // A selection still showing from the previous word is cleared at once, so it does not
        // carry over into the new word.
        if (this.clearTouchLetterNodesTimer > 0.0f) {
            this.clearTouchLetterNodesTimer = 0.0f;
            this.touchLetterNodes.p_Clear();
            this.p_UpdateTouchLettersVisual();
        }

        this.p_CheckLetterTouch(x, y);

        return 0;
    }

    @Override
    public final int p_OnTouchMove(float x, float y) {
        this.p_CheckLetterTouch(x, y);

        return 0;
    }

    /**
     * Plays the word with its duration in seconds, from the millisecond difference times 0.001;
     * 1500 ms gives 1.5. The selected letters stay in place for the 0.2 linger handled by
     * p_OnUpdate2.
     */
    @Override
    public final int p_OnTouchUp(float x, float y) {
        if (this.game != null) {
            this.game.p_PlayWord(this.touchWord, (bb_app.g_Millisecs() - this.wordStartTime) * 0.001f);
        }
        this.clearTouchLetterNodesTimer = 0.2f;

        this.touchWord = "";
        this.wordStartTime = 0;
        this.touchedLetterNode = null;

        this.p_UpdateTouchLettersVisual();

        return 0;
    }

    /**
     * Time left before a finished selection is cleared; 0 means no clear is pending.
     */
    float clearTouchLetterNodesTimer = 0.0f;

    /**
     * Counts the linger timer down by delta and clears the selection once it reaches zero, then
     * updates the inactivity timer.
     */
    @Override
    public final int p_OnUpdate2(float delta) {
        if (this.clearTouchLetterNodesTimer > 0.0f) {
            this.clearTouchLetterNodesTimer -= delta;

            if(this.clearTouchLetterNodesTimer <= 0.0f) {
                this.clearTouchLetterNodesTimer = 0.0f;
                this.touchLetterNodes.p_Clear();
                this.p_UpdateTouchLettersVisual();
            }
        }

        if (!this.p_Touched()) {
            this.m_InactionTimer += delta;
        } else {
            this.m_InactionTimer = 0.0f;
        }

        return 0;
    }

    /**
     * Keeps drawing random orders of the letters until at least one letter lands in a different
     * slot. Each letter's UserInt is then renumbered to its new index, and the letters are moved,
     * with animation if anim is true.
     */
    public final int p_Shuffle(boolean anim) {
        while (true) {
            // Works on a copy, because letterNodes is emptied and refilled in the new order.
            c_EnStack76 shuffledNodes = new c_EnStack76().m_EnStack_new3(this.letterNodes.p_ToArray2(0));
            shuffledNodes.p_FastAddRemove(true);

            this.letterNodes.p_Clear();

            int ne = 0;
            boolean somethingChanged = false;

            while (!shuffledNodes.p_IsEmpty()) {
                int randomIndex = (int) bb_random.g_Rnd3(shuffledNodes.p_Length());
                c_LabelNode node = shuffledNodes.p_Get8(randomIndex);

                // The old slot is read before it is overwritten, which is how a no-change order is
                // detected and retried.
                if (node.p_UserInt2() != ne) {
                    somethingChanged = true;
                }

                node.p_UserInt(ne);
                this.letterNodes.p_Push670(node);
                shuffledNodes.p_Remove(randomIndex);

                ++ne;
            }

            if (somethingChanged) {
                break;
            }
        }

        this.p_UpdateNodePlacements(anim);

        return 0;
    }

    /**
     * Refuses touches when no game is attached or the game is finished; otherwise the base check
     * decides.
     */
    @Override
    public final boolean p_TouchCheck(float x, float y) {
        return this.game == null || this.game.p_Finished() ? false : super.p_TouchCheck(x, y);
    }

    public final c_EnStack76 p_TouchLetterNodes() {
        return this.touchLetterNodes;
    }

    public final String p_TouchWord() {
        return this.touchWord;
    }

    public final int p_TouchWord2(String word) {
        this.touchWord = word;
        return 0;
    }

    /**
     * Reapplies the level's background opacity and colours and recolours the letters and
     * selection; it does nothing without a game.
     */
    public final int p_UpdateColors() {
        if (this.game != null) {
            this.bgNode.p_Alpha2(this.level.m_Set.m_CircleOpacity);
            this.bgNode.p_Color2(this.level.m_Set.m_CircleBgColor);
            this.p_UpdateTouchLettersVisual();
        }

        return 0;
    }

    /**
     * Sizes the background to 102.5% of the board's shorter side and centres it. With letters
     * present, it also derives the placement radius, letter size and hit radius and moves every
     * letter to its slot.
     */
    public final int p_UpdateNodePlacements(boolean anim) {
        float width = this.p_Width();
        float height = this.p_Height();
        // The smaller of width and height, so the circle always fits the board.
        float minSize = bb_enif.g_EnIf3(width > height, height, width);
        float halfMinSize = minSize * 0.5f;
        float halfWidth = width * 0.5f;
        float halfHeight = height * 0.5f;

        this.bgNode.p_SetSize(minSize * 1.025f, minSize * 1.025f);
        this.bgNode.p_SetPosition(halfWidth, halfHeight);

        int letters = this.letterNodes.p_Length();

        if (letters == 0) {
            return 0;
        }

        // With a game the circle starts at half the shorter side and is shrunk below; without one
        // it uses 48%, 50% or 53% of that half for up to 4, 5–6, or 7 or more letters.
        if (this.game != null) {
            this.letterPlaceRadius = halfMinSize;
        } else if (letters <= 4) {
            this.letterPlaceRadius = halfMinSize * 0.48f;
        } else if (letters < 7) {
            this.letterPlaceRadius = halfMinSize * 0.50f;
        } else {
            this.letterPlaceRadius = halfMinSize * 0.53f;
        }

        // Arc length per letter, 2πr / n. Example with a game, a 400x600 board and 5 letters:
        // half-side 200, arc 251.3, halved to 125.7, capped at 120.
        float celWidth = 6.2831855f * this.letterPlaceRadius / (float) letters;

        if (this.game != null) {
            celWidth *= 0.5f;

            if (celWidth > halfMinSize * 0.60f) {
                celWidth = halfMinSize * 0.60f;
            }
        } else if (celWidth > (halfMinSize - this.letterPlaceRadius) * 1.40f) {
            celWidth = (halfMinSize - this.letterPlaceRadius) * 1.40f;
        }

        float letterNodeSize;

        // Continuing the example: hit radius 66, placement radius 200 - 66 = 134 so letters stay
        // inside the well, and letter size 96. Without a game, size and hit radius are both the
        // arc width / 1.8.
        if (this.game != null) {
            this.letterNodeRadius = celWidth * 0.55f;
            this.letterPlaceRadius -= this.letterNodeRadius;
            letterNodeSize = celWidth * 0.80f;
        } else {
            letterNodeSize = celWidth / 1.8f;
            this.letterNodeRadius = letterNodeSize;
        }

        int ne = 0;

        while (ne < letters) {
            c_LabelNode letterNode = this.letterNodes.p_Get8(ne);

            // Sin gives x and cos gives y, so angle 180 is directly above the centre and each
            // letter takes the angle of its current index.
            float toX = halfWidth + this.letterPlaceRadius * (float) Math.sin(this.letterAngles.p_Get8(ne) * bb_std_lang.D2R);
            float toY = halfHeight + this.letterPlaceRadius * (float) Math.cos(this.letterAngles.p_Get8(ne) * bb_std_lang.D2R);

            letterNode.p_FontSize2(letterNodeSize);
            letterNode.p_SetSize(letterNodeSize, letterNodeSize);

            // Animated moves glide over 0.3 seconds; otherwise letters jump straight to their
            // slots.
            if (anim) {
                c_CurvedMoveAction.m_CreateCurvedMoveAction2(letterNode, toX, toY, 0.3f, 0.3f, 2);
            } else {
                letterNode.p_SetPosition(toX, toY);
            }

            ++ne;
        }

        return 0;
    }

    /**
     * Destroys the previous lasso visuals and draws new ones: a disc on each selected letter and a
     * bar between each pair of consecutive letters, both derived from letterNodeRadius. It
     * finishes by recolouring the letters by selection state.
     */
    public final int p_UpdateTouchLettersVisual() {
        while (this.selectionCircles.p_IsNotEmpty()) {
            c_ImageNode circleNode = this.selectionCircles.p_Pop();
            circleNode.p_Destroy();
        }

        while (this.selectionLines.p_IsNotEmpty()) {
            this.selectionLines.p_Pop().p_Destroy();
        }

        int len = this.touchLetterNodes.p_Length();

        if (len > 0) {
            c_BaseNode lastNode = this.touchLetterNodes.p_Get8(0);
            this.p_CreateSelectionCircle(lastNode.p_X(), lastNode.p_Y(), this.letterNodeRadius);

            // lastNode holds the previous letter in selection order, so bars join letters in the
            // order they were picked, not by their positions on the circle.
            for (int sw = 1; sw < len; ++sw) {
                c_BaseNode node = this.touchLetterNodes.p_Get8(sw);

                this.p_CreateSelectionCircle(node.p_X(), node.p_Y(), this.letterNodeRadius);
                this.p_CreateSelectionLine(lastNode.p_X(), lastNode.p_Y(), node.p_X(), node.p_Y(), this.letterNodeRadius * 0.40f * 0.80f);

                lastNode = node;
            }

            // While the finger is down and letters remain unpicked, a bar and a smaller dot (0.16
            // of the hit radius) follow touch 0, converted to board-local coordinates.
            if(this.p_Touched() && len < this.letterNodes.p_Length()) {
                this.p_CreateSelectionLine(
                        lastNode.p_X(),
                        lastNode.p_Y(),
                        c_EngineApp.m_GetTouchX(0) - this.p_AbsoluteX(),
                        c_EngineApp.m_GetTouchY(0) - this.p_AbsoluteY(),
                        this.letterNodeRadius * 0.40f * 0.80f);
                this.p_CreateSelectionCircle(
                        c_EngineApp.m_GetTouchX(0) - this.p_AbsoluteX(),
                        c_EngineApp.m_GetTouchY(0) - this.p_AbsoluteY(),
                        this.letterNodeRadius * 0.20f * 0.80f);
            }
        }

        // Selected letters use the set's second letter colour and the rest use the normal one;
        // this needs a level.
        c_EnStackEnumerator17 enumerator = this.letterNodes.p_ObjectEnumerator();

        while (enumerator.p_HasNext()) {
            c_LabelNode letterNode = enumerator.p_NextObject();
            letterNode.p_Color2(this.touchLetterNodes.p_Contains5(letterNode) ? this.level.m_Set.m_CircleLetterColor2 : this.level.m_Set.m_CircleLetterColor);
        }

        return 0;
    }

    /**
     * Returns the same string as p_TouchWord.
     */
    public final String p_Word() {
        return this.touchWord;
    }
}
