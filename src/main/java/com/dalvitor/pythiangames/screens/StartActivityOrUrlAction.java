/*
 * When invoked, launches one of three app activities, or a sign-up page in a browser, from the
 * stored Context. The activity branches use explicit Intents that name the class directly. The
 * sign-up branch uses ACTION_VIEW so that Android picks an app able to show the web URI.
 */
package com.dalvitor.pythiangames.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalvitor.pythiangames.activity.CertificatesActivity;
import com.dalvitor.pythiangames.activity.CounterActivity;
import com.dalvitor.pythiangames.activity.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartActivityOrUrlAction implements Function0<Unit> {
    /**
     * 0 opens CounterActivity, 1 the web sign-up page and 2 LoginActivity; any other value opens
     * CertificatesActivity.
     */
    public final int kind;
    public final Context context;

    public StartActivityOrUrlAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                this.context.startActivity(new Intent(this.context, CounterActivity.class));
                return Unit.INSTANCE;
            case 1:
                // The sign-up address is a literal here, so changing that page means editing this
                // string.
                this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://enroll.event-portal.example/auth/signup")));
                return Unit.INSTANCE;
            case 2:
                this.context.startActivity(new Intent(this.context, LoginActivity.class));
                return Unit.INSTANCE;
            default:
                this.context.startActivity(new Intent(this.context, CertificatesActivity.class));
                return Unit.INSTANCE;
        }
    }
}
