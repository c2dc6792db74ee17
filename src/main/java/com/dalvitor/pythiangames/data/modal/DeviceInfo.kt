/*
 * Carries a device's name, identifier and push token as three strings.
 */
package com.dalvitor.pythiangames.data.modal

data class DeviceInfo(
    val devicename: String,
    val deviceidentifier: String,
    val pushtoken: String
)
