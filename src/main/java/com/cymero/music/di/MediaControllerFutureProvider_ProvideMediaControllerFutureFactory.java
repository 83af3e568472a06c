/*
 * Supplies a ListenableFuture of a MediaController, built by
 * MediaControllerFutureProvider.INSTANCE from a Context fetched through contextProvider at each
 * get(). The factory stores only that provider; the future is returned as the module creates it,
 * so callers still wait on or listen to it to obtain the controller.
 */
package com.cymero.music.di;

import android.content.Context;

import androidx.media3.session.MediaController;

import com.google.common.util.concurrent.ListenableFuture;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MediaControllerFutureProvider_ProvideMediaControllerFutureFactory implements Factory<ListenableFuture<MediaController>> {
  private final Provider<Context> contextProvider;

  public MediaControllerFutureProvider_ProvideMediaControllerFutureFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ListenableFuture<MediaController> get() {
    return provideMediaControllerFuture(contextProvider.get());
  }

  public static MediaControllerFutureProvider_ProvideMediaControllerFutureFactory create(
      Provider<Context> contextProvider) {
    return new MediaControllerFutureProvider_ProvideMediaControllerFutureFactory(contextProvider);
  }

  /**
   * Overload for javax.inject.Provider callers, converted to Dagger's Provider type first.
   */
  public static MediaControllerFutureProvider_ProvideMediaControllerFutureFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new MediaControllerFutureProvider_ProvideMediaControllerFutureFactory(Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Throws NullPointerException if the module yields a null future; an unfinished future is passed
   * through unchecked.
   */
  public static ListenableFuture<MediaController> provideMediaControllerFuture(Context context) {
    return Preconditions.checkNotNullFromProvides(MediaControllerFutureProvider.INSTANCE.provideMediaControllerFuture(context));
  }
}
