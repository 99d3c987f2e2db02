/*
 * End-to-end Robolectric tests of the game as a player uses it, on a 1920 by 1080 mdpi landscape
 * screen. Each test builds MainActivity through Host, runs frames by hand or, in the first test,
 * through the real game thread, then touches the GameView and checks scenes, entity states,
 * points, the save, ad logs and pixels against Asset sprite pixels. Tests waiting on game timers
 * sleep between frames and stop at a wall-clock deadline.
 */
package com.cyderel.life.production.retrocat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.camera.Camera;
import com.cyderel.life.production.retrocat.entites.Cat;
import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.entites.Inventories.Inventory;
import com.cyderel.life.production.retrocat.entites.furnitures.Furniture;
import com.cyderel.life.production.retrocat.entites.furnitures.big.Oven;
import com.cyderel.life.production.retrocat.gamemode.GameModeManager;
import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.item.Coin;
import com.cyderel.life.production.retrocat.scenes.KitchenScene;
import com.cyderel.life.production.retrocat.scenes.LoadingScene;
import com.cyderel.life.production.retrocat.services.AdMobService;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * One test a job, started as the program starts and played through its touches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class JobsTest {
    /**
     * Pixel colour of the bare kitchen wall; a pixel equal to it shows nothing covers that spot.
     */
    private static final int WALLPAPER = 0xFFFFF4C8;

    @Test
    public void loadingScreenFillsThenTheKitchenIsDrawnByTheGameThread() throws Exception {
        Host host = new Host();
        assertTrue(host.game.getCurrentScene() instanceof LoadingScene);
        BitmapHolder surface = new BitmapHolder();
        // Starts the real GameThread on the fake holder; every other test calls update itself.
        host.view.surfaceCreated(surface.holder);
        long end = System.currentTimeMillis() + 15000;
        // Waits up to 15 s for the loading screen to hand over; the 300 ms after it gives the
        // thread time to post kitchen frames before surfaceDestroyed stops and joins it.
        while (!(host.game.getCurrentScene() instanceof KitchenScene) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(300);
        host.view.surfaceDestroyed(surface.holder);

        assertTrue(host.game.getCurrentScene() instanceof KitchenScene);
        // Reads the posted screen bitmap, so this checks a frame the thread actually presented.
        assertEquals(WALLPAPER, surface.pixel(1800, 400));
    }

    @Test
    public void newGameHasTheKitchenFurnitureTheDefaultCatAndAGuest() {
        Host host = new Host();
        List<String> names = new ArrayList<>();
        for (Entity entity : host.game.getFurnitureManager().getEntityList()) names.add(entity.getName());
        // List equality compares order too, so this also pins the order the furniture manager
        // holds them in.
        assertEquals(Arrays.asList("sofa", "fridge", "oven", "bathtub", "food_tray", "litter_box"), names);
        assertEquals(1, host.game.getCatManager().getEntityList().size());
        assertEquals(880, host.cat().getPosX());
        assertEquals(100f, host.cat().getHungryPoint(), 0f);
        assertEquals("guest", host.game.getPlayer().getName());
        assertEquals(0, host.game.getPlayer().getPoint());
    }

    @Test
    public void pausingSavesTheGameAndTheNextStartResumesIt() throws Exception {
        Host first = new Host().kitchen();
        first.game.getPlayer().addPoint(30);
        first.cat().setPosX(500);
        // A coin added to the cat manager is saved with the cats, so it has to come back from that
        // list.
        first.game.getCatManager().addEntity(new Coin(first.game.getHandler(), 600, 700));
        // The pause goes through MainActivity.onPause, which saves; the second Host's GameView
        // loads that file in its constructor.
        first.controller.pause();

        Host second = new Host();
        assertEquals(30, second.game.getPlayer().getPoint());
        assertEquals(500, second.cat().getPosX());
        assertEquals(600, second.find("coin").getPosX());
        assertEquals(6, second.game.getFurnitureManager().getEntityList().size());
        assertEquals(first.find("sofa").getPosY(), second.find("sofa").getPosY());
        assertNotNull(Handler.SAVE_TIME);
    }

    @Test
    public void aBrokenSaveStartsANewGame() throws Exception {
        // The text stops right after "Player":, so parsing fails, and the game must start new
        // rather than crash.
        Files.write(Host.saveFile().toPath(), "{\"Version\":\"1\",\"Player\":".getBytes(StandardCharsets.UTF_8));
        Host host = new Host();
        assertEquals(6, host.game.getFurnitureManager().getEntityList().size());
        assertEquals(1, host.game.getCatManager().getEntityList().size());
        assertEquals(0, host.game.getPlayer().getPoint());
    }

    @Test
    public void kitchenIsDrawnWithEverythingStandingOnTheFloor() throws Exception {
        Host host = new Host().kitchen();
        List<Entity> standing = new ArrayList<>(host.game.getFurnitureManager().getEntityList());
        standing.add(host.cat());
        for (Entity entity : standing) {
            int bottom = entity.getCollisionBounds(0, 0).bottom;
            // Bottoms must land in 954 to 959 after kitchen()'s 200 frames of falling; the message
            // names the entity and its bottom to show which one missed.
            assertTrue(entity.getName() + " at " + bottom, bottom >= 954 && bottom < 960);
        }
        Bitmap screen = host.draw();
        assertEquals(WALLPAPER, screen.getPixel(1800, 400));
        assertEquals(Asset.WOODEN_BROWN_FLOOR_2.getPixel(8, 8), screen.getPixel(1800, 1000));
        Entity fridge = host.find("fridge");
        assertEquals(Asset.FRIDGE.getPixel(16, 32), screen.getPixel(fridge.getCenterX(), fridge.getCenterY()));
        Cat cat = host.cat();
        // Sprite pixel (16, 20) appears at posX + 48, posY + 60, each source pixel being
        // Handler.SCALE = 3 screen pixels: 16 × 3 = 48, 20 × 3 = 60.
        assertEquals(Asset.ORANGE_CAT.getPixel(16, 20), screen.getPixel(cat.getPosX() + 48, cat.getPosY() + 60));
        assertEquals(Asset.ICON_16_FOOD_1.getPixel(6, 6), Host.icon(screen, 0));
        assertEquals(Asset.ICON_32_BOX.getPixel(3, 3), screen.getPixel(10, 994));
        assertEquals(Asset.SHOP_ASSET_FRAME.getPixel(0, 3), screen.getPixel(1716, 45));
    }

    @Test
    public void catsPointsFallItTurnsAndDropsACoinOnTheClock() throws Exception {
        Host host = new Host().kitchen();
        Cat cat = host.cat();
        boolean turned = false;
        // Timers such as Timer count real milliseconds, so this runs by wall clock, about 20.5 s
        // with a 20 ms sleep after each frame, not by frame count.
        long end = System.currentTimeMillis() + 20500;
        while (System.currentTimeMillis() < end) {
            host.frames(1);
            // |= keeps turned true once the cat has faced left in any single frame.
            turned |= cat.isLEFT();
            Thread.sleep(20);
        }
        assertTrue(turned);
        // From a new game's 100, hunger must have fallen by 9 to 10.5 points over the run.
        assertTrue(cat.getHungryPoint() + "", cat.getHungryPoint() >= 89.5f && cat.getHungryPoint() <= 91f);
        assertTrue(cat.getHealthPoint() < 100f && cat.getHealthPoint() > cat.getHungryPoint());
        assertNotNull(host.find("coin"));
    }

    @Test
    public void statusBarFollowsTheCatsPointsAndShowsARefill() throws Exception {
        // Saved points are strings, so the edits use strings too.
        Host host = Host.resumedWith(cats -> cats.getJSONObject(0).put("hungryPoint", "10").put("sleepPoint", "0")
                .put("cleaningPoint", "50").put("happyPoint", "80")).kitchen();
        Bitmap screen = host.draw();
        // Each pair checks one status icon and its corner effect at these points; the heart's
        // corner shows bare wall, so no effect is drawn there.
        assertEquals(Asset.ICON_16_FOOD_3.getPixel(6, 6), Host.icon(screen, 0));
        assertEquals(Asset.ICON_16_WARNING_1.getPixel(14, 14), Host.effect(screen, 0));
        assertEquals(Asset.ICON_16_HEART_1.getPixel(6, 6), Host.icon(screen, 1));
        assertEquals(WALLPAPER, Host.effect(screen, 1));
        assertEquals(Asset.ICON_16_BUBBLE_2.getPixel(6, 6), Host.icon(screen, 2));
        assertEquals(Asset.ICON_16_DECREASE_1.getPixel(14, 14), Host.effect(screen, 2));
        assertEquals(Asset.ICON_16_BED_4.getPixel(6, 6), Host.icon(screen, 3));
        assertEquals(Asset.ICON_16_DISABLE.getPixel(14, 14), Host.effect(screen, 3));

        Entity tray = host.find("food_tray");
        // Dropping the cat on the tray starts a refill; one frame later the food icon's corner
        // shows the increase arrow.
        host.drag(host.cat(), tray.getCenterX(), tray.getCenterY());
        host.frames(1);
        assertEquals(Asset.ICON_16_INCREASE_1.getPixel(14, 14), Host.effect(host.draw(), 0));
    }

    @Test
    public void catDroppedOnTheFoodTrayEatsUntilFullThenWalks() throws Exception {
        Host host = Host.resumedWith(cats -> cats.getJSONObject(0).put("hungryPoint", "90")).kitchen();
        Cat cat = host.cat();
        Furniture tray = (Furniture) host.find("food_tray");
        host.drag(cat, tray.getCenterX(), tray.getCenterY());
        assertTrue(cat.checkState(Cat.EATING));
        assertTrue(tray.isDropEventLock());
        long end = System.currentTimeMillis() + 6000;
        // Loops while the tray is locked, giving up after 6 s so a meal that never ends fails the
        // assert below instead of hanging.
        while (tray.isDropEventLock() && System.currentTimeMillis() < end) {
            host.frames(1);
            Thread.sleep(20);
        }
        assertFalse(tray.isDropEventLock());
        assertEquals(100f, cat.getHungryPoint(), 0f);
        assertTrue(cat.checkState(Cat.WALKING));
    }

    @Test
    public void catDroppedOnTheLitterBoxLeavesPoop() throws Exception {
        Host host = new Host().kitchen();
        Cat cat = host.cat();
        Furniture box = (Furniture) host.find("litter_box");
        host.drag(cat, box.getCenterX(), box.getCenterY());
        assertTrue(cat.checkState(Cat.POOPING));
        long end = System.currentTimeMillis() + 4000;
        // Same wait as for the tray, capped at 4 s; the poop left behind is found by name.
        while (box.isDropEventLock() && System.currentTimeMillis() < end) {
            host.frames(1);
            Thread.sleep(20);
        }
        assertNotNull(host.find("poop"));
        assertTrue(cat.checkState(Cat.WALKING));
    }

    @Test
    public void catDroppedOnTheBathtubBathesAndOnTheSofaSleeps() throws Exception {
        Host host = new Host().kitchen();
        Cat cat = host.cat();
        Entity tub = host.find("bathtub");
        host.drag(cat, tub.getCenterX(), tub.getCenterY());
        assertTrue(cat.checkState(Cat.BATHING));
        Entity sofa = host.find("sofa");
        // The second drag starts from the bathtub with no frames between; the sofa switches the
        // state at once.
        host.drag(cat, sofa.getCenterX(), sofa.getCenterY());
        assertTrue(cat.checkState(Cat.SLEEPING));
    }

    @Test
    public void touchingCoinsAndPoopCollectsTheirPoints() throws Exception {
        // Host.item adds a coin and a poop to the saved cat list, far apart so each tap hits only
        // one.
        Host host = Host.resumedWith(cats -> cats.put(Host.item("coin", 300, 700)).put(Host.item("poop", 1600, 700))).kitchen();
        Entity coin = host.find("coin");
        host.tap(coin.getCenterX(), coin.getCenterY());
        assertNull(host.find("coin"));
        // Each pickup is worth 10 points: 0 becomes 10 after the coin and 20 after the poop.
        assertEquals(10, host.game.getPlayer().getPoint());
        Entity poop = host.find("poop");
        host.tap(poop.getCenterX(), poop.getCenterY());
        assertNull(host.find("poop"));
        assertEquals(20, host.game.getPlayer().getPoint());
    }

    @Test
    public void editModeMovesFurnitureWhileTheCatPauses() throws Exception {
        Host host = new Host().kitchen();
        // The lower-left button at (48, 1032) toggles edit mode; one frame runs before the mode
        // and its backward icon are checked.
        host.tap(48, 1032);
        host.frames(1);
        assertTrue(GameModeManager.checkGameMode(GameModeManager.EDIT_MODE));
        assertEquals(Asset.ICON_32_BACKWARD.getPixel(3, 3), host.draw().getPixel(10, 994));

        Entity sofa = host.find("sofa");
        host.drag(sofa, 1600, 500);
        host.frames(200);
        // In edit mode the dropped sofa takes x 1504, 96 left of the drop, and its bottom settles
        // back on the floor over the 200 frames.
        assertEquals(1504, sofa.getPosX());
        assertTrue(sofa.getCollisionBounds(0, 0).bottom >= 954);
        Cat cat = host.cat();
        int catX = cat.getPosX();
        host.drag(cat, 300, 500);
        host.frames(5);
        assertEquals(catX, cat.getPosX());

        host.tap(48, 1032);
        host.frames(1);
        assertTrue(GameModeManager.checkGameMode(GameModeManager.PLAY_MODE));
        assertEquals(Asset.ICON_32_BOX.getPixel(3, 3), host.draw().getPixel(10, 994));
    }

    @Test
    public void bookButtonOpensTheManualAndItsCloseButtonClosesIt() throws Exception {
        Host host = new Host().kitchen();
        // (144, 1032) is the book button; the manual draws on the same tap, with no frame run
        // before draw().
        host.tap(144, 1032);
        Bitmap screen = host.draw();
        assertEquals(Asset.ICON_16_FOOD_1.getPixel(6, 6), screen.getPixel(620, 431));
        assertEquals(Asset.GOLD_COIN.getPixel(7, 8), screen.getPixel(622, 628));
        host.tap(1311, 423);
        assertEquals(WALLPAPER, host.draw().getPixel(620, 431));
    }

    @Test
    public void pressOnTheOvenOpensItsInventoryNextFrameWhichDragsAndClosesOutside() throws Exception {
        Host host = new Host().kitchen();
        Oven oven = (Oven) host.find("oven");
        Inventory inventory = oven.getInventory();
        host.tap(oven.getCenterX(), oven.getCenterY());
        // The press does not open the inventory at once; it opens on the next frame.
        assertTrue(inventory.isCLOSED());
        host.frames(1);
        assertFalse(inventory.isCLOSED());
        host.drag(inventory, 600, 300);
        // The dragged inventory's corner ends 96 left of and 48 above the drop point: 600 − 504
        // and 300 − 252.
        assertEquals(504, inventory.getPosX());
        assertEquals(252, inventory.getPosY());
        host.tap(1500, 700);
        assertTrue(inventory.isCLOSED());
    }

    @Test
    public void pressOnTheFridgeShowsARewardedAdAndTheNextOneLoads() throws Exception {
        Host host = new Host().kitchen();
        AdMobService ads = host.game.getHandler().adMobService;
        RewardedAd shown = ads.getMRewardedAd();
        assertNotNull(shown);
        Entity fridge = host.find("fridge");
        host.tap(fridge.getCenterX(), fridge.getCenterY());
        List<String> log = new ArrayList<>();
        // Logs are read by the service's own tag; the reward line comes from the listener passed
        // in showRewardedAd.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ads.getTAG())) log.add(item.msg);
        assertTrue(log.toString(), log.contains("Ad was shown.") && log.contains("The user earned the reward."));
        // Showing clears the reference and dismissal reloads, so a non-null ad different from the
        // one shown means the show, dismiss and reload cycle ran during the tap.
        assertNotNull(ads.getMRewardedAd());
        assertNotSame(shown, ads.getMRewardedAd());
    }

    @Test
    public void cameraTakesTouchesWhenUnlockedAndClampsToTheMap() throws Exception {
        Host host = new Host();
        Camera camera = host.game.getCamera();
        host.touch(MotionEvent.ACTION_DOWN, 700, 500);
        // The loading screen keeps the camera locked, so GameView passes this press only to the
        // game and the centroid stays 0.
        assertEquals(0, camera.getTempCentroid());
        host.touch(MotionEvent.ACTION_UP, 700, 500);

        host.kitchen();
        host.touch(MotionEvent.ACTION_DOWN, 500, 500);
        assertEquals(500, camera.getTempCentroid());
        host.touch(MotionEvent.ACTION_MOVE, 300, 500);
        // The default room leaves the camera nowhere to scroll, so a 200-pixel drag is clamped to
        // offset 0.
        assertEquals(0, camera.getTempXOffset());
        host.touch(MotionEvent.ACTION_UP, 300, 500);

        int catX = host.cat().getCenterX();
        host.touch(MotionEvent.ACTION_DOWN, catX, host.cat().getCenterY());
        // A press on the cat locks the camera for the drag, so the next press at 200 skips it and
        // the centroid stays at the cat's x.
        assertTrue(camera.isLock());
        host.touch(MotionEvent.ACTION_DOWN, 200, 500);
        assertEquals(catX, camera.getTempCentroid());
        host.touch(MotionEvent.ACTION_UP, 200, 500);
        assertFalse(camera.isLock());

        // In a room twice the screen's width, a tap after a drag leaves the drag's origin as it was.
        host.game.getTilemap().setMAX_TILE_WIDTH(32);
        host.touch(MotionEvent.ACTION_DOWN, 500, 500);
        host.touch(MotionEvent.ACTION_MOVE, 300, 500);
        host.touch(MotionEvent.ACTION_UP, 300, 500);
        host.tap(700, 500);
        host.touch(MotionEvent.ACTION_DOWN, 500, 500);
        host.touch(MotionEvent.ACTION_MOVE, 400, 500);
        // The first drag moved 200 (500 to 300); the tap keeps it, and the second adds 100 (500 to
        // 400), giving 300.
        assertEquals(300, camera.getTempXOffset());
        host.touch(MotionEvent.ACTION_UP, 400, 500);

        camera.centerOnEntity(host.cat());
        // The camera area is centred on the cat's position, posX and posY, not on its centre
        // point.
        assertEquals(host.cat().getPosX(), camera.getCameraArea().centerX());
        assertEquals(host.cat().getPosY(), camera.getCameraArea().centerY());
    }
}
