package androidx.compose.material3.internal;

import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;

/**
 * Holds no captured state; eight functions are chosen by l, and every selector of 7 or more goes
 * to the traversal check.
 */
public final class o implements Function1 {
    // selects which function invoke() calls
    public final int l;

    public o(int i) {
        this.l = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.l) {
            case 0:
                return BasicEdgeToEdgeDialog_androidKt$BasicEdgeToEdgeDialog$dialog$1$1$1.a((SemanticsPropertyReceiver) obj);
            case 1:
                return AccessibilityServiceStateProvider_androidKt.c((Lifecycle.Event) obj);
            case 2:
                return AccessibilityUtilKt.c((SemanticsPropertyReceiver) obj);
            case 3:
                return AccessibilityUtilKt.a((SemanticsPropertyReceiver) obj);
            case 4:
                // Cases 4 and 5 take the argument without a cast.
                return AnchoredDraggableState.b(obj);
            case 5:
                return AnchoredDraggableState.d(obj);
            case 6:
                return ChildParentSemanticsKt.a((SemanticsPropertyReceiver) obj);
            default:
                return ChildSemanticsNode.b((TraversableNode) obj);
        }
    }
}
