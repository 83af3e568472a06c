/*
 * Creates a MediaSession from a Context, an ExoPlayer and a MediaSessionCallback, each obtained
 * through its own provider. get() fetches the three in that order and forwards them to
 * MediaSessionProvider.INSTANCE.provideMediaSession, so player and callback are resolved before
 * the session is built. The static provideMediaSession runs the same step for callers holding
 * ready values.
 */
package com.cymero.music.di;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;

import com.cymero.music.ui.exo_player.MediaSessionCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MediaSessionProvider_ProvideMediaSessionFactory implements Factory<MediaSession> {
  private final Provider<Context> contextProvider;

  private final Provider<ExoPlayer> exoPlayerProvider;

  private final Provider<MediaSessionCallback> callbackProvider;

  public MediaSessionProvider_ProvideMediaSessionFactory(Provider<Context> contextProvider,
      Provider<ExoPlayer> exoPlayerProvider, Provider<MediaSessionCallback> callbackProvider) {
    this.contextProvider = contextProvider;
    this.exoPlayerProvider = exoPlayerProvider;
    this.callbackProvider = callbackProvider;
  }

  /**
   * No result is cached here: repeated calls resolve the providers and invoke the module again.
   */
  @Override
  public MediaSession get() {
    return provideMediaSession(contextProvider.get(), exoPlayerProvider.get(), callbackProvider.get());
  }

  public static MediaSessionProvider_ProvideMediaSessionFactory create(
      Provider<Context> contextProvider, Provider<ExoPlayer> exoPlayerProvider,
      Provider<MediaSessionCallback> callbackProvider) {
    return new MediaSessionProvider_ProvideMediaSessionFactory(contextProvider, exoPlayerProvider, callbackProvider);
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider so this path ends at the same
   * constructor.
   */
  public static MediaSessionProvider_ProvideMediaSessionFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ExoPlayer> exoPlayerProvider,
      javax.inject.Provider<MediaSessionCallback> callbackProvider) {
    return new MediaSessionProvider_ProvideMediaSessionFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(exoPlayerProvider), Providers.asDaggerProvider(callbackProvider));
  }

  /**
   * A null session from the module becomes a NullPointerException from checkNotNullFromProvides.
   */
  public static MediaSession provideMediaSession(Context context, ExoPlayer exoPlayer,
      MediaSessionCallback callback) {
    return Preconditions.checkNotNullFromProvides(MediaSessionProvider.INSTANCE.provideMediaSession(context, exoPlayer, callback));
  }
}
