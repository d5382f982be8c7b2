/*
 * Declares the hook through which Hilt injects a FolderFragment's fields.
 */
package com.dornenex.xmplayer.presentation.home.fragment.folder;

public interface FolderFragment_GeneratedInjector {
  void injectFolderFragment(FolderFragment folderFragment);
}
