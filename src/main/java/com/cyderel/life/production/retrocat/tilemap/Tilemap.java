/*
 * Loads a grid of tiles from a raw text resource, draws the grid scrolled horizontally by the
 * camera, and answers tile lookups by column and row. loadTileMap must run before draw, because
 * the grid stays null until then. The file's second and third lines give the width and height in
 * tiles; each following line is a row of space-separated tile ids.
 */
package com.cyderel.life.production.retrocat.tilemap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.cyderel.life.production.retrocat.R;
import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.utils.Utils;

import java.io.IOException;

public class Tilemap {
    /**
     * Raw resource ids that can be passed to loadTileMap.
     */
    public static final int BATH_ROOM = R.raw.bath_room;
    public final static int KITCHEN = R.raw.kitchen;
    private Tile[][] tiles;
    private int MAX_TILE_WIDTH;
    private int MAX_TILE_HEIGHT;
    /**
     * Pixel size of one tile within its texture, used as the source rectangle in draw; this is
     * separate from the on-screen Tile.TILE_SIZE.
     */
    private int TILE_SIZE;
    private Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setMAX_TILE_WIDTH(int MAX_TILE_WIDTH) {
        this.MAX_TILE_WIDTH = MAX_TILE_WIDTH;
    }

    public void setMAX_TILE_HEIGHT(int MAX_TILE_HEIGHT) {
        this.MAX_TILE_HEIGHT = MAX_TILE_HEIGHT;
    }

    public void setTILE_SIZE(int TILE_SIZE) {
        this.TILE_SIZE = TILE_SIZE;
    }

    public void setTiles(Tile[][] tiles) {
        this.tiles = tiles;
    }

    public Handler getHandler() {
        return handler;
    }

    public Tile[][] getTiles() {
        return tiles;
    }

    public int getTILE_SIZE() {
        return TILE_SIZE;
    }

    public int getMAX_TILE_WIDTH() {
        return MAX_TILE_WIDTH;
    }

    public int getMAX_TILE_HEIGHT() {
        return MAX_TILE_HEIGHT;
    }

    public Tilemap(Handler handler) {
        this.handler = handler;
        this.TILE_SIZE = 16;
    }

    public void loadTileMap(Context context, int RAW_MAP_ID) {
        // If reading fails, data stays empty and the data[1] access below throws
        // ArrayIndexOutOfBoundsException.
        String[] data = new String[0];
        try {
            data = Utils.readTextFile(context, RAW_MAP_ID).split("\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The first line of the file is skipped. For example, the lines "x", "3", "2", "1 2 3", "3
        // 3 3" give a grid 3 tiles wide and 2 tall.
        MAX_TILE_WIDTH = Utils.parseInt(data[1]);
        MAX_TILE_HEIGHT = Utils.parseInt(data[2]);
        Tile.TILE_SIZE = Handler.SCREEN_WIDTH / 16;
        // Rows are indexed first, as tiles[y][x].
        tiles = new Tile[MAX_TILE_HEIGHT][MAX_TILE_WIDTH];

        // Every line after the header becomes a row, so the file must have no more rows than its
        // height and no more ids per row than its width, or the array store throws.
        // Integer.parseInt throws NumberFormatException on any token that is not a number,
        // including an empty one.
        for (int y = 0; y < data.length - 3; y++) {
            String line[] = data[y + 3].split(" ");
            for (int x = 0; x < line.length; x++) {
                tiles[y][x] = Tile.getTile(Integer.parseInt(line[x]));
            }
        }
    }

    public void draw(Canvas canvas) {
        // source rect uses the texture size, destination rect the screen tile size
        for (int y = 0; y < MAX_TILE_HEIGHT; y++) {
            for (int x = 0; x < MAX_TILE_WIDTH; x++) {
                // Only x is shifted by the camera offset, so the map scrolls horizontally alone.
                // For example, with Tile.TILE_SIZE 120 and an offset of 50, column 2 spans 190 to
                // 310. Every cell must have been filled by loadTileMap, since a null cell throws
                // here.
                canvas.drawBitmap(tiles[y][x].texture, new Rect(0, 0, TILE_SIZE, TILE_SIZE),
                        new Rect(
                                (Tile.TILE_SIZE * x) - handler.game.getCamera().getXOffset(),
                                Tile.TILE_SIZE * y,
                                (Tile.TILE_SIZE * (x + 1)) - handler.game.getCamera().getXOffset(),
                                Tile.TILE_SIZE * (y + 1)),
                        null);
            }
        }
    }

    /**
     * A coordinate outside the grid returns a fresh FLOOR_BLUE_2, which is blocked for every type,
     * so the area beyond the map acts as a wall for callers that use isBlocked.
     */
    public Tile getTile(int x, int y) {
        try {
            return tiles[y][x];
        } catch (Exception e) {
            return Tile.getTile(Tile.FLOOR_BLUE_2); // default
        }
    }

    /**
     * Map width in screen pixels; for example, 32 tiles of 120 pixels give 3840.
     */
    public int getMaxWidth() {
        return MAX_TILE_WIDTH * Tile.TILE_SIZE;
    }
}
