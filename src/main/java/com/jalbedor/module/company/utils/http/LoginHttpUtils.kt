/*
 * Builds a fresh Retrofit client with a Gson converter on every call and returns its
 * UserConfigApi, with the base URL taken from ApiUtils.host.
 */
package com.jalbedor.module.company.utils.http

import com.jalbedor.module.three.utils.ApiUtils
import com.jalbedor.module.company.data.http.api.UserConfigApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object LoginHttpUtils {

    fun http(): UserConfigApi {
        return Retrofit.Builder().baseUrl(ApiUtils.host("https://api.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(UserConfigApi::class.java)
    }
}
