package androidx.compose.material3;

import androidx.compose.material3.internal.FloatProducer;

/**
 * Reads a float from one of two top app bar override scopes; m must match the scope type that l
 * selects.
 */
public final class l1 implements FloatProducer {
    // selects which override invoke() reads
    public final int l;
    public final Object m;

    public l1(Object obj, int i) {
        this.l = i;
        this.m = obj;
    }

    @Override // androidx.compose.material3.internal.FloatProducer
    public final float invoke() {
        switch (this.l) {
            case 0:
                // A selector of 0 needs a single-row scope; any other value casts m to the
                // two-rows scope.
                return DefaultSingleRowTopAppBarOverride.f((SingleRowTopAppBarOverrideScope) this.m);
            default:
                return DefaultTwoRowsTopAppBarOverride.h((TwoRowsTopAppBarOverrideScope) this.m);
        }
    }
}
