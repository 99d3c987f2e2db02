/*
 * A 32 by 64 fridge with an attached FridgeInventory. A touch goes first to the base Furniture
 * handling and then to the inventory. In play mode, pressing the fridge asks the handler's AdMob
 * service for a rewarded ad. Dropping a cat sets it SLEEPING on top of the fridge and locks it
 * until its sleep point reaches 100.
 */
package com.cyderel.life.production.retrocat.entites.furnitures.big;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.entites.Cat;
import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.entites.Inventories.FridgeInventory;
import com.cyderel.life.production.retrocat.entites.Inventories.Inventory;
import com.cyderel.life.production.retrocat.entites.furnitures.Furniture;
import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.timers.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class Fridge extends Furniture {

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

    /**
     * This is private, and init and update only ever clear it, so setACTIVE is the only way it
     * becomes true. The next update then opens the inventory and resets it.
     */
    private boolean ACTIVE;

    public boolean isACTIVE() {
        return ACTIVE;
    }

    //
    // Constructor
    //
    public Fridge(Handler handler) {
        this(handler, 0, 0);
    }

    public Fridge(Handler handler, JSONObject object) throws JSONException {
        super(handler, object);
    }

    public Fridge(Handler handler, int posX, int posY) {
        super(handler, posX, posY);
    }

    @Override
    protected void init(){
        super.init();

        // my layout
        width = 32 * Handler.SCALE;
        height = 64 * Handler.SCALE;
        srcWidth = 32;
        srcHeight = 64;

        // collision layout
        collisionPosX = 0 * Handler.SCALE;
        // The collision box starts 8 source rows down and is 50 tall, which leaves the bottom 6
        // rows outside it.
        collisionPosY = 8 * Handler.SCALE;
        collisionWidth = 32 * Handler.SCALE;
        collisionHeight = 50 * Handler.SCALE;

        // name
        name = "fridge";

        // sprite sheet
        spriteSheet = Asset.FRIDGE;

        // inventory decoration
        inventory = new FridgeInventory(handler, 15, 7);

        // is Active
        ACTIVE = false;
    }

    @Override
    public void specialEvent(int touchX, int touchY, int action) {
        // Only a press inside the drawn bounds shows the ad; moves and releases over the fridge do
        // nothing here.
        if (getWhereToDraw().contains(touchX, touchY)){
            if (action == MotionEvent.ACTION_DOWN){
                handler.adMobService.showRewardedAd();
            }
        }
    }

    /**
     * The base handler runs before the inventory sees the same event, so dragging, dropping and
     * specialEvent all happen first.
     */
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
        // This is a one-shot request: the inventory is opened once and the flag cleared, so it is
        // not reopened on every frame.
        if (ACTIVE){
            inventory.setCLOSED(false);
            // reset active state
            setACTIVE(false);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The inventory is drawn after the fridge so that it appears on top of it.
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
            // Below a sleep point of 100 the callback changes nothing, so the cat stays locked
            // until a later run finds it rested.
            if (cat.getSleepPoint() >= 100){
                cat.setLockState(false);
                cat.setState(Cat.WALKING);
                setDropEventLock(false);
            }
        });

        // lock cat
        cat.setState(Cat.SLEEPING);
        // Centres the cat over the collision box. For example, with SCALE 4, the fridge at x = 100
        // and a cat 64 wide: 100 + 0 + (128 − 64) / 2 = 132.
        cat.setPosX(getPosX() + getCollisionPosX() + (getCollisionWidth() - cat.getWidth())/2);
        // The cat's collision bottom ends 2 scaled pixels above the fridge's collision top, so it
        // lies on top. For example, with SCALE 4 and the fridge at y = 200: the top is 232, so the
        // cat's collision bottom is 224.
        cat.setPosY(getPosY() + getCollisionPosY() - (cat.getCollisionPosY() + cat.getCollisionHeight() + 2 * Handler.SCALE));
        cat.setLockState(true);
        setDropEventLock(true);
    }

}
