/*
 * A 32 by 32 oven with an attached OvenInventory that opens when the oven is pressed in play mode.
 * specialEvent only raises the ACTIVE flag; the next update opens the inventory and clears the
 * flag, so each press opens it once. A touch reaches the base Furniture handling before the
 * inventory, and the inventory is drawn over the oven. Dropping a cat sets it SLEEPING on top of
 * the oven and locks it until its sleep point reaches 100.
 */
package com.cyderel.life.production.retrocat.entites.furnitures.big;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.entites.Cat;
import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.entites.Inventories.Inventory;
import com.cyderel.life.production.retrocat.entites.Inventories.OvenInventory;
import com.cyderel.life.production.retrocat.entites.furnitures.Furniture;
import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.timers.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class Oven extends Furniture {

    //
    // Attributes
    //
    private Inventory inventory;

    public void setACTIVE(boolean ACTIVE) {
        this.ACTIVE = ACTIVE;
    }

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    public Inventory getInventory() {
        return inventory;
    }

    private boolean ACTIVE;

    public boolean isACTIVE() {
        return ACTIVE;
    }

    //
    // Constructor
    //
    public Oven(Handler handler) {
        this(handler, 0, 0);
    }

    public Oven(Handler handler, JSONObject object) throws JSONException {
        super(handler, object);
    }

    public Oven(Handler handler, int posX, int posY) {
        super(handler, posX, posY);
    }

    @Override
    protected void init(){
        super.init();

        // my layout
        width = 32 * Handler.SCALE;
        height = 32 * Handler.SCALE;
        srcWidth = 32;
        srcHeight = 32;

        // collision layout
        collisionPosX = 0 * Handler.SCALE;
        // The collision box covers the top 26 of the 32 source rows, which leaves the bottom 6
        // outside it.
        collisionPosY = 0 * Handler.SCALE;
        collisionWidth = 32 * Handler.SCALE;
        collisionHeight = 26 * Handler.SCALE;

        // name
        name = "oven";

        // sprite sheet
        spriteSheet = Asset.OVEN;

        // inventory decoration
        inventory = new OvenInventory(handler, 15, 7);

        // is Active
        ACTIVE = false;
    }

    @Override
    public void specialEvent(int touchX, int touchY, int action) {
        // Only a press inside the drawn bounds counts. This only sets the flag, and update does
        // the opening.
        if (getWhereToDraw().contains(touchX, touchY)){
            if (action == MotionEvent.ACTION_DOWN){
                ACTIVE = true;
            }
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {

        // listen touch event
        super.onTouchEvent(event);

        // inventory
        inventory.onTouchEvent(event);

    }

    @Override
    public void update() {
        super.update();
        // Consuming the flag here means one press opens the inventory once, rather than on every
        // later frame.
        if (ACTIVE){
            inventory.setCLOSED(false);
            // reset active state
            setACTIVE(false);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // draw inventory
        inventory.draw(canvas);
    }

    @Override
    protected void dropEvent(Entity entity) {
        // A null drop, or any type other than cat, is ignored.
        if (entity != null){
            switch (entity.getType()){
                case "cat":
                    Cat cat = (Cat) entity;
                    dropEvent(cat);
                    break;
            }
        }
    }

    protected void dropEvent(Cat cat) {
        dropEventTimer = new Timer(1000, () -> {
            // Below a sleep point of 100 nothing changes, so the cat and the oven stay locked
            // until a later run.
            if (cat.getSleepPoint() >= 100){
                cat.setLockState(false);
                cat.setState(Cat.WALKING);
                setDropEventLock(false);
            }
        });

        // lock cat
        cat.setState(Cat.SLEEPING);
        // Centres the cat across the oven's full width. For example, with SCALE 4, the oven at x =
        // 50 and a cat 64 wide: 50 + (128 − 64) / 2 = 82.
        cat.setPosX(getPosX() + getCollisionPosX() + (getCollisionWidth() - cat.getWidth())/2);
        // The cat's collision bottom ends 2 scaled pixels above the oven's top edge. For example,
        // with SCALE 4 and the oven at y = 200: the cat's collision bottom is 192.
        cat.setPosY(getPosY() + getCollisionPosY() - (cat.getCollisionPosY() + cat.getCollisionHeight() + 2 * Handler.SCALE));
        cat.setLockState(true);
        setDropEventLock(true);
    }

}
