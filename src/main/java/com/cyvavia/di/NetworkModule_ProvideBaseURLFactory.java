/*
 * Produces the API base URL that the Retrofit factory consumes by calling the held NetworkModule,
 * which reads the setting again on each get().
 */
package com.cyvavia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideBaseURLFactory implements Factory<String> {
  private final NetworkModule module;

  public NetworkModule_ProvideBaseURLFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseURL(module);
  }

  public static NetworkModule_ProvideBaseURLFactory create(NetworkModule module) {
    return new NetworkModule_ProvideBaseURLFactory(module);
  }

  public static String provideBaseURL(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseURL());
  }
}
