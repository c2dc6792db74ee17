package androidx.compose.material3.internal;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;

/**
 * Three unrelated functions share this class; the casts of m and n are valid only for the case
 * that l selects.
 */
public final class d_2 implements Function1 {
    // selects which function invoke() calls
    public final int l;
    public final Object m;
    public final Object n;

    public d_2(int i, Object obj, Object obj2) {
        this.l = i;
        this.m = obj;
        this.n = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.l) {
            case 0:
                // Case 0: m is the Listener and n the AccessibilityManager, and the argument is a
                // lifecycle event.
                AccessibilityManager accessibilityManager = (AccessibilityManager) this.n;
                Lifecycle.Event event = (Lifecycle.Event) obj;
                return AccessibilityServiceStateProvider_androidKt.e((Listener) this.m, accessibilityManager, event);
            case 1:
                DrawScope drawScope = (DrawScope) obj;
                // Cases 1 and 2 both take the ColorProducer from n; they differ in whether m is an
                // Outline or a Shape.
                return TextFieldImplKt.c((Outline) this.m, (ColorProducer) this.n, drawScope);
            default:
                CacheDrawScope cacheDrawScope = (CacheDrawScope) obj;
                return TextFieldImplKt.h((Shape) this.m, (ColorProducer) this.n, cacheDrawScope);
        }
    }
}
