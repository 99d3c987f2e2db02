/*
 * Defines a poop item worth 10 points, overriding Item's default of 100, drawn with the poop
 * sprite at 16 source units times Handler.SCALE. Collision checks run against the furniture list,
 * and collecting it through Item.collect adds its points to the player.
 */
package com.cyderel.life.production.retrocat.item;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.entites.Cat;
import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.player.Player;

import org.json.JSONException;
import org.json.JSONObject;

public class Poop extends Item {
    public Poop(Handler handler) {
        this(handler, 0,0);
    }

    public Poop(Handler handler, Cat cat){
        super(handler, cat);
    }

    public Poop(Handler handler, int bornPosX, int bornPosY) {
        super(handler, bornPosX, bornPosY);
    }

    public Poop(Handler handler, JSONObject jsonObject) throws JSONException {
        super(handler, jsonObject);
    }

    @Override
    public void init() {
        super.init();

        width = Handler.SCALE * 16;
        height = Handler.SCALE * 16;
        srcWidth = 16;
        srcHeight = 16;

        collisionPosX = Handler.SCALE * 3;
        collisionPosY = Handler.SCALE * 7;
        collisionWidth = Handler.SCALE * 10;
        collisionHeight = Handler.SCALE * 6;

        name = "poop";
        spriteSheet = Asset.POOP;
        setDOWN(true);

        setPoint(10);
    }

    @Override
    protected boolean checkEntityCollisions(float xOffset, float yOffset) {
        // Skips itself, then reports a hit for a litter_box overlap before the BLOCKED and held
        // tests, so a litter box collides even when it does not block or while it is being
        // dragged; other furniture counts only if it blocks and is not the touch manager's entity.
        for (Entity e : handler.game.getFurnitureManager().getEntityList()) {
            if (e.equals(this)) continue;

            if (intersect(e.getCollisionBounds(0,0), getCollisionBounds(xOffset, yOffset)) && e.getName().equals("litter_box")){
                return true;
            }

            if (!e.isBLOCKED()) continue;

            if (e.equals(handler.game.getTouchManager().getEntity())) continue;

            if (intersect(e.getCollisionBounds(0,0), getCollisionBounds(xOffset, yOffset))) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void collect(Player player) {
        player.addPoint(point);
    }
}
