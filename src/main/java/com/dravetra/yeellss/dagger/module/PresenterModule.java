/*
 * Supplies a MainPresenter built from the graph's Context, and @Singleton keeps one shared
 * presenter per component.
 */
package com.dravetra.yeellss.dagger.module;

import android.content.Context;

import com.dravetra.yeellss.ui.main.MainPresenter;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class PresenterModule {

    @Provides
    @Singleton
    MainPresenter provideMainPresenter(Context context) {
        return new MainPresenter(context);
    }
}
