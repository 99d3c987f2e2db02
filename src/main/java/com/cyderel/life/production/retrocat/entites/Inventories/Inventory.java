/*
 * Base for pop-up panels that the CLOSED flag shows or hides. draw paints only while the panel is
 * open. A touch-down inside an open panel hands it to the game's touch manager for dragging, and a
 * touch-down anywhere outside it sets CLOSED. Subclasses set the size, the source size and the
 * sprite.
 */
package com.cyderel.life.production.retrocat.entites.Inventories;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.handler.Handler;

public class Inventory extends Entity {
    /**
     * True hides the panel from drawing and from drag handling; the base class leaves it false, so
     * subclasses set it.
     */
    protected boolean CLOSED;

    public void setCLOSED(boolean CLOSED) {
        this.CLOSED = CLOSED;
    }

    public boolean isCLOSED() {
        return CLOSED;
    }

    public Inventory(Handler handler) {
        this(handler, 0, 0);
    }

    public Inventory(Handler handler, int posX, int posY) {
        super(handler, posX, posY);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!CLOSED) super.draw(canvas);
    }

    @Override
    public void update() {
        super.update();
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        int state = event.getAction();
        // The camera's horizontal offset is added before hit-testing, but Y gets no offset, so the
        // test accounts only for horizontal scrolling.
        int eventX = (int) event.getX() + handler.game.getCamera().getXOffset();
        int eventY = (int) event.getY();
        // Dragging needs the panel to be open, while the closing check below runs in either state
        // and simply leaves a closed panel closed.
        if (!CLOSED && getWhereToDraw().contains(eventX, eventY)) {
            if (state == MotionEvent.ACTION_DOWN)
                handler.game.getTouchManager().drag(this);
        }

        // A touch outside the inventory closes it
        if (!getWhereToDraw().contains(eventX, eventY)) {
            if (state == MotionEvent.ACTION_DOWN) {
                CLOSED = true;
            }
        }
    }
}
