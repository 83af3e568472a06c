/*
 * Lets a Dagger component inject the fields of a BottomSheetAddTo.
 */
package com.cymero.music.ui.fragments.bottom_sheet;

public interface BottomSheetAddTo_GeneratedInjector {
  void injectBottomSheetAddTo(BottomSheetAddTo bottomSheetAddTo);
}
