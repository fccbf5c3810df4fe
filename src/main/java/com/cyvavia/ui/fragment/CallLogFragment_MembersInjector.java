/*
 * Fills the four @Inject fields of a CallLogFragment from providers. injectMembers takes one value
 * from each provider in turn and passes it to a static setter for that field. The setters write
 * the fields directly, which works because the fields are protected and this class is in the same
 * package.
 */
package com.cyvavia.ui.fragment;

import android.content.Context;

import com.google.gson.Gson;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;
import com.cyvavia.utils.ToastMessage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallLogFragment_MembersInjector implements MembersInjector<CallLogFragment> {
  // Providers are held rather than instances, so every injectMembers call asks each provider
  // again.
  private final Provider<AppPreferenceHelper> preferenceHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ToastMessage> toastMessageProvider;

  public CallLogFragment_MembersInjector(Provider<AppPreferenceHelper> preferenceHelperProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<ToastMessage> toastMessageProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.toastMessageProvider = toastMessageProvider;
  }

  // Factory equivalent of the constructor, taking the providers in the same order.
  public static MembersInjector<CallLogFragment> create(
      Provider<AppPreferenceHelper> preferenceHelperProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<ToastMessage> toastMessageProvider) {
    return new CallLogFragment_MembersInjector(preferenceHelperProvider, contextProvider, gsonProvider, toastMessageProvider);
  }

  @Override
  public void injectMembers(CallLogFragment instance) {
    // Each provider is called once per injection, and each field is assigned exactly once, in the
    // order preference helper, context, Gson, toast.
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
    injectContext(instance, contextProvider.get());
    injectGson(instance, gsonProvider.get());
    injectToastMessage(instance, toastMessageProvider.get());
  }

  // The annotation records the fully qualified field that the setter writes; each static setter
  // can also be called on its own to set just that field.
  @InjectedFieldSignature("com.cyvavia.ui.fragment.CallLogFragment.preferenceHelper")
  public static void injectPreferenceHelper(CallLogFragment instance,
      AppPreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  @InjectedFieldSignature("com.cyvavia.ui.fragment.CallLogFragment.context")
  public static void injectContext(CallLogFragment instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.cyvavia.ui.fragment.CallLogFragment.gson")
  public static void injectGson(CallLogFragment instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("com.cyvavia.ui.fragment.CallLogFragment.toastMessage")
  public static void injectToastMessage(CallLogFragment instance, ToastMessage toastMessage) {
    instance.toastMessage = toastMessage;
  }
}
