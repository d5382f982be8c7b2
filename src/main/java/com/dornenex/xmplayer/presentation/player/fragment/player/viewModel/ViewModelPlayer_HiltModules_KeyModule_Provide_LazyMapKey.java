/*
 * Names ViewModelPlayer by string as the lazy map key for KeyModule.provide, with an unused
 * ViewModelPlayer field keeping that class referenced.
 */
package com.dornenex.xmplayer.presentation.player.fragment.player.viewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewModelPlayer_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static ViewModelPlayer keepFieldType;

  public static String lazyClassKeyName = "com.dornenex.xmplayer.presentation.player.fragment.player.viewModel.ViewModelPlayer";
}
