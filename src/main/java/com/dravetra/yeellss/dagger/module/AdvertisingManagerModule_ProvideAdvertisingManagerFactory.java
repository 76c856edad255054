/*
 * Lets the dependency graph obtain an AdvertisingManager on demand by wrapping the module and a
 * Context provider. The static create method builds the factory, and each get call asks the
 * provider for a Context and passes it to the module's provides method.
 */
package com.dravetra.yeellss.dagger.module;

import android.content.Context;

import com.dravetra.yeellss.advertising.AdvertisingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvertisingManagerModule_ProvideAdvertisingManagerFactory implements Factory<AdvertisingManager> {
  private final AdvertisingManagerModule module;
  private final Provider<Context> contextProvider;

  /**
   * These asserts only check when Java assertions are enabled; otherwise a null argument is stored
   * and only fails later, inside get.
   */
  public AdvertisingManagerModule_ProvideAdvertisingManagerFactory(AdvertisingManagerModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdvertisingManager get() {  
    // A null from the module raises NullPointerException with this message instead of entering the
    // graph.
    return Preconditions.checkNotNull(
        module.provideAdvertisingManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdvertisingManager> create(AdvertisingManagerModule module, Provider<Context> contextProvider) {  
    return new AdvertisingManagerModule_ProvideAdvertisingManagerFactory(module, contextProvider);
  }
}
