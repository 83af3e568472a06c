package com.cymero.music.ui.sharedcomponent;

/**
 * lazyClassKeyName must equal RoomViewModel's fully qualified name, because lookups match on this
 * string.
 */
public final class RoomViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Static reference to the ViewModel class bound under this key.
   */
  static RoomViewModel keepFieldType = null;

  /**
   * This is the class name associated with the lazy map key string.
   */
  public static String lazyClassKeyName = "com.cymero.music.ui.sharedcomponent.RoomViewModel";
}
