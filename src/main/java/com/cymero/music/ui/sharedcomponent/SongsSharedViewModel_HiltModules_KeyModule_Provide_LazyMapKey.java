package com.cymero.music.ui.sharedcomponent;

/**
 * lazyClassKeyName must equal SongsSharedViewModel's fully qualified name, because lookups match
 * on this string.
 */
public final class SongsSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Static reference to the ViewModel class provided under this key.
   */
  static SongsSharedViewModel keepFieldType = null;

  /**
   * This is the class name associated with the lazy map key string.
   */
  public static String lazyClassKeyName = "com.cymero.music.ui.sharedcomponent.SongsSharedViewModel";
}
