/*
 * Converts LoginData to and from JSON with a single Gson instance held by each serializer. A
 * failure to serialize is logged and rethrown as UserDataSerializationException, while a failure
 * to deserialize is logged and returned as null.
 */
package com.dalvitor.pythiangames.data.impl

import android.util.Log

import com.dalvitor.pythiangames.data.imterfaces.UserDataSerializer
import com.dalvitor.pythiangames.data.modal.LoginData
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class UserDataSerializerImpl : UserDataSerializer {

    /**
     * serializeNulls writes a null property as an explicit JSON null instead of leaving it out.
     */
    private val gson: Gson = GsonBuilder()
        .serializeNulls()
        .create()

    override fun serialize(data: LoginData): String {
        return try {
            gson.toJson(data)
                ?: throw IllegalStateException("Login data serialization failed")
        } catch (e: Exception) {
            Log.e("UserDataSerializer", "Login data serialization error: ${e.message}")
            // The IllegalStateException from the elvis above is caught here too, so every
            // serialization failure leaves as this one exception type.
            throw UserDataSerializationException("Failed to serialize login data", e)
        }
    }

    override fun deserialize(json: String): LoginData? {
        return try {
            gson.fromJson(json, LoginData::class.java)
        } catch (e: Exception) {
            Log.e("UserDataSerializer", "Login data deserialization error: ${e.message}")
            null
        }
    }
}
