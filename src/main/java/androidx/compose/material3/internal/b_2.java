package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function0;

/**
 * A stateless provider; 0 selects the accessibility state call, and every other value selects the
 * dialog call.
 */
public final class b_2 implements Function0 {
    // selects which provider invoke() calls
    public final int l;

    public b_2(int i) {
        this.l = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.l) {
            case 0:
                return AccessibilityServiceStateProvider_androidKt.d();
            default:
                return BasicEdgeToEdgeDialog_androidKt.a();
        }
    }
}
