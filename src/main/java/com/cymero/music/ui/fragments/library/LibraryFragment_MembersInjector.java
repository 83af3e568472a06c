/*
 * Fills the sharedPrefs field of a LibraryFragment from a Dagger provider. injectMembers takes one
 * value from the provider and passes it to the static injectSharedPrefs setter.
 */
package com.cymero.music.ui.fragments.library;

import com.cymero.music.preferences.SharedPrefs;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LibraryFragment_MembersInjector implements MembersInjector<LibraryFragment> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  public LibraryFragment_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<LibraryFragment> create(
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new LibraryFragment_MembersInjector(sharedPrefsProvider);
  }

  public static MembersInjector<LibraryFragment> create(
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider) {
    // Adapts the javax.inject.Provider, so both create overloads store the same provider type.
    return new LibraryFragment_MembersInjector(Providers.asDaggerProvider(sharedPrefsProvider));
  }

  @Override
  public void injectMembers(LibraryFragment instance) {
    // Calls get() on every injection, and the result is assigned without a null check.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static void injectSharedPrefs(LibraryFragment instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
