/*
 * Defines a 32-by-32 litter box that makes a dropped cat poop. When an entity of type "cat" is
 * dropped, the cat switches to the POOPING state and is placed over the box's collision area, and
 * drop events are locked. A Timer is built with a 1000 ms value whose task unconditionally unlocks
 * the cat and sets it WALKING. The task also clears the drop lock and rewinds the pooping
 * animation.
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

public class LitterBox extends SmallFurniture
{
    public LitterBox(Handler handler){
        this(handler, 0, 0);
    }

    public LitterBox(Handler handler, int POS_X, int POS_Y) {
        super(handler, POS_X, POS_Y);
    }

    public LitterBox(Handler handler, JSONObject source) throws JSONException {
        super(handler, source);
    }

    @Override
    protected void init()
    {
        super.init();

        width = Handler.SCALE * 32;
        height = Handler.SCALE * 32;
        srcWidth = 32;
        srcHeight = 32;
        collisionPosX = Handler.SCALE * 0;
        // The collision area is the bottom half of the sprite, rows 16 to 31.
        collisionPosY = Handler.SCALE * 16;
        collisionWidth = Handler.SCALE * 32;
        collisionHeight = Handler.SCALE * 16;
        name = "litter_box";
        spriteSheet = Asset.LITTER_BOX;
    }

    @Override
    protected void dropEvent(Entity entity)
    {
        if(entity != null)
        {
            // Types other than "cat", and a null entity, are ignored.
            switch (entity.getType())
            {
                case "cat":
                    dropEvent((Cat)entity);
            }
        }
    }

    protected void dropEvent(Cat cat)
    {
        dropEventTimer = new Timer(1000L, () -> {
            cat.setLockState(false);
            cat.setState(Cat.WALKING);
            setDropEventLock(false);
            // Rewinding the animation makes the next POOPING state start from its first frame.
            cat.getPoopingAnimation().reset();
        });
        cat.setState(Cat.POOPING);
        // Centers the cat horizontally over the collision area using integer division. For
        // example, a width of 32·SCALE and a cat 20·SCALE wide gives an offset of 6·SCALE.
        cat.setPosX(getPosX() + getCollisionPosX() + (getCollisionWidth() - cat.getWidth()) / 2);
        // Puts the cat's bottom edge at the vertical middle of the collision area: posY + 16·SCALE
        // + 8·SCALE − cat height.
        cat.setPosY(getPosY() + getCollisionPosY() + getCollisionHeight() / 2 - cat.getHeight());
        setDropEventLock(true);
    }

}
