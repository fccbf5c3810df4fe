/*
 * Fills MainActivity's Context, Gson and AppPreferenceHelper fields. One Provider per dependency
 * is stored at construction. injectMembers calls get on each in turn and passes the value to a
 * static setter that writes the field directly, so those fields cannot be private. The static
 * setters can also set one field on their own.
 */
package com.cyvavia.ui.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppPreferenceHelper> preferenceHelperProvider;

  public MainActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<AppPreferenceHelper> preferenceHelperProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<AppPreferenceHelper> preferenceHelperProvider) {
    return new MainActivity_MembersInjector(contextProvider, gsonProvider, preferenceHelperProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Order matches the setters; a Provider that throws stops injection with the earlier fields
    // already set.
    injectContext(instance, contextProvider.get());
    injectGson(instance, gsonProvider.get());
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  public static void injectContext(MainActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectGson(MainActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectPreferenceHelper(MainActivity instance,
      AppPreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
