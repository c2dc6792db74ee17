/*
 * Writes to one captured Compose state that holds a Boolean. Index 1 flips the current value, and
 * every other index, the default included, sets it to false.
 */
package com.dalvitor.pythiangames.activity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MutableStateAction implements Function0<Unit> {
    public final int index;
    public final MutableState state;

    public MutableStateAction(MutableState mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    @Override
    public final Unit invoke() {
        switch (this.index) {
            case 0:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState = this.state;
                // Reading and unboxing the current value requires the state to hold a non-null
                // Boolean. Two calls with index 1 restore the original value.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(false);
                return Unit.INSTANCE;
            default:
                this.state.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
