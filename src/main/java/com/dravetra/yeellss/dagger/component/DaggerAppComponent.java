/*
 * Builds one object graph for the app with the Dagger library. builder() collects module
 * instances, build() fills in defaults, and the constructor's initialize step wires module
 * factories into providers and per-type member injectors. All eight providers are wrapped in
 * DoubleCheck, so within one component each managed object (context, presenter, settings,
 * advertising, toast, sound, timer, shared preferences) is created on first request and then
 * shared by everything injected from that component. The getters and inject methods only forward
 * to these stored providers and injectors, so all wiring happens once, at construction.
 */
package com.dravetra.yeellss.dagger.component;

import android.content.Context;

import com.dravetra.yeellss.advertising.AdvertisingManager;
import com.dravetra.yeellss.advertising.base.BaseAdvertising;
import com.dravetra.yeellss.advertising.base.BaseAdvertising_MembersInjector;
import com.dravetra.yeellss.dagger.module.AdvertisingManagerModule;
import com.dravetra.yeellss.dagger.module.AdvertisingManagerModule_ProvideAdvertisingManagerFactory;
import com.dravetra.yeellss.dagger.module.AppModule;
import com.dravetra.yeellss.dagger.module.AppModule_ProvideContextFactory;
import com.dravetra.yeellss.dagger.module.PresenterModule;
import com.dravetra.yeellss.dagger.module.PresenterModule_ProvideMainPresenterFactory;
import com.dravetra.yeellss.dagger.module.SettingManagerModule;
import com.dravetra.yeellss.dagger.module.SettingManagerModule_ProvideSettingManagerFactory;
import com.dravetra.yeellss.dagger.module.SharedPreferenceManagerModule;
import com.dravetra.yeellss.dagger.module.SharedPreferenceManagerModule_ProvideSharedPreferenceManagerFactory;
import com.dravetra.yeellss.dagger.module.SoundManagerModule;
import com.dravetra.yeellss.dagger.module.SoundManagerModule_ProvideSoundManagerFactory;
import com.dravetra.yeellss.dagger.module.TimerManagerModule;
import com.dravetra.yeellss.dagger.module.TimerManagerModule_ProvideTimerManagerFactory;
import com.dravetra.yeellss.dagger.module.ToastModule;
import com.dravetra.yeellss.dagger.module.ToastModule_ProvideToastManagerFactory;
import com.dravetra.yeellss.preference.SharedPreferenceManager;
import com.dravetra.yeellss.ui.DebugOptionsActivity;
import com.dravetra.yeellss.ui.DebugOptionsActivity_MembersInjector;
import com.dravetra.yeellss.ui.EmailOkActivity;
import com.dravetra.yeellss.ui.EmailOkActivity_MembersInjector;
import com.dravetra.yeellss.ui.GiftActivity;
import com.dravetra.yeellss.ui.GiftActivity_MembersInjector;
import com.dravetra.yeellss.ui.RedeemActivity;
import com.dravetra.yeellss.ui.RedeemActivity_MembersInjector;
import com.dravetra.yeellss.ui.RouletteActivity;
import com.dravetra.yeellss.ui.RouletteActivity_MembersInjector;
import com.dravetra.yeellss.ui.SettingsActivity;
import com.dravetra.yeellss.ui.SettingsActivity_MembersInjector;
import com.dravetra.yeellss.ui.StartActivity;
import com.dravetra.yeellss.ui.StartActivity_MembersInjector;
import com.dravetra.yeellss.ui.main.MainActivity;
import com.dravetra.yeellss.ui.main.MainActivity_MembersInjector;
import com.dravetra.yeellss.ui.main.MainPresenter;
import com.dravetra.yeellss.ui.main.MainPresenter_MembersInjector;
import com.dravetra.yeellss.ui.main.TimerManager;
import com.dravetra.yeellss.ui.main.TimerManager_MembersInjector;
import com.dravetra.yeellss.utils.SettingManager;
import com.dravetra.yeellss.utils.SoundManager;
import com.dravetra.yeellss.utils.ToastManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the Context obtained from AppModule. Six of the providers below take it as input; the
   * toast provider does not.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Scoped presenter: MainActivity's injector draws from this provider, so two MainActivity
   * instances injected by the same component receive the same MainPresenter object.
   */
  private Provider<MainPresenter> provideMainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<SettingManager> provideSettingManagerProvider;

  private Provider<AdvertisingManager> provideAdvertisingManagerProvider;

  private Provider<ToastManager> provideToastManagerProvider;

  private MembersInjector<RouletteActivity> rouletteActivityMembersInjector;

  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

  private MembersInjector<GiftActivity> giftActivityMembersInjector;

  private MembersInjector<EmailOkActivity> emailOkActivityMembersInjector;

  private MembersInjector<RedeemActivity> redeemActivityMembersInjector;

  private MembersInjector<StartActivity> startActivityMembersInjector;

  private MembersInjector<DebugOptionsActivity> debugOptionsActivityMembersInjector;

  private Provider<SoundManager> provideSoundManagerProvider;

  private Provider<TimerManager> provideTimerManagerProvider;

  /**
   * Used by inject(MainPresenter) to set a presenter's sound, setting, toast, advertising and
   * timer dependencies, each taken from a shared provider.
   */
  private MembersInjector<MainPresenter> mainPresenterMembersInjector;

  /**
   * Only BaseAdvertising's injector reads this provider.
   */
  private Provider<SharedPreferenceManager> provideSharedPreferenceManagerProvider;

  private MembersInjector<BaseAdvertising> baseAdvertisingMembersInjector;

  private MembersInjector<TimerManager> timerManagerMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already required appModule and
   * replaced any other missing module with a default; the assert runs only when assertions are
   * enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create(...) call receives the current value of the provider fields it
   * depends on. A provider must therefore be assigned before any factory or injector that takes
   * it; moving provideContextProvider below its users would hand them null. DoubleCheck.provider
   * memoizes a factory, so its first get() creates the object and later get() calls return that
   * same one.
   */
  private void initialize(final Builder builder) {
    // The context is taken from appModule once and then reused by the presenter, setting,
    // advertising, sound, timer and shared-preference factories.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.provideMainPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideMainPresenterFactory.create(
                builder.presenterModule, provideContextProvider));
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(provideMainPresenterProvider);
    this.provideSettingManagerProvider =
        DoubleCheck.provider(
            SettingManagerModule_ProvideSettingManagerFactory.create(
                builder.settingManagerModule, provideContextProvider));
    this.provideAdvertisingManagerProvider =
        DoubleCheck.provider(
            AdvertisingManagerModule_ProvideAdvertisingManagerFactory.create(
                builder.advertisingManagerModule, provideContextProvider));
    this.provideToastManagerProvider =
        DoubleCheck.provider(
            ToastModule_ProvideToastManagerFactory.create(builder.toastModule));
    // Injectors are not memoized; each injectMembers call sets the target's fields anew. The
    // values come from the shared providers, so a RouletteActivity and a SettingsActivity end up
    // holding the same SettingManager and ToastManager objects.
    this.rouletteActivityMembersInjector =
        RouletteActivity_MembersInjector.create(
            provideSettingManagerProvider,
            provideAdvertisingManagerProvider,
            provideToastManagerProvider);
    this.settingsActivityMembersInjector =
        SettingsActivity_MembersInjector.create(
            provideSettingManagerProvider, provideToastManagerProvider);
    this.giftActivityMembersInjector =
        GiftActivity_MembersInjector.create(
            provideSettingManagerProvider, provideAdvertisingManagerProvider);
    this.emailOkActivityMembersInjector =
        EmailOkActivity_MembersInjector.create(
            provideSettingManagerProvider,
            provideAdvertisingManagerProvider,
            provideToastManagerProvider);
    this.redeemActivityMembersInjector =
        RedeemActivity_MembersInjector.create(
            provideSettingManagerProvider,
            provideAdvertisingManagerProvider,
            provideToastManagerProvider);
    this.startActivityMembersInjector =
        StartActivity_MembersInjector.create(
            provideAdvertisingManagerProvider, provideSettingManagerProvider);
    this.debugOptionsActivityMembersInjector =
        DebugOptionsActivity_MembersInjector.create(provideSettingManagerProvider);
    // Sound and timer providers only need to exist before the MainPresenter and TimerManager
    // injectors below, which are their sole users in this method.
    this.provideSoundManagerProvider =
        DoubleCheck.provider(
            SoundManagerModule_ProvideSoundManagerFactory.create(
                builder.soundManagerModule, provideContextProvider));
    this.provideTimerManagerProvider =
        DoubleCheck.provider(
            TimerManagerModule_ProvideTimerManagerFactory.create(
                builder.timerManagerModule, provideContextProvider));
    this.mainPresenterMembersInjector =
        MainPresenter_MembersInjector.create(
            provideSoundManagerProvider,
            provideSettingManagerProvider,
            provideToastManagerProvider,
            provideAdvertisingManagerProvider,
            provideTimerManagerProvider);
    this.provideSharedPreferenceManagerProvider =
        DoubleCheck.provider(
            SharedPreferenceManagerModule_ProvideSharedPreferenceManagerFactory.create(
                builder.sharedPreferenceManagerModule, provideContextProvider));
    this.baseAdvertisingMembersInjector =
        BaseAdvertising_MembersInjector.create(provideSharedPreferenceManagerProvider);
    // inject(TimerManager) fills the fields of whatever TimerManager the caller passes, drawing on
    // the setting, toast and sound providers.
    this.timerManagerMembersInjector =
        TimerManager_MembersInjector.create(
            provideSettingManagerProvider, provideToastManagerProvider, provideSoundManagerProvider);
  }

  /**
   * Returns the same SettingManager on every call, and it is the same instance that the
   * activities, MainPresenter and TimerManager receive from this component.
   */
  @Override
  public SettingManager getSettingsManager() {
    return provideSettingManagerProvider.get();
  }

  /**
   * Returns the component's single ToastManager, created on the first call by this getter or by
   * any injection that needs it.
   */
  @Override
  public ToastManager getToastManager() {
    return provideToastManagerProvider.get();
  }

  /**
   * Each inject method forwards to the injector built in initialize. Passing an object that was
   * already injected sets its fields again, from the same shared instances.
   */
  @Override
  public void inject(RouletteActivity activity) {
    rouletteActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GiftActivity activity) {
    giftActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EmailOkActivity activity) {
    emailOkActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingsActivity activity) {
    settingsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RedeemActivity activity) {
    redeemActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(StartActivity startActivity) {
    startActivityMembersInjector.injectMembers(startActivity);
  }

  @Override
  public void inject(TimerManager timerManager) {
    timerManagerMembersInjector.injectMembers(timerManager);
  }

  @Override
  public void inject(MainPresenter mainPresenter) {
    mainPresenterMembersInjector.injectMembers(mainPresenter);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(DebugOptionsActivity activity) {
    debugOptionsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BaseAdvertising baseAdvertising) {
    baseAdvertisingMembersInjector.injectMembers(baseAdvertising);
  }

  /**
   * Collects module instances before construction. Only appModule, settingManagerModule,
   * advertisingManagerModule and sharedPreferenceManagerModule have setters, so the presenter,
   * toast, sound and timer modules are always the default instances created in build().
   */
  public static final class Builder {
    private AppModule appModule;

    private PresenterModule presenterModule;

    private SettingManagerModule settingManagerModule;

    private AdvertisingManagerModule advertisingManagerModule;

    private ToastModule toastModule;

    private SoundManagerModule soundManagerModule;

    private TimerManagerModule timerManagerModule;

    private SharedPreferenceManagerModule sharedPreferenceManagerModule;

    private Builder() {}

    /**
     * Throws IllegalStateException when appModule was never set, since the context provider and
     * everything built on it need that module; any other module still null gets a new default
     * instance. Defaults are stored back into the builder, so calling build() twice yields two
     * components that share module objects but each hold their own memoized instances.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (settingManagerModule == null) {
        this.settingManagerModule = new SettingManagerModule();
      }
      if (advertisingManagerModule == null) {
        this.advertisingManagerModule = new AdvertisingManagerModule();
      }
      if (toastModule == null) {
        this.toastModule = new ToastModule();
      }
      if (soundManagerModule == null) {
        this.soundManagerModule = new SoundManagerModule();
      }
      if (timerManagerModule == null) {
        this.timerManagerModule = new TimerManagerModule();
      }
      if (sharedPreferenceManagerModule == null) {
        this.sharedPreferenceManagerModule = new SharedPreferenceManagerModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws on null right at the setter, so a null module is rejected here instead
      // of being silently replaced by a default in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder settingManagerModule(SettingManagerModule settingManagerModule) {
      this.settingManagerModule = Preconditions.checkNotNull(settingManagerModule);
      return this;
    }

    public Builder advertisingManagerModule(AdvertisingManagerModule advertisingManagerModule) {
      this.advertisingManagerModule = Preconditions.checkNotNull(advertisingManagerModule);
      return this;
    }

    public Builder sharedPreferenceManagerModule(
        SharedPreferenceManagerModule sharedPreferenceManagerModule) {
      this.sharedPreferenceManagerModule = Preconditions.checkNotNull(sharedPreferenceManagerModule);
      return this;
    }
  }
}
