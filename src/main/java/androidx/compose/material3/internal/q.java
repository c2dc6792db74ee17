package androidx.compose.material3.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

/**
 * The captured string is passed on as given; 0 selects the tooltip semantics and any other value
 * selects the text field semantics.
 */
public final class q implements Function1 {
    // selects which semantics function invoke() calls
    public final int l;
    public final String m;

    public q(String str, int i) {
        this.l = i;
        this.m = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.l) {
            case 0:
                return BasicTooltipKt$TooltipPopup$2.a(this.m, (SemanticsPropertyReceiver) obj);
            default:
                return TextFieldImplKt.g(this.m, (SemanticsPropertyReceiver) obj);
        }
    }
}
