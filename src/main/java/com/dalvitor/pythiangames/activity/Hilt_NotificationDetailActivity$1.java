/*
 * Listener that Hilt_NotificationDetailActivity's constructor registers. When the notification
 * detail screen first gets a context, it asks the screen's activity component for
 * NotificationDetailActivity_GeneratedInjector and injects the screen through it.
 */
package com.dalvitor.pythiangames.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_NotificationDetailActivity$1 implements OnContextAvailableListener {
    public final NotificationDetailActivity notificationDetailActivity;

    public Hilt_NotificationDetailActivity$1(NotificationDetailActivity notificationDetailActivity) {
        this.notificationDetailActivity = notificationDetailActivity;
    }

    // Injects the activity once, as soon as its context is available.
    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_NotificationDetailActivity hilt_NotificationDetailActivity = this.notificationDetailActivity;
        // Returning early on a set flag means a repeated context callback cannot inject the same
        // activity a second time.
        if (hilt_NotificationDetailActivity.injected) {
            return;
        }
        // The flag is set before calling the injector.
        hilt_NotificationDetailActivity.injected = true;
        ((NotificationDetailActivity_GeneratedInjector) hilt_NotificationDetailActivity.generatedComponent()).injectNotificationDetailActivity((NotificationDetailActivity) UnsafeCasts.unsafeCast(hilt_NotificationDetailActivity));
    }
}
