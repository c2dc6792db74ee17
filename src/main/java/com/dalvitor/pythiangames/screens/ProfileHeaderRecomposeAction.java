/*
 * Replays ProfileScreenKt.VerticalDivider with a color held as a long, a width and a height,
 * adding the Composer passed to invoke and the stored change flags with bit 0 forced on.
 */
package com.dalvitor.pythiangames.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileHeaderRecomposeAction implements Function2 {
    public final long color;
    public final float width;
    public final float height;
    public final int changed;

    /**
     * The constructor takes width, height, color in that order, while VerticalDivider is called
     * with color first, so callers must follow this signature and not the divider's.
     */
    public ProfileHeaderRecomposeAction(float width, float height, long color, int changed) {
        this.color = color;
        this.width = width;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ProfileScreenKt.VerticalDivider(this.color, this.width, this.height, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
