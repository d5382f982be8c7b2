/*
 * Wraps KeyModule.provide, which always returns true, in a Dagger Factory. create() hands out one
 * shared instance rather than building a new one.
 */
package com.dornenex.xmplayer.presentation.player.fragment.player.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewModelPlayer_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ViewModelPlayer_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ViewModelPlayer_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the JVM initializes this nested class on first use, so INSTANCE is created once,
  // lazily.
  private static final class InstanceHolder {
    static final ViewModelPlayer_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelPlayer_HiltModules_KeyModule_ProvideFactory();
  }
}
