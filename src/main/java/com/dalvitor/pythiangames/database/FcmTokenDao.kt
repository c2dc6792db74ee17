/*
 * Room access to stored FCM tokens: the row with the highest id counts as newest, and pushed marks
 * whether that token has already been sent.
 */
package com.dalvitor.pythiangames.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FcmTokenDao {

    @Query("SELECT * FROM fcm_tokens WHERE pushed = 0 ORDER BY id DESC LIMIT 1")
    suspend fun getUnpushedToken(): FcmTokenEntity?

    @Query("SELECT * FROM fcm_tokens ORDER BY id DESC")
    suspend fun getAllTokens(): List<FcmTokenEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertToken(token: FcmTokenEntity)

    /**
     * Matches by token text, so every row holding that token is flagged, not just the newest.
     */
    @Query("UPDATE fcm_tokens SET pushed = 1 WHERE token = :token")
    suspend fun markAsPushed(token: String)

    @Query("SELECT * FROM fcm_tokens ORDER BY id DESC LIMIT 1")
    suspend fun getLastToken(): FcmTokenEntity?

    @Query("UPDATE fcm_tokens SET pushed = 0 WHERE id = (SELECT id FROM fcm_tokens ORDER BY id DESC LIMIT 1)")
    suspend fun markLastTokenAsUnpushed()
}
