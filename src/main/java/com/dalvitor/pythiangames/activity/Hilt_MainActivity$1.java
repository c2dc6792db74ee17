/*
 * Listener registered by Hilt_MainActivity's constructor; on the first context callback it casts
 * the activity's component to MainActivity_GeneratedInjector and injects the main activity through
 * it.
 */
package com.dalvitor.pythiangames.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_MainActivity$1 implements OnContextAvailableListener {
    public final MainActivity mainActivity;

    public Hilt_MainActivity$1(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    // Injects the activity once, as soon as its context is available.
    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_MainActivity hilt_MainActivity = this.mainActivity;
        // Later callbacks return here, because the flag is set before the first injection.
        if (hilt_MainActivity.injected) {
            return;
        }
        hilt_MainActivity.injected = true;
        ((MainActivity_GeneratedInjector) hilt_MainActivity.generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(hilt_MainActivity));
    }
}
