/*
 * Dagger members injector that fills MainPresenter's five @Inject fields from providers. It sets
 * the package-private fields directly, which works because it sits in the same package, and
 * onCreate's inject call is what triggers it.
 */
package com.dravetra.yeellss.ui.main;

import com.dravetra.yeellss.advertising.AdvertisingManager;
import com.dravetra.yeellss.utils.SettingManager;
import com.dravetra.yeellss.utils.SoundManager;
import com.dravetra.yeellss.utils.ToastManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ToastManager> toastManagerProvider;

  private final Provider<AdvertisingManager> advertisingManagerProvider;

  private final Provider<TimerManager> timerManagerProvider;

  public MainPresenter_MembersInjector(
      Provider<SoundManager> soundManagerProvider,
      Provider<SettingManager> settingManagerProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<TimerManager> timerManagerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and only fails when injectMembers calls get on it.
    assert soundManagerProvider != null;
    this.soundManagerProvider = soundManagerProvider;
    assert settingManagerProvider != null;
    this.settingManagerProvider = settingManagerProvider;
    assert toastManagerProvider != null;
    this.toastManagerProvider = toastManagerProvider;
    assert advertisingManagerProvider != null;
    this.advertisingManagerProvider = advertisingManagerProvider;
    assert timerManagerProvider != null;
    this.timerManagerProvider = timerManagerProvider;
  }

  /**
   * Static factory that forwards the five providers unchanged to the constructor.
   */
  public static MembersInjector<MainPresenter> create(
      Provider<SoundManager> soundManagerProvider,
      Provider<SettingManager> settingManagerProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<TimerManager> timerManagerProvider) {
    return new MainPresenter_MembersInjector(
        soundManagerProvider,
        settingManagerProvider,
        toastManagerProvider,
        advertisingManagerProvider,
        timerManagerProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // A null instance fails fast with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so whether the presenter gets a shared or a new manager
    // depends on each provider's scope.
    instance.soundManager = soundManagerProvider.get();
    instance.settingManager = settingManagerProvider.get();
    instance.toastManager = toastManagerProvider.get();
    instance.advertisingManager = advertisingManagerProvider.get();
    instance.timerManager = timerManagerProvider.get();
  }
}
