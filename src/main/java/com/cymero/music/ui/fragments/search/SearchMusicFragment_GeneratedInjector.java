/*
 * Declares the one call that fills a SearchMusicFragment's injected fields.
 */
package com.cymero.music.ui.fragments.search;

public interface SearchMusicFragment_GeneratedInjector {
  void injectSearchMusicFragment(SearchMusicFragment searchMusicFragment);
}
