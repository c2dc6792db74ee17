/*
 * Listener that Hilt_CertificatesActivity registers in its constructor; when the context becomes
 * available, it asks the activity's component to inject the activity.
 */
package com.dalvitor.pythiangames.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_CertificatesActivity$1 implements OnContextAvailableListener {
    public final CertificatesActivity activity;

    public Hilt_CertificatesActivity$1(CertificatesActivity certificatesActivity) {
        this.activity = certificatesActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_CertificatesActivity target = this.activity;
        // The flag is set before the inject call, so later context callbacks on the same instance
        // do not inject a second time.
        if (!target.injected) {
            target.injected = true;
            ((CertificatesActivity_GeneratedInjector) target.generatedComponent())
                    .injectCertificatesActivity((CertificatesActivity) UnsafeCasts.unsafeCast(target));
        }
    }
}
