package com.dalvitor.pythiangames.data.impl

import com.dalvitor.pythiangames.core.network.ApiResponse
import com.dalvitor.pythiangames.data.modal.SponsorsRequest
import com.dalvitor.pythiangames.data.modal.SponsorsResponse
import retrofit2.HttpException
import retrofit2.Response

/**
 * Returns Failure for non-2xx or empty replies and Exception for anything else thrown, so callers
 * need not catch.
 */
@Throws(Exception::class)
suspend fun MarathonRepositoryImpl.getSponsors(requesrData: SponsorsRequest)
        : ApiResponse<SponsorsResponse> {
    try {
        val api = selectApi()
        val servicesResData: Response<SponsorsResponse?> =
            api.getSponsors(
                contentType = requesrData.contentType,
                accessToken = requesrData.accessToken,
                eventId = requesrData.eventID
            )
        val body = servicesResData.body()
        // A null body on a 2xx reply falls through to Failure, keeping Success non-null.
        if (servicesResData.isSuccessful && body != null) {
            return ApiResponse.Success(body)
        }
        return ApiResponse.Failure(servicesResData.code(), "${servicesResData.errorBody()}")
    } catch (e: HttpException) {
        e.printStackTrace()
        // Listed before the general catch so HTTP errors keep their code.
        return ApiResponse.Failure(e.code(), e.message())
    } catch (e: Exception) {
        e.printStackTrace()
        return ApiResponse.Exception(e)
    }
}
