package com.dalvitor.pythiangames.data.impl

import com.dalvitor.pythiangames.core.network.ApiResponse
import com.dalvitor.pythiangames.data.imterfaces.MarathonRepository
import com.dalvitor.pythiangames.data.modal.DeviceInfo
import com.dalvitor.pythiangames.data.modal.NotificationDetailsRequest
import com.dalvitor.pythiangames.data.modal.NotificationDetailsResponse
import com.dalvitor.pythiangames.data.modal.PushProgressRequest
import com.dalvitor.pythiangames.data.modal.PushProgressResponse

import retrofit2.HttpException

/**
 * Every call returns an ApiResponse instead of throwing: Success, Failure with an HTTP code, or
 * Exception for anything else thrown.
 */
class MarathonRepositoryImpl : BaseRepository(), MarathonRepository {

    override suspend fun pushNotificationDetail(request: NotificationDetailsRequest,deviceInfo: DeviceInfo): ApiResponse<NotificationDetailsResponse> {
        return try {
            val apiInterface = selectApi()
            val response =
                apiInterface.pushNotificationDetails(
                    request.contentType,
                    request.accessToken,
                    request.userid,
                    request.isGuest,
                    deviceInfo
                )
            // A successful status with an empty body is treated as a Failure, so Success always
            // carries a non-null body.
            if (response.isSuccessful && response.body() != null) {
                val body = response.body()!!
                ApiResponse.Success(body)
            } else {
                val message: String = response.message()
                // The failure text comes from errorBody().toString(), which is the object's string
                // form, not the error body content read out.
                ApiResponse.Failure(
                    response.code(),
                    response.errorBody().toString()
                )
            }
        } catch (error: HttpException) {
            error.printStackTrace()
            val failure = ApiResponse.Failure(
                error.code(),
                error.message()
            )
            error.message()
            failure
        } catch (error: Exception) {
            error.printStackTrace()
            ApiResponse.Exception(error)
        }

    }


    /**
     * The arguments go to pushProgress in the order access token, user id, authorization, content
     * type, list, which must match the order of its parameters.
     */
    override suspend fun pushToServer(request: PushProgressRequest): ApiResponse<PushProgressResponse> {
        return try {
            val apiInterface = selectApi()
            val response =
                apiInterface.pushProgress(
                    request.accessToken,
                    request.userId,
                    request.authorization,
                    request.contentType,
                    request.list
                )
            if (response.isSuccessful && response.body() != null) {
                val body = response.body()!!
                ApiResponse.Success(body)
            } else {
                val message: String = response.message()
                ApiResponse.Failure(
                    response.code(),
                    response.errorBody().toString()
                )
            }
        } catch (error: HttpException) {
            error.printStackTrace()
            val failure = ApiResponse.Failure(
                error.code(),
                error.message()
            )
            error.message()
            failure
        } catch (error: Exception) {
            error.printStackTrace()
            ApiResponse.Exception(error)
        }
    }
}
