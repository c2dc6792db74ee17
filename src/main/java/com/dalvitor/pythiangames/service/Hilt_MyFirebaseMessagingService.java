/*
 * Base FirebaseMessagingService that lazily creates one Hilt ServiceComponentManager per instance
 * and exposes its component. On the first onCreate it casts that component to
 * MyFirebaseMessagingService_GeneratedInjector and injects this service, then calls the Firebase
 * base onCreate. generatedComponent depends on componentManager, so whichever is called first also
 * creates the manager.
 */
package com.dalvitor.pythiangames.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking on a volatile field: after creation no lock is taken, and the inner
    // check keeps concurrent first callers from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final void onCreate() {
    // The flag is set before injecting, so a second onCreate on the same instance does not inject
    // again.
    if (!injected) {
      injected = true;
      ((MyFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectMyFirebaseMessagingService(UnsafeCasts.<MyFirebaseMessagingService>unsafeCast(this));
    }
    super.onCreate();
  }
}
