package com.solvelix.wordvistas;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

/**
 * Tracks the height of the soft keyboard in pixels for NativeEngineApp. From Android 11 it is the
 * IME inset less the navigation bar; before that, the part of the screen below the window's
 * visible frame. The value is refreshed on every layout of the activity's window once start has
 * run.
 */
class KeyboardHeightWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Activity activity;
    private View rootView;
    private float keyboardHeight;

    KeyboardHeightWindow(Activity activity) {
        this.activity = activity;
    }

    /**
     * Safe to call again (on resume): the layout listener is added once.
     */
    public void start() {
        if (rootView == null) {
            rootView = activity.getWindow().getDecorView();
            // The null check keeps the listener from being added twice when start runs again on
            // resume.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
        // Reads the height at once, so the value is current before the next layout pass.
        onGlobalLayout();
    }

    public float getKeyboardHeight() {
        return keyboardHeight;
    }

    @Override
    public void onGlobalLayout() {
        // API 30 is Android 11, the first level with WindowInsets.Type.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsets insets = rootView.getRootWindowInsets();
            // The insets are null while the view is not attached; the frame method below then
            // gives the height.
            if (insets != null) {
                int ime = insets.getInsets(WindowInsets.Type.ime()).bottom;
                int navigationBar = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
                // The IME inset includes the navigation bar beneath it. For example, ime 900 and
                // navigation bar 126 give 774; with the keyboard hidden, 0 - 126 clamps to 0.
                keyboardHeight = Math.max(0, ime - navigationBar);
                return;
            }
        }
        Rect frame = new Rect();
        rootView.getWindowVisibleDisplayFrame(frame);
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // For example, a screen 2000 high with the visible frame ending at 1200 gives 800.
        keyboardHeight = Math.max(0, screenSize.y - frame.bottom);
    }
}
