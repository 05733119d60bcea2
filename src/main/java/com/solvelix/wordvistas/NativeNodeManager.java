/*
 * Keeps native Android views in step with c_NativeNode state across two threads. The game's thread
 * calls the Create, Update, focus and Destroy methods. Each takes or reuses an id at once and
 * posts the view work to the UI thread. There each Apply method compares the call's values with
 * the Node record of the last ones, touches only the view properties that differ, and positions
 * the view through Place. Listeners on the UI thread feed two locked queues, events and clicks,
 * which the game's thread drains through GetNextEvent and Update. Create must run before any node
 * is placed or Update is called, since both read the main layout it looks up.
 */
package com.solvelix.wordvistas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Native Android views over the game view for c_NativeNode: buttons (an invisible touch area),
 * clip areas, html (WebView), images, labels (TextView) and text inputs (EditText), placed in
 * device pixels in the activity's main layout, or inside their clip area's view. Ids are handed
 * out at once; the views are made and changed on the UI thread.
 *
 * Input events are queued for GetNextEvent as {"n":id,"e":type,"t":text} with the text encoded by
 * c_Util.m_EncodeString: 1 the input got focus (also when it is tapped), 2 its text changed
 * (typing; not when the game sets the text), 3 Enter/Done with done-on-enter, 4 Back or Escape
 * while editing, 5 it lost focus. Button taps are queued too and handed to
 * bb_nativenode.g_NativeNodeOnClick by Update, on the game's thread.
 */
class NativeNodeManager {
    /**
     * Event type codes written into the "e" field by AddEvent; changing a value changes the JSON
     * the game receives.
     */
    static final int EVENT_FOCUS = 1;
    static final int EVENT_CHANGED = 2;
    static final int EVENT_DONE = 3;
    static final int EVENT_ESCAPE = 4;
    static final int EVENT_RELEASE_FOCUS = 5;

    /**
     * Kind codes stored in Node.kind; SetFocus tests for KIND_INPUT and DestroyNativeNode for
     * KIND_INPUT, KIND_CLIP and KIND_HTML, so the other three only label the node.
     */
    static final int KIND_BUTTON = 24;
    static final int KIND_CLIP = 25;
    static final int KIND_HTML = 26;
    static final int KIND_IMAGE = 27;
    static final int KIND_LABEL = 28;
    static final int KIND_INPUT = 29;

    /**
     * One record per native view, kept in nodes under its id and touched only inside UI-thread
     * runnables. Besides the view it holds the values last applied, so each Apply method changes
     * only what differs; the create methods seed some of them with values that cannot match, which
     * forces the first apply to write them.
     */
    private static class Node {
        int id;
        int kind;
        View view;
        /**
         * Id of the clip area the view sits in, or 0 for the main layout; Place sets it, and
         * ApplyClip and DestroyNativeNode find a clip area's children by it.
         */
        int clipId;
        /**
         * Last position and size in screen pixels, even when the view is inside a clip area; Place
         * turns them into margins relative to the clip.
         */
        float x;
        float y;
        float w;
        float h;
        /**
         * Last text written to a label or input; for an input it is also refreshed from typing, so
         * ApplyInput does not write back what the user just typed.
         */
        String text = "";
        String source = "";
        String content = "";
        int contentWidth;
        /**
         * Used by image nodes for the image and by labels for the background image; LoadImage
         * compares it when a load finishes, to drop a result whose path has since changed.
         */
        String imagePath = "";
        boolean wordwrap = true;
        boolean chat;
        boolean noBackground;
        boolean readOnly;
        /**
         * -1 equals the value CreateNativeInputNode passes, so no length filter is set until the
         * game gives a different one.
         */
        int maxLength = -1;
        boolean doneOnEnter = true;
        /**
         * The EditText's own background, captured at creation so that it can be put back when
         * noBackground is turned off.
         */
        Drawable defaultBackground;
        // Set while the game writes the input's text, so that no change event is sent back.
        boolean settingText;
    }

    /**
     * An EditText that reports Back while the keyboard is up as escape.
     */
    private static class NodeEditText extends EditText {
        int nodeId;

