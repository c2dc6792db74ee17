package com.dalvitor.pythiangames.data.impl

import com.dalvitor.pythiangames.core.network.ApiResponse
import com.dalvitor.pythiangames.data.modal.NotificationRequest
import com.dalvitor.pythiangames.data.modal.NotificationResponse
import retrofit2.HttpException
import retrofit2.Response

/**
 * Wraps the notifications call. Callers get Success only when the status is 2xx and the body is
 * non-null.
 */
suspend fun MarathonRepositoryImpl.getNotifications(notificationRequest: NotificationRequest): ApiResponse<NotificationResponse> {
    return try {
        // Here userid is passed before authorization, unlike the other calls. The order must match
        // the getNotifications parameters because binding is positional.
        val result: Response<NotificationResponse> =
            selectApi().getNotifications(
                notificationRequest.contentType,
                notificationRequest.accessToken,
                notificationRequest.userid,
                notificationRequest.authorization)
        // A 2xx response without a body still maps to Failure.
        if (result.isSuccessful && result.body() != null) {
            ApiResponse.Success(result.body()!!)
        } else {

            ApiResponse.Failure(
                result.code(),
                result.errorBody().toString()
            )
        }
    } catch (e: HttpException) {
        // This must precede the Exception catch because HttpException is an Exception.
        e.printStackTrace()
        ApiResponse.Failure(e.code(), e.message())
    } catch (e: Exception) {
        e.printStackTrace()
        ApiResponse.Exception(e)
    }
}
