/*
 * Injects three fields of a SortBottomSheetFragment: sharedPrefs, playerService and
 * songDataSource. Each field has its own provider, set once in the constructor. injectMembers
 * reads the providers in that order and passes each value to a static setter that assigns the
 * field. The setters are declared in a different order from the calls, and only injectMembers
 * fixes the order.
 */
package com.cymero.music.ui.fragments.bottom_sheet;

import com.cymero.music.data.local.SongsDatasource;
import com.cymero.music.preferences.SharedPrefs;
import com.cymero.music.ui.exo_player.PlayerService;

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
public final class SortBottomSheetFragment_MembersInjector implements MembersInjector<SortBottomSheetFragment> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<PlayerService> playerServiceProvider;

  // Feeds the fragment field songDataSource, whose name differs from the songsDatasource fields
  // that other injectors here fill with the same type.
  private final Provider<SongsDatasource> songDataSourceProvider;

  public SortBottomSheetFragment_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<PlayerService> playerServiceProvider,
      Provider<SongsDatasource> songDataSourceProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.playerServiceProvider = playerServiceProvider;
    this.songDataSourceProvider = songDataSourceProvider;
  }

  public static MembersInjector<SortBottomSheetFragment> create(
      Provider<SharedPrefs> sharedPrefsProvider, Provider<PlayerService> playerServiceProvider,
      Provider<SongsDatasource> songDataSourceProvider) {
    return new SortBottomSheetFragment_MembersInjector(sharedPrefsProvider, playerServiceProvider, songDataSourceProvider);
  }

  // javax.inject overload; all three providers pass through Providers.asDaggerProvider and then
  // reach the same constructor.
  public static MembersInjector<SortBottomSheetFragment> create(
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider,
      javax.inject.Provider<PlayerService> playerServiceProvider,
      javax.inject.Provider<SongsDatasource> songDataSourceProvider) {
    return new SortBottomSheetFragment_MembersInjector(Providers.asDaggerProvider(sharedPrefsProvider), Providers.asDaggerProvider(playerServiceProvider), Providers.asDaggerProvider(songDataSourceProvider));
  }

  // Each provider is asked once per call, so a fragment injected twice gets its three fields
  // reassigned from fresh get() results.
  @Override
  public void injectMembers(SortBottomSheetFragment instance) {
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectPlayerService(instance, playerServiceProvider.get());
    injectSongDataSource(instance, songDataSourceProvider.get());
  }

  // Can be used on its own to set just this one field; the other two stay as they were.
  public static void injectPlayerService(SortBottomSheetFragment instance,
      PlayerService playerService) {
    instance.playerService = playerService;
  }

  public static void injectSharedPrefs(SortBottomSheetFragment instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectSongDataSource(SortBottomSheetFragment instance,
      SongsDatasource songDataSource) {
    instance.songDataSource = songDataSource;
  }
}
