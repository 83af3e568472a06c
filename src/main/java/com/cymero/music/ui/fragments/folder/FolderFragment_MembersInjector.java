/*
 * Fills a FolderFragment's sharedPrefs field and its two SongsDatasource fields, songsDatasource
 * and songDataSource, each from its own provider. injectMembers calls every provider once, in
 * constructor order. It writes the results through static setters that assign the fields directly.
 */
package com.cymero.music.ui.fragments.folder;

import com.cymero.music.data.local.SongsDatasource;
import com.cymero.music.preferences.SharedPrefs;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class FolderFragment_MembersInjector implements MembersInjector<FolderFragment> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  // Two providers of the same SongsDatasource type are held separately. The two field names must
  // be kept apart when wiring, because swapping the arguments still compiles.
  private final Provider<SongsDatasource> songsDatasourceProvider;

  private final Provider<SongsDatasource> songDataSourceProvider;

  public FolderFragment_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songsDatasourceProvider,
      Provider<SongsDatasource> songDataSourceProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.songsDatasourceProvider = songsDatasourceProvider;
    this.songDataSourceProvider = songDataSourceProvider;
  }

  public static MembersInjector<FolderFragment> create(
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songsDatasourceProvider,
      Provider<SongsDatasource> songDataSourceProvider) {
    return new FolderFragment_MembersInjector(sharedPrefsProvider, songsDatasourceProvider, songDataSourceProvider);
  }

  // The javax.inject overload adapts all three providers with Providers.asDaggerProvider and
  // otherwise matches the other create.
  public static MembersInjector<FolderFragment> create(
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider,
      javax.inject.Provider<SongsDatasource> songsDatasourceProvider,
      javax.inject.Provider<SongsDatasource> songDataSourceProvider) {
    return new FolderFragment_MembersInjector(Providers.asDaggerProvider(sharedPrefsProvider), Providers.asDaggerProvider(songsDatasourceProvider), Providers.asDaggerProvider(songDataSourceProvider));
  }

  // songsDatasourceProvider.get() and songDataSourceProvider.get() are separate calls, so the two
  // fields hold the same object only if both providers return it, for example under a singleton
  // binding.
  @Override
  public void injectMembers(FolderFragment instance) {
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectSongsDatasource(instance, songsDatasourceProvider.get());
    injectSongDataSource(instance, songDataSourceProvider.get());
  }

  public static void injectSharedPrefs(FolderFragment instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectSongsDatasource(FolderFragment instance,
      SongsDatasource songsDatasource) {
    instance.songsDatasource = songsDatasource;
  }

  // Sets only songDataSource. songsDatasource is written by injectSongsDatasource, and neither
  // setter touches the other field.
  public static void injectSongDataSource(FolderFragment instance,
      SongsDatasource songDataSource) {
    instance.songDataSource = songDataSource;
  }
}
