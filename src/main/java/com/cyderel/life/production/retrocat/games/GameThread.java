/*
 * Runs the render loop on its own thread. Each pass locks the surface canvas, then updates and
 * draws the game view while holding the holder's monitor, and posts the canvas. It then sleeps for
 * whatever remains of a 1000/FPS millisecond frame. The loop only repeats while the volatile
 * running flag is true, so call setRunning(true) before start(); setRunning(false) ends the loop
 * after the current pass. Every FPS frames it prints an average frame rate.
 */
package com.cyderel.life.production.retrocat.games;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class GameThread extends Thread {
    private volatile boolean running;
    private double avgFPS;
    private static Canvas canvas;
    private SurfaceHolder surfaceHolder;
    private GameView gameView;
    private final int FPS= 30;

    public GameThread(SurfaceHolder surfaceHolder, GameView gameView) {
        this.surfaceHolder = surfaceHolder;
        this.gameView = gameView;
    }

    @Override
    public void run() {
        long startTime;
        long timeMillis;
        long waitTime;
        long totalTime = 0;
        int frameCount = 0;
        // Integer division, so the budget is 1000/30 = 33 ms, not 33.3.
        long targetTime = 1000/FPS;

        while(running){
            startTime = System.nanoTime();
            canvas = null;

            try{
                canvas = this.surfaceHolder.lockCanvas();
                // Update and draw run under the holder's monitor, so other code that synchronizes
                // on the same holder cannot interleave with a frame.
                synchronized (this.surfaceHolder){
                    this.gameView.update();
                    this.gameView.draw(canvas);
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                try{
                    // lockCanvas can return null when the surface is not ready, and only a canvas
                    // that was actually locked may be posted.
                    if(canvas!=null) {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            /* How long did this thead need to update and draw */
            timeMillis = (System.nanoTime()- startTime) / 1000000;

            /* Manage frame rate */
            waitTime = targetTime - timeMillis;
            try{
                // A frame that took longer than the budget gives zero or a negative wait, so the
                // thread skips sleeping and starts the next pass at once.
                if(waitTime > 0){
                    sleep(waitTime);
                }
            }catch (InterruptedException e){
                e.printStackTrace();
            }

            totalTime += System.nanoTime() - startTime;
            frameCount ++;

            if(frameCount == FPS){
                // totalTime is in nanoseconds. An average of 33,400,000 ns becomes 33 ms, and
                // 1000/33 gives 30, a whole number because every step is integer division.
                avgFPS = 1000/((totalTime/frameCount) /1000000);
                frameCount = 0;
                totalTime = 0;
                System.out.println(avgFPS);
            }

        }
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
