package com.dalvitor.pythiangames.data.impl

import com.dalvitor.pythiangames.core.network.ApiResponse
import com.dalvitor.pythiangames.data.modal.ProfileRequest
import com.dalvitor.pythiangames.data.modal.ProfileResponse
import retrofit2.HttpException
import retrofit2.Response

/**
 * Wraps the call so every outcome becomes an ApiResponse: success with a body, HTTP failure with
 * its code, or any other exception.
 */
@Throws(Exception::class)
suspend fun MarathonRepositoryImpl.getProfile(requesrData: ProfileRequest)
        : ApiResponse<ProfileResponse> {
    try {
        val api = selectApi()
        val servicesResData: Response<ProfileResponse?> =
            api.getUserProfile(
                contentType = requesrData.contentType,
                accessToken = requesrData.accessToken,
                authorization = requesrData.authorization,
                userId = requesrData.userID
            )
        val body = servicesResData.body()
        // A 2xx with a null body counts as a failure, so Success always carries a non-null
        // profile.
        if (servicesResData.isSuccessful && body != null) {
            return ApiResponse.Success(body)
        }
        // This interpolates the error body object's toString, not its content, into the message.
        return ApiResponse.Failure(servicesResData.code(), "${servicesResData.errorBody()}")
    } catch (e: HttpException) {
        e.printStackTrace()
        return ApiResponse.Failure(e.code(), e.message())
    } catch (e: Exception) {
        e.printStackTrace()
        return ApiResponse.Exception(e)
    }
}
