/*
 * Compose restart lambda that re-invokes ImageCarousel with the arguments of an earlier call. It
 * takes the Composer as its first argument and ignores the second. Either value of kind makes the
 * same call with the same items, modifier, interval and flags.
 */
package com.dalvitor.pythiangames.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageCarouselComposable implements Function2 {
    public final int kind;
    public final List items;
    public final Modifier modifier;
    public final long interval;
    /**
     * Changed-bit mask from the earlier call, reused so the re-run call receives the same
     * parameter stability information.
     */
    public final int changedFlags;

    public ImageCarouselComposable(int changedFlags, int kind, long interval, Modifier modifier, List items) {
        this.kind = kind;
        this.items = items;
        this.modifier = modifier;
        this.interval = interval;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The Composer comes from the first argument, and the second argument is never read.
        switch (this.kind) {
            case 0: {
                List items = this.items;
                Modifier modifier = this.modifier;
                long interval = this.interval;
                int flags = this.changedFlags;
                // OR-ing 1 sets bit 0 of the changed mask, which Compose treats as a forced
                // re-run. updateChangedFlags then adjusts the mask before it reaches
                // ImageCarousel.
                ImageCarouselKt.ImageCarousel(items, modifier, interval, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                List items = this.items;
                Modifier modifier = this.modifier;
                long interval = this.interval;
                int flags = this.changedFlags;
                ImageCarouselKt.ImageCarousel(items, modifier, interval, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
