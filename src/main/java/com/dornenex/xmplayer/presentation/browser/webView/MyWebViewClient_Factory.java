/*
 * Builds a new MyWebViewClient for Dagger on every get(), passing in the Application resolved from
 * the stored provider. There is no caching, so two requests yield two distinct clients.
 */
package com.dornenex.xmplayer.presentation.browser.webView;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MyWebViewClient_Factory implements Factory<MyWebViewClient> {
  private final Provider<Application> appProvider;

  public MyWebViewClient_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public MyWebViewClient get() {
    // The Application is resolved on each call and passed straight to the constructor.
    return newInstance(appProvider.get());
  }

  public static MyWebViewClient_Factory create(Provider<Application> appProvider) {
    return new MyWebViewClient_Factory(appProvider);
  }

  public static MyWebViewClient_Factory create(
      javax.inject.Provider<Application> appProvider) {
    // Adapts a javax.inject provider so both create overloads end at the same constructor.
    return new MyWebViewClient_Factory(Providers.asDaggerProvider(appProvider));
  }

  public static MyWebViewClient newInstance(Application app) {
    return new MyWebViewClient(app);
  }
}
