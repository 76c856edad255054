/*
 * Lets the dependency graph obtain a SettingManager on demand by wrapping the module and a Context
 * provider. The static create method builds the factory, and each get call fetches a Context and
 * passes it to the module.
 */
package com.dravetra.yeellss.dagger.module;

import android.content.Context;

import com.dravetra.yeellss.utils.SettingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingManagerModule_ProvideSettingManagerFactory implements Factory<SettingManager> {
  private final SettingManagerModule module;
  private final Provider<Context> contextProvider;

  public SettingManagerModule_ProvideSettingManagerFactory(SettingManagerModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingManager get() {  
    // If the module returns null, this throws NullPointerException with the message instead of
    // handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideSettingManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingManager> create(SettingManagerModule module, Provider<Context> contextProvider) {  
    return new SettingManagerModule_ProvideSettingManagerFactory(module, contextProvider);
  }
}
