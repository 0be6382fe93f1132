package com.belmenix.data.remote.panel

import com.belmenix.data.repository.APP_TOKEN
import com.belmenix.data.repository.PANEL_BASE_URL
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client for the panel API. Every request carries the X-APP-TOKEN header, as the
 * panel lookup in LoginRepository does.
 */
object PanelApiClient {

    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
                .header("X-APP-TOKEN", APP_TOKEN)
                .build()
            chain.proceed(request)
        }
        .build()

    val service: PanelApiService = Retrofit.Builder()
        .baseUrl(PANEL_BASE_URL)
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PanelApiService::class.java)
}
