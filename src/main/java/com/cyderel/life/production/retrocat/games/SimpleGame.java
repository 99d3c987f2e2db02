/*
 * Contract for a game that is stepped, drawn onto a canvas and fed touch events.
 */
package com.cyderel.life.production.retrocat.games;

import android.graphics.Canvas;
import android.view.MotionEvent;

public interface SimpleGame {
    void update();

    void draw(Canvas canvas);

    void onTouchEvent(MotionEvent motionEvent);
}
