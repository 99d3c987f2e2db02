/*
 * Keeps the game mode in a single static field shared by every caller, with three mode constants.
 * Each new instance resets the mode to PLAY_MODE, and setGameMode accepts any int without checking
 * it.
 */
package com.cyderel.life.production.retrocat.gamemode;

public class GameModeManager {

    public static int CURRENT_MODE;
    public static final int PLAY_MODE = 1;
    public static final int PAUSE_MODE = 2;
    public static final int EDIT_MODE = 3;

    public GameModeManager() {
        CURRENT_MODE = PLAY_MODE;
    }

    public static boolean checkGameMode(int mode) {
        return CURRENT_MODE == mode;
    }

    public static void setGameMode(int mode) {
        CURRENT_MODE = mode;
    }


}
