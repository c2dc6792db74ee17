/*
 * Serializable social-media icon entry with show flag, icon and link.
 */
package com.dalvitor.pythiangames.data.modal

import kotlinx.serialization.Serializable

@Serializable
data class IconItem(
    val socialMediaIcon: String,
    val isShow: Int,
    val icon: String,
    val href: String
)
