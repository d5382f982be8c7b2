/*
 * Declares one method for injecting dependencies into a PlayerVideoMobileFragment instance.
 */
package com.dornenex.xmplayer.presentation.player.fragment.player;

public interface PlayerVideoMobileFragment_GeneratedInjector {
  void injectPlayerVideoMobileFragment(PlayerVideoMobileFragment playerVideoMobileFragment);
}
