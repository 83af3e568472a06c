/*
 * Declares one method that receives a PlaylistFragment to have its fields injected.
 */
package com.cymero.music.ui.fragments.playlist;

public interface PlaylistFragment_GeneratedInjector {
  void injectPlaylistFragment(PlaylistFragment playlistFragment);
}
