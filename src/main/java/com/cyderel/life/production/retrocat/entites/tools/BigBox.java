/*
 * A touchable box entity, 20 by 20 source pixels: each finger press inside it flips its ACTIVE
 * flag and calls trigger() on its Event. It defaults to position 100,100 and is drawn at 20 times
 * Handler.SCALE each way. It always shows the BOX_3 sprite, whatever ACTIVE holds.
 */
package com.cyderel.life.production.retrocat.entites.tools;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.timers.Event;

public class BigBox  extends Entity {

    private boolean ACTIVE;
    private Event e;

    public void setACTIVE(boolean ACTIVE) {
        this.ACTIVE = ACTIVE;
    }

    public void setE(Event e) {
        this.e = e;
    }

    public Event getE() {
        return e;
    }

    public boolean isACTIVE() {
        return ACTIVE;
    }

    public BigBox(Handler handler, Event e) {
        this(handler, e, 100, 100);
    }

    public BigBox(Handler handler, Event e, int x, int y) {
        super(handler);
        this.posX = x;
        this.posY = y;
        this.width = Handler.SCALE * 20;
        this.height = Handler.SCALE * 20;
        this.srcWidth = 20;
        this.srcHeight = 20;

        // The collision area has zero size and sits at the entity's origin.
        this.collisionPosX = 0;
        this.collisionPosY = 0;
        this.collisionWidth = 0;
        this.collisionHeight = 0;

        this.name = "box";
        this.LOCK = true;
        this.ACTIVE = true;
        spriteSheet = Asset.BOX_3;
        this.e = e;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas, getFrameToDraw(), getWhereToDraw(0, 0));
    }

    @Override
    public void update() {
        spriteSheet = Asset.BOX_3;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // The camera's horizontal offset is added to touch X so that it can be compared with the
        // box's world-space draw rectangle. Y is used as is.
        final int touchX = (int) event.getX() + handler.game.getCamera().getXOffset();
        final int touchY = (int) event.getY();

        if (this.getWhereToDraw().contains(touchX, touchY)) {
            if (action == MotionEvent.ACTION_DOWN) {
                // The flag flips and the event fires on every press, so the Event must be non-null
                // here or a NullPointerException is thrown.
                ACTIVE = !ACTIVE;
                e.trigger();
            }
        }
    }
}
