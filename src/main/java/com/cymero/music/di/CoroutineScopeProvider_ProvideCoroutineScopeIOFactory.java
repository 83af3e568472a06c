/*
 * Supplies the CoroutineScope made by provideCoroutineScopeIO on CoroutineScopeProvider.INSTANCE;
 * get() forwards to the static method, which throws if the module returns null.
 */
package com.cymero.music.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeProvider_ProvideCoroutineScopeIOFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScopeIO();
  }

  public static CoroutineScopeProvider_ProvideCoroutineScopeIOFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutineScopeIO() {
    return Preconditions.checkNotNullFromProvides(CoroutineScopeProvider.INSTANCE.provideCoroutineScopeIO());
  }

  /**
   * Lazy holder: the shared factory is created when create() first touches this class, not at load
   * of the outer one.
   */
  private static final class InstanceHolder {
    static final CoroutineScopeProvider_ProvideCoroutineScopeIOFactory INSTANCE = new CoroutineScopeProvider_ProvideCoroutineScopeIOFactory();
  }
}
