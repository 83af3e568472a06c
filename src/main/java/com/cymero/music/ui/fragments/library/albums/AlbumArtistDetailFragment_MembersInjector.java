/*
 * Sets the sharedPrefs and songDataSource fields of an AlbumArtistDetailFragment. The injector
 * holds one Dagger provider per field. injectMembers reads each provider once and passes the
 * values to two static setters, which callers may also use directly with values they already hold.
 */
package com.cymero.music.ui.fragments.library.albums;

import com.cymero.music.data.local.SongsDatasource;
import com.cymero.music.preferences.SharedPrefs;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AlbumArtistDetailFragment_MembersInjector implements MembersInjector<AlbumArtistDetailFragment> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<SongsDatasource> songDataSourceProvider;

  public AlbumArtistDetailFragment_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songDataSourceProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.songDataSourceProvider = songDataSourceProvider;
  }

  public static MembersInjector<AlbumArtistDetailFragment> create(
      Provider<SharedPrefs> sharedPrefsProvider, Provider<SongsDatasource> songDataSourceProvider) {
    return new AlbumArtistDetailFragment_MembersInjector(sharedPrefsProvider, songDataSourceProvider);
  }

  public static MembersInjector<AlbumArtistDetailFragment> create(
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider,
      javax.inject.Provider<SongsDatasource> songDataSourceProvider) {
    // Both javax.inject.Provider arguments are adapted with Providers.asDaggerProvider before
    // reaching the constructor, so the fields always hold dagger.internal.Provider instances.
    return new AlbumArtistDetailFragment_MembersInjector(Providers.asDaggerProvider(sharedPrefsProvider), Providers.asDaggerProvider(songDataSourceProvider));
  }

  @Override
  public void injectMembers(AlbumArtistDetailFragment instance) {
    // Shared preferences are injected before the data source. Each call to injectMembers asks both
    // providers again, and nothing checks their results for null.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectSongDataSource(instance, songDataSourceProvider.get());
  }

  public static void injectSharedPrefs(AlbumArtistDetailFragment instance, SharedPrefs sharedPrefs) {
    // Writes the field directly, so it needs package-level or wider access in the fragment.
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectSongDataSource(AlbumArtistDetailFragment instance,
      SongsDatasource songDataSource) {
    instance.songDataSource = songDataSource;
  }
}
