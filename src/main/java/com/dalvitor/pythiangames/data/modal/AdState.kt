/*
 * Ad fetch state: loading, success with a nullable ad list, or an error message.
 */
package com.dalvitor.pythiangames.data.modal

sealed class AdState {
    object Loading : AdState()
    data class Success(val adList: List<AdItem>?) : AdState()
    data class Error(val message: String) : AdState()
}