        NodeEditText(Context context, int nodeId) {
            super(context);
            this.nodeId = nodeId;
        }

        @Override
        public boolean onKeyPreIme(int keyCode, KeyEvent event) {
            // Only ACTION_UP queues the event, so one press gives one escape; the return value
            // comes from the default handling, so Back is not consumed here.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                AddEvent(nodeId, EVENT_ESCAPE, "");
            }
            return super.onKeyPreIme(keyCode, event);
        }
    }

    private static ViewGroup root;
    /**
     * Only used inside UI-thread runnables, so it is not locked.
     */
    private static final HashMap<Integer, Node> nodes = new HashMap<>();
    /**
     * Filled on the UI thread by AddEvent and drained on the game's thread by GetNextEvent, hence
     * the lock on the list itself.
     */
    private static final ArrayList<String> events = new ArrayList<>();
    /**
     * Button ids tapped on the UI thread, waiting for Update to hand them to the game.
     */
    private static final ArrayList<Integer> clicks = new ArrayList<>();
    /**
     * Starts at 0 and is incremented before use, so the first id is 1 and 0 is never an id; Place
     * relies on this to read a clip id of 0 as the main layout.
     */
    private static int nextId;
    /**
     * Size the main layout had at the last Update; 0 by 0 until the first call.
     */
    private static int rootWidth;
    private static int rootHeight;

    public static void Create() {
        root = (ViewGroup) BBAndroidGame.Activity().findViewById(R.id.mainLayout);
    }

    /**
     * Hands queued button taps to the game, then returns true when the main layout's size has
     * changed since the last call (the keyboard or the window resized it).
     */
    public static boolean Update() {
        // The queue is copied and cleared under the lock, and the game callback runs after the
        // lock is released, so the UI thread's click listener never waits on the game's code.
        Integer[] taps;
        synchronized (clicks) {
            taps = clicks.toArray(new Integer[0]);
            clicks.clear();
        }
        for (Integer id : taps) {
            bb_nativenode.g_NativeNodeOnClick(id, true);
        }
        int width = root.getWidth();
        int height = root.getHeight();
        // The first call only records the size, since both stored values are still 0. Example: a
        // first call seeing 1080 by 1920 returns false; a later call seeing 1080 by 1200 returns
        // true and stores the new size; the call after it returns false unless the size changes
        // again.
        boolean changed = (rootWidth != 0 || rootHeight != 0) && (width != rootWidth || height != rootHeight);
        rootWidth = width;
        rootHeight = height;
        return changed;
    }

    /**
     * The oldest queued event, or "" when there is none.
     */
    public static String GetNextEvent() {
        synchronized (events) {
            if (events.isEmpty()) {
                return "";
            }
            // Removing from the front hands events out oldest first.
            return events.remove(0);
        }
    }

    static void AddEvent(int id, int type, String text) {
        // The numbers are written as plain decimals and JSONObject.quote escapes the encoded text,
        // so id 3 with type 2 gives {"n":3,"e":2,"t":"…"} with the quoted text last.
        String json = "{\"n\":" + id + ",\"e\":" + type + ",\"t\":" + JSONObject.quote(c_Util.m_EncodeString(text)) + "}";
        synchronized (events) {
            events.add(json);
        }
    }

    /**
     * Synchronized on the class, so ids taken on different threads never repeat.
     */
    private static synchronized int NewId() {
        nextId += 1;
        return nextId;
    }

    /**
     * Called on the UI thread the runnable runs at once; from another thread it is posted, so all
     * view work happens on the UI thread in the order posted from one thread.
     */
    private static void RunOnUiThread(Runnable runnable) {
        BBAndroidGame.Activity().runOnUiThread(runnable);
    }

    // ***** Creation *****

    public static int CreateNativeButtonNode(final float x, final float y, final float w, final float h,
                                             final boolean visible, final boolean touchable, final int clipNodeId) {
        // The id is returned before the view exists; update, focus and destroy calls posted later
        // from the same thread run after this runnable, and one that finds no node is dropped.
        final int id = NewId();
        RunOnUiThread(new Runnable() {
            @Override
            public void run() {
                View view = new View(BBAndroidGame.Activity());
                // The listener only queues the id; the game hears of the tap in the next Update,
                // on its own thread.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        synchronized (clicks) {
                            clicks.add(id);
                        }
                    }
                });
                Node node = AddNode(id, KIND_BUTTON, view);
                ApplyButton(node, x, y, w, h, visible, touchable, clipNodeId);
            }
        });
        return id;
    }

    public static int CreateNativeClipNode(final float x, final float y, final float w, final float h) {
        final int id = NewId();
        RunOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout view = new FrameLayout(BBAndroidGame.Activity());
                // Children drawn past this layout's bounds are cut off, which is what makes it a
                // clip area.
                view.setClipChildren(true);
                Node node = AddNode(id, KIND_CLIP, view);
                ApplyClip(node, x, y, w, h);
            }
        });
        return id;
    }

    public static int CreateNativeHtmlNode(final float x, final float y, final float w, final float h,
                                           final String source, final String content, final int contentWidth,
                                           final boolean visible, final float opacity, final int clipNodeId) {
        final int id = NewId();
        RunOnUiThread(new Runnable() {
            @Override
            public void run() {
                Node node = AddNode(id, KIND_HTML, new WebView(BBAndroidGame.Activity()));
                // No page yet, so the first apply loads one.
                node.source = null;
                ApplyHtml(node, x, y, w, h, source, content, contentWidth, visible, opacity, clipNodeId);
            }
        });
        return id;
    }

    public static int CreateNativeImageNode(final float x, final float y, final float w, final float h,
                                            final String imagePath, final boolean visible, final float opacity,
                                            final int clipNodeId) {
        final int id = NewId();
        RunOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView view = new ImageView(BBAndroidGame.Activity());
                // FIT_XY stretches the bitmap to the node's width and height, ignoring its aspect
                // ratio.
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                Node node = AddNode(id, KIND_IMAGE, view);
                ApplyImage(node, x, y, w, h, imagePath, visible, opacity, clipNodeId);
            }
        });
        return id;
    }

    /**
     * The last argument is always true from the caller and changes nothing here.
     */
    public static int CreateNativeLabelNode(final float x, final float y, final float w, final float h,
                                            final String text, final String fontName, final float fontSize,
                                            final int fontColor, final int shadow, final int align,
                                            final boolean wordwrap, final boolean visible, final float opacity,
                                            final int clipNodeId, final String backgroundImage, boolean newNode) {
        final int id = NewId();
        RunOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView view = new TextView(BBAndroidGame.Activity());
                // No padding and no font padding, so the text box matches the node's rectangle.
                view.setPadding(0, 0, 0, 0);
                view.setIncludeFontPadding(false);
                Node node = AddNode(id, KIND_LABEL, view);
                // Opposite to the wanted setting, so the first apply sets it on the view.
                node.wordwrap = !wordwrap;
                ApplyLabel(node, x, y, w, h, text, fontName, fontSize, fontColor, shadow, align, wordwrap,
                        visible, opacity, clipNodeId, backgroundImage);
            }
        });
        return id;
    }

    public static int CreateNativeInputNode(final float x, final float y, final float w, final float h,
                                            final String text, final String fontName, final float fontSize,
                                            final int fontColor, final int shadow, final boolean chat,
                                            final boolean noBackground, final boolean readOnly, final boolean visible,
                                            final float opacity, final int clipNodeId) {
        final int id = NewId();
        RunOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view carries the id so that its Back handling can queue an escape event for
                // this node.
                final NodeEditText view = new NodeEditText(BBAndroidGame.Activity(), id);
                final Node node = AddNode(id, KIND_INPUT, view);
                node.defaultBackground = view.getBackground();
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // ApplyInput sets settingText around its own setText, and this watcher
                        // runs inside that call, so only user edits pass; they also refresh
                        // node.text so that a later apply with the same text is skipped.
                        if (!node.settingText) {
                            node.text = s.toString();
                            AddEvent(id, EVENT_CHANGED, node.text);
                        }
                    }
                });
                view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Fires both on gaining and on losing focus, including the loss that
                        // ReleaseFocus causes.
                        AddEvent(id, hasFocus ? EVENT_FOCUS : EVENT_RELEASE_FOCUS, "");
                    }
                });
                view.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Done from the keyboard arrives with a null event, an Enter key with a
                        // KeyEvent; either one counts.
                        boolean enter = actionId == EditorInfo.IME_ACTION_DONE
                                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
                        if (enter && node.doneOnEnter) {
                            // A key event comes as a down and an up; only the down queues, so one
                            // press gives one event, yet both are consumed. With doneOnEnter off
                            // it returns false and the default Enter handling runs.
                            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                                AddEvent(id, EVENT_DONE, "");
                            }
                            return true;
                        }
                        return false;
                    }
                });
                view.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Escape is consumed in both directions but queued on the down only.
                        if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
                            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                AddEvent(id, EVENT_ESCAPE, "");
                            }
                            return true;
                        }
                        // A multi-line input gets Enter as a key rather than an editor action.
                        if (keyCode == KeyEvent.KEYCODE_ENTER && node.chat && node.doneOnEnter) {
                            // Same one-event-per-press rule as the editor action; without chat or
                            // doneOnEnter the Enter key falls through to the default handling.
                            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                AddEvent(id, EVENT_DONE, "");
                            }
                            return true;
                        }
                        return false;
                    }
                });
                // Opposite to the wanted settings and no text yet, so the first apply sets them
                // all on the view.
                node.chat = !chat;
                node.noBackground = !noBackground;
                node.readOnly = !readOnly;
                node.text = null;
                // setText and doneOnEnter are passed as true, and a maxLength of -1 equals the
                // field's start value, so no filter is set here.
                ApplyInput(node, x, y, w, h, text, fontName, fontSize, fontColor, shadow, chat, noBackground,
                        readOnly, visible, opacity, true, clipNodeId, -1, true);
            }
        });
        return id;
    }

    /**
     * Registers the node before its first apply, so that Place and ApplyClip can find it; NewId
     * never reuses an id, so no earlier node is replaced.
     */
    private static Node AddNode(int id, int kind, View view) {
        Node node = new Node();
        node.id = id;
        node.kind = kind;
        node.view = view;
        nodes.put(id, node);
        return node;
    }

    // ***** Updates *****

    public static void UpdateNativeButtonNode(final int id, final float x, final float y, final float w, final float h,
                                              final boolean visible, final boolean touchable, final int clipNodeId) {
        RunOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A node that was destroyed or never made is skipped, so updates arriving after
                // DestroyNativeNode do nothing.
                Node node = nodes.get(id);
                if (node != null) {
                    ApplyButton(node, x, y, w, h, visible, touchable, clipNodeId);
                }
            }
        });
    }

    public static void UpdateNativeClipNode(final int id, final float x, final float y, final float w, final float h) {
        RunOnUiThread(new Runnable() {
            @Override
            public void run() {
                Node node = nodes.get(id);
                if (node != null) {
                    ApplyClip(node, x, y, w, h);
                }
            }
        });
    }

    /**
     * forceUpdate re-applies the layout; the page is reloaded only when source or content change.
     */
    public static void UpdateNativeHtmlNode(final int id, final float x, final float y, final float w, final float h,
                                            final String source, final String content, final int contentWidth,
                                            final boolean visible, final float opacity, final int clipNodeId,
                                            boolean forceUpdate) {
        RunOnUiThread(new Runnable() {
            @Override
            public void run() {
                Node node = nodes.get(id);
                if (node != null) {
                    ApplyHtml(node, x, y, w, h, source, content, contentWidth, visible, opacity, clipNodeId);
                }
            }
        });
    }

    public static void UpdateNativeImageNode(final int id, final float x, final float y, final float w, final float h,
                                             final String imagePath, final boolean visible, final float opacity,
                                             final int clipNodeId) {
        RunOnUiThread(new Runnable() {
            @Override
            public void run() {
                Node node = nodes.get(id);
                if (node != null) {
                    ApplyImage(node, x, y, w, h, imagePath, visible, opacity, clipNodeId);
                }
            }
        });
    }

    public static void UpdateNativeLabelNode(final int id, final float x, final float y, final float w, final float h,
                                             final String text, final String fontName, final float fontSize,
                                             final int fontColor, final int shadow, final int align,
                                             final boolean wordwrap, final boolean visible, final float opacity,
                                             final int clipNodeId, final String backgroundImage) {
        RunOnUiThread(new Runnable() {
            @Override
            public void run() {
                Node node = nodes.get(id);
                if (node != null) {
                    ApplyLabel(node, x, y, w, h, text, fontName, fontSize, fontColor, shadow, align, wordwrap,
                            visible, opacity, clipNodeId, backgroundImage);
                }
            }
        });
    }

    /**
     * setText says the game changed the text since the last update; only then is it written to
     * the view.
     */
    public static void UpdateNativeInputNode(final int id, final float x, final float y, final float w, final float h,
                                             final String text, final String fontName, final float fontSize,
                                             final int fontColor, final int shadow, final boolean chat,
                                             final boolean noBackground, final boolean readOnly, final boolean visible,
                                             final float opacity, final boolean setText, final int clipNodeId,
                                             final int maxLength, final boolean doneOnEnter) {
        RunOnUiThread(new Runnable() {
            @Override
            public void run() {
                Node node = nodes.get(id);
                if (node != null) {
                    ApplyInput(node, x, y, w, h, text, fontName, fontSize, fontColor, shadow, chat, noBackground,
                            readOnly, visible, opacity, setText, clipNodeId, maxLength, doneOnEnter);
                }
            }
        });
    }

    private static void ApplyButton(Node node, float x, float y, float w, float h, boolean visible, boolean touchable,
                                    int clipNodeId) {
        // Hidden buttons become INVISIBLE, not GONE, and touchable switches the view's click
        // handling on or off.
        Place(node, x, y, w, h, clipNodeId);
        node.view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        node.view.setClickable(touchable);
    }

    /**
     * The views inside follow the clip area, as their positions are kept in screen pixels.
     */
    private static void ApplyClip(Node node, float x, float y, float w, float h) {
        // A clip area is always placed in the main layout (clip id 0). After it moves, each child
        // is placed again from its stored screen position, so that its margins follow the new
        // origin.
        Place(node, x, y, w, h, 0);
        for (Node child : nodes.values()) {
            if (child.clipId == node.id) {
                // Example: a child at screen (130, 260) in a clip area moved from (100, 200) to
                // (50, 200) gets margins 80 and 60 instead of 30 and 60.
                Place(child, child.x, child.y, child.w, child.h, child.clipId);
            }
        }
    }

    private static void ApplyHtml(Node node, float x, float y, float w, float h, String source, String content,
                                  int contentWidth, boolean visible, float opacity, int clipNodeId) {
        WebView view = (WebView) node.view;
        Place(node, x, y, w, h, clipNodeId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        view.setAlpha(opacity);
        // The scale is only recomputed when contentWidth changes, using the w of that call.
        // Example: w 540 with contentWidth 1080 gives an initial scale of 50; a contentWidth of 0
        // or less passes 0.
        if (contentWidth != node.contentWidth) {
            node.contentWidth = contentWidth;
            // Scales the page so its content width fills the view.
            view.setInitialScale(contentWidth > 0 ? Math.round(100.0f * w / contentWidth) : 0);
        }
        // A new node's source is null, so its first apply always counts as a change; after that,
        // the page is loaded again only when source or content differ.
        if (!source.equals(node.source) || !content.equals(node.content)) {
            node.source = source;
            node.content = content;
            if (content.length() != 0) {
                // Inline content wins over the URL, which then serves only as its base URL; with
                // both empty nothing is loaded.
                view.loadDataWithBaseURL(source.length() != 0 ? source : null, content, "text/html", "utf-8", null);
            } else if (source.length() != 0) {
                view.loadUrl(source);
            }
        }
    }

    private static void ApplyImage(Node node, float x, float y, float w, float h, String imagePath, boolean visible,
                                   float opacity, int clipNodeId) {
        Place(node, x, y, w, h, clipNodeId);
        node.view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        node.view.setAlpha(opacity);
        // node.imagePath starts as "", so an empty path at creation loads nothing.
        if (!imagePath.equals(node.imagePath)) {
            node.imagePath = imagePath;
            LoadImage(node, imagePath, false);
        }
    }

    /**
     * Font names are the engine's bitmap-font keys; the native text uses the system font.
     */
    private static void ApplyLabel(Node node, float x, float y, float w, float h, String text, String fontName,
                                   float fontSize, int fontColor, int shadow, int align, boolean wordwrap,
                                   boolean visible, float opacity, int clipNodeId, String backgroundImage) {
        TextView view = (TextView) node.view;
        Place(node, x, y, w, h, clipNodeId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        view.setAlpha(opacity);
        // node.text starts as "", so an empty text at creation writes nothing to the view.
        if (!text.equals(node.text)) {
            node.text = text;
            view.setText(text);
        }
        ApplyFont(view, fontSize, fontColor, shadow);
        // Gravity is compared first so that the same value is not set on every update.
        int gravity = AlignGravity(align);
        if (view.getGravity() != gravity) {
            view.setGravity(gravity);
        }
        if (wordwrap != node.wordwrap) {
            node.wordwrap = wordwrap;
            // A label without word wrap is single-line.
            view.setSingleLine(!wordwrap);
        }
        if (!backgroundImage.equals(node.imagePath)) {
            node.imagePath = backgroundImage;
            LoadImage(node, backgroundImage, true);
        }
    }

    private static void ApplyInput(Node node, float x, float y, float w, float h, String text, String fontName,
                                   float fontSize, int fontColor, int shadow, boolean chat, boolean noBackground,
                                   boolean readOnly, boolean visible, float opacity, boolean setText, int clipNodeId,
                                   int maxLength, boolean doneOnEnter) {
        EditText view = (EditText) node.view;
        Place(node, x, y, w, h, clipNodeId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        view.setAlpha(opacity);
        node.doneOnEnter = doneOnEnter;
        // Each of these settings is written only when it differs from the node's record; at
        // creation the record holds the opposite, so every one is written once.
        if (chat != node.chat) {
            node.chat = chat;
            if (chat) {
                // Multi-line with capitalised sentences; Enter then reaches the key listener
                // instead of the editor action listener.
                view.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                view.setSingleLine(false);
                view.setGravity(Gravity.TOP | Gravity.LEFT);
            } else {
                view.setInputType(InputType.TYPE_CLASS_TEXT);
                view.setSingleLine(true);
                // Single-line inputs show Done on the keyboard, which reaches the editor action
                // listener.
                view.setImeOptions(EditorInfo.IME_ACTION_DONE);
                view.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        }
        if (noBackground != node.noBackground) {
            node.noBackground = noBackground;
            view.setBackground(noBackground ? null : node.defaultBackground);
        }
        if (readOnly != node.readOnly) {
            node.readOnly = readOnly;
            // A read-only input cannot take focus by touch and shows no cursor, so taps on it
            // raise no focus events.
            view.setFocusable(!readOnly);
            view.setFocusableInTouchMode(!readOnly);
            view.setCursorVisible(!readOnly);
        }
        if (maxLength != node.maxLength) {
            node.maxLength = maxLength;
            // A maxLength above 0 caps the text at that many characters, for example 20 allows at
            // most 20; 0 or less clears all filters.
            view.setFilters(maxLength > 0 ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)} : new InputFilter[0]);
        }
        ApplyFont(view, fontSize, fontColor, shadow);
        // Text is written only when the game says it set it and it differs from node.text, so an
        // update carrying the game's older copy does not overwrite what the user is typing.
        if (setText && !text.equals(node.text)) {
            node.text = text;
            // settingText brackets setText so that the watcher, which runs inside it, queues no
            // change event.
            node.settingText = true;
            view.setText(text);
            // Puts the cursor after the last character of the new text.
            view.setSelection(view.getText().length());
            node.settingText = false;
        }
    }

    /**
     * Size in pixels; colour 0xRRGGBB, drawn opaque; any shadow type above 0 gets a small drop
     * shadow.
     */
    private static void ApplyFont(TextView view, float fontSize, int fontColor, int shadow) {
        // getTextSize is in pixels, as fontSize is, so an unchanged size is not set again; a size
        // of 0 or less leaves the current size.
        if (fontSize > 0 && view.getTextSize() != fontSize) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        }
        // Color.BLACK is 0xFF000000, so the OR forces full alpha: 0x336699 becomes 0xFF336699.
        int color = Color.BLACK | fontColor;
        if (view.getCurrentTextColor() != color) {
            view.setTextColor(color);
        }
        // The shadow is written on every apply, whatever the view's current shadow is.
        if (shadow > 0) {
            view.setShadowLayer(2.0f, 1.0f, 1.0f, Color.BLACK);
        } else {
            view.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        }
    }

    /**
     * The label's alignment codes (as c_LabelNode draws them): 0 centre, 1 left, 2 right, 3 top,
     * 4 bottom, 6 top right, 7 bottom left, 8 bottom right; 5 and others top left.
     */
    static int AlignGravity(int align) {
        switch (align) {
            case 0:
                return Gravity.CENTER;
            case 1:
                return Gravity.LEFT | Gravity.CENTER_VERTICAL;
            case 2:
                return Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            case 3:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case 4:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            case 6:
                return Gravity.TOP | Gravity.RIGHT;
            case 7:
                return Gravity.BOTTOM | Gravity.LEFT;
            case 8:
                return Gravity.BOTTOM | Gravity.RIGHT;
            default:
                return Gravity.TOP | Gravity.LEFT;
        }
    }

    /**
     * Loads the image off the UI thread and shows it (as the image, or as the background) if the
     * node still wants that path; an empty path clears it.
     */
    private static void LoadImage(final Node node, final String path, final boolean background) {
        // An empty path clears the image or background at once, without starting a thread.
        if (path.length() == 0) {
            SetImage(node, null, background);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocking decode of a game path or http(s) URL; a failure gives null, which
                // clears the image when shown.
                final Bitmap bitmap = NativeAsyncImageLoader.LoadBitmap(path);
                RunOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The node may have been destroyed or given another path while this load
                        // ran; only a node still in the map that still wants this path gets the
                        // bitmap, so a slow older load cannot replace a newer image.
                        if (nodes.get(node.id) == node && path.equals(node.imagePath)) {
                            SetImage(node, bitmap, background);
                        }
                    }
                });
            }
        }).start();
    }

    private static void SetImage(Node node, Bitmap bitmap, boolean background) {
        if (background) {
            // Labels get the bitmap as a drawable background stretched over the view; image nodes
            // set it as their picture.
            node.view.setBackground(bitmap != null ? new BitmapDrawable(node.view.getResources(), bitmap) : null);
        } else {
            ((ImageView) node.view).setImageBitmap(bitmap);
        }
    }

    /**
     * Puts the view at the screen position, inside its clip area's view when it has one (a clip
     * id with no clip area means the main layout).
     */
    private static void Place(Node node, float x, float y, float w, float h, int clipNodeId) {
        node.x = x;
        node.y = y;
        node.w = w;
        node.h = h;
        // A clip id that is 0 or names no node means the main layout, and clipId is then recorded
        // as 0 so the view no longer follows that id.
        Node clip = clipNodeId != 0 ? nodes.get(clipNodeId) : null;
        ViewGroup parent = clip != null ? (ViewGroup) clip.view : root;
        node.clipId = clip != null ? clipNodeId : 0;
        // Sizes are rounded and clamped at 0; without the clamp a width or height of -1 or -2
        // would be read as MATCH_PARENT or WRAP_CONTENT.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Math.max(0, Math.round(w)), Math.max(0, Math.round(h)));
        params.gravity = Gravity.LEFT | Gravity.TOP;
        // Margins are the screen position less the clip area's stored position. Example: a clip
        // area at (100, 200) and a node at (130, 260) give margins 30 and 60; in the main layout
        // they are the screen position itself.
        params.leftMargin = Math.round(clip != null ? x - clip.x : x);
        params.topMargin = Math.round(clip != null ? y - clip.y : y);
        // A view that changes parent is removed from the old one before being added, since a view
        // can have only one parent; otherwise only its layout params are replaced.
        if (node.view.getParent() != parent) {
            if (node.view.getParent() != null) {
                ((ViewGroup) node.view.getParent()).removeView(node.view);
            }
            parent.addView(node.view, params);
        } else {
            node.view.setLayoutParams(params);
        }
    }

    // ***** Focus and removal *****

    /**
     * Focuses the view; an input also gets the keyboard.
     */
    public static void SetFocus(final int id) {
        RunOnUiThread(new Runnable() {
            @Override
            public void run() {
                Node node = nodes.get(id);
                if (node == null) {
                    return;
                }
                // An input gaining focus here fires its focus listener, which queues event 1.
                node.view.requestFocus();
                if (node.kind == KIND_INPUT) {
                    // SHOW_IMPLICIT asks for the keyboard without forcing it open.
                    InputMethodManager imm = (InputMethodManager) BBAndroidGame.Activity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(node.view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /**
     * Hides the keyboard and takes the focus away. Event 5 follows in every case, so the game
     * always hears that the release happened.
     */
    public static void ReleaseFocus(final int id) {
        RunOnUiThread(new Runnable() {
            @Override
            public void run() {
                Node node = nodes.get(id);
                if (node == null) {
                    return;
                }
                View view = node.view;
                InputMethodManager imm = (InputMethodManager) BBAndroidGame.Activity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden first, whether or not this view has the focus.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (view.hasFocus()) {
                    // Turning focusability off clears the focus without Android handing it straight
                    // back to this view as the first focusable one.
                    boolean focusable = view.isFocusable();
                    boolean focusableInTouchMode = view.isFocusableInTouchMode();
                    view.setFocusable(false);
                    view.clearFocus();
                    // The earlier focusability is restored so the input can be focused again
                    // later; the focus loss has already fired the focus listener, which queues
                    // event 5.
                    view.setFocusable(focusable);
                    view.setFocusableInTouchMode(focusableInTouchMode);
                } else {
                    // Without focus there is no focus change to report, so event 5 is queued here
                    // directly.
                    AddEvent(id, EVENT_RELEASE_FOCUS, "");
                }
            }
        });
    }

    /**
     * Removes the view. Views inside a removed clip area move to the main layout.
     */
    public static void DestroyNativeNode(final int id) {
        RunOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The node leaves the map first, so image loads still running and later updates
                // for this id find nothing.
                Node node = nodes.remove(id);
                if (node == null) {
                    return;
                }
                if (node.kind == KIND_INPUT) {
                    // The listener is detached before the view leaves the layout, so the focus
                    // loss caused by removal queues no event for an id that no longer exists.
                    node.view.setOnFocusChangeListener(null);
                    if (node.view.hasFocus()) {
                        InputMethodManager imm = (InputMethodManager) BBAndroidGame.Activity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(node.view.getWindowToken(), 0);
                    }
                }
                if (node.view.getParent() != null) {
                    ((ViewGroup) node.view.getParent()).removeView(node.view);
                }
                if (node.kind == KIND_CLIP) {
                    for (Node child : nodes.values()) {
                        if (child.clipId == id) {
                            // Each child goes to the main layout at its stored screen position,
                            // where its margins equal that position, so it stays at the same place
                            // on screen.
                            Place(child, child.x, child.y, child.w, child.h, 0);
                        }
                    }
                }
                // The WebView is destroyed only after it has been taken out of the layout.
                if (node.kind == KIND_HTML) {
                    ((WebView) node.view).destroy();
                }
            }
        });
    }
}
