/*
 * Records the class-name key for KeyModule.provide as a string, with an unused ViewModelHome field
 * keeping that class referenced.
 */
package com.dornenex.xmplayer.presentation.home.viewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewModelHome_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static ViewModelHome keepFieldType;

  public static String lazyClassKeyName = "com.dornenex.xmplayer.presentation.home.viewModel.ViewModelHome";
}
