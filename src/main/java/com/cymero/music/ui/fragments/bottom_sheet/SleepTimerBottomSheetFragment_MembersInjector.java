/*
 * Supplies a SleepTimerBottomSheetFragment with its playerService and countdownTimer fields. The
 * two providers are fixed at construction. injectMembers fetches a PlayerService, then a
 * CountdownTimer, and stores each through its static setter. The setters assign the field without
 * any check, so a null returned by a provider lands in the field as it is.
 */
package com.cymero.music.ui.fragments.bottom_sheet;

import com.cymero.music.ui.exo_player.PlayerService;
import com.cymero.music.ui.helper.CountdownTimer;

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
public final class SleepTimerBottomSheetFragment_MembersInjector implements MembersInjector<SleepTimerBottomSheetFragment> {
  private final Provider<PlayerService> playerServiceProvider;

  private final Provider<CountdownTimer> countdownTimerProvider;

  public SleepTimerBottomSheetFragment_MembersInjector(Provider<PlayerService> playerServiceProvider,
      Provider<CountdownTimer> countdownTimerProvider) {
    this.playerServiceProvider = playerServiceProvider;
    this.countdownTimerProvider = countdownTimerProvider;
  }

  public static MembersInjector<SleepTimerBottomSheetFragment> create(
      Provider<PlayerService> playerServiceProvider,
      Provider<CountdownTimer> countdownTimerProvider) {
    return new SleepTimerBottomSheetFragment_MembersInjector(playerServiceProvider, countdownTimerProvider);
  }

  // Wraps javax.inject providers with Providers.asDaggerProvider, so callers holding either
  // provider type reach the same constructor.
  public static MembersInjector<SleepTimerBottomSheetFragment> create(
      javax.inject.Provider<PlayerService> playerServiceProvider,
      javax.inject.Provider<CountdownTimer> countdownTimerProvider) {
    return new SleepTimerBottomSheetFragment_MembersInjector(Providers.asDaggerProvider(playerServiceProvider), Providers.asDaggerProvider(countdownTimerProvider));
  }

  // Calling this again replaces both fields with fresh provider results.
  @Override
  public void injectMembers(SleepTimerBottomSheetFragment instance) {
    injectPlayerService(instance, playerServiceProvider.get());
    injectCountdownTimer(instance, countdownTimerProvider.get());
  }

  // Public and static, so the field can be set with a given value without building an injector or
  // calling a provider.
  public static void injectPlayerService(SleepTimerBottomSheetFragment instance,
      PlayerService playerService) {
    instance.playerService = playerService;
  }

  public static void injectCountdownTimer(SleepTimerBottomSheetFragment instance,
      CountdownTimer countdownTimer) {
    instance.countdownTimer = countdownTimer;
  }
}
