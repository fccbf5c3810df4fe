/*
 * Supplies AppPreferenceHelper objects by taking a Context from the injected provider and passing
 * it to AppModule.INSTANCE. The factory keeps no built instance, so each get() calls the module
 * again.
 */
package com.cyvavia.di;

import android.content.Context;

import com.cyvavia.data.sharedpreference.AppPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class is used to provide the instance of {@link AppPreferenceHelper}
 */
public final class AppModule_ProvideAppPreferenceHelperFactory implements Factory<AppPreferenceHelper> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppPreferenceHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferenceHelper get() {
    return provideAppPreferenceHelper(contextProvider.get());
  }

  public static AppModule_ProvideAppPreferenceHelperFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppPreferenceHelperFactory(contextProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException, so a null
   * helper never reaches a consumer.
   */
  public static AppPreferenceHelper provideAppPreferenceHelper(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppPreferenceHelper(context));
  }
}
