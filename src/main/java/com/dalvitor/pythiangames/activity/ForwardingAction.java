/*
 * Wraps another zero-argument function and calls it once per invoke. Every case, the default
 * included, does the same thing, so the index stored at construction has no effect on behavior.
 * Any exception from the wrapped function reaches the caller.
 */
package com.dalvitor.pythiangames.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardingAction implements Function0<Unit> {
    public final int index;
    /**
     * Invoked without a null check, so it must be non-null by the time invoke runs.
     */
    public final Function0 action;

    public ForwardingAction(int i, Function0 function0) {
        this.index = i;
        this.action = function0;
    }

    @Override
    public final Unit invoke() {
        switch (this.index) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
