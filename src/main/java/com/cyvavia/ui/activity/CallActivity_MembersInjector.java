/*
 * Fills CallActivity's two @Inject fields, context and toastMessage, from Dagger providers.
 * CallActivity.onCreate reads context after super.onCreate, so injection must have happened by
 * then.
 */
package com.cyvavia.ui.activity;

import android.content.Context;

import com.cyvavia.utils.ToastMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallActivity_MembersInjector implements MembersInjector<CallActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<ToastMessage> toastMessageProvider;

  public CallActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<ToastMessage> toastMessageProvider) {
    this.contextProvider = contextProvider;
    this.toastMessageProvider = toastMessageProvider;
  }

  public static MembersInjector<CallActivity> create(Provider<Context> contextProvider,
      Provider<ToastMessage> toastMessageProvider) {
    return new CallActivity_MembersInjector(contextProvider, toastMessageProvider);
  }

  /**
   * Asks each provider for a value on every call; whether that is a new object depends on how the
   * provider is bound.
   */
  @Override
  public void injectMembers(CallActivity instance) {
    injectContext(instance, contextProvider.get());
    injectToastMessage(instance, toastMessageProvider.get());
  }

  /**
   * The static setters write the protected fields directly, which compiles because this class is
   * in the same package as CallActivity.
   */
  public static void injectContext(CallActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectToastMessage(CallActivity instance, ToastMessage toastMessage) {
    instance.toastMessage = toastMessage;
  }
}
