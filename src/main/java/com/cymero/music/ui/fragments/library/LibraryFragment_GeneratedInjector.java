/*
 * Declares one method that receives a LibraryFragment to inject.
 */
package com.cymero.music.ui.fragments.library;

public interface LibraryFragment_GeneratedInjector {
  void injectLibraryFragment(LibraryFragment libraryFragment);
}
