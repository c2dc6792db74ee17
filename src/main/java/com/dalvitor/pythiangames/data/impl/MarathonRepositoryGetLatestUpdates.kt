package com.dalvitor.pythiangames.data.impl

import com.dalvitor.pythiangames.core.network.ApiResponse
import com.dalvitor.pythiangames.data.modal.LatestUpdatesRequest
import com.dalvitor.pythiangames.data.modal.LatestUpdatesResponse
import retrofit2.HttpException
import retrofit2.Response

/**
 * Fetches updates for one eventID. Success comes back only when the status is 2xx and a body is
 * present; every error is returned, not thrown.
 */
suspend fun MarathonRepositoryImpl.getLatestUpdates(latestUpdatesRequest: LatestUpdatesRequest): ApiResponse<LatestUpdatesResponse> {
    return try {
        // The three arguments go by position, so reordering them here or in the service
        // declaration swaps what is sent.
        val result: Response<LatestUpdatesResponse> =
            selectApi().getLatestUpdates(
                latestUpdatesRequest.contentType,
                latestUpdatesRequest.accessToken,
                latestUpdatesRequest.eventID
            )
        // A 2xx response with an empty body falls through to Failure with that 2xx code.
        if (result.isSuccessful && result.body() != null) {
            ApiResponse.Success(result.body()!!)
        } else {

            ApiResponse.Failure(
                result.code(),
                result.errorBody().toString()
            )
        }
    } catch (e: HttpException) {
        // This must come before the Exception catch, which would otherwise absorb it.
        e.printStackTrace()
        ApiResponse.Failure(e.code(), e.message())
    } catch (e: Exception) {
        e.printStackTrace()
        ApiResponse.Exception(e)
    }
}
