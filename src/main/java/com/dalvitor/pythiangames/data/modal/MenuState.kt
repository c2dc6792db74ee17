/*
 * Menu loading is always one of three states, and a successful list may be null.
 */
package com.dalvitor.pythiangames.data.modal

sealed class MenuState {
    object Loading : MenuState()
    data class Success(val menuList: List<MenuItem>?) : MenuState()
    data class Error(val message: String) : MenuState()
}
