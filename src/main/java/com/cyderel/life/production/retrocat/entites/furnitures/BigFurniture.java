package com.cyderel.life.production.retrocat.entites.furnitures;

import com.cyderel.life.production.retrocat.handler.Handler;

/**
 * The one-argument constructor places it at the origin (0, 0).
 */
public class BigFurniture extends Furniture {

    public BigFurniture(Handler handler) {
        this(handler, 0, 0);
    }

    public BigFurniture(Handler handler, int posX, int posY) {
        super(handler, posX, posY);
    }

}
