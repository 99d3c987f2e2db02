/*
 * Furniture subtype with no behaviour of its own; both of its constructors pass straight through
 * to Furniture.
 */
package com.cyderel.life.production.retrocat.entites.furnitures;

import com.cyderel.life.production.retrocat.handler.Handler;

/**
 * The one-argument constructor places it at the origin (0, 0).
 */
public class WallMountFurniture extends Furniture {

    public WallMountFurniture(Handler handler) {
        this(handler, 0, 0);
    }

    public WallMountFurniture(Handler handler, int posX, int posY) {
        super(handler, posX, posY);
    }

}
