/*
 * Builds the Dagger component once in onCreate and keeps it in a static field, so other code, such
 * as the advertising manager's field initializers, can fetch shared managers through
 * getAppComponent once the application has been created.
 */
package com.dravetra.yeellss;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.dravetra.yeellss.dagger.component.AppComponent;
import com.dravetra.yeellss.dagger.component.DaggerAppComponent;
import com.dravetra.yeellss.dagger.module.AdvertisingManagerModule;
import com.dravetra.yeellss.dagger.module.AppModule;
import com.dravetra.yeellss.dagger.module.SettingManagerModule;
import com.dravetra.yeellss.dagger.module.SharedPreferenceManagerModule;

public class Application extends android.app.Application {

    /**
     * Null until onCreate runs, so getAppComponent returns null if it is called earlier.
     */
    private static AppComponent component;

    public static AppComponent getAppComponent() {
        return component;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes outside the primary dex can be
        // loaded by the time the component is built.
        MultiDex.install(this);
    }

    protected AppComponent buildComponent() {
        return DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .settingManagerModule(new SettingManagerModule())
                .advertisingManagerModule(new AdvertisingManagerModule())
                .sharedPreferenceManagerModule(new SharedPreferenceManagerModule())
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        component = buildComponent();

    }
}
