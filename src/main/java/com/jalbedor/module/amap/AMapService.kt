/*
 * Declares Retrofit calls to the AMap v3 REST API for walking routes, input tips, reverse
 * geocoding and nearby place search, and builds a client for them. create() wires an OkHttp client
 * carrying a logging interceptor and a Gson converter, so each suspend call sends a GET with its
 * arguments as query parameters and decodes the JSON reply into the matching data class.
 */
package com.jalbedor.module.amap

import com.jalbedor.module.three.utils.ApiUtils
import com.jalbedor.module.amap.data.around.Around
import com.jalbedor.module.amap.data.input.Input
import com.jalbedor.module.amap.data.regeo.RegeoBean
import com.jalbedor.module.amap.data.walking.Walking
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface AMapService {

    @GET("direction/walking")
    suspend fun walking(
        @Query("origin") origin: String, @Query("destination") destination: String,
        @Query("key") key: String = "YOUR_AMAP_API_KEY"
    ): Walking

    /**
     * location and city default to null, and Retrofit leaves out any query parameter whose value
     * is null, so only keywords, datatype and key are sent unless those are given.
     */
    @GET("assistant/inputtips")
    suspend fun inputtips(
        @Query("keywords") keywords: String,
        @Query("location") location: String? = null,
        @Query("city") city: String? = null,
        @Query("datatype") datatype: String = "all",
        @Query("key") key: String = "YOUR_AMAP_API_KEY"
    ): Input

    @GET("geocode/regeo")
    suspend fun regeo(
        @Query("location") location: String,
        @Query("poitype") poitype: String? = null,
        @Query("radius") radius: String = "0",
        @Query("batch") batch: String = "false",
        @Query("roadlevel") roadlevel: String = "1",
        @Query("extensions") extensions: String = "base",
        @Query("key") key: String = "YOUR_AMAP_API_KEY"
    ): RegeoBean

    @GET("place/around")
    suspend fun around(
        @Query("location") location: String,
        @Query("keywords") keywords: String,
        @Query("extensions") extensions: String = "base",
        @Query("offset") offset: String = "20",
        @Query("page") page: String = "1",
        @Query("key") key: String = "YOUR_AMAP_API_KEY"
    ): Around

    companion object {

        private const val amapLink = "https://restapi.amap.com/v3/"

        /**
         * Create an instance of the AMap service.
         */
        fun create(): AMapService {
            val logger = HttpLoggingInterceptor()
            val client = OkHttpClient.Builder().addInterceptor(logger).build()
            // The base URL is amapLink passed through ApiUtils.host; the endpoint paths have no
            // leading slash, so Retrofit resolves them under the base URL's path.
            return Retrofit.Builder()
                .baseUrl(ApiUtils.host(amapLink))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create()) // 添加Gson转换工厂
                .build()
                .create(AMapService::class.java)
        }
    }
}
