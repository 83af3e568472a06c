/*
 * Dagger members injector that sets an EqualizerActivity's songPlaybackController and sharedPrefs
 * fields. The constructor stores one provider for each field. injectMembers asks each provider for
 * a value, controller first, then preferences, and assigns it through a static setter. The create
 * overloads differ only in whether they take Dagger or javax.inject providers.
 */
package com.cymero.music.ui.activity;

import com.cymero.music.preferences.SharedPrefs;
import com.cymero.music.ui.exo_player.SongPlaybackController;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EqualizerActivity_MembersInjector implements MembersInjector<EqualizerActivity> {
  /**
   * Supplies the playback controller assigned to the activity.
   */
  private final Provider<SongPlaybackController> songPlaybackControllerProvider;

  /**
   * Supplies the preferences object assigned to the activity.
   */
  private final Provider<SharedPrefs> sharedPrefsProvider;

  public EqualizerActivity_MembersInjector(
      Provider<SongPlaybackController> songPlaybackControllerProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.songPlaybackControllerProvider = songPlaybackControllerProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<EqualizerActivity> create(
      Provider<SongPlaybackController> songPlaybackControllerProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new EqualizerActivity_MembersInjector(songPlaybackControllerProvider, sharedPrefsProvider);
  }

  public static MembersInjector<EqualizerActivity> create(
      javax.inject.Provider<SongPlaybackController> songPlaybackControllerProvider,
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider so the single
    // constructor can accept it.
    return new EqualizerActivity_MembersInjector(Providers.asDaggerProvider(songPlaybackControllerProvider), Providers.asDaggerProvider(sharedPrefsProvider));
  }

  @Override
  public void injectMembers(EqualizerActivity instance) {
    // Values are fetched from the providers here, during injection, not when the injector is
    // created.
    injectSongPlaybackController(instance, songPlaybackControllerProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  /**
   * Static so the field can be set without building an injector; it overwrites the current value.
   */
  public static void injectSongPlaybackController(EqualizerActivity instance,
      SongPlaybackController songPlaybackController) {
    instance.songPlaybackController = songPlaybackController;
  }

  public static void injectSharedPrefs(EqualizerActivity instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
