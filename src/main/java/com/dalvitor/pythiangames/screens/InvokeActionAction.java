/*
 * Wraps a Function0 so it can go wherever a no-argument callback returning Unit is expected;
 * invoke runs the wrapped action once and returns Unit.
 */
package com.dalvitor.pythiangames.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeActionAction implements Function0<Unit> {
    public final int kind;
    public final Function0 action;

    public InvokeActionAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        // Every value of kind, 0 or otherwise, leads to the same single call of action.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
