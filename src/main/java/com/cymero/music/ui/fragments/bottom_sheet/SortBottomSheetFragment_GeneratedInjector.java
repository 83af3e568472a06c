/*
 * Lets a Dagger component inject the fields of a SortBottomSheetFragment.
 */
package com.cymero.music.ui.fragments.bottom_sheet;

public interface SortBottomSheetFragment_GeneratedInjector {
  void injectSortBottomSheetFragment(SortBottomSheetFragment sortBottomSheetFragment);
}
