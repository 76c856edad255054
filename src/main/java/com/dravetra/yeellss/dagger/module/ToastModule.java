/*
 * Supplies one ToastManager per component and, unlike the other modules, takes no Context.
 */
package com.dravetra.yeellss.dagger.module;

import com.dravetra.yeellss.utils.ToastManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ToastModule {

    @Provides
    @Singleton
    ToastManager provideToastManager() {
        return new ToastManager();
    }
}
