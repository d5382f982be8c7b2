/*
 * Dagger factory that returns a new WebChromeClientCustem on each get(), with no dependencies.
 * Because it holds no state, a single holder instance is shared.
 */
package com.dornenex.xmplayer.presentation.browser.webView;

import dagger.internal.Factory;

public final class WebChromeClientCustem_Factory implements Factory<WebChromeClientCustem> {
  @Override
  public WebChromeClientCustem get() {
    return newInstance();
  }

  public static WebChromeClientCustem_Factory create() {
    // The holder class defers creating the shared factory until create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static WebChromeClientCustem newInstance() {
    return new WebChromeClientCustem();
  }

  private static final class InstanceHolder {
    static final WebChromeClientCustem_Factory INSTANCE = new WebChromeClientCustem_Factory();
  }
}
