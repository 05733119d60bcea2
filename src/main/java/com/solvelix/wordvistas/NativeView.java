package com.solvelix.wordvistas;

import android.view.View;

/**
 * Hands an Android view (the ad banner) to the engine side.
 */
class NativeView {
    /**
     * Package-private and mutable; any class in this package can read or replace the view.
     */
    View view;

    NativeView(View view) {
        this.view = view;
    }
}
