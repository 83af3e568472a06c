/*
 * Fills the songDataSource and sharedPrefs fields of an existing SearchMusicFragment from two
 * Dagger providers stored at construction. Each injectMembers call takes one value from each
 * provider and passes it to a static setter that writes the field directly, so those fields must
 * be reachable from this package. Calling it again overwrites both fields with fresh provider
 * results.
 */
package com.cymero.music.ui.fragments.search;

import com.cymero.music.data.local.SongsDatasource;
import com.cymero.music.preferences.SharedPrefs;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchMusicFragment_MembersInjector implements MembersInjector<SearchMusicFragment> {
  private final Provider<SongsDatasource> songDataSourceProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  public SearchMusicFragment_MembersInjector(Provider<SongsDatasource> songDataSourceProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.songDataSourceProvider = songDataSourceProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<SearchMusicFragment> create(
      Provider<SongsDatasource> songDataSourceProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new SearchMusicFragment_MembersInjector(songDataSourceProvider, sharedPrefsProvider);
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider, so callers holding either
   * provider type get the same injector.
   */
  public static MembersInjector<SearchMusicFragment> create(
      javax.inject.Provider<SongsDatasource> songDataSourceProvider,
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider) {
    return new SearchMusicFragment_MembersInjector(Providers.asDaggerProvider(songDataSourceProvider), Providers.asDaggerProvider(sharedPrefsProvider));
  }

  @Override
  public void injectMembers(SearchMusicFragment instance) {
    // Neither setter reads the other field, so setting songDataSource first does not change the
    // outcome.
    injectSongDataSource(instance, songDataSourceProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static void injectSongDataSource(SearchMusicFragment instance,
      SongsDatasource songDataSource) {
    instance.songDataSource = songDataSource;
  }

  public static void injectSharedPrefs(SearchMusicFragment instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
