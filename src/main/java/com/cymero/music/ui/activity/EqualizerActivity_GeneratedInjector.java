/*
 * Entry point a dependency component implements to inject an EqualizerActivity's fields.
 */
package com.cymero.music.ui.activity;

public interface EqualizerActivity_GeneratedInjector {
  void injectEqualizerActivity(EqualizerActivity equalizerActivity);
}
