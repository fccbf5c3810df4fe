/*
 * Injects a DeleteAccountActivity by calling its setter methods rather than by writing fields. The
 * class holds providers for the context, the Retrofit instance and the toast helper. Each
 * injectMembers call fetches one value from each provider and passes it to setContext, setRetrofit
 * and setToastMessage, in that order. create wraps the constructor, and each static inject method
 * performs a single setter call.
 */
package com.cyvavia.ui.activity;

import android.content.Context;

import com.cyvavia.utils.ToastMessage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteAccountActivity_MembersInjector implements MembersInjector<DeleteAccountActivity> {
  private final Provider<Context> contextProvider;

  // Supplies the Retrofit instance the activity receives through setRetrofit.
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ToastMessage> toastMessageProvider;

  public DeleteAccountActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider, Provider<ToastMessage> toastMessageProvider) {
    this.contextProvider = contextProvider;
    this.retrofitProvider = retrofitProvider;
    this.toastMessageProvider = toastMessageProvider;
  }

  public static MembersInjector<DeleteAccountActivity> create(Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider, Provider<ToastMessage> toastMessageProvider) {
    return new DeleteAccountActivity_MembersInjector(contextProvider, retrofitProvider, toastMessageProvider);
  }

  @Override
  public void injectMembers(DeleteAccountActivity instance) {
    // Each setter gets a value fetched from its provider during this call, so reinjecting the same
    // instance calls every setter again.
    injectSetContext(instance, contextProvider.get());
    injectSetRetrofit(instance, retrofitProvider.get());
    injectSetToastMessage(instance, toastMessageProvider.get());
  }

  public static void injectSetContext(DeleteAccountActivity instance, Context context) {
    instance.setContext(context);
  }

  public static void injectSetRetrofit(DeleteAccountActivity instance, Retrofit retrofit) {
    instance.setRetrofit(retrofit);
  }

  public static void injectSetToastMessage(DeleteAccountActivity instance,
      ToastMessage toastMessage) {
    instance.setToastMessage(toastMessage);
  }
}
