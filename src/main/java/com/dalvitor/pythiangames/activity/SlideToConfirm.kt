/*
 * Slide-to-confirm control in Compose. The track's measured width minus the thumb's width gives
 * the farthest offset the thumb can reach. Drag deltas move the thumb between 0 and that end. When
 * the drag stops, the thumb either snaps to the end and confirms, or returns to 0. Once confirmed,
 * dragging is disabled and the label switches to confirmedText.
 */
package com.dalvitor.pythiangames.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * A thumb dragged along a track; released at the end it runs onSlideCompleted once and shows
 * confirmedText, released earlier it springs back.
 */
@Composable
fun SlideToConfirm(
    text: String,
    confirmedText: String,
    modifier: Modifier,
    arrowDrawable: Int? = null,
    textColor: Color = Color.Black,
    onSlideCompleted: () -> Unit
) {
    // One size sets both the track height and the thumb, so the thumb fills the track's height.
    val thumbSize = 48.dp
    // Converted to pixels because drag deltas and measured widths are in pixels.
    val thumbPx = with(LocalDensity.current) { thumbSize.toPx() }
    // Zero until the first layout, when onSizeChanged fills it in.
    val trackWidth = remember { mutableFloatStateOf(0f) }
    val offset = remember { mutableFloatStateOf(0f) }
    val confirmed = remember { mutableStateOf(false) }
    // The farthest the thumb's left edge can go. For example, a 1000 px track with a 144 px thumb
    // (48 dp at density 3) gives 856. Before layout this is 0, so the thumb cannot move.
    val end = (trackWidth.floatValue - thumbPx).coerceAtLeast(0f)
    Box(
        modifier = modifier.fillMaxWidth().height(thumbSize).padding(horizontal = 8.dp)
            .background(Color.White, RoundedCornerShape(50)).onSizeChanged { trackWidth.floatValue = it.width.toFloat() },
        contentAlignment = Alignment.CenterStart
    ) {
        // Centred on the whole track, so the thumb slides across the label.
        Text(if (confirmed.value) confirmedText else text, color = textColor, modifier = Modifier.align(Alignment.Center))
        // The lambda form of offset reads the state at placement, so moving the thumb relayouts it
        // without recomposing.
        Box(
            modifier = Modifier.offset { IntOffset(offset.floatValue.roundToInt(), 0) }.size(thumbSize).semantics { contentDescription = text }
                .background(MaterialTheme.colorScheme.primary, CircleShape)
                .draggable(
                    orientation = Orientation.Horizontal,
                    enabled = !confirmed.value,
                    state = rememberDraggableState { delta -> offset.floatValue = (offset.floatValue + delta).coerceIn(0f, end) },
                    onDragStopped = {
                        if (end > 0f && offset.floatValue >= end * 0.9f) {
                            // Reached when the thumb is released at 90% of end or beyond, for
                            // example at 770.4 px or more of 856. The end > 0 test keeps a track
                            // that has not been measured from confirming. The thumb then snaps to
                            // the exact end.
                            offset.floatValue = end
                            // Setting confirmed disables dragging and swaps the label, so
                            // onSlideCompleted runs at most once while this control stays in
                            // composition.
                            confirmed.value = true
                            onSlideCompleted()
                        } else {
                            // A short release puts the thumb back at the start immediately,
                            // without animation.
                            offset.floatValue = 0f
                        }
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // Decorative, so it has no content description; the thumb's semantics already carries
            // the text.
            arrowDrawable?.let { Image(painterResource(it), contentDescription = null, modifier = Modifier.size(24.dp)) }
        }
    }
}
