/*
 * Registers ViewModelDownload with Hilt's ViewModel maps. BindsModule enters it as an
 * androidx.lifecycle.ViewModel under a lazy class key, and KeyModule enters true under that same
 * key. The private constructors keep these holders from being instantiated.
 */
package com.dornenex.xmplayer.presentation.home.fragment.dowload.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModelDownload_HiltModules {
  private ViewModelDownload_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ViewModelDownload.class)
    public abstract ViewModel binds(ViewModelDownload vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ViewModelDownload.class)
    public static boolean provide() {
      boolean provideKey = true;
      return provideKey;
    }
  }
}
