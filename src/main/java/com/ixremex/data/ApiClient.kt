package com.ixremex.data

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    // The setting ixremex.server (a JVM system property) points it elsewhere, e.g. at this machine
    private val BASE_URL = System.getProperty("ixremex.server", "http://203.0.113.10/")

    /**
     * Built on first use, so ixremex.server must be set before then. Retrofit requires the base
     * URL to end with "/".
     */
    val service: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
