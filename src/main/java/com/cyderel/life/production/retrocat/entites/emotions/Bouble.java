/*
 * Crops one 16 by 16 cell from the emotion sheet (column 0, row 6) into a fixed sprite. Emoticon
 * draws it as the bubble behind its icon.
 */
package com.cyderel.life.production.retrocat.entites.emotions;

import android.graphics.Bitmap;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.handler.Handler;

public class Bouble extends Entity {

    //
    // Constructor
    //
    public Bouble(Handler handler) {
        super(handler);

        // layout
        width = 16 * Handler.SCALE;
        height = 16 * Handler.SCALE;
        // These are source sizes in sheet pixels, and the crop below multiplies them by column and
        // row indices, so cell (0, 6) starts at y = 6 × 16 = 96.
        srcWidth = 16;
        srcHeight = 16;

        // position
        posX = 30;
        posY = 30;

        // sprite sheet
        spriteSheet = Bitmap.createBitmap(Asset.EMOTION_SHEET, 0 * srcWidth, 6 * srcHeight, 1 * srcWidth, 1 * srcHeight);
    }

}
