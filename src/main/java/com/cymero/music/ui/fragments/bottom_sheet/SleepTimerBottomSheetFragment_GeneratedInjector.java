/*
 * Lets a Dagger component inject the fields of a SleepTimerBottomSheetFragment.
 */
package com.cymero.music.ui.fragments.bottom_sheet;

public interface SleepTimerBottomSheetFragment_GeneratedInjector {
  void injectSleepTimerBottomSheetFragment(
      SleepTimerBottomSheetFragment sleepTimerBottomSheetFragment);
}
