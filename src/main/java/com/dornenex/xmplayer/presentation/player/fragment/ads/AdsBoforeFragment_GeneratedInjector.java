/*
 * Declares one method for injecting dependencies into an AdsBoforeFragment instance.
 */
package com.dornenex.xmplayer.presentation.player.fragment.ads;

public interface AdsBoforeFragment_GeneratedInjector {
  void injectAdsBoforeFragment(AdsBoforeFragment adsBoforeFragment);
}
