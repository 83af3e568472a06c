/*
 * Populates the sharedPrefs and songDataSource fields of a GenresFragment. The injector keeps one
 * Dagger provider per dependency, and injectMembers requests a value from each and stores it
 * through the static setters, which can also be called directly.
 */
package com.cymero.music.ui.fragments.library.genres;

import com.cymero.music.data.local.SongsDatasource;
import com.cymero.music.preferences.SharedPrefs;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GenresFragment_MembersInjector implements MembersInjector<GenresFragment> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<SongsDatasource> songDataSourceProvider;

  public GenresFragment_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songDataSourceProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.songDataSourceProvider = songDataSourceProvider;
  }

  public static MembersInjector<GenresFragment> create(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songDataSourceProvider) {
    return new GenresFragment_MembersInjector(sharedPrefsProvider, songDataSourceProvider);
  }

  public static MembersInjector<GenresFragment> create(
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider,
      javax.inject.Provider<SongsDatasource> songDataSourceProvider) {
    // Adapts each javax.inject.Provider to a dagger.internal.Provider before constructing,
    // matching the other create overload.
    return new GenresFragment_MembersInjector(Providers.asDaggerProvider(sharedPrefsProvider), Providers.asDaggerProvider(songDataSourceProvider));
  }

  @Override
  public void injectMembers(GenresFragment instance) {
    // Both providers are queried once per injection, preferences first. A null result is stored as
    // is, and a null provider raises a NullPointerException.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectSongDataSource(instance, songDataSourceProvider.get());
  }

  public static void injectSharedPrefs(GenresFragment instance, SharedPrefs sharedPrefs) {
    // Direct assignment, so the fragment's field must be accessible within this package.
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectSongDataSource(GenresFragment instance, SongsDatasource songDataSource) {
    instance.songDataSource = songDataSource;
  }
}
