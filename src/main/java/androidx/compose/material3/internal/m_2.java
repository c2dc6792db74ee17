package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

/**
 * The type of m depends on l: DialogWrapper, TooltipState, SemanticsPropertyReceiver, or Placeable
 * for every value above 2.
 */
public final class m_2 implements Function1 {
    // selects which function invoke() calls
    public final int l;
    public final Object m;

    public m_2(Object obj, int i) {
        this.l = i;
        this.m = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.l) {
            case 0:
                // Cases 0 and 1 receive a DisposableEffectScope, case 2 a TraversableNode and the
                // rest a PlacementScope.
                return BasicEdgeToEdgeDialog_androidKt.b((DialogWrapper) this.m, (DisposableEffectScope) obj);
            case 1:
                return BasicTooltipKt.b((TooltipState) this.m, (DisposableEffectScope) obj);
            case 2:
                return ChildSemanticsNode.a((SemanticsPropertyReceiver) this.m, (TraversableNode) obj);
            default:
                return TextFieldImplKt.b((Placeable) this.m, (Placeable.PlacementScope) obj);
        }
    }
}
