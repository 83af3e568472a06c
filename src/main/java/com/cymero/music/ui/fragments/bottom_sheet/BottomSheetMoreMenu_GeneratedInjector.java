/*
 * Lets a Dagger component inject the fields of a BottomSheetMoreMenu.
 */
package com.cymero.music.ui.fragments.bottom_sheet;

public interface BottomSheetMoreMenu_GeneratedInjector {
  void injectBottomSheetMoreMenu(BottomSheetMoreMenu bottomSheetMoreMenu);
}
