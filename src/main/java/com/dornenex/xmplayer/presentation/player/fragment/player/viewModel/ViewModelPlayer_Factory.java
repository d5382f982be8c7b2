/*
 * Builds ViewModelPlayer instances for Dagger from a MoviesRep provider and a Zennonex provider.
 * Both create overloads feed the same constructor, and the javax.inject overload first wraps each
 * provider with Providers.asDaggerProvider. get() then pulls one value from each provider and
 * hands them to newInstance.
 */
package com.dornenex.xmplayer.presentation.player.fragment.player.viewModel;

import com.dornenex.xmplayer.database.MoviesRep;
import com.zennonex.Zennonex;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewModelPlayer_Factory implements Factory<ViewModelPlayer> {
  // Yields the MoviesRep that is passed first to newInstance on every get() call.
  private final Provider<MoviesRep> apiServicesImplProvider;

  private final Provider<Zennonex> zennonexProvider;

  public ViewModelPlayer_Factory(Provider<MoviesRep> apiServicesImplProvider,
      Provider<Zennonex> zennonexProvider) {
    this.apiServicesImplProvider = apiServicesImplProvider;
    this.zennonexProvider = zennonexProvider;
  }

  // Each call asks both providers again and constructs a new ViewModelPlayer.
  @Override
  public ViewModelPlayer get() {
    return newInstance(apiServicesImplProvider.get(), zennonexProvider.get());
  }

  public static ViewModelPlayer_Factory create(Provider<MoviesRep> apiServicesImplProvider,
      Provider<Zennonex> zennonexProvider) {
    return new ViewModelPlayer_Factory(apiServicesImplProvider, zennonexProvider);
  }

  // Adapts javax.inject providers, so callers holding either provider type get the same kind of
  // factory.
  public static ViewModelPlayer_Factory create(
      javax.inject.Provider<MoviesRep> apiServicesImplProvider,
      javax.inject.Provider<Zennonex> zennonexProvider) {
    return new ViewModelPlayer_Factory(Providers.asDaggerProvider(apiServicesImplProvider), Providers.asDaggerProvider(zennonexProvider));
  }

  // The argument order must match ViewModelPlayer's constructor, which takes MoviesRep first and
  // Zennonex second.
  public static ViewModelPlayer newInstance(MoviesRep apiServicesImpl, Zennonex zennonex) {
    return new ViewModelPlayer(apiServicesImpl, zennonex);
  }
}
