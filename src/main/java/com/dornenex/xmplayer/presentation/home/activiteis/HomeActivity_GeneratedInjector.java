/*
 * Declares the hook through which Hilt injects a HomeActivity's fields.
 */
package com.dornenex.xmplayer.presentation.home.activiteis;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
