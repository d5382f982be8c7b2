/*
 * Builds the RoomDataBase for Dagger. get() takes the Application from its provider and passes it
 * to AppModule.INSTANCE.provideDatabase, then null-checks the result. The factory caches nothing,
 * so each get() calls the module method again.
 */
package com.dornenex.xmplayer.di;

import android.app.Application;

import com.dornenex.xmplayer.database.RoomDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideDatabaseFactory implements Factory<RoomDataBase> {
  private final Provider<Application> appProvider;

  public AppModule_ProvideDatabaseFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public RoomDataBase get() {
    return provideDatabase(appProvider.get());
  }

  public static AppModule_ProvideDatabaseFactory create(Provider<Application> appProvider) {
    return new AppModule_ProvideDatabaseFactory(appProvider);
  }

  /**
   * This overload accepts a javax.inject provider and adapts it to Dagger's Provider type, so both
   * create paths share one constructor.
   */
  public static AppModule_ProvideDatabaseFactory create(javax.inject.Provider<Application> appProvider) {
    return new AppModule_ProvideDatabaseFactory(Providers.asDaggerProvider(appProvider));
  }

  public static RoomDataBase provideDatabase(Application app) {
    // The result is null-checked here, so a null from the module fails at injection time rather
    // than later at a use site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabase(app));
  }
}
