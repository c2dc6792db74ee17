/*
 * Persists LoginData as one serialized string under the key "login_data" through
 * SharedPrefsHelper. save serializes the data and then writes it, and load reads the string and
 * then deserializes it. load returns null when no string is stored.
 */
package com.dalvitor.pythiangames.data.impl

import android.content.Context

import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource
import com.dalvitor.pythiangames.data.imterfaces.UserDataSerializer
import com.dalvitor.pythiangames.data.modal.LoginData
import com.dalvitor.pythiangames.data.modal.SharedPrefsHelper

class LocalUserDataSourceImpl(
    private val context: Context,
    private val serializer: UserDataSerializer
) : LocalUserDataSource {

    companion object {
        private const val KEY_LOGIN_DATA = "login_data"
    }

    override suspend fun load(): LoginData? {
        val json = SharedPrefsHelper.getString(context, KEY_LOGIN_DATA)
        return json?.let { serializer.deserialize(it) }
    }

    override suspend fun save(data: LoginData) {
        val json = serializer.serialize(data)
        SharedPrefsHelper.putString(context, KEY_LOGIN_DATA, json)
    }

    override suspend fun clearAll() {
        // Unlike load and save, this call passes no key, so it is not limited to "login_data".
        SharedPrefsHelper.clear(context)
    }
}
