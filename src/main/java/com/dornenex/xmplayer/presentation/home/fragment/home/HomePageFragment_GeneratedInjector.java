/*
 * Declares the hook through which Hilt injects a HomePageFragment's fields.
 */
package com.dornenex.xmplayer.presentation.home.fragment.home;

public interface HomePageFragment_GeneratedInjector {
  void injectHomePageFragment(HomePageFragment homePageFragment);
}
