/*
 * Sets the preference manager field of a BaseAdvertising instance from a provider, asking the
 * provider once for each injectMembers call. A null instance throws NullPointerException before
 * any field is touched.
 */
package com.dravetra.yeellss.advertising.base;

import com.dravetra.yeellss.preference.SharedPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAdvertising_MembersInjector implements MembersInjector<BaseAdvertising> {
  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  public BaseAdvertising_MembersInjector(
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    // This check only runs when assertions are enabled; without them a null provider fails later,
    // at the first injection.
    assert sharedPreferenceManagerProvider != null;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  public static MembersInjector<BaseAdvertising> create(
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    return new BaseAdvertising_MembersInjector(sharedPreferenceManagerProvider);
  }

  @Override
  public void injectMembers(BaseAdvertising instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferenceManager = sharedPreferenceManagerProvider.get();
  }
}
