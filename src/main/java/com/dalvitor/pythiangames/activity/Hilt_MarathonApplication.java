/*
 * Application base class that owns the app-wide Hilt singleton component. Its component manager is
 * given a supplier that builds the Dagger singleton component from an ApplicationContextModule
 * wrapping this application. onCreate injects the application through that component before the
 * platform onCreate runs.
 */
package com.dalvitor.pythiangames.activity;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MarathonApplication extends Application implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override // dagger.hilt.android.internal.managers.ComponentSupplier
        public final Object get() {
            // Passing this application into ApplicationContextModule lets the component provide
            // the application context to its bindings.
            return DaggerMarathonApplication_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(Hilt_MarathonApplication.this)).build();
        }
    });
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        return this.componentManager;
    }

    @Override // android.app.Application
    public void onCreate() {
        // The flag limits injection to the first onCreate call. Injection runs before
        // super.onCreate(), so injected fields are already set when the superclass code runs.
        if (!this.injected) {
            this.injected = true;
            ((MarathonApplication_GeneratedInjector) generatedComponent()).injectMarathonApplication((MarathonApplication) UnsafeCasts.unsafeCast(this));
        }
        super.onCreate();
    }
}
