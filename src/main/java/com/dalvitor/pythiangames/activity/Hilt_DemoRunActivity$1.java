/*
 * Listener that Hilt_DemoRunActivity registers in its constructor; once the context is available,
 * it asks the activity's component to inject the activity.
 */
package com.dalvitor.pythiangames.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_DemoRunActivity$1 implements OnContextAvailableListener {
    public final DemoRunActivity activity;

    public Hilt_DemoRunActivity$1(DemoRunActivity demoRunActivity) {
        this.activity = demoRunActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_DemoRunActivity target = this.activity;
        // The flag is set before the inject call, so repeated context callbacks on the same
        // instance inject only once.
        if (!target.injected) {
            target.injected = true;
            ((DemoRunActivity_GeneratedInjector) target.generatedComponent())
                    .injectDemoRunActivity((DemoRunActivity) UnsafeCasts.unsafeCast(target));
        }
    }
}
