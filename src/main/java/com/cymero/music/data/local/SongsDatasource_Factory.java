/*
 * Builds SongsDatasource objects from four providers: a Context, a SongDao, a CoroutineScope and
 * SharedPrefs. Each get() pulls one value from every provider and passes them to newInstance,
 * which calls the SongsDatasource constructor. Nothing is cached, so each call yields a new
 * datasource. The two create overloads produce the same factory from either dagger.internal or
 * javax.inject providers.
 */
package com.cymero.music.data.local;

import android.content.Context;

import com.cymero.music.data.local.db.SongDao;
import com.cymero.music.preferences.SharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class SongsDatasource_Factory implements Factory<SongsDatasource> {
  private final Provider<Context> contextProvider;

  private final Provider<SongDao> songDaoProvider;

  private final Provider<CoroutineScope> provideCoroutineScopeIOProvider;

  private final Provider<SharedPrefs> preferencesDataSourceProvider;

  public SongsDatasource_Factory(Provider<Context> contextProvider,
      Provider<SongDao> songDaoProvider,
      Provider<CoroutineScope> provideCoroutineScopeIOProvider,
      Provider<SharedPrefs> preferencesDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.songDaoProvider = songDaoProvider;
    this.provideCoroutineScopeIOProvider = provideCoroutineScopeIOProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  @Override
  public SongsDatasource get() {
    // Arguments are evaluated left to right, so the providers are queried in field order. Whether
    // a provider hands back a shared object or a new one is up to that provider.
    return newInstance(contextProvider.get(), songDaoProvider.get(), provideCoroutineScopeIOProvider.get(), preferencesDataSourceProvider.get());
  }

  public static SongsDatasource_Factory create(Provider<Context> contextProvider,
      Provider<SongDao> songDaoProvider,
      Provider<CoroutineScope> provideCoroutineScopeIOProvider,
      Provider<SharedPrefs> preferencesDataSourceProvider) {
    return new SongsDatasource_Factory(contextProvider, songDaoProvider, provideCoroutineScopeIOProvider, preferencesDataSourceProvider);
  }

  public static SongsDatasource_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SongDao> songDaoProvider,
      javax.inject.Provider<CoroutineScope> provideCoroutineScopeIOProvider,
      javax.inject.Provider<SharedPrefs> preferencesDataSourceProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider to the dagger.internal type
    // that the one constructor stores.
    return new SongsDatasource_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(songDaoProvider), Providers.asDaggerProvider(provideCoroutineScopeIOProvider), Providers.asDaggerProvider(preferencesDataSourceProvider));
  }

  /**
   * Needs no factory instance: it takes already resolved values and hands them to the constructor
   * in the same order.
   */
  public static SongsDatasource newInstance(Context context, SongDao songDao,
      CoroutineScope provideCoroutineScopeIO, SharedPrefs preferencesDataSource) {
    return new SongsDatasource(context, songDao, provideCoroutineScopeIO, preferencesDataSource);
  }
}
