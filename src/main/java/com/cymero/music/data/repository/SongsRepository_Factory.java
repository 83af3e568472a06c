/*
 * Builds SongsRepository objects from four providers: Context, SongsDatasource, SharedPrefs and
 * SongDao. get() resolves each provider once per call and passes the values to newInstance, which
 * calls the SongsRepository constructor. Nothing is cached, so each get() builds a new repository.
 * When the SongsDatasource provider is backed by a SongsDatasource_Factory, resolving it builds a
 * new SongsDatasource as well.
 */
package com.cymero.music.data.repository;

import android.content.Context;

import com.cymero.music.data.local.SongsDatasource;
import com.cymero.music.data.local.db.SongDao;
import com.cymero.music.preferences.SharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SongsRepository_Factory implements Factory<SongsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<SongsDatasource> songsDatasourceProvider;

  private final Provider<SharedPrefs> preferencesDataSourceProvider;

  private final Provider<SongDao> songDaoProvider;

  public SongsRepository_Factory(Provider<Context> contextProvider,
      Provider<SongsDatasource> songsDatasourceProvider,
      Provider<SharedPrefs> preferencesDataSourceProvider, Provider<SongDao> songDaoProvider) {
    this.contextProvider = contextProvider;
    this.songsDatasourceProvider = songsDatasourceProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.songDaoProvider = songDaoProvider;
  }

  @Override
  public SongsRepository get() {
    // Arguments are evaluated left to right, so the SongsDatasource provider is resolved before
    // the preferences and DAO providers. If that provider builds a new datasource, this happens on
    // every get() call.
    return newInstance(contextProvider.get(), songsDatasourceProvider.get(), preferencesDataSourceProvider.get(), songDaoProvider.get());
  }

  public static SongsRepository_Factory create(Provider<Context> contextProvider,
      Provider<SongsDatasource> songsDatasourceProvider,
      Provider<SharedPrefs> preferencesDataSourceProvider, Provider<SongDao> songDaoProvider) {
    return new SongsRepository_Factory(contextProvider, songsDatasourceProvider, preferencesDataSourceProvider, songDaoProvider);
  }

  public static SongsRepository_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SongsDatasource> songsDatasourceProvider,
      javax.inject.Provider<SharedPrefs> preferencesDataSourceProvider,
      javax.inject.Provider<SongDao> songDaoProvider) {
    // The javax.inject providers are adapted so that both overloads reach the single constructor.
    return new SongsRepository_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(songsDatasourceProvider), Providers.asDaggerProvider(preferencesDataSourceProvider), Providers.asDaggerProvider(songDaoProvider));
  }

  public static SongsRepository newInstance(Context context, SongsDatasource songsDatasource,
      SharedPrefs preferencesDataSource, SongDao songDao) {
    return new SongsRepository(context, songsDatasource, preferencesDataSource, songDao);
  }
}
