/*
 * Fills the sharedPrefs and songDataSource fields of an existing QueueMusicBottomSheet from two
 * Dagger providers stored at construction. Each injectMembers call takes one value from each
 * provider and passes it to a static setter that writes the field directly, so those fields must
 * be reachable from this package. Calling it again overwrites both fields with fresh provider
 * results.
 */
package com.cymero.music.ui.fragments.queue.modal;

import com.cymero.music.data.local.SongsDatasource;
import com.cymero.music.preferences.SharedPrefs;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class QueueMusicBottomSheet_MembersInjector implements MembersInjector<QueueMusicBottomSheet> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<SongsDatasource> songDataSourceProvider;

  public QueueMusicBottomSheet_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songDataSourceProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.songDataSourceProvider = songDataSourceProvider;
  }

  public static MembersInjector<QueueMusicBottomSheet> create(
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songDataSourceProvider) {
    return new QueueMusicBottomSheet_MembersInjector(sharedPrefsProvider, songDataSourceProvider);
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider, so callers holding either
   * provider type get the same injector.
   */
  public static MembersInjector<QueueMusicBottomSheet> create(
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider,
      javax.inject.Provider<SongsDatasource> songDataSourceProvider) {
    return new QueueMusicBottomSheet_MembersInjector(Providers.asDaggerProvider(sharedPrefsProvider), Providers.asDaggerProvider(songDataSourceProvider));
  }

  @Override
  public void injectMembers(QueueMusicBottomSheet instance) {
    // Neither setter reads the other field, so setting sharedPrefs before songDataSource does not
    // change the outcome.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectSongDataSource(instance, songDataSourceProvider.get());
  }

  public static void injectSharedPrefs(QueueMusicBottomSheet instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectSongDataSource(QueueMusicBottomSheet instance,
      SongsDatasource songDataSource) {
    instance.songDataSource = songDataSource;
  }
}
