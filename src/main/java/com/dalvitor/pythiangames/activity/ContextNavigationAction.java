/*
 * Runs one of five fixed navigation steps from a captured Context, chosen by the index given at
 * construction. Indices 0 and 3 restart the app on MainActivity or LoginActivity in a fresh task.
 * Indices 1 and 2 both hand the same web address to whichever app handles ACTION_VIEW. Any other
 * value opens DemoRunActivity on top of the current task.
 */
package com.dalvitor.pythiangames.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextNavigationAction implements Function0<Unit> {
    public final int index;
    public final Context context;

    public ContextNavigationAction(Context context, int i) {
        this.index = i;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        Uri parse;
        switch (this.index) {
            case 0:
                Intent intent = new Intent(this.context, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so
                // Back cannot return to the screen that triggered this.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.context.startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                parse = Uri.parse("https://enroll.sample.example/auth/signup");
                Intent intent2 = new Intent(Intent.ACTION_VIEW, parse);
                this.context.startActivity(intent2);
                return Unit.INSTANCE;
            case 2:
                parse = Uri.parse("https://enroll.sample.example/auth/signup");
                Intent intent22 = new Intent(Intent.ACTION_VIEW, parse);
                this.context.startActivity(intent22);
                return Unit.INSTANCE;
            case 3:
                Intent intent3 = new Intent(this.context, LoginActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.context.startActivity(intent3);
                return Unit.INSTANCE;
            default:
                // No flags are set here, so the demo screen stacks above the caller and Back
                // returns to it.
                this.context.startActivity(new Intent(this.context, DemoRunActivity.class));
                return Unit.INSTANCE;
        }
    }
}
