/*
 * Defines the shelves panel: an Inventory that starts closed and is 64 by 96 source pixels, drawn
 * at Handler.SCALE times that size from SHELVES_INVENTORY.
 */
package com.cyderel.life.production.retrocat.entites.Inventories;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.handler.Handler;

public class ShelvesInventory extends Inventory {
    public ShelvesInventory(Handler handler) {
        this(handler, 0, 0);
    }

    public ShelvesInventory(Handler handler, int posX, int posY) {
        super(handler, posX, posY);
        // Starts hidden, so nothing draws until setCLOSED(false) is called.
        CLOSED = true;
        width = Handler.SCALE * 64;
        height = Handler.SCALE * 96;
        srcWidth = 64;
        srcHeight = 96;
        spriteSheet = Asset.SHELVES_INVENTORY;
    }
}
