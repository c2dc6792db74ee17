/*
 * Certificate-loading outcomes: Loading, Success with a list that may be null, or NoData and
 * Error, each carrying a message.
 */
package com.dalvitor.pythiangames.data.modal

sealed class CertificatesState {
    object Loading : CertificatesState()
    data class Success(val certificates: List<Certificate>?) : CertificatesState()
    data class NoData(val message: String) : CertificatesState()
    data class Error(val message: String) : CertificatesState()
}
