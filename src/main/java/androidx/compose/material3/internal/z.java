package androidx.compose.material3.internal;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

/**
 * Picks the graphics layer block for the placeholder (0), the prefix (1), or the suffix (any other
 * value).
 */
public final class z implements Function1 {
    // selects which decoration layer invoke() applies
    public final int l;
    public final State m;

    public z(State state, int i) {
        this.l = i;
        this.m = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.l) {
            case 0:
                return TextFieldImplKt$CommonDecorationBox$3$decoratedPlaceholder$1.a(this.m, (GraphicsLayerScope) obj);
            case 1:
                return TextFieldImplKt$CommonDecorationBox$3$decoratedPrefix$1.a(this.m, (GraphicsLayerScope) obj);
            default:
                return TextFieldImplKt$CommonDecorationBox$3$decoratedSuffix$1.a(this.m, (GraphicsLayerScope) obj);
        }
    }
}
