/*
 * Builds SongsSharedViewModel objects from four Dagger providers: the playback controller, the
 * songs repository, shared preferences and the Application. Each get() call pulls one value from
 * every provider in that order and passes them to newInstance, which calls the constructor, so
 * every call yields a new view model. The two create overloads differ only in provider type, and
 * the javax.inject one wraps each argument with Providers.asDaggerProvider first.
 */
package com.cymero.music.ui.sharedcomponent;

import android.app.Application;

import com.cymero.music.data.repository.SongsRepository;
import com.cymero.music.preferences.SharedPrefs;
import com.cymero.music.ui.exo_player.SongPlaybackController;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SongsSharedViewModel_Factory implements Factory<SongsSharedViewModel> {
  private final Provider<SongPlaybackController> playbackControllerProvider;

  private final Provider<SongsRepository> mediaRepositoryProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<Application> applicationProvider;

  public SongsSharedViewModel_Factory(Provider<SongPlaybackController> playbackControllerProvider,
      Provider<SongsRepository> mediaRepositoryProvider, Provider<SharedPrefs> sharedPrefsProvider,
      Provider<Application> applicationProvider) {
    this.playbackControllerProvider = playbackControllerProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SongsSharedViewModel get() {
    // The argument order must match the constructor; since all four types differ, a swap fails to
    // compile, but this order still decides which provider's get() runs first.
    return newInstance(playbackControllerProvider.get(), mediaRepositoryProvider.get(), sharedPrefsProvider.get(), applicationProvider.get());
  }

  public static SongsSharedViewModel_Factory create(
      Provider<SongPlaybackController> playbackControllerProvider,
      Provider<SongsRepository> mediaRepositoryProvider, Provider<SharedPrefs> sharedPrefsProvider,
      Provider<Application> applicationProvider) {
    return new SongsSharedViewModel_Factory(playbackControllerProvider, mediaRepositoryProvider, sharedPrefsProvider, applicationProvider);
  }

  public static SongsSharedViewModel_Factory create(
      javax.inject.Provider<SongPlaybackController> playbackControllerProvider,
      javax.inject.Provider<SongsRepository> mediaRepositoryProvider,
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new SongsSharedViewModel_Factory(Providers.asDaggerProvider(playbackControllerProvider), Providers.asDaggerProvider(mediaRepositoryProvider), Providers.asDaggerProvider(sharedPrefsProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * Lets callers that already hold the four dependencies build the view model without providers;
   * it adds no checks, so null arguments reach the constructor unchanged.
   */
  public static SongsSharedViewModel newInstance(SongPlaybackController playbackController,
      SongsRepository mediaRepository, SharedPrefs sharedPrefs, Application application) {
    return new SongsSharedViewModel(playbackController, mediaRepository, sharedPrefs, application);
  }
}
