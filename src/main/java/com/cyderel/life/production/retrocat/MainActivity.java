/*
 * Starts the game: onCreate builds a GameView around an AdMobService bound to this activity and
 * shows it, and each pause saves the view's game.
 */
package com.cyderel.life.production.retrocat;

import android.app.Activity;
import android.os.Bundle;

import com.cyderel.life.production.retrocat.games.GameView;
import com.cyderel.life.production.retrocat.services.AdMobService;

public class MainActivity extends Activity {
    private GameView gameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameView = new GameView(this, new AdMobService(this));
        setContentView(gameView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved here so the next GameView construction can load it.
        gameView.getGame().save(this);
    }
}
