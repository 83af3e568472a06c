/*
 * Builds RealRoomRepository objects from three injected providers: Context, PlaylistDao and
 * SharedPrefs. get() reads one value from each provider and passes them, in that order, to
 * newInstance, which calls the RealRoomRepository constructor, so each get() yields a new
 * repository. The two create methods differ only in the provider type they accept. javax.inject
 * providers are wrapped before they reach the constructor.
 */
package com.cymero.music.data.repository;

import android.content.Context;

import com.cymero.music.data.local.db.PlaylistDao;
import com.cymero.music.preferences.SharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RealRoomRepository_Factory implements Factory<RealRoomRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<PlaylistDao> playlistDaoProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  public RealRoomRepository_Factory(Provider<Context> contextProvider,
      Provider<PlaylistDao> playlistDaoProvider, Provider<SharedPrefs> sharedPrefsProvider) {
    this.contextProvider = contextProvider;
    this.playlistDaoProvider = playlistDaoProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public RealRoomRepository get() {
    return newInstance(contextProvider.get(), playlistDaoProvider.get(), sharedPrefsProvider.get());
  }

  public static RealRoomRepository_Factory create(Provider<Context> contextProvider,
      Provider<PlaylistDao> playlistDaoProvider, Provider<SharedPrefs> sharedPrefsProvider) {
    return new RealRoomRepository_Factory(contextProvider, playlistDaoProvider, sharedPrefsProvider);
  }

  public static RealRoomRepository_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PlaylistDao> playlistDaoProvider,
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider) {
    return new RealRoomRepository_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(playlistDaoProvider), Providers.asDaggerProvider(sharedPrefsProvider));
  }

  /**
   * Needs no factory instance: it takes already resolved values and passes them straight to the
   * RealRoomRepository constructor in the same order.
   */
  public static RealRoomRepository newInstance(Context context, PlaylistDao playlistDao,
      SharedPrefs sharedPrefs) {
    return new RealRoomRepository(context, playlistDao, sharedPrefs);
  }
}
