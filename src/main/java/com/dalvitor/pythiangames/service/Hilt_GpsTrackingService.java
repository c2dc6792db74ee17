/*
 * Base Android Service that lazily creates a Hilt ServiceComponentManager for itself. On the first
 * onCreate it fetches the component, casts it to GpsTrackingService_GeneratedInjector and injects
 * the service before the platform onCreate runs. The unchecked cast of this to GpsTrackingService
 * holds only when the running service is that subclass.
 */
package com.dalvitor.pythiangames.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GpsTrackingService extends Service implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check under the lock stops two threads from each building a manager.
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
    // The injected flag limits injection to one run per instance, and injection happens before
    // super.onCreate so the fields are already set when the base class starts.
    if (!injected) {
      injected = true;
      ((GpsTrackingService_GeneratedInjector) generatedComponent()).injectGpsTrackingService(UnsafeCasts.<GpsTrackingService>unsafeCast(this));
    }
    super.onCreate();
  }
}
