/*
 * Sets the single injected field of ImageLogFragment, its Context. Each injectMembers call takes a
 * fresh value from the provider and writes the protected field directly through a static setter.
 */
package com.cyvavia.ui.fragment;

import android.content.Context;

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
public final class ImageLogFragment_MembersInjector implements MembersInjector<ImageLogFragment> {
  private final Provider<Context> contextProvider;

  public ImageLogFragment_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ImageLogFragment> create(Provider<Context> contextProvider) {
    return new ImageLogFragment_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ImageLogFragment instance) {
    injectContext(instance, contextProvider.get());
  }

  // The annotation names the field that is written; the static setter can also be used on its own.
  @InjectedFieldSignature("com.cyvavia.ui.fragment.ImageLogFragment.context")
  public static void injectContext(ImageLogFragment instance, Context context) {
    instance.context = context;
  }
}
