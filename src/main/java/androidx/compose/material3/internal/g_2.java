package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

/**
 * The casts run before the switch, so wrong argument types fail for every selector.
 */
public final class g_2 implements Function3 {
    // selects which measure function invoke() calls
    public final int l;

    public g_2(int i) {
        this.l = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.l;
        MeasureScope measureScope = (MeasureScope) obj;
        Measurable measurable = (Measurable) obj2;
        Constraints constraints = (Constraints) obj3;
        switch (i) {
            case 0:
                return AccessibilityUtilKt.f(measureScope, measurable, constraints);
            default:
                return AccessibilityUtilKt.d(measureScope, measurable, constraints);
        }
    }
}
