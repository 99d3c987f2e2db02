/*
 * Checks, one area per test, the rules that entities, tiles, animations, nine-slice boxes,
 * buttons, timers, the tile map and entity loading keep, against a game rebuilt before each test.
 * Tests share that game's handler and camera. The cat helper builds cats with exact need points,
 * so the emotion and status-bar cases start from known values. Drawing checks compare pixels of an
 * offscreen bitmap with pixels of the asset sheets, so they rest on the 1920 by 1080 landscape
 * mdpi screen fixed by the config.
 */
package com.cyderel.life.production.retrocat.entites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.Host;
import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.entites.bar.StatusBar;
import com.cyderel.life.production.retrocat.entites.buttons.BasicButton;
import com.cyderel.life.production.retrocat.entites.buttons.PushButton;
import com.cyderel.life.production.retrocat.entites.buttons.ToggleButton;
import com.cyderel.life.production.retrocat.entites.furnitures.small.LitterBox;
import com.cyderel.life.production.retrocat.entites.tools.Box;
import com.cyderel.life.production.retrocat.games.Game;
import com.cyderel.life.production.retrocat.graphics.SpriteAnimation;
import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.item.Coin;
import com.cyderel.life.production.retrocat.tilemap.Tile;
import com.cyderel.life.production.retrocat.tilemap.Tilemap;
import com.cyderel.life.production.retrocat.timers.Timer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rules the jobs rest on, part by part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class RulesTest {
    /**
     * Rebuilt before each test, so a map loaded or a state changed in one test does not reach the
     * next.
     */
    private Game game;
    private Handler handler;

    @Before
    public void setUp() {
        // Built from the test application with no second argument; the camera is updated once
        // before any test draws or reads its offsets.
        game = new Game(RuntimeEnvironment.getApplication(), null);
        handler = game.getHandler();
        game.getCamera().update();
    }

    /**
     * Starts from a default cat's JSON, overwrites the five need points as strings and builds a
     * new cat from the result; cat(30, 100, 100, 100, 100) gives a cat whose hunger point alone is
     * 30.
     */
    private Cat cat(float hungry, float sleep, float health, float clean, float happy) throws Exception {
        JSONObject json = new Cat(handler).toJson().put("hungryPoint", "" + hungry).put("sleepPoint", "" + sleep)
                .put("healthPoint", "" + health).put("cleaningPoint", "" + clean).put("happyPoint", "" + happy);
        return new Cat(handler, json);
    }

    @Test
    public void rectsIntersectOnSharedEdgesAndCrossingsAndTilesBlockByType() {
        // Touching edges count as intersecting: 0..10 and 10..20 share x and y 10. A tall thin
        // rect crossing a wide flat one intersects though neither holds a corner of the other. A
        // one-pixel gap, 10 to 11, does not intersect.
        Entity entity = new Entity(handler);
        assertTrue(entity.intersect(new Rect(0, 0, 10, 10), new Rect(10, 10, 20, 20)));
        assertTrue(entity.intersect(new Rect(10, 0, 20, 100), new Rect(0, 40, 100, 60)));
        assertFalse(entity.intersect(new Rect(0, 0, 10, 10), new Rect(11, 0, 20, 10)));

        // The two-argument tile does not block a cat, and the three-argument tile with false
        // blocks an item. With true and a type list, only the listed type is blocked; with false
        // and the same list, the cat is not. Tile.getTile(0) is expected to hold id 5.
        assertFalse(new Tile(9, null).isBlocked("cat"));
        assertTrue(new Tile(4, null, false).isBlocked("item"));
        Tile catsOnly = new Tile(1, null, true, new String[]{"cat"});
        assertTrue(catsOnly.isBlocked("cat"));
        assertFalse(catsOnly.isBlocked("item"));
        assertFalse(new Tile(1, null, false, new String[]{"cat"}).isBlocked("cat"));
        assertEquals(5, Tile.getTile(0).id);
    }

    @Test
    public void catSetToGoUpRisesThroughFreeTiles() throws Exception {
        // Loads the kitchen so the cat moves over real tiles. With UP true and DOWN false, two
        // moves are expected to leave the cat at 500 minus speedY times SCALE divided by 5.
        game.getTilemap().loadTileMap(RuntimeEnvironment.getApplication(), Tilemap.KITCHEN);
        Cat cat = new Cat(handler, cat(1, 1, 1, 1, 1).toJson().put("posX", "500").put("posY", "500").put("UP", "true").put("DOWN", "false"));
        cat.move();
        cat.move();
        assertEquals(500 - cat.speedY * Handler.SCALE / 5, cat.getPosY());
    }

    @Test
    public void emotionComesFromTheStrictlyLowestNeedAndItsBandAndShowsInTheMoaningBubble() throws Exception {
        // The happiness edge lies between 39, which gives 9, and 40, which gives 0. Each other
        // need gets two values with two results. Hunger and sleep tied at 30 give 1, the same as
        // sleep at 50, so a tie does not take the hunger band. Hunger at 80 also gives 1, while 79
        // gives 2.
        assertEquals(9, cat(100, 100, 100, 100, 39).getEmotion());
        assertEquals(0, cat(100, 100, 100, 100, 40).getEmotion());
        assertEquals(3, cat(30, 100, 100, 100, 100).getEmotion());
        assertEquals(2, cat(79, 100, 100, 100, 100).getEmotion());
        assertEquals(8, cat(100, 30, 100, 100, 100).getEmotion());
        assertEquals(1, cat(100, 50, 100, 100, 100).getEmotion());
        assertEquals(5, cat(100, 100, 30, 100, 100).getEmotion());
        assertEquals(4, cat(100, 100, 50, 100, 100).getEmotion());
        assertEquals(7, cat(100, 100, 100, 30, 100).getEmotion());
        assertEquals(6, cat(100, 100, 100, 50, 100).getEmotion());
        assertEquals(1, cat(30, 30, 100, 100, 100).getEmotion());
        assertEquals(1, cat(80, 100, 100, 100, 100).getEmotion());

        // A moaning cat with happiness 30, drawn at 500,500, is expected to put, at the emoticon
        // entity's center less the camera offset, the middle pixel of the 16-pixel emotion cell at
        // column 2, row 6: x 2*16+8 = 40, y 6*16+8 = 104.
        Cat moaning = cat(100, 100, 100, 100, 30);
        moaning.setState(Cat.MOANING);
        moaning.setPosX(500);
        moaning.setPosY(500);
        Bitmap screen = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888);
        moaning.draw(new Canvas(screen));
        Entity icon = game.getEmoticon();
        assertEquals(Asset.EMOTION_SHEET.getPixel(2 * 16 + 8, 6 * 16 + 8), screen.getPixel(
                icon.getCenterX() - game.getCamera().getXOffset(), icon.getCenterY() - game.getCamera().getYOffset()));
    }

    @Test
    public void statusBandsMeetAtTheirBoundsAndARefillOverridesDeny() throws Exception {
        // Host.icon and Host.effect read one pixel of a slot's icon and of its effect badge. They
        // are compared with asset pixels at 6,6 for icons and 14,14 for badges.
        Bitmap screen = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        // Points 20, 0, 100, 60 and 60.5 give slot 0 the band-2 food icon with a decrease badge
        // and slot 1 a heart with no badge, a transparent 0 pixel. Slot 2 shows the band-2 bubble,
        // and slot 3 the band-4 bed with the disable badge.
        StatusBar bar = new StatusBar(handler, cat(20, 0, 100, 60, 60.5f));
        bar.update();
        bar.draw(new Canvas(screen));
        assertEquals(Asset.ICON_16_FOOD_2.getPixel(6, 6), Host.icon(screen, 0));
        assertEquals(Asset.ICON_16_DECREASE_1.getPixel(14, 14), Host.effect(screen, 0));
        assertEquals(Asset.ICON_16_HEART_1.getPixel(6, 6), Host.icon(screen, 1));
        assertEquals(0, Host.effect(screen, 1));
        assertEquals(Asset.ICON_16_BUBBLE_2.getPixel(6, 6), Host.icon(screen, 2));
        assertEquals(Asset.ICON_16_BED_4.getPixel(6, 6), Host.icon(screen, 3));
        assertEquals(Asset.ICON_16_DISABLE.getPixel(14, 14), Host.effect(screen, 3));

        // Hunger 0 on an EATING cat is expected to show the band-4 food icon with the increase
        // badge; eraseColor(0) first clears the previous bar, so its pixels cannot pass these
        // checks.
        Cat eating = cat(0, 100, 100, 100, 100);
        eating.setState(Cat.EATING);
        screen.eraseColor(0);
        bar = new StatusBar(handler, eating);
        bar.update();
        bar.draw(new Canvas(screen));
        assertEquals(Asset.ICON_16_FOOD_4.getPixel(6, 6), Host.icon(screen, 0));
        assertEquals(Asset.ICON_16_INCREASE_1.getPixel(14, 14), Host.effect(screen, 0));
    }

    @Test
    public void lockedStateIgnoresLaterStatesAndPointsStayWithinTheirLimits() throws Exception {
        // The one-argument setState is expected to lock the state, so the later setState(WALKING,
        // false) leaves EATING. After unlocking, setState(RUNNING, false) takes effect and leaves
        // the lock off.
        Cat cat = cat(100, 100, 100, 100, 100);
        cat.setState(Cat.EATING);
        cat.setState(Cat.WALKING, false);
        assertTrue(cat.checkState(Cat.EATING));
        cat.setLockState(false);
        cat.setState(Cat.RUNNING, false);
        assertTrue(cat.checkState(Cat.RUNNING));
        assertFalse(cat.isLockState());

        // Points clamp at the limit: 0.3 minus 0.5 stops at 0 and 98 plus 4.5 stops at 100, while
        // 50.5 minus 0.5 gives 50 and 90.5 plus 8.5 gives 99.
        assertEquals(0f, cat.decreasePoint(0.3f, 0.5f, 0), 0f);
        assertEquals(50f, cat.decreasePoint(50.5f, 0.5f, 0), 0f);
        assertEquals(100f, cat.increasePoint(98f, 4.5f, 100), 0f);
        assertEquals(99f, cat.increasePoint(90.5f, 8.5f, 100), 0f);
    }

    /**
     * A 2 ms pause comes before each update, so every call sees some time pass.
     */
    private static void play(SpriteAnimation animation, int updates) throws InterruptedException {
        for (int i = 0; i < updates; i++) {
            Thread.sleep(2);
            animation.update();
        }
    }

    @Test
    public void limitedAnimationReplaysUntilItsCountThenHoldsItsLastFrameAndFiresOnceUntilReset() throws Exception {
        // Columns traced one update at a time go 3, 4, wrap to 2, then 3, 4, and then stay at 4
        // once the count of 2 is reached.
        SpriteAnimation replayed = new SpriteAnimation(16, 2, 3, 1, 1, 2, () -> {});
        List<Integer> passes = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            play(replayed, 1);
            passes.add(replayed.getCol());
        }
        assertEquals(Arrays.asList(3, 4, 2, 3, 4, 4), passes);

        int[] fired = {0};
        // After 20 updates the callback has fired once and the play count is 2. The frame for a
        // 16-pixel target is x 64..80, y 16..32, that is column 4, row 1. Reset returns to column
        // 2 and lets the callback fire once more.
        SpriteAnimation twice = new SpriteAnimation(16, 2, 3, 1, 1, 2, () -> fired[0]++);
        play(twice, 20);
        assertEquals(1, fired[0]);
        assertEquals(2, twice.getPlayCount());
        assertEquals(new Rect(64, 16, 80, 32), twice.getFrameToDraw(new Rect(0, 0, 16, 16)));
        twice.reset();
        assertEquals(2, twice.getCol());
        play(twice, 20);
        assertEquals(2, fired[0]);

        // The five-argument form loops without end: columns alternate 1, 0 and FINISH is never
        // reported.
        SpriteAnimation forever = new SpriteAnimation(16, 0, 2, 0, 1);
        List<Integer> cols = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            play(forever, 1);
            cols.add(forever.getCol());
        }
        assertEquals(Arrays.asList(1, 0, 1, 0, 1, 0), cols);
        assertFalse(forever.isFINISH());
    }

    @Test
    public void boxCutsNineSlicesAndFillsThinBoxesWithTheMiddle() {
        // A 10 by 8 request puts the nine slices at the checked cells and leaves cell 7,9 at 0.
        // The box is 3+4+3 scaled units wide and 3+2+3 high. A width of 5 leaves cell 0,0 at 0 and
        // gives one scaled unit by four.
        Box box = new Box(handler, Asset.SHOP_ASSET_FRAME, 10, 8);
        int[][] tiles = box.getTiles();
        assertEquals(box.getTOP_LEFT(), tiles[0][0]);
        assertEquals(box.getTOP(), tiles[0][2]);
        assertEquals(box.getTOP_RIGHT(), tiles[0][5]);
        assertEquals(box.getLEFT(), tiles[2][0]);
        assertEquals(box.getMID(), tiles[1][2]);
        assertEquals(box.getRIGHT(), tiles[2][5]);
        assertEquals(box.getBOTTOM_LEFT(), tiles[3][0]);
        assertEquals(box.getBOTTOM(), tiles[3][3]);
        assertEquals(box.getBOTTOM_RIGHT(), tiles[3][5]);
        assertEquals(0, tiles[7][9]);
        assertEquals((3 + 4 + 3) * Handler.SCALE, box.getWidth());
        assertEquals((3 + 2 + 3) * Handler.SCALE, box.getHeight());

        Box thin = new Box(handler, Asset.SHOP_ASSET_FRAME, 5, 8);
        assertEquals(0, thin.getTiles()[0][0]);
        assertEquals(Handler.SCALE, thin.getWidth());
        assertEquals(4 * Handler.SCALE, thin.getHeight());
    }

    /**
     * Only ACTION_DOWN is sent, with equal down and event times; no up follows.
     */
    private static MotionEvent press(int x, int y) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0);
    }

    @Test
    public void toggleRunsTheActionForItsFinalStateOnTheNextUpdateAndClosedButtonsAreNotDrawn() {
        List<String> runs = new ArrayList<>();
        ToggleButton button = new ToggleButton(handler, 100, 100) {
            @Override
            public void onPushOn() {
                runs.add("on");
            }

            @Override
            public void onPushOff() {
                runs.add("off");
            }
        };
        // The press turns the button on but runs nothing yet. The action runs once on a later
        // update, and a press outside, at 300,300, does not change that.
        button.onTouchEvent(press(110, 110));
        assertTrue(button.isON());
        assertTrue(runs.isEmpty());
        button.update();
        button.update();
        button.onTouchEvent(press(300, 300));
        button.update();
        assertEquals(Arrays.asList("on"), runs);

        // Two presses flip it off and back on, so the next update runs onPushOn again, not
        // onPushOff.
        button.onTouchEvent(press(110, 110));
        button.onTouchEvent(press(110, 110));
        button.update();
        assertEquals(Arrays.asList("on", "on"), runs);

        // Once closed, a press and an update run nothing.
        button.close();
        button.onTouchEvent(press(110, 110));
        button.update();
        assertEquals(Arrays.asList("on", "on"), runs);

        BasicButton basic = new BasicButton(handler, 100, 100) {
            @Override
            public void onPush() {}
        };
        PushButton push = new PushButton(handler, 100, 100) {
            @Override
            public void onPull() {}

            @Override
            public void onPush() {}
        };
        // All three closed buttons are drawn onto an empty bitmap, and the pixel at 110,110 is
        // expected to stay transparent.
        basic.close();
        push.close();
        Bitmap screen = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        button.draw(canvas);
        basic.draw(canvas);
        push.draw(canvas);
        assertEquals(0, screen.getPixel(110, 110));
    }

    @Test
    public void timerFiresOnceEachTimeItsPeriodHasPassed() throws Exception {
        int[] fired = {0};
        // With a 50 ms period, an early update fires nothing. After 60 ms one update fires and an
        // immediate second one does not; another 60 ms fires again.
        Timer timer = new Timer(50, () -> fired[0]++);
        timer.update();
        assertEquals(0, fired[0]);
        Thread.sleep(60);
        timer.update();
        timer.update();
        assertEquals(1, fired[0]);
        Thread.sleep(60);
        timer.update();
        assertEquals(2, fired[0]);
    }

    @Test
    public void tileMapLoadsItsRowsAndAnswersABlockingTileOutside() {
        // The kitchen is 16 by 9 tiles and spans the screen width. Column 16, one past the last,
        // is expected to give a FLOOR_BLUE_2 id, and column -1 a tile that blocks a cat. Loading
        // the bath room then replaces the tiles at 0,0 and 0,8.
        Tilemap map = game.getTilemap();
        map.loadTileMap(RuntimeEnvironment.getApplication(), Tilemap.KITCHEN);
        assertEquals(16, map.getMAX_TILE_WIDTH());
        assertEquals(9, map.getMAX_TILE_HEIGHT());
        assertEquals(Handler.SCREEN_WIDTH, map.getMaxWidth());
        assertEquals(Tile.WALLPAPER_YELLOW_1, map.getTile(0, 0).id);
        assertFalse(map.getTile(0, 7).isBlocked("cat"));
        assertTrue(map.getTile(15, 8).isBlocked("furniture"));
        assertEquals(Tile.FLOOR_BLUE_2, map.getTile(16, 0).id);
        assertTrue(map.getTile(-1, 0).isBlocked("cat"));

        map.loadTileMap(RuntimeEnvironment.getApplication(), Tilemap.BATH_ROOM);
        assertEquals(Tile.WALLPAPER_LIGHT_BLUE_1, map.getTile(0, 0).id);
        assertTrue(map.getTile(0, 8).isBlocked("cat"));
    }

    @Test
    public void savedEntitiesLoadByTypeAndNameAndUnknownOnesGiveNull() throws Exception {
        // Each entity is rebuilt from its own toJson output; the litter box keeps x 5, and the cat
        // also needs its five points set as strings.
        Entity box = game.loadEntity(handler, new LitterBox(handler, 5, 6).toJson());
        assertTrue(box instanceof LitterBox);
        assertEquals(5, box.getPosX());
        assertTrue(game.loadEntity(handler, new Coin(handler, 7, 8).toJson()) instanceof Coin);
        assertTrue(game.loadEntity(handler, new Cat(handler).toJson().put("hungryPoint", "1").put("sleepPoint", "1")
                .put("healthPoint", "1").put("cleaningPoint", "1").put("happyPoint", "1")) instanceof Cat);

        // A coin JSON with type plant, a furniture named table and an item named egg are each
        // expected to give null.
        assertNull(game.loadEntity(handler, new Coin(handler).toJson().put("type", "plant")));
        assertNull(game.getFurniture(handler, new JSONObject().put("name", "table")));
        assertNull(game.getItem(handler, new JSONObject().put("name", "egg")));
    }
}
