/*
 * Dagger members injector that sets the sharedPrefs field of an AddSongsToPlaylistActivity. It
 * keeps one provider, set by the constructor or either create overload. injectMembers fetches a
 * value from that provider on each call and stores it through the static setter.
 */
package com.cymero.music.ui.activity;

import com.cymero.music.preferences.SharedPrefs;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddSongsToPlaylistActivity_MembersInjector implements MembersInjector<AddSongsToPlaylistActivity> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  public AddSongsToPlaylistActivity_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<AddSongsToPlaylistActivity> create(
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new AddSongsToPlaylistActivity_MembersInjector(sharedPrefsProvider);
  }

  public static MembersInjector<AddSongsToPlaylistActivity> create(
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider) {
    // The javax.inject overload wraps its provider with Providers.asDaggerProvider before building
    // the injector.
    return new AddSongsToPlaylistActivity_MembersInjector(Providers.asDaggerProvider(sharedPrefsProvider));
  }

  @Override
  public void injectMembers(AddSongsToPlaylistActivity instance) {
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  /**
   * Plain field assignment, usable without an injector; it replaces any value already there.
   */
  public static void injectSharedPrefs(AddSongsToPlaylistActivity instance,
      SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
