/*
 * Supplies a TimerManager built from the graph's Context, and @Singleton keeps one shared instance
 * per component.
 */
package com.dravetra.yeellss.dagger.module;

import android.content.Context;

import com.dravetra.yeellss.ui.main.TimerManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class TimerManagerModule {

    @Singleton
    @Provides
    TimerManager provideTimerManager(Context context) {
        return new TimerManager(context);
    }

}
