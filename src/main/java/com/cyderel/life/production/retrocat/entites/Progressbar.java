/*
 * Draws a horizontal bar of max cells centred on the screen, each cell shown in one of two colours
 * according to a boolean per cell, with separate images for the first, middle and last cells.
 * update() only advances a Timer whose callback fills the next cell and, once all cells are full,
 * clears the bar and starts again. The Entity movement and sprite drawing are not used.
 */
package com.cyderel.life.production.retrocat.entites;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.timers.Timer;

import java.util.Arrays;

public class Progressbar extends Entity
{
    private boolean[] progressBar;
    private Timer counter;
    /**
     * These scaleX/scaleY hide Entity's fields of the same names. The overriding setters and
     * getters here size the cells, while Entity's own scale, used for mirroring in drawBitmap(),
     * stays untouched.
     */
    private int progress, max, scaleX = 1, scaleY = 1;


    public void setCounter(Timer counter)
    {
        this.counter = counter;
    }

    public void setMax(int max)
    {
        this.max = max;
    }

    public void setProgress(int progress)
    {
        this.progress = progress;
    }

    public void setProgressBar(boolean[] progressBar)
    {
        this.progressBar = progressBar;
    }

    @Override
    public void setScaleX(int scaleX)
    {
        this.scaleX = scaleX;
    }

    @Override
    public void setScaleY(int scaleY)
    {
        this.scaleY = scaleY;
    }

    public boolean[] getProgressBar()
    {
        return progressBar;
    }

    public int getProgress()
    {
        return progress;
    }

    public Timer getCounter()
    {
        return counter;
    }

    public Progressbar(Handler handler, int maxNumber)
    {
        super(handler);

        max = maxNumber;

        progressBar = new boolean[maxNumber];
        // At least one cell is needed, because draw() and the timer callback both index
        // progressBar[0].
        Arrays.fill(progressBar, false);

        progress = 0; //first progression in the bar

        counter = new Timer(1L, () ->
        {
            // restart from an empty bar once it is full
            if(progress >= maxNumber)
            {
                progress = 0;
                Arrays.fill(progressBar, false);
            }

            // For example, with 3 cells the bar goes [T,F,F], [T,T,F], [T,T,T], then back to
            // [T,F,F]. A full bar lasts one tick, and after the first tick the bar is never shown
            // empty.
            progressBar[progress] = true;

            progress++;
        });

        // Each cell is width*scaleX by height*scaleY pixels, that is 3*4 = 12 by 3*10 = 30.
        width = 3;
        height = 3;

        scaleX = 4;
        scaleY = 10;

        // Centred by the full bar's size, so this comes after the cell size and scale are set.
        posX = Handler.SCREEN_WIDTH / 2 - getWidth() / 2;
        // With the default 50 cells the bar is 600 pixels wide, so it starts 300 pixels left of
        // and 15 pixels above the screen centre.
        posY = Handler.SCREEN_HEIGHT / 2 - getHeight() / 2;
    }

    @Override
    public int getScaleX()
    {
        return scaleX;
    }

    @Override
    public int getScaleY()
    {
        return scaleY;
    }

    public int getMax()
    {
        return max;
    }

    public Progressbar(Handler handler)
    {
        this(handler, 50);
    }

    @Override
    public void draw(Canvas canvas)
    {
        // Positions are screen pixels with no camera offset; each cell takes the same 3 by 8
        // region of its image and stretches it to the cell size.
        Rect rectDrawing = new Rect(posX + width * scaleX * 0, posY, posX + width * scaleX, posY + height * scaleY);
        Rect rectSrc = new Rect(0, 0, 3, 8);

        // The first and last cells use end images and the loop covers only the middle ones, so
        // with max 1 the single cell is drawn twice, with the last-cell image on top.
        if(progressBar[0])
        {
            canvas.drawBitmap(Asset.PROGRESSBAR_GREEN_1, rectSrc, rectDrawing, null);
        }
        else
        {
            canvas.drawBitmap(Asset.PROGRESSBAR_BLUE_1, rectSrc, rectDrawing, null);
        }

        for(int i = 1; i < max - 1; i++)
        {
            rectDrawing = new Rect(posX + width * scaleX * i, posY, posX + width * scaleX * (i + 1), posY + height * scaleY);

            if(progressBar[i])
            {
                canvas.drawBitmap(Asset.PROGRESSBAR_GREEN_2, rectSrc, rectDrawing, null);
            }
            else
            {
                canvas.drawBitmap(Asset.PROGRESSBAR_BLUE_2, rectSrc, rectDrawing, null);
            }
        }

        rectDrawing = new Rect(posX + width * scaleX * (max - 1), posY, posX + width * scaleX * (max), posY + height * scaleY);

        if(progressBar[progressBar.length - 1])
        {
            canvas.drawBitmap(Asset.PROGRESSBAR_GREEN_3, rectSrc, rectDrawing, null);
        }
        else
        {
            canvas.drawBitmap(Asset.PROGRESSBAR_BLUE_3, rectSrc, rectDrawing, null);
        }
    }

    @Override
    public void update()
    {
        counter.update();
    }

    @Override
    public int getWidth()
    {
        return width * max * scaleX;
    }

    @Override
    public int getHeight()
    {
        return height * scaleY;
    }
}
