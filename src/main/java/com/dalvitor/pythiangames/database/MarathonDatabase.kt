/*
 * Room database holding the marathon progress and FCM token tables at schema version 2, with a
 * migration from version 1 that only adds the token table.
 */
package com.dalvitor.pythiangames.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dalvitor.pythiangames.data.modal.MarathonProgress

@Database(
    entities = [MarathonProgress::class, FcmTokenEntity::class],
    version = 2,
    exportSchema = false
)
abstract class MarathonDatabase : RoomDatabase() {
    abstract fun marathonProgressDao(): MarathonProgressDao
    abstract fun fcmTokenDao(): FcmTokenDao
}

/**
 * Version 2 added the FCM token table; the progress table and its rows stay as they are.
 */
object Migration_1_2 : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Column types and NOT NULL flags must match FcmTokenEntity, or Room's schema check fails
        // when the migrated database opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fcm_tokens` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `token` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `deviceIdentifier` TEXT NOT NULL, `pushed` INTEGER NOT NULL)")
    }
}
