/*
 * Provides a MediaSessionCallback from MediaSessionCallbackProvider.INSTANCE with no inputs of its
 * own; each get() calls the module again, and a null return becomes a NullPointerException instead
 * of a value.
 */
package com.cymero.music.di;

import com.cymero.music.ui.exo_player.MediaSessionCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaSessionCallbackProvider_ProvideMediaLibrarySessionCallbackFactory implements Factory<MediaSessionCallback> {
  @Override
  public MediaSessionCallback get() {
    return provideMediaLibrarySessionCallback();
  }

  public static MediaSessionCallbackProvider_ProvideMediaLibrarySessionCallbackFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaSessionCallback provideMediaLibrarySessionCallback() {
    return Preconditions.checkNotNullFromProvides(MediaSessionCallbackProvider.INSTANCE.provideMediaLibrarySessionCallback());
  }

  /**
   * The holder's static field is set when create() first reads it, so one factory serves every
   * request.
   */
  private static final class InstanceHolder {
    static final MediaSessionCallbackProvider_ProvideMediaLibrarySessionCallbackFactory INSTANCE = new MediaSessionCallbackProvider_ProvideMediaLibrarySessionCallbackFactory();
  }
}
