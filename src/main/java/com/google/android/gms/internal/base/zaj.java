package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

/**
 * Shared state for zak; newDrawable copies both fields into a fresh state so drawables do not
 * share one mutable state.
 */
final class zaj extends Drawable.ConstantState {
    public int a;
    public int b;

    public zaj() {
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        return this.a;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        zak drawable = new zak();
        drawable.l = 0;
        // 255 is the fully opaque alpha.
        drawable.n = 255;
        drawable.o = 0;
        drawable.p = true;
        zaj state = new zaj();
        state.a = this.a;
        state.b = this.b;
        drawable.q = state;
        return drawable;
    }
}
