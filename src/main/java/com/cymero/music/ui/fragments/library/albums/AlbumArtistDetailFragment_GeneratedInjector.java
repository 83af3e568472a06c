/*
 * Declares one method that receives an AlbumArtistDetailFragment to inject.
 */
package com.cymero.music.ui.fragments.library.albums;

public interface AlbumArtistDetailFragment_GeneratedInjector {
  void injectAlbumArtistDetailFragment(AlbumArtistDetailFragment albumArtistDetailFragment);
}
