package androidx.compose.foundation.text.input.internal;

import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public abstract class d_2 {
    /**
     * Forwards one visible line's bounds to the builder; the four floats are passed through in the
     * same order.
     */
    public static void l(CursorAnchorInfo.Builder builder, float f, float f2, float f3, float f4) {
        builder.addVisibleLineBounds(f, f2, f3, f4);
    }

    /**
     * Forwards the view to the input method manager so it can accept stylus handwriting
     * delegation.
     */
    public static void o(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.acceptStylusHandwritingDelegation(view);
    }
}
