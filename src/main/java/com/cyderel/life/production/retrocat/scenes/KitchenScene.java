/*
 * Builds and runs the kitchen room. On creation it loads the kitchen tile map and unlocks the
 * camera, which LoadingScene had locked. It then places a status bar for the first cat, a tools
 * bar along the bottom edge and a money box. Each frame, draw paints layers back to front: tiles,
 * emoticon, furniture, cats, then the overlay widgets, with the tools bar on top.
 */
package com.cyderel.life.production.retrocat.scenes;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.R;
import com.cyderel.life.production.retrocat.entites.Cat;
import com.cyderel.life.production.retrocat.entites.bar.StatusBar;
import com.cyderel.life.production.retrocat.entites.bar.ToolsBar;
import com.cyderel.life.production.retrocat.entites.shop.MoneyBox;
import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.manager.EntityManager;
import com.cyderel.life.production.retrocat.timers.Timer;

public class KitchenScene extends Scene {

    /**
     * Furniture comes from the shared game manager, so it survives scene changes just as the
     * inherited cat manager does.
     */
    protected EntityManager furnitureManager;
    StatusBar statusBar;
    ToolsBar toolsBar;
    MoneyBox moneyBox;

    private Timer timer;

    public KitchenScene(Context context, Handler handler) {
        super(handler);

        // kitchen
        this.furnitureManager = handler.game.getFurnitureManager();

        handler.game.getTilemap().loadTileMap(context, R.raw.kitchen);
        handler.game.getCamera().unlock();

        // entity add
        statusBar = new StatusBar(handler,(Cat) handler.game.getCatManager().getEntityList().get(0));
        // Anchors the bar SCALE*32 pixels above the bottom edge; for example, a height of 1080
        // with SCALE 4 gives y = 952.
        toolsBar = new ToolsBar(context, handler,0, Handler.SCREEN_HEIGHT - Handler.SCALE * 32);
        moneyBox = new MoneyBox(handler, 60, 20,1715,15);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        handler.game.getTilemap().draw(canvas);
        handler.game.getEmoticon().draw(canvas);
        furnitureManager.draw(canvas);
        entityManager.draw(canvas);
        moneyBox.draw(canvas);
        statusBar.draw(canvas);
        toolsBar.draw(canvas);
    }

    @Override
    public void update() {
        super.update();
        entityManager.update();
        furnitureManager.update();
        handler.game.getEmoticon().update();
        statusBar.update();
        toolsBar.update();
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        // Every touch is passed to furniture first, then to cats, then to the tools bar; all three
        // receive each event.
        furnitureManager.onTouchEvent(event);
        entityManager.onTouchEvent(event);
        toolsBar.onTouchEvent(event);
    }
}
