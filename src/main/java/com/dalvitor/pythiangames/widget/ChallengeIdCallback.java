/*
 * Wraps a one-argument callback and a challenge item into a no-argument action. When invoked, it
 * passes the callback either the item's activity id parsed to an Integer or its event id,
 * depending on kind.
 */
package com.dalvitor.pythiangames.widget;

import com.dalvitor.pythiangames.data.modal.YourChallengeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChallengeIdCallback implements Function0<Unit> {
    // 0: pass the activity id, otherwise: pass the event id
    public final int kind;
    /**
     * Raw Function1; invoke always hands it an Integer.
     */
    public final Function1 callback;
    public final YourChallengeItem item;

    public ChallengeIdCallback(Function1 callback, YourChallengeItem item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                Function1 function = this.callback;
                YourChallengeItem item = this.item;
                // getActivityID holds the id as text, so "12" reaches the callback as 12. Text
                // that is not a plain integer makes parseInt throw NumberFormatException, and the
                // callback is then never called.
                Integer activityId = Integer.parseInt(item.getActivityID());
                function.invoke(activityId);
                return Unit.INSTANCE;
            }
            default: {
                Function1 function = this.callback;
                YourChallengeItem item = this.item;
                // The event id is passed as returned, without parsing, so a null event id would
                // reach the callback as null.
                Integer eventID = item.getEventID();
                function.invoke(eventID);
                return Unit.INSTANCE;
            }
        }
    }
}
