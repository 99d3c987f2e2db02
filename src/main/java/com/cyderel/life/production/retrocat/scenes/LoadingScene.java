/*
 * Shows a centred cat above a progress bar with a maximum of 100 while the camera stays locked.
 * Each update advances both, and once the progress reaches its maximum the scene replaces itself
 * with a new KitchenScene.
 */
package com.cyderel.life.production.retrocat.scenes;

import android.content.Context;
import android.graphics.Canvas;

import com.cyderel.life.production.retrocat.entites.Cat;
import com.cyderel.life.production.retrocat.entites.Progressbar;
import com.cyderel.life.production.retrocat.handler.Handler;

public class LoadingScene extends Scene {
    private Cat cat;
    /**
     * Kept only so the KitchenScene, which needs a Context to load its tile map, can be built
     * later.
     */
    private Context context;
    private Progressbar progressbar;

    public LoadingScene(Context context, Handler handler) {
        super(handler);

        this.context = context;

        cat = new Cat(handler);
        cat.setRIGHT(false);
        cat.setDOWN(false);

        // Centres the cat; for example, a width of 1920 and a cat width of 200 give x = 860.
        int x = Handler.SCREEN_WIDTH / 2 - cat.getWidth() / 2;
        int y = Handler.SCREEN_HEIGHT / 2 - cat.getHeight() / 2;
        cat.setPosX(x);
        cat.setPosY(y);

        progressbar = new Progressbar(handler, 100);
        progressbar.setPosX(Handler.SCREEN_WIDTH / 2 - progressbar.getWidth() / 2);
        progressbar.setPosY(y + 430);

        handler.game.getCamera().lock();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        cat.draw(canvas);
        progressbar.draw(canvas);
    }

    @Override
    public void update() {
        super.update();
        cat.update();
        progressbar.update();
        // Uses >= so that a progress value past the maximum still triggers the switch; this check
        // runs on every update.
        if (progressbar.getProgress() >= progressbar.getMax()) {
            handler.game.setCurrentScene(new KitchenScene(context, handler));
        }
    }
}
