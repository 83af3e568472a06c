/*
 * Declares one method that receives a SongsFragment to have its fields injected.
 */
package com.cymero.music.ui.fragments.library.songs;

public interface SongsFragment_GeneratedInjector {
  void injectSongsFragment(SongsFragment songsFragment);
}
