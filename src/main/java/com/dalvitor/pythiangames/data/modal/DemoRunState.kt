/*
 * Demo-run loading outcomes: Loading, Success with a list that may be null, or Error with a
 * message.
 */
package com.dalvitor.pythiangames.data.modal

sealed class DemoRunState {
    object Loading : DemoRunState()
    data class Success(val list: List<DemoRunItem>?) : DemoRunState()
    data class Error(val message: String) : DemoRunState()
}
