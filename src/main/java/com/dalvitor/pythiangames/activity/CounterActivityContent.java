/*
 * Re-runs the DistanceCard composable with the two integers and the modifier captured at
 * construction, taking Compose's Function2 shape of a Composer plus an int.
 */
package com.dalvitor.pythiangames.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CounterActivityContent implements Function2 {
    public final int value;
    public final int index;
    public final Modifier.Companion modifier;
    public final int changed;

    public CounterActivityContent(int i, int i2, Modifier.Companion companion, int i3) {
        this.value = i;
        this.index = i2;
        this.modifier = companion;
        this.changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit is forced on in the captured flags before they pass through
        // updateChangedFlags to DistanceCard.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int index = this.index;
        Modifier.Companion companion2 = this.modifier;
        CounterActivityKt.DistanceCard(this.value, index, companion2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
