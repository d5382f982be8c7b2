/*
 * Declares one method for injecting dependencies into a PlayerActivity instance.
 */
package com.dornenex.xmplayer.presentation.player.activities;

public interface PlayerActivity_GeneratedInjector {
  void injectPlayerActivity(PlayerActivity playerActivity);
}
