/*
 * Declares one method that receives an ArtistsFragment to inject.
 */
package com.cymero.music.ui.fragments.library.artists;

public interface ArtistsFragment_GeneratedInjector {
  void injectArtistsFragment(ArtistsFragment artistsFragment);
}
