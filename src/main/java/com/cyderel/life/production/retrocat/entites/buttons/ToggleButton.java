/*
 * Abstract two-state button. A touch-down inside it while shown flips ON and sets TRIGGER; the
 * next update then calls onPushOn or onPushOff to match the new state and clears TRIGGER. The
 * callbacks therefore run on the update loop, not on the touch. The constructors default to
 * CLOSE_BUTTON, position 0,0 and a 16 by 16 source.
 */
package com.cyderel.life.production.retrocat.entites.buttons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.handler.Handler;

public abstract class ToggleButton extends Button {
    /**
     * Current state, already flipped by the time the callbacks run.
     */
    private boolean ON = false;
    /**
     * Pending flag: true between a touch and the update that handles it.
     */
    private boolean TRIGGER = false;

    /**
     * Changes state without setting TRIGGER, so no callback runs; together with setTRIGGER(true)
     * it can fire one from code.
     */
    public void setON(boolean ON) {
        this.ON = ON;
    }

    public void setTRIGGER(boolean TRIGGER) {
        this.TRIGGER = TRIGGER;
    }

    public boolean isON() {
        return ON;
    }

    public boolean isTRIGGER() {
        return TRIGGER;
    }

    public ToggleButton(Handler handler) {
        this(handler, Asset.CLOSE_BUTTON, 0, 0);
    }

    public ToggleButton(Handler handler, Bitmap bitmap) {
        this(handler, bitmap, 0, 0);
    }

    public ToggleButton(Handler handler, int posX, int posY) {
        this(handler, Asset.CLOSE_BUTTON, posX, posY);
    }

    public ToggleButton(Handler handler, Bitmap bitmap, int posX, int posY) {
        this(handler, bitmap, 16, 16, posX, posY);
    }

    public ToggleButton(Handler handler, Bitmap bitmap, int srcWidth, int srcHeight, int posX, int posY) {
        super(handler, bitmap, srcWidth, srcHeight, posX, posY);
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws with an explicit frame and destination through Entity's three-argument draw,
        // applying its own SHOW test.
        if (SHOW) super.draw(canvas, getFrameToDraw(), getWhereToDraw(0, 0));
    }

    @Override
    public void update() {
        // Toggle actions run on the next update after a touch
        if (TRIGGER) {
            // ON holds the new state, so a first touch on an off button (false to true) runs
            // onPushOn.
            if (ON) {
                pushOn();
            } else {
                pushOff();
            }
            // Cleared after the callback so each touch acts once.
            TRIGGER = false;
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        if (SHOW) {
            int state = event.getAction();
            int eventX = (int) event.getX() + handler.game.getCamera().getXOffset();
            int eventY = (int) event.getY();

            if (getWhereToDraw().contains(eventX, eventY)) {
                // Two touch-downs before one update flip ON twice but leave TRIGGER set once:
                // starting off, ON goes true, then false, and the update runs onPushOff a single
                // time.
                if (state == MotionEvent.ACTION_DOWN) {
                    ON = !ON;
                    TRIGGER = true;
                }
            }
        }
    }

    public void pushOn() {
        onPushOn();
    }

    public void pushOff() {
        onPushOff();
    }

    public abstract void onPushOn();
    public abstract void onPushOff();
}
