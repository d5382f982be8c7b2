/*
 * Dagger factory that creates a fresh ReposFolder on each get() through its no-argument
 * constructor. The factory itself is stateless and shared as a lazily built singleton.
 */
package com.dornenex.xmplayer.local;

import dagger.internal.Factory;

public final class ReposFolder_Factory implements Factory<ReposFolder> {
  @Override
  public ReposFolder get() {
    return newInstance();
  }

  public static ReposFolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReposFolder newInstance() {
    return new ReposFolder();
  }

  private static final class InstanceHolder {
    static final ReposFolder_Factory INSTANCE = new ReposFolder_Factory();
  }
}
