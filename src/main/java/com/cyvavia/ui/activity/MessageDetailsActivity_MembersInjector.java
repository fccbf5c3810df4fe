/*
 * Fills MessageDetailsActivity's Retrofit, AppPreferenceHelper and Gson fields. create, or the
 * constructor, stores one Provider per dependency. injectMembers fetches each with get, in the
 * order Retrofit, preference helper, Gson, and hands the value to a static setter that writes the
 * package-visible field directly. The setters also work alone to set a single field.
 */
package com.cyvavia.ui.activity;

import com.google.gson.Gson;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MessageDetailsActivity_MembersInjector implements MembersInjector<MessageDetailsActivity> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AppPreferenceHelper> preferenceHelperProvider;

  private final Provider<Gson> gsonProvider;

  public MessageDetailsActivity_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<AppPreferenceHelper> preferenceHelperProvider, Provider<Gson> gsonProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<MessageDetailsActivity> create(Provider<Retrofit> retrofitProvider,
      Provider<AppPreferenceHelper> preferenceHelperProvider, Provider<Gson> gsonProvider) {
    return new MessageDetailsActivity_MembersInjector(retrofitProvider, preferenceHelperProvider, gsonProvider);
  }

  @Override
  public void injectMembers(MessageDetailsActivity instance) {
    // onCreate uses gson right after super.onCreate to parse the extra, so all three fields must
    // be set by then.
    injectRetrofit(instance, retrofitProvider.get());
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectRetrofit(MessageDetailsActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectPreferenceHelper(MessageDetailsActivity instance,
      AppPreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  public static void injectGson(MessageDetailsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
