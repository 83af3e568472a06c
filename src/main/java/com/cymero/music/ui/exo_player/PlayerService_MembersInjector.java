/*
 * Dagger members injector that fills four fields of a PlayerService: media session, song data
 * source, playback controller and countdown timer. The constructor stores one provider per field.
 * injectMembers fetches a value from each provider in that order and assigns it through a matching
 * static setter. The two create overloads build the same injector from Dagger or javax.inject
 * providers, and the setters can also be called alone to set a single field.
 */
package com.cymero.music.ui.exo_player;

import androidx.media3.session.MediaSession;

import com.cymero.music.data.local.SongsDatasource;
import com.cymero.music.ui.helper.CountdownTimer;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PlayerService_MembersInjector implements MembersInjector<PlayerService> {
  /**
   * Supplies the MediaSession assigned to the service.
   */
  private final Provider<MediaSession> mediaSessionProvider;

  /**
   * Supplies the SongsDatasource assigned to the service.
   */
  private final Provider<SongsDatasource> songDataSourceProvider;

  /**
   * Supplies the SongPlaybackController assigned to the service.
   */
  private final Provider<SongPlaybackController> songPlaybackControllerProvider;

  /**
   * Supplies the CountdownTimer assigned to the service.
   */
  private final Provider<CountdownTimer> countdownTimerProvider;

  public PlayerService_MembersInjector(Provider<MediaSession> mediaSessionProvider,
      Provider<SongsDatasource> songDataSourceProvider,
      Provider<SongPlaybackController> songPlaybackControllerProvider,
      Provider<CountdownTimer> countdownTimerProvider) {
    this.mediaSessionProvider = mediaSessionProvider;
    this.songDataSourceProvider = songDataSourceProvider;
    this.songPlaybackControllerProvider = songPlaybackControllerProvider;
    this.countdownTimerProvider = countdownTimerProvider;
  }

  public static MembersInjector<PlayerService> create(
      Provider<MediaSession> mediaSessionProvider,
      Provider<SongsDatasource> songDataSourceProvider,
      Provider<SongPlaybackController> songPlaybackControllerProvider,
      Provider<CountdownTimer> countdownTimerProvider) {
    return new PlayerService_MembersInjector(mediaSessionProvider, songDataSourceProvider, songPlaybackControllerProvider, countdownTimerProvider);
  }

  public static MembersInjector<PlayerService> create(
      javax.inject.Provider<MediaSession> mediaSessionProvider,
      javax.inject.Provider<SongsDatasource> songDataSourceProvider,
      javax.inject.Provider<SongPlaybackController> songPlaybackControllerProvider,
      javax.inject.Provider<CountdownTimer> countdownTimerProvider) {
    // All four javax.inject providers are wrapped with Providers.asDaggerProvider, keeping the
    // constructor's argument order.
    return new PlayerService_MembersInjector(Providers.asDaggerProvider(mediaSessionProvider), Providers.asDaggerProvider(songDataSourceProvider), Providers.asDaggerProvider(songPlaybackControllerProvider), Providers.asDaggerProvider(countdownTimerProvider));
  }

  @Override
  public void injectMembers(PlayerService instance) {
    // Each provider is queried once per injectMembers call, in field order, so any side effects of
    // a provider's get run in this sequence.
    injectMediaSession(instance, mediaSessionProvider.get());
    injectSongDataSource(instance, songDataSourceProvider.get());
    injectSongPlaybackController(instance, songPlaybackControllerProvider.get());
    injectCountdownTimer(instance, countdownTimerProvider.get());
  }

  /**
   * Static setters write straight to the service's fields and overwrite any earlier value.
   */
  public static void injectMediaSession(PlayerService instance, MediaSession mediaSession) {
    instance.mediaSession = mediaSession;
  }

  public static void injectSongDataSource(PlayerService instance,
      SongsDatasource songDataSource) {
    instance.songDataSource = songDataSource;
  }

  public static void injectSongPlaybackController(PlayerService instance,
      SongPlaybackController songPlaybackController) {
    instance.songPlaybackController = songPlaybackController;
  }

  public static void injectCountdownTimer(PlayerService instance,
      CountdownTimer countdownTimer) {
    instance.countdownTimer = countdownTimer;
  }
}
