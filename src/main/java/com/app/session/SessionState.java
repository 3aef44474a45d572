/*
 * Holds the session's player, progress and settings as static fields shared by all callers.
 */
package com.app.session;

public class SessionState {

    public static String playerName;
    public static String token;
    public static int level = 0;
    public static int stage = 0;
    public static int coins;
    public static int lives;
    public static boolean paused = false;
    public static boolean muted = false;
    public static boolean tutorialDone = false;
    public static boolean soundOn, musicOn, vibrateOn;

    /**
     * tutorialDone and soundOn are not assigned here and keep their values.
     */
    public static void reset() {
        level = 0;
        stage = 0;
        playerName = null;
        token = null;
        musicOn = vibrateOn = false;
        coins = 0;
        lives = 0;
        paused = false;
        muted = false;
    }

}
