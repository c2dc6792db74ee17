package androidx.compose.material3.internal;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.unit.IntRect;

import kotlin.jvm.functions.Function2;

public final class i implements Function2 {
    // selects which function invoke() calls
    public final int l;

    /**
     * Holds no state besides the selector, so instances with the same l behave alike.
     */
    public i(int i) {
        this.l = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.l) {
            case 0:
                // Calls an instance method through a null Companion reference; this works only if
                // that method never uses its receiver.
                return ((AnchoredDraggableState.Companion) null).a((SaverScope) obj, (AnchoredDraggableState) obj2);
            default:
                return DropdownMenuPositionProvider.a((IntRect) obj, (IntRect) obj2);
        }
    }
}
