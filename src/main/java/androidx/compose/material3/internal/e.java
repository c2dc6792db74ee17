package androidx.compose.material3.internal;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.TooltipState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;

/**
 * Four zero-argument functions share this class; the types of m and n depend on l.
 */
public final class e implements Function0 {
    // selects which function invoke() calls
    public final int l;
    public final Object m;
    public final Object n;

    public e(int i, Object obj, Object obj2) {
        this.l = i;
        this.m = obj;
        this.n = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.l) {
            case 0:
                AccessibilityManager accessibilityManager = (AccessibilityManager) this.n;
                return AccessibilityServiceStateProvider_androidKt.g((Listener) this.m, accessibilityManager);
            case 1:
                // n is passed on without a cast, so it may be any object.
                return AnchoredDraggableState.e((AnchoredDraggableState) this.m, this.n);
            case 2:
                return AnimatedShapeKt.a((Channel) this.m, (RoundedCornerShape) this.n);
            default:
                // Every selector above 2 ends here and casts m to CoroutineScope.
                return BasicTooltipKt.e((CoroutineScope) this.m, (TooltipState) this.n);
        }
    }
}
