/*
 * A 64 by 32 sofa with a thin collision strip, whose play-mode drop handler puts a dropped cat to
 * sleep on it. Dropping a cat sets it SLEEPING, centres it over the strip, and raises the sofa's
 * drop lock so that Furniture.update advances the Timer.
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

public class Sofa extends Furniture {

    //
    // Constructor
    //
    public Sofa(Handler handler) {
        this(handler, 0, 0);
    }

    public Sofa(Handler handler, JSONObject object) throws JSONException {
        super(handler, object);
    }

    public Sofa(Handler handler, int posX, int posY) {
        super(handler, posX, posY);
    }

    @Override
    protected void init(){
        super.init();

        // my layout
        width = 64 * Handler.SCALE;
        height = 32 * Handler.SCALE;
        srcWidth = 64;
        srcHeight = 32;

        // collision layout
        collisionPosX = 4 * Handler.SCALE;
        // The collision strip is 9 source rows starting at row 17, and it spans 56 of the 64
        // columns with 4 trimmed from each side.
        collisionPosY = 17 * Handler.SCALE;
        collisionWidth = 56 * Handler.SCALE;
        collisionHeight = 9 * Handler.SCALE;

        // name
        name = "sofa";

        // sprite sheet
        spriteSheet = Asset.SOFA;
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

    /**
     * The cat sleeps on the sofa until its sleep point reaches 100; the callback then sets WALKING
     * and clears the drop lock.
     */
    protected void dropEvent(Cat cat) {
        dropEventTimer = new Timer(1000, () -> {
            if (cat.getSleepPoint() >= 100){
                cat.setLockState(false);
                cat.setState(Cat.WALKING);
                setDropEventLock(false);
            }
        });

        // place cat on the sofa
        cat.setState(Cat.SLEEPING);
        // Centres the cat over the strip. For example, with SCALE 4, the sofa at x = 100 and a cat
        // 64 wide: 100 + 16 + (224 − 64) / 2 = 196.
        cat.setPosX(getPosX() + getCollisionPosX() + (getCollisionWidth() - cat.getWidth())/2);
        // The cat's collision bottom lands 2 scaled pixels above the strip's top. For example,
        // with SCALE 4 and the sofa at y = 300: the strip top is 368, so the cat's collision
        // bottom is 360.
        cat.setPosY(getPosY() + getCollisionPosY() - (cat.getCollisionPosY() + cat.getCollisionHeight() + 2 * Handler.SCALE));
        setDropEventLock(true);
    }

}
