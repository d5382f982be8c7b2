/*
 * Produces the Nearby Connections ConnectionsClient for Dagger. get() fetches the Application and
 * hands it to AppModule.INSTANCE.provideNearbyConnections. The factory stores only the Application
 * provider and keeps no client between calls.
 */
package com.dornenex.xmplayer.di;

import android.app.Application;

import com.google.android.gms.nearby.connection.ConnectionsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideNearbyConnectionsFactory implements Factory<ConnectionsClient> {
  private final Provider<Application> appProvider;

  public AppModule_ProvideNearbyConnectionsFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ConnectionsClient get() {
    // The Application is resolved on every call, so each get() runs the module method once more.
    return provideNearbyConnections(appProvider.get());
  }

  public static AppModule_ProvideNearbyConnectionsFactory create(Provider<Application> appProvider) {
    return new AppModule_ProvideNearbyConnectionsFactory(appProvider);
  }

  public static AppModule_ProvideNearbyConnectionsFactory create(javax.inject.Provider<Application> appProvider) {
    // Adapter overload: a javax.inject provider is converted to Dagger's Provider before
    // construction.
    return new AppModule_ProvideNearbyConnectionsFactory(Providers.asDaggerProvider(appProvider));
  }

  public static ConnectionsClient provideNearbyConnections(Application app) {
    // Null-checks the module's client so a missing value fails immediately with an exception.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNearbyConnections(app));
  }
}
