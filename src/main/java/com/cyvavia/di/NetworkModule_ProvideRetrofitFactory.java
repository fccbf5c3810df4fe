/*
 * Assembles the Retrofit instance from four injected parts: the base URL, the OkHttpClient, and
 * the Gson and scalars converter factories. get() resolves each provider and passes the values, in
 * a fixed order, to NetworkModule.provideRetrofit. The providers are read only when get() runs, so
 * building a Retrofit also pulls in the client and its interceptor at that point. No result is
 * kept, so each get() builds through the module again.
 */
package com.cyvavia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Resolved on every get(); its value becomes the baseURL argument of the module's
   * provideRetrofit.
   */
  private final Provider<String> baseURLProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<String> baseURLProvider, Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider) {
    this.module = module;
    this.baseURLProvider = baseURLProvider;
    this.clientProvider = clientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.scalarsConverterFactoryProvider = scalarsConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, baseURLProvider.get(), clientProvider.get(), gsonConverterFactoryProvider.get(), scalarsConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<String> baseURLProvider, Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, baseURLProvider, clientProvider, gsonConverterFactoryProvider, scalarsConverterFactoryProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, String baseURL,
      OkHttpClient client, GsonConverterFactory gsonConverterFactory,
      ScalarsConverterFactory scalarsConverterFactory) {
    // Throws a NullPointerException if the module hands back null, rather than passing the null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(baseURL, client, gsonConverterFactory, scalarsConverterFactory));
  }
}
