package com.dalvitor.pythiangames.data.impl

import com.dalvitor.pythiangames.core.network.ApiResponse
import com.dalvitor.pythiangames.data.modal.HistoryRequest
import com.dalvitor.pythiangames.data.modal.HistoryResponse
import retrofit2.HttpException
import retrofit2.Response

/**
 * Wraps the history call in ApiResponse. Success needs both a 2xx status and a body; the rest map
 * to Failure or Exception.
 */
suspend fun MarathonRepositoryImpl.getHistory(historyRequest: HistoryRequest): ApiResponse<HistoryResponse> {
    return try {
        // The arguments are positional, so their order must match the parameter order of
        // getHistory on the selectApi() service.
        val result: Response<HistoryResponse> =
            selectApi().getHistory(
                historyRequest.contentType,
                historyRequest.accessToken,
                historyRequest.authorization,
                historyRequest.userID
            )
        // A successful status with a null body still counts as Failure.
        if (result.isSuccessful && result.body() != null) {
            ApiResponse.Success(result.body()!!)
        } else {

            ApiResponse.Failure(
                result.code(),
                result.errorBody().toString()
            )
        }
    } catch (e: HttpException) {
        // Keep this ahead of the general catch, because HttpException extends Exception.
        e.printStackTrace()
        ApiResponse.Failure(e.code(), e.message())
    } catch (e: Exception) {
        e.printStackTrace()
        ApiResponse.Exception(e)
    }
}
