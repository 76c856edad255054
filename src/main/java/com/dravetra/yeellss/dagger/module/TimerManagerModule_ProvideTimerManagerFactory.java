/*
 * Lets the dependency graph obtain a TimerManager on demand by wrapping the module and a Context
 * provider. The static create method builds the factory, and each get call fetches a Context and
 * hands it to the module's provides method.
 */
package com.dravetra.yeellss.dagger.module;

import android.content.Context;

import com.dravetra.yeellss.ui.main.TimerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimerManagerModule_ProvideTimerManagerFactory implements Factory<TimerManager> {
  private final TimerManagerModule module;
  private final Provider<Context> contextProvider;

  public TimerManagerModule_ProvideTimerManagerFactory(TimerManagerModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimerManager get() {  
    // A null result raises NullPointerException with this message, so the graph never holds a null
    // TimerManager.
    return Preconditions.checkNotNull(
        module.provideTimerManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimerManager> create(TimerManagerModule module, Provider<Context> contextProvider) {  
    return new TimerManagerModule_ProvideTimerManagerFactory(module, contextProvider);
  }
}
