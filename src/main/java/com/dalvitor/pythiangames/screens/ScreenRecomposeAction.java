/*
 * Replays either EventDetailsScreen or AutoSlidingCarousel, which both take the MainViewModel, the
 * Context, a Composer and an int of change flags. The kind value fixed at construction picks the
 * composable on every call to invoke. The stored changed value, with bit 0 set and passed through
 * updateChangedFlags, takes the place of the Integer that invoke receives and ignores.
 */
package com.dalvitor.pythiangames.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.dalvitor.pythiangames.data.modal.MainViewModel;
import com.dalvitor.pythiangames.widget.AutoSlidingCarouselKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRecomposeAction implements Function2 {
    // Selects which composable is recomposed.
    public final int kind;
    public final Context context;
    public final MainViewModel viewModel;
    public final int changed;

    /**
     * Arguments arrive as view model, Context, flags, kind, so the two trailing ints must not be
     * swapped by callers.
     */
    public ScreenRecomposeAction(MainViewModel mainViewModel, Context context, int changed, int kind) {
        this.kind = kind;
        this.viewModel = mainViewModel;
        this.context = context;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Kinds 0 and 1 both run EventDetailsScreen with identical arguments; only other values
        // reach the carousel.
        switch (kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EventDetailsScreenKt.EventDetailsScreen(this.viewModel, this.context, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EventDetailsScreenKt.EventDetailsScreen(this.viewModel, this.context, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, for example 2 or -1, lands here.
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AutoSlidingCarouselKt.AutoSlidingCarousel(this.viewModel, this.context, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
