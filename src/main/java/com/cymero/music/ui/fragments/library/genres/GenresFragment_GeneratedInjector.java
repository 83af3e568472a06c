/*
 * Declares one method that receives a GenresFragment to inject.
 */
package com.cymero.music.ui.fragments.library.genres;

public interface GenresFragment_GeneratedInjector {
  void injectGenresFragment(GenresFragment genresFragment);
}
