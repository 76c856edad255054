/*
 * Sets EmailOkActivity's three injected fields from Providers given at construction. create() is a
 * static factory for the same object. Providers are passed in the order settings, advertising,
 * toast, which differs from the field order in the activity. Because the three types are distinct,
 * the compiler rejects a swapped argument.
 */
package com.dravetra.yeellss.ui;

import com.dravetra.yeellss.advertising.AdvertisingManager;
import com.dravetra.yeellss.utils.SettingManager;
import com.dravetra.yeellss.utils.ToastManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailOkActivity_MembersInjector implements MembersInjector<EmailOkActivity> {

    private final Provider<SettingManager> settingManagerProvider;
    private final Provider<AdvertisingManager> advertisingManagerProvider;
    private final Provider<ToastManager> toastManagerProvider;

    public EmailOkActivity_MembersInjector(final Provider<SettingManager> settingManagerProvider1, final Provider<AdvertisingManager> advertisingManagerProvider1, final Provider<ToastManager> toastManagerProvider1) {
        // These asserts run only when Java assertions are enabled. Otherwise a null provider fails
        // later inside injectMembers.
        assert settingManagerProvider1 != null;
        settingManagerProvider = settingManagerProvider1;
        assert advertisingManagerProvider1 != null;
        advertisingManagerProvider = advertisingManagerProvider1;
        assert toastManagerProvider1 != null;
        toastManagerProvider = toastManagerProvider1;
    }

    public static MembersInjector<EmailOkActivity> create(final Provider<SettingManager> settingManagerProvider1, final Provider<AdvertisingManager> advertisingManagerProvider1, final Provider<ToastManager> toastManagerProvider1) {
        return new EmailOkActivity_MembersInjector(settingManagerProvider1, advertisingManagerProvider1, toastManagerProvider1);
    }

    @Override
    public void injectMembers(final EmailOkActivity instance) {
        // A null activity is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks every provider once, in this order. If a provider throws, the fields
        // after it stay unset, for example toastManager when the advertising provider fails.
        instance.settingManager = settingManagerProvider.get();
        instance.advertisingManager = advertisingManagerProvider.get();
        instance.toastManager = toastManagerProvider.get();
    }
}
