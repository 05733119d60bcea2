package com.solvelix.wordvistas;

import android.app.Activity;
import android.os.Bundle;

/**
 * The Activity the launcher starts: it shows the layout whose root view is R.id.mainLayout, hands
 * that view to the runtime, runs the program's init and main, then starts the game. Pause, resume
 * and back go on to the game; touches reach it through the runtime's listener on the view.
 */
public class CerberusGame extends Activity {
    BBAndroidGame game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // The runtime is made before the program's init and main run, and StartGame comes only
        // after both, so the game starts once the program has set itself up.
        game = new BBAndroidGame(this, findViewById(R.id.mainLayout));
        bb_main.bbInit();
        bb_main.bbMain();
        game.StartGame();
    }

    @Override
    protected void onPause() {
        super.onPause();
        game.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        game.onResume();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes the activity here; the game decides what
        // Back does.
        game.onBackPressed();
    }
}
