/*
 * Supplies KeyModule's constant true value as a Dagger Factory, with one shared instance held by a
 * nested holder class.
 */
package com.dornenex.xmplayer.presentation.home.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewModelHome_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ViewModelHome_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ViewModelHome_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this class only on first access, so INSTANCE is built once, when create()
  // first runs.
  private static final class InstanceHolder {
    static final ViewModelHome_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelHome_HiltModules_KeyModule_ProvideFactory();
  }
}
