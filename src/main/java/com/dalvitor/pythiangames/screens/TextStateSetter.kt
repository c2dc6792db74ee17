/*
 * Writes incoming text into the MutableState held by a shared reference. The reference is read on
 * each call, so a state swapped in later receives later writes. Every mode performs the same
 * write.
 */
package com.dalvitor.pythiangames.screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class TextStateSetter(
    private val target: Ref.ObjectRef<MutableState<String>>,
    private val mode: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        when (mode) {
            0 -> target.element.value = text
            1 -> target.element.value = text
            else -> target.element.value = text
        }
    }
}
