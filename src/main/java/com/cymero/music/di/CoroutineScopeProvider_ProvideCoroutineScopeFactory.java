/*
 * Hands out a CoroutineScope from CoroutineScopeProvider.INSTANCE through get() or the static
 * method, both rejecting a null result with an exception rather than returning it.
 */
package com.cymero.music.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeProvider_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScope();
  }

  public static CoroutineScopeProvider_ProvideCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(CoroutineScopeProvider.INSTANCE.provideCoroutineScope());
  }

  /**
   * The JVM initializes this holder once, on first use, giving every create() caller the same
   * instance.
   */
  private static final class InstanceHolder {
    static final CoroutineScopeProvider_ProvideCoroutineScopeFactory INSTANCE = new CoroutineScopeProvider_ProvideCoroutineScopeFactory();
  }
}
