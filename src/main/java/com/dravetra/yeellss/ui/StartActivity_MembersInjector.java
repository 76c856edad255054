/*
 * Fills StartActivity's two injected fields from providers. The providers are stored at
 * construction. Each injectMembers call asks each provider for an instance and assigns it straight
 * to the package-visible fields, so those fields must not become private.
 */
package com.dravetra.yeellss.ui;

import com.dravetra.yeellss.advertising.AdvertisingManager;
import com.dravetra.yeellss.utils.SettingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<AdvertisingManager> advertisingManagerProvider;

  private final Provider<SettingManager> settingManagerProvider;

  public StartActivity_MembersInjector(
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<SettingManager> settingManagerProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider fails
    // later, inside injectMembers.
    assert advertisingManagerProvider != null;
    this.advertisingManagerProvider = advertisingManagerProvider;
    assert settingManagerProvider != null;
    this.settingManagerProvider = settingManagerProvider;
  }

  public static MembersInjector<StartActivity> create(
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<SettingManager> settingManagerProvider) {
    return new StartActivity_MembersInjector(advertisingManagerProvider, settingManagerProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether instances are shared depends on the provider.
    instance.advertisingManager = advertisingManagerProvider.get();
    instance.settingManager = settingManagerProvider.get();
  }
}
