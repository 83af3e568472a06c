/*
 * Entry point a dependency component implements to inject a MainActivity's fields.
 */
package com.cymero.music.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
