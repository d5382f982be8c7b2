/*
 * Declares the hook through which Hilt injects a DownloadVideoFragment's fields.
 */
package com.dornenex.xmplayer.presentation.home.fragment.dowload;

public interface DownloadVideoFragment_GeneratedInjector {
  void injectDownloadVideoFragment(DownloadVideoFragment downloadVideoFragment);
}
