/*
 * Sets two fields on an AddPlaylistDetailFragment from stored providers. The providers come in
 * through the constructor or either create factory. The shared prefs value is fetched and assigned
 * before the songs data source.
 */
package com.cymero.music.ui.fragments.playlist;

import com.cymero.music.data.local.SongsDatasource;
import com.cymero.music.preferences.SharedPrefs;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddPlaylistDetailFragment_MembersInjector implements MembersInjector<AddPlaylistDetailFragment> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<SongsDatasource> songDataSourceProvider;

  public AddPlaylistDetailFragment_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songDataSourceProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.songDataSourceProvider = songDataSourceProvider;
  }

  public static MembersInjector<AddPlaylistDetailFragment> create(
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songDataSourceProvider) {
    return new AddPlaylistDetailFragment_MembersInjector(sharedPrefsProvider, songDataSourceProvider);
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider so they reach the same
   * constructor as the other factory.
   */
  public static MembersInjector<AddPlaylistDetailFragment> create(
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider,
      javax.inject.Provider<SongsDatasource> songDataSourceProvider) {
    return new AddPlaylistDetailFragment_MembersInjector(Providers.asDaggerProvider(sharedPrefsProvider), Providers.asDaggerProvider(songDataSourceProvider));
  }

  @Override
  public void injectMembers(AddPlaylistDetailFragment instance) {
    // Each provider's get() runs once per call. If the second get() throws, sharedPrefs has
    // already been written and songDataSource is left unchanged.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectSongDataSource(instance, songDataSourceProvider.get());
  }

  public static void injectSharedPrefs(AddPlaylistDetailFragment instance,
      SharedPrefs sharedPrefs) {
    // A direct write, so this field cannot be private in the fragment. The static setter can also
    // assign it without touching the data source provider.
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectSongDataSource(AddPlaylistDetailFragment instance,
      SongsDatasource songDataSource) {
    instance.songDataSource = songDataSource;
  }
}
