/*
 * Registers ViewModelPlayer in Dagger's ViewModel multibinding maps under a lazy class key.
 * BindsModule maps that key to the injected ViewModelPlayer, typed as ViewModel, while KeyModule
 * maps the same key to the constant true.
 */
package com.dornenex.xmplayer.presentation.player.fragment.player.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModelPlayer_HiltModules {
  private ViewModelPlayer_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ViewModelPlayer.class)
    public abstract ViewModel binds(ViewModelPlayer vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ViewModelPlayer.class)
    public static boolean provide() {
      return true;
    }
  }
}
