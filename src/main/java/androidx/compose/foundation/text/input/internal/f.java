package androidx.compose.foundation.text.input.internal;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

/**
 * One cancel listener class serves two handlers; the cast of b in onCancel depends on a matching
 * the object type.
 */
public final class f implements CancellationSignal.OnCancelListener {
    // selects which cancel handler runs
    public final int a;
    public final Object b;

    public f(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                // Case 0 needs b to be a TextFieldSelectionManager; any other a casts b to
                // TransformedTextFieldState instead.
                HandwritingGestureApi34.a((TextFieldSelectionManager) obj);
                return;
            default:
                HandwritingGestureApi34.b((TransformedTextFieldState) obj);
                return;
        }
    }
}
