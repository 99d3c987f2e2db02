/*
 * Steps a column index across a run of frames in one row of a sprite sheet. A Timer callback
 * advances the column by one frame each time it fires. update() must be called every tick: it
 * pumps the timer until FINISH is set, then sets STOP and triggers finishedEvent once. A
 * maxPlayCount of FOREVER loops without end; any other count plays that many passes and then holds
 * the last frame. draw and getFrameToDraw shift the caller's Rect in place.
 */
package com.cyderel.life.production.retrocat.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.cyderel.life.production.retrocat.timers.Event;
import com.cyderel.life.production.retrocat.timers.Timer;

public class SpriteAnimation {
    /**
     * A maxPlayCount equal to this value makes the animation loop without end.
     */
    private static final int FOREVER = 0;
    private final int size;
    private final int frameCount;
    private final int startFrame;
    private int row, col;

    private boolean STOP;
    private boolean FINISH;
    private Event finishedEvent;

    private final int maxPlayCount;
    private int playCount;

    public void setCol(int col) {
        this.col = col;
    }

    public void setFINISH(boolean FINISH) {
        this.FINISH = FINISH;
    }

    public void setFinishedEvent(Event finishedEvent) {
        this.finishedEvent = finishedEvent;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setSTOP(boolean STOP) {
        this.STOP = STOP;
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public Timer getTimer() {
        return timer;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getMaxPlayCount() {
        return maxPlayCount;
    }

    public int getSize() {
        return size;
    }

    public int getStartFrame() {
        return startFrame;
    }

    public int getCol() {
        return col;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getRow() {
        return row;
    }

    public boolean isFINISH() {
        return FINISH;
    }

    public boolean isSTOP() {
        return STOP;
    }

    public Event getFinishedEvent() {
        return finishedEvent;
    }

    private Timer timer;

    public SpriteAnimation(int size,
                           int startFrame,
                           int frameCount,
                           int row,
                           int millisPerFrame) {
        // A looping animation never finishes, so a no-op event is enough.
        this(size, startFrame, frameCount, row, millisPerFrame, FOREVER, () -> {});
    }

    public SpriteAnimation(int size,
                           int startFrame,
                           int frameCount,
                           int row,
                           int millisPerFrame,
                           int maxPlayCount,
                           Event finishEvent) {
        this.size = size;
        this.startFrame = startFrame;
        this.row = row;
        this.frameCount = frameCount;

        this.FINISH = false;
        this.STOP = false;
        this.col = startFrame;
        this.maxPlayCount = maxPlayCount;
        this.playCount = 0;

        this.finishedEvent = finishEvent;

        setAnimationTimer(millisPerFrame);
    }

    /**
     * Replaces any previous timer; the new callback reads the current fields each time it fires.
     */
    public void setAnimationTimer(int millisPerFrame) {
        timer = new Timer(millisPerFrame, () -> {
                    // With startFrame 2 and frameCount 4 the columns run 2, 3, 4, 5. When the
                    // increment reaches 6, the column wraps back to 2.
                    if (++col >= startFrame + frameCount) {
                        if (maxPlayCount == FOREVER){
                            col = startFrame;
                        }
                        else {
                            // A limited animation counts one play per pass and replays from
                            // startFrame until playCount reaches maxPlayCount; then it holds its
                            // last frame and sets FINISH.
                            col = startFrame;
                            playCount += 1;
                            if (playCount >= maxPlayCount){
                                // With maxPlayCount 2 in that example, the second wrap sets col to
                                // 5, the last frame, and raises FINISH.
                                col = startFrame + frameCount - 1;
                                FINISH = true;
                            }
                        }
                    }
                }
        );
    }

    /**
     * While STOP is set the timer is not pumped, so the column stays frozen.
     */
    public void update(){
        if (!isSTOP()) {
            timer.update();
        }

        // STOP is set before the event fires, so the event triggers once per finish. reset()
        // re-arms it.
        if (isFINISH() && !isSTOP()) {
            setSTOP(true);
            finishedEvent.trigger();
        }
    }

    public void draw(Canvas canvas,
                     Bitmap spriteSheet,
                     Rect sourcePartSrc,
                     Rect destinationDst) {

        // offset mutates the passed Rect. A 0,0,32,32 rect at col 3, row 1 becomes 96,32,128,64,
        // and reusing that rect would add the offset a second time, so pass a rect at the origin
        // cell on every call.
        sourcePartSrc.offset(col * sourcePartSrc.width(), row * sourcePartSrc.height());
        canvas.drawBitmap(spriteSheet, sourcePartSrc, destinationDst, null);

    }

    public Rect getFrameToDraw(Rect sourcePartSrc) {
        sourcePartSrc.offset(col * sourcePartSrc.width(), row * sourcePartSrc.height());
        return sourcePartSrc;
    }

    /**
     * Returns a finished or stopped animation to its first frame and clears its play count, so
     * update() resumes stepping it.
     */
    public void reset() {
        this.playCount = 0;
        setFINISH(false);
        setSTOP(false);
        this.col = startFrame;
    }
}
