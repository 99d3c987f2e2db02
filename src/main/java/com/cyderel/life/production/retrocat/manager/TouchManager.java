/*
 * Tracks the single entity being dragged. drag accepts a new entity only when nothing is held,
 * locks the camera and tells the entity it is dragged; onTouchEvent moves the held entity with the
 * finger, and ACTION_UP calls drop, which releases the entity, clears the field and returns it, or
 * null if nothing was held.
 */
package com.cyderel.life.production.retrocat.manager;

import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.handler.Handler;

/*
    A class to trace and control the dragged entity
 */

public class TouchManager {
    private Entity entity;

    private Handler handler;

    public boolean holding;

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setHolding(boolean holding) {
        this.holding = holding;
    }

    public Entity getEntity() {
        return entity;
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isHolding() {
        return holding;
    }

    public TouchManager(Handler handler) {
        this.handler = handler;
        setHolding(false);
    }

    public void drag(Entity entity) {
        if (!isHolding()) {
            this.setEntity(entity);
            setHolding(true);
            handler.game.getCamera().lock();
            this.entity.drag();
        }
    }

    public Entity drop() {
        // Unlocks the camera on every call, even when nothing was held.
        handler.game.getCamera().unlock();
        if (this.isHolding()) {
            this.setHolding(false);
            this.entity.drop();
            Entity mainEntity = this.entity;
            this.setEntity(null);
            return mainEntity;
        }
        return null;
    }

    public void onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int y = (int) event.getY();
        // Only x gets the camera offset, turning screen x into world x. A 64 by 64 entity touched
        // at world (300, 200) moves to posX 268, posY 184, with the touch point centred
        // horizontally and a quarter of its height below the entity's top.
        int x = (int) event.getX() + handler.game.getCamera().getXOffset();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // falls through to move the held entity
            case MotionEvent.ACTION_MOVE:
                if (this.isHolding()) {
                    entity.setPosY(y - entity.getHeight()/4);
                    entity.setPosX(x - entity.getWidth()/2);
                }
                break;
            case MotionEvent.ACTION_UP:
                drop();
                break;
        }
    }
}
