/*
 * Supplies the dependency graph with an AdvertisingManager built from the bound Context, and
 * @Singleton makes each component keep and reuse one instance.
 */
package com.dravetra.yeellss.dagger.module;

import android.content.Context;

import com.dravetra.yeellss.advertising.AdvertisingManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AdvertisingManagerModule {

    @Singleton
    @Provides
    AdvertisingManager provideAdvertisingManager(Context context) {
        return new AdvertisingManager(context);
    }
}
