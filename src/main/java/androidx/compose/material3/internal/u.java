package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

/**
 * Both cases pass the same long, style, content and int; only the target composable differs.
 */
public final class u implements Function2 {
    // selects which composable invoke() calls
    public final int l;
    public final long m;
    public final TextStyle n;
    public final Function2 o;
    public final int p;

    public u(long j, TextStyle textStyle, Function2 function2, int i, int i2) {
        this.l = i2;
        this.m = j;
        this.n = textStyle;
        this.o = function2;
        this.p = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.l) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Function2 function2 = this.o;
                int i = this.p;
                return ProvideContentColorTextStyleKt.a(this.m, this.n, function2, i, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Function2 function22 = this.o;
                int i2 = this.p;
                return TextFieldImplKt.e(this.m, this.n, function22, i2, composer2, intValue2);
        }
    }
}
