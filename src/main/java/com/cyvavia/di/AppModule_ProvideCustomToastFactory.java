/*
 * Builds ToastMessage objects: get() fetches a Context from contextProvider and hands it to
 * AppModule.INSTANCE.provideCustomToast, keeping nothing between calls.
 */
package com.cyvavia.di;

import android.content.Context;

import com.cyvavia.utils.ToastMessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCustomToastFactory implements Factory<ToastMessage> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideCustomToastFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastMessage get() {
    return provideCustomToast(contextProvider.get());
  }

  public static AppModule_ProvideCustomToastFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideCustomToastFactory(contextProvider);
  }

  /**
   * A null result from the module fails here with a NullPointerException instead of being
   * injected.
   */
  public static ToastMessage provideCustomToast(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCustomToast(context));
  }
}
