/*
 * A 48 by 48 bathtub whose play-mode drop handler bathes a dropped cat. Dropping a cat sets it to
 * BATHING, sinks it into the tub's collision box, and locks both the cat and the tub.
 * Furniture.update advances the Timer only while the drop lock is held. Its callback releases the
 * cat and the tub once the cat's cleaning point reaches 100.
 */
package com.cyderel.life.production.retrocat.entites.furnitures.big;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.entites.Cat;
import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.entites.furnitures.Furniture;
import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.timers.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class Bathtub extends Furniture {

    //
    // Constructor
    //
    public Bathtub(Handler handler) {
        this(handler, 0, 0);
    }

    public Bathtub(Handler handler, JSONObject object) throws JSONException {
        super(handler, object);
    }

    public Bathtub(Handler handler, int posX, int posY) {
        super(handler, posX, posY);
    }

    @Override
    protected void init(){
        super.init();

        // my layout
        width = 48 * Handler.SCALE;
        height = 48 * Handler.SCALE;
        srcWidth = 48;
        srcHeight = 48;

        // collision layout
        collisionPosX = 6 * Handler.SCALE;
        collisionPosY = 20 * Handler.SCALE;
        collisionWidth = 42 * Handler.SCALE;
        collisionHeight = 22 * Handler.SCALE;

        // name
        name = "bathtub";

        // sprite sheet
        spriteSheet = Asset.BATHTUB;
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
            if (cat.getCleaningPoint() >= 100){
                // On release, the cat's collision bottom ends one pixel above the tub's collision
                // top, so the cat stands just outside the tub instead of overlapping it.
                cat.setPosY(getPosY() + getCollisionPosY() - (cat.getCollisionPosY() + cat.getCollisionHeight() + 1));
                cat.setLockState(false);
                cat.setState(Cat.WALKING);
                setDropEventLock(false);
            }
        });

        // lock cat
        cat.setState(Cat.BATHING);
        // Centres the cat over the collision box. For example, with SCALE 4, the tub at x = 100
        // and a cat 64 wide: 100 + 24 + (168 − 64) / 2 = 176.
        cat.setPosX(getPosX() + getCollisionPosX() + (getCollisionWidth() - cat.getWidth())/2);
        // Only half the cat's collision offset and height are subtracted here, so while bathing it
        // sits lower than on release and overlaps the tub's top edge.
        cat.setPosY(getPosY() + getCollisionPosY() - (cat.getCollisionPosY()/2 + cat.getCollisionHeight()/2 + 1));
        cat.setLockState(true);
        setDropEventLock(true);
    }

}
