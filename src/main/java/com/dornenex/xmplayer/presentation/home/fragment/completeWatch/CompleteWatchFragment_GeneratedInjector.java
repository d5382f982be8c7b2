/*
 * Declares the hook through which Hilt injects a CompleteWatchFragment's fields.
 */
package com.dornenex.xmplayer.presentation.home.fragment.completeWatch;

public interface CompleteWatchFragment_GeneratedInjector {
  void injectCompleteWatchFragment(CompleteWatchFragment completeWatchFragment);
}
