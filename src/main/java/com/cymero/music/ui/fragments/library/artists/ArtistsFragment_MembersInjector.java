/*
 * Assigns the sharedPrefs and songDataSource fields of an ArtistsFragment from two Dagger
 * providers. create builds the injector, then injectMembers fetches a value from each provider and
 * routes it through a static setter that writes the field.
 */
package com.cymero.music.ui.fragments.library.artists;

import com.cymero.music.data.local.SongsDatasource;
import com.cymero.music.preferences.SharedPrefs;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ArtistsFragment_MembersInjector implements MembersInjector<ArtistsFragment> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<SongsDatasource> songDataSourceProvider;

  public ArtistsFragment_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songDataSourceProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.songDataSourceProvider = songDataSourceProvider;
  }

  public static MembersInjector<ArtistsFragment> create(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songDataSourceProvider) {
    return new ArtistsFragment_MembersInjector(sharedPrefsProvider, songDataSourceProvider);
  }

  public static MembersInjector<ArtistsFragment> create(
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider,
      javax.inject.Provider<SongsDatasource> songDataSourceProvider) {
    // The javax.inject providers are converted with Providers.asDaggerProvider, so both create
    // overloads end with the same field types.
    return new ArtistsFragment_MembersInjector(Providers.asDaggerProvider(sharedPrefsProvider), Providers.asDaggerProvider(songDataSourceProvider));
  }

  @Override
  public void injectMembers(ArtistsFragment instance) {
    // Fetches a value from each provider on every call, preferences before the data source.
    // Neither the providers nor their results are checked for null.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectSongDataSource(instance, songDataSourceProvider.get());
  }

  public static void injectSharedPrefs(ArtistsFragment instance, SharedPrefs sharedPrefs) {
    // The static setter assigns the field directly, so the field cannot be private to the
    // fragment.
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectSongDataSource(ArtistsFragment instance,
      SongsDatasource songDataSource) {
    instance.songDataSource = songDataSource;
  }
}
