/*
 * Supplies SettingsActivity's SettingManager and ToastManager fields from Dagger providers. create
 * wraps the two providers, and injectMembers reads one value from each into the activity. A null
 * target throws a NullPointerException.
 */
package com.dravetra.yeellss.ui;

import com.dravetra.yeellss.utils.SettingManager;
import com.dravetra.yeellss.utils.ToastManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ToastManager> toastManagerProvider;

  public SettingsActivity_MembersInjector(
      Provider<SettingManager> settingManagerProvider, Provider<ToastManager> toastManagerProvider) {
    // These checks run only with assertions enabled; otherwise a null provider fails later, when
    // injectMembers calls get on it.
    assert settingManagerProvider != null;
    this.settingManagerProvider = settingManagerProvider;
    assert toastManagerProvider != null;
    this.toastManagerProvider = toastManagerProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<SettingManager> settingManagerProvider, Provider<ToastManager> toastManagerProvider) {
    return new SettingsActivity_MembersInjector(settingManagerProvider, toastManagerProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settingManager = settingManagerProvider.get();
    instance.toastManager = toastManagerProvider.get();
  }
}
