/*
 * Decodes the game's packed sprite sheets from drawable resources, scales each one to a fixed
 * pixel size, and cuts single sprites out of them into public static Bitmap fields that the rest
 * of the program reads directly. Constructing an Asset runs every sheet loader in turn. Until then
 * every sprite field is null, and constructing it again reloads and replaces them all. Most
 * loaders use loadBitmap to scale a sheet, then a cropBitmap overload to pick a cell by grid
 * index; a few cut raw pixel rectangles instead. Each loader writes its own distinct fields, so no
 * loader depends on another and their order does not matter.
 */
package com.cyderel.life.production.retrocat.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyderel.life.production.retrocat.R;

public class Asset {

    /**
     * Edge length in pixels of one grid cell on the scaled sheets; most crop offsets and sizes
     * below are multiples of it.
     */
    public static final int TILE_SIZE = 16;

    /**
     * Holds the whole scaled cat sheet (128 by 320) uncut, so the code that draws it must pick its
     * own frames from it.
     */
    public static Bitmap ORANGE_CAT;
    // tile map - 16x16
    public static Bitmap WOODEN_BROWN_FENCE_1, WOODEN_BROWN_FENCE_2, WOODEN_BROWN_FLOOR_1, WOODEN_BROWN_FLOOR_2,
            WOODEN_RED_FENCE_1, WOODEN_RED_FENCE_2, WOODEN_LIGHT_BROWN_FLOOR_1, WOODEN_LIGHT_BROWN_FLOOR_2,
            WALLPAPER_BLUE_1, FLOOR_BLUE_1, FLOOR_BLUE_2, FLOOR_BLUE_3,
            WALLPAPER_GREEN_1, FLOOR_GREEN_1, FLOOR_GREEN_2, FLOOR_GREEN_3,
            WALLPAPER_PINK_1, FLOOR_PINK_1, FLOOR_PINK_2, FLOOR_PINK_3,
            WALLPAPER_GRAY_1, FLOOR_GRAY_1, FLOOR_GRAY_2, FLOOR_GRAY_3,
            WALLPAPER_LIGHT_BLUE_1, FLOOR_LIGHT_BLUE_1, FLOOR_LIGHT_BLUE_2, FLOOR_LIGHT_BLUE_3,
            WALLPAPER_WHITE_1, FLOOR_WHITE_1, FLOOR_WHITE_2, FLOOR_WHITE_3,
            WALLPAPER_YELLOW_1, FLOOR_YELLOW_1, FLOOR_YELLOW_2, FLOOR_YELLOW_3;

    // progress bar
    public static Bitmap PROGRESSBAR_GREEN_1, PROGRESSBAR_GREEN_2, PROGRESSBAR_GREEN_3,
            PROGRESSBAR_BLUE_1, PROGRESSBAR_BLUE_2, PROGRESSBAR_BLUE_3;

    // tools box
    public static Bitmap BOX_1, BOX_2, BOX_3, BOX_4, CLOSE_BUTTON;

    // furniture set
    public static Bitmap FRIDGE, OVEN, BATHTUB, SOFA, LITTER_BOX, TABLE, FOOD_TRAY, EGG,
            GOLD_COIN, SILVER_COIN, COPPER_COIN, POOP, WINDOW, MIRROR;

    // icon - 16
    public static Bitmap ICON_16_FOOD_1, ICON_16_FOOD_2, ICON_16_FOOD_3, ICON_16_FOOD_4,
            ICON_16_BUBBLE_1, ICON_16_BUBBLE_2, ICON_16_BUBBLE_3, ICON_16_BUBBLE_4,
            ICON_16_POOP_1, ICON_16_POOP_2, ICON_16_POOP_3, ICON_16_POOP_4,
            ICON_16_BED_1, ICON_16_BED_2, ICON_16_BED_3, ICON_16_BED_4,
            ICON_16_HEART_1, ICON_16_HEART_2, ICON_16_HEART_3, ICON_16_HEART_4,
            ICON_16_BOOK, ICON_16_SYRINGE_1, ICON_16_SYRINGE_2, ICON_16_SYRINGE_3, ICON_16_SYRINGE_4,
            ICON_16_BATTERY_1, ICON_16_BATTERY_2, ICON_16_BATTERY_3, ICON_16_BATTERY_4,
            ICON_16_INCREASE_1, ICON_16_INCREASE_2, ICON_16_INCREASE_3,
            ICON_16_DECREASE_1, ICON_16_DECREASE_2, ICON_16_DECREASE_3,
            ICON_16_PLUS, ICON_16_MINUS,
            ICON_16_WARNING_1, ICON_16_WARNING_2, ICON_16_LOCK, ICON_16_DISABLE,
            ICON_16_CANCEL_WHITE_S, ICON_16_CANCEL_WHITE_L, ICON_16_CANCEL_RED_S, ICON_16_CANCEL_RED_L;

