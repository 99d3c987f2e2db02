/*
 * Defines a coin item worth 10 points whose sprite is 16 source units scaled by Handler.SCALE,
 * with a smaller collision box in its lower middle. Its collision test reports a hit on any
 * furniture named litter_box, and on blocking furniture other than the entity the touch manager
 * holds. Once Item.collect has removed it, collect(Player) adds its points to the player.
 */
package com.cyderel.life.production.retrocat.item;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.entites.Cat;
import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.player.Player;

import org.json.JSONException;
import org.json.JSONObject;

public class Coin extends Item {
    public Coin(Handler handler) {
        this(handler, 0,0);
    }

    public Coin(Handler handler, Cat cat){
        super(handler, cat);
    }

    public Coin(Handler handler, int bornPosX, int bornPosY) {
        super(handler, bornPosX, bornPosY);
    }

    public Coin(Handler handler, JSONObject jsonObject) throws JSONException {
        super(handler, jsonObject);
    }

    @Override
    public void init() {
        super.init();
        width = Handler.SCALE * 16;
        height = Handler.SCALE * 16;
        srcWidth = 16;
        srcHeight = 16;

        // The box spans source units 3 to 13 across and 7 to 13 down; with a SCALE of 4 that is x
        // 12 to 52 and y 28 to 52 inside a 64 by 64 item.
        collisionPosX = Handler.SCALE * 3;
        collisionPosY = Handler.SCALE * 7;
        collisionWidth = Handler.SCALE * 10;
        collisionHeight = Handler.SCALE * 6;

        name = "coin";
        spriteSheet = Asset.GOLD_COIN;
        setDOWN(true);

        setPoint(10);
    }

    @Override
    protected boolean checkEntityCollisions(float xOffset, float yOffset) {
        for (Entity e : handler.game.getFurnitureManager().getEntityList()) {
            if (e.equals(this)) continue;

            if (intersect(e.getCollisionBounds(0, 0), getCollisionBounds(xOffset, yOffset)) && e.getName().equals("litter_box")){
                return true;
            }

            if (!e.isBLOCKED()) continue;

            if (e.equals(handler.game.getTouchManager().getEntity())) continue;

            if (intersect(e.getCollisionBounds(0, 0), getCollisionBounds(xOffset, yOffset))) {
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
