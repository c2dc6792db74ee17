package androidx.compose.material3.internal;

import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Each case gives the three captured objects a different meaning; the caller must build it with
 * the objects in the order its case expects.
 */
public final class s implements Function1 {
    // selects which function invoke() calls
    public final int l;
    public final Object m;
    public final Object n;
    public final Object o;

    public s(Object obj, Object obj2, Object obj3, int i) {
        this.l = i;
        this.m = obj;
        this.n = obj2;
        this.o = obj3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // m and o are read once before the switch; n is cast inside each case.
        Object obj2 = this.m;
        Object obj3 = this.o;
        switch (this.l) {
            case 0:
                return DraggableAnchorsNode.b((MeasureScope) obj2, (DraggableAnchorsNode) this.n, (Placeable) obj3, (Placeable.PlacementScope) obj);
            case 1:
                return AccessibilityServiceStateProvider_androidKt.b((LifecycleOwner) obj2, (Function1) this.n, (Function0) obj3, (DisposableEffectScope) obj);
            case 2:
                return BasicTooltipKt.f((String) obj2, (CoroutineScope) this.n, (TooltipState) obj3, (SemanticsPropertyReceiver) obj);
            default:
                // Every selector above 2 treats the argument as a Size.
                return TextFieldImplKt.i((TextFieldLabelPosition) obj2, (State) this.n, (MutableState) obj3, (Size) obj);
        }
    }
}
