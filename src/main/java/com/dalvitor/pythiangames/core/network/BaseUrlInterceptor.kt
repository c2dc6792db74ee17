package com.dalvitor.pythiangames.core.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Every request through this interceptor fails.
 */
class BaseUrlInterceptor : Interceptor {
    /**
     * Reads the URL but always throws NullPointerException, so the chain is never continued.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        chain.request().url
        // No target base URL is set, so the request cannot be rewritten
        throw NullPointerException()
    }
}
