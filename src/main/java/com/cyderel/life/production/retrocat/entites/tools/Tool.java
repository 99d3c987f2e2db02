/*
 * An entity that carries another entity, by default a new Cat, drawn over a box sprite 32 by 32
 * source pixels. The carried entity is centred on the box at construction and again on each
 * update. The box shows BOX_1 while a touch that went down inside it has not yet been lifted
 * inside it, and BOX_2 otherwise. Touch X is shifted by the camera's horizontal offset to match
 * the box's world-space draw rectangle.
 */
package com.cyderel.life.production.retrocat.entites.tools;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.entites.Cat;
import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.handler.Handler;

public class Tool extends Entity {

    private Entity entity;
    private boolean ACTIVE;

    public Tool(Handler handler) {
        this(handler, 100, 100);
    }

    public Tool(Handler handler, int x, int y) {
        this(handler, new Cat(handler), x, y);
    }

    public Tool(Handler handler, Entity entity, int x, int y) {
        super(handler);
        this.posX = x;
        this.posY = y;
        this.width = Handler.SCALE * 32;
        this.height = Handler.SCALE * 32;
        this.srcWidth = 32;
        this.srcHeight = 32;

        this.collisionPosX = 0;
        this.collisionPosY = 0;
        this.collisionWidth = 0;
        this.collisionHeight = 0;

        this.name = "box";
        this.LOCK = true;
        this.entity = entity;
        this.entity.setRIGHT(false);
        this.entity.setDOWN(false);
        // The entity is centred once here, so a draw that comes before the first update already
        // places it over the box.
        this.entity.centerOnEntity(this);
        this.ACTIVE = true;
        spriteSheet = Asset.BOX_2;
    }

    @Override
    public void draw(Canvas canvas) {
        // The box is painted first, so the carried entity appears on top of it.
        super.draw(canvas);
        entity.draw(canvas);
    }

    @Override
    public void update() {
        spriteSheet = ACTIVE ? Asset.BOX_2 : Asset.BOX_1;
        // The carried entity updates before it is re-centred, so centring is the last thing to set
        // its place each frame.
        entity.update();
        entity.centerOnEntity(this);
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final int touchX = (int) event.getX() + handler.game.getCamera().getXOffset();
        final int touchY = (int) event.getY();

        // A press inside clears ACTIVE, and only a release inside sets it again. A finger lifted
        // outside leaves ACTIVE false until a later release inside.
        if (this.getWhereToDraw().contains(touchX, touchY)) {
            if (action == MotionEvent.ACTION_DOWN) {
                ACTIVE = false;
            }
        }
        if (this.getWhereToDraw().contains(touchX, touchY)) {
            if (action == MotionEvent.ACTION_UP) {
                ACTIVE = true;
            }
        }
    }
}
