/*
 * Abstract manual page holding the handler and a top-left origin that subclasses lay out from in
 * update and draw; getManualChapter does nothing by default.
 */
package com.cyderel.life.production.retrocat.manual;

import android.graphics.Canvas;

import com.cyderel.life.production.retrocat.handler.Handler;

public abstract class ManualPage {
    Handler handler;

    int posX;
    int posY;

    public ManualPage(Handler handler, int posX, int posY) {
        this.handler = handler;
        this.posX = posX;
        this.posY = posY;
    }

    public abstract void update();

    public abstract void draw(Canvas canvas);

    public void getManualChapter() {

    }
}
