package com.cyderel.life.production.retrocat.entites.furnitures;

import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.gamemode.GameModeManager;
import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.timers.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for placeable furniture: draggable in edit mode, and in play mode it takes dropped entities.
 */
public class Furniture extends Entity {

    //
    // Attributes
    //
    protected boolean dropEventLock;
    protected Timer dropEventTimer;
    protected String subType;

    public Furniture(Handler handler) {
        this(handler, 0, 0);
    }

    public Furniture(Handler handler, int posX, int posY) {
        super(handler, posX, posY);
    }

    //
    // Constructor
    //
    public Furniture(Handler handler, JSONObject object) throws JSONException {
        super(handler, object);
    }

    /**
     * Subclasses call super.init() first and then overwrite fields, so a type they set here
     * replaces "furniture".
     */
    @Override
    protected void init(){
        super.init();
        setType("furniture");
        setDOWN(true);
        dropEventLock = false;
    }

    //
    // Methods
    //
    @Override
    public void onTouchEvent(MotionEvent event) {

        int action = event.getAction();

        // handle touchs
        int touchX = (int)(event.getX()) + handler.game.getCamera().getXOffset();
        // Only X gets the camera offset, turning it into world coordinates; Y stays the screen
        // coordinate.
        int touchY = (int)(event.getY());

        // edit mode: drag the entity
        if (GameModeManager.checkGameMode(GameModeManager.EDIT_MODE)) {
            checkDrag(touchX, touchY, action);
        }

        // play mode: drop, resize and special events
        if (GameModeManager.checkGameMode(GameModeManager.PLAY_MODE)) {

            // Drop and resize run only when the touch is released; a move only updates the size.
            // Special events get every action, and each piece acts on its own.
            if (action == MotionEvent.ACTION_UP) {
                checkDrop(touchX, touchY);
                checkExpandSize(touchX, touchY);
            } else if (action == MotionEvent.ACTION_MOVE) {
                checkExpandSize(touchX, touchY);
            }
            specialEvent(touchX, touchY, action);

        }

    }

    /**
     * Grows the entity by 20 while something is held over it, and resets it to 0 once the touch
     * leaves it or nothing is held.
     */
    protected void checkExpandSize(int touchX, int touchY) {
        // extends size if we hold entity
        if (handler.game.getTouchManager().isHolding()) {
            if (getWhereToDraw().contains(touchX, touchY)) {
                setOffSize(20);
            }
            if (!getWhereToDraw().contains(touchX, touchY)) {
                setOffSize(0);
            }
        } else {
            setOffSize(0);
        }
    }

    /**
     * drop() is called only when the release lands on this entity; the entity it returns may be
     * null.
     */
    protected void checkDrop(int touchX, int touchY) {
        if (this.getWhereToDraw().contains(touchX, touchY)) {
            dropEvent(handler.game.getTouchManager().drop());
        }
    }

    protected void dropEvent(Entity entity) {
        // override this method to handle drop event
    }

    protected void specialEvent(int touchX, int touchY, int action) {

    }

    /**
     * The timer is advanced only while the lock is on; a lock set without a timer would
     * dereference null here.
     */
    protected void updateDropEvent() {
        if (isDropEventLock()) {
            dropEventTimer.update();
        }
    }

    public boolean isDropEventLock() {
        return dropEventLock;
    }

    public void setDropEventLock(boolean dropEventLock) {
        this.dropEventLock = dropEventLock;
    }

    /**
     * In play mode the drop timer advances as well; in edit mode only the base update runs.
     */
    @Override
    public void update() {

        if (GameModeManager.checkGameMode(GameModeManager.EDIT_MODE)) {
            super.update();
        }

        if (GameModeManager.checkGameMode(GameModeManager.PLAY_MODE)) {
            super.update();
            updateDropEvent();
        }

    }

    public void setDropEventTimer(Timer dropEventTimer) {
        this.dropEventTimer = dropEventTimer;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public Timer getDropEventTimer() {
        return dropEventTimer;
    }

    public String getSubType() {
        return subType;
    }
}
