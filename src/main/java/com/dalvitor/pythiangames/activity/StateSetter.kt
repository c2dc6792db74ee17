package com.dalvitor.pythiangames.activity

import androidx.compose.runtime.MutableState

/** Stores the given text in the state; the flag is ignored. */
class StateSetter(val textState : MutableState<String>) : Function2<String, Boolean, Unit> {
    /**
     * This fits a (String, Boolean) callback, and every call replaces the previous text.
     */
    override fun invoke(value: String, flag: Boolean) {
        textState.value = value
    }
}
