package com.cyderel.life.production.retrocat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.cyderel.life.production.retrocat.entites.Cat;
import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.games.Game;
import com.cyderel.life.production.retrocat.games.GameView;
import com.cyderel.life.production.retrocat.scenes.KitchenScene;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts MainActivity as the host does and plays frames and touches on its GameView; tests run
 * the frames themselves, without the game thread.
 */
public final class Host {
    public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    public final GameView view = (GameView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    public final Game game = view.getGame();

    public interface Edit {
        void apply(JSONArray cats) throws JSONException;
    }

    public static File saveFile() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "save.json");
    }

    /**
     * Starts a new game, pauses it so that it saves, edits the saved cat list and starts again.
     */
    public static Host resumedWith(Edit edit) throws Exception {
        new Host().controller.pause();
        JSONObject save = new JSONObject(new String(Files.readAllBytes(saveFile().toPath()), StandardCharsets.UTF_8));
        JSONObject list = new JSONObject(save.getString("EntityList"));
        JSONArray cats = new JSONArray(list.getString("EntityList"));
        edit.apply(cats);
        list.put("EntityList", cats.toString());
        save.put("EntityList", list.toString());
        Files.write(saveFile().toPath(), save.toString().getBytes(StandardCharsets.UTF_8));
        return new Host();
    }

    public static JSONObject item(String name, int x, int y) throws JSONException {
        return new JSONObject().put("name", name).put("type", "item").put("posX", "" + x).put("posY", "" + y)
                .put("LEFT", "false").put("RIGHT", "false").put("UP", "false").put("DOWN", "true");
    }

    /**
     * Runs frames until the loading bar is full and the kitchen is current, then lets everything
     * fall onto the floor.
     */
    public Host kitchen() throws InterruptedException {
        while (!(game.getCurrentScene() instanceof KitchenScene)) {
            view.update();
            Thread.sleep(1);
        }
        frames(200);
        return this;
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            view.update();
        }
    }

    public Bitmap draw() {
        Bitmap bitmap = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public void drag(Entity entity, float x, float y) {
        touch(MotionEvent.ACTION_DOWN, entity.getCenterX(), entity.getCenterY());
        touch(MotionEvent.ACTION_MOVE, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /**
     * A pixel inside the status bar's icon at index (food, heart, bubble, bed), and one inside the
     * corner where its effect is drawn.
     */
    public static int icon(Bitmap screen, int index) {
        return screen.getPixel(40 + 48 * index, 40);
    }

    public static int effect(Bitmap screen, int index) {
        return screen.getPixel(62 + 48 * index, 62);
    }

    public Cat cat() {
        return (Cat) game.getCatManager().getEntityList().get(0);
    }

    public Entity find(String name) {
        for (Entity entity : game.getFurnitureManager().getEntityList()) {
            if (entity.getName().equals(name)) return entity;
        }
        for (Entity entity : game.getCatManager().getEntityList()) {
            if (entity.getName().equals(name)) return entity;
        }
        return null;
    }
}
