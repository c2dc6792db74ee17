package com.dalvitor.pythiangames.data.impl

import com.dalvitor.pythiangames.core.network.ApiResponse
import com.dalvitor.pythiangames.data.modal.EventsRequest
import com.dalvitor.pythiangames.data.modal.EventsResponse
import retrofit2.HttpException
import retrofit2.Response

/**
 * Returns Success only for a 2xx response with a non-null body. Every other outcome becomes
 * Failure or Exception, so callers never see a thrown error.
 */
suspend fun MarathonRepositoryImpl.getEvents(eventsRequest: EventsRequest): ApiResponse<EventsResponse> {
    return try {
        val result: Response<EventsResponse> =
            selectApi().getEvents(
                eventsRequest.contentType,
                eventsRequest.accessToken
            )
        // A 2xx response with no body also ends up in Failure, carrying the 2xx code.
        if (result.isSuccessful && result.body() != null) {
            ApiResponse.Success(result.body()!!)
        } else {

            ApiResponse.Failure(
                result.code(),
                result.errorBody().toString()
            )
        }
    } catch (e: HttpException) {
        // This must stay before the Exception catch because HttpException is a subclass of
        // Exception.
        e.printStackTrace()
        ApiResponse.Failure(e.code(), e.message())
    } catch (e: Exception) {
        e.printStackTrace()
        ApiResponse.Exception(e)
    }
}
