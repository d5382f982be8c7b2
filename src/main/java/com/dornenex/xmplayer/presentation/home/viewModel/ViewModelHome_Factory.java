/*
 * Builds ViewModelHome instances for Dagger from four dependency providers. The constructor, or
 * either create overload, stores the providers. Each get() then asks every provider for a value
 * and passes the values, in constructor order, to newInstance, which calls the ViewModelHome
 * constructor. The javax.inject overload of create wraps each provider with
 * Providers.asDaggerProvider, so both provider types end up in the same fields.
 */
package com.dornenex.xmplayer.presentation.home.viewModel;

import android.app.Application;

import com.dornenex.xmplayer.database.MoviesRep;
import com.dornenex.xmplayer.database.RoomDataBase;
import com.dornenex.xmplayer.local.ReposFolder;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewModelHome_Factory implements Factory<ViewModelHome> {
  private final Provider<Application> appContextProvider;

  private final Provider<ReposFolder> reposFolderProvider;

  private final Provider<MoviesRep> moviesRepProvider;

  private final Provider<RoomDataBase> roomProvider;

  public ViewModelHome_Factory(Provider<Application> appContextProvider,
      Provider<ReposFolder> reposFolderProvider, Provider<MoviesRep> moviesRepProvider,
      Provider<RoomDataBase> roomProvider) {
    this.appContextProvider = appContextProvider;
    this.reposFolderProvider = reposFolderProvider;
    this.moviesRepProvider = moviesRepProvider;
    this.roomProvider = roomProvider;
  }

  // Each call builds a new ViewModelHome from fresh get() calls on all four providers.
  @Override
  public ViewModelHome get() {
    return newInstance(appContextProvider.get(), reposFolderProvider.get(), moviesRepProvider.get(), roomProvider.get());
  }

  public static ViewModelHome_Factory create(Provider<Application> appContextProvider,
      Provider<ReposFolder> reposFolderProvider, Provider<MoviesRep> moviesRepProvider,
      Provider<RoomDataBase> roomProvider) {
    return new ViewModelHome_Factory(appContextProvider, reposFolderProvider, moviesRepProvider, roomProvider);
  }

  // Lets callers that hold javax.inject providers reach the same constructor by adapting each
  // provider first.
  public static ViewModelHome_Factory create(
      javax.inject.Provider<Application> appContextProvider,
      javax.inject.Provider<ReposFolder> reposFolderProvider,
      javax.inject.Provider<MoviesRep> moviesRepProvider,
      javax.inject.Provider<RoomDataBase> roomProvider) {
    return new ViewModelHome_Factory(Providers.asDaggerProvider(appContextProvider), Providers.asDaggerProvider(reposFolderProvider), Providers.asDaggerProvider(moviesRepProvider), Providers.asDaggerProvider(roomProvider));
  }

  // Argument order matches the ViewModelHome constructor: application, folder repository, movies
  // repository, database.
  public static ViewModelHome newInstance(Application appContext, ReposFolder reposFolder,
      MoviesRep moviesRep, RoomDataBase room) {
    return new ViewModelHome(appContext, reposFolder, moviesRep, room);
  }
}
