/*
 * Lets the dependency graph obtain a MainPresenter on demand by wrapping the module and a Context
 * provider. The static create method builds the factory, and each get call fetches a Context and
 * hands it to the module's provides method.
 */
package com.dravetra.yeellss.dagger.module;

import android.content.Context;

import com.dravetra.yeellss.ui.main.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final PresenterModule module;
  private final Provider<Context> contextProvider;

  public PresenterModule_ProvideMainPresenterFactory(PresenterModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainPresenter get() {  
    // A null result raises NullPointerException with this message, so callers never receive a null
    // presenter.
    return Preconditions.checkNotNull(
        module.provideMainPresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainPresenter> create(PresenterModule module, Provider<Context> contextProvider) {  
    return new PresenterModule_ProvideMainPresenterFactory(module, contextProvider);
  }
}
