/*
 * Declares the hook that Hilt's service component uses to inject the Retrofit, Gson and preference
 * fields of FirebaseMessaging.
 */
package com.cyvavia.linphone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface FirebaseMessaging_GeneratedInjector {
  void injectFirebaseMessaging(FirebaseMessaging firebaseMessaging);
}
