/*
 * Declares the hook through which Hilt injects a SearchDeviceFragment's fields.
 */
package com.dornenex.xmplayer.presentation.cast.searchDivace;

public interface SearchDeviceFragment_GeneratedInjector {
  void injectSearchDeviceFragment(SearchDeviceFragment searchDeviceFragment);
}
