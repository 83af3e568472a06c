/*
 * Declares one method taking a MusicApplication; SingletonC implements this interface.
 */
package com.cymero.music;

public interface MusicApplication_GeneratedInjector {
  void injectMusicApplication(MusicApplication musicApplication);
}
