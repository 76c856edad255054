/*
 * Declares the app-wide Dagger component. Its two getters hand out the shared SettingManager and
 * ToastManager. Each inject method fills the dependency fields of one kind of object: the
 * activities, plus MainPresenter, TimerManager and BaseAdvertising.
 */
package com.dravetra.yeellss.dagger.component;

import com.dravetra.yeellss.advertising.base.BaseAdvertising;
import com.dravetra.yeellss.ui.DebugOptionsActivity;
import com.dravetra.yeellss.ui.EmailOkActivity;
import com.dravetra.yeellss.ui.GiftActivity;
import com.dravetra.yeellss.ui.RedeemActivity;
import com.dravetra.yeellss.ui.RouletteActivity;
import com.dravetra.yeellss.ui.SettingsActivity;
import com.dravetra.yeellss.ui.StartActivity;
import com.dravetra.yeellss.ui.main.MainActivity;
import com.dravetra.yeellss.ui.main.MainPresenter;
import com.dravetra.yeellss.ui.main.TimerManager;
import com.dravetra.yeellss.utils.SettingManager;
import com.dravetra.yeellss.utils.ToastManager;

import javax.inject.Singleton;

/**
 * Singleton scope ties scoped bindings to one component instance, so a scoped object requested
 * twice from the same component is the same object.
 */
@Singleton
public interface AppComponent {

    SettingManager getSettingsManager();

    ToastManager getToastManager();

    /**
     * The caller passes an object it already created; nothing is returned, so the injected values
     * live only in that object's fields.
     */
    void inject(RouletteActivity activity);

    void inject(GiftActivity activity);

    void inject(EmailOkActivity activity);

    void inject(SettingsActivity activity);

    void inject(RedeemActivity activity);

    void inject(StartActivity startActivity);

    void inject(TimerManager timerManager);

    void inject(MainPresenter mainPresenter);

    void inject(MainActivity mainActivity);

    void inject(DebugOptionsActivity activity);

    void inject(BaseAdvertising baseAdvertising);
}
