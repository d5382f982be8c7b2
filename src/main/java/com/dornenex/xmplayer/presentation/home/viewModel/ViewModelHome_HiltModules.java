/*
 * Registers ViewModelHome in Dagger's ViewModel multibinding maps, both keyed lazily by the
 * ViewModelHome class. BindsModule maps that key to the injected instance as a ViewModel, and
 * KeyModule maps the same key to true.
 */
package com.dornenex.xmplayer.presentation.home.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModelHome_HiltModules {
  private ViewModelHome_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ViewModelHome.class)
    public abstract ViewModel binds(ViewModelHome vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ViewModelHome.class)
    public static boolean provide() {
      return true;
    }
  }
}
