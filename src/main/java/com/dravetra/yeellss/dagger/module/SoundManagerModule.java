/*
 * Supplies a SoundManager built from the graph's Context, and @Singleton keeps one shared instance
 * per component.
 */
package com.dravetra.yeellss.dagger.module;

import android.content.Context;

import com.dravetra.yeellss.utils.SoundManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class SoundManagerModule {

    @Provides
    @Singleton
    SoundManager provideSoundManager(Context context) {
        return new SoundManager(context);
    }
}
