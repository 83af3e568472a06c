/*
 * Dagger factory that builds a SongPlaybackController from seven dependencies: a Context, a
 * pending MediaController future, an ExoPlayer, the songs repository, preferences, the songs data
 * source and a coroutine scope. The constructor stores one provider per dependency. get asks every
 * provider for a value and passes the results to newInstance, which calls the controller's
 * constructor with the same argument order. The create overloads build the factory from Dagger or
 * javax.inject providers, and newInstance can be called directly when the dependencies are already
 * in hand.
 */
package com.cymero.music.ui.exo_player;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaController;

import com.google.common.util.concurrent.ListenableFuture;
import com.cymero.music.data.local.SongsDatasource;
import com.cymero.music.data.repository.SongsRepository;
import com.cymero.music.preferences.SharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class SongPlaybackController_Factory implements Factory<SongPlaybackController> {
  private final Provider<Context> contextProvider;

  /**
   * Provides a ListenableFuture rather than a ready MediaController, so the controller receives a
   * connection that may still be pending.
   */
  private final Provider<ListenableFuture<MediaController>> mediaControllerFutureProvider;

  private final Provider<ExoPlayer> exoPlayerProvider;

  private final Provider<SongsRepository> songsRepositoryProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<SongsDatasource> songDataSourceProvider;

  /**
   * Supplies the Kotlin coroutine scope handed to the controller.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SongPlaybackController_Factory(Provider<Context> contextProvider,
      Provider<ListenableFuture<MediaController>> mediaControllerFutureProvider,
      Provider<ExoPlayer> exoPlayerProvider, Provider<SongsRepository> songsRepositoryProvider,
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songDataSourceProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.mediaControllerFutureProvider = mediaControllerFutureProvider;
    this.exoPlayerProvider = exoPlayerProvider;
    this.songsRepositoryProvider = songsRepositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.songDataSourceProvider = songDataSourceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public SongPlaybackController get() {
    // Calls every provider on each get, so whether repeated calls share dependencies depends on
    // those providers; the argument order must match newInstance's parameters.
    return newInstance(contextProvider.get(), mediaControllerFutureProvider.get(), exoPlayerProvider.get(), songsRepositoryProvider.get(), sharedPrefsProvider.get(), songDataSourceProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Wraps already-Dagger providers without adaptation.
   */
  public static SongPlaybackController_Factory create(Provider<Context> contextProvider,
      Provider<ListenableFuture<MediaController>> mediaControllerFutureProvider,
      Provider<ExoPlayer> exoPlayerProvider, Provider<SongsRepository> songsRepositoryProvider,
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songDataSourceProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SongPlaybackController_Factory(contextProvider, mediaControllerFutureProvider, exoPlayerProvider, songsRepositoryProvider, sharedPrefsProvider, songDataSourceProvider, coroutineScopeProvider);
  }

  public static SongPlaybackController_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ListenableFuture<MediaController>> mediaControllerFutureProvider,
      javax.inject.Provider<ExoPlayer> exoPlayerProvider,
      javax.inject.Provider<SongsRepository> songsRepositoryProvider,
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider,
      javax.inject.Provider<SongsDatasource> songDataSourceProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    // Adapts each javax.inject provider with Providers.asDaggerProvider before passing all seven
    // to the constructor in the same order.
    return new SongPlaybackController_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(mediaControllerFutureProvider), Providers.asDaggerProvider(exoPlayerProvider), Providers.asDaggerProvider(songsRepositoryProvider), Providers.asDaggerProvider(sharedPrefsProvider), Providers.asDaggerProvider(songDataSourceProvider), Providers.asDaggerProvider(coroutineScopeProvider));
  }

  /**
   * Builds the controller without any providers; callers must pass the seven arguments in this
   * order, matching the SongPlaybackController constructor.
   */
  public static SongPlaybackController newInstance(Context context,
      ListenableFuture<MediaController> mediaControllerFuture, ExoPlayer exoPlayer,
      SongsRepository songsRepository, SharedPrefs sharedPrefs, SongsDatasource songDataSource,
      CoroutineScope coroutineScope) {
    return new SongPlaybackController(context, mediaControllerFuture, exoPlayer, songsRepository, sharedPrefs, songDataSource, coroutineScope);
  }
}
