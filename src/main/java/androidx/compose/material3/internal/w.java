package androidx.compose.material3.internal;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/**
 * Both cases derive a value from the same State; the selector picks k or f.
 */
public final class w implements Function0 {
    // selects which function invoke() calls
    public final int l;
    public final State m;

    public w(State state, int i) {
        this.l = i;
        this.m = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.l) {
            case 0:
                return TextFieldImplKt.k(this.m);
            default:
                return TextFieldImplKt.f(this.m);
        }
    }
}
