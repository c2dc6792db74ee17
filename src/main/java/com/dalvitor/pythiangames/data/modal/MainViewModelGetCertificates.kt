/*
 * Loads one user's certificates and publishes them through setCertificateState, with the caller's
 * token sent as a Bearer value inside CertificateRequest. When offline, it sets Error without
 * making a request. Status 1 with a non-empty list gives Success, and status 1 with a null or
 * empty list gives NoData. Any other status gives Error carrying the server message.
 */
package com.dalvitor.pythiangames.data.modal

import android.content.Context
import com.dalvitor.pythiangames.core.network.ApiResponse

suspend fun getCertificates(
    context: Context,
    viewModel: MainViewModel,
    userId: Int,
    authorization: String
): Unit = with(viewModel) {
    if (!NetworkUtils.isNetworkAvailable(context)) {
        setCertificateState(CertificatesState.Error("No internet connection")); return
    }
    setCertificateState(
        when (
            val r = repository.getCertificate(
                CertificateRequest(
                    "application/json", "YOUR_CERTIFICATES_API_KEY",
                    userId, "Bearer $authorization"
                )
            )
        ) {
            is ApiResponse.Success -> when (r.value.status) {
                // isNullOrEmpty treats null and an empty list alike, so both reach NoData rather
                // than Success.
                1 -> if (!r.value.data.isNullOrEmpty()) CertificatesState.Success(r.value.data)
                else CertificatesState.NoData("No certificates found")
                else -> CertificatesState.Error(r.value.message)
            }

            // An expired session leaves the certificate state untouched
            is ApiResponse.Failure -> if (r.code == 400) {
                // The return skips setCertificateState, so the previous state stays while the
                // session flag is raised.
                _sessionExpired.value = true; return
            } else {
                CertificatesState.Error(r.message ?: "Something went wrong")
            }

            else -> CertificatesState.Error(r.toString())
        }
    )
}
