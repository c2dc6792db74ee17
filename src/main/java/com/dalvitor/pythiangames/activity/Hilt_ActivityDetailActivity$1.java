package com.dalvitor.pythiangames.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * This listener always throws when the context becomes available.
 */
class Hilt_ActivityDetailActivity$1 implements OnContextAvailableListener {

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void a(ComponentActivity componentActivity) {
        throw null;
    }
}
