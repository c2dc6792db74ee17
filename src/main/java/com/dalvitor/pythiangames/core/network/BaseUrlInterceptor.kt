package com.dalvitor.pythiangames.core.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request to the base URL of the setting "pythiangames.api.url" (a system property)
 * when it is set; without it the request keeps the client's own host.
 */
class BaseUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url
        val target = System.getProperty("pythiangames.api.url")?.toHttpUrl()
            ?: return chain.proceed(chain.request())
        val rewritten = url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(chain.request().newBuilder().url(rewritten).build())
    }
}
