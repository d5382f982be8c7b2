/*
 * Builds ViewModelDownload from a MoviesRep and a Zennonex held as Dagger providers. create stores
 * the providers, and get resolves both and calls newInstance.
 */
package com.dornenex.xmplayer.presentation.home.fragment.dowload.viewModel;

import com.dornenex.xmplayer.database.MoviesRep;
import com.zennonex.Zennonex;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ViewModelDownload_Factory implements Factory<ViewModelDownload> {
  private final Provider<MoviesRep> apiServicesImplProvider;

  private final Provider<Zennonex> zennonexProvider;

  public ViewModelDownload_Factory(Provider<MoviesRep> apiServicesImplProvider,
      Provider<Zennonex> zennonexProvider) {
    this.apiServicesImplProvider = apiServicesImplProvider;
    this.zennonexProvider = zennonexProvider;
  }

  // Resolves both providers on each call and caches nothing, so every call returns a new
  // ViewModelDownload.
  @Override
  public ViewModelDownload get() {
    return newInstance(apiServicesImplProvider.get(), zennonexProvider.get());
  }

  public static ViewModelDownload_Factory create(Provider<MoviesRep> apiServicesImplProvider,
      Provider<Zennonex> zennonexProvider) {
    return new ViewModelDownload_Factory(apiServicesImplProvider, zennonexProvider);
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider before storing it.
  public static ViewModelDownload_Factory create(
      javax.inject.Provider<MoviesRep> apiServicesImplProvider,
      javax.inject.Provider<Zennonex> zennonexProvider) {
    return new ViewModelDownload_Factory(Providers.asDaggerProvider(apiServicesImplProvider),
        Providers.asDaggerProvider(zennonexProvider));
  }

  // Arguments go to the constructor as the MoviesRep, then the Zennonex. Because the two types
  // differ, swapping them fails to compile rather than mixing them up.
  public static ViewModelDownload newInstance(MoviesRep apiServicesImpl, Zennonex zennonex) {
    return new ViewModelDownload(apiServicesImpl, zennonex);
  }
}
