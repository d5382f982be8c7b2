/*
 * Declares one method for injecting dependencies into a DialogQualityVideo instance.
 */
package com.dornenex.xmplayer.presentation.player.dialog;

public interface DialogQualityVideo_GeneratedInjector {
  void injectDialogQualityVideo(DialogQualityVideo dialogQualityVideo);
}
