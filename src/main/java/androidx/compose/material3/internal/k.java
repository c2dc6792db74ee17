package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function0;

/**
 * Each case reads a different value from the same AnchoredDraggableState; any selector of 4 or
 * more gives c.
 */
public final class k implements Function0 {
    // selects which function invoke() calls
    public final int l;
    public final AnchoredDraggableState m;

    public k(AnchoredDraggableState anchoredDraggableState, int i) {
        this.l = i;
        this.m = anchoredDraggableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.l) {
            case 0:
                return AnchoredDraggableState$anchoredDrag$2.d(this.m);
            case 1:
                return AnchoredDraggableState$anchoredDrag$4.d(this.m);
            case 2:
                return AnchoredDraggableState.a(this.m);
            case 3:
                return AnchoredDraggableState.f(this.m);
            default:
                return AnchoredDraggableState.c(this.m);
        }
    }
}
