/*
 * Fills RouletteActivity's three injected fields from Dagger providers. create builds an instance
 * that holds the SettingManager, AdvertisingManager and ToastManager providers. injectMembers asks
 * each provider for a value and stores it in the matching field, so the activity can use these
 * fields only after injection has run.
 */
package com.dravetra.yeellss.ui;

import com.dravetra.yeellss.advertising.AdvertisingManager;
import com.dravetra.yeellss.utils.SettingManager;
import com.dravetra.yeellss.utils.ToastManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouletteActivity_MembersInjector implements MembersInjector<RouletteActivity> {
  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<AdvertisingManager> advertisingManagerProvider;

  private final Provider<ToastManager> toastManagerProvider;

  public RouletteActivity_MembersInjector(
      Provider<SettingManager> settingManagerProvider,
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<ToastManager> toastManagerProvider) {
    // These null checks take effect only when assertions are enabled.
    assert settingManagerProvider != null;
    this.settingManagerProvider = settingManagerProvider;
    assert advertisingManagerProvider != null;
    this.advertisingManagerProvider = advertisingManagerProvider;
    assert toastManagerProvider != null;
    this.toastManagerProvider = toastManagerProvider;
  }

  public static MembersInjector<RouletteActivity> create(
      Provider<SettingManager> settingManagerProvider,
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<ToastManager> toastManagerProvider) {
    return new RouletteActivity_MembersInjector(
        settingManagerProvider, advertisingManagerProvider, toastManagerProvider);
  }

  @Override
  public void injectMembers(RouletteActivity instance) {
    // A null target fails with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from every provider; whether that returns a shared object
    // depends on how the provider is scoped.
    instance.settingManager = settingManagerProvider.get();
    instance.advertisingManager = advertisingManagerProvider.get();
    instance.toastManager = toastManagerProvider.get();
  }
}
