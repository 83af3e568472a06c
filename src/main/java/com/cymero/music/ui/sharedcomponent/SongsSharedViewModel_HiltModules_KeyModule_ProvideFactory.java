/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean, through one lazily created
 * shared instance.
 */
package com.cymero.music.ui.sharedcomponent;

import dagger.internal.Factory;

public final class SongsSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide() into a Boolean.
    return provide();
  }

  public static SongsSharedViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SongsSharedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on the first create() call.
   */
  private static final class InstanceHolder {
    static final SongsSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SongsSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
