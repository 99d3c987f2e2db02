/*
 * Defines numbered tile kinds, each with a texture and a blocking rule, and builds a fresh Tile
 * for a numeric id as read from a map file. The numbers run from 1 to 36, in colour groups of one
 * wallpaper followed by three floors, after eight wooden fence and floor entries. A tile's
 * blocking rule pairs a blocked flag with a list of type strings that isBlocked checks against a
 * caller's type.
 */
package com.cyderel.life.production.retrocat.tilemap;

import android.graphics.Bitmap;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.handler.Handler;

public class Tile {
    /**
     * These values are the tokens that appear in map files and the case labels in getTile;
     * changing one changes which texture an existing map shows.
     */
    public final static int WOODEN_BROWN_FENCE_1 = 1;
    public final static int WOODEN_BROWN_FENCE_2 = 2;
    public final static int WOODEN_BROWN_FLOOR_1 = 3;
    public final static int WOODEN_BROWN_FLOOR_2 = 4;
    public final static int WOODEN_RED_FENCE_1 = 5;
    public final static int WOODEN_RED_FENCE_2 = 6;
    public final static int WOODEN_LIGHT_BROWN_FLOOR_1 = 7;
    public final static int WOODEN_LIGHT_BROWN_FLOOR_2 = 8;
    public final static int WALLPAPER_BLUE_1 = 9;
    public final static int FLOOR_BLUE_1 = 10;
    public final static int FLOOR_BLUE_2 = 11;
    public final static int FLOOR_BLUE_3 = 12;
    public final static int WALLPAPER_GREEN_1 = 13;
    public final static int FLOOR_GREEN_1 = 14;
    public final static int FLOOR_GREEN_2 = 15;
    public final static int FLOOR_GREEN_3 = 16;
    public final static int WALLPAPER_PINK_1 = 17;
    public final static int FLOOR_PINK_1 = 18;
    public final static int FLOOR_PINK_2 = 19;
    public final static int FLOOR_PINK_3 = 20;
    public final static int WALLPAPER_GRAY_1 = 21;
    public final static int FLOOR_GRAY_1 = 22;
    public final static int FLOOR_GRAY_2 = 23;
    public final static int FLOOR_GRAY_3 = 24;
    public final static int WALLPAPER_LIGHT_BLUE_1 = 25;
    public final static int FLOOR_LIGHT_BLUE_1 = 26;
    public final static int FLOOR_LIGHT_BLUE_2 = 27;
    public final static int FLOOR_LIGHT_BLUE_3 = 28;
    public final static int WALLPAPER_WHITE_1 = 29;
    public final static int FLOOR_WHITE_1 = 30;
    public final static int FLOOR_WHITE_2 = 31;
    public final static int FLOOR_WHITE_3 = 32;
    public final static int WALLPAPER_YELLOW_1 = 33;
    public final static int FLOOR_YELLOW_1 = 34;
    public final static int FLOOR_YELLOW_2 = 35;
    public final static int FLOOR_YELLOW_3 = 36;
    /**
     * On-screen edge length of a tile in pixels, one sixteenth of the screen width; for example, a
     * width of 1920 gives 120. Tilemap.loadTileMap recomputes it, so it follows the screen width
     * at the time a map is loaded, not only at class load.
     */
    public static int TILE_SIZE = Handler.SCREEN_WIDTH / 16;
    public int id;
    /**
     * Type strings this tile checks in isBlocked; the value "all" blocks every type regardless of
     * the blocked flag.
     */
    protected String blocked_type_list[];
    protected Bitmap texture;
    protected boolean blocked;

    /**
     * Passable for every type: the list {"none"} together with blocked false makes isBlocked
     * return false for any non-null type.
     */
    public Tile(int id, Bitmap texture) {
        this(id, texture, false, new String[]{"none"});
    }

