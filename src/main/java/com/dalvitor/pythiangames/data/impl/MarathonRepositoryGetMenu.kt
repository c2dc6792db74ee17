package com.dalvitor.pythiangames.data.impl

import com.dalvitor.pythiangames.core.network.ApiResponse
import com.dalvitor.pythiangames.data.modal.MenuRequest
import com.dalvitor.pythiangames.data.modal.MenuResponse
import retrofit2.HttpException
import retrofit2.Response

/**
 * Requests the menu selected by forWhat. A non-null body on a 2xx status gives Success; other
 * results become Failure or Exception.
 */
suspend fun MarathonRepositoryImpl.getMenu(menuRequest: MenuRequest): ApiResponse<MenuResponse> {
    return try {
        // The arguments are positional and must follow the getMenu parameter order of the
        // selectApi() service.
        val result: Response<MenuResponse> =
            selectApi().getMenu(
                menuRequest.contentType,
                menuRequest.accessToken,
                menuRequest.authorization,
                menuRequest.forWhat
            )
        // A null body on a 2xx status is treated as Failure.
        if (result.isSuccessful && result.body() != null) {
            ApiResponse.Success(result.body()!!)
        } else {

            ApiResponse.Failure(
                result.code(),
                result.errorBody().toString()
            )
        }
    } catch (e: HttpException) {
        // This catch is ordered ahead of Exception, since HttpException is its subclass.
        e.printStackTrace()
        ApiResponse.Failure(e.code(), e.message())
    } catch (e: Exception) {
        e.printStackTrace()
        ApiResponse.Exception(e)
    }
}
