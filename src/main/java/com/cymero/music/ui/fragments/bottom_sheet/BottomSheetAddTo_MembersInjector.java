/*
 * Fills the sharedPrefs and songsDatasource fields of a BottomSheetAddTo from two providers that
 * are fixed when the injector is constructed. A component builds the injector through either
 * create overload and then calls injectMembers. That method asks each provider once and hands the
 * result to a static setter. The setters can also be called on their own with ready values.
 */
package com.cymero.music.ui.fragments.bottom_sheet;

import com.cymero.music.data.local.SongsDatasource;
import com.cymero.music.preferences.SharedPrefs;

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
public final class BottomSheetAddTo_MembersInjector implements MembersInjector<BottomSheetAddTo> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<SongsDatasource> songsDatasourceProvider;

  public BottomSheetAddTo_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SongsDatasource> songsDatasourceProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.songsDatasourceProvider = songsDatasourceProvider;
  }

  public static MembersInjector<BottomSheetAddTo> create(
      Provider<SharedPrefs> sharedPrefsProvider, Provider<SongsDatasource> songsDatasourceProvider) {
    return new BottomSheetAddTo_MembersInjector(sharedPrefsProvider, songsDatasourceProvider);
  }

  // Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so both
  // overloads end in the same constructor.
  public static MembersInjector<BottomSheetAddTo> create(
      javax.inject.Provider<SharedPrefs> sharedPrefsProvider,
      javax.inject.Provider<SongsDatasource> songsDatasourceProvider) {
    return new BottomSheetAddTo_MembersInjector(Providers.asDaggerProvider(sharedPrefsProvider), Providers.asDaggerProvider(songsDatasourceProvider));
  }

  // Each call asks the providers again, so injecting the same sheet twice overwrites both fields
  // with whatever the providers return at that moment.
  @Override
  public void injectMembers(BottomSheetAddTo instance) {
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectSongsDatasource(instance, songsDatasourceProvider.get());
  }

  public static void injectSharedPrefs(BottomSheetAddTo instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectSongsDatasource(BottomSheetAddTo instance,
      SongsDatasource songsDatasource) {
    instance.songsDatasource = songsDatasource;
  }
}
