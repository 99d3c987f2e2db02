/*
 * Abstract one-shot button: a touch-down inside its drawn area while it is shown calls onPush,
 * which an anonymous subclass supplies. The constructors fill in a default sprite (CLOSE_BUTTON),
 * position 0,0 and a 16 by 16 source size before delegating to Button.
 */
package com.cyderel.life.production.retrocat.entites.buttons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.handler.Handler;

public abstract class BasicButton extends Button {
    public BasicButton(Handler handler) {
        this(handler, Asset.CLOSE_BUTTON, 0, 0);
    }

    public BasicButton(Handler handler, Bitmap bitmap) {
        this(handler, bitmap, 0, 0);
    }

    public BasicButton(Handler handler, int posX, int posY) {
        this(handler, Asset.CLOSE_BUTTON, posX, posY);
    }

    public BasicButton(Handler handler, Bitmap bitmap, int posX, int posY) {
        this(handler, bitmap, 16, 16, posX, posY);
    }

    public BasicButton(Handler handler, Bitmap bitmap, int srcWidth, int srcHeight, int posX, int posY) {
        super(handler, bitmap, srcWidth, srcHeight, posX, posY);
    }

    @Override
    public void draw(Canvas canvas) {
        // Uses Entity's three-argument draw with an explicit frame and destination instead of
        // Button.draw; the SHOW test is repeated here for that reason.
        if (SHOW) super.draw(canvas, getFrameToDraw(), getWhereToDraw(0, 0));
    }

    @Override
    public void update() {}

    @Override
    public void onTouchEvent(MotionEvent event) {
        if (SHOW) {
            int state = event.getAction();
            // Adds the camera X offset to match how Inventory hit-tests; Y is not offset.
            int eventX = (int) event.getX() + handler.game.getCamera().getXOffset();
            int eventY = (int) event.getY();

            if (getWhereToDraw().contains(eventX, eventY)) {
                // Only ACTION_DOWN fires, so one press gives one onPush, and moves and lifts are
                // ignored.
                if (state == MotionEvent.ACTION_DOWN)
                    push();
            }
        }
    }

    /**
     * Also callable from code to fire the action without a touch.
     */
    public void push() {
        onPush();
    }

    public abstract void onPush();
}
