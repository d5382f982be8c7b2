/*
 * Supplies VideoDao for Dagger by pulling a RoomDataBase from its provider and passing it to
 * AppModule.INSTANCE.provideVideoLocal. Nothing is cached here, and the database binding must
 * resolve before the DAO can be built.
 */
package com.dornenex.xmplayer.di;

import com.dornenex.xmplayer.database.RoomDataBase;
import com.dornenex.xmplayer.database.dao.VideoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideVideoLocalFactory implements Factory<VideoDao> {
  private final Provider<RoomDataBase> dbProvider;

  public AppModule_ProvideVideoLocalFactory(Provider<RoomDataBase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public VideoDao get() {
    // The database is obtained first, then handed to the static provider method.
    return provideVideoLocal(dbProvider.get());
  }

  public static AppModule_ProvideVideoLocalFactory create(Provider<RoomDataBase> dbProvider) {
    return new AppModule_ProvideVideoLocalFactory(dbProvider);
  }

  public static AppModule_ProvideVideoLocalFactory create(javax.inject.Provider<RoomDataBase> dbProvider) {
    // Converts a javax.inject provider into Dagger's Provider type.
    return new AppModule_ProvideVideoLocalFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static VideoDao provideVideoLocal(RoomDataBase db) {
    // Throws if the module yields null rather than returning it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVideoLocal(db));
  }
}
