/*
 * Declares one method for injecting dependencies into a SplashScreenActivity instance.
 */
package com.dornenex.xmplayer.presentation.splashScreen;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