    /**
     * Pairs the flag with {"all"}, so isBlocked returns true for every type whenever this
     * constructor is used, even when blocked is false.
     */
    public Tile(int id, Bitmap texture, boolean blocked) {

        this(id, texture, blocked, new String[]{"all"});
    }

    public Tile(int id, Bitmap texture, boolean blocked, String blocked_type_list[]) {
        this.id = id;
        this.texture = texture;
        this.blocked = blocked;
        this.blocked_type_list = blocked_type_list;
    }


    /**
     * Walks the list and returns true at the first entry that either equals type while blocked is
     * set, or is "all". For example, with blocked true and list {"cat"}, "cat" returns true and
     * "dog" returns false. With list {"all"}, any type returns true. type must not be null,
     * because type.equals is called on it.
     */
    public boolean isBlocked(String type) {
        for (String blk : blocked_type_list) {
            if (type.equals(blk) && blocked) {
                return true;
            } else if (blk.equals("all")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a new Tile on each call, so callers never share instances. Cases built with the
     * three-argument constructor are blocked for every type; the rest are passable.
     */
    public static Tile getTile(int id) {
        Tile tile;
        switch (id) {
            // Any id without a case, such as 0 or 37, yields a passable tile drawn with the
            // FLOOR_YELLOW_3 texture.
            default:
                tile = new Tile(5, Asset.FLOOR_YELLOW_3);
                break;
            case WOODEN_BROWN_FENCE_1:
                tile = new Tile(WOODEN_BROWN_FENCE_1, Asset.WOODEN_BROWN_FENCE_1);
                break;
            case WOODEN_BROWN_FENCE_2:
                tile = new Tile(WOODEN_BROWN_FENCE_2, Asset.WOODEN_BROWN_FENCE_2);
                break;
            case WOODEN_BROWN_FLOOR_1:
                tile = new Tile(WOODEN_BROWN_FLOOR_1, Asset.WOODEN_BROWN_FLOOR_1);
                break;
            case WOODEN_BROWN_FLOOR_2:
                // Blocked for every type.
                tile = new Tile(WOODEN_BROWN_FLOOR_2, Asset.WOODEN_BROWN_FLOOR_2, true);
                break;
            case WOODEN_RED_FENCE_1:
                tile = new Tile(WOODEN_RED_FENCE_1, Asset.WOODEN_RED_FENCE_1);
                break;
            case WOODEN_RED_FENCE_2:
                tile = new Tile(WOODEN_RED_FENCE_2, Asset.WOODEN_RED_FENCE_2);
                break;
            case WOODEN_LIGHT_BROWN_FLOOR_1:
                // Both light brown floor tiles are blocked for every type.
                tile = new Tile(WOODEN_LIGHT_BROWN_FLOOR_1, Asset.WOODEN_LIGHT_BROWN_FLOOR_1, true);
                break;
            case WOODEN_LIGHT_BROWN_FLOOR_2:
                tile = new Tile(WOODEN_LIGHT_BROWN_FLOOR_2, Asset.WOODEN_LIGHT_BROWN_FLOOR_2, true);
                break;
            case WALLPAPER_BLUE_1:
                tile = new Tile(WALLPAPER_BLUE_1, Asset.WALLPAPER_BLUE_1);
                break;
            case FLOOR_BLUE_1:
                tile = new Tile(FLOOR_BLUE_1, Asset.FLOOR_BLUE_1);
                break;
            case FLOOR_BLUE_2:
                // In each colour group the second floor tile is blocked, and the pink group also
                // blocks its third.
                tile = new Tile(FLOOR_BLUE_2, Asset.FLOOR_BLUE_2, true);
                break;
            case FLOOR_BLUE_3:
                tile = new Tile(FLOOR_BLUE_3, Asset.FLOOR_BLUE_3);
                break;
            case WALLPAPER_GREEN_1:
                tile = new Tile(WALLPAPER_GREEN_1, Asset.WALLPAPER_GREEN_1);
                break;
            case FLOOR_GREEN_1:
                tile = new Tile(FLOOR_GREEN_1, Asset.FLOOR_GREEN_1);
                break;
            case FLOOR_GREEN_2:
                tile = new Tile(FLOOR_GREEN_2, Asset.FLOOR_GREEN_2, true);
                break;
            case FLOOR_GREEN_3:
                tile = new Tile(FLOOR_GREEN_3, Asset.FLOOR_GREEN_3);
                break;
            case WALLPAPER_PINK_1:
                tile = new Tile(WALLPAPER_PINK_1, Asset.WALLPAPER_PINK_1);
                break;
            case FLOOR_PINK_1:
                tile = new Tile(FLOOR_PINK_1, Asset.FLOOR_PINK_1);
                break;
            case FLOOR_PINK_2:
                tile = new Tile(FLOOR_PINK_2, Asset.FLOOR_PINK_2, true);
                break;
            case FLOOR_PINK_3:
                // Unlike the other colour groups, the third pink floor is also blocked.
                tile = new Tile(FLOOR_PINK_3, Asset.FLOOR_PINK_3, true);
                break;
            case WALLPAPER_GRAY_1:
                tile = new Tile(WALLPAPER_GRAY_1, Asset.WALLPAPER_GRAY_1);
                break;
            case FLOOR_GRAY_1:
                tile = new Tile(FLOOR_GRAY_1, Asset.FLOOR_GRAY_1);
                break;
            case FLOOR_GRAY_2:
                tile = new Tile(FLOOR_GRAY_2, Asset.FLOOR_GRAY_2, true);
                break;
            case FLOOR_GRAY_3:
                tile = new Tile(FLOOR_GRAY_3, Asset.FLOOR_GRAY_3);
                break;
            case WALLPAPER_LIGHT_BLUE_1:
                tile = new Tile(WALLPAPER_LIGHT_BLUE_1, Asset.WALLPAPER_LIGHT_BLUE_1);
                break;
            case FLOOR_LIGHT_BLUE_1:
                tile = new Tile(FLOOR_LIGHT_BLUE_1, Asset.FLOOR_LIGHT_BLUE_1);
                break;
            case FLOOR_LIGHT_BLUE_2:
                tile = new Tile(FLOOR_LIGHT_BLUE_2, Asset.FLOOR_LIGHT_BLUE_2, true);
                break;
            case FLOOR_LIGHT_BLUE_3:
                tile = new Tile(FLOOR_LIGHT_BLUE_3, Asset.FLOOR_LIGHT_BLUE_3);
                break;
            case WALLPAPER_WHITE_1:
                tile = new Tile(WALLPAPER_WHITE_1, Asset.WALLPAPER_WHITE_1);
                break;
            case FLOOR_WHITE_1:
                tile = new Tile(FLOOR_WHITE_1, Asset.FLOOR_WHITE_1);
                break;
            case FLOOR_WHITE_2:
                tile = new Tile(FLOOR_WHITE_2, Asset.FLOOR_WHITE_2, true);
                break;
            case FLOOR_WHITE_3:
                tile = new Tile(FLOOR_WHITE_3, Asset.FLOOR_WHITE_3);
                break;
            case WALLPAPER_YELLOW_1:
                tile = new Tile(WALLPAPER_YELLOW_1, Asset.WALLPAPER_YELLOW_1);
                break;
            case FLOOR_YELLOW_1:
                tile = new Tile(FLOOR_YELLOW_1, Asset.FLOOR_YELLOW_1);
                break;
            case FLOOR_YELLOW_2:
                tile = new Tile(FLOOR_YELLOW_2, Asset.FLOOR_YELLOW_2, true);
                break;
            case FLOOR_YELLOW_3:
                tile = new Tile(FLOOR_YELLOW_3, Asset.FLOOR_YELLOW_3);
                break;
        }
        return tile;
    }

}
