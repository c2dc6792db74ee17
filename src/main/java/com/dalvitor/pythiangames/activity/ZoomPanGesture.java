/*
 * Applies one step of a pinch-and-drag gesture to three Compose state holders shared with the
 * caller; writing them makes their readers recompose.
 */
package com.dalvitor.pythiangames.activity;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;

public final class ZoomPanGesture implements Function4 {
    public final MutableState<Float> scale;
    public final MutableState<Float> offsetX;
    public final MutableState<Float> offsetY;

    public ZoomPanGesture(MutableState<Float> scale, MutableState<Float> offsetX, MutableState<Float> offsetY) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object centroid, Object pan, Object zoom, Object rotation) {
        // Zoom multiplies the current scale, for example scale 4 with zoom 1.5 gives 6, which is
        // stored as 5; rotation is unboxed but otherwise ignored.
        float floatValue = (Float) zoom;
        ((Float) rotation).floatValue();
        // Zoom is kept between 1x and 5x.
        scale.setValue(RangesKt.coerceIn(((Number) scale.getValue()).floatValue() * floatValue, 1.0f, 5.0f));
        // Each pan delta is added to the running offset, whatever the current scale.
        offsetX.setValue(((Number) offsetX.getValue()).floatValue() + CertificatePreviewActivityKt.panX(pan));
        offsetY.setValue(((Number) offsetY.getValue()).floatValue() + CertificatePreviewActivityKt.panY(pan));
        return Unit.INSTANCE;
    }
}
