/*
 * Declares one method that receives an AlbumsFragment to inject.
 */
package com.cymero.music.ui.fragments.library.albums;

public interface AlbumsFragment_GeneratedInjector {
  void injectAlbumsFragment(AlbumsFragment albumsFragment);
}
