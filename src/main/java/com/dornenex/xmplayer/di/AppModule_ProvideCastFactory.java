/*
 * Supplies CastApi to Dagger by calling AppModule.INSTANCE.provideCast, which takes no inputs. A
 * single shared factory serves every caller because the factory holds no fields.
 */
package com.dornenex.xmplayer.di;

import com.dornenex.xmplayer.cast.CastApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCastFactory implements Factory<CastApi> {
  @Override
  public CastApi get() {
    return provideCast();
  }

  public static AppModule_ProvideCastFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CastApi provideCast() {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // CastApi.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCast());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideCastFactory INSTANCE = new AppModule_ProvideCastFactory();
  }
}