    // icon 32
    public static Bitmap ICON_32_BOOK, ICON_32_BOX, ICON_32_BUCKET, ICON_32_FOOD_COVER,
            ICON_32_BIN, ICON_32_BRUSH, ICON_32_MEDKIT, ICON_32_BACKWARD, ICON_32_CANCEL, ICON_32_CONFIRM;

    // inventory pop up
    public static Bitmap COMMON_INVENTORY, SHELVES_INVENTORY, FRIDGE_INVENTORY, OVEN_INVENTORY;

    // emotion sheet
    public static Bitmap EMOTION_SHEET;

    // layout sheet
    public static Bitmap SHOP_LAYOUT;

    // asset shop frame
    public static Bitmap SHOP_ASSET_FRAME, ITEM_SLOT, ITEM_SLOT_ACTIVE, ITEM_SLOT_INACTIVE;

    /**
     * Every sprite field is static but is only assigned here, so an instance must be created
     * before any drawing code reads them. The Context passed in must be able to reach the app
     * resources.
     */
    public Asset(Context context) {
        loadCatSheet(context);
        loadTileSheet(context);
        loadItemSheet(context);
        loadFurnitureSheet(context);
        loadBoxSheet(context);
        loadInventorySheet(context);
        loadLayoutSheet(context);
        loadShopSheet(context);
        loadEmotionSheet(context);
        loadIcon16Sheet(context);
        loadIcon32Sheet(context);
    }

