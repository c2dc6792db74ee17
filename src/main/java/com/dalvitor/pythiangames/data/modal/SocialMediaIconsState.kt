/*
 * Icon loading is in progress, has loaded with a nullable list, or has failed with a message.
 */
package com.dalvitor.pythiangames.data.modal

sealed class SocialMediaIconsState {
    object Loading : SocialMediaIconsState()
    data class Success(val icons: List<IconItem>?) : SocialMediaIconsState()
    data class Error(val message: String) : SocialMediaIconsState()
}
