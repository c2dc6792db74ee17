/*
 * Declares suspend storage of a single LoginData; load may return null.
 */
package com.dalvitor.pythiangames.data.imterfaces

import com.dalvitor.pythiangames.data.modal.LoginData

interface LocalUserDataSource {
    suspend fun save(data: LoginData)

    suspend fun load(): LoginData?

    suspend fun clearAll()
}
