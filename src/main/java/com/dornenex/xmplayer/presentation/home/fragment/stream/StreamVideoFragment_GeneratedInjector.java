/*
 * Declares the hook through which Hilt injects a StreamVideoFragment's fields.
 */
package com.dornenex.xmplayer.presentation.home.fragment.stream;

public interface StreamVideoFragment_GeneratedInjector {
  void injectStreamVideoFragment(StreamVideoFragment streamVideoFragment);
}
