/*
 * Builds a framed panel bitmap once, at construction. initBox fills a grid with frame codes
 * (corner, edge or middle) chosen from each cell's position. init then paints each code's slice of
 * the source sheet, scaled by Handler.SCALE, into a new bitmap, and that bitmap replaces the
 * sprite sheet. After that, draw only blits the finished bitmap at posX,posY while SHOW is true,
 * and show and close switch SHOW. The setters change fields but do not repaint the bitmap.
 */
package com.cyderel.life.production.retrocat.entites.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.cyderel.life.production.retrocat.handler.Handler;

public class Box {

    private int TILE_SIZE;
    private int MAX_HEIGHT;
    private int MAX_WIDTH;
    private Bitmap spriteSheet;
    private int width;
    private int height;
    private int posX;
    private int posY;
    private int[][] tiles;
    private boolean SHOW;
    private Handler handler;
    /**
     * Tile codes 1 to 9 number the nine cells of a 3-by-3 frame row by row, from top-left to
     * bottom-right. The value 0, which an unfilled grid cell holds by default, matches none of
     * them.
     */
    private final int TOP_LEFT = 1;
    private final int TOP = 2;
    private final int TOP_RIGHT = 3;
    private final int LEFT = 4;
    private final int MID = 5;
    private final int RIGHT = 6;
    private final int BOTTOM_LEFT = 7;
    private final int BOTTOM = 8;
    private final int BOTTOM_RIGHT = 9;

    public int getBOTTOM() {
        return BOTTOM;
    }

    public int getBOTTOM_LEFT() {
        return BOTTOM_LEFT;
    }

    public int getBOTTOM_RIGHT() {
        return BOTTOM_RIGHT;
    }

    public int getLEFT() {
        return LEFT;
    }

    public int getMID() {
        return MID;
    }

    public int getRIGHT() {
        return RIGHT;
    }

    public int getTOP() {
        return TOP;
    }

    public int getTOP_LEFT() {
        return TOP_LEFT;
    }

    public int getTOP_RIGHT() {
        return TOP_RIGHT;
    }

