/*
 * Creates SongDaoPlayListRepository objects from providers of a Context, a SongDao and
 * SharedPrefs. Each get() call resolves all three providers and builds a fresh repository through
 * newInstance, which can also be called on its own with plain values. Factories are made through
 * create, which takes either dagger.internal providers directly or javax.inject providers wrapped
 * by Providers.asDaggerProvider.
 */
package com.cymero.music.data.repository;

import android.content.Context;

import com.cymero.music.data.local.db.SongDao;
import com.cymero.music.preferences.SharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SongDaoPlayListRepository_Factory implements Factory<SongDaoPlayListRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<SongDao> songDaoProvider;

  private final Provider<SharedPrefs> preferencesDataSourceProvider;

  public SongDaoPlayListRepository_Factory(Provider<Context> contextProvider,
      Provider<SongDao> songDaoProvider, Provider<SharedPrefs> preferencesDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.songDaoProvider = songDaoProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  @Override
  public SongDaoPlayListRepository get() {
    // No result is stored, so two get() calls build two separate repositories even if the
    // providers hand back the same dependency objects.
    return newInstance(contextProvider.get(), songDaoProvider.get(), preferencesDataSourceProvider.get());
  }

  public static SongDaoPlayListRepository_Factory create(Provider<Context> contextProvider,
      Provider<SongDao> songDaoProvider, Provider<SharedPrefs> preferencesDataSourceProvider) {
    return new SongDaoPlayListRepository_Factory(contextProvider, songDaoProvider, preferencesDataSourceProvider);
  }

  public static SongDaoPlayListRepository_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SongDao> songDaoProvider,
      javax.inject.Provider<SharedPrefs> preferencesDataSourceProvider) {
    // Wrapping each javax.inject provider lets both create overloads share the one constructor,
    // which stores dagger.internal providers.
    return new SongDaoPlayListRepository_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(songDaoProvider), Providers.asDaggerProvider(preferencesDataSourceProvider));
  }

  public static SongDaoPlayListRepository newInstance(Context context, SongDao songDao,
      SharedPrefs preferencesDataSource) {
    return new SongDaoPlayListRepository(context, songDao, preferencesDataSource);
  }
}
