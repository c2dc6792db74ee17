package com.dalvitor.pythiangames.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Manages the staged animation of various components.
 *
 * @param expanded Indicates whether the section is expanded.
 * @param stage1 State for the first stage of animation.
 * @param stage2 State for the second stage of animation.
 * @param stage3 State for the third stage of animation.
 * @param stage4 State for the fourth stage of animation.
 * @param stage5 State for the fifth stage of animation.
 */
suspend fun StageAnimator(
    expanded: MutableState<Boolean>,
    stage1: MutableState<Boolean>,
    stage2: MutableState<Boolean>,
    stage3: MutableState<Boolean>,
    stage4: MutableState<Boolean>,
    stage5: MutableState<Boolean>
) {
    // Reset animation stages
    stage1.value = false
    // All stages are cleared first, so collapsing hides every stage at once and a re-expand
    // replays from the start.
    stage2.value = false
    stage3.value = false
    stage4.value = false
    stage5.value = false

    // Exit if not expanded
    if (!expanded.value) return

    // Staged animation logic
    delay(100)
    // Stages turn on 100 ms apart in order, so stage5 shows about 500 ms after expanding; expanded
    // is not checked again while waiting.
    stage1.value = true
    delay(100)
    stage2.value = true
    delay(100)
    stage3.value = true
    delay(100)
    stage4.value = true
    delay(100)
    stage5.value = true
}
