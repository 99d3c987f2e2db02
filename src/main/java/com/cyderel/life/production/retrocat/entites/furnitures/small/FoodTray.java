/*
 * Defines a 16-by-16 food tray that feeds a cat dropped on it. A drop of an entity whose type is
 * "cat" does three things: it puts the cat in the EATING state, places it against the tray's
 * collision area and locks further drop events. A Timer is built with a 1000 ms value and a check
 * that releases both locks only when the cat's hunger points are 100 or more.
 */
package com.cyderel.life.production.retrocat.entites.furnitures.small;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.entites.Cat;
import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.entites.furnitures.SmallFurniture;
import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.timers.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sixteen-pixel tray sprite. A cat dropped on it is held EATING until its hunger points reach
 * 100.
 */
public class FoodTray extends SmallFurniture
{
    public FoodTray(Handler handler) {
        this(handler, 0 , 0 );
    }

    public FoodTray(Handler handler, int POS_X, int POS_Y) {
        super(handler, POS_X, POS_Y);
    }

    public FoodTray(Handler handler, JSONObject source) throws JSONException {
        super(handler, source);
    }

    @Override
    protected void init()
    {
        super.init();

        // Draw sizes are multiplied by Handler.SCALE, while srcWidth and srcHeight stay in sprite
        // pixels. The collision box covers sprite rows 3 through 13 (3 + 11) over the full width.
        width = Handler.SCALE * 16;
        height = Handler.SCALE * 16;
        srcWidth = 16;
        srcHeight = 16;
        collisionPosX = Handler.SCALE * 0;
        collisionPosY = Handler.SCALE * 3;
        collisionWidth = Handler.SCALE * 16 ;
        collisionHeight = Handler.SCALE * 11;
        name = "food_tray";
        spriteSheet = Asset.FOOD_TRAY;
    }

    @Override
    protected void dropEvent(Entity entity)
    {
        if(entity != null)
        {
            // Only the "cat" type is handled; any other type, or a null entity, leaves the tray
            // unchanged.
            switch (entity.getType())
            {
                case "cat":
                    // The cast relies on an entity whose type is "cat" being a Cat instance.
                    dropEvent((Cat)entity);
            }
        }
    }

    protected void dropEvent(Cat cat)
    {
        // Release the cat once it is full
        dropEventTimer = new Timer( 1000L, () -> {
            // Below 100 the lambda does nothing, so the cat stays locked and EATING. Clearing the
            // cat's lock and the tray's drop lock together keeps the two states in step.
            if(cat.getHungryPoint() >= 100.0F)
            {
                cat.setLockState(false);
                cat.setState(Cat.WALKING);
                setDropEventLock(false);
            }
        });
        // A horizontal scale of 1 draws the cat unmirrored, whichever way it faced before.
        cat.setScaleX(1);
        cat.setState(Cat.EATING);
        // Places the cat 4 scaled pixels left of the collision area's right edge. Because
        // collisionPosX is 0, that edge is posX + collisionWidth.
        cat.setPosX( getPosX() + getCollisionWidth() - Handler.SCALE * 4);
        // Lines up the bottom of the cat's collision box with the bottom of the tray's, then
        // raises it 3 scaled pixels. The tray's bottom is posY + 14·SCALE, so the cat's collision
        // bottom ends at posY + 11·SCALE.
        cat.setPosY( getPosY() + getCollisionPosY() + getCollisionHeight() - cat.getCollisionHeight() - cat.getCollisionPosY() - Handler.SCALE * 3);
        // This lock stays set until the timer's check sees a full cat.
        setDropEventLock(true);
    }


}
