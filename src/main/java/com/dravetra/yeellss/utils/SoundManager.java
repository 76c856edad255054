/*
 * Loads five sound clips into one SoundPool on demand and plays them by the sample ids that load
 * returned. Every play call re-checks the shared SettingManager's sound switch. initSound must run
 * before playing has any effect, because play does nothing while the pool is null.
 */
package com.dravetra.yeellss.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.dravetra.yeellss.Application;
import com.dravetra.yeellss.R;

/**
 * Plays the cube's sounds through one SoundPool; silent while sound is off in settings.
 */
public class SoundManager {

    private final Context context;
    /**
     * Taken from the application's component when the object is constructed, so that component
     * must already exist before any SoundManager is created.
     */
    private final SettingManager settingManager = Application.getAppComponent().getSettingsManager();
    SoundPool soundPool;
    private int hitSound;
    private int breakSound;
    private final int[] holdSounds = new int[3];

    public SoundManager(Context context) {
        this.context = context;
    }

    /**
     * Loads the sounds once; later calls keep the loaded pool.
     */
    public void initSound() {
        if (soundPool != null) return;
        // Up to five streams can play at once on the music stream; the ids returned by load are
        // kept because play needs them later.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        hitSound = soundPool.load(context, R.raw.hit_sound, 1);
        breakSound = soundPool.load(context, R.raw.break_sound, 1);
        holdSounds[0] = soundPool.load(context, R.raw.hold_sound_1, 1);
        holdSounds[1] = soundPool.load(context, R.raw.hold_sound_2, 1);
        holdSounds[2] = soundPool.load(context, R.raw.hold_sound_3, 1);
    }

    private void play(int soundId) {
        if (soundPool != null && settingManager.isSoundOn()) {
            // Plays at full volume on both channels, priority 1, without looping, at normal speed.
            soundPool.play(soundId, 1, 1, 1, 0, 1);
        }
    }

    public void playHitSound() {
        play(hitSound);
    }

    public void playBreakSound() {
        play(breakSound);
    }

    /**
     * number is 1 to 3.
     */
    public void playHoldSound(int number) {
        // Maps 1, 2 and 3 to indexes 0, 1 and 2; any other number throws
        // ArrayIndexOutOfBoundsException.
        play(holdSounds[number - 1]);
    }
}
