/*
 * Lets the dependency graph obtain a ToastManager on demand through the module alone. Since the
 * provides method has no parameters, get just calls it.
 */
package com.dravetra.yeellss.dagger.module;

import com.dravetra.yeellss.utils.ToastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToastModule_ProvideToastManagerFactory implements Factory<ToastManager> {
  private final ToastModule module;

  public ToastModule_ProvideToastManagerFactory(ToastModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ToastManager get() {  
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideToastManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToastManager> create(ToastModule module) {  
    return new ToastModule_ProvideToastManagerFactory(module);
  }
}
