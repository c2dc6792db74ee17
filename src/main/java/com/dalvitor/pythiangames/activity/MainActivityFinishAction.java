/*
 * Index 0 closes the main activity; any other index sets its ready state to false and leaves the
 * activity open.
 */
package com.dalvitor.pythiangames.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityFinishAction implements Function0<Unit> {
    public final int index;
    public final MainActivity activity;

    public MainActivityFinishAction(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke() {
        switch (this.index) {
            case 0:
                this.activity.finish();
                return Unit.INSTANCE;
            default:
                // Writing this Compose state recomposes whatever reads isReadyState.
                this.activity.isReadyState.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
