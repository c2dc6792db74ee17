/*
 * Each call flips a Compose boolean state held inside a Ref.ObjectRef, so the object can serve as
 * a no-argument callback such as a click handler.
 */
package com.dalvitor.pythiangames.screens

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class BooleanToggleAction(
    val state: Ref.ObjectRef<*>,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        // Both kind branches run the same negation, so false becomes true and true becomes false
        // whatever kind is; element must hold a MutableState<Boolean> or the cast throws.
        when (kind) {
            0 -> {
                (state.element as androidx.compose.runtime.MutableState<kotlin.Boolean>).value =
                    !(state.element as androidx.compose.runtime.MutableState<kotlin.Boolean>).value
            }
            else -> {
                (state.element as androidx.compose.runtime.MutableState<kotlin.Boolean>).value =
                    !(state.element as androidx.compose.runtime.MutableState<kotlin.Boolean>).value
            }
        }
        return Unit
    }
}
