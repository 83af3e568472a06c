/*
 * Fills the sharedPrefs and songDataSource fields of a DetailFolderFragment from two Dagger
 * providers. A create overload builds the injector, and injectMembers takes one value from each
 * provider and passes it to the matching static setter, which writes the field directly.
 */
package com.cymero.music.ui.fragments.folder_detail;

import com.cymero.music.data.local.SongsDatasource;
import com.cymero.music.preferences.SharedPrefs;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DetailFolderFragment_MembersInjector implements MembersInjector<DetailFolderFragment> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<SongsDatasource> songDataSourceProvider;

  public DetailFolderFragment_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songDataSourceProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.songDataSourceProvider = songDataSourceProvider;
  }

  public static MembersInjector<DetailFolderFragment> create(
      Provider<SharedPrefs> sharedPrefsProvider, Provider<SongsDatasource> songDataSourceProvider) {
    return new DetailFolderFragment_MembersInjector(sharedPrefsProvider, songDataSourceProvider);
  }

  public static MembersInjector<DetailFolderFragment> create(
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider,
      javax.inject.Provider<SongsDatasource> songDataSourceProvider) {
    // Providers.asDaggerProvider adapts each javax.inject.Provider, so both overloads store the
    // same dagger.internal.Provider fields.
    return new DetailFolderFragment_MembersInjector(Providers.asDaggerProvider(sharedPrefsProvider), Providers.asDaggerProvider(songDataSourceProvider));
  }

  @Override
  public void injectMembers(DetailFolderFragment instance) {
    // Calls get() once per provider on each injection, shared preferences first. A null provider
    // fails here with a NullPointerException, and the returned values are assigned without a null
    // check.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectSongDataSource(instance, songDataSourceProvider.get());
  }

  public static void injectSharedPrefs(DetailFolderFragment instance, SharedPrefs sharedPrefs) {
    // This is a direct field write, so the target field must be visible from this package.
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectSongDataSource(DetailFolderFragment instance,
      SongsDatasource songDataSource) {
    instance.songDataSource = songDataSource;
  }
}
