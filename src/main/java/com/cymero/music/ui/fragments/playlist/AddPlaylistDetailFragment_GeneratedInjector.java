/*
 * Declares one method that receives an AddPlaylistDetailFragment to have its fields injected.
 */
package com.cymero.music.ui.fragments.playlist;

public interface AddPlaylistDetailFragment_GeneratedInjector {
  void injectAddPlaylistDetailFragment(AddPlaylistDetailFragment addPlaylistDetailFragment);
}
