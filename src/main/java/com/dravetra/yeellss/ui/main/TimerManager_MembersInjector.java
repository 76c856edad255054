/*
 * Sets the settings, toast and sound helper fields of a TimerManager from three providers passed
 * to the constructor or to the static create factory. injectMembers first rejects a null target
 * with NullPointerException. It then calls get on each provider once per call, in the order
 * settings, toast, sound, and writes each result straight into the matching field, so those fields
 * must be visible to this package.
 */
package com.dravetra.yeellss.ui.main;

import com.dravetra.yeellss.utils.SettingManager;
import com.dravetra.yeellss.utils.SoundManager;
import com.dravetra.yeellss.utils.ToastManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerManager_MembersInjector implements MembersInjector<TimerManager> {
  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ToastManager> toastManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  public TimerManager_MembersInjector(
      Provider<SettingManager> settingManagerProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<SoundManager> soundManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with NullPointerException at its first get.
    assert settingManagerProvider != null;
    this.settingManagerProvider = settingManagerProvider;
    assert toastManagerProvider != null;
    this.toastManagerProvider = toastManagerProvider;
    assert soundManagerProvider != null;
    this.soundManagerProvider = soundManagerProvider;
  }

  public static MembersInjector<TimerManager> create(
      Provider<SettingManager> settingManagerProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<SoundManager> soundManagerProvider) {
    return new TimerManager_MembersInjector(
        settingManagerProvider, toastManagerProvider, soundManagerProvider);
  }

  @Override
  public void injectMembers(TimerManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settingManager = settingManagerProvider.get();
    instance.toastManager = toastManagerProvider.get();
    instance.soundManager = soundManagerProvider.get();
  }
}
