/*
 * Hands Dagger a Zennonex built by AppModule.INSTANCE.provideZennonex from the Application. The
 * factory stores only the Application provider; create() overloads accept either Dagger or
 * javax.inject providers.
 */
package com.dornenex.xmplayer.di;

import android.app.Application;

import com.zennonex.Zennonex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * This factory keeps no instance: every get() resolves the Application and calls provideZennonex
 * anew.
 */
public final class AppModule_ProvideZennonexFactory implements Factory<Zennonex> {
  private final Provider<Application> appProvider;

  public AppModule_ProvideZennonexFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Zennonex get() {
    // The Application is resolved first and then passed to the static method, which applies the
    // null check.
    return provideZennonex(appProvider.get());
  }

  public static AppModule_ProvideZennonexFactory create(Provider<Application> appProvider) {
    return new AppModule_ProvideZennonexFactory(appProvider);
  }

  public static AppModule_ProvideZennonexFactory create(javax.inject.Provider<Application> appProvider) {
    // The javax.inject provider is wrapped so it fits the Dagger-typed field.
    return new AppModule_ProvideZennonexFactory(Providers.asDaggerProvider(appProvider));
  }

  public static Zennonex provideZennonex(Application app) {
    // A null from the module throws immediately instead of producing a null Zennonex.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideZennonex(app));
  }
}
