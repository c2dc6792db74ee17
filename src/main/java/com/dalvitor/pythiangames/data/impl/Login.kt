package com.dalvitor.pythiangames.data.impl

import com.dalvitor.pythiangames.core.network.ApiResponse
import com.dalvitor.pythiangames.data.modal.LoginRequest
import com.dalvitor.pythiangames.data.modal.LoginResponse
import retrofit2.HttpException
import retrofit2.Response

@Throws(Exception::class)
suspend fun MarathonRepositoryImpl.login(requesrData: LoginRequest)
        : ApiResponse<LoginResponse> {
    try {
        // Login always goes to prodApi, never through selectApi, whatever backend the other calls
        // use.
        val api = prodApi
        val servicesResData: Response<LoginResponse?> =
            api.login(
                accessToken = "ACCESS_TOKEN_PLACEHOLDER",
                requestData = requesrData
            )
        val body = servicesResData.body()
        // A 2xx reply without a body is a Failure, so Success always holds a LoginResponse.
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
