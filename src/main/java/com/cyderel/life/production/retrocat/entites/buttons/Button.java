/*
 * Common base for on-screen buttons: it turns a source-sized sprite into a scaled Entity placed at
 * a fixed position, and gates drawing and touch handling on the SHOW flag. Subclasses decide what
 * a touch means. close and show are the usual way to hide or reveal a button.
 */
package com.cyderel.life.production.retrocat.entites.buttons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.handler.Handler;

public abstract class Button extends Entity {
    /**
     * Starts true; false makes draw and onTouchEvent do nothing, so a hidden button cannot be
     * pressed.
     */
    protected boolean SHOW;

    public void setSHOW(boolean SHOW) {
        this.SHOW = SHOW;
    }

    public boolean isSHOW() {
        return SHOW;
    }

    public Button(Handler handler) {
        this(handler, Asset.CLOSE_BUTTON, 0, 0);
    }

    public Button(Handler handler, Bitmap bitmap) {
        this(handler, bitmap, 0, 0);
    }

    public Button(Handler handler, int posX, int posY) {
        this(handler, Asset.CLOSE_BUTTON, posX, posY);
    }

    public Button(Handler handler, Bitmap bitmap, int posX, int posY) {
        // Defaults to a 16 by 16 source size when none is given.
        this(handler, bitmap, 16, 16, posX, posY);
    }

    public Button(Handler handler, Bitmap bitmap, int srcWidth, int srcHeight, int posX, int posY) {
        // Only the handler goes to Entity; position, size and sprite are assigned directly
        // afterwards.
        super(handler);
        this.spriteSheet = bitmap;
        this.posX = posX;
        this.posY = posY;
        // Screen size is the source size times Handler.SCALE, so a 32 by 32 icon covers 32 * SCALE
        // pixels on each side.
        this.width = Handler.SCALE * srcWidth;
        this.height = Handler.SCALE * srcHeight;
        this.srcWidth = srcWidth;
        this.srcHeight = srcHeight;
        // The collision box is zero-sized, and buttons are found only through their draw
        // rectangle.
        this.collisionPosX = 0;
        this.collisionPosY = 0;
        this.collisionWidth = 0;
        this.collisionHeight = 0;
        this.name = "button";

        // Set for every button; its effect is defined in Entity.
        LOCK = true;
        SHOW = true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (SHOW) super.draw(canvas);
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        // Hidden buttons ignore touches as well as drawing.
        if (SHOW) super.onTouchEvent(event);
    }

    public void close() {
        setSHOW(false);
    }

    public void show() {
        setSHOW(true);
    }
}
