package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

/**
 * Placement lambda; the int stored as n is passed through to the chosen placement call.
 */
public final class f implements Function1 {
    // selects which placement invoke() calls
    public final int l;
    public final Placeable m;
    public final int n;

    public f(Placeable placeable, int i, int i2) {
        // The selector is the last constructor argument, but it is stored in l before the other
        // fields.
        this.l = i2;
        this.m = placeable;
        this.n = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.l) {
            case 0:
                return AccessibilityUtilKt.e(this.m, this.n, (Placeable.PlacementScope) obj);
            default:
                return AccessibilityUtilKt.b(this.m, this.n, (Placeable.PlacementScope) obj);
        }
    }
}
