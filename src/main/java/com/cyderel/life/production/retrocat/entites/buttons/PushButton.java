/*
 * Abstract button that reports both ends of a press: touch-down inside its area while shown calls
 * onPush, and touch-up inside it calls onPull. Subclasses supply both callbacks. The constructors
 * default to CLOSE_BUTTON, position 0,0 and a 16 by 16 source before delegating to Button.
 */
package com.cyderel.life.production.retrocat.entites.buttons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.handler.Handler;

public abstract class PushButton extends Button {
    public PushButton(Handler handler) {
        this(handler, Asset.CLOSE_BUTTON, 0, 0);
    }

    public PushButton(Handler handler, Bitmap bitmap) {
        this(handler, bitmap, 0, 0);
    }

    public PushButton(Handler handler, int posX, int posY) {
        this(handler, Asset.CLOSE_BUTTON, posX, posY);
    }

    public PushButton(Handler handler, Bitmap bitmap, int posX, int posY) {
        this(handler, bitmap, 16, 16, posX, posY);
    }

    public PushButton(Handler handler, Bitmap bitmap, int srcWidth, int srcHeight, int posX, int posY) {
        super(handler, bitmap, srcWidth, srcHeight, posX, posY);
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws with an explicit frame and destination through Entity's three-argument draw,
        // applying its own SHOW test.
        if (SHOW) super.draw(canvas, getFrameToDraw(), getWhereToDraw(0, 0));
    }

    @Override
    public void update() {}

    @Override
    public void onTouchEvent(MotionEvent event) {
        if (SHOW) {
            int state = event.getAction();
            // The camera X offset is added as in the other buttons; Y is not offset.
            int eventX = (int) event.getX() + handler.game.getCamera().getXOffset();
            int eventY = (int) event.getY();

            // Each end is hit-tested on its own, so a finger that presses inside and lifts outside
            // gets onPush with no matching onPull, and one that lands outside and lifts inside
            // gets only onPull.
            if (getWhereToDraw().contains(eventX, eventY)) {
                if (state == MotionEvent.ACTION_DOWN)
                    push();
                else if (state == MotionEvent.ACTION_UP)
                    pull();
            }
        }
    }

    public void pull() {
        onPull();
    }

    /**
     * push and pull can also be called from code to fire the callbacks without a touch.
     */
    public void push() {
        onPush();
    }

    public abstract void onPull();
    public abstract void onPush();
}
