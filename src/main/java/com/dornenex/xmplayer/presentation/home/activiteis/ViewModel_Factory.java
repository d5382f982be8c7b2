/*
 * Builds the home package's ViewModel from four dependencies held as Dagger providers. Either
 * create overload stores the providers. get then pulls one value from each provider and passes
 * them to newInstance, which calls the ViewModel constructor.
 */
package com.dornenex.xmplayer.presentation.home.activiteis;

import android.app.Application;

import com.dornenex.xmplayer.database.MoviesRep;
import com.dornenex.xmplayer.local.ReposFolder;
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
public final class ViewModel_Factory implements Factory<ViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<ReposFolder> reposFolderProvider;

  private final Provider<MoviesRep> apiServicesImplProvider;

  private final Provider<Zennonex> zennonexProvider;

  public ViewModel_Factory(Provider<Application> appProvider,
      Provider<ReposFolder> reposFolderProvider, Provider<MoviesRep> apiServicesImplProvider,
      Provider<Zennonex> zennonexProvider) {
    this.appProvider = appProvider;
    this.reposFolderProvider = reposFolderProvider;
    this.apiServicesImplProvider = apiServicesImplProvider;
    this.zennonexProvider = zennonexProvider;
  }

  // Calls every provider on each invocation and keeps nothing, so each call yields a new
  // ViewModel. Whether the dependencies themselves are shared depends on how each provider is
  // scoped.
  @Override
  public ViewModel get() {
    return newInstance(appProvider.get(), reposFolderProvider.get(), apiServicesImplProvider.get(), zennonexProvider.get());
  }

  public static ViewModel_Factory create(Provider<Application> appProvider,
      Provider<ReposFolder> reposFolderProvider, Provider<MoviesRep> apiServicesImplProvider,
      Provider<Zennonex> zennonexProvider) {
    return new ViewModel_Factory(appProvider, reposFolderProvider, apiServicesImplProvider, zennonexProvider);
  }

  // Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so callers
  // holding either provider type reach the same constructor.
  public static ViewModel_Factory create(javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<ReposFolder> reposFolderProvider,
      javax.inject.Provider<MoviesRep> apiServicesImplProvider,
      javax.inject.Provider<Zennonex> zennonexProvider) {
    return new ViewModel_Factory(Providers.asDaggerProvider(appProvider),
        Providers.asDaggerProvider(reposFolderProvider),
        Providers.asDaggerProvider(apiServicesImplProvider),
        Providers.asDaggerProvider(zennonexProvider));
  }

  // The argument order must match the ViewModel constructor: the Application, the ReposFolder, the
  // MoviesRep, then the Zennonex.
  public static ViewModel newInstance(Application app, ReposFolder reposFolder,
      MoviesRep apiServicesImpl, Zennonex zennonex) {
    return new ViewModel(app, reposFolder, apiServicesImpl, zennonex);
  }
}
