package com.dalvitor.pythiangames.data.impl

import com.dalvitor.pythiangames.core.network.ApiResponse
import com.dalvitor.pythiangames.data.modal.YourChallengesRequest
import com.dalvitor.pythiangames.data.modal.YourChallengesResponse
import retrofit2.HttpException
import retrofit2.Response

/**
 * Loads challenges for userid. A 2xx status with a body yields Success; a missing body, an error
 * status or a thrown exception yields Failure or Exception.
 */
suspend fun MarathonRepositoryImpl.getOurChallenges(yourChallengesRequest: YourChallengesRequest): ApiResponse<YourChallengesResponse> {
    return try {
        // Argument order is positional and must match the getOurChallenges declaration:
        // contentType, accessToken, authorization, then userid.
        val result: Response<YourChallengesResponse> =
            selectApi().getOurChallenges(
                yourChallengesRequest.contentType,
                yourChallengesRequest.accessToken,
                yourChallengesRequest.authorization,
                yourChallengesRequest.userid)
        // A null body counts as Failure even when the status is successful.
        if (result.isSuccessful && result.body() != null) {
            ApiResponse.Success(result.body()!!)
        } else {

            ApiResponse.Failure(
                result.code(),
                result.errorBody().toString()
            )
        }
    } catch (e: HttpException) {
        // This sits before the Exception catch so that HTTP errors keep their status code.
        e.printStackTrace()
        ApiResponse.Failure(e.code(), e.message())
    } catch (e: Exception) {
        e.printStackTrace()
        ApiResponse.Exception(e)
    }
}
