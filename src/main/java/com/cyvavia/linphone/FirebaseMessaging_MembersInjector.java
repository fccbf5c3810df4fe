/*
 * Sets the Gson, Retrofit and AppPreferenceHelper fields of a FirebaseMessaging object from three
 * providers. The constructor, or create, stores the providers. injectMembers then asks each
 * provider for a value and passes it to the matching static inject method, which assigns the field
 * directly, so those fields cannot be private.
 */
package com.cyvavia.linphone;

import com.google.gson.Gson;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FirebaseMessaging_MembersInjector implements MembersInjector<FirebaseMessaging> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AppPreferenceHelper> preferenceHelperProvider;

  public FirebaseMessaging_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Retrofit> retrofitProvider, Provider<AppPreferenceHelper> preferenceHelperProvider) {
    this.gsonProvider = gsonProvider;
    this.retrofitProvider = retrofitProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<FirebaseMessaging> create(Provider<Gson> gsonProvider,
      Provider<Retrofit> retrofitProvider, Provider<AppPreferenceHelper> preferenceHelperProvider) {
    return new FirebaseMessaging_MembersInjector(gsonProvider, retrofitProvider, preferenceHelperProvider);
  }

  /**
   * Calls get on each provider on every injection, in the order Gson, Retrofit, preference helper.
   * Whether a provider returns a shared object or a new one depends on that provider.
   */
  @Override
  public void injectMembers(FirebaseMessaging instance) {
    injectGson(instance, gsonProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  public static void injectGson(FirebaseMessaging instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectRetrofit(FirebaseMessaging instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectPreferenceHelper(FirebaseMessaging instance,
      AppPreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
