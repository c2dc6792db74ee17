package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * p is typed as Function; case 0 casts it to Function0 and any other selector casts it to
 * Function2.
 */
public final class l_2 implements Function2 {
    // selects which back handler invoke() calls
    public final int l;
    public final boolean m;
    public final Function p;
    public final int n;
    public final int o;

    /**
     * The fields n and o take the two ints before the selector and are passed on unchanged.
     */
    public l_2(boolean z, Function function, int i, int i2, int i3) {
        this.l = i3;
        this.m = z;
        this.p = function;
        this.n = i;
        this.o = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.l) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = this.n;
                int i2 = this.o;
                return BackHandler_androidKt.b(this.m, (Function0) this.p, i, i2, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i3 = this.n;
                int i4 = this.o;
                return BackHandler_androidKt.a(this.m, (Function2) this.p, i3, i4, composer2, intValue2);
        }
    }
}
