/*
 * Builds a RoomRepository for the dependency graph from a Context, a PlaylistDao and SharedPrefs,
 * each held as a provider. get() resolves all three and hands them to
 * DatabaseModule.INSTANCE.provideRoomRepository; the static method lets callers skip the providers
 * and pass ready values. A null from the module raises an exception instead of reaching the
 * caller.
 */
package com.cymero.music.di;

import android.content.Context;

import com.cymero.music.data.local.db.PlaylistDao;
import com.cymero.music.data.repository.RoomRepository;
import com.cymero.music.preferences.SharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DatabaseModule_ProvideRoomRepositoryFactory implements Factory<RoomRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<PlaylistDao> playlistDaoProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  public DatabaseModule_ProvideRoomRepositoryFactory(Provider<Context> contextProvider,
      Provider<PlaylistDao> playlistDaoProvider, Provider<SharedPrefs> sharedPrefsProvider) {
    this.contextProvider = contextProvider;
    this.playlistDaoProvider = playlistDaoProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  /**
   * The three providers are asked in argument order on every call, so each get() may receive fresh
   * dependencies unless those providers cache.
   */
  @Override
  public RoomRepository get() {
    return provideRoomRepository(contextProvider.get(), playlistDaoProvider.get(), sharedPrefsProvider.get());
  }

  public static DatabaseModule_ProvideRoomRepositoryFactory create(
      Provider<Context> contextProvider, Provider<PlaylistDao> playlistDaoProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new DatabaseModule_ProvideRoomRepositoryFactory(contextProvider, playlistDaoProvider, sharedPrefsProvider);
  }

  /**
   * Each javax.inject.Provider is wrapped separately with Providers.asDaggerProvider before
   * reaching the constructor.
   */
  public static DatabaseModule_ProvideRoomRepositoryFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PlaylistDao> playlistDaoProvider,
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider) {
    return new DatabaseModule_ProvideRoomRepositoryFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(playlistDaoProvider), Providers.asDaggerProvider(sharedPrefsProvider));
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, otherwise
   * returns the repository unchanged.
   */
  public static RoomRepository provideRoomRepository(Context context, PlaylistDao playlistDao,
      SharedPrefs sharedPrefs) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRoomRepository(context, playlistDao, sharedPrefs));
  }
}
