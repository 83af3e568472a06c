/*
 * Supplies a CoroutineScope to the dependency graph by delegating to
 * CoroutineScopeProvider.INSTANCE; get() and the static method share one path, and a null from the
 * module becomes a NullPointerException.
 */
package com.cymero.music.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeProvider_ProvideCoroutineScopeDefaultFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScopeDefault();
  }

  public static CoroutineScopeProvider_ProvideCoroutineScopeDefaultFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutineScopeDefault() {
    return Preconditions.checkNotNullFromProvides(CoroutineScopeProvider.INSTANCE.provideCoroutineScopeDefault());
  }

  /**
   * Loaded on the first create() call only, so the single stateless factory is built lazily and
   * once.
   */
  private static final class InstanceHolder {
    static final CoroutineScopeProvider_ProvideCoroutineScopeDefaultFactory INSTANCE = new CoroutineScopeProvider_ProvideCoroutineScopeDefaultFactory();
  }
}
