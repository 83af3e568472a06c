/*
 * Dagger members injector that sets a MainActivity's songDataSource and sharedPrefs fields. Two
 * providers are stored at construction. injectMembers pulls one value from each, data source
 * first, then preferences, and writes it through the matching static setter.
 */
package com.cymero.music.ui.activity;

import com.cymero.music.data.local.SongsDatasource;
import com.cymero.music.preferences.SharedPrefs;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Supplies the value for the activity's songDataSource field.
   */
  private final Provider<SongsDatasource> songDataSourceProvider;

  /**
   * Supplies the value for the activity's sharedPrefs field.
   */
  private final Provider<SharedPrefs> sharedPrefsProvider;

  public MainActivity_MembersInjector(Provider<SongsDatasource> songDataSourceProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.songDataSourceProvider = songDataSourceProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SongsDatasource> songDataSourceProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new MainActivity_MembersInjector(songDataSourceProvider, sharedPrefsProvider);
  }

  public static MembersInjector<MainActivity> create(
      javax.inject.Provider<SongsDatasource> songDataSourceProvider,
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider) {
    // The javax.inject variant adapts both providers with Providers.asDaggerProvider before
    // construction.
    return new MainActivity_MembersInjector(Providers.asDaggerProvider(songDataSourceProvider), Providers.asDaggerProvider(sharedPrefsProvider));
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get is called during each injection, so the providers control whether the instances are
    // shared.
    injectSongDataSource(instance, songDataSourceProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  /**
   * Static setter usable without an injector instance; it replaces any existing field value.
   */
  public static void injectSongDataSource(MainActivity instance,
      SongsDatasource songDataSource) {
    instance.songDataSource = songDataSource;
  }

  public static void injectSharedPrefs(MainActivity instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
