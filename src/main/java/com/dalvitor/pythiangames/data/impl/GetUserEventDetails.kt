package com.dalvitor.pythiangames.data.impl

import com.dalvitor.pythiangames.core.network.ApiResponse
import com.dalvitor.pythiangames.data.modal.UserEventDetailsRequest
import com.dalvitor.pythiangames.data.modal.UserEventDetailsResponse
import retrofit2.HttpException
import retrofit2.Response

/**
 * Needs user id, event id and authorization together; the result is wrapped as Success, Failure or
 * Exception.
 */
@Throws(Exception::class)
suspend fun MarathonRepositoryImpl.getUserEventDetails(requesrData: UserEventDetailsRequest)
        : ApiResponse<UserEventDetailsResponse> {
    try {
        // The backend is chosen by selectApi on each call rather than fixed.
        val api = selectApi()
        val servicesResData: Response<UserEventDetailsResponse?> =
            api.getUserEventDetails(
                contentType = requesrData.contentType,
                accessToken = requesrData.accessToken,
                userId = requesrData.userId,
                eventId = requesrData.eventID,
                authorization = requesrData.authorization
            )
        val body = servicesResData.body()
        // Both checks are needed: a 2xx with an empty body is reported as Failure, not Success.
        if (servicesResData.isSuccessful && body != null) {
            return ApiResponse.Success(body)
        }
        return ApiResponse.Failure(servicesResData.code(), "${servicesResData.errorBody()}")
    } catch (e: HttpException) {
        e.printStackTrace()
        return ApiResponse.Failure(e.code(), e.message())
    } catch (e: Exception) {
        e.printStackTrace()
        return ApiResponse.Exception(e)
    }
}
