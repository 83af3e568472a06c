/*
 * Dagger members injector that sets the sharedPrefs field of a PremiumActivity. Either create
 * overload builds it around one provider. injectMembers asks that provider for a value on every
 * call and assigns it through the static setter.
 */
package com.cymero.music.ui.activities.premium;

import com.cymero.music.preferences.SharedPrefs;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PremiumActivity_MembersInjector implements MembersInjector<PremiumActivity> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  public PremiumActivity_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<PremiumActivity> create(
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new PremiumActivity_MembersInjector(sharedPrefsProvider);
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider, so both provider kinds reach
   * the same constructor.
   */
  public static MembersInjector<PremiumActivity> create(
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider) {
    return new PremiumActivity_MembersInjector(Providers.asDaggerProvider(sharedPrefsProvider));
  }

  @Override
  public void injectMembers(PremiumActivity instance) {
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; it overwrites any earlier value.
   */
  public static void injectSharedPrefs(PremiumActivity instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
