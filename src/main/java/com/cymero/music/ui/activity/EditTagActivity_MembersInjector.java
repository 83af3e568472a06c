/*
 * Dagger members injector that fills an EditTagActivity's songDataSource and songsRepository
 * fields. It holds one provider per field, fixed at construction. injectMembers pulls a value from
 * each provider and hands it to the matching static setter, data source first, then repository.
 */
package com.cymero.music.ui.activity;

import com.cymero.music.data.local.SongsDatasource;
import com.cymero.music.data.repository.SongsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EditTagActivity_MembersInjector implements MembersInjector<EditTagActivity> {
  /**
   * Supplies the value for the activity's songDataSource field.
   */
  private final Provider<SongsDatasource> songDataSourceProvider;

  /**
   * Supplies the value for the activity's songsRepository field.
   */
  private final Provider<SongsRepository> songsRepositoryProvider;

  public EditTagActivity_MembersInjector(Provider<SongsDatasource> songDataSourceProvider,
      Provider<SongsRepository> songsRepositoryProvider) {
    this.songDataSourceProvider = songDataSourceProvider;
    this.songsRepositoryProvider = songsRepositoryProvider;
  }

  public static MembersInjector<EditTagActivity> create(
      Provider<SongsDatasource> songDataSourceProvider,
      Provider<SongsRepository> songsRepositoryProvider) {
    return new EditTagActivity_MembersInjector(songDataSourceProvider, songsRepositoryProvider);
  }

  public static MembersInjector<EditTagActivity> create(
      javax.inject.Provider<SongsDatasource> songDataSourceProvider,
      javax.inject.Provider<SongsRepository> songsRepositoryProvider) {
    // Both javax.inject providers are adapted with Providers.asDaggerProvider, in the same
    // argument order as the other constructor call.
    return new EditTagActivity_MembersInjector(Providers.asDaggerProvider(songDataSourceProvider), Providers.asDaggerProvider(songsRepositoryProvider));
  }

  @Override
  public void injectMembers(EditTagActivity instance) {
    // get runs at injection time, so the provider, not this class, decides whether the activity
    // receives a shared or a new object.
    injectSongDataSource(instance, songDataSourceProvider.get());
    injectSongsRepository(instance, songsRepositoryProvider.get());
  }

  public static void injectSongDataSource(EditTagActivity instance,
      SongsDatasource songDataSource) {
    instance.songDataSource = songDataSource;
  }

  /**
   * Static setter for the repository field; it can be called on its own and overwrites any prior
   * value.
   */
  public static void injectSongsRepository(EditTagActivity instance,
      SongsRepository songsRepository) {
    instance.songsRepository = songsRepository;
  }
}
