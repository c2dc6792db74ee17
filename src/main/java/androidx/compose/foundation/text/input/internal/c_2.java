package androidx.compose.foundation.text.input.internal;

import java.util.function.IntConsumer;

/**
 * Runs one of two handwriting gesture implementations, chosen by l; any value other than 0 takes
 * the non-legacy path.
 */
public final class c_2 implements Runnable {
    // selects which implementation run() calls
    public final int l;
    public final IntConsumer m;
    public final int n;

    public c_2(IntConsumer intConsumer, int i, int i2) {
        // The constructor takes the selector last, so argument order differs from field order.
        this.l = i2;
        this.m = intConsumer;
        this.n = i;
    }

    @Override
    public final void run() {
        switch (this.l) {
            case 0:
                Api34LegacyPerformHandwritingGestureImpl.a(this.m, this.n);
                return;
            default:
                Api34PerformHandwritingGestureImpl.a(this.m, this.n);
                return;
        }
    }
}
