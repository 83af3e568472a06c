/*
 * Lets a Dagger component inject the fields of a FolderFragment.
 */
package com.cymero.music.ui.fragments.folder;

public interface FolderFragment_GeneratedInjector {
  void injectFolderFragment(FolderFragment folderFragment);
}
