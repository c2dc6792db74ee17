/*
 * Listener registered in Hilt_SplashActivity's constructor; on the splash screen's first context
 * callback it casts the activity component to SplashActivity_GeneratedInjector and injects the
 * activity.
 */
package com.dalvitor.pythiangames.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_SplashActivity$1 implements OnContextAvailableListener {
    public final SplashActivity splashActivity;

    public Hilt_SplashActivity$1(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    // Injects the activity once, as soon as its context is available.
    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_SplashActivity hilt_SplashActivity = this.splashActivity;
        // Repeat callbacks stop here, since the flag was set before the earlier injection.
        if (hilt_SplashActivity.injected) {
            return;
        }
        hilt_SplashActivity.injected = true;
        ((SplashActivity_GeneratedInjector) hilt_SplashActivity.generatedComponent()).injectSplashActivity((SplashActivity) UnsafeCasts.unsafeCast(hilt_SplashActivity));
    }
}
