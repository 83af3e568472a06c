/*
 * Fills three fields on a SongsFragment. The constructor or either create factory stores one
 * provider per field. Each injectMembers call then reads every provider and passes the value to a
 * static setter, which writes the fragment's field. Providers are not read until injectMembers
 * runs, so a null or failing provider only shows up there.
 */
package com.cymero.music.ui.fragments.library.songs;

import com.cymero.music.data.local.SongsDatasource;
import com.cymero.music.preferences.SharedPrefs;
import com.cymero.music.ui.exo_player.PlayerService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SongsFragment_MembersInjector implements MembersInjector<SongsFragment> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<SongsDatasource> songDataSourceProvider;

  private final Provider<PlayerService> playerServiceProvider;

  public SongsFragment_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songDataSourceProvider,
      Provider<PlayerService> playerServiceProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.songDataSourceProvider = songDataSourceProvider;
    this.playerServiceProvider = playerServiceProvider;
  }

  public static MembersInjector<SongsFragment> create(
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songDataSourceProvider,
      Provider<PlayerService> playerServiceProvider) {
    return new SongsFragment_MembersInjector(sharedPrefsProvider, songDataSourceProvider, playerServiceProvider);
  }

  /**
   * Takes javax.inject providers and wraps each with Providers.asDaggerProvider, so both factories
   * end in the same constructor.
   */
  public static MembersInjector<SongsFragment> create(
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider,
      javax.inject.Provider<SongsDatasource> songDataSourceProvider,
      javax.inject.Provider<PlayerService> playerServiceProvider) {
    return new SongsFragment_MembersInjector(Providers.asDaggerProvider(sharedPrefsProvider), Providers.asDaggerProvider(songDataSourceProvider), Providers.asDaggerProvider(playerServiceProvider));
  }

  @Override
  public void injectMembers(SongsFragment instance) {
    // Order is shared prefs, then data source, then player service, with one get() per provider
    // per call. If a later get() throws, the fields already written stay set. If instance is null,
    // sharedPrefsProvider.get() still runs before the write throws NullPointerException.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectSongDataSource(instance, songDataSourceProvider.get());
    injectPlayerService(instance, playerServiceProvider.get());
  }

  public static void injectSharedPrefs(SongsFragment instance, SharedPrefs sharedPrefs) {
    // Writes the field directly, so it cannot be private in SongsFragment. Being static, each
    // setter can assign one field without touching the other two.
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectSongDataSource(SongsFragment instance, SongsDatasource songDataSource) {
    instance.songDataSource = songDataSource;
  }

  public static void injectPlayerService(SongsFragment instance, PlayerService playerService) {
    instance.playerService = playerService;
  }
}
