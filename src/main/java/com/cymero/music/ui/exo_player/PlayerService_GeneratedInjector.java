/*
 * Entry point a dependency component implements to inject a PlayerService's fields.
 */
package com.cymero.music.ui.exo_player;

public interface PlayerService_GeneratedInjector {
  void injectPlayerService(PlayerService playerService);
}
