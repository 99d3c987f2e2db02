/*
 * Base class for pickable entities that carry a point value, 100 by default. Dragging one in edit
 * or play mode collects it: collect removes it from the cat manager, then passes the player to the
 * collect(Player) hook, which does nothing here and which subclasses override to award points.
 */
package com.cyderel.life.production.retrocat.item;

import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.entites.Cat;
import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.gamemode.GameModeManager;
import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.player.Player;

import org.json.JSONException;
import org.json.JSONObject;

public class Item extends Entity{
    protected int point;

    public void setPoint(int point) {
        this.point = point;
    }

    public int getPoint() {
        return point;
    }

    public Item(Handler handler) {
        this(handler, 0,0);
    }

    /**
     * Places the item at the cat's feet, centred on the edge of the collision box it faces: a cat
     * at posX 100 with a box from 20 to 60 and an item 32 wide gives 104 facing left and 144
     * facing right; with neither flag set, posX keeps its value from the (handler, 0, 0)
     * construction, and with both set the right-facing value wins.
     */
    public Item(Handler handler, Cat cat){
        this(handler, 0,0);

        if (cat.isLEFT()) {
            posX = cat.getPosX() + cat.getCollisionPosX() - getWidth()/2;
        }

        if (cat.isRIGHT()) {
            posX = cat.getPosX() + cat.getCollisionPosX() + cat.getCollisionWidth() - getWidth()/2;
        }

        posY = cat.getPosY() + cat.getCollisionPosY() + cat.getCollisionHeight() - ((getCollisionPosY() + getHeight())/2) + Handler.SCALE*5;
    }

    public Item(Handler handler, JSONObject jsonObject) throws JSONException {
        super(handler, jsonObject);
    }

    public Item(Handler handler, int bornPosX, int bornPosY) {
        super(handler, bornPosX, bornPosY);
    }

    @Override
    public void init() {
        super.init();

        setType("item");

        // default
        setName("item");
        setBLOCKED(false);
        setPoint(100);

        spriteSheet = Asset.POOP;
    }

    public void collect() {
        handler.game.getCatManager().removeEntity(this);
        collect(handler.game.getPlayer());
    }

    protected void collect(Player player) {

    }

    @Override
    public void onTouchEvent(MotionEvent event) {

        // Dragging collects the item only in edit and play mode. In other modes touches are
        // ignored.
        if (GameModeManager.checkGameMode(GameModeManager.EDIT_MODE) && checkDrag(event)) {
            collect();
        }

        if (GameModeManager.checkGameMode(GameModeManager.PLAY_MODE) && checkDrag(event)) {
            collect();
        }

    }
}
