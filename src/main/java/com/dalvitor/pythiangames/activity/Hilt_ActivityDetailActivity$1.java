/*
 * Listener that Hilt_ActivityDetailActivity registers in its constructor; when the context becomes
 * available, it asks the activity's component to inject the activity.
 */
package com.dalvitor.pythiangames.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_ActivityDetailActivity$1 implements OnContextAvailableListener {
    public final ActivityDetailActivity activity;

    public Hilt_ActivityDetailActivity$1(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_ActivityDetailActivity target = this.activity;
        // The flag is checked and set before the inject call, so later context callbacks on the
        // same instance do not inject a second time.
        if (!target.injected) {
            target.injected = true;
            ((ActivityDetailActivity_GeneratedInjector) target.generatedComponent())
                    .injectActivityDetailActivity((ActivityDetailActivity) UnsafeCasts.unsafeCast(target));
        }
    }
}
