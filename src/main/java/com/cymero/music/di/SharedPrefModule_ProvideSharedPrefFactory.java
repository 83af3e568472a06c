/*
 * Supplies SharedPrefs by taking a Context from contextProvider on each get() and passing it to
 * SharedPrefModule.INSTANCE.provideSharedPref. The Context is fetched only when a value is
 * requested, and a null result from the module is raised as an exception.
 */
package com.cymero.music.di;

import android.content.Context;

import com.cymero.music.preferences.SharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SharedPrefModule_ProvideSharedPrefFactory implements Factory<SharedPrefs> {
  private final Provider<Context> contextProvider;

  public SharedPrefModule_ProvideSharedPrefFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefs get() {
    return provideSharedPref(contextProvider.get());
  }

  public static SharedPrefModule_ProvideSharedPrefFactory create(
      Provider<Context> contextProvider) {
    return new SharedPrefModule_ProvideSharedPrefFactory(contextProvider);
  }

  /**
   * Accepts a javax.inject.Provider and converts it with Providers.asDaggerProvider before
   * construction.
   */
  public static SharedPrefModule_ProvideSharedPrefFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new SharedPrefModule_ProvideSharedPrefFactory(Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Callers holding a Context can use this directly; it applies the same null check as get().
   */
  public static SharedPrefs provideSharedPref(Context context) {
    return Preconditions.checkNotNullFromProvides(SharedPrefModule.INSTANCE.provideSharedPref(context));
  }
}
