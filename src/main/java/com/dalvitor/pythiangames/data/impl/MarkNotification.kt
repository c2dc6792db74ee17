package com.dalvitor.pythiangames.data.impl

import com.dalvitor.pythiangames.core.network.ApiResponse
import com.dalvitor.pythiangames.data.modal.NotificationReadRequest
import com.dalvitor.pythiangames.data.modal.NotificationReadResponse
import retrofit2.HttpException
import retrofit2.Response

/**
 * Marks a notification read; wraps the result as Success, Failure or Exception and never throws.
 */
@Throws(Exception::class)
suspend fun MarathonRepositoryImpl.markNotification(requesrData: NotificationReadRequest)
        : ApiResponse<NotificationReadResponse> {
    try {
        val api = selectApi()
        val servicesResData: Response<NotificationReadResponse?> =
            api.markNotification(
                contentType = requesrData.contenttype,
                accessToken = requesrData.accessToken,
                userId = requesrData.userid,
                authorization = requesrData.authorization,
                notificationId = requesrData.notificationid.toString()
            )
        val body = servicesResData.body()
        // Success needs a 2xx code and a body; a null body on 2xx becomes Failure.
        if (servicesResData.isSuccessful && body != null) {
            return ApiResponse.Success(body)
        }
        return ApiResponse.Failure(servicesResData.code(), "${servicesResData.errorBody()}")
    } catch (e: HttpException) {
        e.printStackTrace()
        // HTTP errors keep their status code here; all other exceptions go to the catch below.
        return ApiResponse.Failure(e.code(), e.message())
    } catch (e: Exception) {
        e.printStackTrace()
        return ApiResponse.Exception(e)
    }
}
