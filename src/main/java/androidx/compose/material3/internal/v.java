package androidx.compose.material3.internal;

import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Each constructor fixes the selector: the Function2 constructor sets 0, and the FloatProducer
 * constructor sets 1.
 */
public final class v implements Function2 {
    // selects which composable invoke() calls; set by the constructor used
    public final int l;
    public final long m;
    /**
     * o holds either a Function2 or a FloatProducer, according to l.
     */
    public final Object o;
    public final int n;

    public v(long j, Function2 function2, int i) {
        this.l = 0;
        this.m = j;
        this.o = function2;
        this.n = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.l) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Function2 function2 = (Function2) this.o;
                int i = this.n;
                return TextFieldImplKt.d(this.m, function2, i, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                long j = this.m;
                int i2 = this.n;
                // Argument order differs from case 0: the producer comes before the long.
                return PullToRefreshKt.d((FloatProducer) this.o, j, i2, composer2, intValue2);
        }
    }

    public v(FloatProducer floatProducer, long j, int i) {
        this.l = 1;
        this.o = floatProducer;
        this.m = j;
        this.n = i;
    }
}
