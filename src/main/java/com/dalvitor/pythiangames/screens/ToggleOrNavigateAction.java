/*
 * Depending on kind, either flips a Boolean MutableState or navigates to the "events" route; the
 * single target field holds the object for whichever branch runs.
 */
package com.dalvitor.pythiangames.screens;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleOrNavigateAction implements Function0<Unit> {
    public final int kind;
    /**
     * A MutableState of Boolean for kind 0 and a NavController for any other kind; the cast
     * happens only inside invoke.
     */
    public final Object target;

    public ToggleOrNavigateAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MutableState mutableState = (MutableState) target;
                // Reads the current Boolean and writes back its negation, so true becomes false
                // and false becomes true.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                ((NavController) target).navigate("events");
                return Unit.INSTANCE;
        }
    }
}
