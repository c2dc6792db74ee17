/*
 * Replays one of three composables chosen by kind: HistoryCard, LoadingFullScreen or the
 * EmarathonTheme wrapper. Each of them takes a single argument of a different type, so one Object
 * field, content, carries it and is cast only in the branch that uses it. Every branch sets bit 0
 * of the stored flags and passes them through updateChangedFlags, ignoring the Integer given to
 * invoke.
 */
package com.dalvitor.pythiangames.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import com.dalvitor.pythiangames.data.modal.HistoryItem;
import com.dalvitor.pythiangames.ui.theme.ThemeKt;
import com.dalvitor.pythiangames.widget.LoadingFullScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeOrContentRecomposeAction implements Function2 {
    public final int kind;
    public final int changed;
    /**
     * Must be a HistoryItem for kind 0, a String for kind 1 and a Function2 for any other kind; a
     * mismatch throws ClassCastException only when invoke runs.
     */
    public final Object content;

    public ThemeOrContentRecomposeAction(Object content, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // Unit.INSTANCE is read once and returned from every branch.
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Object content = this.content;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                HistoryScreenKt.HistoryCard((HistoryItem) content, composer, updateChangedFlags);
                return unit;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LoadingFullScreenKt.LoadingFullScreen((String) content, composer, updateChangedFlags2);
                return unit;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ThemeKt.EmarathonTheme((Function2) content, composer, updateChangedFlags3);
                return unit;
        }
    }
}
