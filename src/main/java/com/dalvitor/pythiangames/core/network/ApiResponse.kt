/*
 * Models a call outcome as a value, a numeric code with an optional message, or a caught
 * exception. toString labels each case.
 */
package com.dalvitor.pythiangames.core.network

sealed class ApiResponse<out T> {
    class Success<T>(val value: T): ApiResponse<T>()
    class Failure(val code: Int, val message: String?): ApiResponse<Nothing>()
    class Exception(val exception: java.lang.Exception): ApiResponse<Nothing>()

    final override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success $value"
            is Failure -> "Failure $code, $message"
            is Exception -> "Exception $exception"
        }
    }
}
