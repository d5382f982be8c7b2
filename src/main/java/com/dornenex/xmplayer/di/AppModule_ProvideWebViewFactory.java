/*
 * Assembles a WebView for Dagger from three inputs: the Application, a MyWebViewClient and a
 * WebChromeClientCustem. On each get() call all three are fetched from their providers and handed
 * to AppModule.INSTANCE.provideWebView, which does the actual construction. The factory only
 * stores the three providers; it keeps no WebView, so every get() yields whatever the module
 * builds on that call.
 */
package com.dornenex.xmplayer.di;

import android.app.Application;
import android.webkit.WebView;

import com.dornenex.xmplayer.presentation.browser.webView.MyWebViewClient;
import com.dornenex.xmplayer.presentation.browser.webView.WebChromeClientCustem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideWebViewFactory implements Factory<WebView> {
  private final Provider<Application> appProvider;

  private final Provider<MyWebViewClient> clientProvider;

  private final Provider<WebChromeClientCustem> chromeProvider;

  public AppModule_ProvideWebViewFactory(Provider<Application> appProvider,
      Provider<MyWebViewClient> clientProvider, Provider<WebChromeClientCustem> chromeProvider) {
    this.appProvider = appProvider;
    this.clientProvider = clientProvider;
    this.chromeProvider = chromeProvider;
  }

  @Override
  public WebView get() {
    // Java evaluates arguments left to right, so the Application is resolved first, then the
    // client, then the chrome client. Each is fetched anew for this call.
    return provideWebView(appProvider.get(), clientProvider.get(), chromeProvider.get());
  }

  public static AppModule_ProvideWebViewFactory create(Provider<Application> appProvider,
      Provider<MyWebViewClient> clientProvider, Provider<WebChromeClientCustem> chromeProvider) {
    return new AppModule_ProvideWebViewFactory(appProvider, clientProvider, chromeProvider);
  }

  public static AppModule_ProvideWebViewFactory create(
      javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<MyWebViewClient> clientProvider,
      javax.inject.Provider<WebChromeClientCustem> chromeProvider) {
    // All three javax.inject providers are adapted one by one, so the constructor only ever sees
    // Dagger Provider instances.
    return new AppModule_ProvideWebViewFactory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(chromeProvider));
  }

  public static WebView provideWebView(Application app, MyWebViewClient client,
      WebChromeClientCustem chrome) {
    // checkNotNullFromProvides makes a null WebView from the module throw here rather than reach
    // the code that injects it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWebView(app, client, chrome));
  }
}
