package com.dalvitor.pythiangames.data.imterfaces

import com.dalvitor.pythiangames.data.modal.LoginData

/**
 * Abstraction for serializing and deserializing [LoginData].
 */
interface UserDataSerializer {

    /**
     * Converts a [LoginData] instance into a string.
     */
    fun serialize(data: LoginData): String

    /**
     * Converts persisted data back into a [LoginData] instance.
     *
     * @return the deserialized data or null if it cannot be restored.
     */
    fun deserialize(json: String): LoginData?
}