    public int getHeight() {
        return height;
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

    public int getWidth() {
        return width;
    }

    public boolean isSHOW() {
        return SHOW;
    }

    public void setTILE_SIZE(int TILE_SIZE) {
        this.TILE_SIZE = TILE_SIZE;
    }

    public int getMAX_WIDTH() {
        return MAX_WIDTH;
    }

    public int getMAX_HEIGHT() {
        return MAX_HEIGHT;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setMAX_HEIGHT(int MAX_HEIGHT) {
        this.MAX_HEIGHT = MAX_HEIGHT;
    }

    public void setMAX_WIDTH(int MAX_WIDTH) {
        this.MAX_WIDTH = MAX_WIDTH;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public void setPosY(int posY) {
        this.posY = posY;
    }

    public void setSHOW(boolean SHOW) {
        this.SHOW = SHOW;
    }

    public void setSpriteSheet(Bitmap spriteSheet) {
        this.spriteSheet = spriteSheet;
    }

    public void setTiles(int[][] tiles) {
        this.tiles = tiles;
    }

    public Box(Handler handler, Bitmap spriteSheet, int maxWidth, int maxHeight) {
        this(handler, spriteSheet, maxWidth, maxHeight, 0, 0);
    }

    public Bitmap getSpriteSheet() {
        return spriteSheet;
    }

    public int[][] getTiles() {
        return tiles;
    }

    public int getTILE_SIZE() {
        return TILE_SIZE;
    }

    public Handler getHandler() {
        return handler;
    }

    public Box(Handler handler, Bitmap spriteSheet, int maxWidth, int maxHeight, int posX, int posY) {
        this.handler = handler;
        // Four is taken off because corner slices are 3 source pixels wide instead of 1. With
        // maxWidth 40, MAX_WIDTH is 36 and a row paints 3 + 34 * 1 + 3 = 40 source pixels. With
        // maxHeight 20, MAX_HEIGHT is 16 and the rows give 3 + 14 + 3 = 20. So the frame exactly
        // fills the bitmap that init creates.
        this.MAX_WIDTH = maxWidth - 4;
        this.MAX_HEIGHT = maxHeight - 4;
        this.posX = posX;
        this.posY = posY;
        this.SHOW = false;
        // The grid is sized from the untrimmed values, so only its first MAX_HEIGHT rows and
        // MAX_WIDTH columns are ever filled or read. Rows are indexed first, as tiles[y][x].
        tiles = new int[maxHeight][maxWidth];
        this.spriteSheet = spriteSheet;
        // initBox must run before init, because init paints whatever codes the grid holds.
        initBox();
        init();
    }

    public void draw(Canvas canvas) {
        if (isSHOW()) {
            // The bitmap is drawn unscaled at posX,posY because init has already applied
            // Handler.SCALE.
            canvas.drawBitmap(getSpriteSheet(), getPosX(), getPosY(), null);
        }
    }

    public void init() {
        Bitmap bitmap = Bitmap.createBitmap((MAX_WIDTH + 4) * Handler.SCALE, (MAX_HEIGHT + 4) * Handler.SCALE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int width = 0;
        int height = 0;
        int tileHeight = 0;
        for(int j = 0; j < MAX_HEIGHT; j++) {
           width = 0;
           for(int i = 0; i < MAX_WIDTH; i++) {
               Rect src = getFrameToDraw(tiles[j][i]);
               // Every cell in a row has the same slice height (3 for the top and bottom rows, 1
               // for the rows between), so the row's last tile gives the amount that height
               // advances by.
               tileHeight = src.height() * Handler.SCALE;
               int tileWidth = src.width() * Handler.SCALE;

               // Java evaluates the Rect arguments left to right. So left uses the old cursor and
               // right uses the cursor after width += tileWidth, which also moves the cursor along
               // for the next tile.
               canvas.drawBitmap(spriteSheet,
                       src,
                       new Rect(width, height, width += tileWidth, height + tileHeight),
                       null);
            }
            height += tileHeight;
        }
        // The recorded size is in screen pixels, for example 40 * SCALE by 20 * SCALE for a
        // 40-by-20 frame.
        this.width = width;
        this.height = height;
        // The composed frame replaces the source sheet, so from here on draw blits the whole frame
        // in one call.
        spriteSheet = bitmap;
    }

    public void close() {
        setSHOW(false);
    }

    public void show() {
        setSHOW(true);
    }

    /**
     * Slices come from a 7-by-7 source: 3-by-3 corners, 1-pixel edge strips along the middle
     * column and middle row, and a 1-by-1 centre at (3,3). Any unmatched code, including 0, gets
     * the centre.
     */
    private Rect getFrameToDraw(int index) {
        if(getTOP_LEFT() == index) {
           return new Rect(0, 0, 3, 3);
        } else if (getTOP_RIGHT() == index) {
            return new Rect(4, 0, 7, 3);
        } else if (getBOTTOM_LEFT() == index) {
            return new Rect(0, 4, 3, 7);
        } else if (getBOTTOM_RIGHT() == index) {
            return new Rect(4, 4, 7, 7);
        } else if (getLEFT() == index) {
            return new Rect(0, 3, 3, 4);
        } else if (getRIGHT() == index) {
            return new Rect(4, 3, 7, 4);
        } else if (getTOP() == index) {
            return new Rect(3, 0, 4, 3);
        } else if (getBOTTOM() == index) {
            return new Rect(3, 4, 4, 7);
        } else {
            return new Rect(3, 3, 4, 4);
        }
    }

    /**
     * Corners are tested before edges so that a corner cell is not taken for a side. With
     * MAX_WIDTH 36, (35, 0) gives TOP_RIGHT, (5, 0) gives TOP, and any cell off every border gives
     * MID.
     */
    public int getTile(int x, int y) {
        if(x == 0 && y == 0) {
            return getTOP_LEFT();
        }

        if(x == MAX_WIDTH - 1 && y == 0) {
            return getTOP_RIGHT();
        }

        if(x == 0 && y == MAX_HEIGHT - 1) {
            return getBOTTOM_LEFT();
        }

        if(x == MAX_WIDTH - 1 && y == MAX_HEIGHT - 1) {
            return getBOTTOM_RIGHT();
        }

        if(x == 0) {
            return getLEFT();
        }

        if(x == MAX_WIDTH - 1) {
            return getRIGHT();
        }

        if(y == 0) {
            return getTOP();
        }

        if(y == MAX_HEIGHT - 1) {
            return getBOTTOM();
        }

        return getMID();
    }

    private void initBox() {
        // With only one row or column, a cell would be both a top and a bottom edge, so no codes
        // are written. The grid then keeps 0 everywhere and init paints every cell with the centre
        // slice.
        if(MAX_WIDTH > 1 && MAX_HEIGHT > 1) {
            for(int j = 0; j < MAX_HEIGHT; j++) {
               for(int i = 0; i < MAX_WIDTH; i++) {
                   tiles[j][i] = getTile(i, j);
               }
            }
        }
    }

    private boolean isCorner(int tile) {
        return tile == TOP_LEFT || tile == TOP_RIGHT || tile == BOTTOM_LEFT || tile == BOTTOM_RIGHT;
    }
}
