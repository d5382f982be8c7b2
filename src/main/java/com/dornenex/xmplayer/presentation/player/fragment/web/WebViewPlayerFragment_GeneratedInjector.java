/*
 * Declares one method for injecting dependencies into a WebViewPlayerFragment instance.
 */
package com.dornenex.xmplayer.presentation.player.fragment.web;

public interface WebViewPlayerFragment_GeneratedInjector {
  void injectWebViewPlayerFragment(WebViewPlayerFragment webViewPlayerFragment);
}
