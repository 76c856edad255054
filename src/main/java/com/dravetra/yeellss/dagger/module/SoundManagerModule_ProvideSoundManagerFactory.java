/*
 * Lets the dependency graph obtain a SoundManager on demand by wrapping the module and a Context
 * provider. The static create method builds the factory, and each get call fetches a Context and
 * hands it to the module's provides method.
 */
package com.dravetra.yeellss.dagger.module;

import android.content.Context;

import com.dravetra.yeellss.utils.SoundManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SoundManagerModule_ProvideSoundManagerFactory implements Factory<SoundManager> {
  private final SoundManagerModule module;
  private final Provider<Context> contextProvider;

  public SoundManagerModule_ProvideSoundManagerFactory(SoundManagerModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SoundManager get() {  
    // A null result raises NullPointerException with this message, so the graph never holds a null
    // SoundManager.
    return Preconditions.checkNotNull(
        module.provideSoundManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SoundManager> create(SoundManagerModule module, Provider<Context> contextProvider) {  
    return new SoundManagerModule_ProvideSoundManagerFactory(module, contextProvider);
  }
}
