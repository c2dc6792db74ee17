/*
 * Listener that Hilt_CounterActivity registers in its constructor; once the context is available,
 * it asks the activity's component to inject the activity.
 */
package com.dalvitor.pythiangames.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_CounterActivity$1 implements OnContextAvailableListener {
    public final CounterActivity activity;

    public Hilt_CounterActivity$1(CounterActivity counterActivity) {
        this.activity = counterActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_CounterActivity target = this.activity;
        // The flag is set before the inject call, so repeated context callbacks on the same
        // instance inject only once.
        if (!target.injected) {
            target.injected = true;
            ((CounterActivity_GeneratedInjector) target.generatedComponent())
                    .injectCounterActivity((CounterActivity) UnsafeCasts.unsafeCast(target));
        }
    }
}
