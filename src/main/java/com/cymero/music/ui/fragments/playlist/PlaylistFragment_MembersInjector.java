/*
 * Sets two fields on a PlaylistFragment from providers stored at construction. injectMembers
 * fetches one value from each provider and writes them through static setters, shared prefs before
 * the songs data source.
 */
package com.cymero.music.ui.fragments.playlist;

import com.cymero.music.data.local.SongsDatasource;
import com.cymero.music.preferences.SharedPrefs;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PlaylistFragment_MembersInjector implements MembersInjector<PlaylistFragment> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<SongsDatasource> songsDatasourceProvider;

  public PlaylistFragment_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songsDatasourceProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.songsDatasourceProvider = songsDatasourceProvider;
  }

  public static MembersInjector<PlaylistFragment> create(
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songsDatasourceProvider) {
    return new PlaylistFragment_MembersInjector(sharedPrefsProvider, songsDatasourceProvider);
  }

  /**
   * Accepts javax.inject providers and adapts each with Providers.asDaggerProvider, so the same
   * constructor serves both factories.
   */
  public static MembersInjector<PlaylistFragment> create(
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider,
      javax.inject.Provider<SongsDatasource> songsDatasourceProvider) {
    return new PlaylistFragment_MembersInjector(Providers.asDaggerProvider(sharedPrefsProvider), Providers.asDaggerProvider(songsDatasourceProvider));
  }

  @Override
  public void injectMembers(PlaylistFragment instance) {
    // Providers are read here for the first time, once each per call. A failing second get()
    // leaves sharedPrefs written and songsDatasource unchanged.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectSongsDatasource(instance, songsDatasourceProvider.get());
  }

  public static void injectSharedPrefs(PlaylistFragment instance, SharedPrefs sharedPrefs) {
    // The field is assigned directly, so it must not be private in PlaylistFragment. The static
    // form can set this one field alone.
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectSongsDatasource(PlaylistFragment instance,
      SongsDatasource songsDatasource) {
    instance.songsDatasource = songsDatasource;
  }
}
