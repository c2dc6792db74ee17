/*
 * Pushes a string into the main activity's state, and the order of the constructor arguments picks
 * the target. (activity, text) sets the timer text, and (text, activity) sets the progress value.
 */
package com.dalvitor.pythiangames.activity;

import kotlin.text.StringsKt;

public final class MainActivityTextRunnable implements Runnable {
    public final int variant;
    public final MainActivity activity;
    public final String text;

    public MainActivityTextRunnable(MainActivity mainActivity, String str) {
        this.variant = 0;
        this.activity = mainActivity;
        this.text = str;
    }

    public MainActivityTextRunnable(String str, MainActivity mainActivity) {
        this.variant = 1;
        this.text = str;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        Number number;
        MainActivity mainActivity = this.activity;
        String str = this.text;
        switch (this.variant) {
            case 0:
                if (str == null) {
                    // A null text shows 00:00 rather than clearing the timer.
                    str = "00:00";
                }
                mainActivity.timerTextState.setValue(str);
                return;
            default:
                // Progress is updated only when the text is non-null and toFloatOrNull returns a
                // number; otherwise the old progress stays.
                if (str != null && (number = StringsKt.toFloatOrNull(str)) != null) {
                    // The parsed number is stored as is, with no clamping: "0.75" gives 0.75 and
                    // "75" gives 75.0.
                    mainActivity.progressState.setFloatValue(number.floatValue());
                    return;
                }
                return;
        }
    }
}
