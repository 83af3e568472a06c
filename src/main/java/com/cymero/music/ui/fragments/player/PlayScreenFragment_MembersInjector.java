/*
 * Fills five fields on a PlayScreenFragment. The constructor keeps one provider per field.
 * injectMembers reads them all in a fixed order: preferences, songs data source, player service,
 * countdown timer, then playback controller. Each value goes through its own static setter, which
 * assigns the matching field. Nothing is fetched when the injector is built, so an unusable
 * provider fails only once injectMembers is called.
 */
package com.cymero.music.ui.fragments.player;

import com.cymero.music.data.local.SongsDatasource;
import com.cymero.music.preferences.SharedPrefs;
import com.cymero.music.ui.exo_player.PlayerService;
import com.cymero.music.ui.exo_player.SongPlaybackController;
import com.cymero.music.ui.helper.CountdownTimer;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PlayScreenFragment_MembersInjector implements MembersInjector<PlayScreenFragment> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<SongsDatasource> songsDatasourceProvider;

  private final Provider<PlayerService> playerServiceProvider;

  private final Provider<CountdownTimer> countdownTimerProvider;

  private final Provider<SongPlaybackController> songPlaybackControllerProvider;

  /**
   * Stores the providers as given without checking them. A null argument here surfaces as a
   * NullPointerException in the first injectMembers call.
   */
  public PlayScreenFragment_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songsDatasourceProvider,
      Provider<PlayerService> playerServiceProvider,
      Provider<CountdownTimer> countdownTimerProvider,
      Provider<SongPlaybackController> songPlaybackControllerProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.songsDatasourceProvider = songsDatasourceProvider;
    this.playerServiceProvider = playerServiceProvider;
    this.countdownTimerProvider = countdownTimerProvider;
    this.songPlaybackControllerProvider = songPlaybackControllerProvider;
  }

  public static MembersInjector<PlayScreenFragment> create(
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songsDatasourceProvider,
      Provider<PlayerService> playerServiceProvider,
      Provider<CountdownTimer> countdownTimerProvider,
      Provider<SongPlaybackController> songPlaybackControllerProvider) {
    return new PlayScreenFragment_MembersInjector(sharedPrefsProvider, songsDatasourceProvider, playerServiceProvider, countdownTimerProvider, songPlaybackControllerProvider);
  }

  /**
   * Variant for javax.inject providers. Each one is adapted with Providers.asDaggerProvider before
   * reaching the constructor, so both create methods build the same injector.
   */
  public static MembersInjector<PlayScreenFragment> create(
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider,
      javax.inject.Provider<SongsDatasource> songsDatasourceProvider,
      javax.inject.Provider<PlayerService> playerServiceProvider,
      javax.inject.Provider<CountdownTimer> countdownTimerProvider,
      javax.inject.Provider<SongPlaybackController> songPlaybackControllerProvider) {
    return new PlayScreenFragment_MembersInjector(Providers.asDaggerProvider(sharedPrefsProvider), Providers.asDaggerProvider(songsDatasourceProvider), Providers.asDaggerProvider(playerServiceProvider), Providers.asDaggerProvider(countdownTimerProvider), Providers.asDaggerProvider(songPlaybackControllerProvider));
  }

  @Override
  public void injectMembers(PlayScreenFragment instance) {
    // Each get() runs once per call, in the order written. If, say, countdownTimerProvider.get()
    // throws, the first three fields stay set and songPlaybackController is left as it was. A null
    // instance lets the first get() run before the assignment throws.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectSongsDatasource(instance, songsDatasourceProvider.get());
    injectPlayerService(instance, playerServiceProvider.get());
    injectCountdownTimer(instance, countdownTimerProvider.get());
    injectSongPlaybackController(instance, songPlaybackControllerProvider.get());
  }

  /**
   * The setters write package-visible fields directly, so these fields must stay non-private in
   * PlayScreenFragment.
   */
  public static void injectSharedPrefs(PlayScreenFragment instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectSongsDatasource(PlayScreenFragment instance,
      SongsDatasource songsDatasource) {
    instance.songsDatasource = songsDatasource;
  }

  public static void injectPlayerService(PlayScreenFragment instance, PlayerService playerService) {
    instance.playerService = playerService;
  }

  /**
   * Static setters like this one can assign a single field on their own, without calling any of
   * the other providers.
   */
  public static void injectCountdownTimer(PlayScreenFragment instance,
      CountdownTimer countdownTimer) {
    instance.countdownTimer = countdownTimer;
  }

  public static void injectSongPlaybackController(PlayScreenFragment instance,
      SongPlaybackController songPlaybackController) {
    instance.songPlaybackController = songPlaybackController;
  }
}
