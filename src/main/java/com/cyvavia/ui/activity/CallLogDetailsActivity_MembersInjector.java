/*
 * Sets the two @Inject fields of CallLogDetailsActivity, context and gson, from Dagger providers.
 * The providers are captured once at construction, either directly or through create. Each
 * injectMembers call asks them for values and writes those straight into the protected fields,
 * which works because this class is in the same package. The static inject methods do the same
 * write for one field at a time.
 */
package com.cyvavia.ui.activity;

import android.content.Context;

import com.google.gson.Gson;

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
public final class CallLogDetailsActivity_MembersInjector implements MembersInjector<CallLogDetailsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public CallLogDetailsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<CallLogDetailsActivity> create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new CallLogDetailsActivity_MembersInjector(contextProvider, gsonProvider);
  }

  @Override
  public void injectMembers(CallLogDetailsActivity instance) {
    // The context is written before gson, but neither write depends on the other.
    injectContext(instance, contextProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  @InjectedFieldSignature("com.cyvavia.ui.activity.CallLogDetailsActivity.context")
  public static void injectContext(CallLogDetailsActivity instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.cyvavia.ui.activity.CallLogDetailsActivity.gson")
  public static void injectGson(CallLogDetailsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
