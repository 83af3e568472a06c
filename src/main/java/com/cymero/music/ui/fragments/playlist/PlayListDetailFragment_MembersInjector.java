/*
 * Sets two fields on a PlayListDetailFragment from providers saved at construction. injectMembers
 * reads each provider once and writes shared prefs first, then the songs data source, through
 * static setters.
 */
package com.cymero.music.ui.fragments.playlist;

import com.cymero.music.data.local.SongsDatasource;
import com.cymero.music.preferences.SharedPrefs;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PlayListDetailFragment_MembersInjector implements MembersInjector<PlayListDetailFragment> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<SongsDatasource> songsDatasourceProvider;

  public PlayListDetailFragment_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songsDatasourceProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.songsDatasourceProvider = songsDatasourceProvider;
  }

  public static MembersInjector<PlayListDetailFragment> create(
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songsDatasourceProvider) {
    return new PlayListDetailFragment_MembersInjector(sharedPrefsProvider, songsDatasourceProvider);
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider, so both factories build the same
   * injector.
   */
  public static MembersInjector<PlayListDetailFragment> create(
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider,
      javax.inject.Provider<SongsDatasource> songsDatasourceProvider) {
    return new PlayListDetailFragment_MembersInjector(Providers.asDaggerProvider(sharedPrefsProvider), Providers.asDaggerProvider(songsDatasourceProvider));
  }

  @Override
  public void injectMembers(PlayListDetailFragment instance) {
    // A null instance still lets sharedPrefsProvider.get() run before the write throws
    // NullPointerException. A throwing second provider leaves sharedPrefs already assigned.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectSongsDatasource(instance, songsDatasourceProvider.get());
  }

  public static void injectSharedPrefs(PlayListDetailFragment instance, SharedPrefs sharedPrefs) {
    // The field must stay non-private in PlayListDetailFragment for this direct write to compile.
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectSongsDatasource(PlayListDetailFragment instance,
      SongsDatasource songsDatasource) {
    instance.songsDatasource = songsDatasource;
  }
}
