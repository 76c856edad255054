/*
 * Keeps the Context handed in when the module is constructed and exposes it to the graph, where
 * the other modules' providers take it as their input.
 */
package com.dravetra.yeellss.dagger.module;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private Context mContext;

    public AppModule(Context context) {
        mContext = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mContext;
    }

}
