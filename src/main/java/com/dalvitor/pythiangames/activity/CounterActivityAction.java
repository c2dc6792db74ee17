/*
 * Maps an index to one of the counter screen's button or dialog handlers. Each handler reads and
 * writes the activity's Compose state flags or calls its stopTracking and finish methods. The
 * isTimerStarted flag splits the behavior. Before the timer starts, index 0 stops tracking and
 * index 2 starts the countdown; after it starts, index 0 closes the screen and index 2 ends the
 * run. Every flag read casts to Boolean and unboxes, so each flag must hold a non-null Boolean.
 */
package com.dalvitor.pythiangames.activity;

import androidx.compose.runtime.MutableState;

import com.dalvitor.pythiangames.service.GpsTrackingService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterActivityAction implements Function0<Unit> {
    public final int index;
    public final CounterActivity activity;

    public CounterActivityAction(CounterActivity counterActivity, int i) {
        this.index = i;
        this.activity = counterActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        String str;
        switch (this.index) {
            case 0:
                if (!((Boolean) this.activity.isTimerStarted.getValue()).booleanValue()) {
                    this.activity.stopTracking(true);
                } else {
                    this.activity.finish();
                }
                return Unit.INSTANCE;
            case 1:
                this.activity.stopTracking(true);
                return Unit.INSTANCE;
            case 2:
                if (!((Boolean) this.activity.isTimerStarted.getValue()).booleanValue()) {
                    GpsTrackingService gpsTrackingService;
                    // The countdown starts only when the service is bound and the field is set.
                    // The status text below is read either way, from whatever gpsService now
                    // holds, and falls back to an empty string when the service or its text is
                    // null.
                    if (this.activity.isServiceBound() && (gpsTrackingService = this.activity.gpsService) != null) {
                        gpsTrackingService.startCountdownTimer();
                    }
                    gpsTrackingService = this.activity.gpsService;
                    if (gpsTrackingService == null || (str = (String) gpsTrackingService.startTimeText.getValue()) == null) {
                        str = "";
                    }
                    this.activity.statusMessage.setValue(str);
                    this.activity.isTimerRunning.setValue(Boolean.TRUE);
                    this.activity.isTimerStarted.setValue(Boolean.TRUE);
                } else if (((Boolean) this.activity.isDemoRun.getValue()).booleanValue()) {
                    this.activity.isTimerRunning.setValue(Boolean.FALSE);
                    this.activity.isFinishing.setValue(Boolean.FALSE);
                    this.activity.stopTracking(true);
                } else {
                    this.activity.isTimerRunning.setValue(Boolean.FALSE);
                    this.activity.isFinishing.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 3:
                MutableState mutableState = this.activity.isTimerRunning;
                // Flips the running flag, so two calls return it to its first value.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 4:
                this.activity.stopTracking(false);
                return Unit.INSTANCE;
            case 5:
                this.activity.stopTracking(false);
                return Unit.INSTANCE;
            case 6:
                this.activity.stopTracking(true);
                return Unit.INSTANCE;
            case 7:
                this.activity.isFinishing.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.activity.stopTracking(true);
                return Unit.INSTANCE;
            default:
                this.activity.isTrackingActive.setValue(Boolean.FALSE);
                this.activity.isTrackingPaused.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
