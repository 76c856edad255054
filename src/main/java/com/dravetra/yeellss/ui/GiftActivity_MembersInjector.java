/*
 * Sets GiftActivity's settingManager and advertisingManager from Providers held since
 * construction. create() is a static factory for the same object.
 */
package com.dravetra.yeellss.ui;

import com.dravetra.yeellss.advertising.AdvertisingManager;
import com.dravetra.yeellss.utils.SettingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftActivity_MembersInjector implements MembersInjector<GiftActivity> {

    private final Provider<SettingManager> settingManagerProvider;
    private final Provider<AdvertisingManager> advertisingManagerProvider;

    public GiftActivity_MembersInjector(final Provider<SettingManager> settingManagerProvider1, final Provider<AdvertisingManager> advertisingManagerProvider1) {
        // These asserts run only when Java assertions are enabled. Otherwise a null provider fails
        // later inside injectMembers.
        assert settingManagerProvider1 != null;
        settingManagerProvider = settingManagerProvider1;
        assert advertisingManagerProvider1 != null;
        advertisingManagerProvider = advertisingManagerProvider1;
    }

    public static MembersInjector<GiftActivity> create(final Provider<SettingManager> settingManagerProvider1, final Provider<AdvertisingManager> advertisingManagerProvider1) {
        return new GiftActivity_MembersInjector(settingManagerProvider1, advertisingManagerProvider1);
    }

    @Override
    public void injectMembers(final GiftActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls both providers once. If the settings provider throws,
        // advertisingManager stays unset.
        instance.settingManager = settingManagerProvider.get();
        instance.advertisingManager = advertisingManagerProvider.get();
    }
}
