/*
 * Scrolls a screen-sized view horizontally in response to touch drags. onTouchEvent records the
 * finger's x at ACTION_DOWN and, on each move, works out a clamped target offset from the swipe
 * plus the committed originX. It stages that target through move into tempXOffset/tempYOffset, and
 * update then copies the staged values into xOffset/yOffset, which getCameraArea turns into a
 * Rect. On ACTION_UP the drag's last unclamped swipe is added to originX, so the next drag
 * continues from there. centerOnEntity writes the live offsets directly, and the next update
 * overwrites them with the staged values.
 */
package com.cyderel.life.production.retrocat.camera;

import android.graphics.Rect;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.handler.Handler;

public class Camera {

    private int delX;
    private Handler handler;

    /**
     * Committed scroll position that each new drag's swipe is added to; inside this class only
     * ACTION_UP and setOriginX change it.
     */
    private int originX;
    private int originY;

    /**
     * Touch x at ACTION_DOWN; a swipe is measured from here, so dragging the finger left gives a
     * positive swipe and scrolls right.
     */
    private int tempCentroid;
    private int tempXOffset;
    private int tempYOffset;

    private int xOffset;
    private int yOffset;

    private boolean lock;


    public Camera(Handler handler){
        this(handler, 0, 0);
    }

    public Camera(Handler mHandler, int xOffset, int yOffset){
       handler = mHandler;
       this.xOffset = xOffset;
       this.yOffset = yOffset;

       lock = false;
    }

    public void centerOnEntity(Entity e){
        // Example: posX 1000 with SCREEN_WIDTH 800 gives xOffset 600.
        xOffset = e.getPosX() - Handler.SCREEN_WIDTH / 2;
        yOffset = e.getPosY() - Handler.SCREEN_HEIGHT / 2;
    }

    public void centerOnEntity(int x, int y){
        this.xOffset = x - Handler.SCREEN_WIDTH / 2;
        this.yOffset = y - Handler.SCREEN_HEIGHT / 2;
    }

    /**
     * Only stages the target; nothing moves on screen until update copies it into the live
     * offsets.
     */
    public void move(int tempXOffset, int tempYOffset){
        this.tempXOffset = tempXOffset;
        this.tempYOffset = tempYOffset;
    }

    /**
     * Must run after move for a drag to show, and it replaces any offsets set by centerOnEntity or
     * the setters with the staged ones.
     */
    public void update(){
        xOffset = tempXOffset;
        yOffset = tempYOffset;
    }

    public void onTouchEvent(MotionEvent event){

        final int eventAction = event.getAction();
        final int x = (int) event.getX();


        switch (eventAction){

            case MotionEvent.ACTION_DOWN:{

                tempCentroid = x;
                // A new drag commits nothing until one of its own moves is unclamped.
                delX = 0;
                break;
            }

            case MotionEvent.ACTION_MOVE:{


                // Example: down at x 500, move to x 300 gives swipe 200; with originX 100, delta
                // becomes 300.
                int swipe = tempCentroid - x;
                int delta = swipe + originX;

                // delta is clamped to 0..maxWidth - SCREEN_WIDTH. delX keeps this drag's last
                // unclamped swipe, so a clamped drag still commits that earlier amount on release.
                if(delta < 0){
                    delta = 0;
                }
                else if(delta + Handler.SCREEN_WIDTH > handler.game.getTilemap().getMaxWidth()){
                    delta = handler.game.getTilemap().getMaxWidth() - Handler.SCREEN_WIDTH;
                }
                else{
                    delX = swipe;
                }



                // The vertical target is always 0, so after update yOffset returns to 0 during a
                // drag.
                move(delta, 0);

                break;
            }

            case MotionEvent.ACTION_UP:{

                originX += delX;
                break;
            }


        }
    }

    public void lock(){
        lock = true;
    }

    public void unlock(){
        lock = false;
    }

    /**
     * Spans exactly one screen, starting at the current live offsets rather than the staged ones.
     */
    public Rect getCameraArea(){
        return new Rect(xOffset, yOffset, Handler.SCREEN_WIDTH + xOffset, Handler.SCREEN_HEIGHT + yOffset);
    }

    /*GETTER METHOD*/
    public int getDelX(){
        return delX;
    }
    public int getOriginX(){
        return originX;
    }
    public int getOriginY(){
        return originY;
    }
    public int getTempCentroid(){
        return tempCentroid;
    }
    public int getTempXOffset(){
        return tempXOffset;
    }
    public int getTempYOffset(){
        return tempYOffset;
    }
    public int getXOffset(){
        return xOffset;
    }
    public int getYOffset(){
        return yOffset;
    }
    public Handler getHandler(){
        return handler;
    }
    public boolean isLock(){
        return lock;
    }

    /*SETTER METHOD*/
    public void setDelX(int delX){
        this.delX = delX;
    }
    public void setHandler(Handler handler){
        this.handler = handler;
    }
    public void setLock(boolean lock){
        this.lock = lock;
    }

    public void setOriginX(int originX) {
        this.originX = originX;
    }

    public void setOriginY(int originY) {
        this.originY = originY;
    }

    public void setTempCentroid(int tempCentroid) {
        this.tempCentroid = tempCentroid;
    }

    public void setTempXOffset(int tempXOffset) {
        this.tempXOffset = tempXOffset;
    }

    public void setTempYOffset(int tempYOffset) {
        this.tempYOffset = tempYOffset;
    }

    public void setXOffset(int xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }
}
