/*
 * Base scene with no-op draw, update and touch hooks, giving every subclass the game's shared cat
 * manager as entityManager.
 */
package com.cyderel.life.production.retrocat.scenes;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.manager.EntityManager;

public class Scene {
    protected Handler handler;
    protected EntityManager entityManager;

    public Scene(Handler handler) {
        this.handler = handler;
        // Cats are shared through the game, so every scene sees the same cat entities.
        entityManager = handler.game.getCatManager();
    }

    public void draw(Canvas canvas) {}

    public void update() {}

    public void onTouchEvent(MotionEvent event) {}
}
