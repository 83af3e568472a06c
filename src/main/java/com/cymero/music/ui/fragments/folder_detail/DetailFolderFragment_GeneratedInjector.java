/*
 * Declares one method that receives a DetailFolderFragment to inject.
 */
package com.cymero.music.ui.fragments.folder_detail;

public interface DetailFolderFragment_GeneratedInjector {
  void injectDetailFolderFragment(DetailFolderFragment detailFolderFragment);
}
