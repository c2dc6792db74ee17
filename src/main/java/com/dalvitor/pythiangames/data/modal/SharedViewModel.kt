package com.dalvitor.pythiangames.data.modal

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SharedViewModel : ViewModel() {
    /**
     * Holds one pending scroll target; null means no request. The collector must call
     * consumeScrollRequest, or the same index is replayed to new collectors.
     */
    private val _scrollToItemIndex = MutableStateFlow<Int?>(null)
    val scrollToItemIndex: StateFlow<Int?> = _scrollToItemIndex.asStateFlow()

    fun requestScrollTo(index: Int) {
        _scrollToItemIndex.value = index
    }

    fun consumeScrollRequest() {
        _scrollToItemIndex.value = null
    }

    /**
     * StateFlow drops equal values, so a second trigger is lost until onScrollHandled resets it to
     * false.
     */
    private val _scrollToEnd = MutableStateFlow(false)
    val scrollToEnd: StateFlow<Boolean> = _scrollToEnd.asStateFlow()

    fun triggerScrollToEnd() {
        _scrollToEnd.value = true
    }

    fun onScrollHandled() {
        _scrollToEnd.value = false
    }

    /**
     * "Ready to Run" in the top bar: the home screen scrolls to the user's challenges at its end.
     */
    fun onHomeSelected() = triggerScrollToEnd()
}
