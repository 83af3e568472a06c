/*
 * Fills the sharedPrefs and songPlaybackController fields of a BottomSheetMoreMenu. The injector
 * keeps one provider per field. injectMembers pulls a value from each, preferences first, and
 * passes it to the matching static setter. Each setter writes the field directly, so the field
 * must be visible within this package.
 */
package com.cymero.music.ui.fragments.bottom_sheet;

import com.cymero.music.preferences.SharedPrefs;
import com.cymero.music.ui.exo_player.SongPlaybackController;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BottomSheetMoreMenu_MembersInjector implements MembersInjector<BottomSheetMoreMenu> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<SongPlaybackController> songPlaybackControllerProvider;

  public BottomSheetMoreMenu_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongPlaybackController> songPlaybackControllerProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.songPlaybackControllerProvider = songPlaybackControllerProvider;
  }

  public static MembersInjector<BottomSheetMoreMenu> create(
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongPlaybackController> songPlaybackControllerProvider) {
    return new BottomSheetMoreMenu_MembersInjector(sharedPrefsProvider, songPlaybackControllerProvider);
  }

  // Overload for javax.inject providers; each one is adapted with Providers.asDaggerProvider
  // before it reaches the constructor, so injection behaves the same either way.
  public static MembersInjector<BottomSheetMoreMenu> create(
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider,
      javax.inject.Provider<SongPlaybackController> songPlaybackControllerProvider) {
    return new BottomSheetMoreMenu_MembersInjector(Providers.asDaggerProvider(sharedPrefsProvider), Providers.asDaggerProvider(songPlaybackControllerProvider));
  }

  // Values come from provider.get() at call time, so whether two injected menus share a controller
  // depends on how that binding is scoped, not on this class.
  @Override
  public void injectMembers(BottomSheetMoreMenu instance) {
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectSongPlaybackController(instance, songPlaybackControllerProvider.get());
  }

  public static void injectSharedPrefs(BottomSheetMoreMenu instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectSongPlaybackController(BottomSheetMoreMenu instance,
      SongPlaybackController songPlaybackController) {
    instance.songPlaybackController = songPlaybackController;
  }
}
