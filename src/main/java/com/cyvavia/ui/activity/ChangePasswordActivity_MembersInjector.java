/*
 * Writes the three @Inject fields of ChangePasswordActivity from Dagger providers held since
 * construction: the preference helper, the context and the toast helper. Each injectMembers call
 * fetches one value from each provider and assigns it directly to the protected field, which works
 * because this class shares the activity's package. create is a static factory for the same
 * constructor. The static inject methods set one field on its own.
 */
package com.cyvavia.ui.activity;

import android.content.Context;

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
    "rawtypes"
})
public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<AppPreferenceHelper> preferenceHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ToastMessage> toastMessageProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<AppPreferenceHelper> preferenceHelperProvider, Provider<Context> contextProvider,
      Provider<ToastMessage> toastMessageProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.contextProvider = contextProvider;
    this.toastMessageProvider = toastMessageProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<AppPreferenceHelper> preferenceHelperProvider, Provider<Context> contextProvider,
      Provider<ToastMessage> toastMessageProvider) {
    return new ChangePasswordActivity_MembersInjector(preferenceHelperProvider, contextProvider, toastMessageProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // Fields are set in declaration order: preferences, then context, then toast helper. None of
    // the writes reads another field.
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
    injectContext(instance, contextProvider.get());
    injectToastMessage(instance, toastMessageProvider.get());
  }

  @InjectedFieldSignature("com.cyvavia.ui.activity.ChangePasswordActivity.preferenceHelper")
  public static void injectPreferenceHelper(ChangePasswordActivity instance,
      AppPreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  @InjectedFieldSignature("com.cyvavia.ui.activity.ChangePasswordActivity.context")
  public static void injectContext(ChangePasswordActivity instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.cyvavia.ui.activity.ChangePasswordActivity.toastMessage")
  public static void injectToastMessage(ChangePasswordActivity instance,
      ToastMessage toastMessage) {
    instance.toastMessage = toastMessage;
  }
}
