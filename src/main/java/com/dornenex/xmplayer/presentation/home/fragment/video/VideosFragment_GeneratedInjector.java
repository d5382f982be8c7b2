/*
 * Declares one method for injecting dependencies into a VideosFragment instance.
 */
package com.dornenex.xmplayer.presentation.home.fragment.video;

public interface VideosFragment_GeneratedInjector {
  void injectVideosFragment(VideosFragment videosFragment);
}
