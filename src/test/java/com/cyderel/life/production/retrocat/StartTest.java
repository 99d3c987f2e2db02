package com.cyderel.life.production.retrocat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.cyderel.life.production.retrocat.games.Game;
import com.cyderel.life.production.retrocat.games.GameView;
import com.cyderel.life.production.retrocat.scenes.KitchenScene;
import com.cyderel.life.production.retrocat.scenes.LoadingScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class StartTest {

    @Test
    public void loadingScreenFillsThenTheKitchenIsDrawn() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameView view = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Game game = view.getGame();
        assertTrue(game.getCurrentScene() instanceof LoadingScene);

        BitmapHolder surface = new BitmapHolder();
        view.surfaceCreated(surface.holder);
        long end = System.currentTimeMillis() + 15000;
        while (!(game.getCurrentScene() instanceof KitchenScene) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(300);
        view.surfaceDestroyed(surface.holder);

        assertTrue(game.getCurrentScene() instanceof KitchenScene);
        // the kitchen's wallpaper, drawn from res/raw/kitchen's tile 33
        assertEquals(0xFFFFF4C8, surface.pixel(1800, 400));
    }
}
