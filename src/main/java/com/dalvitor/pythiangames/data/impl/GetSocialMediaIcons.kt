package com.dalvitor.pythiangames.data.impl

import com.dalvitor.pythiangames.core.network.ApiResponse
import com.dalvitor.pythiangames.data.modal.SocialMediaIconRequest
import com.dalvitor.pythiangames.data.modal.SocialMediaIconResponse
import retrofit2.HttpException
import retrofit2.Response

/**
 * Same contract as the other calls: never throws on an HTTP or I/O error, it returns Failure or
 * Exception instead.
 */
@Throws(Exception::class)
suspend fun MarathonRepositoryImpl.getSocialMediaIcons(requesrData: SocialMediaIconRequest)
        : ApiResponse<SocialMediaIconResponse> {
    try {
        // Only content type and access token are sent; this call needs no user or authorization.
        val api = selectApi()
        val servicesResData: Response<SocialMediaIconResponse?> =
            api.getSocialMediaIcons(
                contentType = requesrData.contentType,
                accessToken = requesrData.accessToken
            )
        val body = servicesResData.body()
        // Success requires both a 2xx code and a non-null body; an empty 2xx becomes Failure.
        if (servicesResData.isSuccessful && body != null) {
            return ApiResponse.Success(body)
        }
        return ApiResponse.Failure(servicesResData.code(), "${servicesResData.errorBody()}")
    } catch (e: HttpException) {
        e.printStackTrace()
        // HttpException is caught before Exception so its status code is kept as a Failure.
        return ApiResponse.Failure(e.code(), e.message())
    } catch (e: Exception) {
        e.printStackTrace()
        return ApiResponse.Exception(e)
    }
}
