/*
 * Suspending Retrofit GETs for the server's version and links JSON.
 */
package com.ixremex.data

import retrofit2.http.GET

interface ApiService {

    @GET("version.json")
    suspend fun getVersion(): AppVersion

    @GET("links.json")
    suspend fun getLinks(): Map<String, String>
}
