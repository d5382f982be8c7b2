/*
 * Declares the hook through which Hilt injects a CastActivity's fields.
 */
package com.dornenex.xmplayer.presentation.cast;

public interface CastActivity_GeneratedInjector {
  void injectCastActivity(CastActivity castActivity);
}
