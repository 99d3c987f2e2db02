package com.cyderel.life.production.retrocat.handler;

import android.content.Context;
import android.util.DisplayMetrics;

import com.cyderel.life.production.retrocat.games.Game;
import com.cyderel.life.production.retrocat.graphics.Font;
import com.cyderel.life.production.retrocat.graphics.TextBox;
import com.cyderel.life.production.retrocat.services.AdMobService;

/**
 * Shared references handed to every part of the game, and the screen figures they lay out with.
 */
public class Handler {
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    /**
     * Screen pixels per source pixel of the sprite sheets.
     */
    public static final int SCALE = 3;
    /**
     * Milliseconds between the last save and the load that read it, as text.
     */
    public static String SAVE_TIME;

    public Game game;
    public AdMobService adMobService;
    public TextBox textBox;
    public final Font FONT;

    public Handler(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        SCREEN_WIDTH = displayMetrics.widthPixels;
        SCREEN_HEIGHT = displayMetrics.heightPixels;
        FONT = new Font(context);
    }
}
