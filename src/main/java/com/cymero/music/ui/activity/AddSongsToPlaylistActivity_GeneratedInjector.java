/*
 * Entry point a dependency component implements to inject an AddSongsToPlaylistActivity's fields.
 */
package com.cymero.music.ui.activity;

public interface AddSongsToPlaylistActivity_GeneratedInjector {
  void injectAddSongsToPlaylistActivity(AddSongsToPlaylistActivity addSongsToPlaylistActivity);
}
