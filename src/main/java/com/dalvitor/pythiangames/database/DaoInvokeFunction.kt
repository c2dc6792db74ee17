package com.dalvitor.pythiangames.database

import androidx.sqlite.SQLiteConnection
import com.dalvitor.pythiangames.data.modal.MarathonProgress

// Shared body for the FCM token insert and the marathon progress insert, chosen by kind
class DaoInvokeFunction(
    val kind: Int,
    val dao: Any,
    val entity: Any
) : (Any?) -> Any {
    /**
     * The casts must match kind: 0 needs a FcmTokenDao_Impl and FcmTokenEntity, else a
     * MarathonProgressDao_Impl and MarathonProgress, or a ClassCastException is thrown.
     */
    override fun invoke(argument: Any?): Any {
        return when (kind) {
            0 -> {
                val connection = argument as SQLiteConnection
                // Inserts run on the connection passed in, so they join whatever transaction that
                // connection holds.
                val adapter = (dao as FcmTokenDao_Impl).__insertAdapter
                adapter.insert(connection, entity as FcmTokenEntity)
                Unit
            }
            else -> {
                val connection = argument as SQLiteConnection
                val adapter = (dao as MarathonProgressDao_Impl).__insertAdapter
                // New row id, or -1 when no row changed
                adapter.insertAndReturnId(connection, entity as MarathonProgress)
            }
        }
    }
}
