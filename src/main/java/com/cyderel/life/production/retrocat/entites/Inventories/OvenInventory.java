/*
 * Defines the oven panel: an Inventory that starts closed, is 64 by 64 source pixels, and is drawn
 * at Handler.SCALE times that size from OVEN_INVENTORY.
 */
package com.cyderel.life.production.retrocat.entites.Inventories;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.handler.Handler;

public class OvenInventory extends Inventory {
    public OvenInventory(Handler handler) {
        this(handler, 0, 0);
    }

    public OvenInventory(Handler handler, int posX, int posY) {
        super(handler, posX, posY);
        // Starts hidden until something calls setCLOSED(false).
        CLOSED = true;
        width = Handler.SCALE * 64;
        height = Handler.SCALE * 64;
        srcWidth = 64;
        srcHeight = 64;
        spriteSheet = Asset.OVEN_INVENTORY;
    }
}
