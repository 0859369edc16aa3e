/*
 * Holds integer status codes and builds a Retrofit client for the APISave interface, with Gson
 * converting request and response bodies.
 */
package com.jalbedor.module.three.utils.http

import com.jalbedor.module.three.utils.ApiUtils
import com.jalbedor.module.three.data.http.api.APISave
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AppSaveUtils {
    val HTTP_CODE_TIME_ERROR = 209
    val HTTP_CODE_SUCCESS = 200
    val HTTP_CODE_VERSION_ERROR = 201
    val HTTP_CODE_ERROR = 400
    val HTTP_CODE_LINK_ERROR = -1
    val HTTP_CODE_USER_ERROR = -2
    val HTTP_CODE_NOT_FIND = 400

    /**
     * Each call builds a new Retrofit instance and proxy, with the base URL first passed through
     * ApiUtils.host.
     */
    fun http(): APISave {
        return Retrofit.Builder()
            .baseUrl(ApiUtils.host("http://save.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(APISave::class.java)
    }

}
