package androidx.compose.foundation.text.input.internal;

import android.adservices.adid.AdIdManager;
import android.adservices.adselection.AdSelectionConfig;
import android.net.Uri;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class e {
    /**
     * Passes a null context straight to the platform getter.
     */
    public static AdIdManager f() {
        return AdIdManager.get(null);
    }

    public static AdSelectionConfig.Builder g(AdSelectionConfig.Builder builder) {
        // Sets the decision logic URI to the empty URI and returns the same builder for chaining.
        return builder.setDecisionLogicUri(Uri.EMPTY);
    }

    public static void u() {
    }

    /**
     * Builds a grapheme cluster segment finder over the given text, using the given paint.
     */
    public static GraphemeClusterSegmentFinder n(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    /**
     * Unchecked cast; a ClassCastException is thrown if the object is not a SegmentFinder.
     */
    public static SegmentFinder o(Object obj) {
        return (SegmentFinder) obj;
    }
}
