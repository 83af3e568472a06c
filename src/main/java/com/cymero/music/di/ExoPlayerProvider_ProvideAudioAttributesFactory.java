/*
 * Supplies AudioAttributes built by ExoPlayerProvider.INSTANCE; get() and the static method take
 * the same route, and a null result is refused with a NullPointerException.
 */
package com.cymero.music.di;

import androidx.media3.common.AudioAttributes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlayerProvider_ProvideAudioAttributesFactory implements Factory<AudioAttributes> {
  @Override
  public AudioAttributes get() {
    return provideAudioAttributes();
  }

  public static ExoPlayerProvider_ProvideAudioAttributesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioAttributes provideAudioAttributes() {
    return Preconditions.checkNotNullFromProvides(ExoPlayerProvider.INSTANCE.provideAudioAttributes());
  }

  /**
   * Created lazily on the first create() call; all callers then share this one instance.
   */
  private static final class InstanceHolder {
    static final ExoPlayerProvider_ProvideAudioAttributesFactory INSTANCE = new ExoPlayerProvider_ProvideAudioAttributesFactory();
  }
}