    /**
     * row index start at 0, col index start at 0 - continuously
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int row, int col, int frameSize) {
        // Square cell: width and height both equal frameSize. For example, cropBitmap(sheet, 2,
        // 22, 16) cuts 16 by 16 pixels starting at x 32, y 352.
        return cropBitmap(bitmap, row, col, frameSize, frameSize);
    }

    /**
     * row index start at 0, col index start at 0 - continuously, width = frameSize
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int row, int col, int frameSize, int height) {
        // Keeps the cell width at frameSize and lets only the height differ, as the 3-wide, 8-tall
        // progress bar slices need.
        return cropBitmap(bitmap, row, col, frameSize, frameSize, height);
    }

    /**
     * row index start at 0, col index start at 0 - continuously, with custom width - height
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int row, int col, int frameSize, int width, int height) {
        // The first index times frameSize becomes the x offset and the second becomes the y
        // offset, so "row" steps across and "col" steps down despite their names. Offsets are
        // counted in cells but width and height are in pixels, so multi-cell sprites pass
        // multiples of the cell size. Bitmap.createBitmap throws IllegalArgumentException if the
        // rectangle runs past the source edge, so every call must fit inside the scaled sheet.
        return Bitmap.createBitmap(bitmap, row * frameSize, col * frameSize, width, height);
    }

    /**
     * Decodes the resource and rescales it to exactly width by height. Filter false turns off
     * bilinear smoothing so pixel art keeps hard edges. All crop coordinates in the loaders are
     * measured against this scaled size, not the image file's own size.
     */
    public static Bitmap loadBitmap(Context context, int resource, int width, int height) {
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), resource), width, height, false);
    }

    private void loadTileSheet(Context context) {
        // At 144 by 64 the sheet is 9 cells across and 4 down. The first index therefore runs 0 to
        // 8, one colour set per column, and the second runs 0 to 3.
        Bitmap bitmap = loadBitmap(context, R.drawable.tilemap, 144, 64);

        WOODEN_BROWN_FENCE_1 = cropBitmap(bitmap, 0, 0, TILE_SIZE);
        WOODEN_BROWN_FENCE_2 = cropBitmap(bitmap, 0, 1, TILE_SIZE);
        WOODEN_BROWN_FLOOR_1 = cropBitmap(bitmap, 0, 2, TILE_SIZE);
        WOODEN_BROWN_FLOOR_2 = cropBitmap(bitmap, 0, 3, TILE_SIZE);

        WOODEN_RED_FENCE_1 = cropBitmap(bitmap, 1, 0, TILE_SIZE);
        WOODEN_RED_FENCE_2 = cropBitmap(bitmap, 1, 1, TILE_SIZE);
        WOODEN_LIGHT_BROWN_FLOOR_1 = cropBitmap(bitmap, 1, 2, TILE_SIZE);
        WOODEN_LIGHT_BROWN_FLOOR_2 = cropBitmap(bitmap, 1, 3, TILE_SIZE);

        // From here on each colour column puts its wallpaper at second index 0 and three floor
        // variants below it; index 2,1 lands at x 32, y 16.
        WALLPAPER_BLUE_1 = cropBitmap(bitmap, 2, 0, TILE_SIZE);
        FLOOR_BLUE_1 = cropBitmap(bitmap, 2, 1, TILE_SIZE);
        FLOOR_BLUE_2 = cropBitmap(bitmap, 2, 2, TILE_SIZE);
        FLOOR_BLUE_3 = cropBitmap(bitmap, 2, 3, TILE_SIZE);

        WALLPAPER_GREEN_1 = cropBitmap(bitmap, 3, 0, TILE_SIZE);
        FLOOR_GREEN_1 = cropBitmap(bitmap, 3, 1, TILE_SIZE);
        FLOOR_GREEN_2 = cropBitmap(bitmap, 3, 2, TILE_SIZE);
        FLOOR_GREEN_3 = cropBitmap(bitmap, 3, 3, TILE_SIZE);

        WALLPAPER_PINK_1 = cropBitmap(bitmap, 4, 0, TILE_SIZE);
        FLOOR_PINK_1 = cropBitmap(bitmap, 4, 1, TILE_SIZE);
        FLOOR_PINK_2 = cropBitmap(bitmap, 4, 2, TILE_SIZE);
        FLOOR_PINK_3 = cropBitmap(bitmap, 4, 3, TILE_SIZE);

        WALLPAPER_GRAY_1 = cropBitmap(bitmap, 5, 0, TILE_SIZE);
        FLOOR_GRAY_1 = cropBitmap(bitmap, 5, 1, TILE_SIZE);
        FLOOR_GRAY_2 = cropBitmap(bitmap, 5, 2, TILE_SIZE);
        FLOOR_GRAY_3 = cropBitmap(bitmap, 5, 3, TILE_SIZE);

        WALLPAPER_LIGHT_BLUE_1 = cropBitmap(bitmap, 6, 0, TILE_SIZE);
        FLOOR_LIGHT_BLUE_1 = cropBitmap(bitmap, 6, 1, TILE_SIZE);
        FLOOR_LIGHT_BLUE_2 = cropBitmap(bitmap, 6, 2, TILE_SIZE);
        FLOOR_LIGHT_BLUE_3 = cropBitmap(bitmap, 6, 3, TILE_SIZE);

        WALLPAPER_WHITE_1 = cropBitmap(bitmap, 7, 0, TILE_SIZE);
        FLOOR_WHITE_1 = cropBitmap(bitmap, 7, 1, TILE_SIZE);
        FLOOR_WHITE_2 = cropBitmap(bitmap, 7, 2, TILE_SIZE);
        FLOOR_WHITE_3 = cropBitmap(bitmap, 7, 3, TILE_SIZE);

        WALLPAPER_YELLOW_1 = cropBitmap(bitmap, 8, 0, TILE_SIZE);
        FLOOR_YELLOW_1 = cropBitmap(bitmap, 8, 1, TILE_SIZE);
        FLOOR_YELLOW_2 = cropBitmap(bitmap, 8, 2, TILE_SIZE);
        FLOOR_YELLOW_3 = cropBitmap(bitmap, 8, 3, TILE_SIZE);

        // progress bar
        Bitmap progressBarBitmap = loadBitmap(context, R.drawable.progress_bar, 18, 17);
        // frameSize 3 with height 8 gives slices 3 pixels wide and 8 tall laid side by side. Index
        // 5 starts at x 15 and ends at 18, the sheet's full width, and only the top 8 of its 17
        // rows are used.
        PROGRESSBAR_GREEN_1 = cropBitmap(progressBarBitmap, 0, 0, 3, 8);
        PROGRESSBAR_GREEN_2 = cropBitmap(progressBarBitmap, 1, 0, 3, 8);
        PROGRESSBAR_GREEN_3 = cropBitmap(progressBarBitmap, 2, 0, 3, 8);
        PROGRESSBAR_BLUE_1 = cropBitmap(progressBarBitmap, 3, 0, 3, 8);
        PROGRESSBAR_BLUE_2 = cropBitmap(progressBarBitmap, 4, 0, 3, 8);
        PROGRESSBAR_BLUE_3 = cropBitmap(progressBarBitmap, 5, 0, 3, 8);
    }

    private void loadItemSheet(Context context) {
        // The 64 by 32 sheet holds two 32 by 32 boxes.
        Bitmap bitmap = loadBitmap(context, R.drawable.tools_box, 64, 32);
        BOX_1 = cropBitmap(bitmap, 0, 0, TILE_SIZE, TILE_SIZE * 2, TILE_SIZE * 2);
        // First index 2 times the 16-pixel cell puts BOX_2 at x 32, filling the right half of the
        // sheet.
        BOX_2 = cropBitmap(bitmap, 2, 0, TILE_SIZE, TILE_SIZE * 2, TILE_SIZE * 2);
    }

    private void loadCatSheet(Context context) {
        ORANGE_CAT = loadBitmap(context, R.drawable.cat_spritesheet, 128, 320);
    }

    private void loadFurnitureSheet(Context context) {
        // At 384 by 512 the furniture sheet is 24 cells across and 32 down; large pieces pass
        // their size in pixels as whole-cell multiples.
        Bitmap bitmap = loadBitmap(context, R.drawable.furniture, 384, 512);

        // FRIDGE starts at x 0, y 96 and is 2 cells wide and 4 tall, which is 32 by 64 pixels.
        FRIDGE = cropBitmap(bitmap, 0, 6, TILE_SIZE, TILE_SIZE * 2, TILE_SIZE * 4);
        OVEN = cropBitmap(bitmap, 0, 2, TILE_SIZE, TILE_SIZE * 2, TILE_SIZE * 2);
        BATHTUB = cropBitmap(bitmap, 12, 0, TILE_SIZE, TILE_SIZE * 3, TILE_SIZE * 3);
        // SOFA starts at x 192, y 160 and spans 64 by 32 pixels.
        SOFA = cropBitmap(bitmap, 12, 10, TILE_SIZE, TILE_SIZE * 4, TILE_SIZE * 2);
        LITTER_BOX = cropBitmap(bitmap, 0, 16, TILE_SIZE, TILE_SIZE * 2, TILE_SIZE * 2);
        EGG = cropBitmap(bitmap, 1, 21, TILE_SIZE);
        COPPER_COIN = cropBitmap(bitmap, 0, 22, TILE_SIZE);
        SILVER_COIN = cropBitmap(bitmap, 1, 22, TILE_SIZE);
        GOLD_COIN = cropBitmap(bitmap, 2, 22, TILE_SIZE);
        POOP = cropBitmap(bitmap, 2, 21, TILE_SIZE);

        FOOD_TRAY = cropBitmap(bitmap, 0, 21, TILE_SIZE, TILE_SIZE * 2, TILE_SIZE * 2);
        TABLE = cropBitmap(bitmap, 0, 10, TILE_SIZE, TILE_SIZE * 3, TILE_SIZE * 2);
        WINDOW = cropBitmap(bitmap, 2, 24, TILE_SIZE, TILE_SIZE * 2, TILE_SIZE * 2);
        // MIRROR ends at y 448 + 32 = 480, inside the 512-pixel height.
        MIRROR = cropBitmap(bitmap, 0, 28, TILE_SIZE, TILE_SIZE * 2, TILE_SIZE * 2);
    }

    private void loadIcon16Sheet(Context context) {
        // 128 by 128 at 16 pixels per cell gives an 8 by 8 grid, so both indices run 0 to 7.
        Bitmap bitmap = loadBitmap(context, R.drawable.icon_16, 128, 128);
        // main stats
        ICON_16_FOOD_1 = cropBitmap(bitmap, 0, 0, TILE_SIZE);
        // Each main stat has four frames stepping along the first index with the second held
        // fixed; ICON_16_FOOD_4 sits at x 48, y 0.
        ICON_16_FOOD_2 = cropBitmap(bitmap, 1, 0, TILE_SIZE);
        ICON_16_FOOD_3 = cropBitmap(bitmap, 2, 0, TILE_SIZE);
        ICON_16_FOOD_4 = cropBitmap(bitmap, 3, 0, TILE_SIZE);

        ICON_16_BUBBLE_1 = cropBitmap(bitmap, 4, 0, TILE_SIZE);
        ICON_16_BUBBLE_2 = cropBitmap(bitmap, 5, 0, TILE_SIZE);
        ICON_16_BUBBLE_3 = cropBitmap(bitmap, 6, 0, TILE_SIZE);
        ICON_16_BUBBLE_4 = cropBitmap(bitmap, 7, 0, TILE_SIZE);

        ICON_16_POOP_1 = cropBitmap(bitmap, 0, 1, TILE_SIZE);
        ICON_16_POOP_2 = cropBitmap(bitmap, 1, 1, TILE_SIZE);
        ICON_16_POOP_3 = cropBitmap(bitmap, 2, 1, TILE_SIZE);
        ICON_16_POOP_4 = cropBitmap(bitmap, 3, 1, TILE_SIZE);

        ICON_16_BED_1 = cropBitmap(bitmap, 4, 1, TILE_SIZE);
        ICON_16_BED_2 = cropBitmap(bitmap, 5, 1, TILE_SIZE);
        ICON_16_BED_3 = cropBitmap(bitmap, 6, 1, TILE_SIZE);
        ICON_16_BED_4 = cropBitmap(bitmap, 7, 1, TILE_SIZE);

        ICON_16_HEART_1 = cropBitmap(bitmap, 0, 2, TILE_SIZE);
        ICON_16_HEART_2 = cropBitmap(bitmap, 1, 2, TILE_SIZE);
        ICON_16_HEART_3 = cropBitmap(bitmap, 2, 2, TILE_SIZE);
        ICON_16_HEART_4 = cropBitmap(bitmap, 3, 2, TILE_SIZE);

        ICON_16_SYRINGE_1 = cropBitmap(bitmap, 0, 3, TILE_SIZE);
        ICON_16_SYRINGE_2 = cropBitmap(bitmap, 1, 3, TILE_SIZE);
        ICON_16_SYRINGE_3 = cropBitmap(bitmap, 2, 3, TILE_SIZE);
        ICON_16_SYRINGE_4 = cropBitmap(bitmap, 3, 3, TILE_SIZE);

        ICON_16_BATTERY_1 = cropBitmap(bitmap, 0, 4, TILE_SIZE);
        ICON_16_BATTERY_2 = cropBitmap(bitmap, 1, 4, TILE_SIZE);
        ICON_16_BATTERY_3 = cropBitmap(bitmap, 2, 4, TILE_SIZE);
        ICON_16_BATTERY_4 = cropBitmap(bitmap, 3, 4, TILE_SIZE);

        // sub stats
        ICON_16_INCREASE_1 = cropBitmap(bitmap, 0, 5, TILE_SIZE);
        // The increase and decrease arrows share first indices 0 to 2 at second indices 5 and 6.
        // Plus and minus take first index 3 of those same two rows.
        ICON_16_INCREASE_2 = cropBitmap(bitmap, 1, 5, TILE_SIZE);
        ICON_16_INCREASE_3 = cropBitmap(bitmap, 2, 5, TILE_SIZE);

        ICON_16_DECREASE_1 = cropBitmap(bitmap, 0, 6, TILE_SIZE);
        ICON_16_DECREASE_2 = cropBitmap(bitmap, 1, 6, TILE_SIZE);
        ICON_16_DECREASE_3 = cropBitmap(bitmap, 2, 6, TILE_SIZE);

        ICON_16_PLUS = cropBitmap(bitmap, 3, 5, TILE_SIZE);
        ICON_16_MINUS = cropBitmap(bitmap, 3, 6, TILE_SIZE);

        // others
        ICON_16_WARNING_1 = cropBitmap(bitmap, 0, 7, TILE_SIZE);
        ICON_16_WARNING_2 = cropBitmap(bitmap, 1, 7, TILE_SIZE);
        ICON_16_LOCK = cropBitmap(bitmap, 2, 7, TILE_SIZE);
        ICON_16_DISABLE = cropBitmap(bitmap, 3, 7, TILE_SIZE);
        ICON_16_BOOK = cropBitmap(bitmap, 4, 2, TILE_SIZE);

        // The cancel icons take first indices 4 to 7 at second index 3, beside the syringe frames
        // at 0 to 3.
        ICON_16_CANCEL_WHITE_S = cropBitmap(bitmap, 4, 3, TILE_SIZE);
        ICON_16_CANCEL_WHITE_L = cropBitmap(bitmap, 5, 3, TILE_SIZE);
        ICON_16_CANCEL_RED_S = cropBitmap(bitmap, 6, 3, TILE_SIZE);
        ICON_16_CANCEL_RED_L = cropBitmap(bitmap, 7, 3, TILE_SIZE);
    }

    private void loadIcon32Sheet(Context context) {
        // Same 128 by 128 size as the 16-pixel sheet but with 32-pixel cells, so this is a 4 by 4
        // grid.
        Bitmap bitmap = loadBitmap(context, R.drawable.icon_32, 128, 128);
        ICON_32_BOX = cropBitmap(bitmap, 0, 0, TILE_SIZE * 2);
        ICON_32_BUCKET = cropBitmap(bitmap, 1, 0, TILE_SIZE * 2);
        ICON_32_FOOD_COVER = cropBitmap(bitmap, 2, 0, TILE_SIZE * 2);

        ICON_32_BIN = cropBitmap(bitmap, 0, 1, TILE_SIZE * 2);
        ICON_32_BRUSH = cropBitmap(bitmap, 1, 1, TILE_SIZE * 2);
        ICON_32_MEDKIT = cropBitmap(bitmap, 2, 1, TILE_SIZE * 2);

        ICON_32_BACKWARD = cropBitmap(bitmap, 0, 2, TILE_SIZE * 2);
        ICON_32_CANCEL = cropBitmap(bitmap, 1, 2, TILE_SIZE * 2);
        ICON_32_CONFIRM = cropBitmap(bitmap, 2, 2, TILE_SIZE * 2);

        // Index 3,1 puts the book at x 96, y 32, in the last column.
        ICON_32_BOOK = cropBitmap(bitmap, 3, 1, TILE_SIZE * 2);
    }

    private void loadBoxSheet(Context context) {
        // box sheet
        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.box), 96, 86, false);
        // Unlike the grid loaders, these crops use raw pixel offsets; the close button sits at x
        // 0, y 48.
        CLOSE_BUTTON = Bitmap.createBitmap(bitmap, 0, 48, 16, 16);
        // BOX_3 is 22 by 22 at y 64 and ends exactly on the sheet's 86-pixel height, so any change
        // to the scaled size must still leave room for it.
        BOX_3 = Bitmap.createBitmap(bitmap, 0, 64, 22, 22);
    }

    private void loadInventorySheet(Context context) {
        // Panels of different sizes share one 190 by 240 sheet, so each is cut by its own pixel
        // rectangle rather than a grid cell.
        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.inventory), 190, 240, false);
        COMMON_INVENTORY = Bitmap.createBitmap(bitmap, 0, 0, 144, 144);
        SHELVES_INVENTORY = Bitmap.createBitmap(bitmap, 0, 144, 64, 96);
        FRIDGE_INVENTORY = Bitmap.createBitmap(bitmap, 64, 144, 64, 96);
        // OVEN_INVENTORY reaches x 128 + 62 = 190 and y 176 + 64 = 240, both the sheet's full
        // size.
        OVEN_INVENTORY = Bitmap.createBitmap(bitmap, 128, 176, 62, 64);
    }

    private void loadEmotionSheet(Context context) {
        // Kept uncut like the cat sheet, at 64 by 112.
        EMOTION_SHEET = loadBitmap(context, R.drawable.emotion_sheet, 64, 112);
    }

    private void loadLayoutSheet(Context context) {
        // The crop covers the whole 110 by 128 scaled image, so SHOP_LAYOUT has the same pixels as
        // the scaled sheet.
        SHOP_LAYOUT = Bitmap.createBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.shop_list), 110, 128, false), 0, 0, 110, 128);
    }

    private void loadShopSheet(Context context) {
        // From this 80 by 96 sheet only the top-left 15 by 15 pixels are cut.
        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.shop_assets), 80, 96, false);

        // Each piece is 7 by 7 on an 8-pixel step, which leaves a one-pixel gap between
        // neighbours.
        SHOP_ASSET_FRAME = Bitmap.createBitmap(bitmap, 0, 0, 7, 7);
        ITEM_SLOT = Bitmap.createBitmap(bitmap, 8, 0, 7, 7);
        ITEM_SLOT_ACTIVE = Bitmap.createBitmap(bitmap, 0, 8, 7, 7);
        ITEM_SLOT_INACTIVE = Bitmap.createBitmap(bitmap, 8, 8, 7, 7);
    }
}
