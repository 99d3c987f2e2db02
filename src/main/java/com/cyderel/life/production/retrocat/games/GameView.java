/*
 * Connects the game to an Android surface: the constructor makes the Game and loads its save,
 * surfaceCreated and surfaceDestroyed start and stop a GameThread that calls update and draw, and
 * touches go first to the camera, then to the game.
 */
package com.cyderel.life.production.retrocat.games;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.cyderel.life.production.retrocat.services.AdMobService;

/**
 * The surface the game is drawn on. A GameThread updates and draws it while the surface exists.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {
    private final Game game;
    private GameThread thread;

    public GameView(Context context, AdMobService adMobService) {
        super(context);
        game = new Game(context, adMobService);
        game.loadGame(context);
        getHolder().addCallback(this);
        setFocusable(true);
    }

    public Game getGame() {
        return game;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new thread on each creation, because a Java Thread can be started only once.
        thread = new GameThread(holder, this);
        thread.setRunning(true);
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        thread.setRunning(false);
        try {
            // join waits for the thread to end, so this callback does not return while a frame may
            // still be drawing on the surface.
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void update() {
        game.update();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        game.draw(canvas);
    }

    /**
     * The camera gets the touch first, unless a drag or the loading screen has locked it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!game.getCamera().isLock()) {
            game.getCamera().onTouchEvent(event);
        }
        game.onTouchEvent(event);
        // Returning true claims the gesture, so the view keeps receiving the move and up events
        // that follow a down.
        return true;
    }
}
