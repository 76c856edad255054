/*
 * Supplies a SettingManager built from the graph's Context, and @Singleton makes every injection
 * site in a component share one instance.
 */
package com.dravetra.yeellss.dagger.module;

import android.content.Context;

import com.dravetra.yeellss.utils.SettingManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingManagerModule {

    @Provides
    @Singleton
    SettingManager provideSettingManager(Context context) {
        return new SettingManager(context);
    }
}
