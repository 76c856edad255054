/*
 * Fills DebugOptionsActivity's settingManager field from a Provider kept since construction.
 * create() is a static factory that returns the same kind of object.
 */
package com.dravetra.yeellss.ui;

import com.dravetra.yeellss.utils.SettingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugOptionsActivity_MembersInjector implements MembersInjector<DebugOptionsActivity> {

    private final Provider<SettingManager> settingManagerProvider;

    public DebugOptionsActivity_MembersInjector(final Provider<SettingManager> settingManagerProvider1) {
        // The assert runs only when Java assertions are enabled. Otherwise a null provider shows
        // up later as a NullPointerException in injectMembers.
        assert settingManagerProvider1 != null;
        settingManagerProvider = settingManagerProvider1;
    }

    public static MembersInjector<DebugOptionsActivity> create(final Provider<SettingManager> settingManagerProvider1) {
        return new DebugOptionsActivity_MembersInjector(settingManagerProvider1);
    }

    @Override
    public void injectMembers(final DebugOptionsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so whether activities share one SettingManager
        // depends on how that provider is bound.
        instance.settingManager = settingManagerProvider.get();
    }
}
