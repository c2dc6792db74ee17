/*
 * Listener that the login activity's base class registers in its constructor; when the activity
 * first receives a context, it casts the activity's Hilt component to
 * LoginActivity_GeneratedInjector and injects the activity through it.
 */
package com.dalvitor.pythiangames.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_LoginActivity$1 implements OnContextAvailableListener {
    public final LoginActivity loginActivity;

    public Hilt_LoginActivity$1(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    // Injects the activity once, as soon as its context is available.
    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_LoginActivity hilt_LoginActivity = this.loginActivity;
        // The flag turns any later callback into a no-op, so members are never injected twice.
        if (hilt_LoginActivity.injected) {
            return;
        }
        hilt_LoginActivity.injected = true;
        ((LoginActivity_GeneratedInjector) hilt_LoginActivity.generatedComponent()).injectLoginActivity((LoginActivity) UnsafeCasts.unsafeCast(hilt_LoginActivity));
    }
}
