/*
 * Entry point a dependency component implements to inject an EditTagActivity's fields.
 */
package com.cymero.music.ui.activity;

public interface EditTagActivity_GeneratedInjector {
  void injectEditTagActivity(EditTagActivity editTagActivity);
}
