/*
 * Injects LoginActivity's Context, Gson, Retrofit, AppPreferenceHelper and ToastMessage fields by
 * writing them directly. The constructor, or create, stores one Provider per dependency.
 * injectMembers then calls get on each Provider in a fixed order and passes the value to the
 * matching static inject method, which only assigns the field. The static methods can also set a
 * single field on their own. The injector keeps no values of its own, so what each get returns is
 * up to its Provider.
 */
package com.cyvavia.ui.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;
import com.cyvavia.utils.ToastMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * One Provider per injected field; nothing is fetched from any of them until injectMembers runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AppPreferenceHelper> preferenceHelperProvider;

  private final Provider<ToastMessage> toastMessageProvider;

  public LoginActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<Retrofit> retrofitProvider,
      Provider<AppPreferenceHelper> preferenceHelperProvider,
      Provider<ToastMessage> toastMessageProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.retrofitProvider = retrofitProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.toastMessageProvider = toastMessageProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<Retrofit> retrofitProvider,
      Provider<AppPreferenceHelper> preferenceHelperProvider,
      Provider<ToastMessage> toastMessageProvider) {
    // create only forwards to the constructor and returns the result typed as the MembersInjector
    // interface.
    return new LoginActivity_MembersInjector(contextProvider, gsonProvider, retrofitProvider, preferenceHelperProvider, toastMessageProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each get happens just before its field is set, so a Provider that throws leaves the earlier
    // fields set and the later ones untouched.
    injectContext(instance, contextProvider.get());
    injectGson(instance, gsonProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
    injectToastMessage(instance, toastMessageProvider.get());
  }

  public static void injectContext(LoginActivity instance, Context context) {
    // The field is assigned from outside LoginActivity, so it must be visible from this package
    // and cannot be private.
    instance.context = context;
  }

  public static void injectGson(LoginActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectRetrofit(LoginActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectPreferenceHelper(LoginActivity instance,
      AppPreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  public static void injectToastMessage(LoginActivity instance, ToastMessage toastMessage) {
    instance.toastMessage = toastMessage;
  }
}
