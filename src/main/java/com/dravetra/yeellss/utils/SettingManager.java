/*
 * Wraps one SharedPreferences file in typed getters and setters for the meter, cracks, level,
 * roulette twists, the boost deadline, first-start and rating flags, sound, debug, email and the
 * per-network video switches. Every read falls back to a fixed default when its key is absent.
 * Every write goes through apply, so the in-memory value changes at once and the disk write
 * follows in the background. Only the two adding setters take the instance lock; the other
 * read-then-write methods run without it.
 */
package com.dravetra.yeellss.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Game state and user settings, kept in the private "SettingManager" preferences file. Balance is
 * the value left on the cube's meter; setBalance and setTwistCount add to the stored value.
 */
public class SettingManager {

    /**
     * These strings are the key names inside the preferences file; renaming one strands the value
     * saved under the old name, and reads fall back to the default.
     */
    private static final String BALANCE = "balance";
    private static final String CLICK_AMOUNT = "click_amount";
    private static final String CRACK_COUNT = "crack_count";
    private static final String FLIP_COUNT = "flip_count";
    private static final String LEVEL = "level";
    private static final String CUBE_COMPLETE = "cube_complete";
    private static final String TWIST_COUNT = "twist_count";
    private static final String ROULETTE_TIME = "roulette_time";
    private static final String TIME = "time";
    private static final String FIRST_START = "first_start";
    private static final String APP_RATED = "app_rated";
    private static final String RATE_DIALOG_SHOWN = "rate_dialog_shown";
    private static final String SOUND = "sound";
    private static final String DEBUG = "debug";
    private static final String EMAIL = "email";
    private static final String APP_NEXT = "app_next";
    private static final String VUNGLE = "vungle";
    private static final String APP_LOVIN = "app_lovin";
    private static final String AD_COLONY = "ad_colony";

    private final SharedPreferences preferences;

    public SettingManager(Context context) {
        // Every SettingManager built from any Context of the app opens the same file named
        // SettingManager, so separate instances see each other's writes.
        preferences = context.getSharedPreferences("SettingManager", Context.MODE_PRIVATE);
    }

