/*
 * Re-invokes the AnimatedIconRow composable with the Composer passed to invoke and the change
 * flags captured at construction; the Integer given as the second argument is unboxed and ignored.
 */
package com.dalvitor.pythiangames.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HistoryScreenRecomposeAction implements Function2 {
    public final int changed;

    public HistoryScreenRecomposeAction(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is ORed into the stored flags, and updateChangedFlags then adjusts them for this
        // fresh call.
        HistoryScreenKt.AnimatedIconRow(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
