/*
 * Marks furniture as small: init runs the base setup, then clears the blocked flag and replaces
 * the type with small_furniture.
 */
package com.cyderel.life.production.retrocat.entites.furnitures;

import com.cyderel.life.production.retrocat.handler.Handler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The one-argument constructor places it at the origin (0, 0).
 */
public class SmallFurniture extends Furniture {

    public SmallFurniture(Handler handler) {
        this(handler, 0, 0);
    }

    public SmallFurniture(Handler handler, JSONObject object) throws JSONException {
        super(handler, object);
    }

    public SmallFurniture(Handler handler, int posX, int posY) {
        super(handler, posX, posY);
    }

    @Override
    protected void init(){
        // super.init sets the type to furniture, so setType must come after it to stick.
        super.init();
        setBLOCKED(false);
        setType("small_furniture");
    }

}
