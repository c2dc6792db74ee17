/*
 * Opens an EventItem's button URL by starting an ACTION_VIEW Intent from the stored Context, which
 * lets Android choose an app that can handle the URI. The constructor takes the item first and
 * kind last, but invoke does the same thing for every kind.
 */
package com.dalvitor.pythiangames.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalvitor.pythiangames.data.modal.EventItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenButtonUrlAction implements Function0<Unit> {
    public final int kind;
    public final Context context;
    public final EventItem item;

    public OpenButtonUrlAction(EventItem eventItem, Context context, int kind) {
        this.kind = kind;
        this.item = eventItem;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        int kind = this.kind;
        // Stays null when no EventItem was supplied; getButtonURL replaces it only when item is
        // non-null.
        String buttonUrl = null;
        Context context = this.context;
        EventItem eventItem = this.item;
        switch (kind) {
            case 0:
                if (eventItem != null) {
                    buttonUrl = eventItem.getButtonURL();
                }
                // Uri.parse receives whatever getButtonURL returned, or null when item was null.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(buttonUrl)));
                return Unit.INSTANCE;
            default:
                if (eventItem != null) {
                    buttonUrl = eventItem.getButtonURL();
                }
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(buttonUrl)));
                return Unit.INSTANCE;
        }
    }
}
