/*
 * Declares one method that receives a PlayScreenFragment to have its fields injected.
 */
package com.cymero.music.ui.fragments.player;

public interface PlayScreenFragment_GeneratedInjector {
  void injectPlayScreenFragment(PlayScreenFragment playScreenFragment);
}
