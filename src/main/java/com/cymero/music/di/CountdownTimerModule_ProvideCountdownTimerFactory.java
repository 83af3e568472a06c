/*
 * Provides a CountdownTimer by calling CountdownTimerModule.INSTANCE each time get() runs, with no
 * caching here; a null from the module is turned into a NullPointerException.
 */
package com.cymero.music.di;

import com.cymero.music.ui.helper.CountdownTimer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountdownTimerModule_ProvideCountdownTimerFactory implements Factory<CountdownTimer> {
  @Override
  public CountdownTimer get() {
    return provideCountdownTimer();
  }

  public static CountdownTimerModule_ProvideCountdownTimerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CountdownTimer provideCountdownTimer() {
    return Preconditions.checkNotNullFromProvides(CountdownTimerModule.INSTANCE.provideCountdownTimer());
  }

  /**
   * Holds the one stateless factory, initialized on first access by create().
   */
  private static final class InstanceHolder {
    static final CountdownTimerModule_ProvideCountdownTimerFactory INSTANCE = new CountdownTimerModule_ProvideCountdownTimerFactory();
  }
}
