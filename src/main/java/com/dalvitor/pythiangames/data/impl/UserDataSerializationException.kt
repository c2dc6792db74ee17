/*
 * Wraps a serialization failure's message together with its underlying cause.
 */
package com.dalvitor.pythiangames.data.impl

class UserDataSerializationException(
    message: String,
    cause: Throwable
) : Exception(message, cause)
