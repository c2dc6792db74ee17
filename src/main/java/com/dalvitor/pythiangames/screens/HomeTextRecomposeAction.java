/*
 * Replays the MarathonProgressCard composable with the two strings, the progress float and the
 * Context captured at construction, adding the Composer given to invoke. The Integer passed as the
 * second argument is unboxed but not used, and the stored changed flags take its place.
 */
package com.dalvitor.pythiangames.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeTextRecomposeAction implements Function2 {
    public final String primaryText;
    public final String secondaryText;
    public final float progress;
    public final Context context;
    public final int changed;

    public HomeTextRecomposeAction(String primaryText, String secondaryText, float progress, Context context, int changed) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.progress = progress;
        this.context = context;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing 1 sets bit 0 of the stored flags before updateChangedFlags carries them into the
        // new call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeScreenKt.MarathonProgressCard(this.primaryText, this.secondaryText, this.progress, this.context, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
