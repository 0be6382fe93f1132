package com.belmenix.data.remote.xc

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client for [XcConfig.BASE_URL]. The service is rebuilt whenever BASE_URL changes, so a
 * new login or list is used at once.
 */
object XcApiClient {

    private var builtForUrl: String? = null
    private var cachedService: XcApiService? = null

    val service: XcApiService
        @Synchronized get() {
            val baseUrl = XcConfig.BASE_URL
            val current = cachedService
            if (current != null && builtForUrl == baseUrl) return current
            // Retrofit needs a base URL ending in "/".
            val retrofitBase = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
            val created = Retrofit.Builder()
                .baseUrl(retrofitBase)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(XcApiService::class.java)
            cachedService = created
            builtForUrl = baseUrl
            return created
        }
}
