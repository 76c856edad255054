/*
 * Binds the SharedPreferenceManager type to a PreferenceManager built from Context, so injection
 * sites that ask for that type receive this class, one instance per component.
 */
package com.dravetra.yeellss.dagger.module;

import android.content.Context;

import com.dravetra.yeellss.preference.PreferenceManager;
import com.dravetra.yeellss.preference.SharedPreferenceManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class SharedPreferenceManagerModule {

    @Singleton
    @Provides
    SharedPreferenceManager provideSharedPreferenceManager(Context context) {
        return new PreferenceManager(context);
    }
}
