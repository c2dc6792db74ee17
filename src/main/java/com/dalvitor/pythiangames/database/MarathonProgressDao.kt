/*
 * Room access to stored marathon progress rows: insert or replace one row, read all rows or one
 * event's rows oldest first by timestamp, and delete one event's rows or every row.
 */
package com.dalvitor.pythiangames.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalvitor.pythiangames.data.modal.MarathonProgress

@Dao
interface MarathonProgressDao {
    /**
     * On a primary-key clash the old row is replaced, and the returned Long is the inserted row's
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(progress: MarathonProgress): Long

    @Query("SELECT * FROM marathon_progress ORDER BY timestamp ASC")
    suspend fun getAllProgress(): List<MarathonProgress>

    @Query("SELECT * FROM marathon_progress WHERE eventId = :eventId ORDER BY timestamp ASC")
    suspend fun getProgressByEvent(eventId: Int): List<MarathonProgress>

    @Query("DELETE FROM marathon_progress WHERE eventId = :eventId")
    suspend fun deleteProgressByEvent(eventId: Int)

    @Query("DELETE FROM marathon_progress")
    suspend fun clearAll()
}
