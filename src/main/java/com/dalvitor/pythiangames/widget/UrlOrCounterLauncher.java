/*
 * Click action with two modes chosen by the constructor. The String form opens a URL through an
 * ACTION_VIEW intent. The challenge-item form starts CounterActivity with the item's details
 * packed into string extras. invoke casts payload to the type that matches kind.
 */
package com.dalvitor.pythiangames.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalvitor.pythiangames.activity.CounterActivity;
import com.dalvitor.pythiangames.data.modal.YourChallengeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UrlOrCounterLauncher implements Function0<Unit> {
    // 0: open the URL in payload, otherwise: start the counter for the challenge in payload
    public final int kind;
    public final Context context;
    public final Object payload;

    public UrlOrCounterLauncher(Context context, YourChallengeItem item) {
        // The item constructor sets kind 1 and the String constructor sets kind 0, so each cast in
        // invoke matches the stored payload.
        this.kind = 1;
        this.context = context;
        this.payload = item;
    }

    public UrlOrCounterLauncher(Context context, String url) {
        this.kind = 0;
        this.payload = url;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                String str = (String) this.payload;
                Context context = this.context;
                // Uri.parse does not validate the text. If no app handles the resulting URI,
                // startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
                // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            default: {
                Context context = this.context;
                YourChallengeItem item = (YourChallengeItem) this.payload;
                Intent intent = new Intent(context, CounterActivity.class);
                // Every extra is a String. The toString calls throw NullPointerException if their
                // getter returns null, which stops the launch. The String.valueOf calls instead
                // turn a null object into the text "null".
                intent.putExtra("marathonTitle", item.getSubGameName().toString());
                intent.putExtra("marathonTime", item.getDurationInSecondPerDay().toString());
                intent.putExtra("marathonEventID", String.valueOf(item.getEventID()));
                intent.putExtra("marathonActivityID", item.getActivityID().toString());
                intent.putExtra("marathonDistance", item.getDistance().toString());
                intent.putExtra("marathonDataSavingTime", String.valueOf(item.getDataSavingInSeconds()));
                // This path always marks the counter launch as a first launch.
                intent.putExtra("marathonFirstLaunch", "yes");
                intent.putExtra("marathonBackgroundImage", item.getBackgroundImage().toString());
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
    }
}
