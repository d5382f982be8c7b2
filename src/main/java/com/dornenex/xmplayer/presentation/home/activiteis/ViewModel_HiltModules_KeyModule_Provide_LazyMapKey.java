/*
 * Holds the lazy class key name for the home ViewModel's KeyModule map entry.
 */
package com.dornenex.xmplayer.presentation.home.activiteis;

@SuppressWarnings("ClassNameShadowing")
public final class ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This must match the fully qualified name of the ViewModel class in this package.
   */
  public static String lazyClassKeyName = "com.dornenex.xmplayer.presentation.home.activiteis.ViewModel";

  static ViewModel keepFieldType;
}
