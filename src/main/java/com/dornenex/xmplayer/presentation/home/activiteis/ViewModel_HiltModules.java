/*
 * Registers the home ViewModel with Hilt's ViewModel maps. BindsModule enters it, typed as
 * androidx.lifecycle.ViewModel, into a map keyed lazily by its class, and KeyModule enters true
 * under that same key.
 */
package com.dornenex.xmplayer.presentation.home.activiteis;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModel_HiltModules {
  private ViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ViewModel.class)
    public abstract androidx.lifecycle.ViewModel binds(ViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ViewModel.class)
    public static boolean provide() {
      boolean provideKey = true;
      return provideKey;
    }
  }
}
