/*
 * One stored FCM token per row; Room assigns the id when a row is inserted with 0, and pushed
 * starts false.
 */
package com.dalvitor.pythiangames.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "fcm_tokens")
data class FcmTokenEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val token: String,
    val deviceName: String,
    val deviceIdentifier: String,
    val pushed: Boolean = false // false = not yet pushed
)
