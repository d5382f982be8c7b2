/*
 * Supplies MovieDao by asking the RoomDataBase provider for a database and passing it to
 * AppModule.INSTANCE.provideMoviesLocalDownload. The database is resolved first and the DAO
 * second, so the database binding must be resolvable whenever this DAO is requested.
 */
package com.dornenex.xmplayer.di;

import com.dornenex.xmplayer.database.RoomDataBase;
import com.dornenex.xmplayer.database.dao.MovieDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideMoviesLocalDownloadFactory implements Factory<MovieDao> {
  private final Provider<RoomDataBase> dbProvider;

  public AppModule_ProvideMoviesLocalDownloadFactory(Provider<RoomDataBase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MovieDao get() {
    // Each call fetches the database from dbProvider again before asking the module for the DAO.
    return provideMoviesLocalDownload(dbProvider.get());
  }

  public static AppModule_ProvideMoviesLocalDownloadFactory create(Provider<RoomDataBase> dbProvider) {
    return new AppModule_ProvideMoviesLocalDownloadFactory(dbProvider);
  }

  public static AppModule_ProvideMoviesLocalDownloadFactory create(javax.inject.Provider<RoomDataBase> dbProvider) {
    // Wraps a javax.inject provider so it can be stored in the Dagger-typed field.
    return new AppModule_ProvideMoviesLocalDownloadFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static MovieDao provideMoviesLocalDownload(RoomDataBase db) {
    // A null DAO from the module throws here instead of being handed out.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMoviesLocalDownload(db));
  }
}
