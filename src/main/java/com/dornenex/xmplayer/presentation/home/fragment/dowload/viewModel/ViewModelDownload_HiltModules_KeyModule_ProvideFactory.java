/*
 * Exposes the KeyModule's map value for ViewModelDownload through one shared factory.
 */
package com.dornenex.xmplayer.presentation.home.fragment.dowload.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ViewModelDownload_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the true returned by KeyModule.provide.
    return provide();
  }

  // Returns the instance held in InstanceHolder, which the JVM creates once, on first use, under
  // its class-initialisation lock.
  public static ViewModelDownload_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ViewModelDownload_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ViewModelDownload_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelDownload_HiltModules_KeyModule_ProvideFactory();
  }
}
