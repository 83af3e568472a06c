/*
 * Declares one method that receives a PlayListDetailFragment to have its fields injected.
 */
package com.cymero.music.ui.fragments.playlist;

public interface PlayListDetailFragment_GeneratedInjector {
  void injectPlayListDetailFragment(PlayListDetailFragment playListDetailFragment);
}
