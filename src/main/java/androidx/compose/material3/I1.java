package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 shared by four floating action button composables that take the same arguments; l
 * picks which one runs.
 */
public final class I1 implements Function2 {
    // selects which composable invoke() calls
    public final int l;
    public final Function0 m;
    public final Modifier n;
    public final Shape o;
    public final long p;
    public final long q;
    public final FloatingActionButtonElevation r;
    public final MutableInteractionSource s;
    public final Function2 t;
    public final int u;
    public final int v;

    /**
     * The last int is the selector; the two before it are stored as u and v and passed on
     * unchanged.
     */
    public I1(Function0 function0, Modifier modifier, Shape shape, long j, long j2, FloatingActionButtonElevation floatingActionButtonElevation, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2, int i3) {
        this.l = i3;
        this.m = function0;
        this.n = modifier;
        this.o = shape;
        this.p = j;
        this.q = j2;
        this.r = floatingActionButtonElevation;
        this.s = mutableInteractionSource;
        this.t = function2;
        this.u = i;
        this.v = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.l) {
            case 0:
                // invoke expects a Composer first and a boxed Integer second; any other types fail
                // the casts.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = this.u;
                int i2 = this.v;
                // Case 0 calls n; cases 1 and 2 call j and m; every other value of l calls e.
                return FloatingActionButtonKt.n(this.m, this.n, this.o, this.p, this.q, this.r, this.s, this.t, i, i2, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i3 = this.u;
                int i4 = this.v;
                return FloatingActionButtonKt.j(this.m, this.n, this.o, this.p, this.q, this.r, this.s, this.t, i3, i4, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                int i5 = this.u;
                int i6 = this.v;
                return FloatingActionButtonKt.m(this.m, this.n, this.o, this.p, this.q, this.r, this.s, this.t, i5, i6, composer3, intValue3);
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                int i7 = this.u;
                int i8 = this.v;
                return FloatingActionButtonKt.e(this.m, this.n, this.o, this.p, this.q, this.r, this.s, this.t, i7, i8, composer4, intValue4);
        }
    }
}
