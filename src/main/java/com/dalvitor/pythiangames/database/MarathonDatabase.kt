package com.dalvitor.pythiangames.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dalvitor.pythiangames.data.modal.MarathonProgress

/**
 * Bumping version without a migration makes Room fail on open for existing installs.
 */
@Database(
    entities = [MarathonProgress::class, FcmTokenEntity::class],
    version = 2,
    exportSchema = false
)
abstract class MarathonDatabase : RoomDatabase() {
    abstract fun marathonProgressDao(): MarathonProgressDao
    abstract fun fcmTokenDao(): FcmTokenDao
}