    private int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    private void putInt(String key, int value) {
        // apply updates the in-memory map before returning and writes to disk asynchronously, so a
        // get right after a put already sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    private boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    private void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    // Meter
    public int getBalance() {
        return getInt(BALANCE, 0);
    }

    /**
     * Adds clicks to the meter; taps and earned clicks both pass a negative amount.
     */
    public synchronized void setBalance(int clicks) {
        // The read, add and write happen under the instance lock so two concurrent calls both
        // count; for example a stored 1000 and clicks of -500 leave 500, and nothing here stops
        // the result going below zero.
        putInt(BALANCE, getBalance() + clicks);
    }

    public void setAbsoluteBalance(int balance) {
        // Overwrites the meter outright, where setBalance adds to it.
        putInt(BALANCE, balance);
    }

    public int getClickAmount() {
        return getInt(CLICK_AMOUNT, 1);
    }

    public void setClickAmount(int clickAmount) {
        putInt(CLICK_AMOUNT, clickAmount);
    }

    // Cracks and levels
    public int getCrackCount() {
        return getInt(CRACK_COUNT, 0);
    }

    public void setCrackCount(int crackCount) {
        putInt(CRACK_COUNT, crackCount);
    }

    public void incCrackCounter() {
        putInt(CRACK_COUNT, getCrackCount() + 1);
    }

    public int getFlipCount() {
        return getInt(FLIP_COUNT, 1_000_000);
    }

    public void setFlipCount(int flipCount) {
        putInt(FLIP_COUNT, flipCount);
    }

    public int getLevel() {
        return getInt(LEVEL, 1);
    }

    public void levelUp() {
        putInt(LEVEL, getLevel() + 1);
    }

    public void setCubeComplete(boolean complete) {
        putBoolean(CUBE_COMPLETE, complete);
    }

    /**
     * True once the last level's cube has been completed, so later cubes repeat that level.
     */
    public boolean isLastLevelRepeat() {
        return getBoolean(CUBE_COMPLETE, false);
    }

    // Roulette and boost
    public int getTwistCount() {
        return getInt(TWIST_COUNT, 1);
    }

    public synchronized void setTwistCount(int twists) {
        // The count starts from a default of 1, so the first setTwistCount(1) on a fresh install
        // stores 2, and a negative argument spends twists.
        putInt(TWIST_COUNT, getTwistCount() + twists);
    }

    public long getRouletteTime() {
        // Reads 0 when no roulette time has been stored.
        return preferences.getLong(ROULETTE_TIME, 0);
    }

    public void setRouletteTime(long time) {
        preferences.edit().putLong(ROULETTE_TIME, time).apply();
    }

    /**
     * Epoch-millisecond deadline after which the boost button is ready again.
     */
    public long getTime() {
        return preferences.getLong(TIME, 0);
    }

    public void setTime(long time) {
        preferences.edit().putLong(TIME, time).apply();
    }

    public boolean isTimerButtonActive() {
        // True once the deadline has passed or equals now, so the stored default of 0 makes the
        // button ready on a fresh install; a deadline of now plus 60000 keeps it inactive for a
        // minute.
        return getTime() <= System.currentTimeMillis();
    }

    // First start and rating
    public boolean checkIsFirstStart() {
        return getBoolean(FIRST_START, true);
    }

    /**
     * Answers true once, then records that the first start is over.
     */
    public boolean isFirstStart() {
        // The flag is read before it is cleared, and nothing in this class sets it back to true,
        // so only the first call ever returns true; checkIsFirstStart reads it without clearing.
        boolean firstStart = checkIsFirstStart();
        putBoolean(FIRST_START, false);
        return firstStart;
    }

    public boolean isAppRated() {
        return getBoolean(APP_RATED, false);
    }

    public void setAppRated(boolean rated) {
        putBoolean(APP_RATED, rated);
    }

    public boolean isRateDialogShown() {
        return getBoolean(RATE_DIALOG_SHOWN, false);
    }

    public void setRateDialogShown(boolean shown) {
        putBoolean(RATE_DIALOG_SHOWN, shown);
    }

    // Settings
    public boolean isSoundOn() {
        // Sound is on until a setter turns it off.
        return getBoolean(SOUND, true);
    }

    public void setSoundEnable(boolean enable) {
        putBoolean(SOUND, enable);
    }

    public boolean isDebug() {
        return getBoolean(DEBUG, false);
    }

    public void setDebug(boolean debug) {
        putBoolean(DEBUG, debug);
    }

    public String getEmail() {
        // Returns an empty string when no email has been stored.
        return preferences.getString(EMAIL, "");
    }

    public void setEmail(String email) {
        preferences.edit().putString(EMAIL, email).apply();
    }

    // Video networks switched on in debug options
    public boolean isAppNextEnable() {
        // Each of the four video network switches defaults to on until its setter turns it off.
        return getBoolean(APP_NEXT, true);
    }

    public void setAppNextEnable(boolean enable) {
        putBoolean(APP_NEXT, enable);
    }

    public boolean isVungleEnable() {
        return getBoolean(VUNGLE, true);
    }

    public void setVungleEnable(boolean enable) {
        putBoolean(VUNGLE, enable);
    }

    public boolean isAppLovinEnable() {
        return getBoolean(APP_LOVIN, true);
    }

    public void setAppLovinEnable(boolean enable) {
        putBoolean(APP_LOVIN, enable);
    }

    public boolean isAdColonyEnable() {
        return getBoolean(AD_COLONY, true);
    }

    public void setAdColonyEnable(boolean enable) {
        putBoolean(AD_COLONY, enable);
    }
}
