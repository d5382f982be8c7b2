/*
 * Holds the lazy class key name for ViewModelDownload's BindsModule map entry.
 */
package com.dornenex.xmplayer.presentation.home.fragment.dowload.viewModel;

@SuppressWarnings("ClassNameShadowing")
public final class ViewModelDownload_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The string must match ViewModelDownload's fully qualified name, including the package segment
   * spelled dowload.
   */
  public static String lazyClassKeyName = "com.dornenex.xmplayer.presentation.home.fragment.dowload.viewModel.ViewModelDownload";

  static ViewModelDownload keepFieldType;
}
