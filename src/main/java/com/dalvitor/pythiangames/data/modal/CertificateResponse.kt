/*
 * Holds a numeric status, a message and a certificate list that may be null.
 */
package com.dalvitor.pythiangames.data.modal

data class CertificateResponse(
    val status: Int,
    val message: String,
    val data: List<Certificate>?
)
